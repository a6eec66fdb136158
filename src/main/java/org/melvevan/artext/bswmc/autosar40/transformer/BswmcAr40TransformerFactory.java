/*
 * Maps each BSW mode-manager model element to the transformer that converts it by dispatching on
 * the element's type through the generated switch. The injected name provider, parameter builder
 * and mode request value provider are passed as the same instances to every transformer the switch
 * creates. getTransformerSwitch hands out that switch.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import com.google.inject.Inject;

import org.melvevan.artext.artext2ar.AutosarTransformer;
import org.melvevan.artext.artext2ar.TransformerSwitch;
import org.melvevan.artext.artext2ar4x.BaseAutosar4xTransformerFactory;
import org.melvevan.artext.bswmc.ModeRequestValueProvider;
import org.melvevan.artext.bswmc.bswmc.TBswMActionList;
import org.melvevan.artext.bswmc.bswmc.TBswMActionListRef;
import org.melvevan.artext.bswmc.bswmc.TBswMBinaryExpr;
import org.melvevan.artext.bswmc.bswmc.TBswMComMAllowCom;
import org.melvevan.artext.bswmc.bswmc.TBswMComMModeLimitation;
import org.melvevan.artext.bswmc.bswmc.TBswMComModeSwitch;
import org.melvevan.artext.bswmc.bswmc.TBswMCompExpr;
import org.melvevan.artext.bswmc.bswmc.TBswMDcmComModeRequest;
import org.melvevan.artext.bswmc.bswmc.TBswMDeadlineMonitoring;
import org.melvevan.artext.bswmc.bswmc.TBswMGenericRequest;
import org.melvevan.artext.bswmc.bswmc.TBswMLinScheduleSwitch;
import org.melvevan.artext.bswmc.bswmc.TBswMModeSourceReference;
import org.melvevan.artext.bswmc.bswmc.TBswMNMControl;
import org.melvevan.artext.bswmc.bswmc.TBswMPduGroupSwitch;
import org.melvevan.artext.bswmc.bswmc.TBswMPduRoute;
import org.melvevan.artext.bswmc.bswmc.TBswMRteSwitch;
import org.melvevan.artext.bswmc.bswmc.TBswMRule;
import org.melvevan.artext.bswmc.bswmc.TBswMSchMSwitch;
import org.melvevan.artext.bswmc.bswmc.TBswMSendIpdu;
import org.melvevan.artext.bswmc.bswmc.TBswMSimpleRequest;
import org.melvevan.artext.bswmc.bswmc.TBswMSwitchPort;
import org.melvevan.artext.bswmc.bswmc.TBswMTriggerSlaveRTEStop;
import org.melvevan.artext.bswmc.bswmc.TBswMTriggerStartupPhase2;
import org.melvevan.artext.bswmc.bswmc.TBswMUserCall;
import org.melvevan.artext.bswmc.bswmc.util.BswmcSwitch;
import org.melvevan.artext.ecuc.artextar4x.EcuParamBuilder;
import org.eclipse.emf.ecore.EObject;

public class BswmcAr40TransformerFactory extends BaseAutosar4xTransformerFactory {

	/**
	 * Each case builds a new transformer for the element it is given. The inner class reads the
	 * outer injected fields when a case runs, not when the switch is constructed.
	 */
	private class InternalFactory extends BswmcSwitch<AutosarTransformer<? extends EObject, ? extends EObject>>
			implements TransformerSwitch {

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMUserCall(TBswMUserCall object) {
			// Cases that take the name provider pass it in differing positions: here it comes
			// before the builder. When adding a case, check the target constructor's parameter
			// order.
			return new TBswMUserCallTransformer(getLinker(), object, actionNameProvider, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMActionList(TBswMActionList object) {
			// Action lists also receive the name provider, in provider-then-builder order.
			return new TBswMActionListTransformer(getLinker(), object, actionNameProvider, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMRule(TBswMRule object) {
			// Rules, expressions, mode source references and the request kinds below are built
			// without the name provider.
			return new TBswMRuleTransformer(getLinker(), object, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMBinaryExpr(TBswMBinaryExpr object) {
			return new TBswMBinaryExprTransformer(getLinker(), object, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMCompExpr(TBswMCompExpr object) {
			// Comparison expressions are the only case that also receives the mode request value
			// provider.
			return new TBswMCompExprTransformer(getLinker(), object, ecuParamBuilder, valueProvider);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMModeSourceReference(TBswMModeSourceReference object) {
			return new TBswMModeSourceReferenceTransformer(getLinker(), object, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMGenericRequest(TBswMGenericRequest object) {
			// Generic, Dcm communication-mode and simple requests differ here only in the
			// transformer type; each gets the linker, the element and the builder.
			return new TBswMGenericRequestTransformer(getLinker(), object, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMDcmComModeRequest(TBswMDcmComModeRequest object) {
			return new TBswMDcmComModeRequestTransformer(getLinker(), object, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMSimpleRequest(TBswMSimpleRequest object) {
			return new TBswMSimpleRequestTransformer(getLinker(), object, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMActionListRef(TBswMActionListRef object) {
			// An action list reference maps to its own transformer, separate from the action list,
			// and gets no name provider.
			return new TBswMActionListRefTransformer(getLinker(), object, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMSchMSwitch(TBswMSchMSwitch object) {
			// From here through PduGroupSwitch, the builder comes before the name provider.
			return new TBswMSchMSwitchTransformer(getLinker(), object, ecuParamBuilder, actionNameProvider);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMComMAllowCom(TBswMComMAllowCom object) {
			return new TBswMComMAllowComTransformer(getLinker(), object, ecuParamBuilder, actionNameProvider);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMComMModeLimitation(TBswMComMModeLimitation object) {
			return new TBswMComMModeLimitationTransformer(getLinker(), object, ecuParamBuilder, actionNameProvider);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMComModeSwitch(TBswMComModeSwitch object) {
			return new TBswMComModeSwitchTransformer(getLinker(), object, ecuParamBuilder, actionNameProvider);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMDeadlineMonitoring(TBswMDeadlineMonitoring object) {
			return new TBswMDeadlineMonitoringTransformer(getLinker(), object, ecuParamBuilder, actionNameProvider);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMPduGroupSwitch(TBswMPduGroupSwitch object) {
			return new TBswMPduGroupSwitchTransformer(getLinker(), object, ecuParamBuilder, actionNameProvider);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMPduRoute(TBswMPduRoute object) {
			// From here through TriggerSlaveRTEStop, the order flips to provider before builder.
			return new TBswMPduRouteTransformer(getLinker(), object, actionNameProvider, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMSendIpdu(TBswMSendIpdu object) {
			return new TBswMSendIpduTransformer(getLinker(), object, actionNameProvider, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMTriggerStartupPhase2(TBswMTriggerStartupPhase2 object) {
			return new TBswMTriggerStartupPhase2Transformer(getLinker(), object, actionNameProvider, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMNMControl(TBswMNMControl object) {
			return new TBswMNMControlTransformer(getLinker(), object, actionNameProvider, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMLinScheduleSwitch(TBswMLinScheduleSwitch object) {
			return new TBswMLinScheduleSwitchTransformer(getLinker(), object, actionNameProvider, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMTriggerSlaveRTEStop(TBswMTriggerSlaveRTEStop object) {
			return new TBswMTriggerSlaveRTEStopTransformer(getLinker(), object, actionNameProvider, ecuParamBuilder);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMRteSwitch(TBswMRteSwitch object) {
			// Back to builder-then-provider order.
			return new TBswMRteSwitchTransformer(getLinker(), object, ecuParamBuilder, actionNameProvider);
		}

		@Override
		public AutosarTransformer<? extends EObject, ? extends EObject> caseTBswMSwitchPort(TBswMSwitchPort object) {
			// Switch ports receive only the linker, the element and the builder.
			return new TBswMSwitchPortTransformer(getLinker(), object, ecuParamBuilder);
		}
	}

	/**
	 * Created during field initialization, before injection. This works only because the case
	 * methods read the injected fields when called, so the switch must not be used until injection
	 * has completed.
	 */
	private InternalFactory internalFactory = new InternalFactory();

	/**
	 * A single provider serves every transformer, so its per-action name cache is shared across
	 * them.
	 */
	@Inject
	private ActionNameProvider actionNameProvider;

	@Inject
	private EcuParamBuilder ecuParamBuilder;

	/**
	 * Read only by the comparison expression case.
	 */
	@Inject
	private ModeRequestValueProvider valueProvider;	

	/**
	 * Returns the same switch instance on every call.
	 */
	protected TransformerSwitch getTransformerSwitch() {
		return internalFactory;
	}

}
