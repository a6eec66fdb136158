/*
 * Writes a slave RTE stop trigger as a BswMTriggerSlaveRTEStop action inside a
 * BswMAvailableActions sub-container of the target, with the source's id as its core id.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMTriggerSlaveRTEStop;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMTriggerSlaveRTEStopTransformer extends AbstractActionTransformer<TBswMTriggerSlaveRTEStop> {

	public TBswMTriggerSlaveRTEStopTransformer(ArtextLinker linker, TBswMTriggerSlaveRTEStop object, ActionNameProvider actionNameProvider, GEcuParamBuilder ecuParamBuilder) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMTriggerSlaveRTEStop");
		// The source's id feature supplies the BswMCoreId integer parameter, the only value this
		// action gets.
		setIntValue(action, "BswMCoreId", source.getId());
	}
}
