/*
 * Base for transformers that turn an atomic action into a BswMAction sub-container under the
 * BswMModeControl container definition. The sub-container's name comes from the injected
 * ActionNameProvider rather than from the source element itself.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import org.melvevan.artext.bswmc.bswmc.TBswMAtomicAction;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public abstract class AbstractActionTransformer<S extends TBswMAtomicAction> extends AbstractEcucContainerTransformer<S> {

	private ActionNameProvider actionNameProvider;

	public AbstractActionTransformer(ArtextLinker linker, S source, GEcuParamBuilder ecuParamBuilder,
			ActionNameProvider actionNameProvider) {
		super(linker, source, ecuParamBuilder);
		this.actionNameProvider = actionNameProvider;
	}

	@Override
	protected String getQualifiedContainerDefinitionName() {
		return "AUTOSAR.EcucDefs.BswM.BswMConfig.BswMModeControl";
	}

	@Override
	protected String getName() {
		// The provider caches names per action, so repeated calls for the same source return the
		// same name.
		return actionNameProvider.computeName(source);
	}

	@Override
	protected String getTargetDefinitionName() {
		return "BswMAction";
	}
}
