package com.wellaren.explore;

import android.support.v7.app.ActionBar;

/** An open action bar menu cancels the pending hide of the bar; a closed one schedules it again. */
final class ImageViewerMenuListener implements ActionBar.OnMenuVisibilityListener {
	private final ImageViewerFragment fragment;

	ImageViewerMenuListener(ImageViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMenuVisibilityChanged(boolean isVisible) {
		if (!isVisible) {
			fragment.scheduleHideActionBar();
		} else if (fragment.hideHandler != null && fragment.hideRunnable != null) {
			fragment.hideHandler.removeCallbacks(fragment.hideRunnable);
		}
	}
}
