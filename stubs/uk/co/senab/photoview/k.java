package uk.co.senab.photoview;

import android.view.View;

/**
 * Stand-in: PhotoView's tap listener as this code names it; a tap on the
 * real PhotoView calls a().
 */
public interface k extends PhotoViewAttacher.OnViewTapListener {
	void a();

	@Override
	default void onViewTap(View view, float x, float y) {
		a();
	}
}
