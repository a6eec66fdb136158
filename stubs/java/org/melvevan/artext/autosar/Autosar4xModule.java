// Stand-in for the Artext host framework (not available here): the Guice bindings of a language bound to AUTOSAR 4.x.
package org.melvevan.artext.autosar;

import com.google.inject.Binder;
import com.google.inject.Module;
import com.google.inject.name.Names;

import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;
import org.melvevan.artext.ArtextMetamodelDescriptor;
import org.melvevan.artext.ar2artext.ArtextModelSplitter;
import org.melvevan.artext.ar2artext.ArtextTransformerFactory;
import org.melvevan.artext.artext2ar.AutosarTransformerFactory;
import org.melvevan.artext.scoping.AutosarGlobalScopeProvider;
import org.melvevan.artext.scoping.IAutosarScopeProvider;
import org.melvevan.artext.util.AutosarQualifiedNameProvider;

public abstract class Autosar4xModule implements Module {

	public void configure(Binder binder) {
		binder.bind(IAutosarScopeProvider.class).to(getScopeProvider());
		binder.bind(IScopeProvider.class).to(getScopeProvider());
		binder.bind(IScopeProvider.class).annotatedWith(Names.named(AbstractDeclarativeScopeProvider.NAMED_DELEGATE))
				.to(AutosarGlobalScopeProvider.class);
		binder.bind(AutosarTransformerFactory.class).to(getAutosarTransformerFactory());
		binder.bind(ArtextTransformerFactory.class).to(getArtextTransformerFactory());
		binder.bind(ArtextModelSplitter.class).to(getArtextModelSplitter());
		binder.bind(ArtextMetamodelDescriptor.class).toInstance(getArtextMetamodelDescriptor());
		binder.bind(IQualifiedNameProvider.class).to(getNameProvider());
	}

	protected abstract Class<? extends IAutosarScopeProvider> getScopeProvider();

	protected abstract Class<? extends AutosarTransformerFactory> getAutosarTransformerFactory();

	protected abstract Class<? extends ArtextTransformerFactory> getArtextTransformerFactory();

	protected abstract Class<? extends ArtextModelSplitter> getArtextModelSplitter();

	protected abstract ArtextMetamodelDescriptor getArtextMetamodelDescriptor();

	protected abstract Class<? extends AutosarQualifiedNameProvider> getNameProvider();
}
