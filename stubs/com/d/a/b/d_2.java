package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in: display options under the name this code was built against, holding Universal Image Loader's. */
public final class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
