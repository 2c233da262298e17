/*
 * Keeps the modules and feed items in one SQLite database opened through SQLiteOpenHelper; the
 * first open creates the tables and seeds every metadata module as shown. Modules are read in id
 * order, feeds are derived from modules, a feed's items hang off the module id, and the widget
 * manager reuses the widgets table.
 */
package com.wellaren.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellaren.data.Feed;
import com.wellaren.data.FeedItem;
import com.wellaren.data.Module;

import java.util.ArrayList;
import java.util.List;

/** The database: modules, seeded from the metadata, and their feeds' items, stored under the module's id. */
public final class DataManager extends SQLiteOpenHelper {
	private final Metadata metadata;

	public DataManager(Context context, Metadata metadata) {
		super(context, "reader.db", null, 1);
		this.metadata = metadata;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters: queryModules selects every column and reads them by index 0 to 6
		// in this order.
		db.execSQL("CREATE TABLE modules (id INTEGER PRIMARY KEY, name TEXT, type TEXT, icon_path TEXT, layout TEXT, url TEXT, shown INTEGER)");
		// The unique pair of feed and link lets addFeedItems skip items already stored.
		db.execSQL("CREATE TABLE feed_items (id INTEGER PRIMARY KEY, feed_id INTEGER, title TEXT, link TEXT, is_star INTEGER, is_read INTEGER, UNIQUE (feed_id, link))");
		db.execSQL("CREATE TABLE widgets (widget_id INTEGER PRIMARY KEY, module_id INTEGER, position INTEGER)");
		for (Module module : metadata.Modules) {
			module.setShown(true);
			insertModule(db, module);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** All modules, or those shown in the left menu, in the order they were added. */
	public List<Module> getModules(boolean shownOnly) {
		return queryModules(shownOnly ? "shown = 1" : null);
	}

	public Module getModule(long moduleId) {
		List<Module> modules = queryModules("id = ?", String.valueOf(moduleId));
		// The id is the primary key, so at most one row matches; null when none.
		return modules.isEmpty() ? null : modules.get(0);
	}

	private List<Module> queryModules(String selection, String... args) {
		List<Module> modules = new ArrayList<Module>();
		Cursor c = getReadableDatabase().query("modules", null, selection, args, null, null, "id");
		try {
			while (c.moveToNext()) {
				modules.add(new Module(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getInt(6) == 1));
			}
		} finally {
			c.close();
		}
		return modules;
	}

	public void addModule(Module module) {
		// The new row id becomes the module's id; SQLiteDatabase.insert gives -1 when the insert
		// fails.
		module.setModuleId(insertModule(getWritableDatabase(), module));
	}

	private static long insertModule(SQLiteDatabase db, Module module) {
		ContentValues values = new ContentValues();
		values.put("name", module.getName());
		values.put("type", module.getType());
		values.put("icon_path", module.getIconPath());
		values.put("layout", module.getLayout());
		values.put("url", module.getUrl());
		values.put("shown", module.isShown() ? 1 : 0);
		return db.insert("modules", null, values);
	}

	public void updateShown(Module module) {
		ContentValues values = new ContentValues();
		values.put("shown", module.isShown() ? 1 : 0);
		getWritableDatabase().update("modules", values, "id = ?", new String[] { String.valueOf(module.getModuleId()) });
	}

	public List<Feed> getFeeds() {
		List<Feed> feeds = new ArrayList<Feed>();
		for (Module module : getModules(false)) {
			// Only modules with an address that are not web pages become feeds, each keyed by its
			// module id, so the items stored for it are found by that id.
			if (module.getUrl() != null && !module.getType().equals("WebPage")) {
				feeds.add(new Feed(module.getModuleId(), module.getUrl()));
			}
		}
		return feeds;
	}

	/** Stores the items, given newest first as {title, link}, that the feed does not hold yet. */
	public void addFeedItems(Feed feed, List<String[]> items) {
		// Walks from the oldest item to the newest so the newest gets the highest row id, which
		// getFeedItems orders by descending; e.g. {B, A} with B newest inserts A then B and reads
		// back B, A.
		for (int i = items.size() - 1; i >= 0; i--) {
			ContentValues values = new ContentValues();
			values.put("feed_id", feed.getFeedId());
			values.put("title", items.get(i)[0]);
			// A null link is stored as an empty string, so within one feed the unique key lets in
			// only the first such item.
			values.put("link", items.get(i)[1] == null ? "" : items.get(i)[1]);
			values.put("is_star", 0);
			values.put("is_read", 0);
			// An item whose link the feed already holds is ignored, which keeps its star and read
			// flags.
			getWritableDatabase().insertWithOnConflict("feed_items", null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}
	}

	public List<FeedItem> getFeedItems(long feedId) {
		List<FeedItem> items = new ArrayList<FeedItem>();
		Cursor c = getReadableDatabase().rawQuery("SELECT id, title, link, is_star, is_read FROM feed_items WHERE feed_id = ? ORDER BY id DESC",
				new String[] { String.valueOf(feedId) });
		try {
			while (c.moveToNext()) {
				items.add(new FeedItem(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3) == 1, c.getInt(4) == 1));
			}
		} finally {
			c.close();
		}
		return items;
	}

	public void updateStar(Long feedItemId, boolean isStar) {
		updateItem(feedItemId, "is_star", isStar);
	}

	public void updateRead(FeedItem item, boolean isRead) {
		updateItem(item.getFeedItemId(), "is_read", isRead);
	}

	private void updateItem(Long feedItemId, String column, boolean value) {
		ContentValues values = new ContentValues();
		values.put(column, value ? 1 : 0);
		getWritableDatabase().update("feed_items", values, "id = ?", new String[] { String.valueOf(feedItemId) });
	}
}
