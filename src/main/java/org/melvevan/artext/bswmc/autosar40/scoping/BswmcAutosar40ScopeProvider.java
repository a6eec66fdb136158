/*
 * Resolves cross-references in Bswmc AUTOSAR 4.0 models. Most scope methods pass through
 * filterGContainer and filter. These ask the global scope for GContainer descriptions and wrap the
 * result in a FilteringScope with a HasDefinition predicate. That predicate keeps only containers
 * whose definition name equals a fixed string. Mode-source references choose that string from the
 * source kind, and the two SWC mode kinds return all ModeDeclarationGroupPrototype descriptions
 * unfiltered. linkToMode differs: it walks the enclosing container's model to find a mode switch
 * interface and offers its mode declarations.
 */
package org.melvevan.artext.bswmc.autosar40.scoping;

import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.commonstructure.modedeclaration.ModedeclarationPackage;
import autosar40.swcomponent.portinterface.ModeSwitchInterface;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.gecucdescription.GecucdescriptionPackage;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.melvevan.artext.bswmc.autosar40.scope.AbstractBswmcScopeProvider;
import org.melvevan.artext.bswmc.bswmc.TBswMModeSourceReference;
import org.melvevan.artext.bswmc.bswmc.TBswMSchMSwitch;
import org.melvevan.artext.linking.SyntheticReference;
import org.melvevan.artext.resource.AutosarEObjectDescriptions;
import org.melvevan.artext.scoping.Scopes2;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.impl.FilteringScope;

/**
 * An Xtext scope provider for Bswmc Autosar 40 metamodel.
 * <p>
 * Implement scoping rules.
 * </p>
 */
public class BswmcAutosar40ScopeProvider extends AbstractBswmcScopeProvider {

	/**
	 * Follows a chain of model links: the first BswMSchMSwitchPortRef value leads to a port
	 * container. From there it takes that port's first ModeSwitchInterface, then the mode
	 * declarations of the interface's group type. Any missing link ends in NULLSCOPE.
	 */
	public IScope scope_TBswMSchMSwitch_linkToMode(TBswMSchMSwitch context, EReference ref) {
		ModeSwitchInterface modeSwitchInterface = null;
		try {
			GContainer container = getAutosarElement(context, GContainer.class);
			// Without an enclosing GContainer there is nothing to search.
			if (container == null) {
				return IScope.NULLSCOPE;
			}

			// eAllContents visits descendants at any depth in tree order, so the first matching
			// reference value in that order decides the result.
			Iterator<GReferenceValue> references = Iterators.filter(container.eAllContents(), GReferenceValue.class);
			// The null test on modeSwitchInterface is what ends the outer walk once the inner loop
			// has found an interface.
			while (modeSwitchInterface == null && references.hasNext()) {
				GReferenceValue reference = references.next();

				// Reference values without a definition are skipped, which also keeps
				// gGetShortName from being called on null.
				if (reference.gGetDefinition() != null) {
					// Matching is by short name only; with the constant first, a null short name
					// simply yields false.
					if ("BswMSchMSwitchPortRef".equals(reference.gGetDefinition().gGetShortName())) { //$NON-NLS-1$

						// instanceof is false for a null value, so unset references are passed
						// over along with non-container targets.
						if (reference.gGetValue() instanceof GContainer) {
							GContainer modeSwitchPort = (GContainer) reference.gGetValue();

							// the first mode switch interface of the port wins
							Iterator<GReferenceValue> itRefs = Iterables
									.filter(modeSwitchPort.gGetReferenceValues(), GReferenceValue.class).iterator();
							while (itRefs.hasNext()) {
								GReferenceValue swcModeSwitchInterfaceRef = itRefs.next();

								// Other reference values of the port whose targets are not a
								// ModeSwitchInterface are ignored.
								if (swcModeSwitchInterfaceRef.gGetValue() instanceof ModeSwitchInterface) {
									modeSwitchInterface = (ModeSwitchInterface) swcModeSwitchInterfaceRef.gGetValue();
									// The outer loop stops too, so the first interface found wins.
									break;
								}
							}
						}

					}
				}
			}

			if (modeSwitchInterface != null) {
				ModeDeclarationGroupPrototype modeGroup = modeSwitchInterface.getModeGroup();
				// An interface without a mode group, or a group without a type, falls through to
				// NULLSCOPE.
				if (modeGroup != null && modeGroup.getType() != null) {
					return Scopes2.elements(modeGroup.getType().getModeDeclarations());
				}
			}
		} catch (NoSuchElementException e) {
		}

		// Reached when nothing matched, and also when a NoSuchElementException was thrown in the
		// try block above, since the catch is empty.
		return IScope.NULLSCOPE;
	}

	public IScope scope_TBswMActionList_linkToActionList(EObject context, EReference reference) {
		// With an EObject argument, this call binds at compile time to the EObject overload below,
		// not to the base class's TBswMActionListRef version.
		return scope_TBswMActionListRef_linkToActionList(context, reference);
	}

	public IScope scope_TBswMRule_linkToActionList(EObject context, EReference reference) {
		return scope_TBswMActionListRef_linkToActionList(context, reference);
	}

	/**
	 * A container whose definition name is exactly "BswMActionList" stays in scope; every other
	 * container is filtered out.
	 */
	public IScope scope_TBswMActionListRef_linkToActionList(EObject context, EReference reference) {
		return filterGContainer(context, reference, "BswMActionList"); //$NON-NLS-1$
	}

	public IScope scope_TBswMRef_ref(EObject context, EReference reference) {
		// Binds to the EObject helper path here, not to the typed overload in the base class.
		return getModeRequestScope(context, reference);
	}

	public IScope scope_TBswMRule_ref(EObject context, EReference reference) {
		return getModeRequestScope(context, reference);
	}

	/**
	 * Shared by the TBswMRef and TBswMRule ref features so both offer the same mode request ports.
	 */
	private IScope getModeRequestScope(EObject context, EReference reference) {
		return filterGContainer(context, reference, "BswMModeRequestPort"); //$NON-NLS-1$
	}

	public IScope scope_TBswMComMAllowCom_linkToTarget(EObject context, EReference reference) {
		return filterGContainer(context, reference, "ComMChannel"); //$NON-NLS-1$
	}

	/**
	 * Unlike AllowCom and ModeLimitation, which take ComMChannel, this feature targets ComMUser
	 * containers.
	 */
	public IScope scope_TBswMComModeSwitch_linkToTarget(EObject context, EReference reference) {
		return filterGContainer(context, reference, "ComMUser"); //$NON-NLS-1$
	}

	public IScope scope_TBswMComMModeLimitation_linkToTarget(EObject context, EReference reference) {
		return filterGContainer(context, reference, "ComMChannel"); //$NON-NLS-1$
	}

	/**
	 * Action-list enables and disables reuse the switch versions, so all four features offer the
	 * same ComIPduGroup candidates.
	 */
	public IScope scope_TBswMActionList_disables(EObject context, EReference reference) {
		return scope_TBswMSwitch_disables(context, reference);
	}

	public IScope scope_TBswMActionList_enables(EObject context, EReference reference) {
		return scope_TBswMSwitch_enables(context, reference);
	}

	public IScope scope_TBswMSwitch_enables(EObject context, EReference reference) {
		return filterGContainer(context, reference, "ComIPduGroup"); //$NON-NLS-1$
	}

	public IScope scope_TBswMSwitch_disables(EObject context, EReference reference) {
		return filterGContainer(context, reference, "ComIPduGroup"); //$NON-NLS-1$
	}

	public IScope scope_TBswMPduRoute_linkToTarget(EObject context, EReference reference) {
		return filterGContainer(context, reference, "PduRRoutingPathGroup"); //$NON-NLS-1$
	}

	public IScope scope_TBswMSendIpdu_linkToTarget(EObject context, EReference reference) {
		return filterGContainer(context, reference, "ComIPdu"); //$NON-NLS-1$
	}

	/**
	 * SchM and Rte switch ports share one filter on BswMSwitchPort.
	 */
	public IScope scope_TBswMSchMSwitch_linkToPort(EObject context, EReference reference) {
		return filterGContainer(context, reference, "BswMSwitchPort"); //$NON-NLS-1$
	}

	public IScope scope_TBswMRteSwitch_linkToPort(EObject context, EReference reference) {
		return filterGContainer(context, reference, "BswMSwitchPort"); //$NON-NLS-1$
	}

	/**
	 * The scope for {@code TBswMModeSourceReference.source}, depending on the
	 * kind of the source.
	 */
	@Override
	public IScope scope_TBswMModeSourceReference_source(TBswMModeSourceReference context, EReference reference) {
		// Checked first because a switch on a null enum throws NullPointerException.
		if (context.getKind() == null) {
			return IScope.NULLSCOPE;
		}
		// Several kinds share one definition; for example, BSW_MFR_SM_INDICATION and
		// BSW_MCOM_MINDICATION both yield ComMChannel containers.
		switch (context.getKind()) {
		case BSW_MCAN_SM_INDICATION:
			return filterGContainer(context, reference, "ComMChannel"); //$NON-NLS-1$
		case BSW_MECU_MWAKEUP_SOURCE:
			return filterGContainer(context, reference, "EcuMWakeupSource"); //$NON-NLS-1$
		case BSW_METH_SM_INDICATION:
			return filterGContainer(context, reference, "ComMChannel"); //$NON-NLS-1$
		case BSW_MFR_SM_INDICATION:
			return filterGContainer(context, reference, "ComMChannel"); //$NON-NLS-1$
		case BSW_MLIN_SM_INDICATION:
			return filterGContainer(context, reference, "ComMChannel"); //$NON-NLS-1$
		case BSW_MLIN_SCHEDULE_INDICATION:
			return filterGContainer(context, reference, "LinSMSchedule"); //$NON-NLS-1$
		case BSW_MLIN_TP_MODE_REQUEST:
			return filterGContainer(context, reference, "LinIfChannel"); //$NON-NLS-1$
		case BSW_MNV_MREQUEST:
			return filterGContainer(context, reference, "NvMBlockDescriptor"); //$NON-NLS-1$
		case BSW_MSWC_MODE_NOTIFICATION:
			// For both SWC mode kinds, no definition filter is applied, and candidates are all
			// ModeDeclarationGroupPrototype elements in the global scope.
			return filter(context, ModedeclarationPackage.Literals.MODE_DECLARATION_GROUP_PROTOTYPE);
		case BSW_MSWC_MODE_REQUEST:
			return filter(context, ModedeclarationPackage.Literals.MODE_DECLARATION_GROUP_PROTOTYPE);
		case BSW_MWDG_MREQUEST_PARTITION_RESET:
			return filterGContainer(context, reference, "EcucPartition"); //$NON-NLS-1$
		case BSW_MCOM_MINDICATION:
			return filterGContainer(context, reference, "ComMChannel"); //$NON-NLS-1$
		case BSW_MCOM_MPNC_REQUEST:
			return filterGContainer(context, reference, "ComMPnc"); //$NON-NLS-1$
		}

		// Reached only for a kind with no case above; that kind gets an exception rather than an
		// empty scope.
		throw new UnsupportedOperationException("Unknown source type " + context.getKind()); //$NON-NLS-1$
	}

	/**
	 * Candidates are looked up by the GContainer type and the definition name, not by the type of
	 * the feature being linked.
	 */
	private IScope filterGContainer(EObject context, EReference reference, String definition) {
		return filter(context, definition, GecucdescriptionPackage.Literals.GCONTAINER);
	}

	private IScope filter(EObject context, String definition, EClass type) {
		// Builds a reference typed to the given EClass so the global scope delegate returns
		// descriptions of that type.
		IScope globalScope = getGlobalScopeDelegate().getScope(context, SyntheticReference.asReference(type));
		// FilteringScope passes on only the descriptions the predicate accepts.
		return new FilteringScope(globalScope, HasDefinition.hasDefinition(definition));
	}

	/**
	 * Same global lookup as above but without the definition filter.
	 */
	private IScope filter(EObject context , EClass type) {
		 return getGlobalScopeDelegate().getScope(context,
			       SyntheticReference.asReference(type));
	}

	/**
	 * Immutable Guava predicate on descriptions; instances come from the hasDefinition factory,
	 * since the constructor is private.
	 */
	public static final class HasDefinition implements Predicate<IEObjectDescription> {

		private final String definition;

		public static HasDefinition hasDefinition(String definition) {
			return new HasDefinition(definition);
		}

		private HasDefinition(String definition) {
			this.definition = definition;
		}

		public boolean apply(IEObjectDescription input) {
			// Exact, case-sensitive match: hasDefinition("ComIPdu") accepts a definition named
			// "ComIPdu" but not "ComIPduGroup". A null name from the helper gives false.
			return definition.equals(nameOfDefinition(input));
		}

		private String nameOfDefinition(IEObjectDescription input) {
			return AutosarEObjectDescriptions.getGContainerDefinitionName(input);
		}
	}

}
