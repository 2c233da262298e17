/*
 * One stored feed item: its id, title and link are fixed, while the star and read flags can change
 * in place.
 */
package com.wellaren.data;

/** A stored item of a feed. */
public final class FeedItem {
	private final Long feedItemId;
	private final String title;
	private final String link;
	/**
	 * FeedItemAdapter reads both flags on every getView, so a change made here shows the next time
	 * the row is drawn.
	 */
	private boolean isStar;
	private boolean isRead;

	public FeedItem(Long feedItemId, String title, String link, boolean isStar, boolean isRead) {
		this.feedItemId = feedItemId;
		this.title = title;
		this.link = link;
		this.isStar = isStar;
		this.isRead = isRead;
	}

	public Long getFeedItemId() {
		return feedItemId;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public boolean getIsStar() {
		return isStar;
	}

	public void setIsStar(boolean isStar) {
		this.isStar = isStar;
	}

	public boolean getIsRead() {
		return isRead;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}
}
