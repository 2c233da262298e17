package com.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in: the action dialog builder as this code names it, on
 * android.app.AlertDialog.
 */
public final class o {
	public final a a;
	public DialogInterface.OnClickListener b, c;
	public DialogInterface.OnClickListener e;

	public o(Context context) {
		a = new a(context);
	}

	public static final class a {
		private final AlertDialog.Builder builder;
		private CharSequence[] items;
		private DialogInterface.OnClickListener itemListener;

		a(Context context) {
			builder = new AlertDialog.Builder(context);
		}

		public void a(String title) {
			builder.setTitle(title);
		}

		public void a(String[] items) {
			this.items = items;
		}

		public void a(q buttonListener) {
			builder.setPositiveButton(android.R.string.ok, buttonListener);
			builder.setNegativeButton(android.R.string.cancel, buttonListener);
		}

		public void a(p itemListener) {
			this.itemListener = itemListener;
		}

		public AlertDialog d() {
			builder.setItems(items, itemListener);
			return builder.create();
		}
	}
}
