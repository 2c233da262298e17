/*
 * Checks that a missing YouTube app leads to an install offer, that the result of the store
 * activity retries playback, and that a failure that cannot be recovered is reported by a toast.
 */
package com.wellaren.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import com.google.android.youtube.player.*;
import com.wellaren.AppHarness;
import org.junit.Test;
import org.robolectric.shadows.*;

public class VideoPlayerActivityTest extends AppHarness {

	@Test
	public void missingYouTubeAppIsOfferedAndTheReturnRetries() {
		VideoPlayerActivity activity = launch(VideoPlayerActivity.class, new Intent().putExtra("VIDEO_ID", "abc"));
		// No YouTube package is installed yet, so YouTubePlayerView reports SERVICE_MISSING and a
		// recoverable error dialog is showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, store.requestCode);

		PackageInfo youtube = new PackageInfo();
		youtube.packageName = "com.google.android.youtube";
		// Installing the package before the result arrives lets the retried initialisation succeed
		// and cue abc.
		shadowOf(app.getPackageManager()).installPackage(youtube);
		shadowOf(activity).receiveResult(store.intent, Activity.RESULT_OK, null);
		YouTubePlayerView player = (YouTubePlayerView) activity.getPlayerProvider();
		assertEquals("abc", player.cuedVideoId);

		activity.onInitializationFailure(player, YouTubeInitializationResult.INTERNAL_ERROR);
		assertEquals("The video cannot be played: INTERNAL_ERROR", ShadowToast.getTextOfLatestToast());
	}
}
