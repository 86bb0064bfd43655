/*
 * Keeps one engine, built at class initialization, whose public fields hold task class names and
 * the activity provider list.
 */
package com.ti.dvt.control.engine.core;

import com.ti.dvt.control.engine.activities.IActivityProviderList;

import java.util.ArrayList;
import java.util.List;

public class ControlEngine {

	private static ControlEngine engine = new ControlEngine();

	public List<String> m_taskClasses = new ArrayList<String>();

	public IActivityProviderList m_activityProviderList;

	public static ControlEngine get() {
		return engine;
	}

	/**
	 * Replaces the list on the shared instance that every get() caller sees.
	 */
	public static void setActivityProviderList(IActivityProviderList list) {
		engine.m_activityProviderList = list;
	}
}
