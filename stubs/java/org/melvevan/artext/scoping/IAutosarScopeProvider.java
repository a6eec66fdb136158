// Stand-in for the Artext host framework (not available here): the scope provider of a language bound to AUTOSAR.
package org.melvevan.artext.scoping;

import org.eclipse.xtext.scoping.IScopeProvider;

public interface IAutosarScopeProvider extends IScopeProvider {
}
