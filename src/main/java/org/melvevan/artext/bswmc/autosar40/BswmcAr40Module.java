/*
 * Configures the Bswmc language for AUTOSAR 4.0 on top of Autosar4xModule by overriding its hook
 * methods with concrete choices. The hooks supply the Bswmc scope provider, qualified name
 * provider and AUTOSAR-direction transformer factory. The Artext-direction transformer factory and
 * model splitter get the Null variants nested in their base types. configure only defers to the
 * superclass, so this module adds no bindings of its own.
 */
package org.melvevan.artext.bswmc.autosar40;

import com.google.inject.Binder;

import org.melvevan.artext.ArtextMetamodelDescriptor;
import org.melvevan.artext.ar2artext.ArtextModelSplitter;
import org.melvevan.artext.ar2artext.ArtextTransformerFactory;
import org.melvevan.artext.artext2ar.AutosarTransformerFactory;
import org.melvevan.artext.autosar.Autosar4xModule;
import org.melvevan.artext.bswmc.BswmcMetamodelDescriptor;
import org.melvevan.artext.bswmc.autosar40.scoping.BswmcAutosar40ScopeProvider;
import org.melvevan.artext.bswmc.autosar40.transformer.BswmcAr40TransformerFactory;
import org.melvevan.artext.bswmc.scoping.BswmcQualifiedNameProvider;
import org.melvevan.artext.scoping.IAutosarScopeProvider;
import org.melvevan.artext.util.AutosarQualifiedNameProvider;

/**
 * Integrating {@link BswmcAr40Module} into Xtext.
 */
public final class BswmcAr40Module extends Autosar4xModule {

	/**
	 * Plain file name with no folder or scheme, handed out unchanged by getMappingFileUri.
	 */
	private static final String MAPPING_FILE_URI = "BswmcAutosar40.artextlink"; //$NON-NLS-1$

	@Override
	public void configure(Binder binder) {
		// The super call is the whole body; dropping it would leave the inherited bindings
		// unconfigured.
		super.configure(binder);
	}

	public String getMappingFileUri() {
		return MAPPING_FILE_URI;
	}

	@Override
	protected Class<? extends IAutosarScopeProvider> getScopeProvider() {
		return BswmcAutosar40ScopeProvider.class;
	}

	@Override
	protected Class<? extends AutosarTransformerFactory> getAutosarTransformerFactory() {
		return BswmcAr40TransformerFactory.class;
	}

	@Override
	protected Class<? extends ArtextTransformerFactory> getArtextTransformerFactory() {
		// Unlike the AUTOSAR direction above, no Bswmc-specific factory is given here.
		return ArtextTransformerFactory.NullArtextTransformerFactory.class;
	}

	@Override
	protected Class<? extends ArtextModelSplitter> getArtextModelSplitter() {
		return ArtextModelSplitter.NullArtextModelSplitter.class;
	}

	@Override
	protected ArtextMetamodelDescriptor getArtextMetamodelDescriptor() {
		// Returns the shared INSTANCE object itself, where the other hooks return a class.
		return BswmcMetamodelDescriptor.INSTANCE;
	}

	@Override
	protected Class<? extends AutosarQualifiedNameProvider> getNameProvider() {
		return BswmcQualifiedNameProvider.class;
	}

}
