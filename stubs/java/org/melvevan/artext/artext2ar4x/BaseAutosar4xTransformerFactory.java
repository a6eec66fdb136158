// Stand-in for the Artext host framework (not available here): the transformer factories of AUTOSAR 4.x bindings.
package org.melvevan.artext.artext2ar4x;

import org.melvevan.artext.artext2ar.AutosarTransformerFactory;

public abstract class BaseAutosar4xTransformerFactory extends AutosarTransformerFactory {
}
