// Stand-in for the Artext host framework (not available here): gives each language element its transformer, all sharing one linker.
package org.melvevan.artext.artext2ar;

import com.google.inject.Inject;

import org.eclipse.emf.ecore.EObject;
import org.melvevan.artext.linking.ArtextLinker;

public abstract class AutosarTransformerFactory {

	@Inject
	private ArtextLinker linker;

	public ArtextLinker getLinker() {
		return linker;
	}

	/**
	 * Returns null for an element that has no transformer.
	 */
	public AutosarTransformer<? extends EObject, ? extends EObject> createTransformer(EObject source) {
		return getTransformerSwitch().doSwitch(source);
	}

	protected abstract TransformerSwitch getTransformerSwitch();
}
