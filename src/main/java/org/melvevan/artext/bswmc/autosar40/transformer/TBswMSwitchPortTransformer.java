/*
 * Turns a switch port into a BswMSwitchPort container under the BswM mode-control definition. The
 * container is named after the port and holds one interface reference, whose target is not set
 * here but queued for linking.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import org.melvevan.artext.bswmc.bswmc.TBswMSwitchPort;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMSwitchPortTransformer extends AbstractEcucContainerTransformer<TBswMSwitchPort> {

	public TBswMSwitchPortTransformer(ArtextLinker linker, TBswMSwitchPort source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected void configure(GContainer container) {
		// The reference is created without a value and registered with the link queue together
		// with the source, so its target is filled in by the queue rather than here.
		GReferenceValue ref = addReference(container, "BswMModeSwitchInterfaceRef");
		getLinkQueue().addLinkToProcess(source, ref);
		getFirstTarget().gSetShortName(source.getName());
	}

	@Override
	protected String getName() {
		return source.getName();
	}

	@Override
	protected String getTargetDefinitionName() {
		return "BswMSwitchPort";
	}

	@Override
	protected String getQualifiedContainerDefinitionName() {
		return "AUTOSAR.EcucDefs.BswM.BswMConfig.BswMModeControl";
	}
}
