/*
 * Hosts the explore tabs in a ViewPager with a PagerSlidingTabStrip above it. onViewCreated builds
 * two parallel lists of tab titles and source keys from metadata flags: Source is always present,
 * Feed and Podcast are added when IsAllowExploreFeed is set, and Forum is added when
 * IsAllowExploreForum is set. The strip takes its colours from the theme's action-bar colour and
 * is hidden when there is only one tab. A TabPagerAdapter built from this fragment supplies the
 * pages, and page changes go to a TabPageChangeListener through the strip.
 */
package com.wellaren.explore;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellaren.context.ApplicationContext;
import com.wellaren.util.ColorUtils;
import com.wellaren.util.ExceptionLogger;
import com.astuetz.PagerSlidingTabStrip;
import com.howoldrobot.R;

import java.util.ArrayList;
import java.util.List;

public final class ExploreTabFragment extends ExploreBaseFragment {

	protected ApplicationContext appContext;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	/**
	 * Parallel lists where index i gives both the shown title and the key of tab i; they are
	 * rebuilt on each onViewCreated.
	 */
	List<String> titles;
	List<String> sourceKeys;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.appContext = (ApplicationContext) this.getActivity()
				.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.explore_tab, null);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		try {
			this.getArguments();
		} catch (Exception ex) {
			ExceptionLogger.log(ex);
		}

		// With both flags set, the lists hold four entries (Source, Feed, Podcast, Forum); with
		// neither set, they hold only Source.
		titles = new ArrayList<String>();
		sourceKeys = new ArrayList<String>();
		titles.add(this.getString(R.string.source));
		sourceKeys.add("Source");
		if (this.appContext.metadata.MetadataSetting.IsAllowExploreFeed) {
			titles.add(this.getString(R.string.feed));
			sourceKeys.add("Feed");

			titles.add(this.getString(R.string.podcast));
			sourceKeys.add("Podcast");
		}
		if (this.appContext.metadata.MetadataSetting.IsAllowExploreForum) {
			titles.add(this.getString(R.string.forum));
			sourceKeys.add("Forum");
		}

		tabStrip = (PagerSlidingTabStrip) v.findViewById(R.id.tabs);
		// Color.parseColor throws IllegalArgumentException if ActionBarBgColor is not a colour
		// string such as "#RRGGBB".
		tabStrip.setBackgroundColor(Color
				.parseColor(this.appContext.themeManager.theme.ActionBarBgColor));
		tabStrip.setIndicatorColor(0xFF96AA39);
		tabStrip.setIndicatorHeight(8);
		tabStrip.setTextColor(ColorUtils.contrastColor(Color
				.parseColor(this.appContext.themeManager.theme.ActionBarBgColor)));
		tabStrip.setUnderlineColor(Color.TRANSPARENT);
		tabStrip.setUnderlineHeight(0);
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setDividerPadding(0);
		tabStrip.setAllCaps(true);

		// A single tab needs no strip, so it is removed from layout.
		if (titles.size() <= 1) {
			tabStrip.setVisibility(View.GONE);
		} else {
			tabStrip.setVisibility(View.VISIBLE);
		}

		viewPager = (ViewPager) v.findViewById(R.id.pager);
		// At most four tabs exist, so a limit of 5 keeps every page alive once it has been
		// created.
		viewPager.setOffscreenPageLimit(5);
		pagerAdapter = new TabPagerAdapter(this, this.getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		// Converts 4 dp to pixels for the current density; at density 2.0 this gives 8 pixels.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		// The pager must already have its adapter, because the strip builds its tabs from that
		// adapter.
		tabStrip.setViewPager(viewPager);
		// The strip installs itself as the pager's page listener and forwards events, so page
		// changes are observed here rather than on the pager.
		tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));
	}
}
