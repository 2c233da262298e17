/*
 * Checks that picking a module in WidgetConfigureActivity stores it for the widget at the first
 * item, returns RESULT_OK with the widget id, redraws the widget with the module name and newest
 * title, and finishes.
 */
package com.wellaren.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import com.wellaren.AppHarness;
import com.wellaren.data.Feed;
import com.wellaren.provider.WidgetProvider;
import com.howoldrobot.R;
import org.junit.Test;
import java.util.Arrays;

public class WidgetConfigureActivityTest extends AppHarness {

	@Test
	public void pickingAModuleStoresItAndUpdatesTheWidget() {
		// Feed 2 gets two items, Newest first, and the widget should show that one.
		app.dataManager.addFeedItems(new Feed(2L, null), Arrays.asList(new String[] { "Newest", "n" }, new String[] { "Older", "o" }));
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		int widgetId = shadowOf(manager).createWidget(WidgetProvider.class, R.layout.appwidget);
		WidgetConfigureActivity activity = launch(WidgetConfigureActivity.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
		// Until a module is picked the result stays RESULT_CANCELED, which under the app widget
		// convention lets the launcher drop the widget if the user backs out.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

		// List position 1 stands for module id 2, and the stored position starts at 0, the first
		// item.
		shadowOf((ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(1);
		assertEquals(2L, (long) app.widgetManager.get(widgetId).getModuleId());
		assertEquals(0L, (long) app.widgetManager.get(widgetId).getPosition());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		View widget = shadowOf(manager).getViewFor(widgetId);
		assertEquals("xkcd", ((TextView) widget.findViewById(R.id.widget_module)).getText().toString());
		assertEquals("Newest", ((TextView) widget.findViewById(R.id.widget_title)).getText().toString());
		assertTrue(activity.isFinishing());
	}
}
