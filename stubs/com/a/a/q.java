package com.a.a;

import android.content.DialogInterface;

/** Stand-in: hands a button of the action dialog on to the builder's positive or negative callback. */
public final class q implements DialogInterface.OnClickListener {
	private final o builder;

	public q(o builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DialogInterface.OnClickListener listener = which == DialogInterface.BUTTON_POSITIVE ? builder.b : builder.c;
		if (listener != null) {
			listener.onClick(dialog, which);
		}
	}
}
