package com.wellaren.manager;

import android.util.Log;

/** Analytics stand-in: the screens shown are only logged. */
public final class Tracker {
	public void trackScreen(String screenName) {
		// Logged at info level under the tag Tracker; nothing else is done.
		Log.i("Tracker", screenName);
	}
}
