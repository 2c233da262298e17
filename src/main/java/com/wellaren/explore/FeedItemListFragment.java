/*
 * Lists the stored items of moduleManager's current module. refreshList reloads them from the data
 * manager when the view is created and on each RefreshEvent. A long press runs FeedStarTask for
 * that position, and the package-private helpers expose items, row views and the progress bar to
 * classes of this package.
 */
package com.wellaren.explore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import de.greenrobot.event.EventBus;

import com.wellaren.context.ApplicationContext;
import com.wellaren.data.FeedItem;
import com.wellaren.event.RefreshEvent;
import com.howoldrobot.R;

/** The stored items of the current module's feed, newest first; a long press stars or unstars one. */
public final class FeedItemListFragment extends Fragment implements AdapterView.OnItemLongClickListener {
	ApplicationContext appContext;
	private ListView listView;
	private ProgressBar progressBar;
	private FeedItemAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.explore_source, null);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		appContext = (ApplicationContext) getActivity().getApplicationContext();
		listView = (ListView) v.findViewById(R.id.list);
		progressBar = (ProgressBar) v.findViewById(R.id.progress);
		adapter = new FeedItemAdapter(this);
		listView.setAdapter(adapter);
		listView.setEmptyView(v.findViewById(R.id.empty));
		listView.setOnItemLongClickListener(this);
		refreshList();
		// Registered only after the adapter exists and the first load ran, and unregistered in
		// onDestroyView, so events arrive only while the list view exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	public void onEventMainThread(RefreshEvent event) {
		refreshList();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		new FeedStarTask(this, position).execute(new Void[0]);
		// Returning true consumes the long press, so no tap follows it.
		return true;
	}

	void displayProgressBar() {
		progressBar.setVisibility(View.VISIBLE);
	}

	void hideProgressBar() {
		progressBar.setVisibility(View.GONE);
	}

	FeedItem getFeedItem(int position) {
		// Null for a position past the end: with 3 items, position 3 gives null.
		return position < adapter.getCount() ? adapter.getItem(position) : null;
	}

	/** The row view of the position, made anew when it is off screen. */
	View getViewByPosition(int position) {
		int first = listView.getFirstVisiblePosition();
		// With first visible position 10 and 5 children, positions 10 to 14 map to children 0 to
		// 4. Position 20 gets a fresh row from the adapter that is not attached to the list.
		if (position < first || position >= first + listView.getChildCount()) {
			return adapter.getView(position, null, listView);
		}
		return listView.getChildAt(position - first);
	}

	void refreshList() {
		// Clearing first keeps a reload from appending copies of the rows already shown.
		adapter.clear();
		adapter.addAll(appContext.dataManager.getFeedItems(appContext.moduleManager.getCurrentModule().getModuleId()));
	}
}
