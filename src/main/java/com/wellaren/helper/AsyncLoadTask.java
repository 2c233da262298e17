package com.wellaren.helper;

import android.os.AsyncTask;

/** A task whose doInBackground() runs on a background thread. */
public abstract class AsyncLoadTask extends AsyncTask<Void, Void, Object> {

	protected abstract Object doInBackground();

	@Override
	protected final Object doInBackground(Void... params) {
		return doInBackground();
	}
}
