/*
 * Full-screen YouTube player: the view acts as the player provider, and the activity itself
 * receives the initialization callbacks requested in onCreate.
 */
package com.wellaren.activity;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/** Plays the YouTube video whose id the intent gives. */
public class VideoPlayerActivity extends YouTubePlayerActivity {
	static final String VIDEO_ID = "VIDEO_ID";
	private YouTubePlayerView playerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		playerView = new YouTubePlayerView(this, null);
		setContentView(playerView);
		playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
	}

	@Override
	protected YouTubePlayer.Provider getPlayerProvider() {
		return playerView;
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		// When the player restored its own state, cueing again would reset it. Otherwise the video
		// is cued, which loads it without starting playback.
		if (!wasRestored) {
			player.cueVideo(getIntent().getStringExtra(VIDEO_ID));
		}
	}
}
