/*
 * Writes files into the download folder and checks the download list: the empty view, each row's
 * size text and type icon, and the row menu's second item, which cancels a file still downloading
 * and deletes any other.
 */
package com.wellaren.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.net.Uri;
import android.preference.ListPreference;
import android.view.View;
import com.wellaren.AppHarness;
import com.howoldrobot.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import java.io.File;
import java.nio.file.Files;

public class DownloadActivityTest extends AppHarness {

	private File file(String name, int size) throws Exception {
		File file = new File(app.fileManager.getFileUri(name).getPath());
		file.getParentFile().mkdirs();
		// Only the length of this zero-filled array matters, for the size text.
		return Files.write(file.toPath(), new byte[size]).toFile();
	}

	@Test
	public void listsSizesAndTypeIconsOrTheEmptyView() throws Exception {
		assertEquals(View.VISIBLE, launch(DownloadActivity.class, null).emptyView.getVisibility());
		file("a.mp4", 1572864);
		file("b.txt", 1536);
		file("c.jpg", 10);
		DownloadActivity activity = launch(DownloadActivity.class, null);
		// Rows follow file name order; 1572864 is 1.5 times 1048576 and 1536 is 1.5 times 1024,
		// giving the MB and KB texts.
		String[] sizes = { "1.5 MB", "1.5 KB", "10 bytes" };
		int[] icons = { R.drawable.ic_local_movies_grey600_24dp, R.drawable.ic_insert_drive_file_grey600_24dp, R.drawable.ic_photo_grey600_24dp };
		for (int i = 0; i < 3; i++) {
			DownloadRowHolder row = (DownloadRowHolder) activity.adapter.getView(i, null, activity.listView).getTag();
			assertEquals(sizes[i], row.size.getText().toString());
			assertEquals(icons[i], shadowOf(row.icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void rowActionsFollowTheFilterAndTheDownloadState() throws Exception {
		File running = file("a.pdf", 10);
		File done = file("b.pdf", 10);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://localhost/a.pdf")).setDestinationUri(Uri.fromFile(running));
		((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		// A running status makes the destination count as an active download, so a.pdf passes the
		// in-progress filter.
		shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
		ListPreference filter = (ListPreference) launch(SettingsActivity.class, null).findPreference("download_filter");

		// "2" is the in-progress filter, so only a.pdf is listed.
		filter.setValue("2");
		DownloadActivity activity = launch(DownloadActivity.class, null);
		assertEquals(1, activity.adapter.getCount());
		activity.adapter.getView(0, null, activity.listView).findViewById(R.id.context).performClick();
		assertEquals("Cancel download", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1]);

		filter.setValue("0");
		activity = launch(DownloadActivity.class, null);
		// With "0" both files are listed by name, so row 1 is the finished b.pdf, whose menu
		// offers delete; once it is deleted, one row is left.
		activity.adapter.getView(1, null, activity.listView).findViewById(R.id.context).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete", shadowOf(dialog).getItems()[1]);
		shadowOf(dialog).clickOnItem(1);
		idle();
		assertFalse(done.exists());
		assertEquals(1, activity.adapter.getCount());
	}
}
