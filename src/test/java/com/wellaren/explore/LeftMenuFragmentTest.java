/*
 * Checks that the left menu lists the five modules and that a pull-to-refresh sync stores the
 * items of the feeds that answer, passing over one that cannot be reached.
 */
package com.wellaren.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.*;
import com.wellaren.AppHarness;
import com.wellaren.activity.MainActivity;
import com.howoldrobot.R;
import org.junit.Test;
import java.io.File;
import java.nio.file.Files;

public class LeftMenuFragmentTest extends AppHarness {

	@Test
	public void menuOpensFeedAndSyncStoresItemsOfTheFeedsThatAnswer() throws Exception {
		File rss = File.createTempFile("feed", ".xml");
		Files.write(rss.toPath(), ("<rss><channel><title>T</title><item><title>Newest</title><link>http://a/2</link></item>"
				+ "<item><title>Older</title><link>http://a/1</link></item></channel></rss>").getBytes("UTF-8"));
		// News points at a local RSS file with two items; xkcd points at port 1, which normally
		// refuses connections.
		app.dataManager.getWritableDatabase().execSQL("UPDATE modules SET url = ? WHERE name = ?", new Object[] { rss.toURI().toString(), "News" });
		app.dataManager.getWritableDatabase().execSQL("UPDATE modules SET url = ? WHERE name = ?", new Object[] { "http://localhost:1/feed", "xkcd" });

		MainActivity activity = openModule(0);
		assertEquals(5, leftMenu(activity).getAdapter().getCount());
		LeftMenuFragment leftMenu = (LeftMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.left_menu);
		assertTrue(leftMenu.swipeContainer.isEnabled());
		ListView items = (ListView) activity.findViewById(R.id.content).findViewById(R.id.list);

		// Two syncs in a row must still leave two items, so the second sync adds no duplicates.
		leftMenu.onRefresh();
		idle();
		leftMenu.onRefresh();
		idle();
		assertEquals(2, items.getAdapter().getCount());
		// getView with no recycled view builds the first row, which must show the first item of
		// the RSS file.
		TextView first = (TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.feeditem_item_title);
		assertEquals("Newest", first.getText().toString());
	}
}
