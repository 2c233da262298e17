/*
 * Checks that a long press on a feed item stars it and a second one unstars it, and that with
 * mark_unread_on_star set, starring also marks a read item unread.
 */
package com.wellaren.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;
import com.wellaren.AppHarness;
import com.wellaren.activity.MainActivity;
import com.wellaren.data.Feed;
import com.howoldrobot.R;
import org.junit.Test;
import java.util.Arrays;

public class FeedStarTaskTest extends AppHarness {

	@Test
	public void longPressStarsAndUnstarsAndMayMarkUnread() {
		app.dataManager.addFeedItems(new Feed(1L, null), Arrays.asList(new String[] { "B", "b" }, new String[] { "A", "a" }));
		MainActivity activity = openModule(0);
		FeedItemListFragment fragment = (FeedItemListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
		ListView list = (ListView) fragment.getView().findViewById(R.id.list);

		// The star must reach both the item and its row, where the star icon becomes visible.
		longPress(list, 1);
		assertTrue(fragment.getFeedItem(1).getIsStar());
		assertEquals(View.VISIBLE, fragment.getViewByPosition(1).findViewById(R.id.feeditem_item_star).getVisibility());
		longPress(list, 1);
		// The item is read back through the data manager, so the unstar must have been stored, not
		// only shown.
		assertFalse(app.dataManager.getFeedItems(1).get(1).getIsStar());

		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("mark_unread_on_star", true).commit();
		// Marking the item read and refreshing first means the bold title afterwards shows that
		// the star made it unread.
		app.dataManager.updateRead(fragment.getFeedItem(1), true);
		fragment.refreshList();
		longPress(list, 1);
		assertTrue(fragment.getFeedItem(1).getIsStar());
		assertFalse(fragment.getFeedItem(1).getIsRead());
		TextView title = (TextView) fragment.getViewByPosition(1).findViewById(R.id.feeditem_item_title);
		assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
	}

	/**
	 * Calls the long-click listener directly with no view and the position as id, then idles so
	 * the work it starts can finish.
	 */
	private static void longPress(ListView list, int position) {
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		idle();
	}
}
