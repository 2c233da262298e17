/*
 * doInBackground walks the data manager's feeds, and readItems fetches and parses each one with a
 * pull parser. The data manager then gets the feed with its parsed pairs. The refresh event is
 * posted even when every feed failed, so listeners reload whatever is stored.
 */
package com.wellaren.activity;

import android.util.Xml;

import de.greenrobot.event.EventBus;

import com.wellaren.context.ApplicationContext;
import com.wellaren.data.Feed;
import com.wellaren.event.RefreshEvent;
import com.wellaren.helper.AsyncLoadTask;
import com.wellaren.util.ExceptionLogger;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads every feed, stores the items not stored yet, then posts RefreshEvent so the lists
 * reload. A feed that fails is logged and the others still sync.
 */
final class SyncTask extends AsyncLoadTask {
	private final ApplicationContext appContext;

	SyncTask(MainActivity activity) {
		appContext = (ApplicationContext) activity.getApplicationContext();
	}

	@Override
	protected Object doInBackground() {
		for (Feed feed : appContext.dataManager.getFeeds()) {
			try {
				appContext.dataManager.addFeedItems(feed, readItems(feed.getUrl()));
			} catch (Exception ex) {
				ExceptionLogger.log(ex);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		EventBus.getDefault().post(new RefreshEvent());
	}

	/** The items of an RSS 2.0 or Atom document as {title, link}, in the document's order. */
	private static List<String[]> readItems(String url) throws Exception {
		List<String[]> items = new ArrayList<String[]>();
		URLConnection connection = new URL(url).openConnection();
		// Connecting and reading each give up after 15 seconds, and the exception fails only that
		// feed.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		InputStream in = connection.getInputStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser take it from the XML declaration.
			parser.setInput(in, null);
			String[] item = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				String tag = parser.getName();
				boolean itemTag = "item".equals(tag) || "entry".equals(tag);
				// End tags are checked before the START_TAG filter. A title or link outside any
				// item, such as the channel's own title, is skipped because item is null, and an
				// item still open when the document ends is dropped.
				if (event == XmlPullParser.END_TAG && itemTag && item != null) {
					items.add(item);
					item = null;
				} else if (event != XmlPullParser.START_TAG) {
					continue;
				} else if (itemTag) {
					item = new String[2];
				} else if (item != null && tag.equals("title")) {
					item[0] = parser.nextText().trim();
				} else if (item != null && tag.equals("link") && item[1] == null) {
					String href = parser.getAttributeValue(null, "href");
					item[1] = href != null ? href : parser.nextText().trim();
				}
			}
		} finally {
			// Closing in finally frees the stream when parsing throws; the exception still reaches
			// doInBackground's catch.
			in.close();
		}
		return items;
	}
}
