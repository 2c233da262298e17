package com.d.a.b;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Stand-in: the image loader as this code names it; hands on to Universal
 * Image Loader, whose downloader here sends the options' extra headers with each request.
 */
public final class f_2 {
	private static final f_2 INSTANCE = new f_2();

	public static f_2 a() {
		return INSTANCE;
	}

	public synchronized void a(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
					.imageDownloader(new HeaderDownloader(context)).build());
		}
	}

	public void a(String uri, ImageView view, d_2 options) {
		ImageLoader.getInstance().displayImage(uri, view, options.options);
	}

	public void a(String uri, ImageView view, d_2 options, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(uri, view, options.options, listener);
	}

	private static final class HeaderDownloader extends BaseImageDownloader {
		HeaderDownloader(Context context) {
			super(context);
		}

		@Override
		protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
			HttpURLConnection connection = super.createConnection(url, extra);
			if (extra instanceof Map) {
				for (Map.Entry<?, ?> header : ((Map<?, ?>) extra).entrySet()) {
					if (header.getValue() != null) {
						connection.setRequestProperty(header.getKey().toString(), header.getValue().toString());
					}
				}
			}
			return connection;
		}
	}
}
