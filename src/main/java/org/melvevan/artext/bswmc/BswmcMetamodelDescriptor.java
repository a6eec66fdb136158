package org.melvevan.artext.bswmc;

import org.melvevan.artext.ArtextMetamodelDescriptor;

/**
 * Describes the BSWMC metamodel to the host.
 */
public final class BswmcMetamodelDescriptor implements ArtextMetamodelDescriptor {

	/**
	 * The only instance; the private constructor allows no other.
	 */
	public static final BswmcMetamodelDescriptor INSTANCE = new BswmcMetamodelDescriptor();

	private BswmcMetamodelDescriptor() {
	}
}
