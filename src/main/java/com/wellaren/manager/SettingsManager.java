/*
 * Reads the app's default shared preferences, giving each setting a default when it was never
 * stored.
 */
package com.wellaren.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The user's settings, as the settings screen stores them. */
public final class SettingsManager {
	private final SharedPreferences preferences;

	public SettingsManager(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/** 0 all files, 1 completed, 2 in progress. */
	public int getDownloadFilter() {
		// The list preference stores the choice as a string, hence the parse; a value that is not
		// a number throws NumberFormatException.
		return Integer.parseInt(preferences.getString("download_filter", "0"));
	}

	public boolean isWifiOnlyDownload() {
		return preferences.getBoolean("wifi_only_download", false);
	}

	public boolean isMarkUnreadOnStar() {
		return preferences.getBoolean("mark_unread_on_star", false);
	}

	public String getSearchAddress() {
		return preferences.getString("search_address", "https://cloud.feedly.com");
	}
}
