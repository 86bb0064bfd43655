/*
 * Supplies the current activity providers as one ArrayList from a single accessor.
 */
package com.ti.dvt.control.engine.activities;

import java.util.ArrayList;

public interface IActivityProviderList {
	ArrayList<IActivityProvider> getActivityProviders();
}
