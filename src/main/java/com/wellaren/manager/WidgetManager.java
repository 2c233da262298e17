/*
 * Keeps each home-screen widget's module and item position in the widgets table, which the data
 * manager creates when its database is first made.
 */
package com.wellaren.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wellaren.data.Widget;

/** Stores which module each home-screen widget shows. */
public final class WidgetManager {
	private final DataManager dataManager;

	public WidgetManager(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	/** Stores the widget; a widget saved again replaces the earlier one. */
	public void save(Widget widget) {
		ContentValues values = new ContentValues();
		values.put("widget_id", widget.getWidgetId());
		values.put("module_id", widget.getModuleId());
		values.put("position", widget.getPosition());
		// widget_id is the primary key, so replacing on conflict drops the old row and writes this
		// one.
		dataManager.getWritableDatabase().insertWithOnConflict("widgets", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public Widget get(int widgetId) {
		Cursor c = dataManager.getReadableDatabase().rawQuery("SELECT module_id, position FROM widgets WHERE widget_id = ?",
				new String[] { String.valueOf(widgetId) });
		try {
			if (!c.moveToFirst()) {
				// A widget with no stored row gives null.
				return null;
			}
			Widget widget = new Widget();
			widget.setWidgetId((long) widgetId);
			// Reads by index in the select's order: module_id, then position.
			widget.setModuleId(c.getLong(0));
			widget.setPosition(c.getLong(1));
			return widget;
		} finally {
			c.close();
		}
	}
}
