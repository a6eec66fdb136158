// Stand-in for the Artext host framework (not available here): chooses the transformer of a language element.
package org.melvevan.artext.artext2ar;

import org.eclipse.emf.ecore.EObject;

public interface TransformerSwitch {

	AutosarTransformer<? extends EObject, ? extends EObject> doSwitch(EObject object);
}
