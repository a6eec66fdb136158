/*
 * Builds the BswM ComM mode-switch action for a BSWMC source. configure nests a BswMComMModeSwitch
 * container inside a BswMAvailableActions container under the given target. It sets the requested
 * mode enum from the enabling flag and queues the empty user reference for a later linking pass.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.bswmc.bswmc.TBswMComModeSwitch;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMComModeSwitchTransformer extends AbstractActionTransformer<TBswMComModeSwitch> {

	public TBswMComModeSwitchTransformer(ArtextLinker linker, TBswMComModeSwitch object, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMComMModeSwitch");
		// The enabling flag requests full or no communication. The user reference is filled later
		// through the link queue.
		setEnumValue(action, "BswMComMRequestedMode", source.isEnabling()?"BSWM_FULL_COM":"BSWM_NO_COM");
		GReferenceValue value = addReference(action, "BswMComMUserRef");
		// The transformation test shows this reference resolves only to ComM users: writing the
		// channel name Ecuc.ComM.CanNet here is reported as "Could not resolve Ecuc.ComM.CanNet".
		getLinkQueue().addLinkToProcess(source, value);
	}
}
