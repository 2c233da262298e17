package com.wellaren.helper;

import android.content.Context;
import android.text.Html;

/** Text shown from stored names and titles. */
public final class StringHelper {
	private StringHelper() {
	}

	/** The text as plain text: HTML entities and tags decoded, trimmed. */
	public static String format(Context context, String text) {
		// Null gives "". Trimming also drops line breaks that block tags leave at the ends.
		return text == null ? "" : Html.fromHtml(text).toString().trim();
	}

	/** The string resource of that name, or the name itself when there is none. */
	public static String resolveString(Context context, String name) {
		// getIdentifier returns 0 when no string resource has that name. So "feed" gives the text
		// of R.string.feed, if there is one.
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? name : context.getString(id);
	}
}
