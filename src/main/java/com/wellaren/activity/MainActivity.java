/*
 * Main screen with a drawer; taps on the left menu and the sync action both end in performAction.
 * That method starts SyncTask or another activity, or swaps the content fragment and closes the
 * drawer. From onCreate to onDestroy the activity listens on the default EventBus, and on each
 * RefreshEvent the left menu fragment loads its modules again.
 */
package com.wellaren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import de.greenrobot.event.EventBus;

import com.wellaren.data.Module;
import com.wellaren.event.RefreshEvent;
import com.wellaren.explore.ExploreTabFragment;
import com.wellaren.explore.FeedItemListFragment;
import com.wellaren.explore.LeftMenuFragment;
import com.wellaren.helper.StringHelper;
import com.howoldrobot.R;

/** The main screen: the left menu of modules and the content of the module opened from it. */
public class MainActivity extends ActionBarActivity {
	private DrawerLayout drawerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Registration pairs with the unregister in onDestroy, so a destroyed activity no longer
		// receives events.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** Stored modules changed: the left menu loads them again. */
	public void onEventMainThread(RefreshEvent event) {
		((LeftMenuFragment) getSupportFragmentManager().findFragmentById(R.id.left_menu)).loadFeeds();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_sync) {
			// Sync needs no module, so null is passed for both the module and the args.
			performAction("Sync", null, null);
		} else if (item.getItemId() == R.id.action_settings) {
			startActivity(new Intent(this, SettingsActivity.class));
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/** The app's one dispatcher: "Sync" downloads every feed; "Open" opens the module, args going to its page. */
	public void performAction(String action, Module module, Bundle args) {
		if (action.equals("Sync")) {
			new SyncTask(this).execute(new Void[0]);
		} else if (module.getType().equals("Downloads")) {
			startActivity(new Intent(this, DownloadActivity.class));
		} else if (module.getType().equals("WebPage")) {
			startActivity(new Intent(this, WhatsNewActivity.class).putExtra(WhatsNewActivity.URL, module.getUrl()));
		} else {
			// Explore gets the tab page; every other type, such as "Feed", gets the list of the
			// current module's stored items.
			Fragment fragment = module.getType().equals("Explore") ? new ExploreTabFragment() : new FeedItemListFragment();
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
			setTitle(StringHelper.resolveString(this, module.getName()));
			drawerLayout.closeDrawers();
		}
	}
}
