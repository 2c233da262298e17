/*
 * Lets the refresh swipe depend on several scrollable views found by id rather than on a single
 * child.
 */
package com.wellaren.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/** A SwipeRefreshLayout whose swipe starts when none of the given children, at any depth, can scroll up. */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
	private int[] swipeableChildIds = new int[0];

	public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeableChildren(int... ids) {
		swipeableChildIds = ids;
	}

	public void setColorSchemeResources(int... colorResIds) {
		// Exactly four colours are used; fewer throws ArrayIndexOutOfBoundsException, and extra
		// ones are ignored.
		setColorScheme(colorResIds[0], colorResIds[1], colorResIds[2], colorResIds[3]);
	}

	@Override
	public boolean canChildScrollUp() {
		for (int id : swipeableChildIds) {
			View child = findViewById(id);
			// Missing or hidden views are skipped, so with no ids set the swipe is never blocked.
			if (child != null && child.isShown() && ViewCompat.canScrollVertically(child, -1)) {
				return true;
			}
		}
		return false;
	}
}
