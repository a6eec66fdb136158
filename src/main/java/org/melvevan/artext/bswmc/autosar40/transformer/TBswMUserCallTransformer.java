/*
 * Writes a user call as a BswMUserCallout action inside a BswMAvailableActions sub-container of
 * the target.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMUserCall;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMUserCallTransformer extends AbstractActionTransformer<TBswMUserCall> {

	public TBswMUserCallTransformer(ArtextLinker linker, TBswMUserCall object, ActionNameProvider actionNameProvider, GEcuParamBuilder ecuParamBuilder) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, "BswMUserCallout");
		// The source's expression is passed as the BswMUserCalloutFunction string value; this
		// class does not parse or check it.
		setStringValue(action, "BswMUserCalloutFunction", source.getExpr());
	}
}
