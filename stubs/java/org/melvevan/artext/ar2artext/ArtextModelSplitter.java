// Stand-in for the Artext host framework (not available here): splits AUTOSAR models for the reverse direction, which is not offered.
package org.melvevan.artext.ar2artext;

public interface ArtextModelSplitter {

	class NullArtextModelSplitter implements ArtextModelSplitter {
	}
}
