/*
 * Opens a "choose an action" dialog for one download row. It offers Share, then Cancel download or
 * Delete depending on whether that position is still downloading, then Open as.
 */
package com.wellaren.activity;

import android.view.View;

import com.howoldrobot.R;

import java.util.ArrayList;
import java.util.List;

final class DownloadRowClickListener implements View.OnClickListener {
	final int position;
	final DownloadListAdapter adapter;

	DownloadRowClickListener(DownloadListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		List<String> buttonLabels = new ArrayList<String>();
		// Labels and commands are filled in the same order, so the label at each index matches the
		// command at that index passed to DownloadActionHandler.
		List<String> commands = new ArrayList<String>();

		buttonLabels.add(adapter.activity.getResources().getString(R.string.share));
		commands.add("SHARE");

		if (adapter.activity.isDownloading(position))
		{
			buttonLabels.add(adapter.activity.getResources().getString(R.string.cancel_download));
			commands.add("CANCEL_DOWNLOAD");     		
		}
		else
		{
			buttonLabels.add(adapter.activity.getResources().getString(R.string.delete));
			commands.add("DELETE"); 			
		}

		buttonLabels.add(adapter.activity.getResources().getString(R.string.open_as));
		commands.add("OPEN_AS");

		String[] items = new String[buttonLabels.size()];
		buttonLabels.toArray(items);

		com.a.a.o builder = new com.a.a.o(adapter.activity);
		String title = adapter.activity.getString(R.string.choose_an_action);
		builder.a.a(title);

		// The handler gets the row position captured when this listener was created, not anything
		// read from the clicked view.
		DownloadActionHandler itemListener = new DownloadActionHandler(adapter.activity, commands, position);
		builder.a.a(items);
		builder.e = itemListener;

		// attach the button and list callbacks before building the dialog
		if (builder.c != null || builder.b != null) {
			builder.a.a(new com.a.a.q(builder));
		}
		if (builder.e != null) {
			builder.a.a(new com.a.a.p(builder));
		}

		builder.a.d().show();
	}
}
