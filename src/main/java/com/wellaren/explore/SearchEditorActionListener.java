/*
 * Runs the feed fragment's search when the keyboard sends its search action.
 */
package com.wellaren.explore;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search action starts the search. */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private final ExploreFeedFragment fragment;

	SearchEditorActionListener(ExploreFeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Only the search action is handled and consumed; any other action returns false, so the
		// text view handles it as usual.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			fragment.hideKeyboardAndSearch();
			return true;
		}
		return false;
	}
}
