package com.wellaren.explore;

import com.wellaren.helper.AsyncLoadTask;

/** Loads the modules shown in the left menu, and the feeds, into the menu; then a swipe may sync. */
final class LoadFeedsTask extends AsyncLoadTask {
	private final LeftMenuFragment fragment;

	LoadFeedsTask(LeftMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground() {
		// These fields are written on the background thread and read in onPostExecute, which runs
		// after it.
		fragment.modules = fragment.appContext.dataManager.getModules(true);
		fragment.feeds = fragment.appContext.dataManager.getFeeds();
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		fragment.adapter.clear();
		fragment.adapter.addAll(fragment.modules);
		fragment.listView.setAdapter(fragment.adapter);
		// The swipe stays disabled until modules and feeds are set, so a sync cannot start on
		// empty data.
		fragment.swipeContainer.setEnabled(true);
		fragment.loaded = true;
	}
}
