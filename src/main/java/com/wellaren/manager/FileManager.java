package com.wellaren.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's download folder and the files in it. */
public final class FileManager {
	private final Context context;

	public FileManager(Context context) {
		this.context = context;
	}

	/**
	 * The Downloads sub-folder of the app's external files directory, built afresh on every call.
	 */
	private File getDownloadFolder() {
		return new File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS);
	}

	public void createDownloadFolder() {
		// Also creates missing parents; a folder that already exists is left as it is.
		getDownloadFolder().mkdirs();
	}

	public String getFileName(String contentDisposition, String url, String mimeType) {
		return URLUtil.guessFileName(url, contentDisposition, mimeType);
	}

	/**
	 * The file need not exist yet. Its URI string is the key that getFiles and getDownloadId look
	 * up among active downloads, so a download is only seen as active when its destination is this
	 * URI.
	 */
	public Uri getFileUri(String fileName) {
		return Uri.fromFile(new File(getDownloadFolder(), fileName));
	}

	/** The files of the download folder, by name, that the filter takes. */
	public List<File> getFiles(DownloadFilter filter) {
		List<File> files = new ArrayList<File>();
		// listFiles returns null when the folder is missing or can't be read; the list is then
		// empty.
		File[] all = getDownloadFolder().listFiles();
		if (all != null) {
			Map<String, Long> active = getActiveDownloads();
			// Files sort by path, so they come out in name order: a.mp4, b.txt, c.jpg.
			Arrays.sort(all);
			for (File file : all) {
				// ALL takes every file. Otherwise a file is taken when "has an active download"
				// equals "filter is IN_PROGRESS", so COMPLETED takes the files with no active
				// download.
				if (filter == DownloadFilter.ALL || (filter == DownloadFilter.IN_PROGRESS) == active.containsKey(Uri.fromFile(file).toString())) {
					files.add(file);
				}
			}
		}
		return files;
	}

	/** The id of the system download still writing the file, or -1. */
	public long getDownloadId(File file) {
		Long id = getActiveDownloads().get(Uri.fromFile(file).toString());
		return id == null ? -1 : id;
	}

	/** The ids of the system downloads still writing a file (pending, running or paused), by the file's URI. */
	private Map<String, Long> getActiveDownloads() {
		Map<String, Long> downloads = new HashMap<String, Long>();
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor c = manager.query(new DownloadManager.Query());
		try {
			while (c.moveToNext()) {
				int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
				// Status values are single bits, so one mask tests all three; successful and
				// failed downloads are left out.
				if ((status & (DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED)) != 0) {
					// Two active downloads to the same local URI: the later row wins.
					downloads.put(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)), c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
				}
			}
		} finally {
			c.close();
		}
		return downloads;
	}
}
