/*
 * Configuration screen for a new widget. It lists the data manager's modules through a
 * WidgetModuleAdapter, and WidgetItemClickListener handles the pick for appWidgetId.
 */
package com.wellaren.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.ListView;

import com.wellaren.context.ApplicationContext;

/** Picks the module a new home-screen widget shows; the widget is cancelled unless one is picked. */
public class WidgetConfigureActivity extends Activity {
	ApplicationContext appContext;
	int appWidgetId;
	WidgetModuleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, so backing out leaves the host with a cancelled result and no
		// widget.
		setResult(RESULT_CANCELED);
		appContext = (ApplicationContext) getApplicationContext();
		// Falls back to INVALID_APPWIDGET_ID when the launching intent carries no id.
		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		adapter = new WidgetModuleAdapter(this, this, appContext.dataManager.getModules(false));
		ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WidgetItemClickListener(this));
		setContentView(listView);
	}
}
