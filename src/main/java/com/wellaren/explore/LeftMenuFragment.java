/*
 * Builds the side menu's list of feeds with pull-to-refresh. onCreate caches the application
 * context, the main activity and the icon display options. onViewCreated wires the swipe
 * container, which starts disabled. onActivityCreated, which the framework calls after the view
 * exists, styles the list, creates the adapter and starts LoadFeedsTask. A refresh gesture asks
 * the main activity to sync and posts StopRefreshTask one second later on the fragment's Handler.
 */
package com.wellaren.explore;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellaren.activity.MainActivity;
import com.wellaren.context.ApplicationContext;
import com.wellaren.data.Feed;
import com.wellaren.view.MultiSwipeRefreshLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.howoldrobot.R;

import java.util.List;

public final class LeftMenuFragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {

	ApplicationContext appContext;
	LeftMenuAdapter adapter;
	List<Feed> feeds;
	List<com.wellaren.data.Module> modules = null;
	MainActivity mainActivity;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader = ImageLoader
			.getInstance();
	MultiSwipeRefreshLayout swipeContainer;

	ListView listView;
	boolean loaded = false;

	private AdapterView.OnItemClickListener itemClickListener = new LeftMenuItemClickListener(this);

	/**
	 * Created with the fragment, so it posts to the looper of the thread that constructs the
	 * fragment.
	 */
	final Handler handler = new Handler();

	public final void loadFeeds() {
		// Each call starts a fresh task with no arguments.
		new LoadFeedsTask(this).execute(new Void[0]);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		listView = (ListView) getView().findViewById(R.id.list);

		// parseColor throws IllegalArgumentException if the theme string is not a valid color,
		// which would stop the rest of the list setup.
		int menuBgColor = Color
				.parseColor(this.appContext.themeManager.theme.LeftMenuBgColor);

		listView.setBackgroundColor(menuBgColor);
		// A transparent cache hint keeps the list from drawing a solid fill over the themed
		// background while scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);

		adapter = new LeftMenuAdapter(this, getActivity());

		listView.setDividerHeight(0);
		listView.setOnItemClickListener(this.itemClickListener);

		loadFeeds();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		this.appContext = (ApplicationContext) getActivity().getApplication();
		this.mainActivity = (MainActivity) getActivity();

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.ic_app_menu_feed);
		builder.showImageOnFail(R.drawable.ic_app_menu_feed);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		// RGB_565 stores two bytes per pixel with no alpha, which halves icon memory compared with
		// ARGB_8888.
		this.displayOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();

		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.left_menu_list, null);
	}

	@Override
	public final void onPause() {

		super.onPause();
	}

	@Override
	public final void onRefresh() {
		// StopRefreshTask runs one second after the gesture, however long the sync takes.
		handler.postDelayed(new StopRefreshTask(this), 1000);

		mainActivity.performAction("Sync", null, null);
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		swipeContainer = (MultiSwipeRefreshLayout) view
				.findViewById(R.id.swipe_container);
		swipeContainer.setOnRefreshListener(this);

		// Configure the refreshing colors
		swipeContainer.setColorSchemeResources(android.R.color.holo_red_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);

		swipeContainer.setSwipeableChildren(R.id.list);
		// Starts disabled, so pulling the list does nothing until the container is enabled.
		swipeContainer.setEnabled(false);

	}

}
