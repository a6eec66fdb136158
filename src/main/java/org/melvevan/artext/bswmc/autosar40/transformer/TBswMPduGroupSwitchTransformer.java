/*
 * Supplies the names a generic switch transformer needs to build a BswMPduGroupSwitch action.
 * These are the enabled and disabled PDU group reference names and the model attributes holding
 * the enables and disables lists. refine adds a reinit flag taken from the source. The names
 * differ from the deadline monitoring transformer, but both return the same two attributes.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;

import org.melvevan.artext.bswmc.bswmc.BswmcPackage;
import org.melvevan.artext.bswmc.bswmc.TBswMPduGroupSwitch;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.eclipse.emf.ecore.EAttribute;

public class TBswMPduGroupSwitchTransformer extends TBswMSwitchTransformer<TBswMPduGroupSwitch> {

	public TBswMPduGroupSwitchTransformer(ArtextLinker linker, TBswMPduGroupSwitch object, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected String enabled() {
		return "BswMEnabledPduGroupRef";
	}

	@Override
	protected String disabled() {
		return "BswMDisabledPduGroupRef";
	}

	@Override
	protected String actionName() {
		return "BswMPduGroupSwitch";
	}

	@Override
	protected EAttribute disabledFeature() {
		return BswmcPackage.Literals.TBSW_MSWITCH__DISABLES;
	}

	@Override
	protected EAttribute enabledFeature() {
		return BswmcPackage.Literals.TBSW_MSWITCH__ENABLES;
	}

	/**
	 * Writes BswMPduGroupSwitchReinit onto the given action container, true exactly when the
	 * source is marked initial.
	 */
	@Override
	protected void refine(GContainer action) {
		setBooleanValue(action, "BswMPduGroupSwitchReinit", source.isInitial());
	}


}
