/*
 * Runs a feed search in three steps. onPreExecute shows the progress dialog and reads the query.
 * The background step loads the modules and parses the service's JSON reply with Gson.
 * onPostExecute sets the fragment's response, rebuilds its name map from those modules, and fills
 * the adapter.
 */
package com.wellaren.explore;

import com.google.gson.Gson;
import com.wellaren.data.Module;
import com.wellaren.feedly.FeedlySearchResponse;
import com.wellaren.helper.AsyncLoadTask;
import com.wellaren.util.ExceptionLogger;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;

/**
 * Asks the feed search service for the query typed and lists the results; a failed request is
 * logged and leaves the list empty.
 */
final class FeedSearchTask extends AsyncLoadTask {
	private final ExploreFeedFragment fragment;
	private String query;
	private List<Module> modules;

	FeedSearchTask(ExploreFeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		fragment.showProgressDialog();
		// Read before the background step, so that step never touches the text field.
		query = fragment.queryEditText.getText().toString().trim();
	}

	@Override
	protected Object doInBackground() {
		modules = fragment.appContext.dataManager.getModules(false);
		try {
			// The query is URL-encoded, so "tech news" is sent as query=tech+news.
			URL url = new URL(fragment.appContext.settings.getSearchAddress() + "/v3/search/feeds?query=" + URLEncoder.encode(query, "UTF-8"));
			Reader reader = new InputStreamReader(url.openStream(), "UTF-8");
			try {
				return new Gson().fromJson(reader, FeedlySearchResponse.class);
			} finally {
				reader.close();
			}
		} catch (Exception ex) {
			ExceptionLogger.log(ex);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		fragment.dismissProgressDialog();
		// A null result from a failed request still rebuilds the map and leaves the list cleared
		// below.
		fragment.searchResponse = (FeedlySearchResponse) result;
		fragment.modulesByName = new Hashtable<String, Module>();
		for (Module module : modules) {
			fragment.modulesByName.put(module.getName(), module);
		}
		fragment.adapter.clear();
		if (fragment.searchResponse != null && fragment.searchResponse.results != null) {
			fragment.adapter.addAll(fragment.searchResponse.results);
		}
		fragment.listView.setAdapter(fragment.adapter);
	}
}
