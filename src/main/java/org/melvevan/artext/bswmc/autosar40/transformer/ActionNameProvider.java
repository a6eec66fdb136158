/*
 * Derives a name for each atomic action from its position in its resource and caches it per
 * action. The position counts the atomic actions that precede it in a traversal of the resource's
 * whole content tree. A reflective dispatcher then picks the most specific name method for the
 * action's runtime type.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import com.google.common.base.Function;
import com.google.common.collect.Iterators;

import java.util.Iterator;

import org.melvevan.artext.bswmc.bswmc.TBswMAtomicAction;
import org.melvevan.artext.bswmc.bswmc.TBswMUserCall;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.util.PolymorphicDispatcher;
import org.eclipse.xtext.util.SimpleCache;

public class ActionNameProvider {

	/**
	 * Dispatches to methods called name with exactly two parameters on this object, choosing the
	 * overload by the runtime argument types.
	 */
	private PolymorphicDispatcher<String> namesDispatcher = PolymorphicDispatcher.createForSingleTarget("name", 2, 2,
			this);

	private SimpleCache<TBswMAtomicAction, String> names = new SimpleCache<TBswMAtomicAction, String>(
			new Function<TBswMAtomicAction, String>() {
				public String apply(TBswMAtomicAction source) {
					// The index counts earlier actions only, so the first action in the resource
					// gets 0 and the third gets 2.
					int index = 0;
					Iterator<TBswMAtomicAction> actions = Iterators.filter(source.eResource().getAllContents(),
							TBswMAtomicAction.class);
					while (actions.hasNext()) {
						TBswMAtomicAction action = actions.next();
						if (action == source) {
							break;
						}
						index++;
					}
					return namesDispatcher.invoke(source, index);
				}
			});

	public String computeName(TBswMAtomicAction source) {
		return names.get(source);
	}


	String name(EObject source, int index) {
		return withoutTBswMPrefix(source) + index;
	}

	private String withoutTBswMPrefix(EObject source) {
		// Drops the first five characters of the EClass name; an EClass named TBswMSendIpdu yields
		// SendIpdu, so at index 2 the name is SendIpdu2.
		return source.eClass().getName().substring(5);
	}

	// user call

	String name(TBswMUserCall source, int index) {
		// User calls ignore the index and use the expression text before the first parenthesis, or
		// the whole text if there is none; foo(1) gives foo.
		String expr = source.getExpr();
		int firstParen = expr.indexOf("(");
		if (firstParen == -1) {
			firstParen = expr.length();
		}
		return expr.substring(0, firstParen);
	}
}
