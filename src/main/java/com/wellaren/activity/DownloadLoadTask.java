/*
 * Loads the downloaded files picked by the user's download filter setting and shows them in the
 * DownloadActivity list. onPreExecute shows the loading view and doInBackground fetches the files.
 * onPostExecute then hides the loading view and either fills a new DownloadListAdapter or shows
 * the empty view.
 */
package com.wellaren.activity;

import android.view.View;

import com.wellaren.helper.AsyncLoadTask;
import com.wellaren.manager.DownloadFilter;
import com.wellaren.util.ExceptionLogger;
import com.howoldrobot.R;

import java.io.File;
import java.util.List;

final class DownloadLoadTask extends AsyncLoadTask {
	final DownloadActivity activity;

	DownloadLoadTask(DownloadActivity activity) {
		this.activity = activity;
	}

	private List<File> loadFiles() {
		try {
			// Filter values 0, 1 and 2 select all, completed and in-progress files. Any other
			// value, or an exception, yields null.
			if (activity.appContext.settings.getDownloadFilter() == 0)
				return activity.appContext.fileManager.getFiles(DownloadFilter.ALL);
			else if (activity.appContext.settings.getDownloadFilter() == 1)
				return activity.appContext.fileManager.getFiles(DownloadFilter.COMPLETED);
			else if (activity.appContext.settings.getDownloadFilter() == 2)
				return activity.appContext.fileManager.getFiles(DownloadFilter.IN_PROGRESS);
		} catch (Exception ex) {
			ExceptionLogger.log(ex);
		}
		return null;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		List<File> files = (List<File>) obj;
		super.onPostExecute(files);
		activity.loadingView.setVisibility(View.GONE);

		// A null result and an empty list both lead to the empty view rather than an empty list.
		if (files != null && files.size() > 0) {
			if (activity.appContext.themeManager.theme.PrimaryBgColor.equals("DARK")) {
				// The row layout id passed here follows the same dark/light theme test that the
				// adapter uses when it inflates rows.
				activity.adapter = new DownloadListAdapter(activity, activity, R.layout.download_row_dark, files);
			} else {
				activity.adapter = new DownloadListAdapter(activity, activity, R.layout.download_row_light, files);
			}
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
		} else {
			activity.listView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final Object doInBackground() {
		return loadFiles();
	}
}
