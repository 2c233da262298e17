/*
 * Shows one remote image in a zoomable view and lets a tap toggle the action bar. onCreate
 * collects the image link and an optional cookie from the arguments and builds loader options that
 * attach the cookie only for a matching host. onViewCreated finds the photo view and starts the
 * load with an ImageLoadListener. scheduleHideActionBar arms one delayed hide through a shared
 * Handler and runnable; a tap that hides the bar and onPause both cancel it. The position and link
 * survive recreation through the saved state bundle.
 */
package com.wellaren.explore;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.wellaren.context.ApplicationContext;
import com.wellaren.util.ExceptionLogger;
import com.wellaren.manager.AppInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.howoldrobot.R;

import java.util.HashMap;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows a single zoomable image and hides or shows the action bar on tap.
 */
public final class ImageViewerFragment extends Fragment implements
		PhotoViewAttacher.OnViewTapListener {

	private int savedPosition;
	private PhotoView photoView;
	private DisplayImageOptions displayOptions;
	private String imageLink;
	ApplicationContext appContext;
	private ImageLoader imageLoader = ImageLoader
			.getInstance();
	ProgressBar progressBar;
	private String cookieString;

	private String cookieDomain;

	Runnable hideRunnable;
	Handler hideHandler;
	boolean controlsVisible;

	/** Hides the action bar after a delay, restarting any pending hide. */
	void scheduleHideActionBar() {
		if (hideHandler == null) {
			hideHandler = new Handler();
		}
		if (hideRunnable == null) {
			hideRunnable = new HideActionBarRunnable(this);
		}
		// Removing first keeps at most one hide pending, so each call restarts the 4000 ms
		// countdown instead of stacking hides.
		hideHandler.removeCallbacks(hideRunnable);
		hideHandler.postDelayed(hideRunnable, 4000L);
	}

	// Called when the image is tapped: toggles the action bar and system UI
	@Override
	public final void onViewTap(View view, float x, float y) {
		// Hiding also cancels any pending delayed hide because the bar is already gone; showing
		// the bar does not schedule a new hide here.
		if (((ActionBarActivity) getActivity()).getSupportActionBar()
				.isShowing())
		{
			((ActionBarActivity) getActivity()).getSupportActionBar()
					.hide();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Low-profile system UI while the bar is hidden; showing the bar restores normal UI.
				getActivity().getWindow().getDecorView()
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			}
			if (hideHandler != null && hideRunnable != null)
				hideHandler.removeCallbacks(hideRunnable);
		} else {
			((ActionBarActivity) getActivity()).getSupportActionBar()
					.show();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				getActivity().getWindow().getDecorView()
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			if (savedInstanceState != null) {
				if (savedInstanceState.containsKey("POSITION")) {
					this.savedPosition = savedInstanceState.getInt("POSITION",
							0);
				}
				if (savedInstanceState.containsKey("IMAGE_LINK")) {
					this.imageLink = savedInstanceState.getString("IMAGE_LINK");
				}
			}

			this.appContext = (ApplicationContext) getActivity()
					.getApplicationContext();
			// Arguments are read after the saved state, so an IMAGE_LINK argument replaces a
			// restored link.
			Bundle args = getArguments();
			if (args != null) {
				if (args.containsKey("IMAGE_LINK")) {
					this.imageLink = getArguments().getString("IMAGE_LINK");
				}
				if (args.containsKey("COOKIE_STRING")) {
					this.cookieString = args.getString("COOKIE_STRING");
				}
				if (args.containsKey("COOKIE_DOMAIN")) {
					this.cookieDomain = args.getString("COOKIE_DOMAIN");
				}
			}

			((ActionBarActivity) getActivity()).getSupportActionBar()
					.addOnMenuVisibilityListener(
							new ImageViewerMenuListener(this));

			// The cookie goes only to an image host within its COOKIE_DOMAIN.
			Map<String, String> extraHeaderMap = new HashMap<String, String>();
			// A null link becomes the text "null", which parses with no host, so no cookie is
			// added. The test strips one leading dot from the domain and matches on a dot
			// boundary: host a.b.c with domain .b.c gives ".a.b.c", which ends in ".b.c" and
			// matches, while host xb.c gives ".xb.c", which does not.
			String host = Uri.parse(String.valueOf(imageLink)).getHost();
			if (host != null && cookieDomain != null
					&& ("." + host).endsWith("." + cookieDomain.replaceFirst("^\\.", "")))
				extraHeaderMap.put("Cookie", cookieString);

			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.showImageForEmptyUri(R.drawable.ic_empty);
			builder.showImageOnFail(R.drawable.ic_error);
			builder.resetViewBeforeLoading(true);
			builder.cacheOnDisk(true);
			// Decodes the bitmap subsampled by a whole-number factor to limit memory use.
			builder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
			// The header map travels with each request as extra data for the downloader.
			builder.extraForDownloader(extraHeaderMap);
			builder.displayer(new SimpleBitmapDisplayer());

			this.displayOptions = builder.build();
		} catch (Exception ex) {
			// If anything above throws, displayOptions can stay null and the load in onViewCreated
			// runs without these options.
			ExceptionLogger.log(ex);
		}
	}	

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.image_viewer_item, null);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public final void onDetach() {
		// Drops the bitmap so the view no longer holds the decoded image once the fragment is
		// detached.
		photoView.setImageBitmap(null);
		super.onDetach();
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Cancels a pending hide so it cannot run while the fragment is paused.
		if (hideHandler != null && hideRunnable != null)
			hideHandler.removeCallbacks(hideRunnable);
	}

	@Override
	public final void onResume() {
		// Runs the app initializer before the framework resume, on every resume.
		AppInitializer.initialize(appContext);
		super.onResume();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cookie fields are not saved; they are read again from the arguments, which the
		// framework keeps with the fragment.
		outState.putInt("POSITION", savedPosition);
		outState.putString("IMAGE_LINK", imageLink);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		try {

			View rootView = getView();
			photoView = (PhotoView) rootView.findViewById(R.id.image);
			photoView.setImageBitmap(null);
			photoView.setOnViewTapListener(this);
			progressBar = (ProgressBar) rootView
					.findViewById(R.id.progress);
			imageLoader.displayImage(imageLink, photoView,
					displayOptions, new ImageLoadListener(this));


		} catch (final Exception ex) {
			// Failures here, such as a layout without the image view, are only logged, and the
			// load is not retried.
			ExceptionLogger.log(ex);
		}

		super.onViewCreated(view, savedInstanceState);
	}
}
