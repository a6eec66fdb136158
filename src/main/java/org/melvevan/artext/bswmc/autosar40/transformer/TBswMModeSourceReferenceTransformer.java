/*
 * Handles a mode request source whose container type is the literal of the source's kind.
 * configureRequestSource maps the source to its target, then creates one empty reference value for
 * each named reference in the target's definition. Each value is queued with the source so the
 * link queue can resolve it.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.gecucparameterdef.GConfigReference;
import gautosar.gecucparameterdef.GParamConfContainerDef;

import org.melvevan.artext.bswmc.bswmc.TBswMModeSourceReference;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.melvevan.artext.transformation.Mappings;

public class TBswMModeSourceReferenceTransformer extends AbstractTBswMModeRequestTransformer<TBswMModeSourceReference> {
	
	public TBswMModeSourceReferenceTransformer(ArtextLinker linker, TBswMModeSourceReference source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected void configureRequestSource(GContainer target) {
		Mappings.map(this.source, target);
		
		// The cast expects a parameter container definition; any other definition type throws
		// ClassCastException.
		GParamConfContainerDef definition = (GParamConfContainerDef) target.gGetDefinition();
		for (GConfigReference gReference : definition.gGetReferences()) {
			// Unnamed reference definitions are skipped. A definition with two named references
			// yields two reference values, both queued with the same source.
			if (gReference.gGetShortName() != null) {
				GReferenceValue reference = addReference(target, gReference.gGetShortName());
				getLinkQueue().addLinkToProcess(source, reference);
			}
		}
	}

	@Override
	protected String getModeRequestSourceType() {
		return source.getKind().getLiteral();
	}
}
