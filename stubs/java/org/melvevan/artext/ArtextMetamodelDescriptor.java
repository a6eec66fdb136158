// Stand-in for the Artext host framework (not available here): describes a language's metamodel to the host.
package org.melvevan.artext;

public interface ArtextMetamodelDescriptor {
}
