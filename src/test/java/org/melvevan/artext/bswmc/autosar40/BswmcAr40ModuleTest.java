/*
 * Checks the plug-in's Guice wiring two ways. The first builds an injector directly from
 * BswmcAr40Module and asserts the exact classes bound for the transformer factory, scope provider
 * and qualified name provider. The second follows the path the example takes, starting the
 * activator before the extension factory creates the transformer factory.
 */
package org.melvevan.artext.bswmc.autosar40;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.junit.Test;
import org.melvevan.artext.artext2ar.AutosarTransformerFactory;
import org.melvevan.artext.bswmc.autosar40.internal.Activator;
import org.melvevan.artext.bswmc.autosar40.internal.GuiceExecutableExtensionFactory;
import org.melvevan.artext.bswmc.autosar40.scoping.BswmcAutosar40ScopeProvider;
import org.melvevan.artext.bswmc.autosar40.transformer.BswmcAr40TransformerFactory;
import org.melvevan.artext.bswmc.scoping.BswmcQualifiedNameProvider;
import org.melvevan.artext.scoping.IAutosarScopeProvider;

public class BswmcAr40ModuleTest {

	@Test
	public void bindsTheBswmcImplementations() {
		Injector injector = Guice.createInjector(new BswmcAr40Module());
		// Exact class equality is used, so binding a subclass would fail these checks.
		assertEquals(BswmcAr40TransformerFactory.class, injector.getInstance(AutosarTransformerFactory.class).getClass());
		assertEquals(BswmcAutosar40ScopeProvider.class, injector.getInstance(IAutosarScopeProvider.class).getClass());
		assertEquals(BswmcQualifiedNameProvider.class, injector.getInstance(IQualifiedNameProvider.class).getClass());
	}

	@Test
	public void theExtensionFactoryCreatesInjectedClassesOnceTheActivatorIsStarted() throws Exception {
		// start with a null context creates the injector and sets the static default instance.
		// That instance stays set for any later test in the same JVM, because stop is never
		// called.
		new Activator().start(null);
		GuiceExecutableExtensionFactory extensionFactory = new GuiceExecutableExtensionFactory();
		extensionFactory.setInitializationData(null, "class", BswmcAr40TransformerFactory.class.getName());
		assertNotNull(((BswmcAr40TransformerFactory) extensionFactory.create()).getLinker());
	}
}
