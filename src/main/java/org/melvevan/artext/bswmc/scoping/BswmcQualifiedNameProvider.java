package org.melvevan.artext.bswmc.scoping;

import org.melvevan.artext.util.AutosarQualifiedNameProvider;

/**
 * Names the AUTOSAR elements that BSWMC references resolve to.
 */
public class BswmcQualifiedNameProvider extends AutosarQualifiedNameProvider {
}
