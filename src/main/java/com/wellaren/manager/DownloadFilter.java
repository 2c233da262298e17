package com.wellaren.manager;

/** Which downloaded files are listed. */
public enum DownloadFilter {
	/**
	 * Same order as the values 0, 1 and 2 that SettingsManager.getDownloadFilter returns.
	 */
	ALL, COMPLETED, IN_PROGRESS
}
