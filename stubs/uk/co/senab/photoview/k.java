package uk.co.senab.photoview;

import android.view.View;

/**
 * Stand-in: PhotoView's tap listener under the name this code was built against; a tap on the
 * real PhotoView calls a().
 */
public interface k extends PhotoViewAttacher.OnViewTapListener {
	void a();

	@Override
	default void onViewTap(View view, float x, float y) {
		a();
	}
}
