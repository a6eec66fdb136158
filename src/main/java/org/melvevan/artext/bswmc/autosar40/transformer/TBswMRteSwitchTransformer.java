/*
 * Supplies the names an abstract switch transformer uses for an RTE switch action: the root
 * container BswMRteSwitch, the mode parameter BswMSwitchedMode and the port reference
 * BswMRteSwitchPortRef.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import org.melvevan.artext.bswmc.bswmc.TBswMRteSwitch;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMRteSwitchTransformer extends TBswMAbstractSwitchTransformer<TBswMRteSwitch> {

	public TBswMRteSwitchTransformer(ArtextLinker linker, TBswMRteSwitch source, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, source, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected String root() {
		return "BswMRteSwitch";
	}

	@Override
	protected String modeFeature() {
		return "BswMSwitchedMode";
	}

	@Override
	protected String portFeature() {
		return "BswMRteSwitchPortRef";
	}

}
