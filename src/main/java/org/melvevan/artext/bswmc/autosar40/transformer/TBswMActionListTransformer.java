package org.melvevan.artext.bswmc.autosar40.transformer;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.melvevan.artext.bswmc.bswmc.BswmcPackage;
import org.melvevan.artext.bswmc.bswmc.TBswMActionList;
import org.melvevan.artext.bswmc.bswmc.TBswMAtomicAction;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;

/**
 * Maps an action list to a BswMActionList under BswMModeControl with one indexed item per action.
 */
public class TBswMActionListTransformer extends AbstractEcucContainerTransformer<TBswMActionList> {

	/**
	 * Must give the same names as the action transformers, or findAction finds no match.
	 */
	private final ActionNameProvider actionNameProvider;

	/**
	 * Item references still to be linked, with the name of their action.
	 */
	private final Map<GReferenceValue, String> items = new LinkedHashMap<GReferenceValue, String>();

	public TBswMActionListTransformer(ArtextLinker linker, TBswMActionList source, ActionNameProvider actionNameProvider, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source, ecuParamBuilder);
		this.actionNameProvider = actionNameProvider;
	}

	@Override
	protected void configure(GContainer target) {
		// Indexes start at 0 and follow the source order, e.g. the second action gets index 1.
		int index = 0;
		for (TBswMAtomicAction action : source.getActions()) {
			String name = actionNameProvider.computeName(action);
			// The item takes its action's name, so one list cannot hold the same action twice
			// under distinct item names.
			GContainer item = addSubContainer(target, "BswMActionListItem", name);
			setIntValue(item, "BswMActionListItemIndex", index++);
			items.put(addReference(item, "BswMActionListItemRef"), name);
		}
	}

	/**
	 * The actions are created after their list, so each item is linked here, to the BswMAction of
	 * the name the shared ActionNameProvider gives its action.
	 */
	public boolean processTarget() {
		// Linked items are removed, so a later call retries only the open ones and reports their
		// errors again.
		for (Iterator<Map.Entry<GReferenceValue, String>> it = items.entrySet().iterator(); it.hasNext();) {
			Map.Entry<GReferenceValue, String> item = it.next();
			GContainer action = findAction(item.getValue());
			if (action == null) {
				getDiagnosticChain().addError("Could not resolve action " + item.getValue(), source,
						BswmcPackage.TBSW_MACTION_LIST__ACTIONS);
				continue;
			}
			item.getKey().gSetValue(action);
			it.remove();
		}
		// True once every item is linked; a list without actions is true at once.
		return items.isEmpty();
	}

	private GContainer findAction(String name) {
		for (GContainer container : getContainer().getSubContainers()) {
			// The first match wins. Only BswMAction containers match, so an action list that has
			// the action's name is never linked.
			if (name.equals(container.gGetShortName()) && "BswMAction".equals(container.gGetDefinition().gGetShortName())) {
				return container;
			}
		}
		return null;
	}

	@Override
	protected String getName() {
		return source.getName();
	}

	@Override
	protected String getQualifiedContainerDefinitionName() {
		return "AUTOSAR.EcucDefs.BswM.BswMConfig.BswMModeControl";
	}

	@Override
	protected String getTargetDefinitionName() {
		return "BswMActionList";
	}
}
