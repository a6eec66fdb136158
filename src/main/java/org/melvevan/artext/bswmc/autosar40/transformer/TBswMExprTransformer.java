/*
 * Base for transformers that turn BswM expression nodes into BswMLogicalExpression containers
 * under the BswMArbitration definition. configure attaches each new container to the container
 * mapped from its parent node. getName numbers the expressions inside their enclosing rule.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import com.google.common.collect.Iterators;

import gautosar.gecucdescription.GContainer;

import java.util.Iterator;

import org.melvevan.aal.gautosar.services.util.EObjects;
import org.melvevan.artext.bswmc.bswmc.TBswMExpr;
import org.melvevan.artext.bswmc.bswmc.TBswMRule;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.melvevan.artext.transformation.Mappings;
import org.eclipse.emf.ecore.EObject;

public abstract class TBswMExprTransformer<S extends EObject> extends AbstractEcucContainerTransformer<S> {

	public TBswMExprTransformer(ArtextLinker linker, S source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected void configure(GContainer target) {
		// The parent node must already be mapped; next() throws NoSuchElementException when it is
		// not.
		GContainer container = Mappings.get(source.eContainer()).iterator().next();
		String key;
		// A parent that is itself a logical expression takes the target as an argument; anything
		// else, including a container without a definition, takes it as the rule expression.
		if (container.gGetDefinition() != null && "BswMLogicalExpression".equals(container.gGetDefinition().gGetShortName())) {
			key = "BswMArgumentRef";
		} else {
			key = "BswMRuleExpressionRef";
		}
		addReference(container, key, target);
	}

	@Override
	protected String getName() {
		// The name is the rule name plus the expression's index in the pre-order walk of
		// eAllContents. For rule "R" with expression A containing B, then C, the names are A
		// "R_0", B "R_1" and C "R_2". A source not found in the walk yields null.
		TBswMRule rule = EObjects.ancestor(TBswMRule.class, this.source);
		Iterator<TBswMExpr> exprs = Iterators.filter(rule.eAllContents(), TBswMExpr.class);
		int i = 0;
		while (exprs.hasNext()) {
			if (exprs.next() == source) {
				return rule.getName() + "_" + i;
			}
			
			i = i + 1;
		}
		return null;
	}

	@Override
	protected String getQualifiedContainerDefinitionName() {
		return "AUTOSAR.EcucDefs.BswM.BswMConfig.BswMArbitration";
	}

	@Override
	protected String getTargetDefinitionName() {
		return "BswMLogicalExpression";
	}

}
