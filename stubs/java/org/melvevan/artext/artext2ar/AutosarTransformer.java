// Stand-in for the Artext host framework (not available here): transforms one language element into AUTOSAR elements.
package org.melvevan.artext.artext2ar;

public interface AutosarTransformer<S, T> {

	void createTarget(Object container);

	boolean processTarget();
}
