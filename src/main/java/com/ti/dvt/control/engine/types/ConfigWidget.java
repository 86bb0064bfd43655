/*
 * Abstract base holding a label and icon for config widgets; whichever the constructor omits stays
 * null.
 */
package com.ti.dvt.control.engine.types;

//base class for config widgets
abstract public class ConfigWidget {

	protected String m_label;

	protected String m_icon;

	public ConfigWidget()
	{
	}

	public ConfigWidget(String label) {
		m_label = label;
	}

	public ConfigWidget(String label, String icon) {
		m_label = label;
		m_icon = icon;
	}
}
