package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the YouTube player API's initialisation results: a missing YouTube app can be
 * installed from the store by the user, other failures cannot be recovered.
 */
public enum YouTubeInitializationResult {
	/**
	 * Real enum has more values, such as SUCCESS.
	 */
	SERVICE_MISSING, INTERNAL_ERROR;

	public boolean isUserRecoverableError() {
		return this == SERVICE_MISSING;
	}

	public Dialog getErrorDialog(final Activity activity, final int requestCode) {
		return new AlertDialog.Builder(activity).setMessage("The YouTube app is not installed.")
				.setPositiveButton("Get YouTube", (dialog, which) -> activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + YouTubePlayerView.YOUTUBE_PACKAGE)), requestCode)).create();
	}
}
