// Stand-in for the Artext host framework (not available here): base of the transformers, with the linker's services.
package org.melvevan.artext.artext2ar;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.melvevan.artext.linking.ArtextDiagnosticChain;
import org.melvevan.artext.linking.ArtextLinker;
import org.melvevan.artext.linking.LinkQueue;
import org.melvevan.artext.transformation.Mappings;

public abstract class AbstractAutosarTransformer<S extends EObject, T extends EObject> implements AutosarTransformer<S, T> {

	protected final S source;
	private final ArtextLinker linker;
	private final List<T> targets = new ArrayList<T>();

	public AbstractAutosarTransformer(ArtextLinker linker, S source) {
		this.linker = linker;
		this.source = source;
	}

	public boolean processTarget() {
		return true;
	}

	/**
	 * Also maps the source to the target.
	 */
	protected void addTarget(T target) {
		targets.add(target);
		map(source, target);
	}

	protected T getFirstTarget() {
		return targets.get(0);
	}

	protected void map(Object a, Object b) {
		Mappings.map(a, b);
	}

	/**
	 * The element the name denotes for the feature, seen from the source; null if none.
	 */
	protected EObject resolve(EStructuralFeature feature, String name) {
		return linker.resolve(source, feature, name);
	}

	/**
	 * The element named by the object's own value of the feature; null if none.
	 */
	@SuppressWarnings("unchecked")
	protected <X> X resolve(EObject object, EStructuralFeature feature) {
		return (X) linker.resolve(object, feature, (String) object.eGet(feature));
	}

	protected LinkQueue getLinkQueue() {
		return linker.getLinkQueue();
	}

	protected ArtextDiagnosticChain getDiagnosticChain() {
		return linker.getDiagnosticChain();
	}

	protected ArtextLinker getLinker() {
		return linker;
	}
}
