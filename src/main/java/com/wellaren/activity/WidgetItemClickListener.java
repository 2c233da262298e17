/*
 * Completes widget setup when the user picks a module. It stores a Widget linking the app widget
 * id to the module, returns RESULT_OK with that id, draws the widget once through WidgetProvider
 * and closes the configure activity.
 */
package com.wellaren.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.wellaren.data.Module;
import com.wellaren.data.Widget;
import com.wellaren.provider.WidgetProvider;
import com.wellaren.util.ExceptionLogger;
import com.howoldrobot.R;

final class WidgetItemClickListener implements AdapterView.OnItemClickListener {
	final WidgetConfigureActivity configureActivity;

	WidgetItemClickListener(WidgetConfigureActivity configureActivity) {
		this.configureActivity = configureActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		try {
			Module module = (Module) configureActivity.adapter.getItem(position);
						
			Widget widget = new Widget();
			widget.setWidgetId((long) configureActivity.appWidgetId);	
			widget.setModuleId(module.getModuleId());
			widget.setPosition(0l);
			configureActivity.appContext.widgetManager.save(widget);
			
			// Publish our changes!
			Intent resultValue = new Intent();
			// Android keeps a widget placed through a configure activity only when that activity
			// returns RESULT_OK with EXTRA_APPWIDGET_ID set to the widget's id.
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, configureActivity.appWidgetId);
			configureActivity.setResult(Activity.RESULT_OK, resultValue);

			// Notify the AppWidgetManager to update our widget.
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(configureActivity.appContext);

			WidgetProvider.updateWidget(configureActivity.appContext, appWidgetManager, configureActivity.appWidgetId,  0);
			configureActivity.finish();
		} catch (Exception ex) {
			// finish is the last step, so after any failure the activity stays open behind the
			// toast and the user can choose again.
			ExceptionLogger.log(ex);
			Toast.makeText(configureActivity.appContext, R.string.standard_error_message, Toast.LENGTH_LONG).show();
		}
	}
}
