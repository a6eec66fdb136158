/*
 * Supplies the names an abstract switch transformer uses for a scheduler switch action: the root
 * container BswMSchMSwitch, the mode parameter BswMSchMSwitchedMode and the port reference
 * BswMSchMSwitchPortRef.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import org.melvevan.artext.bswmc.bswmc.TBswMSchMSwitch;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMSchMSwitchTransformer extends TBswMAbstractSwitchTransformer<TBswMSchMSwitch> {

	public TBswMSchMSwitchTransformer(ArtextLinker linker, TBswMSchMSwitch source, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, source, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected String root() {
		return "BswMSchMSwitch";
	}

	@Override
	protected String modeFeature() {
		return "BswMSchMSwitchedMode";
	}

	@Override
	protected String portFeature() {
		return "BswMSchMSwitchPortRef";
	}

}
