package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.artext2ar.AbstractAutosarTransformer;
import org.melvevan.artext.bswmc.bswmc.BswmcPackage;
import org.melvevan.artext.bswmc.bswmc.TBswMActionListRef;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.melvevan.artext.transformation.Mappings;

/**
 * Maps the true or false action list of a rule to the rule's BswMRuleTrueActionList or
 * BswMRuleFalseActionList reference.
 */
public class TBswMActionListRefTransformer extends AbstractAutosarTransformer<TBswMActionListRef, GReferenceValue> {

	private final GEcuParamBuilder ecuParamBuilder;

	public TBswMActionListRefTransformer(ArtextLinker linker, TBswMActionListRef source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source);
		this.ecuParamBuilder = ecuParamBuilder;
	}

	/**
	 * The reference is added to the rule's container, which is created before it, and filled later
	 * through the link queue with the BswMActionList that linkToActionList names.
	 */
	public void createTarget(Object container) {
		// The rule must already be mapped, or next() throws NoSuchElementException. Only its first
		// target is used.
		GContainer rule = Mappings.get(source.eContainer()).iterator().next();
		// The containing feature decides the kind: trueActions gives the true list, and any other
		// feature gives the false list.
		String key = source.eContainingFeature() == BswmcPackage.Literals.TBSW_MRULE__TRUE_ACTIONS
				? "BswMRuleTrueActionList" : "BswMRuleFalseActionList";
		GReferenceValue reference = ecuParamBuilder.addReference(rule, key);
		addTarget(reference);
		getLinkQueue().addLinkToProcess(source, reference);
	}
}
