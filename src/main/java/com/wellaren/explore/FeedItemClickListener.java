/*
 * Turns a tapped search result into a shown "Feed" module and stores it through the data manager.
 * It then records the module in the fragment's name map, redraws the rows and posts RefreshEvent
 * so the left menu reloads.
 */
package com.wellaren.explore;

import android.view.View;
import android.widget.AdapterView;

import de.greenrobot.event.EventBus;

import com.wellaren.data.Module;
import com.wellaren.event.RefreshEvent;
import com.wellaren.feedly.FeedlySearchResponse;

/** Adds the tapped search result as a feed module, unless a module of that name exists. */
final class FeedItemClickListener implements AdapterView.OnItemClickListener {
	private final ExploreFeedFragment fragment;

	FeedItemClickListener(ExploreFeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FeedlySearchResponse.Result result = fragment.adapter.getItem(position);
		if (fragment.modulesByName.containsKey(result.title)) {
			return;
		}
		Module module = new Module(null, result.title, "Feed", "", null, result.feedId.replaceFirst("^feed/", ""), true);
		fragment.appContext.dataManager.addModule(module);
		// With the name in the map, a second tap returns early and this row's box draws as
		// checked.
		fragment.modulesByName.put(result.title, module);
		fragment.adapter.notifyDataSetChanged();
		EventBus.getDefault().post(new RefreshEvent());
	}
}
