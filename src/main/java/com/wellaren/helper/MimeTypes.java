package com.wellaren.helper;

import java.net.URLConnection;

/**
 * MIME types of files, by their extension.
 */
public final class MimeTypes {
	private MimeTypes() {
	}

	/** The MIME type of the path's extension, or null when it is not known. */
	public static String getMimeType(String path) {
		return URLConnection.guessContentTypeFromName(path);
	}
}
