/*
 * Runs a feed-search screen as a support Fragment, with a query box, a search button and a result
 * list. onCreate fetches the shared ApplicationContext, runs AppInitializer, builds the image
 * display options and captures the current module. onViewCreated binds the views, colours the
 * query box for the theme and passes this fragment to SearchClickListener,
 * SearchEditorActionListener and FeedItemClickListener, which can reach its package-visible
 * fields. hideKeyboardAndSearch closes the soft keyboard before starting a FeedSearchTask, and the
 * two progress-dialog helpers show or close a spinner around work.
 */
package com.wellaren.explore;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellaren.context.ApplicationContext;
import com.wellaren.data.Module;
import com.wellaren.feedly.FeedlySearchResponse;
import com.wellaren.manager.AppInitializer;
import com.wellaren.util.ExceptionLogger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.howoldrobot.R;

import info.hoang8f.widget.FButton;

import java.util.Hashtable;
import java.util.List;

public final class ExploreFeedFragment extends Fragment {
	ApplicationContext appContext;
	private TextView emptyView;
	private ProgressBar progressBar;
	ListView listView;
	ExploreFeedAdapter adapter;
	private FButton searchButton;
	AutoCompleteTextView queryEditText;

	private List<Module> modules = null;
	private Module module = null;
	boolean loaded = false;
	/**
	 * One ImageLoader instance is shared; displayOptions stays null until onCreate runs, so any
	 * display call needs onCreate to have finished first.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	/**
	 * Built when the field is initialised, before any view exists, and attached to the list only
	 * in onViewCreated.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new FeedItemClickListener(
			this);
	Hashtable<String, Module> modulesByName;
	ProgressDialog progressDialog;

	FeedlySearchResponse searchResponse;
	boolean pending = false;

	// Hides the soft keyboard and starts the feed search
	void hideKeyboardAndSearch() {
		// This needs an attached activity, so call it only while the fragment is added.
		InputMethodManager imm = (InputMethodManager) this.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus returns null when no view has focus; then the keyboard step is skipped
		// but the search still starts.
		View focus = this.getActivity().getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
		// A new task is created on each call, and earlier tasks are not cancelled here.
		new FeedSearchTask(this).execute(new Void[0]);
	}

	/**
	 * The null check covers the case where showProgressDialog never ran or failed before
	 * assigning; any exception from dismiss is logged rather than thrown.
	 */
	void dismissProgressDialog() {
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
			}
		} catch (Exception ex) {
			ExceptionLogger.log(ex);
		}
	}

	void showProgressDialog() {
		try {
			// Each call replaces the stored reference, so dismissProgressDialog reaches only the
			// most recently created dialog.
			this.progressDialog = new ProgressDialog(this.getActivity());
			// The user can cancel with Back but not by touching outside.
			this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.progressDialog.setCancelable(true);
			this.progressDialog.setIndeterminate(true);
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.setMessage(this.getString(R.string.progress_title));
			this.progressDialog.show();
		} catch (Exception ex) {
			ExceptionLogger.log(ex);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the app's Application object to be an ApplicationContext; anything
		// else throws ClassCastException here.
		this.appContext = (ApplicationContext) this.getActivity()
				.getApplicationContext();
		// Runs before moduleManager is read below.
		AppInitializer.initialize(appContext);

		// A stub shows while loading and the feed drawable shows for an empty URI or a failed
		// load; RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.ic_stub);
		builder.showImageForEmptyUri(R.drawable.feed);
		builder.showImageOnFail(R.drawable.feed);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		this.displayOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Read once, so a later module change is not picked up until the fragment is recreated.
		this.module = appContext.moduleManager.getCurrentModule();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.explore_feed, null);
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

		// These IDs must exist in explore_feed with matching view types, or the casts fail.
		this.emptyView = (TextView) v.findViewById(R.id.empty);
		this.listView = (ListView) v.findViewById(R.id.list);
		this.progressBar = (ProgressBar) v.findViewById(R.id.progress);
		searchButton = (FButton) v.findViewById(R.id.search);
		queryEditText = (AutoCompleteTextView) v.findViewById(R.id.query);

		// Only the exact string "DARK" selects light-on-dark colours; any other value takes the
		// dark-on-light branch.
		if (this.appContext.themeManager.theme.PrimaryBgColor.equals("DARK")) {
			queryEditText.setTextColor(this.getActivity().getResources()
					.getColor(R.color.white));
			queryEditText.setHintTextColor(this.getActivity().getResources()
					.getColor(R.color.gray));
		} else {
			queryEditText.setTextColor(this.getActivity().getResources()
					.getColor(R.color.black));
			queryEditText.setHintTextColor(this.getActivity().getResources()
					.getColor(R.color.dark_gray));
		}

		searchButton.setOnClickListener(new SearchClickListener(this));
		queryEditText
				.setOnEditorActionListener(new SearchEditorActionListener(this));
		this.listView.setCacheColorHint(Color.TRANSPARENT);
		// The adapter receives both the fragment and the application context.
		adapter = new ExploreFeedAdapter(this, this.appContext);
		this.listView.setDividerHeight(0);
		this.listView.setOnItemClickListener(this.itemClickListener);

		this.appContext.tracker.trackScreen("ExploreSource");
	}
}
