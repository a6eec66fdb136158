// The start of the example: it does the host's part, which no published host does here. It starts the
// plug-in, gets its transformer factory as the extension registry would, transforms a BSWMC model
// into an AUTOSAR model and prints the BswM configuration made, then the errors.
package org.melvevan.artext.bswmc.example;

import autosar40.commonstructure.modedeclaration.ModedeclarationPackage;
import autosar40.ecucparameterdef.EcucparameterdefPackage;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GModuleConfiguration;
import gautosar.gecucdescription.GParameterValue;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.gecucdescription.GecucdescriptionPackage;
import gautosar.gecucparameterdef.GecucparameterdefPackage;
import gautosar.ggenericstructure.ginfrastructure.GARPackage;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;
import gautosar.ggenericstructure.ginfrastructure.GinfrastructurePackage;

import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.melvevan.artext.artext2ar.AutosarTransformation;
import org.melvevan.artext.artext2ar.AutosarTransformerFactory;
import org.melvevan.artext.bswmc.autosar40.internal.Activator;
import org.melvevan.artext.bswmc.autosar40.internal.GuiceExecutableExtensionFactory;
import org.melvevan.artext.bswmc.autosar40.transformer.BswmcAr40TransformerFactory;
import org.melvevan.artext.bswmc.bswmc.BswmcPackage;

/**
 * Holds static members only. The transformation test also calls load and targetPackage to read the
 * same two example files.
 */
public final class BswmcExample {

	/** The root package of the AUTOSAR model that the BswM configuration is made in. */
	public static final String TARGET_PACKAGE = "Cfg";

	/**
	 * Set in main from the plug-in's injector and read by print; print must not run before main
	 * has set it.
	 */
	private static IQualifiedNameProvider names;

	private BswmcExample() {
	}

	/**
	 * Arguments: the AUTOSAR model file and the BSWMC model file, both XMI.
	 */
	public static void main(String[] args) throws Exception {
		// Starting with a null bundle context creates the injector and makes the instance visible
		// through Activator.getDefault(), which returns null until start has run; the name
		// provider lookup below relies on this.
		new Activator().start(null);
		GuiceExecutableExtensionFactory extensionFactory = new GuiceExecutableExtensionFactory();
		// The configuration element is null, and the data argument carries the fully qualified
		// name of the class the extension factory is to create.
		extensionFactory.setInitializationData(null, "class", BswmcAr40TransformerFactory.class.getName());
		// The cast throws ClassCastException if the created object is not an
		// AutosarTransformerFactory.
		AutosarTransformerFactory factory = (AutosarTransformerFactory) extensionFactory.create();
		names = Activator.getDefault().getInjector().getInstance(IQualifiedNameProvider.class);

		// args[0] is the AUTOSAR file and args[1] the BSWMC file; with fewer than two arguments
		// this throws ArrayIndexOutOfBoundsException.
		ResourceSet resourceSet = load(args[0], args[1]);
		GARPackage target = targetPackage(resourceSet);
		// Index 1 is the BSWMC model because load reads it second. Problems come back as
		// diagnostics rather than exceptions, so output is printed even when links fail.
		List<Diagnostic> errors = AutosarTransformation.run(factory, resourceSet.getResources().get(1), target);
		for (GIdentifiable element : target.getElements()) {
			// Every element of the Cfg package is cast, so any element that is not a module
			// configuration throws ClassCastException.
			GModuleConfiguration configuration = (GModuleConfiguration) element;
			System.out.println(configuration.gGetShortName() + " : " + configuration.getDefinition().gGetShortName());
			for (GContainer container : configuration.getContainers()) {
				print(container, "  ");
			}
		}
		// Errors print after all configurations, so the built model comes first and its unresolved
		// references show before the messages that explain them.
		for (Diagnostic error : errors) {
			System.out.println("ERROR: " + error.getMessage());
		}
	}

	/**
	 * Loads the AUTOSAR model, then the BSWMC model, into one resource set.
	 */
	public static ResourceSet load(String autosarFile, String bswmcFile) {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Registers each metamodel under its namespace URI in this resource set, so the XMI loader
		// can map the namespaces the files use to these packages.
		for (EPackage ePackage : List.of(BswmcPackage.eINSTANCE, GinfrastructurePackage.eINSTANCE,
				GecucparameterdefPackage.eINSTANCE, EcucparameterdefPackage.eINSTANCE, GecucdescriptionPackage.eINSTANCE,
				ModedeclarationPackage.eINSTANCE, PortinterfacePackage.eINSTANCE)) {
			resourceSet.getPackageRegistry().put(ePackage.getNsURI(), ePackage);
		}
		// Only files ending in .xmi are mapped to the XMI resource factory here.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		// With loadOnDemand true the file is loaded at once; a missing or unreadable file throws a
		// runtime exception.
		resourceSet.getResource(URI.createFileURI(autosarFile), true);
		// Load order sets the indices that callers use: 0 is the AUTOSAR model and 1 the BSWMC
		// model.
		resourceSet.getResource(URI.createFileURI(bswmcFile), true);
		return resourceSet;
	}

	/**
	 * Searches only the root objects of the first resource. Each root is cast to GARPackage, so a
	 * root of another type throws ClassCastException; the first root named Cfg wins.
	 */
	public static GARPackage targetPackage(ResourceSet resourceSet) {
		for (EObject root : resourceSet.getResources().get(0).getContents()) {
			if (TARGET_PACKAGE.equals(((GARPackage) root).gGetShortName())) {
				return (GARPackage) root;
			}
		}
		throw new IllegalArgumentException("No package " + TARGET_PACKAGE);
	}

	/**
	 * Depth-first: parameters, then references, then sub-containers, each level indented two more
	 * spaces, so a container at "  " prints its values at "    ".
	 */
	private static void print(GContainer container, String indent) {
		System.out.println(indent + container.gGetShortName() + " : " + container.gGetDefinition().gGetShortName());
		for (GParameterValue parameter : container.getParameterValues()) {
			System.out.println(indent + "  " + parameter.getName() + " = " + parameter.getValue());
		}
		for (GReferenceValue reference : container.getReferenceValues()) {
			// An unset reference prints "unresolved" instead of passing null to the name provider.
			System.out.println(indent + "  " + reference.gGetDefinition().gGetShortName() + " -> "
					+ (reference.gGetValue() == null ? "unresolved" : names.getFullyQualifiedName(reference.gGetValue())));
		}
		for (GContainer subContainer : container.getSubContainers()) {
			print(subContainer, indent + "  ");
		}
	}
}
