/*
 * Turns a comparison expression (left mode source, operator, right mode literal) into a
 * BswMModeCondition container. configure attaches the condition to its parent's logical
 * expression, creating one when the parent is a rule. It sets the condition type and creates an
 * empty mode reference and a value subcontainer, keeping both in fields. processTarget later
 * resolves the left side to a mode source container and fills those fields, so it must run after
 * configure. The right literal is written as a plain string or as a reference to a resolved mode
 * declaration, depending on the source kind and the provider's allowed values.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;

import java.util.Iterator;
import java.util.Set;

import org.melvevan.artext.bswmc.ModeRequestValueProvider;
import org.melvevan.artext.bswmc.bswmc.BswmcPackage;
import org.melvevan.artext.bswmc.bswmc.TBswMCompExpr;
import org.melvevan.artext.bswmc.bswmc.TBswMGenericRequest;
import org.melvevan.artext.bswmc.bswmc.TBswMModeRequest;
import org.melvevan.artext.bswmc.bswmc.TBswMRule;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.melvevan.artext.transformation.Mappings;

public class TBswMCompExprTransformer extends TBswMExprTransformer<TBswMCompExpr> {

	/**
	 * Set by setModeValue during configure; the create methods below add value subcontainers under
	 * it.
	 */
	private GContainer value;
	/**
	 * Set by setModeSource during configure; processTarget writes the resolved mode source into
	 * it.
	 */
	private GReferenceValue reference;
	private final ModeRequestValueProvider valueProvider;
	
	public TBswMCompExprTransformer(ArtextLinker linker, TBswMCompExpr source, GEcuParamBuilder ecuParamBuilder, ModeRequestValueProvider valueProvider) {
		super(linker, source, ecuParamBuilder);
		this.valueProvider = valueProvider;
	}

	@Override
	protected void configure(GContainer target) {
		// Takes the first container mapped from the parent node, so the parent must be mapped
		// before this runs; an empty mapping makes next() throw NoSuchElementException.
		GContainer container = Mappings.get(source.eContainer()).iterator().next();
		if (source.eContainer() instanceof TBswMRule) {
			// A rule parent gets a new logical expression as a sibling of the rule container,
			// named after the rule container, e.g. "R1" gives "R1Expr". The rule's
			// BswMRuleExpressionRef points to it, and the argument reference below goes into it
			// instead of into the rule.
			GContainer newContainer = addSubContainer((GContainer) container.eContainer(), "BswMLogicalExpression", container.gGetShortName() + "Expr");
			addReference(container, "BswMRuleExpressionRef", newContainer);
			container = newContainer;
		}
		addReference(container, "BswMArgumentRef", target);
		// operator() throws IllegalStateException for any operator other than EQUAL and NOT_EQUAL.
		setEnumValue(target, "BswMConditionType", operator());
		
		setModeSource(target);
		setModeValue(target);
	}

	private void setModeValue(GContainer target) {
		value = addSubContainer(target, "BswMConditionValue");
		
		map(source.getRight(), value);
	}

	/**
	 * Returns false only when the mode source or the mode cannot be resolved. An illegal value
	 * records an error but still returns true, and an incomplete expression is skipped with true.
	 */
	public boolean processTarget() {
		if (source.getLeft() == null || source.getRight() == null) {
			return true;
		}
		
		GContainer modeSource = resolve(source.getLeft(), BswmcPackage.Literals.TBSW_MREF__REF);
		if (modeSource == null) {
			getDiagnosticChain().addError("Could not resolve mode request source", source.getLeft(), BswmcPackage.Literals.TBSW_MREF__REF.getFeatureID());
			return false;
		}
		reference.gSetValue(modeSource);
		
		Set<String> values = valueProvider.valuesFor(modeSource);
		String modeValue = source.getRight().getLiteral();
		// For generic requests the literal is written as a string without checking it against the
		// provider's values.
		if (isGenericRequest(modeSource)) {
			createModeValueString(modeValue);
			return true;
		}
		
		// An empty value set means the literal names a mode declaration, which is resolved and
		// referenced.
		if (values.isEmpty()) {
			return createModeValue(modeValue);
		}
		
		// With allowed values {"RUN","SLEEP"}, "RUN" becomes BswMBswMode/BswMBswRequestedMode =
		// "RUN"; "OFF" records an error listing the set and adds no value subcontainer.
		if (values.contains(modeValue)) {
			createModeValueString(modeValue);
		} else {
			getDiagnosticChain().addError("Illegal mode value, allowed are: " + values, source.getRight(), BswmcPackage.Literals.TBSW_MVALUE__LITERAL.getFeatureID());
		}
		return true;
	}

	private boolean isGenericRequest(GContainer modeSource) {
		// Only the first model element mapped to the container is checked; a container with no
		// such mapping counts as not generic.
		Iterator<TBswMModeRequest> tModeSources = Mappings.get(modeSource, TBswMModeRequest.class).iterator();
		if (!tModeSources.hasNext()) {
			return false;
		}
		return tModeSources.next() instanceof TBswMGenericRequest;
	}

	private void createModeValueString(String literal) {
		GContainer valueContainer = addSubContainer(value, "BswMBswMode");
		setStringValue(valueContainer, "BswMBswRequestedMode", literal);
	}

	private boolean createModeValue(String literal) {
		GIdentifiable mode = resolve(this.source.getRight(), BswmcPackage.Literals.TBSW_MVALUE__LITERAL);
		if (mode == null) {
			getDiagnosticChain().addError("Could not resolve mode", source.getRight(), BswmcPackage.Literals.TBSW_MVALUE__LITERAL.getFeatureID());
			return false;
		}
		GContainer modeDeclaration = addSubContainer(this.value, "BswMModeDeclaration");
		addReference(modeDeclaration, "BswMModeValueRef", mode);
		return true;
	}

	private void setModeSource(GContainer target) {
		reference = addReference(target, "BswMConditionMode");
		
		map(source.getLeft(), reference);
	}

	private String operator() {
		switch (source.getOperator()) {
		case EQUAL: return "BSWM_EQUALS";
		case NOT_EQUAL: return "BSWM_EQUALS_NOT";
		}
		
		throw new IllegalStateException("Unknown operator: " + source.getOperator());
	}

	@Override
	protected String getTargetDefinitionName() {
		return "BswMModeCondition";
	}
}
