/*
 * Screen of downloaded files. onCreate only looks up the views, and every onResume starts
 * DownloadLoadTask to load the list; DownloadActionHandler starts that task again after changing a
 * file. The fields are package-private so those classes can reach them.
 */
package com.wellaren.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaren.context.ApplicationContext;
import com.howoldrobot.R;

/** Lists the downloaded files for the filter setting; the list loads again each time it is shown. */
public class DownloadActivity extends ActionBarActivity {
	ApplicationContext appContext;
	View loadingView;
	ListView listView;
	TextView emptyView;
	DownloadListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explore_source);
		appContext = (ApplicationContext) getApplicationContext();
		loadingView = findViewById(R.id.progress);
		listView = (ListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.empty);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new DownloadLoadTask(this).execute(new Void[0]);
	}

	/**
	 * True while the file manager holds a download id for the row's file; it gives -1 for a file
	 * with no download.
	 */
	boolean isDownloading(int position) {
		return appContext.fileManager.getDownloadId(adapter.getItem(position)) != -1;
	}
}
