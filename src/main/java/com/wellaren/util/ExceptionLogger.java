package com.wellaren.util;

import android.util.Log;

/** Logs exceptions that the app recovers from. */
public final class ExceptionLogger {
	private ExceptionLogger() {
	}

	public static void log(Throwable ex) {
		// String.valueOf gives "null" for an exception without a message.
		Log.e("ExceptionLogger", String.valueOf(ex.getMessage()), ex);
	}
}
