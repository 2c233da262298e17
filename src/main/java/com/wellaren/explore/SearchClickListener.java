/*
 * Forwards a tap on the search button to the feed fragment, which hides the keyboard and runs the
 * search.
 */
package com.wellaren.explore;

import android.view.View;

/** The search button starts the search. */
final class SearchClickListener implements View.OnClickListener {
	private final ExploreFeedFragment fragment;

	SearchClickListener(ExploreFeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.hideKeyboardAndSearch();
	}
}
