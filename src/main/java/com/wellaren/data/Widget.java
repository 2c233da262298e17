package com.wellaren.data;

/** A home-screen widget: the module it shows and the position of the item shown. */
public final class Widget {
	/**
	 * Boxed Long fields start as null, not 0, until their setters run.
	 */
	private Long widgetId;
	private Long moduleId;
	private Long position;

	public Long getWidgetId() {
		return widgetId;
	}

	public void setWidgetId(Long widgetId) {
		this.widgetId = widgetId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}
}
