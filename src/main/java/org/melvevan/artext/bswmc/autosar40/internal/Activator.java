package org.melvevan.artext.bswmc.autosar40.internal;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.melvevan.artext.autosar.GuicePlugin;
import org.melvevan.artext.bswmc.autosar40.BswmcAr40Module;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Starts this plugin: its injector is made from {@link BswmcAr40Module}.
 */
public class Activator implements BundleActivator, GuicePlugin {

	/**
	 * Static, so a later start replaces the earlier plugin. It is set only after the injector
	 * exists and cleared before the injector is dropped, so getDefault() gives null or a plugin
	 * with an injector.
	 */
	private static Activator plugin;

	private Injector injector;

	public void start(BundleContext context) throws Exception {
		injector = Guice.createInjector(new BswmcAr40Module());
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		injector = null;
	}

	/**
	 * The started plugin, or null while it is not started.
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public Injector getInjector() {
		return injector;
	}
}
