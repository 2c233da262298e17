package com.wellaren;

import android.widget.ListView;
import android.widget.TextView;

import com.wellaren.activity.MainActivity;
import com.howoldrobot.R;

import org.junit.Test;

/**
 * The start example, with Robolectric as the host: it creates the application, launches
 * MainActivity and prints what the screen shows. Run: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppHarness {

	@Test
	public void start() {
		// launch has already idled, so the menu is filled before it is read.
		MainActivity activity = launch(MainActivity.class, null);
		ListView menu = leftMenu(activity);
		System.out.println("Screen: " + activity.getTitle());
		// getView with no view to reuse inflates every row, so rows that are off screen are read
		// too.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			TextView title = (TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.title);
			System.out.println("Left menu: " + title.getText());
		}
	}
}
