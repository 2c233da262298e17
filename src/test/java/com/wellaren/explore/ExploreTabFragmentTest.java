/*
 * Checks that the explore tabs follow the metadata flags, and that the Source tab toggles each
 * module's visibility and reloads on a RefreshEvent.
 */
package com.wellaren.explore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import de.greenrobot.event.EventBus;
import com.wellaren.AppHarness;
import com.wellaren.activity.MainActivity;
import com.wellaren.event.RefreshEvent;
import com.howoldrobot.R;
import org.junit.Test;
import java.util.Arrays;

public class ExploreTabFragmentTest extends AppHarness {

	static ExploreTabFragment tabs(MainActivity activity) {
		return (ExploreTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	/**
	 * Finds a pager page by the tag the support FragmentPagerAdapter gives its fragments,
	 * android:switcher:<pager id>:<position>; position 1 is the Feed tab.
	 */
	static Object page(MainActivity activity, int position) {
		return tabs(activity).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	@Test
	public void tabsFollowTheMetadataFlags() {
		assertEquals(Arrays.asList("Source", "Feed", "Podcast", "Forum"), tabs(openModule(2)).titles);
		// Clearing only the feed and forum flags also drops the Podcast tab, leaving Source alone.
		app.metadata.MetadataSetting.IsAllowExploreFeed = false;
		app.metadata.MetadataSetting.IsAllowExploreForum = false;
		ExploreTabFragment tabs = tabs(openModule(2));
		assertEquals(Arrays.asList("Source"), tabs.titles);
		// With a single tab, the tab strip is hidden.
		assertEquals(View.GONE, tabs.getView().findViewById(R.id.tabs).getVisibility());
	}

	@Test
	public void tappingASourceHidesItsModuleAndARefreshReloads() {
		MainActivity activity = openModule(2);
		ExploreSourceFragment sources = (ExploreSourceFragment) page(activity, 0);
		assertEquals(5, sources.sourceAdapter.getCount());
		assertTrue(sources.sourceAdapter.getItem(0).checked);
		// Tapping a checked source unchecks it and hides its module, so the left menu goes from
		// five entries to four.
		shadowOf(sources.listView).performItemClick(0);
		idle();
		assertFalse(sources.sourceAdapter.getItem(0).checked);
		assertEquals(4, leftMenu(activity).getAdapter().getCount());

		app.dataManager.getWritableDatabase().execSQL("UPDATE modules SET shown = 1");
		// The SQL update goes around the fragment, so only the RefreshEvent makes it reload and
		// show the source checked again.
		EventBus.getDefault().post(new RefreshEvent());
		idle();
		assertTrue(sources.sourceAdapter.getItem(0).checked);
	}
}
