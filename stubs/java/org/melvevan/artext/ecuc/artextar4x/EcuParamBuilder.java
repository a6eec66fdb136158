// Stand-in for the Artext host framework (not available here): the ECUC builder of AUTOSAR 4.x.
package org.melvevan.artext.ecuc.artextar4x;

import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;

public class EcuParamBuilder extends GEcuParamBuilder {
}
