/*
 * Builds the BswM ComM mode-limitation action for a BSWMC source. configure nests a
 * BswMComMModeLimitation container inside a BswMAvailableActions container under the given target.
 * It sets the limit flag from the source and queues the empty channel reference for the linker to
 * fill in a later pass.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.bswmc.bswmc.TBswMComMModeLimitation;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMComMModeLimitationTransformer extends AbstractActionTransformer<TBswMComMModeLimitation> {

	public TBswMComMModeLimitationTransformer(ArtextLinker linker, TBswMComMModeLimitation object, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	/**
	 * Each call adds a fresh BswMAvailableActions container to the target, so configure builds one
	 * complete action per call.
	 */
	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMComMModeLimitation");
		// The enabling flag is whether the channel is limited. The channel reference is filled
		// later through the link queue.
		setBooleanValue(action, "BswMComMLimitMode", source.isEnabling());
		GReferenceValue value = addReference(action, "BswMComMLimitChannelRef");
		// In the transformation test this channel resolves to a ComM channel, giving
		// "BswMComMLimitMode=true BswMComMLimitChannelRef->Ecuc.ComM.CanNet".
		getLinkQueue().addLinkToProcess(source, value);
	}
}
