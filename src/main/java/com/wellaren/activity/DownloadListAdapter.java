/*
 * Binds each downloaded file to a list row showing its name, its modified date, a readable size
 * and an icon chosen from its MIME type. Rows are inflated from a dark or a light layout depending
 * on whether the theme's PrimaryBgColor is "DARK". Their views are cached in a DownloadRowHolder
 * kept in the row's tag, so recycled rows skip the lookups. Each row's context button opens an
 * action menu through DownloadRowClickListener, tied to the row's current position.
 */
package com.wellaren.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaren.context.ApplicationContext;
import com.wellaren.helper.MimeTypes;
import com.wellaren.util.DateFormatter;
import com.wellaren.util.ExceptionLogger;
import com.howoldrobot.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

final class DownloadListAdapter extends ArrayAdapter<File> {
	private ApplicationContext appContext;
	final DownloadActivity activity;

	public DownloadListAdapter(DownloadActivity activity, Context context, final int textViewResourceId, List<File> files) {
		super(context, textViewResourceId, files);
		this.activity = activity;
		appContext = (ApplicationContext) context.getApplicationContext();
	}

	@Override
	public final int getCount() {
		return super.getCount();
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		DownloadRowHolder holder = null;

		try {
			if (row != null) {
				// A recycled row already carries its holder, so only the data below is rebound.
				// The layout variant stays the one chosen when the row was first inflated.
				holder = (DownloadRowHolder) row.getTag();
			} else {
				if (appContext.themeManager.theme.PrimaryBgColor.equals("DARK")) {
					row = ((LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.download_row_dark, null);
				} else {
					row = ((LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.download_row_light, null);
				}

				holder = new DownloadRowHolder(activity);
				holder.title = (TextView) row.findViewById(R.id.title);
				holder.modified = (TextView) row.findViewById(R.id.modified);
				holder.size = (TextView) row.findViewById(R.id.size);
				holder.icon = (ImageView) row.findViewById(R.id.icon);
				row.setTag(holder);
			}

			ImageView contextButton = (ImageView) row.findViewById(R.id.context);
			// Set on every call, not only on inflation, because a recycled row may now show a
			// different position.
			contextButton.setOnClickListener(new DownloadRowClickListener(this, position));

			File file = getItem(position);

			// Text colors are reapplied on every bind, so recycled rows also match the current
			// theme test.
			if (appContext.themeManager.theme.PrimaryBgColor.equals("DARK")) {
				holder.title.setTextColor(appContext.getResources().getColor(R.color.theme_dark_title));
				holder.modified.setTextColor(appContext.getResources().getColor(R.color.theme_dark_footer));
				holder.size.setTextColor(appContext.getResources().getColor(R.color.theme_dark_footer));
			} else {
				holder.title.setTextColor(appContext.getResources().getColor(R.color.theme_light_title));
				holder.modified.setTextColor(appContext.getResources().getColor(R.color.theme_light_footer));
				holder.size.setTextColor(appContext.getResources().getColor(R.color.theme_light_footer));
			}

			// title
			String title = file.getName();
			holder.title.setText(title);

			// footer
			String dateStr = DateFormatter.format(appContext, new Date(file.lastModified()), null);
			holder.modified.setText(dateStr);

			// size
			DecimalFormat df = new DecimalFormat("#.#");
			String size = "";

			// The tests are strictly greater than. Exactly 1048576 bytes falls to the kilobyte
			// branch and shows as 1024, exactly 1024 bytes is shown in bytes, and 1572864 bytes
			// shows as 1.5 with the megabyte_short label.
			if (file.length() > 1024 * 1024) {
				size = String.format("%s", df.format(file.length() / (double) (1024 * 1024))) + " " + activity.getString(R.string.megabyte_short);
			} else if (file.length() > 1024) {
				size = String.format("%s", df.format(file.length() / (double) (1024))) + " " + activity.getString(R.string.kilobyte_short);
			} else {
				size = String.format("%s", df.format(file.length())) + " " + activity.getString(R.string.bytes);
			}

			holder.size.setText(size);

			String mimeType = MimeTypes.getMimeType(file.getPath());
			// Matching uses contains, so any type that mentions video, audio or image gets that
			// icon. Other or null types get the generic file icon, and every branch applies the
			// same tint.
			if (mimeType != null) {
				if (mimeType.contains("video")) {
					holder.icon.setImageResource(R.drawable.ic_local_movies_grey600_24dp);
					holder.icon.setColorFilter(Color.argb(200, 60, 178, 239));
				} else if (mimeType.contains("audio")) {
					holder.icon.setImageResource(R.drawable.ic_volume_up_grey600_24dp);
					holder.icon.setColorFilter(Color.argb(200, 60, 178, 239));
				} else if (mimeType.contains("image")) {
					holder.icon.setImageResource(R.drawable.ic_photo_grey600_24dp);
					holder.icon.setColorFilter(Color.argb(200, 60, 178, 239));
				} else {
					holder.icon.setImageResource(R.drawable.ic_insert_drive_file_grey600_24dp);
					holder.icon.setColorFilter(Color.argb(200, 60, 178, 239));
				}
			} else {
				holder.icon.setImageResource(R.drawable.ic_insert_drive_file_grey600_24dp);
				holder.icon.setColorFilter(Color.argb(200, 60, 178, 239));
			}
		} catch (Exception ex) {
			ExceptionLogger.log(ex);
		}

		return row;
	}
}
