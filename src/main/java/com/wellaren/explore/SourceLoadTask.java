/*
 * Builds the rows of the source list from all stored modules off the main thread, then hands rows
 * and modules to the source fragment on the main thread.
 */
package com.wellaren.explore;

import com.wellaren.data.Module;
import com.wellaren.helper.AsyncLoadTask;
import com.wellaren.helper.StringHelper;

import java.util.ArrayList;
import java.util.List;

/** Loads every module as a source, checked where the left menu shows it, into the source list. */
final class SourceLoadTask extends AsyncLoadTask {
	private final ExploreSourceFragment fragment;
	/**
	 * Kept from doInBackground so that onPostExecute publishes the modules and the rows together,
	 * in the same order, which lets a tapped row's position index its module.
	 */
	private List<Module> modules;

	SourceLoadTask(ExploreSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground() {
		modules = fragment.appContext.dataManager.getModules(false);
		List<SourceItem> items = new ArrayList<SourceItem>();
		for (Module module : modules) {
			SourceItem item = new SourceItem();
			item.title = StringHelper.resolveString(fragment.appContext, module.getName());
			item.type = module.getType();
			item.iconPath = module.getIconPath();
			item.checked = module.isShown();
			items.add(item);
		}
		return items;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onPostExecute(Object items) {
		fragment.modules = modules;
		fragment.sourceAdapter.addAll((List<SourceItem>) items);
		fragment.listView.setAdapter(fragment.sourceAdapter);
		fragment.loaded = true;
	}
}
