/*
 * Handles a tap in a download row's action dialog. The tapped index picks a command string from
 * the list the dialog was built with, and that command runs on the file at the row's position in
 * the activity's adapter. Share and open hand the file to a system chooser; the other commands
 * change the download set and then reload the list.
 */
package com.wellaren.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.wellaren.helper.MimeTypes;
import com.howoldrobot.R;

import java.io.File;
import java.util.List;

/** Runs the command chosen in a download row's action dialog on the row's file. */
final class DownloadActionHandler implements DialogInterface.OnClickListener {
	private final DownloadActivity activity;
	private final List<String> commands;
	private final int position;

	DownloadActionHandler(DownloadActivity activity, List<String> commands, int position) {
		this.activity = activity;
		this.commands = commands;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String command = commands.get(which);
		File file = activity.adapter.getItem(position);
		String mimeType = MimeTypes.getMimeType(file.getPath());
		String type = mimeType == null ? "*/*" : mimeType;

		if (command.equals("SHARE")) {
			activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType(type)
					.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)), activity.getString(R.string.share)));
		} else if (command.equals("OPEN_AS")) {
			activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type),
					activity.getString(R.string.open_as)));
		} else {
			// A command that is neither share, open nor DELETE removes the file's download from
			// the system download manager, using the id the file manager keeps for the file.
			if (command.equals("DELETE")) {
				file.delete();
			} else {
				((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE))
						.remove(activity.appContext.fileManager.getDownloadId(file));
			}
			// Reloading makes the list match the files on disk after the delete or removal.
			new DownloadLoadTask(activity).execute(new Void[0]);
		}
	}
}
