/*
 * Adapter for feed search results. Each row shows the result's icon, or a stock feed icon when
 * there is none, its formatted title, and a box that is checked when fragment.modulesByName holds
 * that title. Rows keep their views in a SourceRowHolder tag, and icons load through the
 * fragment's image loader.
 */
package com.wellaren.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaren.feedly.FeedlySearchResponse;
import com.wellaren.helper.StringHelper;
import com.howoldrobot.R;

/**
 * Rows of the feed search results, as the source rows: icon, title, and a box checked when a
 * module of that name exists.
 */
final class ExploreFeedAdapter extends ArrayAdapter<FeedlySearchResponse.Result> {
	private final ExploreFeedFragment fragment;

	ExploreFeedAdapter(ExploreFeedFragment fragment, Context context) {
		// Resource 0 is never used to inflate, since getView inflates explore_source_row itself.
		super(context, 0);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FeedlySearchResponse.Result result = getItem(position);
		SourceRowHolder holder;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.explore_source_row, null);
			holder = new SourceRowHolder();
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.checkbox = (ImageView) view.findViewById(R.id.checkbox);
			view.setTag(holder);
		} else {
			holder = (SourceRowHolder) view.getTag();
		}

		// Both branches set the icon because a recycled row still holds the previous result's
		// image.
		if (result.iconUrl != null) {
			fragment.imageLoader.displayImage(result.iconUrl, holder.icon, fragment.displayOptions);
		} else {
			holder.icon.setImageResource(R.drawable.feed);
		}
		holder.title.setText(StringHelper.format(getContext(), result.title));
		// Matching is by title only: a result counts as added when any stored module has the same
		// name.
		holder.checkbox.setImageResource(fragment.modulesByName.containsKey(result.title) ? R.drawable.ic_check_box_grey600_24dp
				: R.drawable.ic_check_box_outline_blank_grey600_24dp);
		return view;
	}
}
