package com.ti.dvt.control.engine.plugin;

import com.ti.dvt.control.engine.activities.IActivityProvider;
import com.ti.dvt.control.engine.activities.IActivityProviderList;
import com.ti.dvt.control.engine.core.ControlEngine;
import com.ti.dvt.core.Activator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ant.core.AntCorePlugin;
import org.eclipse.ant.core.Task;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class ControlEnginePlugin extends Plugin implements
		IActivityProviderList {

	private static ControlEnginePlugin plugin = null;
	
	public ControlEnginePlugin() {
		// The constructor records this instance as the shared one, so getDefault returns null
		// until the platform constructs the plugin.
		plugin = this;
		Activator.getDefault(); //init
	}

	public ArrayList<IActivityProvider> getActivityProviders() {

		List<String>taskClasses = ControlEngine.get().m_taskClasses;
		
		// register the class names of all "dvt." ant tasks
		List<Task> tasks = AntCorePlugin.getPlugin().getPreferences().getTasks();
		for(Task task:tasks)
		{
			// Only Ant tasks whose name starts with "dvt." are registered. Each call appends their
			// class names again without checking what the list already holds.
			if(task.getTaskName().startsWith("dvt."))
			{
				taskClasses.add(task.getClassName());
			}
		}
		
		ArrayList<IActivityProvider> activityProviders = new ArrayList<IActivityProvider>();

		// Obtain the extension point and the extensions that have been
		// contributed to it
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ti.dvt.control.engine", "activityProviders");
		IExtension[] extensions = extensionPoint.getExtensions();
		// For each contributed extension
		for (int i = 0; i < extensions.length; i++) {
			IExtension currentExtension = extensions[i];
			IConfigurationElement[] configElements = currentExtension
					.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				IConfigurationElement currentConfigElement = configElements[j];
				try {
					// Obtain an instance of the class defined in the plugin.xml
					// and keep it if it is of the type supported by the
					// extension point.
					Object object = currentConfigElement
							.createExecutableExtension("class");
					// Objects that are not IActivityProviders are dropped, and elements whose
					// class cannot be created are skipped, so one bad contribution does not stop
					// the rest.
					if (object instanceof IActivityProvider) {
						activityProviders.add((IActivityProvider) object);
					}
				} catch (CoreException e) {
					// There was a problem instantiating the class
					getLog().log(e.getStatus());
				}
			}
		}
		// This is a new list on every call and is empty when nothing is contributed.
		return activityProviders;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// This hands the engine this plugin as its provider source once the bundle has started.
		ControlEngine.setActivityProviderList(getDefault());
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);

		// From here on, getDefault returns null.
		plugin = null;
	}

	public static ControlEnginePlugin getDefault() {
		return plugin;
	}
}
