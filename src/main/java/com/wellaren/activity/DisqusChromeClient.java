/*
 * Drives the WebView chrome callbacks for the Disqus comment screen. It mirrors page load progress
 * and page titles onto the activity, and swaps between the normal content frame and a full-screen
 * frame when the page asks to show a custom view such as a video. onShowCustomView and
 * onHideCustomView share customView, customViewFrame, contentFrame and customViewCallback, and
 * must alternate: a second show while one is active is refused. Popup windows the page requests
 * get a fresh WebView that reuses this client.
 */
package com.wellaren.activity;

import android.content.pm.ActivityInfo;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.wellaren.context.ApplicationContext;
import com.wellaren.util.ExceptionLogger;
import com.howoldrobot.R;

final class DisqusChromeClient extends WebChromeClient {
	/**
	 * Used for the progress bar and the title; disqusActivity below is used for the frames, the
	 * action bar and the window.
	 */
	final DisqusCommentActivity activity;
	private DisqusCommentActivity disqusActivity;
	private ApplicationContext  appContext;
	private View customView;
	private FrameLayout customViewFrame;
	private FrameLayout contentFrame;
	private CustomViewCallback customViewCallback;
	private final FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	private ProgressBar loadingProgressBar;
	
	public DisqusChromeClient(DisqusCommentActivity activity, DisqusCommentActivity disqusActivity)
	{
		this.activity = activity;
		this.disqusActivity = disqusActivity;
		this.appContext = (ApplicationContext) this.disqusActivity.getApplicationContext();
	}
	

	// Progress spinner shown while videos are loading
	@Override
	public final View getVideoLoadingProgressView() {
		
		// Created on the first call and returned on every later call, so repeated video loads
		// share one spinner.
		if (loadingProgressBar == null) {
			loadingProgressBar = new ProgressBar(this.appContext);
		}
		return loadingProgressBar;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
		if (progress < 100) {
			activity.progressBar.setVisibility(ProgressBar.VISIBLE);
			activity.progressBar.setProgress(progress);
		} else {
			activity.progressBar.setVisibility(ProgressBar.GONE);
			// Resetting to 0 once loading reaches 100 means the next page load starts the bar from
			// empty.
			activity.progressBar.setProgress(0);
		}
	}

	/*
	 * set activity title
	 */
	@Override
	public final void onReceivedTitle(final WebView view, final String title) {
		super.onReceivedTitle(view, title);
		try {
			// A null or empty title keeps whatever title the activity already shows.
			if (title != null && title.length() > 0)
				activity.setTitle(title);

		} catch (Exception ex) {
			ExceptionLogger.log(ex);
		}
	}

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view can be active at a time. A second request is declined at once
        // through its own callback, and the current view stays in place.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        contentFrame = (FrameLayout) disqusActivity.findViewById(R.id.web_content_frame);
        customViewFrame = (FrameLayout) disqusActivity.findViewById(R.id.web_custom_frame);
        customViewFrame.addView(view, fullscreenLayoutParams);

        customView = view;
        customViewCallback = callback;

        // Hide the content view
        contentFrame.setVisibility(View.GONE);
        disqusActivity.getSupportActionBar().hide();

        // Landscape orientation plus FLAG_FULLSCREEN give the custom view the whole screen;
        // onHideCustomView undoes both.
        disqusActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        disqusActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Show the custom view container
        customViewFrame.setVisibility(View.VISIBLE);
        customViewFrame.bringToFront();
    }
    
    @Override
    public final void onHideCustomView() {
        if (customView == null) {
            return;
        }
        // Hide the custom view.
        customView.setVisibility(View.GONE);

        // Remove the custom view from its frame.
        customViewFrame.removeView(customView);
        // Clearing customView here is what lets the next onShowCustomView be accepted.
        customView = null;
        customViewFrame.setVisibility(View.GONE);

        // Show the content view.
        customViewCallback.onCustomViewHidden();
        contentFrame.setVisibility(View.VISIBLE);

        // Show the action bar
        disqusActivity.getSupportActionBar().show();
        // UNSPECIFIED hands orientation back to the system instead of restoring any earlier
        // request.
        disqusActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        disqusActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        WebView newView = new WebView(view.getContext());
        newView.getSettings().setJavaScriptEnabled(true);
        newView.setWebChromeClient(this);
        newView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The page's new window is delivered by placing the fresh WebView in the transport carried
        // by resultMsg and sending the message. Returning true reports the window as created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newView);
        resultMsg.sendToTarget();
        return true;
    }    

}
