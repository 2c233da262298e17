/*
 * Handles downloads started from the What's New WebView. Below Android 2.3 the URL is handed to
 * whatever activity views it. Otherwise the file is queued with the system DownloadManager into
 * the app's download folder, following the wifi-only setting, and a toast names the file.
 */
package com.wellaren.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.howoldrobot.R;

final class WhatsNewDownloadListener implements DownloadListener {
	final WhatsNewActivity whatsNewActivity;

	WhatsNewDownloadListener(WhatsNewActivity activity) {
		whatsNewActivity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		//open browser for lower than Android 2.3
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			whatsNewActivity.startActivity(intent);
		} else {
			// The folder is created before the destination URI for the file is built inside it.
			whatsNewActivity.appContext.fileManager.createDownloadFolder();
			// use download manager for newer androids
			DownloadManager manager = (DownloadManager) whatsNewActivity.appContext
					.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(
					Uri.parse(url));

			String fileName = whatsNewActivity.appContext.fileManager.getFileName(null, url, mimetype);
			request.setDestinationUri(whatsNewActivity.appContext.fileManager.getFileUri(fileName));

			// set the notification visibility for >= HONEYCOMB
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			else
				request.setShowRunningNotification(true);

			// Wifi-only limits the request to wifi; otherwise mobile and wifi are both allowed.
			// Roaming is refused in either case.
			if (whatsNewActivity.appContext.settings.isWifiOnlyDownload())
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
			else
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
						| DownloadManager.Request.NETWORK_WIFI);

			request.setAllowedOverRoaming(false);
			request.setTitle(fileName);
			request.setDescription(url);
			request.setMimeType(mimetype);

			manager.enqueue(request);
			Toast.makeText(whatsNewActivity.appContext, whatsNewActivity.getString(R.string.downloading)+": "+ fileName, Toast.LENGTH_LONG).show();
		}
	}
}
