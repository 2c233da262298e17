package com.wellaren.helper;

import android.os.AsyncTask;

/**
 * A task that loads on a background thread; subclasses implement doInBackground() and take the
 * result in onPostExecute.
 */
public abstract class AsyncLoadTask extends AsyncTask<Void, Void, Object> {

	protected abstract Object doInBackground();

	@Override
	protected final Object doInBackground(Void... params) {
		return doInBackground();
	}
}
