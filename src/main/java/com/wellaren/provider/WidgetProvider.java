package com.wellaren.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.howoldrobot.R;
import com.wellaren.context.ApplicationContext;
import com.wellaren.data.FeedItem;
import com.wellaren.data.Module;
import com.wellaren.data.Widget;
import com.wellaren.helper.StringHelper;

import java.util.List;

/** The home-screen widget: the name of its module and the title of one of the module's items. */
public final class WidgetProvider extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
		for (int widgetId : appWidgetIds) {
			Widget widget = appContext.widgetManager.get(widgetId);
			// Widgets with no stored row, never configured, are left untouched.
			if (widget != null) {
				// The stored position picks the item; the configure screen stores 0.
				updateWidget(context, appWidgetManager, widgetId, widget.getPosition().intValue());
			}
		}
	}

	/** Shows the stored module of the widget and the title of its item at position, newest first. */
	public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId, int position) {
		ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
		// Needs a stored row for the widget and its module, so the widget must be saved before
		// this is called.
		Module module = appContext.dataManager.getModule(appContext.widgetManager.get(widgetId).getModuleId());
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget);
		views.setTextViewText(R.id.widget_module, StringHelper.resolveString(context, module.getName()));
		List<FeedItem> items = appContext.dataManager.getFeedItems(module.getModuleId());
		// A position past the end, such as 0 for a module with no items, shows an empty title
		// instead of throwing.
		views.setTextViewText(R.id.widget_title, position < items.size() ? items.get(position).getTitle() : "");
		appWidgetManager.updateAppWidget(widgetId, views);
	}
}
