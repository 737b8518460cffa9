// Stand-in for the team platform's item type registry: item types by name and namespace.
package com.ibm.team.repository.common.internal;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ItemTypeRegistry implements IItemType.IRegistry {
	private final Map<String, IItemType> types = new ConcurrentHashMap<>();

	public void register(IItemType type) {
		types.put(type.getNamespaceURI() + '#' + type.getName(), type);
	}

	@Override
	public IItemType getItemType(String name, String namespaceURI) {
		IItemType type = types.get(namespaceURI + '#' + name);
		if (type == null) {
			EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(namespaceURI);
			EClassifier classifier = ePackage == null ? null : ePackage.getEClassifier(name);
			if (classifier instanceof EClass && classifier.getInstanceClass() != null && IItem.class.isAssignableFrom(classifier.getInstanceClass())) {
				type = new EClassItemType((EClass) classifier);
				register(type);
			}
		}
		return type;
	}

	/** An item type of an EMF item class; its handle class is named like it with "Handle". */
	private static class EClassItemType implements IItemType {
		private final EClass itemClass;

		EClassItemType(EClass itemClass) {
			this.itemClass = itemClass;
		}

		@Override
		public String getName() {
			return itemClass.getName();
		}

		@Override
		public String getNamespaceURI() {
			return itemClass.getEPackage().getNsURI();
		}

		@Override
		public IItemHandle createItemHandle(UUID itemId, UUID stateId) {
			EClass handleClass = (EClass) itemClass.getEPackage().getEClassifier(getName() + "Handle");
			EObject handle = EcoreUtil.create(handleClass);
			handle.eSet(handleClass.getEStructuralFeature("itemId"), itemId);
			handle.eSet(handleClass.getEStructuralFeature("stateId"), stateId);
			return (IItemHandle) handle;
		}

		@Override
		public IItem createItem() {
			EObject item = EcoreUtil.create(itemClass);
			item.eSet(itemClass.getEStructuralFeature("itemId"), UUID.generate());
			return (IItem) item;
		}
	}
}
