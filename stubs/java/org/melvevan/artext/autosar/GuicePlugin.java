// Stand-in for the Artext host framework (not available here): a plug-in that creates its classes through Guice.
package org.melvevan.artext.autosar;

import com.google.inject.Injector;

public interface GuicePlugin {

	Injector getInjector();
}
