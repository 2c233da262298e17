package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the YouTube player view: it needs the YouTube app and reports SERVICE_MISSING
 * without it; otherwise its player only records the video it was asked to cue.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
	static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
	public String cuedVideoId;

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		try {
			getContext().getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException ex) {
			listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
			return;
		}
		// developerKey ignored; the player only records the cued id.
		listener.onInitializationSuccess(this, videoId -> cuedVideoId = videoId, false);
	}
}
