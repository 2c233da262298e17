/*
 * Shows an article's comment thread by loading a small HTML page into a WebView. The page sets the
 * page url and identifier from the intent extras and pulls the embed script for the short name in
 * the app metadata. The article url also serves as the base url, so the page's address is the
 * article's.
 */
package com.wellaren.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.wellaren.context.ApplicationContext;
import com.howoldrobot.R;

import org.json.JSONObject;

/**
 * The comment thread of the article whose address and id the intent gives, in the comment
 * service's embed for the site's short name.
 */
public class DisqusCommentActivity extends ActionBarActivity {
	/**
	 * Intent extra keys read in onCreate; callers put the article's address and id under them.
	 */
	static final String ARTICLE_URL = "ARTICLE_URL";
	static final String ARTICLE_ID = "ARTICLE_ID";
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disqus_comment);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.setWebChromeClient(new DisqusChromeClient(this, this));

		String url = getIntent().getStringExtra(ARTICLE_URL);
		String shortName = ((ApplicationContext) getApplicationContext()).metadata.MetadataSetting.DisqusShortName;
		// JSONObject.quote turns each extra into a quoted, escaped JavaScript string literal, so a
		// quote inside the url or id cannot end the script string.
		String html = "<div id=\"disqus_thread\"></div><script>var disqus_config = function () { this.page.url = " + JSONObject.quote(url)
				+ "; this.page.identifier = " + JSONObject.quote(getIntent().getStringExtra(ARTICLE_ID))
				+ "; };</script><script src=\"https://" + shortName + ".disqus.com/embed.js\" async></script>";
		webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
	}
}
