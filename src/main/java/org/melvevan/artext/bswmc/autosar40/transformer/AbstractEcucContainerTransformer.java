/*
 * Turns a source model element into an ECUC container. createTarget resolves a container
 * definition by qualified name through the linker and instantiates it inside the nearest enclosing
 * AR package of the given container. It then adds one named sub-container of the subclass's target
 * definition, registers it as the target and hands it to configure. Subclasses supply the
 * definition name, the sub-container definition and name, and the configuration. The value and
 * reference helpers forward to the parameter builder held in ecuParamBuilder.
 */
package org.melvevan.artext.bswmc.autosar40.transformer;

import autosar40.ecucparameterdef.EcucparameterdefPackage;

import gautosar.gecucdescription.GContainer;
import gautosar.gecucdescription.GReferenceValue;
import gautosar.gecucparameterdef.GContainerDef;
import gautosar.ggenericstructure.ginfrastructure.GARPackage;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;

import org.melvevan.aal.gautosar.services.util.EObjects;
import org.melvevan.artext.artext2ar.AbstractAutosarTransformer;
import org.melvevan.artext.bswmc.bswmc.BswmcPackage;
import org.melvevan.artext.ecuc.artextar.GEcuParamBuilder;
import org.melvevan.artext.linking.ArtextLinker;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * A base class for transformers creating AUTOSAR ecuc containers from BSW Modelling source models.
 *
 * @param <S>
 *            the type of the source model element
 *
 */
public abstract class AbstractEcucContainerTransformer<S extends EObject> extends AbstractAutosarTransformer<S, GContainer> {

	/**
	 * Parent instance created from the resolved definition; it stays null until createTarget finds
	 * a usable definition.
	 */
	private GContainer gContainer;
	protected final GEcuParamBuilder ecuParamBuilder;

	public AbstractEcucContainerTransformer(ArtextLinker linker, S source, GEcuParamBuilder ecuParamBuilder) {
		super(linker, source);
		this.ecuParamBuilder = ecuParamBuilder;
	}

	/**
	 * The argument must be an EObject, since it is cast both for resolution and for the package
	 * lookup; a different type raises ClassCastException.
	 */
	public void createTarget(Object container) {
		GContainerDef paramConfContainer = getContainerDefinition((EObject) container);
		// A definition that is null or still an unresolved proxy cannot be instantiated, so no
		// target is added and an error is recorded against the source instead.
		if (paramConfContainer != null && !paramConfContainer.eIsProxy()) {
			gContainer = ecuParamBuilder.instantiate(paramConfContainer, packageOf(container));
			GContainer target = ecuParamBuilder.addSubContainer(gContainer, getTargetDefinitionName(), getName());
			addTarget(target);
			// configure runs on the sub-container after it has been added, so subclasses fill it
			// in place.
			configure(target);
		} else {
			getDiagnosticChain().addError("Could not resolve parameter definition: "
					+ getQualifiedContainerDefinitionName(), source, null);
		}
	}

	protected abstract void configure(GContainer target);

	protected abstract String getName();

	/**
	 * Walks up from the container to the nearest GARPackage, which receives the new instance.
	 */
	protected GARPackage packageOf(Object container) {
		return EObjects.ancestor(GARPackage.class, (EObject) container);
	}

	protected GContainerDef getContainerDefinition(EObject container) {
		String qualifiedContainerDefinitionName = getQualifiedContainerDefinitionName();
		// A subclass returning null here is treated as a programming error and throws, unlike an
		// unresolvable name, which only records a diagnostic.
		if (qualifiedContainerDefinitionName == null) {
			throw new UnsupportedOperationException(this.getClass().getSimpleName()
					+ ": No container definition name given");
		}
		// The name is resolved as if it were the link-to-definition reference of a definition
		// element; the result is cast, so anything that is not a container definition fails here.
		return (GContainerDef) resolve(BswmcPackage.Literals.TBSW_MDEFINITION__LINK_TO_DEFINITION,
				qualifiedContainerDefinitionName);
	}

	protected EClass getContainerType() {
		return EcucparameterdefPackage.eINSTANCE.getEcucParamConfContainerDef();
	}

	protected abstract String getQualifiedContainerDefinitionName();

	protected abstract String getTargetDefinitionName();

	/**
	 * The helpers below pass straight through to the builder so subclass configure code need not
	 * reach for the field.
	 */
	protected void setEnumValue(GContainer container, String key, String value) {
		ecuParamBuilder.setEnumValue(container, key, value);
	}

	public GContainer addSubContainer(GContainer container, String key) {
		return ecuParamBuilder.addSubContainer(container, key);
	}

	public GContainer addSubContainer(GContainer container, String key, String name) {
		return ecuParamBuilder.addSubContainer(container, key, name);
	}

	public void setStringValue(GContainer container, String key, String value) {
		ecuParamBuilder.setStringValue(container, key, value);
	}

	public void setIntValue(GContainer container, String key, int value) {
		ecuParamBuilder.setIntValue(container, key, value);
	}

	public void setBooleanValue(GContainer container, String key, boolean value) {
		ecuParamBuilder.setBooleanValue(container, key, value);
	}

	public GReferenceValue addReference(GContainer container, String key) {
		return ecuParamBuilder.addReference(container, key);
	}

	public GReferenceValue addReference(GContainer container, String key, GIdentifiable value) {
		return ecuParamBuilder.addReference(container, key, value);
	}

	/**
	 * Returns the instantiated parent, not the added target, or null before a successful
	 * createTarget.
	 */
	public GContainer getContainer() {
		return gContainer;
	}
}
