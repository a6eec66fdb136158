// Stand-in for the Artext host framework (not available here): reference values that are linked once every target exists.
package org.melvevan.artext.linking;

import gautosar.gecucdescription.GReferenceValue;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LinkQueue {

	/** The attributes that name an element's link target, the first present one is read. */
	private static final String[] LINK_FEATURES = { "linkToTarget", "linkToActionList", "source" };

	private final ArtextLinker linker;
	private final Map<GReferenceValue, EObject> links = new LinkedHashMap<GReferenceValue, EObject>();

	LinkQueue(ArtextLinker linker) {
		this.linker = linker;
	}

	public void addLinkToProcess(EObject element, GReferenceValue reference) {
		links.put(reference, element);
	}

	/**
	 * Sets each queued reference to what its element's link attribute names, or reports an error.
	 */
	public void process() {
		for (Map.Entry<GReferenceValue, EObject> link : links.entrySet()) {
			EObject element = link.getValue();
			EStructuralFeature feature = null;
			for (int i = 0; feature == null && i < LINK_FEATURES.length; i++) {
				feature = element.eClass().getEStructuralFeature(LINK_FEATURES[i]);
			}
			String name = (String) element.eGet(feature);
			EObject value = linker.resolve(element, feature, name);
			if (value instanceof GIdentifiable) {
				link.getKey().gSetValue((GIdentifiable) value);
			} else {
				linker.getDiagnosticChain().addError("Could not resolve " + name, element, feature.getFeatureID());
			}
		}
		links.clear();
	}
}
