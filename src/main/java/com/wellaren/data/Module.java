package com.wellaren.data;

/** A module of the left menu: "Explore", "Downloads", a "WebPage" at its url, or else the feed at its url. */
public final class Module {
	/**
	 * Only the id and the shown flag have setters. The other fields keep their constructor values.
	 */
	private Long moduleId;
	private String name;
	private String type;
	private String iconPath;
	private String layout;
	private String url;
	private boolean shown;

	public Module(Long moduleId, String name, String type, String iconPath, String layout, String url, boolean shown) {
		this.moduleId = moduleId;
		this.name = name;
		this.type = type;
		this.iconPath = iconPath;
		this.layout = layout;
		this.url = url;
		this.shown = shown;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public String getName() {
		return name;
	}

	/**
	 * Callers compare type with equals, so a module opened from the menu needs a non-null type.
	 */
	public String getType() {
		return type;
	}

	public String getIconPath() {
		return iconPath;
	}

	public String getLayout() {
		return layout;
	}

	public String getUrl() {
		return url;
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}
}
