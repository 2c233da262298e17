/*
 * Application object holding the app-wide managers as public fields, which
 * AppInitializer.initialize fills in onCreate.
 */
package com.wellaren.context;

import android.app.Application;

import com.wellaren.manager.AppInitializer;
import com.wellaren.manager.DataManager;
import com.wellaren.manager.FileManager;
import com.wellaren.manager.Metadata;
import com.wellaren.manager.ModuleManager;
import com.wellaren.manager.SettingsManager;
import com.wellaren.manager.ThemeManager;
import com.wellaren.manager.Tracker;
import com.wellaren.manager.WidgetManager;

/** The application: holds the managers that AppInitializer fills once. */
public class ApplicationContext extends Application {
	public ThemeManager themeManager;
	public SettingsManager settings;
	public FileManager fileManager;
	public WidgetManager widgetManager;
	public ModuleManager moduleManager;
	public DataManager dataManager;
	public Metadata metadata;
	public Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created, so screens can cast
		// getApplicationContext() to this class and use the managers.
		AppInitializer.initialize(this);
	}
}
