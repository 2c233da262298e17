package com.a.a;

import android.content.DialogInterface;

/** Stand-in: hands a tapped item of the action dialog on to the builder's item callback. */
public final class p implements DialogInterface.OnClickListener {
	private final o builder;

	public p(o builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		builder.e.onClick(dialog, which);
	}
}
