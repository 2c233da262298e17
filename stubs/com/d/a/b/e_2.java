package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Map;

/**
 * Stand-in: the display options builder as this code names it; builds
 * Universal Image Loader's options from the fields its callers set.
 */
public final class e_2 {
	/** Drawables shown while loading, for an empty address and on failure. */
	public int a, b, c;
	/** Reset the view before loading, cache in memory, cache on disk. */
	public boolean g, h, i;
	public com.d.a.b.a.e j;
	/** Extra headers for the image request. */
	public Map<String, String> n;
	public com.d.a.b.c.b q;
	private Bitmap.Config config = Bitmap.Config.ARGB_8888;

	public e_2 a(Bitmap.Config config) {
		this.config = config;
		return this;
	}

	public d_2 a() {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(a)
				.showImageForEmptyUri(b).showImageOnFail(c).resetViewBeforeLoading(g).cacheInMemory(h)
				.cacheOnDisk(i).extraForDownloader(n).bitmapConfig(config);
		if (j != null) {
			builder.imageScaleType(j.type);
		}
		if (q != null) {
			builder.displayer(q);
		}
		return new d_2(builder.build());
	}
}
