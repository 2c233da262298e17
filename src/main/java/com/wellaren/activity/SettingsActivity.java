/*
 * Shows the preferences defined in the settings XML resource through the older PreferenceActivity
 * call.
 */
package com.wellaren.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.howoldrobot.R;

/** The settings screen. */
public class SettingsActivity extends PreferenceActivity {

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
