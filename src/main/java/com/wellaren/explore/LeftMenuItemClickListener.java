/*
 * Makes the tapped module the current one, then opens it through MainActivity.performAction with
 * no arguments.
 */
package com.wellaren.explore;

import android.view.View;
import android.widget.AdapterView;

import com.wellaren.data.Module;

/** Opens the tapped module and makes it the current one. */
final class LeftMenuItemClickListener implements AdapterView.OnItemClickListener {
	private final LeftMenuFragment fragment;

	LeftMenuItemClickListener(LeftMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Module module = fragment.adapter.getItem(position);
		// Set before opening, because the feed list page loads its items by
		// moduleManager.getCurrentModule().
		fragment.appContext.moduleManager.currentModule = module;
		fragment.mainActivity.performAction("Open", module, null);
	}
}
