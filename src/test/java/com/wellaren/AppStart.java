package com.wellaren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaren.activity.MainActivity;
import com.howoldrobot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example, with Robolectric as the host: it creates the application, launches
 * MainActivity and prints what the screen shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView menu = (ListView) activity.findViewById(R.id.left_menu).findViewById(R.id.list);
		for (int i = 0; i < 100 && menu.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Screen: " + activity.getTitle());
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			TextView title = (TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.title);
			System.out.println("Left menu: " + title.getText());
		}
	}
}
