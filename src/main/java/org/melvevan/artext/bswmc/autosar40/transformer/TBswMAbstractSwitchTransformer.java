package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;

import org.melvevan.artext.bswmc.bswmc.TBswMAtomicAction;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Base for the SchM and RTE switches: an action with a port and a mode reference, linked from the
 * source's linkToPort and linkToMode.
 */
public abstract class TBswMAbstractSwitchTransformer<S extends TBswMAtomicAction> extends AbstractActionTransformer<S> {

	/**
	 * Both are set by configure, which must run before processTarget. Each stays without a value
	 * until its link succeeds.
	 */
	private GReferenceValue port;
	private GReferenceValue mode;

	public TBswMAbstractSwitchTransformer(ArtextLinker linker, S source, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, source, ecuParamBuilder, actionNameProvider);
	}

	/**
	 * Short name of the action container under BswMAvailableActions, e.g. BswMSchMSwitch or
	 * BswMRteSwitch.
	 */
	protected abstract String root();

	protected abstract String modeFeature();

	protected abstract String portFeature();

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, root());
		port = addReference(action, portFeature());
		mode = addReference(action, modeFeature());
	}

	/**
	 * Links the port first, then the mode, whose scope may read the port's interface. Returns false
	 * while either is not resolved.
	 */
	public boolean processTarget() {
		// && short-circuits: if the port fails, the mode is not tried, so one bad port gives one
		// error.
		return link(port, "linkToPort") && link(mode, "linkToMode");
	}

	private boolean link(GReferenceValue reference, String featureName) {
		// getEStructuralFeature returns null for an unknown name, so every source type must have
		// both linkToPort and linkToMode.
		EStructuralFeature feature = source.eClass().getEStructuralFeature(featureName);
		GIdentifiable value = resolve(source, feature);
		if (value == null) {
			// The error quotes the unresolved text, e.g. "Could not resolve Ifs.ModesType.ON", and
			// marks the source feature.
			getDiagnosticChain().addError("Could not resolve " + source.eGet(feature), source, feature.getFeatureID());
			return false;
		}
		reference.gSetValue(value);
		return true;
	}
}
