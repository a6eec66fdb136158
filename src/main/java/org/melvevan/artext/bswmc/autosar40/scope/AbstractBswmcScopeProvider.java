package org.melvevan.artext.bswmc.autosar40.scope;

import org.melvevan.artext.bswmc.bswmc.TBswMActionListRef;
import org.melvevan.artext.bswmc.bswmc.TBswMModeSourceReference;
import org.melvevan.artext.bswmc.bswmc.TBswMRef;
import org.melvevan.artext.scope.AutosarScopeProvider;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.scoping.IScope;

/**
 * Base class for
 * {@link org.melvevan.artext.bswmc.autosar40.scoping.BswmcAutosar40ScopeProvider}.
 * <p>
 * The methods here return {@code null}; override them in the subclass.
 * </p>
 */
public abstract class AbstractBswmcScopeProvider extends AutosarScopeProvider {
	/**
	 * Returning null here means no scope; BswmcAutosar40ScopeProvider supplies the real scopes.
	 */
	public IScope scope_TBswMRef_ref(TBswMRef context, EReference reference) {
		return null;
	}

	/**
	 * Overridden in the subclass, which switches on the kind of the mode source.
	 */
	public IScope scope_TBswMModeSourceReference_source(TBswMModeSourceReference context, EReference reference) {
		return null;
	}

	public IScope scope_TBswMActionListRef_linkToActionList(TBswMActionListRef context, EReference reference) {
		return null;
	}
}
