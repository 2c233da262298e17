/*
 * Picks black or white to stand out against a colour.
 */
package com.wellaren.util;

import android.graphics.Color;

/** Colour helpers. */
public final class ColorUtils {
	private ColorUtils() {
	}

	public static int contrastColor(int color) {
		double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
		// Yellow, for example, weighs 225.4, giving black.
		return luminance > 127.5 ? Color.BLACK : Color.WHITE;
	}
}
