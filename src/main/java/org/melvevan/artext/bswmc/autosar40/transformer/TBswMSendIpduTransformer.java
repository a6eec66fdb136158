/*
 * Builds a trigger IPdu send action under BswMAvailableActions/BswMTriggerIPduSend. It adds an
 * empty BswMTriggeredIPduRef reference and queues it with the source so the link queue can set its
 * target.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.bswmc.bswmc.TBswMSendIpdu;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMSendIpduTransformer extends AbstractActionTransformer<TBswMSendIpdu> {

	/**
	 * The name provider precedes the builder here but follows it in the superclass call.
	 */
	public TBswMSendIpduTransformer(ArtextLinker linker, TBswMSendIpdu object, ActionNameProvider actionNameProvider, GEcuParamBuilder ecuParamBuilder) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMTriggerIPduSend");
		GReferenceValue value = addReference(action, "BswMTriggeredIPduRef");
		getLinkQueue().addLinkToProcess(source, value);
	}

}
