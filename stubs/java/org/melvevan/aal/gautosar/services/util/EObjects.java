// Stand-in for the AUTOSAR metamodel library's services (not available here): model helpers.
package org.melvevan.aal.gautosar.services.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.EcoreUtil2;

public final class EObjects {

	private EObjects() {
	}

	/**
	 * The object itself or its nearest container of the type; null if none.
	 */
	public static <T extends EObject> T ancestor(Class<T> type, EObject object) {
		return EcoreUtil2.getContainerOfType(object, type);
	}
}
