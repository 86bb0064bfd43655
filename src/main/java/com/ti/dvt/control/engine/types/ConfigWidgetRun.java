/*
 * Abstract config widget that collects nested IRun objects through addRun and hands that list to
 * the matching IRun.Run helper for each run variant.
 */
package com.ti.dvt.control.engine.types;

import java.util.ArrayList;

//base class for config widgets that run a list of nested runs
abstract public class ConfigWidgetRun extends ConfigWidget implements IRun {

	/**
	 * Starts empty, and addRun appends, so duplicates are kept.
	 */
	private ArrayList<IRun> m_nestedRuns = new ArrayList<IRun>();
	
	public ConfigWidgetRun()
	{
		
	}
	public ConfigWidgetRun(String label) {
		super(label);
	}
	
	public ConfigWidgetRun(String label, String icon) {
		super(label, icon);
	}

	public void addRun(IRun myRun)
	{
		m_nestedRuns.add(myRun);
	}
	
	public void run()
	{
		IRun.Run.run(m_nestedRuns);
	}
	
	public void syncRun()
	{
		IRun.Run.syncRun(m_nestedRuns);
	}
	
	public void syncInThreadRun()
	{
		IRun.Run.syncInThreadRun(m_nestedRuns);
	}
}
