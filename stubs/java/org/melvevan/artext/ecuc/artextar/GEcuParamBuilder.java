// Stand-in for the Artext host framework (not available here): builds ECUC configuration values after their definitions, looked up by name.
package org.melvevan.artext.ecuc.artextar;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GModuleConfiguration;
import gautosar.gecucdescription.GParameterValue;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.gecucdescription.GecucdescriptionFactory;
import gautosar.gecucparameterdef.GConfigReference;
import gautosar.gecucparameterdef.GContainerDef;
import gautosar.gecucparameterdef.GModuleDef;
import gautosar.gecucparameterdef.GParamConfContainerDef;
import gautosar.ggenericstructure.ginfrastructure.GARPackage;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.melvevan.aal.gautosar.services.util.EObjects;

public class GEcuParamBuilder {

	private static final GecucdescriptionFactory FACTORY = GecucdescriptionFactory.eINSTANCE;

	/**
	 * The container of the definition in the package's configuration of its module, made with the
	 * configuration and the containers above it where missing: one instance per definition.
	 */
	public GContainer instantiate(GContainerDef definition, GARPackage arPackage) {
		EObject parentDefinition = definition.eContainer();
		List<GContainer> siblings;
		if (parentDefinition instanceof GModuleDef) {
			siblings = moduleConfiguration((GModuleDef) parentDefinition, arPackage).getContainers();
		} else {
			siblings = instantiate((GContainerDef) parentDefinition, arPackage).getSubContainers();
		}
		for (GContainer container : siblings) {
			if (container.gGetDefinition() == definition) {
				return container;
			}
		}
		GContainer container = newContainer(definition, definition.gGetShortName());
		siblings.add(container);
		return container;
	}

	private GModuleConfiguration moduleConfiguration(GModuleDef definition, GARPackage arPackage) {
		for (GIdentifiable element : arPackage.getElements()) {
			if (element instanceof GModuleConfiguration && ((GModuleConfiguration) element).getDefinition() == definition) {
				return (GModuleConfiguration) element;
			}
		}
		GModuleConfiguration configuration = FACTORY.createGModuleConfiguration();
		configuration.setDefinition(definition);
		configuration.gSetShortName(definition.gGetShortName());
		arPackage.getElements().add(configuration);
		return configuration;
	}

	public GContainer addSubContainer(GContainer parent, String key) {
		return addSubContainer(parent, key, key);
	}

	/**
	 * A new container of the sub-container definition named key; throws where there is none.
	 */
	public GContainer addSubContainer(GContainer parent, String key, String name) {
		GContainer container = newContainer(find(definitionOf(parent).getSubContainers(), key, parent), name);
		parent.getSubContainers().add(container);
		return container;
	}

	private GContainer newContainer(GContainerDef definition, String name) {
		GContainer container = FACTORY.createGContainer();
		container.setDefinition(definition);
		container.gSetShortName(name);
		return container;
	}

	public GReferenceValue addReference(GContainer parent, String key) {
		return addReference(parent, key, null);
	}

	/**
	 * A new value of the reference definition named key; throws where there is none.
	 */
	public GReferenceValue addReference(GContainer parent, String key, GIdentifiable value) {
		GReferenceValue reference = FACTORY.createGReferenceValue();
		reference.setDefinition(find(definitionOf(parent).gGetReferences(), key, parent));
		reference.gSetValue(value);
		parent.gGetReferenceValues().add(reference);
		return reference;
	}

	public void setStringValue(GContainer container, String key, String value) {
		GParameterValue parameter = FACTORY.createGParameterValue();
		parameter.setName(key);
		parameter.setValue(value);
		container.getParameterValues().add(parameter);
	}

	public void setEnumValue(GContainer container, String key, String value) {
		setStringValue(container, key, value);
	}

	public void setIntValue(GContainer container, String key, int value) {
		setStringValue(container, key, String.valueOf(value));
	}

	public void setBooleanValue(GContainer container, String key, boolean value) {
		setStringValue(container, key, String.valueOf(value));
	}

	private GParamConfContainerDef definitionOf(GContainer container) {
		return (GParamConfContainerDef) container.gGetDefinition();
	}

	private static <T extends GIdentifiable> T find(List<T> definitions, String key, GContainer parent) {
		for (T definition : definitions) {
			if (key.equals(definition.gGetShortName())) {
				return definition;
			}
		}
		throw new IllegalArgumentException("No definition " + key + " in " + parent.gGetDefinition().gGetShortName());
	}
}
