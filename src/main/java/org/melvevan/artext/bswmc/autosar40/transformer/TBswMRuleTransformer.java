/*
 * Turns a rule into a BswMRule container under BswMArbitration, named by the rule's own name.
 * BswMRuleInitState is set to the name of the rule's initial state. Expression transformers build
 * their container names from this same rule name, e.g. "R_0".
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMRule;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMRuleTransformer extends AbstractEcucContainerTransformer<TBswMRule> {

	public TBswMRuleTransformer(ArtextLinker linker, TBswMRule source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected void configure(GContainer target) {
		// The enum value is the state's name as it stands, so that name must be a literal accepted
		// by BswMRuleInitState.
		setEnumValue(target, "BswMRuleInitState", source.getInitially().getName());
	}

	@Override
	protected String getName() {
		return source.getName();
	}

	@Override
	protected String getQualifiedContainerDefinitionName() {
		return "AUTOSAR.EcucDefs.BswM.BswMConfig.BswMArbitration";
	}

	@Override
	protected String getTargetDefinitionName() {
		return "BswMRule";
	}
}
