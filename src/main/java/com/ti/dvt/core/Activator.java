/*
 * Creates its single shared instance lazily on the first getDefault call.
 */
package com.ti.dvt.core;

public class Activator {

	private static Activator plugin = null;

	public static Activator getDefault() {
		if (plugin == null) {
			plugin = new Activator();
		}
		return plugin;
	}
}
