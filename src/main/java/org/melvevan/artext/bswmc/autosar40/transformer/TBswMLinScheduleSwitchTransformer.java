/*
 * Builds a LIN schedule switch action: BswMAvailableActions, then BswMLinScheduleSwitch, then an
 * empty BswMLinScheduleRef reference. The reference gets no value here; it is queued with the
 * source so the link queue can fill it later.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.bswmc.bswmc.TBswMLinScheduleSwitch;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMLinScheduleSwitchTransformer extends AbstractActionTransformer<TBswMLinScheduleSwitch> {

	/**
	 * The name provider comes before the builder here, unlike in the superclass call, so callers
	 * must follow this order.
	 */
	public TBswMLinScheduleSwitchTransformer(
			ArtextLinker linker, TBswMLinScheduleSwitch object,
			ActionNameProvider actionNameProvider, GEcuParamBuilder ecuParamBuilder) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMLinScheduleSwitch");
		GReferenceValue value = addReference(action, "BswMLinScheduleRef");
		getLinkQueue().addLinkToProcess(source, value);
	}
}
