/*
 * Checks that ImageViewerActivity loads an image from a local HTTP server, sends its cookie only
 * when the cookie domain matches the host, and toggles the action bar. The server handler records
 * each request's Cookie header in order. The action bar must hide by itself after five seconds and
 * flip on each tap, and an address that cannot be reached must end with the error drawable.
 */
package com.wellaren.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import com.wellaren.AppHarness;
import com.howoldrobot.R;
import org.junit.Test;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;
import uk.co.senab.photoview.PhotoView;

public class ImageViewerActivityTest extends AppHarness {

	private static ImageViewerActivity show(String link, String domain) throws InterruptedException {
		ImageViewerActivity activity = launch(ImageViewerActivity.class,
				new Intent().putExtra("IMAGE_LINK", link).putExtra("COOKIE_STRING", "a=1")
						.putExtra("COOKIE_DOMAIN", domain));
		// Waits for the download to finish: up to 100 rounds of a real 50 ms sleep plus idle(),
		// about five seconds in all, before the assertion below gives up.
		for (int i = 0; i < 100 && activity.findViewById(R.id.progress).getVisibility() != View.GONE; i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
		return activity;
	}

	/**
	 * Calls the tap listener directly at (0, 0), then advances the main looper clock by one second
	 * so delayed actions run.
	 */
	private static void tapAndWait(PhotoView image) {
		image.getOnViewTapListener().onViewTap(image, 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void showsTheImageWithItsCookieAndTogglesTheActionBar() throws Exception {
		// Only the bytes of a single read, at most 4096, are served, and that count becomes the
		// Content-Length.
		byte[] png = new byte[4096];
		int length = app.getAssets().open("module/feed.png").read(png);
		List<String> cookies = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
			exchange.sendResponseHeaders(200, length);
			exchange.getResponseBody().write(png, 0, length);
			exchange.close();
		});
		server.start();
		String link = "http://localhost:" + server.getAddress().getPort() + "/";
		show(link + "a", "example.com");
		ImageViewerActivity activity = show(link + "b", ".localhost");
		server.stop(0);
		PhotoView image = (PhotoView) activity.findViewById(R.id.image);
		// The example.com cookie is not sent to localhost, so the first request has no Cookie
		// header (null); the .localhost cookie is sent as a=1.
		assertEquals(Arrays.asList(null, "a=1"), cookies);
		assertNotNull(image.getDrawable());
		assertTrue(activity.getSupportActionBar().isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(activity.getSupportActionBar().isShowing());
		tapAndWait(image);
		assertTrue(activity.getSupportActionBar().isShowing());
		tapAndWait(image);
		assertFalse(activity.getSupportActionBar().isShowing());

		// Port 1 on localhost normally refuses the connection, so the viewer falls back to
		// ic_error.
		image = (PhotoView) show("http://localhost:1/", null).findViewById(R.id.image);
		assertEquals(R.drawable.ic_error, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
