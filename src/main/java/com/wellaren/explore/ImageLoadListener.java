/*
 * Image loading callbacks for ImageViewerFragment: the progress bar shows when loading starts and
 * hides on each of the three end states.
 */
package com.wellaren.explore;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** Shows the progress bar while the image loads; once it shows, the action bar hides after a while. */
final class ImageLoadListener implements ImageLoadingListener {
	private final ImageViewerFragment fragment;

	ImageLoadListener(ImageViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		fragment.progressBar.setVisibility(View.GONE);
		// Only a finished load starts the timed hide, so after a failure or cancel the action bar
		// is left as it is.
		fragment.scheduleHideActionBar();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		fragment.progressBar.setVisibility(View.GONE);
	}
}
