/*
 * Base for activities that host a YouTube player. Subclasses supply the player provider, and this
 * class handles initialization failures and retries after a recoverable error.
 */
package com.wellaren.activity;

import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import com.wellaren.util.ExceptionLogger;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.howoldrobot.R;

/**
 * An abstract activity providing YouTube Player functionality
 */
public abstract class YouTubePlayerActivity extends ActionBarActivity implements YouTubePlayer.OnInitializedListener {

    protected abstract YouTubePlayer.Provider getPlayerProvider();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the error dialog opened in onInitializationFailure, so returning
        // from that dialog re-initializes the player whatever the result code.
        if (requestCode == 1) {
            getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        //If the error is user recoverable, display the error dialog returned
        if (errorReason.isUserRecoverableError()) {
        	// Recoverable errors show the YouTube library's own dialog, whose outcome comes back
        	// to onActivityResult with request code 1.
        	errorReason.getErrorDialog(this, 1).show();
        } else {

        	try
        	{
        		// Other errors appear as a toast built from the error_player string and the error
        		// reason.
        		String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();

        	}
        	catch(Exception ex)
        	{
		    	ExceptionLogger.log(ex);
        	}
        }
    }
}
