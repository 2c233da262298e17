/*
 * Extends the image loader's connection setup so that a map passed as the download extra becomes
 * request headers.
 */
package com.wellaren.manager;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/** Image downloader that sends the display options' extra headers, such as a cookie, with each request. */
final class HeaderImageDownloader extends BaseImageDownloader {
	HeaderImageDownloader(Context context) {
		super(context);
	}

	@Override
	protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
		HttpURLConnection connection = super.createConnection(url, extra);
		if (extra instanceof Map) {
			for (Map.Entry<?, ?> header : ((Map<?, ?>) extra).entrySet()) {
				// Entries with a null value are skipped, a non-map extra adds nothing, and
				// setRequestProperty replaces any value already set under that name.
				if (header.getValue() != null) {
					connection.setRequestProperty(header.getKey().toString(), header.getValue().toString());
				}
			}
		}
		return connection;
	}
}
