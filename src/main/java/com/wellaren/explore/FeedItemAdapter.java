/*
 * Adapter for stored feed items with recycled rows. Each getView sets the title, its read styling
 * through the theme manager, and the star.
 */
package com.wellaren.explore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellaren.data.FeedItem;
import com.wellaren.helper.StringHelper;
import com.howoldrobot.R;

/** Rows of feed items: the title, styled read or unread, and a star on starred items. */
final class FeedItemAdapter extends ArrayAdapter<FeedItem> {
	private final FeedItemListFragment fragment;

	FeedItemAdapter(FeedItemListFragment fragment) {
		super(fragment.getActivity(), 0);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflating against the parent without attaching gives the row the list's layout
			// params.
			view = LayoutInflater.from(getContext()).inflate(R.layout.feeditem_row, parent, false);
		}
		FeedItem item = getItem(position);
		TextView title = (TextView) view.findViewById(R.id.feeditem_item_title);
		title.setText(StringHelper.format(getContext(), item.getTitle()));
		fragment.appContext.themeManager.applyReadStyle(item.getIsRead(), title, null, null, null, null, null);
		// Set in both states because a recycled row may still show the previous item's star.
		view.findViewById(R.id.feeditem_item_star).setVisibility(item.getIsStar() ? View.VISIBLE : View.GONE);
		return view;
	}
}
