/*
 * Lists the modules offered on the widget configure screen, showing each module's name resolved
 * through StringHelper.
 */
package com.wellaren.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellaren.data.Module;
import com.wellaren.helper.StringHelper;
import com.wellaren.util.ExceptionLogger;
import com.howoldrobot.R;

import java.util.List;

final class WidgetModuleAdapter extends ArrayAdapter<Module> {
	final WidgetConfigureActivity configureActivity;

	public WidgetModuleAdapter(WidgetConfigureActivity configureActivity, Context context, List objects) {
		super(context, R.layout.appwidget_configure_item, objects);
		this.configureActivity = configureActivity;
		// Kept so getView can reach the layout inflater service.
		this.context = context;
	}

	private Context context;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Recycled views are reused as they are; only new ones are inflated.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.appwidget_configure_item, null);
		} else {
			view = convertView;
		}

		try {
			// The item layout's root must be a TextView, since the view is cast to one. A failed
			// cast or lookup is only logged, and the view is returned without new text.
			Module module = getItem(position);
			((TextView) view).setText(StringHelper.resolveString(configureActivity.appContext, module.getName()));
			
		} catch (Exception ex) {
			ExceptionLogger.log(ex);
		}
		return view;
	}
}
