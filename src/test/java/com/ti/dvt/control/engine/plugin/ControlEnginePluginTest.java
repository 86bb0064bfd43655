/*
 * Boots an embedded OSGi framework, installs class path entries as bundles and starts them, then
 * reflectively reads the engine singleton through the plugin bundle. The returned text lists the
 * provider list, its providers, the task classes and, after the plugin stops, a static getDefault
 * result.
 */
package com.ti.dvt.control.engine.plugin;

import static org.junit.Assert.assertTrue;

import com.ti.dvt.control.engine.activities.IActivityProvider;

import java.io.File;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

// the host's part and the engine's caller
public class ControlEnginePluginTest {

	public static class Provider implements IActivityProvider {
	}

	public static void main(String[] args) throws Exception {
		System.out.println(start());
	}

	static String start() throws Exception {
		// Storage in target/osgi is wiped on first init, so bundles from an earlier run are not
		// reused.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).findFirst().get().newFramework(Map.of(
				"org.osgi.framework.storage", "target/osgi",
				"org.osgi.framework.storage.clean", "onFirstInit",
				"eclipse.noRegistryCache", "true"));
		framework.start();
		BundleContext context = framework.getBundleContext();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry);
			if (!file.getName().startsWith("org.eclipse.osgi-")) {
				// The reference: prefix installs each entry in place rather than copying it into
				// storage.
				context.installBundle("reference:" + file.toURI());
			}
		}
		Bundle plugin = null;
		for (Bundle bundle : context.getBundles()) {
			try {
				bundle.start();
			} catch (BundleException e) {
				// fragments and plain jars don't start
			}
			if ("com.ti.dvt.control.engine".equals(bundle.getSymbolicName())) {
				plugin = bundle;
			}
		}
		// If no bundle had that symbolic name, plugin is still null and this throws
		// NullPointerException.
		Object engine = plugin.loadClass("com.ti.dvt.control.engine.core.ControlEngine").getMethod("get").invoke(null);
		Object list = engine.getClass().getField("m_activityProviderList").get(engine);
		String out = "provider list: " + list
				+ "\nproviders: " + list.getClass().getMethod("getActivityProviders").invoke(list)
				+ "\ntask classes: " + engine.getClass().getField("m_taskClasses").get(engine);
		plugin.stop();
		// Invoked after stop; the test expects null, so the static instance must be cleared by
		// then.
		out += "\ngetDefault after stop: " + list.getClass().getMethod("getDefault").invoke(null);
		framework.stop();
		return out;
	}

	@Test
	public void startsAndCollectsProviders() throws Exception {
		// The list prints as the bundle name, and the lone provider is the nested Provider in
		// default name@hash form.
		assertTrue(start().matches("provider list: com.ti.dvt.control.engine\nproviders: \\[\\S+\\$Provider@\\w+\\]"
				+ "\ntask classes: \\[com.ti.dvt.Task\\]\ngetDefault after stop: null"));
	}
}
