package com.wellaren.explore;

import android.support.v7.app.ActionBar;

/**
 * An open action bar menu keeps the bar: the pending hide is cancelled, and scheduled again when
 * the menu closes.
 */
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
