// Stand-in for the Artext host framework (not available here): the host's run of a transformation into AUTOSAR.
package org.melvevan.artext.artext2ar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.melvevan.artext.linking.ArtextLinker;

public final class AutosarTransformation {

	private AutosarTransformation() {
	}

	/**
	 * Creates the targets of every element of the model, in tree order, inside the target package,
	 * links the queued references, then processes the targets that were created without error until
	 * all are done or a pass finishes none. The errors are those of creating, of linking and of the last pass.
	 */
	public static List<Diagnostic> run(AutosarTransformerFactory factory, Resource model, EObject targetPackage) {
		ArtextLinker linker = factory.getLinker();
		List<Diagnostic> errors = linker.getDiagnosticChain().getErrors();
		List<AutosarTransformer<?, ?>> pending = new ArrayList<AutosarTransformer<?, ?>>();
		for (Iterator<EObject> elements = model.getAllContents(); elements.hasNext();) {
			AutosarTransformer<?, ?> transformer = factory.createTransformer(elements.next());
			if (transformer != null) {
				int errorsBefore = errors.size();
				transformer.createTarget(targetPackage);
				if (errors.size() == errorsBefore) {
					pending.add(transformer);
				}
			}
		}
		linker.getLinkQueue().process();
		int beforePasses = errors.size();
		int before;
		do {
			errors.subList(beforePasses, errors.size()).clear();
			before = pending.size();
			pending.removeIf(AutosarTransformer::processTarget);
		} while (!pending.isEmpty() && pending.size() < before);
		return errors;
	}
}
