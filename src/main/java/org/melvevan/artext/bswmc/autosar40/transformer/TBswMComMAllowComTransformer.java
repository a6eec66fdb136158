/*
 * Builds the BswM ComM allow-com action for a BSWMC source. configure nests a BswMComMAllowCom
 * container inside a BswMAvailableActions container under the given target. It sets the allowed
 * flag from the source and queues the empty channel reference, so a later linking pass can fill
 * it.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.bswmc.bswmc.TBswMComMAllowCom;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMComMAllowComTransformer extends AbstractActionTransformer<TBswMComMAllowCom> {

	public TBswMComMAllowComTransformer(ArtextLinker linker, TBswMComMAllowCom object, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	/**
	 * Each call adds a fresh BswMAvailableActions container to the target, so configure builds one
	 * complete action per call.
	 */
	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMComMAllowCom");
		// The enabling flag is whether communication is allowed. The channel reference is filled
		// later through the link queue.
		setBooleanValue(action, "BswMComAllowed", source.isEnabling());
		GReferenceValue value = addReference(action, "BswMComMAllowChannelRef");
		// In the transformation test this channel resolves to a ComM channel, giving
		// "BswMComAllowed=true BswMComMAllowChannelRef->Ecuc.ComM.CanNet".
		getLinkQueue().addLinkToProcess(source, value);
	}
}
