// Stand-in for the Artext host framework (not available here): references made up for scope look-ups.
package org.melvevan.artext.linking;

import gautosar.ggenericstructure.ginfrastructure.GinfrastructurePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;

public final class SyntheticReference {

	private SyntheticReference() {
	}

	/**
	 * A reference to elements of the type.
	 */
	public static EReference asReference(EClass type) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setEType(type);
		return reference;
	}

	/**
	 * A reference to any AUTOSAR element, named as the feature, in a class named as the feature's
	 * class, so that the scope_Class_feature methods of a declarative scope provider are found.
	 */
	public static EReference asReference(EStructuralFeature feature) {
		if (feature instanceof EReference) {
			return (EReference) feature;
		}
		EReference reference = asReference(GinfrastructurePackage.Literals.GIDENTIFIABLE);
		reference.setName(feature.getName());
		EClass owner = EcoreFactory.eINSTANCE.createEClass();
		owner.setName(feature.getEContainingClass().getName());
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}
}
