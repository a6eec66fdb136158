/*
 * Base for transformers mapping a mode request onto a BswMModeRequestPort sub-container under the
 * BswMArbitration definition, named after the source. The final configure step adds the optional
 * initial value and processing mode, then a mode request source whose type and contents subclasses
 * provide.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.TBswMModeRequest;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

public abstract class AbstractTBswMModeRequestTransformer<S extends TBswMModeRequest> extends
		AbstractEcucContainerTransformer<S> {

	public AbstractTBswMModeRequestTransformer(ArtextLinker linker, S source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
	}

	@Override
	protected final void configure(GContainer target) {
		// The initial value is nested two levels: a BswMModeInitValue container holding a
		// sub-container of getInitialValueType(), which receives the mode string.
		if (source.getInitialValue() != null) {
			GContainer initialValue = addSubContainer(target, "BswMModeInitValue");
			initialValue = addSubContainer(initialValue, getInitialValueType());
			setStringValue(initialValue, "BswMBswModeInitValueMode", source.getInitialValue());
		}
		if (source.getProcessing() != null) {
			// Processing is stored with a BSWM_ prefix, so a processing of X becomes the enum
			// literal BSWM_X.
			setEnumValue(target, "BswMRequestProcessing", "BSWM_" + source.getProcessing());
		}
		// The request source is added even when neither optional value is set, and is likewise
		// nested two levels before the subclass fills it.
		GContainer requestSource = addSubContainer(target, "BswMModeRequestSource");
		requestSource = addSubContainer(requestSource, getModeRequestSourceType());
		configureRequestSource(requestSource);
	}

	protected String getInitialValueType() {
		return "BswMBswModeInitValue";
	}

	protected abstract String getModeRequestSourceType();

	protected abstract void configureRequestSource(GContainer requestSource);

	@Override
	protected String getName() {
		return source.getName();
	}

	@Override
	protected String getQualifiedContainerDefinitionName() {
		return "AUTOSAR.EcucDefs.BswM.BswMConfig.BswMArbitration";
	}


	@Override
	protected String getTargetDefinitionName() {
		return "BswMModeRequestPort";
	}
}
