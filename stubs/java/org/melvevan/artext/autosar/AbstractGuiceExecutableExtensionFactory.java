// Stand-in for the Artext host framework (not available here): creates the class an extension names through the plug-in's injector.
package org.melvevan.artext.autosar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractGuiceExecutableExtensionFactory implements IExecutableExtensionFactory, IExecutableExtension {

	private String className;

	/**
	 * The data is the name of the class to create.
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		className = (String) data;
	}

	public Object create() throws CoreException {
		try {
			return getPlugin().getInjector().getInstance(Class.forName(className, true, getClass().getClassLoader()));
		} catch (ClassNotFoundException e) {
			throw new CoreException(new Status(IStatus.ERROR, getClass().getName(), e.getMessage(), e));
		}
	}

	protected abstract GuicePlugin getPlugin();
}
