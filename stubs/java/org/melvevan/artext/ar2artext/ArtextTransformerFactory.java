// Stand-in for the Artext host framework (not available here): transformers from AUTOSAR to a language, the reverse direction, which is not offered.
package org.melvevan.artext.ar2artext;

public interface ArtextTransformerFactory {

	class NullArtextTransformerFactory implements ArtextTransformerFactory {
	}
}
