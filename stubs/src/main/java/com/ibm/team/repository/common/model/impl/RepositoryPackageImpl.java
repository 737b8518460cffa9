// Stand-in for the team platform's repository EMF package implementation.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.Helper;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.model.ManagedItem;
import com.ibm.team.repository.common.model.ManagedItemHandle;
import com.ibm.team.repository.common.model.RepositoryFactory;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.common.model.SimpleItem;
import com.ibm.team.repository.common.model.SimpleItemHandle;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class RepositoryPackageImpl extends EPackageImpl implements RepositoryPackage {
	private EDataType uuidEDataType;
	private EClass simpleItemEClass;
	private EClass simpleItemHandleEClass;
	private EClass helperEClass;

	private RepositoryPackageImpl() {
		super(eNS_URI, RepositoryFactory.eINSTANCE);
	}

	public static RepositoryPackage init() {
		if (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof RepositoryPackage) {
			return (RepositoryPackage) EPackage.Registry.INSTANCE.get(eNS_URI);
		}
		RepositoryPackageImpl thePackage = new RepositoryPackageImpl();
		thePackage.setName(eNAME);
		thePackage.setNsPrefix(eNS_PREFIX);
		thePackage.createContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	private void createContents() {
		EcorePackage ecore = EcorePackage.eINSTANCE;
		uuidEDataType = EcoreFactory.eINSTANCE.createEDataType();
		uuidEDataType.setName("UUID");
		uuidEDataType.setInstanceClass(UUID.class);
		getEClassifiers().add(uuidEDataType);

		EClass itemHandle = eClass("ItemHandle", ItemHandle.class);
		attribute(itemHandle, "stateId", uuidEDataType);
		attribute(itemHandle, "itemId", uuidEDataType);
		attribute(itemHandle, "origin", ecore.getEJavaObject()).setTransient(true);
		attribute(itemHandle, "immutable", ecore.getEBoolean());
		EClass managedItemHandle = eClass("ManagedItemHandle", ManagedItemHandle.class, itemHandle);
		simpleItemHandleEClass = eClass("SimpleItemHandle", SimpleItemHandle.class, managedItemHandle);

		EClass item = eClass("Item", Item.class, itemHandle);
		attribute(item, "contextId", uuidEDataType);
		attribute(item, "modified", ecore.getEDate());
		attribute(item, "modifiedBy", ecore.getEJavaObject());
		attribute(item, "workingCopy", ecore.getEBoolean());
		EClass managedItem = eClass("ManagedItem", ManagedItem.class, item, managedItemHandle);
		for (String kind : new String[] { "string", "int", "boolean", "timestamp", "long", "largeString", "mediumString", "bigDecimal" }) {
			attribute(managedItem, kind + "Extensions", ecore.getEJavaObject());
		}
		simpleItemEClass = eClass("SimpleItem", SimpleItem.class, managedItem, simpleItemHandleEClass);
		attribute(simpleItemEClass, "predecessor", uuidEDataType);

		helperEClass = eClass("Helper", Helper.class);
		attribute(helperEClass, "internalId", uuidEDataType);
	}

	private EClass eClass(String name, Class<?> instanceClass, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		eClass.setAbstract(true);
		for (EClass superType : superTypes) {
			eClass.getESuperTypes().add(superType);
		}
		getEClassifiers().add(eClass);
		return eClass;
	}

	private EAttribute attribute(EClass owner, String name, EClassifier type) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		attribute.setUnsettable(true);
		owner.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	@Override
	public EClass getSimpleItem() {
		return simpleItemEClass;
	}

	@Override
	public EClass getSimpleItemHandle() {
		return simpleItemHandleEClass;
	}

	@Override
	public EClass getHelper() {
		return helperEClass;
	}

	@Override
	public EDataType getUUID() {
		return uuidEDataType;
	}
}
