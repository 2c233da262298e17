package com.wellaren.helper;

import java.net.URLConnection;

/** MIME types of files, by their extension. */
public final class MimeTypes {
	private MimeTypes() {
	}

	public static String getMimeType(String path) {
		// This gives null when the extension is not known.
		return URLConnection.guessContentTypeFromName(path);
	}
}
