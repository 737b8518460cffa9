package com.ibm.teampdp.synchronization.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

class SyncItemsTest {
	@Test
	void syncItemHoldsItsStatesAndIdsThroughCopiesAndHandles() {
		ISyncItem item = (ISyncItem) ISyncItem.ITEM_TYPE.createItem();
		UUID stream = UUID.generate();
		item.setStreamUUID(stream);
		ISyncState state = (ISyncState) ISyncState.ITEM_TYPE.createItem();
		state.setDesignID("D");
		item.getSyncStates().add(state);
		assertEquals(stream, ((EObject) item).eGet(PdpmodelPackage.eINSTANCE.getSyncItem_StreamUUID()));
		ISyncItem copy = (ISyncItem) item.getWorkingCopy();
		assertEquals(stream, copy.getStreamUUID());
		assertEquals("D", copy.getSyncStates().get(0).getDesignID());
		IItemHandle handle = ISyncItem.ITEM_TYPE.createItemHandle(item.getItemId(), null);
		assertEquals(item.getItemId(), handle.getItemId());
		assertEquals(ISyncItem.ITEM_TYPE, handle.getItemType());
	}
}
