package com.wellaren.manager;

import com.wellaren.data.Module;

/** Knows the module opened last. */
public final class ModuleManager {
	/**
	 * Set from outside; null until something sets it.
	 */
	public Module currentModule;

	public Module getCurrentModule() {
		return currentModule;
	}
}
