/*
 * Fills a generic mode request source by writing the source's id as BswMModeRequesterId and its
 * upper limit as BswMRequestedModeMax. The comparison transformer writes conditions on such
 * sources as free strings, without checking them against allowed values.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMGenericRequest;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMGenericRequestTransformer extends AbstractTBswMModeRequestTransformer<TBswMGenericRequest> {
	
	public TBswMGenericRequestTransformer(ArtextLinker linker, TBswMGenericRequest source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected void configureRequestSource(GContainer target) {
		setIntValue(target, "BswMModeRequesterId", source.getId());
		setIntValue(target, "BswMRequestedModeMax", source.getUpperLimit());
	}

	@Override
	protected String getModeRequestSourceType() {
		return "BswMGenericRequest";
	}
}
