package com.wellaren.explore;

/** A row of the source list: a module and whether it is shown in the left menu. */
final class SourceItem {
	String iconPath;
	String type;
	String title;
	/**
	 * This mirrors Module.isShown at load time.
	 */
	boolean checked;
}
