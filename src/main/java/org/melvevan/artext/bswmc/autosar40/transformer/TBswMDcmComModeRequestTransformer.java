/*
 * Fills the request source of a DCM communication mode request by writing the source's network
 * string as BswMDcmComMNetwork.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMDcmComModeRequest;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMDcmComModeRequestTransformer extends AbstractTBswMModeRequestTransformer<TBswMDcmComModeRequest> {
	
	public TBswMDcmComModeRequestTransformer(ArtextLinker linker, TBswMDcmComModeRequest source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected void configureRequestSource(GContainer requestSource) {
		setStringValue(requestSource, "BswMDcmComMNetwork", source.getNetwork());
	}

	/**
	 * Names the request source container type that the base class creates for this request.
	 */
	@Override
	protected String getModeRequestSourceType() {
		return "BswMDcmComModeRequest";
	}
}
