/*
 * Loads the intent's URL in a full-screen WebView with JavaScript on, and hands file downloads to
 * WhatsNewDownloadListener.
 */
package com.wellaren.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellaren.context.ApplicationContext;

/** Shows the web page whose address the intent gives; its downloads go to the download manager. */
public class WhatsNewActivity extends ActionBarActivity {
	static final String URL = "URL";
	ApplicationContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = (ApplicationContext) getApplicationContext();
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link taps inside this WebView instead of passing them to a
		// browser app.
		webView.setWebViewClient(new WebViewClient());
		webView.setDownloadListener(new WhatsNewDownloadListener(this));
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(URL));
	}
}
