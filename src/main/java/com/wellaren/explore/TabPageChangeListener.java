/*
 * Logs a screen name for each explore tab the pager selects.
 */
package com.wellaren.explore;

import android.support.v4.view.ViewPager;

/** Reports each explore page shown to the tracker. */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	private final ExploreTabFragment fragment;

	TabPageChangeListener(ExploreTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		// The position indexes the fragment's source keys, so the key "Source" is tracked as
		// "ExploreSource".
		fragment.appContext.tracker.trackScreen("Explore" + fragment.sourceKeys.get(position));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
