/*
 * Adapter for the left menu's modules. Each recycled row gets the module name resolved through
 * StringHelper, a text color chosen to contrast with the theme's menu background, and an icon.
 */
package com.wellaren.explore;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaren.data.Module;
import com.wellaren.helper.StringHelper;
import com.wellaren.util.ColorUtils;
import com.howoldrobot.R;

/** Rows of the left menu: a module's icon and name. */
final class LeftMenuAdapter extends ArrayAdapter<Module> {
	private final LeftMenuFragment fragment;

	LeftMenuAdapter(LeftMenuFragment fragment, Context context) {
		super(context, 0);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.left_menu_row, null);
		}
		Module module = getItem(position);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(StringHelper.resolveString(getContext(), module.getName()));
		// Color.parseColor throws IllegalArgumentException when the theme's color string is in a
		// format it does not know.
		title.setTextColor(ColorUtils.contrastColor(Color.parseColor(fragment.appContext.themeManager.theme.LeftMenuBgColor)));

		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		// Only paths starting with "http:" load remotely. "https:" paths and the empty path that
		// feed modules get show the stock icon.
		if (module.getIconPath() != null && module.getIconPath().startsWith("http:")) {
			fragment.imageLoader.displayImage(module.getIconPath(), icon, fragment.displayOptions);
		} else {
			icon.setImageResource(R.drawable.ic_app_menu_feed);
		}
		return view;
	}
}
