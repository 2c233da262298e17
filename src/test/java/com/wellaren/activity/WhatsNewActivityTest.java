/*
 * Checks that WhatsNewActivity loads its URL in a WebView and hands file downloads to the
 * DownloadManager, with the allowed networks following the wifi_only_download setting.
 */
package com.wellaren.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.*;
import android.preference.CheckBoxPreference;
import android.view.ViewGroup;
import android.webkit.*;
import com.wellaren.AppHarness;
import org.junit.Test;
import org.robolectric.shadows.*;
import java.io.File;

public class WhatsNewActivityTest extends AppHarness {

	@Test
	public void pageDownloadsGoToTheDownloadManager() {
		WhatsNewActivity activity = launch(WhatsNewActivity.class, new Intent().putExtra("URL", "http://localhost/new"));
		WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://localhost/new", shadowOf(web).getLastLoadedUrl());
		DownloadListener listener = shadowOf(web).getDownloadListener();
		ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

		listener.onDownloadStart("http://localhost/files/report.pdf", "", null, "application/pdf", 10);
		// Each download adds a request, so the newest one is at index getRequestCount() - 1.
		ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(manager.getRequestCount() - 1));
		assertEquals(app.fileManager.getFileUri("report.pdf"), request.getDestination());
		// With Wi-Fi-only off, both mobile and Wi-Fi are allowed and roaming is refused.
		assertEquals(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
		assertFalse(request.getAllowedOverRoaming());
		assertEquals("report.pdf", request.getTitle());
		assertEquals("Downloading: report.pdf", ShadowToast.getTextOfLatestToast());
		// The download folder must already exist when the listener returns.
		assertTrue(new File(request.getDestination().getPath()).getParentFile().isDirectory());

		((CheckBoxPreference) launch(SettingsActivity.class, null).findPreference("wifi_only_download")).setChecked(true);
		// After SettingsActivity turns wifi_only_download on, the same listener must allow Wi-Fi
		// alone, so the setting is read on each download.
		listener.onDownloadStart("http://localhost/files/report.pdf", "", null, "application/pdf", 10);
		request = shadowOf(manager.getRequest(manager.getRequestCount() - 1));
		assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
	}
}
