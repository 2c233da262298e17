package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** Stand-in: an image scale type as this code names it, holding Universal Image Loader's. */
public final class e {
	public static final e d = new e(ImageScaleType.IN_SAMPLE_INT);
	public final ImageScaleType type;

	private e(ImageScaleType type) {
		this.type = type;
	}
}
