/*
 * Drives the comment screen's WebChromeClient directly and checks how the screen responds: the
 * progress bar, the title, full-screen video and pop-up windows. The embed page loaded into the
 * web view must carry the article's address, quoted as JSON, and its id.
 */
package com.wellaren.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.*;
import android.view.*;
import android.webkit.*;
import com.wellaren.AppHarness;
import com.howoldrobot.R;
import org.json.JSONObject;
import org.junit.Test;
import java.time.Duration;

public class DisqusCommentActivityTest extends AppHarness {

	@Test
	public void clientDrivesProgressTitleFullscreenVideoAndPopUps() {
		DisqusCommentActivity activity = launch(DisqusCommentActivity.class,
				new Intent().putExtra("ARTICLE_URL", "http://localhost/a").putExtra("ARTICLE_ID", "42"));
		WebView web = (WebView) activity.findViewById(R.id.webview);
		String embed = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(embed.contains(JSONObject.quote("http://localhost/a")) && embed.contains("\"42\"") && embed.contains("//howoldrobot.disqus.com/embed.js"));
		WebChromeClient client = shadowOf(web).getWebChromeClient();

		// 40 is shown as progress; at 100 the bar is gone.
		client.onProgressChanged(web, 40);
		assertEquals(40, activity.progressBar.getProgress());
		client.onProgressChanged(web, 100);
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		client.onReceivedTitle(web, "Comments");
		assertEquals("Comments", activity.getTitle());

		int[] hidden = { 0 };
		// A second custom view, arriving while one is shown, is refused at once through its own
		// callback, so hidden goes from 0 to 10; the first callback runs only on hide, giving 11.
		client.onShowCustomView(new View(activity), () -> hidden[0]++);
		client.onShowCustomView(new View(activity), () -> hidden[0] += 10);
		// Runs the main looper's tasks due within a second before the state is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(10, hidden[0]);
		assertEquals(View.GONE, activity.findViewById(R.id.web_content_frame).getVisibility());
		assertFalse(activity.getSupportActionBar().isShowing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		client.onHideCustomView();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(11, hidden[0]);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.web_content_frame).getVisibility());
		assertTrue(activity.getSupportActionBar().isShowing());

		WebView.WebViewTransport transport = web.new WebViewTransport();
		// The new window's web view, handed back through the transport, must use the same chrome
		// client.
		client.onCreateWindow(web, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport));
		assertSame(client, shadowOf(transport.getWebView()).getWebChromeClient());
	}
}
