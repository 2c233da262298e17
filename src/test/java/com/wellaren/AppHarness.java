/*
 * Base for the Robolectric tests: each test gets the application, AsyncTasks run their background
 * work on the calling thread, and idle() drains the main looper so that posted results and UI work
 * finish before the assertions.
 */
package com.wellaren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.wellaren.activity.MainActivity;
import com.wellaren.context.ApplicationContext;
import com.howoldrobot.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app's tasks in place and hands the tests the application. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
	protected ApplicationContext app;

	@Before
	public void startApp() {
		// Runs each task's background step in place on the calling thread rather than on a pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = (ApplicationContext) RuntimeEnvironment.getApplication();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, post-create, resume and post-resume
		// and makes it visible; idle then runs what those steps posted.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Launches MainActivity and opens the module at that position of the left menu. */
	protected static MainActivity openModule(int position) {
		MainActivity activity = launch(MainActivity.class, null);
		shadowOf(leftMenu(activity)).performItemClick(position);
		idle();
		return activity;
	}

	protected static ListView leftMenu(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.left_menu).findViewById(R.id.list);
	}
}
