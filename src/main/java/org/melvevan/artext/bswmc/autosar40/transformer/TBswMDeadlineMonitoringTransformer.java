/*
 * Supplies the names a generic switch transformer needs to build a deadline monitoring control
 * action. These are the action container BswMDeadlineMonitoringControl, the enabled and disabled
 * PDU group reference names, and the model attributes holding the enables and disables lists. The
 * two attributes are the same ones the PDU group switch transformer returns; only the container
 * and reference names differ.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import org.melvevan.artext.bswmc.bswmc.BswmcPackage;
import org.melvevan.artext.bswmc.bswmc.TBswMDeadlineMonitoring;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.eclipse.emf.ecore.EAttribute;

public class TBswMDeadlineMonitoringTransformer extends TBswMSwitchTransformer<TBswMDeadlineMonitoring> {

	public TBswMDeadlineMonitoringTransformer(ArtextLinker linker, TBswMDeadlineMonitoring object, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, object, ecuParamBuilder, actionNameProvider);
	}

	@Override
	protected String enabled() {
		return "BswMEnabledDMPduGroupRef";
	}

	@Override
	protected String disabled() {
		return "BswMDisabledDMPduGroupRef";
	}

	@Override
	protected String actionName() {
		return "BswMDeadlineMonitoringControl";
	}

	@Override
	protected EAttribute disabledFeature() {
		return BswmcPackage.Literals.TBSW_MSWITCH__DISABLES;
	}

	@Override
	protected EAttribute enabledFeature() {
		return BswmcPackage.Literals.TBSW_MSWITCH__ENABLES;
	}

}
