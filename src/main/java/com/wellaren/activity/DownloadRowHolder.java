package com.wellaren.activity;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a download row, kept in the row's tag. */
final class DownloadRowHolder {
	final DownloadActivity activity;
	TextView title;
	TextView modified;
	TextView size;
	ImageView icon;

	/**
	 * Only the activity is set here. The view fields stay null until the row fills them.
	 */
	DownloadRowHolder(DownloadActivity activity) {
		this.activity = activity;
	}
}
