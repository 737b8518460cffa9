package com.ibm.teampdp.metadata.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

class MetadataItemsTest {
	@Test
	void itemTypesAreFoundAndItemsKeepTheirFeatures() {
		assertNotNull(IProjectItem.ITEM_TYPE);
		assertNotNull(IArtifactItem.ITEM_TYPE);
		IDependencyItem item = (IDependencyItem) IDependencyItem.ITEM_TYPE.createItem();
		item.setProject("P");
		item.setCardinality(3);
		EObject object = (EObject) item;
		assertEquals("P", object.eGet(PdpPackage.eINSTANCE.getDependencyItem_Project()));
		assertEquals(3, object.eGet(PdpPackage.eINSTANCE.getDependencyItem_Cardinality()));
		assertEquals("DependencyItem", item.getItemType().getName());
		IDependencyItem copy = (IDependencyItem) item.getWorkingCopy();
		assertEquals(item.getItemId(), copy.getItemId());
		assertEquals(3, copy.getCardinality());
	}
}
