package com.wellaren.explore;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a source row, kept in the row's tag. */
final class SourceRowHolder {
	/**
	 * The views are found once per row and kept in its tag, so recycled rows skip findViewById.
	 */
	TextView title;
	ImageView icon;
	ImageView checkbox;
}
