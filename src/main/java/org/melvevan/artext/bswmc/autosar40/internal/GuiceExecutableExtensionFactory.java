/*
 * Lets the platform build extension objects through Guice, using the plugin from
 * Activator.getDefault().
 */
package org.melvevan.artext.bswmc.autosar40.internal;

import org.melvevan.artext.autosar.AbstractGuiceExecutableExtensionFactory;
import org.melvevan.artext.autosar.GuicePlugin;

public class GuiceExecutableExtensionFactory extends AbstractGuiceExecutableExtensionFactory {

	@Override
	protected GuicePlugin getPlugin() {
		return Activator.getDefault();
	}

}
