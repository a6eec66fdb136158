package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMBinaryExpr;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

/**
 * Maps a binary expression to a BswMLogicalExpression whose arguments are its two sides.
 */
public class TBswMBinaryExprTransformer extends TBswMExprTransformer<TBswMBinaryExpr> {

	public TBswMBinaryExprTransformer(ArtextLinker linker, TBswMBinaryExpr source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected void configure(GContainer target) {
		// The base expression setup runs first; only the logical operator is added here.
		super.configure(target);
		// The operator's name is the AUTOSAR enum literal, e.g. BSWM_AND.
		setEnumValue(target, "BswMLogicalOperator", source.getOperator().getName());
	}
}
