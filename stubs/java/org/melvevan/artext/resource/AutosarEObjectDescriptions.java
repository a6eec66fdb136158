// Stand-in for the Artext host framework (not available here): descriptions of AUTOSAR elements; an ECUC container's carries its definition's short name.
package org.melvevan.artext.resource;

import gautosar.gecucdescription.GContainer;

import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.resource.EObjectDescription;
import org.eclipse.xtext.resource.IEObjectDescription;

public final class AutosarEObjectDescriptions {

	private static final String DEFINITION = "definition";

	private AutosarEObjectDescriptions() {
	}

	public static IEObjectDescription create(QualifiedName name, EObject element) {
		Map<String, String> userData = Collections.emptyMap();
		if (element instanceof GContainer && ((GContainer) element).gGetDefinition() != null) {
			userData = Collections.singletonMap(DEFINITION, ((GContainer) element).gGetDefinition().gGetShortName());
		}
		return EObjectDescription.create(name, element, userData);
	}

	/**
	 * Null where the description is not of a container with a definition.
	 */
	public static String getGContainerDefinitionName(IEObjectDescription description) {
		return description.getUserData(DEFINITION);
	}
}
