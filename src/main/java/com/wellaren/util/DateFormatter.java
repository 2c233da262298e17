package com.wellaren.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats dates with a pattern, or with the user's date and time format when the pattern is null. */
public final class DateFormatter {
	private DateFormatter() {
	}

	public static String format(Context context, Date date, String pattern) {
		if (pattern != null) {
			// A new instance each call, since SimpleDateFormat is not thread-safe.
			return new SimpleDateFormat(pattern).format(date);
		}
		// Date, then time, one space apart, each in the device's chosen format.
		return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
	}
}
