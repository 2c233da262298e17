package com.wellaren.feedly;

import java.util.List;

/** The answer of the feed search service. */
public final class FeedlySearchResponse {
	/**
	 * Gson fills fields by name. This is null when the JSON has no "results", a case
	 * FeedSearchTask checks.
	 */
	public List<Result> results;

	public static final class Result {
		/** "feed/" followed by the feed's address. */
		public String feedId;
		public String title;
		public String website;
		public String iconUrl;
	}
}
