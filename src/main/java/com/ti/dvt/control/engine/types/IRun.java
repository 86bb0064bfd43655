/*
 * Declares three ways to run work, with helpers applying one of them to each list entry in order.
 */
package com.ti.dvt.control.engine.types;

import java.util.List;

public interface IRun {

	void run();

	void syncRun();

	void syncInThreadRun();

	class Run {

		public static void run(final List<IRun> runs)
		{
			// Returns at once; one new thread calls syncRun on every entry.
			new Thread(() -> syncRun(runs)).start();
		}

		public static void syncRun(List<IRun> runs)
		{
			for (IRun run : runs) {
				run.syncRun();
			}
		}

		public static void syncInThreadRun(List<IRun> runs)
		{
			for (IRun run : runs) {
				run.syncInThreadRun();
			}
		}
	}
}
