/*
 * Shared base for switch actions that enable and disable named items. configure adds a
 * BswMAvailableActions sub-container holding one action, adds one empty reference per enabled or
 * disabled name, and stores each reference under its name. processTarget, called after configure,
 * resolves those names through the subclass's features, sets and drops every resolved reference,
 * and returns true only when none are left pending.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.melvevan.artext.bswmc.bswmc.TBswMSwitch;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.eclipse.emf.ecore.EAttribute;

public abstract class TBswMSwitchTransformer<S extends TBswMSwitch> extends AbstractActionTransformer<S> {

	/**
	 * Pending references keyed by the name they must point to; a name listed twice gets two
	 * references under the same key.
	 */
	private ListMultimap<String, GReferenceValue> enabledReferences = ArrayListMultimap.create();
	private ListMultimap<String, GReferenceValue> disabledReferences = ArrayListMultimap.create();

	public TBswMSwitchTransformer(ArtextLinker linker, S source, GEcuParamBuilder ecuParamBuilder, ActionNameProvider actionNameProvider) {
		super(linker, source, ecuParamBuilder, actionNameProvider);
	}

	protected abstract String actionName();

	protected abstract String enabled();

	protected abstract String disabled();

	protected abstract EAttribute enabledFeature();

	protected abstract EAttribute disabledFeature();

	@Override
	protected void configure(GContainer target) {
		GContainer availableActions = addSubContainer(target, "BswMAvailableActions");
		GContainer action = addSubContainer(availableActions, actionName());
		for (String enabled : source.getEnables()) {
			GReferenceValue ref = addReference(action, enabled());
			enabledReferences.put(enabled, ref);
		}
		for (String disabled : source.getDisables()) {
			GReferenceValue ref = addReference(action, disabled());
			disabledReferences.put(disabled, ref);
		}

		refine(action);
	}

	protected void refine(GContainer action) {
		// do nothing by default
	}

	/**
	 * Returns false while any name stays unresolved, so the call can be repeated; an action with
	 * no enables or disables returns true straight away.
	 */
	public boolean processTarget() {
		doLink(enabledReferences, enabledFeature());
		doLink(disabledReferences, disabledFeature());

		if (enabledReferences.isEmpty() && disabledReferences.isEmpty()) {
			return true;
		}

		return false;
	}

	protected void doLink(ListMultimap<String, GReferenceValue> map, EAttribute feature) {
		List<String> toRemove = Lists.newLinkedList();
		for (Map.Entry<String, Collection<GReferenceValue>> entry : map.asMap().entrySet()) {
			GIdentifiable value = (GIdentifiable) resolve(feature, entry.getKey());
			// An unresolved name records an error and keeps its references for a later call.
			if (value == null) {
				getDiagnosticChain().addError("Could not resolve " + entry.getKey(), source, feature.getFeatureID());
				continue;
			}
			for (GReferenceValue reference : entry.getValue()) {
				reference.gSetValue(value);
			}
			toRemove.add(entry.getKey());
		}

		// Keys are removed after the loop because removing them while iterating the asMap view
		// would change the collection being walked.
		for (String key : toRemove) {
			map.removeAll(key);
		}
	}
}
