/*
 * Builds the explore tabs from the fragment's source keys and titles, which must be indexed alike.
 */
package com.wellaren.explore;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** One explore page per source key: "Source" lists the sources, the other keys search feeds. */
final class TabPagerAdapter extends FragmentPagerAdapter {
	private final ExploreTabFragment fragment;

	TabPagerAdapter(ExploreTabFragment fragment, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.fragment = fragment;
	}

	@Override
	public Fragment getItem(int position) {
		// The match is exact and case-sensitive; each call makes a new fragment, and the pager
		// asks only for positions it holds no fragment for.
		if (fragment.sourceKeys.get(position).equals("Source")) {
			return new ExploreSourceFragment();
		}
		return new ExploreFeedFragment();
	}

	@Override
	public int getCount() {
		return fragment.sourceKeys.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return fragment.titles.get(position);
	}
}
