package com.wellaren.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.howoldrobot.R;

/** The theme of the metadata, and the look of read and unread items. */
public final class ThemeManager {
	public final Metadata.Theme theme;
	private final Context context;

	public ThemeManager(Context context, Metadata.Theme theme) {
		this.context = context;
		this.theme = theme;
	}

	/** Gives each view that is not null the read or the unread look; the slots differ by layout only. */
	public void applyReadStyle(boolean isRead, TextView... views) {
		// Read items are grey in any theme. Unread items get the dark text colour only when
		// PrimaryBgColor is exactly "DARK", otherwise the light one.
		int color = context.getResources().getColor(isRead ? R.color.gray
				: theme.PrimaryBgColor.equals("DARK") ? R.color.main_text_dark : R.color.main_text_light);
		for (TextView view : views) {
			if (view != null) {
				view.setTextColor(color);
				// A null family gives the default typeface in the given style.
				view.setTypeface(null, isRead ? Typeface.NORMAL : Typeface.BOLD);
			}
		}
	}
}
