/*
 * Runs the full BSWMC-to-AUTOSAR transformation on the example models and checks the BswM
 * configuration as flattened strings. Each test calls run, which reloads both XMI files and finds
 * the Cfg package. run then lets the test edit the loaded models, transforms them and collects the
 * error messages; the no-argument form also asserts there are none. flat renders a container,
 * looked up by its name below Cfg.BswM.BswMConfig, as one string, so a single comparison covers a
 * whole subtree.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.inject.Guice;
import com.google.inject.Injector;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GParameterValue;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.gecucparameterdef.GContainerDef;
import gautosar.ggenericstructure.ginfrastructure.GARPackage;

import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.junit.Test;
import org.melvevan.artext.artext2ar.AutosarTransformation;
import org.melvevan.artext.artext2ar.AutosarTransformerFactory;
import org.melvevan.artext.bswmc.autosar40.BswmcAr40Module;
import org.melvevan.artext.bswmc.bswmc.TBswMComModeSwitch;
import org.melvevan.artext.bswmc.bswmc.TBswMCompExpr;
import org.melvevan.artext.bswmc.bswmc.TBswMModeSourceReference;
import org.melvevan.artext.bswmc.bswmc.TBswMPduGroupSwitch;
import org.melvevan.artext.bswmc.bswmc.TBswMSchMSwitch;
import org.melvevan.artext.bswmc.example.BswmcExample;

/**
 * Transforms the example's models as the host does, with the factory of the module's injector.
 */
public class BswmcAr40TransformationTest {

	/**
	 * Prefix of every BswM container name; flat adds it for lookups and strips it from references,
	 * so "Cfg.BswM.BswMConfig.BswMModeControl.Port1" reads as "BswMModeControl.Port1".
	 */
	private static final String BSWM = "Cfg.BswM.BswMConfig.";
	/**
	 * Shared by all tests; unlike the example, no activator is started, and the factory comes
	 * straight from this injector.
	 */
	private static final Injector INJECTOR = Guice.createInjector(new BswmcAr40Module());

	private final IQualifiedNameProvider names = INJECTOR.getInstance(IQualifiedNameProvider.class);
	private ResourceSet resourceSet;
	private GARPackage target;
	/**
	 * JUnit 4 makes a new instance for each test method, so every test starts with an empty error
	 * list.
	 */
	private List<String> errors = Lists.newArrayList();

	private void run(Consumer<ResourceSet> change) {
		// Relative paths, so the tests must run with the project root as the working directory.
		resourceSet = BswmcExample.load("example/autosar.xmi", "example/bswm.xmi");
		target = BswmcExample.targetPackage(resourceSet);
		// Edits run after loading and before transforming; since each run reloads from file, a
		// change affects only this test's transformation.
		change.accept(resourceSet);
		for (Diagnostic error : AutosarTransformation.run(INJECTOR.getInstance(AutosarTransformerFactory.class),
				bswmc(), target)) {
			errors.add(error.getMessage());
		}
	}

	private void run() {
		run(unchanged -> {
		});
		// List equality compares elements, so an empty ArrayList equals List.of() and any error
		// fails with its message shown.
		assertEquals(List.of(), errors);
	}

	private Resource bswmc() {
		return resourceSet.getResources().get(1);
	}

	private <T> List<T> elements(Class<T> type) {
		// Results are in document order, so get(0) and get(1) pick elements by their position in
		// the BSWMC file.
		return Lists.newArrayList(Iterators.filter(bswmc().getAllContents(), type));
	}

	/**
	 * The container of the BswMConfig path: its definition, parameters, references (by name below
	 * BswMConfig) and sub-containers, in order.
	 */
	private String flat(String path) {
		// The first container under the target whose fully qualified name matches is used.
		for (GContainer container : Lists.newArrayList(Iterators.filter(target.eAllContents(), GContainer.class))) {
			if ((BSWM + path).equals(names.getFullyQualifiedName(container).toString())) {
				return flat(container);
			}
		}
		// Null means no container has that name; the missing-definition test relies on this.
		return null;
	}

	private String flat(GContainer container) {
		StringBuilder flat = new StringBuilder(container.gGetDefinition().gGetShortName());
		for (GParameterValue parameter : container.getParameterValues()) {
			flat.append(' ').append(parameter.getName()).append('=').append(parameter.getValue());
		}
		for (GReferenceValue reference : container.getReferenceValues()) {
			flat.append(' ').append(reference.gGetDefinition().gGetShortName()).append("->").append(
					reference.gGetValue() == null ? null : names.getFullyQualifiedName(reference.gGetValue()).toString().replace(BSWM, ""));
		}
		for (GContainer subContainer : container.getSubContainers()) {
			// Each sub-container is rendered recursively in brackets, e.g. "[BswMModeRequestSource
			// [BswMEcuMIndication]]" for a source child with no values.
			flat.append(" [").append(flat(subContainer)).append(']');
		}
		return flat.toString();
	}

	private String action(String name) {
		// Strips the BswMAction and BswMAvailableActions wrappers so only the action-kind
		// container is left. If the shape differs the regex does not match and the full string is
		// returned. flat returning null here throws NullPointerException.
		return flat("BswMModeControl." + name).replaceFirst("^BswMAction \\[BswMAvailableActions \\[(.*)\\]\\]$", "$1");
	}

	@Test
	public void everyActionKindGivesItsNamedActionWithParametersAndReferences() {
		run();
		// App_Start keeps its own name; the other actions end in a number that rises by one per
		// action, 1 through 13.
		assertEquals("BswMUserCallout BswMUserCalloutFunction=App_Start(1)", action("App_Start"));
		assertEquals("BswMPduGroupSwitch BswMPduGroupSwitchReinit=true BswMEnabledPduGroupRef->Ecuc.Com.G1"
				+ " BswMDisabledPduGroupRef->Ecuc.Com.G2", action("PduGroupSwitch1"));
		assertEquals("BswMComMAllowCom BswMComAllowed=true BswMComMAllowChannelRef->Ecuc.ComM.CanNet", action("ComMAllowCom2"));
		assertEquals("BswMDeadlineMonitoringControl BswMEnabledDMPduGroupRef->Ecuc.Com.G1", action("DeadlineMonitoring3"));
		// Both switches use the same switch port, Port1, and take their modes ON and OFF from the
		// mode group Ifs.ModesType.
		assertEquals("BswMSchMSwitch BswMSchMSwitchPortRef->BswMModeControl.Port1 BswMSchMSwitchedMode->Ifs.ModesType.ON",
				action("SchMSwitch4"));
		assertEquals("BswMRteSwitch BswMRteSwitchPortRef->BswMModeControl.Port1 BswMSwitchedMode->Ifs.ModesType.OFF",
				action("RteSwitch5"));
		assertEquals("BswMComMModeLimitation BswMComMLimitMode=true BswMComMLimitChannelRef->Ecuc.ComM.CanNet",
				action("ComMModeLimitation6"));
		assertEquals("BswMComMModeSwitch BswMComMRequestedMode=BSWM_FULL_COM BswMComMUserRef->Ecuc.ComM.User1",
				action("ComModeSwitch7"));
		assertEquals("BswMPduRouterControl BswMPduRouterAction=BSWM_PDUR_ENABLE BswMPduRoutingPathGroupRef->Ecuc.PduR.Path1",
				action("PduRoute8"));
		assertEquals("BswMNMControl BswMNMAction=BSWM_NM_DISABLE BswMComMNetworkHandleRef->Ecuc.ComM.CanNet", action("NMControl9"));
		assertEquals("BswMTriggerIPduSend BswMTriggeredIPduRef->Ecuc.Com.Pdu1", action("SendIpdu10"));
		assertEquals("BswMLinScheduleSwitch BswMLinScheduleRef->Ecuc.LinSM.Sched1", action("LinScheduleSwitch11"));
		assertEquals("BswMTriggerStartUpPhase2 BswMCoreId=1", action("TriggerStartupPhase212"));
		assertEquals("BswMTriggerSlaveRTEStop BswMCoreId=2", action("TriggerSlaveRTEStop13"));
	}

	@Test
	public void actionListItemsReferToTheirActionsInOrderAndRulesToTheirLists() {
		run();
		// Items carry indices 0 and 1 in the order of the list's actions and refer to the actions
		// by name under BswMModeControl.
		assertEquals("BswMActionList"
				+ " [BswMActionListItem BswMActionListItemIndex=0 BswMActionListItemRef->BswMModeControl.App_Start]"
				+ " [BswMActionListItem BswMActionListItemIndex=1 BswMActionListItemRef->BswMModeControl.PduGroupSwitch1]",
				flat("BswMModeControl.Startup"));
		// endsWith is used because the start of the rule string, its init state and expression
		// reference, is checked by the next test.
		assertTrue(flat("BswMArbitration.R1").endsWith(" BswMRuleTrueActionList->BswMModeControl.Startup"
				+ " BswMRuleFalseActionList->BswMModeControl.Shutdown"));
	}

	@Test
	public void rulesAndExpressionsGiveLogicalExpressionsAndModeConditions() {
		run();
		// Expression containers take the rule's name plus a counter: R1_0 is the rule's AND
		// expression, and R1_1 and R1_2 are its two sides.
		assertTrue(flat("BswMArbitration.R1").startsWith("BswMRule BswMRuleInitState=BSWM_FALSE"
				+ " BswMRuleExpressionRef->BswMArbitration.R1_0 "));
		assertEquals("BswMLogicalExpression BswMLogicalOperator=BSWM_AND"
				+ " BswMArgumentRef->BswMArbitration.R1_1 BswMArgumentRef->BswMArbitration.R1_2", flat("BswMArbitration.R1_0"));
		// A condition on a BSW source stores the literal as BswMBswRequestedMode, while one on an
		// SWC source refers to a mode declaration.
		assertEquals("BswMModeCondition BswMConditionType=BSWM_EQUALS BswMConditionMode->BswMArbitration.ComMReq"
				+ " [BswMConditionValue [BswMBswMode BswMBswRequestedMode=COMM_FULL_COMMUNICATION]]", flat("BswMArbitration.R1_1"));
		assertEquals("BswMModeCondition BswMConditionType=BSWM_EQUALS_NOT BswMConditionMode->BswMArbitration.SwcReq"
				+ " [BswMConditionValue [BswMModeDeclaration BswMModeValueRef->Ifs.ModesType.OFF]]", flat("BswMArbitration.R1_2"));
	}

	@Test
	public void modeRequestsGiveModeRequestPortsWithTheirSources() {
		run();
		assertEquals("BswMModeRequestPort BswMRequestProcessing=BSWM_IMMEDIATE"
				+ " [BswMModeInitValue [BswMBswModeInitValue BswMBswModeInitValueMode=COMM_NO_COMMUNICATION]]"
				+ " [BswMModeRequestSource [BswMComMIndication BswMComMChannelRef->Ecuc.ComM.CanNet]]", flat("BswMArbitration.ComMReq"));
		assertEquals("BswMModeRequestPort [BswMModeRequestSource [BswMSwcModeNotification"
				+ " BswMSwcModeNotificationModeDeclarationGroupPrototypeRef->Ifs.MSI.Modes]]", flat("BswMArbitration.SwcReq"));
		assertEquals("BswMModeRequestPort [BswMModeRequestSource [BswMGenericRequest BswMModeRequesterId=5 BswMRequestedModeMax=3]]",
				flat("BswMArbitration.GenReq"));
		// The DCM network is written as the plain name CanNet in a parameter, not as a reference.
		assertEquals("BswMModeRequestPort [BswMModeRequestSource [BswMDcmComModeRequest BswMDcmComMNetwork=CanNet]]",
				flat("BswMArbitration.DcmReq"));
		assertEquals("BswMModeRequestPort [BswMModeRequestSource [BswMEcuMIndication]]", flat("BswMArbitration.EcuMReq"));
	}

	@Test
	public void switchPortsReferToTheirInterface() {
		run();
		assertEquals("BswMSwitchPort BswMModeSwitchInterfaceRef->Ifs.MSI", flat("BswMModeControl.Port1"));
	}

	@Test
	public void referencesResolveOnlyInTheScopeOfTheirDefinitionKindOrPort() {
		run(models -> {
			// Each edit puts a name where it should not resolve: a ComM channel as a disabled PDU
			// group, as a mode source and as a ComM user, plus a full mode name as the SchM switch
			// mode.
			elements(TBswMPduGroupSwitch.class).get(0).getDisables().set(0, "Ecuc.ComM.CanNet");
			// The WakeupReq assertion below shows that this second mode source reference belongs
			// to the EcuM wakeup source.
			elements(TBswMModeSourceReference.class).get(1).setSource("Ecuc.ComM.CanNet");
			elements(TBswMComModeSwitch.class).get(0).setLinkToTarget("Ecuc.ComM.CanNet");
			elements(TBswMSchMSwitch.class).get(0).setLinkToMode("Ifs.ModesType.ON");
		});
		// The messages come in this order and name the text that failed to resolve, not the
		// element holding it.
		assertEquals(List.of("Could not resolve Ecuc.ComM.CanNet", "Could not resolve Ecuc.ComM.CanNet",
				"Could not resolve Ecuc.ComM.CanNet", "Could not resolve Ifs.ModesType.ON"), errors);
		// A failed link leaves the reference in place without a value, while the enabled group in
		// the same action still resolves.
		assertEquals("BswMPduGroupSwitch BswMPduGroupSwitchReinit=true BswMEnabledPduGroupRef->Ecuc.Com.G1"
				+ " BswMDisabledPduGroupRef->null", action("PduGroupSwitch1"));
		assertTrue(flat("BswMArbitration.WakeupReq").endsWith("[BswMEcuMWakeupSource BswMEcuMWakeupSrcRef->null]]"));
	}

	@Test
	public void aMissingDefinitionIsReported() {
		// Renames the second sub-container of the first container of the BswM module definition,
		// reached by an XMI fragment path; the error shows this is the BswMModeControl definition.
		run(models -> ((GContainerDef) models.getEObject(resourceSet.getResources().get(0).getURI()
				.appendFragment("//@elements.0/@elements.0/@containers.0/@subContainers.1"), true)).gSetShortName("Other"));
		assertTrue(errors.contains("Could not resolve parameter definition: AUTOSAR.EcucDefs.BswM.BswMConfig.BswMModeControl"));
		// Without its definition no BswMModeControl container is made, so flat finds nothing and
		// returns null.
		assertEquals(null, flat("BswMModeControl"));
	}

	@Test
	public void conditionValuesAreCheckedAgainstTheirSource() {
		run(models -> {
			TBswMCompExpr comMCondition = elements(TBswMCompExpr.class).get(0);
			// FOO is not one of the three ComM indication values, so the error lists them in their
			// table order.
			comMCondition.getRight().setLiteral("FOO");
			// The second condition's value names a mode declaration that does not exist in
			// Ifs.ModesType.
			elements(TBswMCompExpr.class).get(1).getRight().setLiteral("Ifs.ModesType.MISSING");
		});
		assertEquals(List.of("Illegal mode value, allowed are: [COMM_NO_COMMUNICATION, COMM_SILENT_COMMUNICATION,"
				+ " COMM_FULL_COMMUNICATION]", "Could not resolve mode"), errors);
		// A rejected value leaves BswMConditionValue with no child.
		assertTrue(flat("BswMArbitration.R1_1").endsWith("ComMReq [BswMConditionValue]"));
	}

	@Test
	public void aGenericRequestTakesAnyLiteralAndAMissingSourceIsReported() {
		run(models -> {
			// BswMGenericRequest has no entry in the mode value table, and the test expects the
			// literal ANY to be kept as it is.
			elements(TBswMCompExpr.class).get(0).getLeft().setRef(BSWM + "BswMArbitration.GenReq");
			elements(TBswMCompExpr.class).get(0).getRight().setLiteral("ANY");
			elements(TBswMCompExpr.class).get(1).getLeft().setRef(BSWM + "BswMArbitration.Missing");
		});
		assertEquals(List.of("Could not resolve mode request source"), errors);
		assertTrue(flat("BswMArbitration.R1_1").endsWith("[BswMBswMode BswMBswRequestedMode=ANY]]"));
	}
}
