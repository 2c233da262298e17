/*
 * Gives the rest of the app its shared managers through the application object; the parsed
 * metadata supplies the theme and the database seed, and the image loader gets a downloader that
 * sends extra headers.
 */
package com.wellaren.manager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.wellaren.context.ApplicationContext;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/** Reads the metadata asset and fills the application's managers, once. */
public final class AppInitializer {
	private AppInitializer() {
	}

	public static synchronized void initialize(ApplicationContext app) {
		// A non-null metadata marks a finished setup, and because the method is synchronized, two
		// callers cannot both parse and build the managers.
		if (app.metadata != null) {
			return;
		}
		try (Reader reader = new InputStreamReader(app.getAssets().open("metadata.json"), "UTF-8")) {
			app.metadata = new Gson().fromJson(reader, Metadata.class);
		} catch (IOException ex) {
			throw new IllegalStateException("metadata.json is missing", ex);
		}
		app.themeManager = new ThemeManager(app, app.metadata.Theme);
		app.settings = new SettingsManager(app);
		app.fileManager = new FileManager(app);
		app.dataManager = new DataManager(app, app.metadata);
		// The widget manager reads and writes the data manager's database, so it is built after
		// it.
		app.widgetManager = new WidgetManager(app.dataManager);
		app.moduleManager = new ModuleManager();
		app.tracker = new Tracker();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app)
				.imageDownloader(new HeaderImageDownloader(app)).build());
	}
}
