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
	 * all are done or a pass finishes none. Of a transformer that is not done, the errors of its last
	 * pass are kept.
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
		List<Diagnostic> unfinished = new ArrayList<Diagnostic>();
		int before;
		do {
			before = pending.size();
			unfinished.clear();
			for (Iterator<AutosarTransformer<?, ?>> transformers = pending.iterator(); transformers.hasNext();) {
				int errorsBefore = errors.size();
				if (transformers.next().processTarget()) {
					transformers.remove();
				} else {
					List<Diagnostic> own = errors.subList(errorsBefore, errors.size());
					unfinished.addAll(own);
					own.clear();
				}
			}
		} while (!pending.isEmpty() && pending.size() < before);
		errors.addAll(unfinished);
		return errors;
	}
}
