// Stand-in for the Artext host framework (not available here): resolves names through the scope provider; owns one run's link queue and diagnostics.
package org.melvevan.artext.linking;

import com.google.inject.Inject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.naming.IQualifiedNameConverter;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.scoping.IScopeProvider;

public class ArtextLinker {

	@Inject
	private IScopeProvider scopeProvider;

	@Inject
	private IQualifiedNameConverter nameConverter;

	private final LinkQueue linkQueue = new LinkQueue(this);
	private final ArtextDiagnosticChain diagnosticChain = new ArtextDiagnosticChain();

	/**
	 * The element that the name denotes in the scope of the context's feature; null if none.
	 */
	public EObject resolve(EObject context, EStructuralFeature feature, String name) {
		if (name == null || name.isEmpty()) {
			return null;
		}
		IEObjectDescription description = scopeProvider.getScope(context, SyntheticReference.asReference(feature))
				.getSingleElement(nameConverter.toQualifiedName(name));
		return description == null ? null : EcoreUtil.resolve(description.getEObjectOrProxy(), context);
	}

	public LinkQueue getLinkQueue() {
		return linkQueue;
	}

	public ArtextDiagnosticChain getDiagnosticChain() {
		return diagnosticChain;
	}
}
