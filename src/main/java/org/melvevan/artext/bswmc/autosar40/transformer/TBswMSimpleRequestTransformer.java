/*
 * Fits a simple mode request into the shared mode-request transformation: the literal of the
 * request's kind becomes its source type, and no request-source settings are added to the
 * container.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMSimpleRequest;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public class TBswMSimpleRequestTransformer extends AbstractTBswMModeRequestTransformer<TBswMSimpleRequest> {

	public TBswMSimpleRequestTransformer(ArtextLinker linker, TBswMSimpleRequest source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected String getModeRequestSourceType() {
		// The enum's literal is returned, not its constant name.
		return source.getKind().getLiteral();
	}

	@Override
	protected void configureRequestSource(GContainer container) {
		// Nothing to do
	}
}
