/*
 * Builds a PDU router control action under BswMAvailableActions/BswMPduRouterControl.
 * BswMPduRouterAction is BSWM_PDUR_ENABLE for an enabling source and BSWM_PDUR_DISABLE otherwise.
 * The BswMPduRoutingPathGroupRef reference is left empty and queued with the source so the link
 * queue can resolve it.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.bswmc.bswmc.TBswMPduRoute;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMPduRouteTransformer extends AbstractActionTransformer<TBswMPduRoute>{

	public TBswMPduRouteTransformer(ArtextLinker linker, 
			TBswMPduRoute object, ActionNameProvider actionNameProvider, 
			GEcuParamBuilder ecuParamBuilder) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMPduRouterControl");
		setEnumValue(action, "BswMPduRouterAction", source.isEnabling()?"BSWM_PDUR_ENABLE":"BSWM_PDUR_DISABLE");
		GReferenceValue value = addReference(action, "BswMPduRoutingPathGroupRef");
		getLinkQueue().addLinkToProcess(source, value);
	}

}
