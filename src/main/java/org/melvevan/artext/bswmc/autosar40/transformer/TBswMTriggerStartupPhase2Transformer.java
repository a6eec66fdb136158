/*
 * Writes a startup phase 2 trigger as a BswMTriggerStartUpPhase2 action inside a
 * BswMAvailableActions sub-container of the target, with the source's core id as its single
 * integer parameter.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMTriggerStartupPhase2;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMTriggerStartupPhase2Transformer extends AbstractActionTransformer<TBswMTriggerStartupPhase2> {

	public TBswMTriggerStartupPhase2Transformer(ArtextLinker linker, TBswMTriggerStartupPhase2 object, ActionNameProvider actionNameProvider, GEcuParamBuilder ecuParamBuilder) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		// The definition name spells StartUp with a capital U, unlike the source type's name.
		GContainer action = addSubContainer(availableActions, "BswMTriggerStartUpPhase2");
		setIntValue(action, "BswMCoreId", source.getCoreId());
	}
}
