/*
 * Checks that ConfigWidgetRun forwards each call style to its added runs in order, with only run
 * moving work to another thread.
 */
package com.ti.dvt.control.engine.types;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class ConfigWidgetRunTest {

	private List<String> m_calls = new Vector<String>();

	/**
	 * Six counts, two runs times three styles; await holds until the background calls land too.
	 */
	private CountDownLatch m_latch = new CountDownLatch(6);

	private Thread m_caller;

	private IRun recorder(String name) {
		return new IRun() {
			public void run() {
			}

			public void syncRun() {
				record(name + " syncRun");
			}

			public void syncInThreadRun() {
				record(name + " syncInThreadRun");
			}
		};
	}

	private void record(String call) {
		// Calls off the test thread get a suffix, marking those made by run's background thread.
		m_calls.add(call + (Thread.currentThread() == m_caller ? "" : " in background"));
		m_latch.countDown();
	}

	@Test(timeout = 10000)
	public void runsNestedRunsInOrder() throws Exception {
		m_caller = Thread.currentThread();
		ConfigWidgetRun widget = new ConfigWidgetRun() {
		};
		widget.addRun(recorder("a"));
		widget.addRun(recorder("b"));
		widget.syncInThreadRun();
		widget.syncRun();
		widget.run();
		m_latch.await();
		assertEquals("[a syncInThreadRun, b syncInThreadRun, a syncRun, b syncRun, "
				+ "a syncRun in background, b syncRun in background]", m_calls.toString());
	}
}
