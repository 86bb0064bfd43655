/*
 * Empty marker interface; activity provider classes implement it without adding required methods.
 */
package com.ti.dvt.control.engine.activities;

public interface IActivityProvider {
}
