/*
 * Lists selectable sources through ExploreSourceAdapter, with the rows filled by a SourceLoadTask.
 * The fragment registers with the default greenrobot EventBus in onCreate and unregisters in
 * onDestroy, and each RefreshEvent in between triggers reload. reload resets the load state,
 * empties the adapter and starts a new SourceLoadTask. The task and the item click listener
 * receive this fragment and share its package-visible fields.
 */
package com.wellaren.explore;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.wellaren.context.ApplicationContext;
import com.wellaren.data.Module;
import com.wellaren.event.RefreshEvent;
import com.wellaren.manager.AppInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.howoldrobot.R;

import java.util.List;

public final class ExploreSourceFragment extends Fragment {
	ApplicationContext appContext;
	private TextView emptyView;
	private ProgressBar progressBar;
	ListView listView;
	ExploreSourceAdapter sourceAdapter;

	/**
	 * reload sets this back to null before each load.
	 */
	List<Module> modules = null;
	private Module module = null;
	boolean loaded = false;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	private AdapterView.OnItemClickListener itemClickListener = new SourceItemClickListener(
			this);
	/**
	 * reload clears this flag before each new load.
	 */
	boolean pending = false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.appContext = (ApplicationContext) this.getActivity()
				.getApplicationContext();
		AppInitializer.initialize(appContext);

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.ic_stub);
		// Placeholders here are transparent, unlike the feed fragment, which shows its feed
		// drawable on an empty URI or a failed load.
		builder.showImageForEmptyUri(R.drawable.ic_empty_transparent);
		builder.showImageOnFail(R.drawable.ic_error_transparent);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		this.displayOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();

		this.module = appContext.moduleManager.getCurrentModule();

		// EventBus register throws if the subscriber is already registered, so the check keeps a
		// repeated onCreate from failing.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.explore_source, null);
	}

	@Override
	public void onDestroy() {
		// Paired with the registration in onCreate, so events are received for the fragment's
		// whole life, including while its view does not exist.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	/**
	 * The onEventMainThread name makes EventBus deliver RefreshEvent on the UI thread, which the
	 * adapter calls in reload require.
	 */
	public void onEventMainThread(RefreshEvent event) {
		this.reload();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		this.emptyView = (TextView) v.findViewById(R.id.empty);
		this.listView = (ListView) v.findViewById(R.id.list);
		this.progressBar = (ProgressBar) v.findViewById(R.id.progress);

		// A transparent cache colour hint keeps list scrolling from drawing a solid background over the
		// themed one.
		this.listView.setCacheColorHint(Color.TRANSPARENT);
		// The adapter must exist before reload runs, because reload clears it.
		sourceAdapter = new ExploreSourceAdapter(this, this.appContext);
		this.listView.setDividerHeight(0);
		this.listView.setOnItemClickListener(this.itemClickListener);

		reload();

		this.appContext.tracker.trackScreen("ExploreSource");
	}

	/**
	 * Needs sourceAdapter from onViewCreated; the list is emptied and redrawn before the task
	 * starts, so old rows vanish while loading, and earlier tasks keep running.
	 */
	private void reload() {
		modules = null;
		pending = false;
		sourceAdapter.clear();
		sourceAdapter.notifyDataSetChanged();
		new SourceLoadTask(this).execute(new Void[0]);
	}
}
