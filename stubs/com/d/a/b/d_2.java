package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in: display options as this code names it, holding Universal Image Loader's. */
public final class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
