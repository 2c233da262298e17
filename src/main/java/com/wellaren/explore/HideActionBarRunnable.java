package com.wellaren.explore;

import android.support.v7.app.ActionBarActivity;

/** Hides the action bar as a tap would, if it shows. */
final class HideActionBarRunnable implements Runnable {
	private final ImageViewerFragment fragment;

	HideActionBarRunnable(ImageViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ActionBarActivity activity = (ActionBarActivity) fragment.getActivity();
		// Activity is null once the fragment is detached. onViewTap is called only when the bar
		// shows, so this hides the bar and never shows it.
		if (activity != null && activity.getSupportActionBar().isShowing()) {
			fragment.onViewTap(null, 0, 0);
		}
	}
}
