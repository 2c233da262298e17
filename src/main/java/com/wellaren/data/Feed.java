package com.wellaren.data;

/** The feed of a feed module: its items are stored under the module's id. */
public final class Feed {
	/**
	 * Both fields are fixed at construction and returned as given, null included.
	 */
	private final Long feedId;
	private final String url;

	public Feed(Long feedId, String url) {
		this.feedId = feedId;
		this.url = url;
	}

	public Long getFeedId() {
		return feedId;
	}

	public String getUrl() {
		return url;
	}
}
