package com.wellaren.explore;

/** Stops the left menu's refresh spinner. */
final class StopRefreshTask implements Runnable {
	private final LeftMenuFragment fragment;

	StopRefreshTask(LeftMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// This only stops the spinner and reloads nothing.
		fragment.swipeContainer.setRefreshing(false);
	}
}
