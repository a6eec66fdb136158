// Stand-in for the Artext host framework (not available here): base of the declarative scope providers of languages bound to AUTOSAR.
package org.melvevan.artext.scope;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;
import org.melvevan.artext.scoping.IAutosarScopeProvider;
import org.melvevan.artext.transformation.Mappings;

public abstract class AutosarScopeProvider extends AbstractDeclarativeScopeProvider implements IAutosarScopeProvider {

	/**
	 * The global scope, for every element of a type.
	 */
	public IScopeProvider getGlobalScopeDelegate() {
		return getDelegate();
	}

	/**
	 * The first element of the type mapped to the context or to its nearest container that has one;
	 * null if none.
	 */
	public <T> T getAutosarElement(EObject context, Class<T> type) {
		for (EObject current = context; current != null; current = current.eContainer()) {
			Iterator<T> elements = Mappings.get(current, type).iterator();
			if (elements.hasNext()) {
				return elements.next();
			}
		}
		return null;
	}
}
