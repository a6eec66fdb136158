// Stand-in for the Artext host framework (not available here): the errors of one transformation run.
package org.melvevan.artext.linking;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

public class ArtextDiagnosticChain {

	private final List<Diagnostic> errors = new ArrayList<Diagnostic>();

	/**
	 * The data of the diagnostic is the object and the feature id, which may be null.
	 */
	public void addError(String message, EObject object, Integer featureId) {
		errors.add(new BasicDiagnostic(Diagnostic.ERROR, "artext", 0, message, new Object[] { object, featureId }));
	}

	public List<Diagnostic> getErrors() {
		return errors;
	}
}
