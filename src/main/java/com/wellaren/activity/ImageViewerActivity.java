/*
 * Puts an ImageViewerFragment, with the intent's extras as its arguments, into the activity's
 * content area.
 */
package com.wellaren.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.wellaren.explore.ImageViewerFragment;

/** Hosts the image viewer, giving it the intent's extras (IMAGE_LINK, COOKIE_STRING, COOKIE_DOMAIN). */
public class ImageViewerActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On re-creation the fragment manager restores the fragment itself, so adding one again
		// would stack a second viewer.
		if (savedInstanceState == null) {
			ImageViewerFragment fragment = new ImageViewerFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
