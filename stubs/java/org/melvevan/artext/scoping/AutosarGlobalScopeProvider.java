// Stand-in for the Artext host framework (not available here): the global scope, every element of the reference's type in the context's resource set.
package org.melvevan.artext.scoping;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.impl.SimpleScope;
import org.melvevan.artext.resource.AutosarEObjectDescriptions;

public class AutosarGlobalScopeProvider implements IScopeProvider {

	@Inject
	private IQualifiedNameProvider nameProvider;

	/**
	 * Each element is named by the bound qualified name provider; unnamed ones are left out.
	 */
	public IScope getScope(EObject context, EReference reference) {
		EClass type = reference.getEReferenceType();
		List<IEObjectDescription> descriptions = new ArrayList<IEObjectDescription>();
		Iterator<Notifier> contents = context.eResource().getResourceSet().getAllContents();
		while (contents.hasNext()) {
			Notifier element = contents.next();
			if (type.isInstance(element)) {
				QualifiedName name = nameProvider.getFullyQualifiedName((EObject) element);
				if (name != null) {
					descriptions.add(AutosarEObjectDescriptions.create(name, (EObject) element));
				}
			}
		}
		return new SimpleScope(descriptions);
	}
}
