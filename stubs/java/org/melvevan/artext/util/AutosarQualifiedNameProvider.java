// Stand-in for the Artext host framework (not available here): names AUTOSAR elements by their short names and those of their named containers, joined by dots.
package org.melvevan.artext.util;

import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.naming.QualifiedName;

public class AutosarQualifiedNameProvider extends IQualifiedNameProvider.AbstractImpl {

	/**
	 * Null for an element that is not named, or that lies in an unnamed one.
	 */
	public QualifiedName getFullyQualifiedName(EObject element) {
		LinkedList<String> segments = new LinkedList<String>();
		for (EObject current = element; current != null; current = current.eContainer()) {
			if (current instanceof GIdentifiable) {
				String shortName = ((GIdentifiable) current).gGetShortName();
				if (shortName == null) {
					return null;
				}
				segments.addFirst(shortName);
			}
		}
		return segments.isEmpty() ? null : QualifiedName.create(segments);
	}
}
