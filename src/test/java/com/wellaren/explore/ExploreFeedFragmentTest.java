/*
 * Checks the explore Feed tab against a local search server: a query lists matches, two taps on
 * one result add a single feed module, and a failed search empties the list.
 */
package com.wellaren.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import com.sun.net.httpserver.HttpServer;
import com.wellaren.AppHarness;
import com.wellaren.activity.MainActivity;
import com.howoldrobot.R;
import feedsearch.FeedSearchServer;
import org.junit.Test;
import java.io.File;
import java.nio.file.Files;

public class ExploreFeedFragmentTest extends AppHarness {

	@Test
	public void searchListsMatchesAndATapAddsAFeedModuleOnce() throws Exception {
		File catalogue = File.createTempFile("catalogue", ".tsv");
		// For the query news, A matches by its title and B by its website, and C matches neither,
		// so two rows are expected.
		Files.write(catalogue.toPath(), ("feed/http://a/rss\tDaily News\thttp://a\t\nfeed/http://b/rss\tB\thttp://news.b\t\n"
				+ "feed/http://c/rss\tC\thttp://c\t\n").getBytes("UTF-8"));
		HttpServer server = FeedSearchServer.start(catalogue.toPath(), 0);
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("search_address", "http://localhost:" + server.getAddress().getPort()).commit();

		MainActivity activity = openModule(2);
		ExploreFeedFragment feeds = (ExploreFeedFragment) ExploreTabFragmentTest.page(activity, 1);
		feeds.queryEditText.setText("news");
		feeds.getView().findViewById(R.id.search).performClick();
		idle();
		assertEquals(2, feeds.listView.getAdapter().getCount());
		shadowOf(feeds.listView).performItemClick(0);
		shadowOf(feeds.listView).performItemClick(0);
		idle();
		// Six modules, one more than the five of a fresh app, show that the second tap added
		// nothing; the left menu must list the new module too.
		assertEquals(6, app.dataManager.getModules(false).size());
		assertEquals("http://a/rss", app.dataManager.getFeeds().get(2).getUrl());
		assertEquals(6, leftMenu(activity).getAdapter().getCount());

		server.stop(0);
		// With the server stopped the search fails, and the list must drop the old results.
		feeds.getView().findViewById(R.id.search).performClick();
		idle();
		assertEquals(0, feeds.listView.getAdapter().getCount());
	}
}
