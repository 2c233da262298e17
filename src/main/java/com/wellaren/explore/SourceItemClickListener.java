package com.wellaren.explore;

import android.view.View;
import android.widget.AdapterView;

import de.greenrobot.event.EventBus;

import com.wellaren.data.Module;
import com.wellaren.event.RefreshEvent;

/** Shows or hides the tapped module in the left menu; taps wait for the reload that follows. */
final class SourceItemClickListener implements AdapterView.OnItemClickListener {
	private final ExploreSourceFragment fragment;

	SourceItemClickListener(ExploreSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored while a change is pending, or before the first load has set modules.
		if (fragment.pending || fragment.modules == null) {
			return;
		}
		fragment.pending = true;
		// The position indexes modules, which are in the same order as the list's items.
		Module module = fragment.modules.get(position);
		module.setShown(!module.isShown());
		fragment.appContext.dataManager.updateShown(module);
		EventBus.getDefault().post(new RefreshEvent());
	}
}
