// Stand-in for the Artext host framework (not available here): scope helpers.
package org.melvevan.artext.scoping;

import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;

import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;

public final class Scopes2 {

	private Scopes2() {
	}

	/**
	 * The elements, each by its short name.
	 */
	public static IScope elements(Iterable<? extends GIdentifiable> elements) {
		return Scopes.scopeFor(elements, element -> QualifiedName.create(element.gGetShortName()), IScope.NULLSCOPE);
	}
}
