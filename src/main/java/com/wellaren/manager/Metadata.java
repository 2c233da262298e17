package com.wellaren.manager;

import com.wellaren.data.Module;

import java.util.List;

/** The app's metadata, read from the asset metadata.json: settings, theme and starting modules. */
public final class Metadata {
	public Setting MetadataSetting;
	public Theme Theme;
	public List<Module> Modules;

	public static final class Setting {
		/**
		 * When these are false the explore screen drops its Feed and Forum tabs.
		 */
		public boolean IsAllowExploreFeed;
		public boolean IsAllowExploreForum;
		public String DisqusShortName;
	}

	public static final class Theme {
		/**
		 * ThemeManager compares this to "DARK"; any other value gives the light text colour.
		 */
		public String PrimaryBgColor;
		public String ActionBarBgColor;
		public String LeftMenuBgColor;
	}
}
