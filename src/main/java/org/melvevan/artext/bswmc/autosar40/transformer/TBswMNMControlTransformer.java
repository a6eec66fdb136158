/*
 * Builds an NM control action under BswMAvailableActions/BswMNMControl. BswMNMAction is
 * BSWM_NM_ENABLE when the source is enabling and BSWM_NM_DISABLE otherwise. The
 * BswMComMNetworkHandleRef reference is left empty and queued with the source so the link queue
 * can fill it.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.bswmc.bswmc.TBswMNMControl;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMNMControlTransformer extends AbstractActionTransformer<TBswMNMControl> {

	public TBswMNMControlTransformer(ArtextLinker linker, TBswMNMControl object, ActionNameProvider actionNameProvider, GEcuParamBuilder ecuParamBuilder) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMNMControl");
		setEnumValue(action, "BswMNMAction", source.isEnabling()?"BSWM_NM_ENABLE":"BSWM_NM_DISABLE");
		GReferenceValue value = addReference(action, "BswMComMNetworkHandleRef");
		getLinkQueue().addLinkToProcess(source, value);
	}

}
