/*
 * Creates instances of the model's five concrete classes: sync item, sync item handle, UUID array
 * helper, sync state and sync state handle. init() looks for a factory registered under
 * "com.ibm.teampdp.data" in the global EMF package registry, and builds a new one if none is found
 * or the lookup fails. create(EClass) switches on the classifier ID and calls the matching typed
 * create method, which returns a new implementation object. The instance method getPdpmodelPackage
 * returns the package this factory is attached to, while the static getPackage reads the package
 * singleton.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle;
import com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class PdpmodelFactoryImpl extends EFactoryImpl implements PdpmodelFactory {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Creates the default factory implementation.
	 */
	public static PdpmodelFactory init() {
		try {
			// The cast assumes whatever is registered under this URI implements PdpmodelFactory;
			// any other type throws ClassCastException, which the catch below logs before falling
			// back.
			PdpmodelFactory thePdpmodelFactory = (PdpmodelFactory) EPackage.Registry.INSTANCE.getEFactory("com.ibm.teampdp.data"); 
			if (thePdpmodelFactory != null) {
				return thePdpmodelFactory;
			}
		}
		catch (Exception exception) {
			// The failure is only logged, not rethrown, so init() still returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PdpmodelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public PdpmodelFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// The classifier IDs are PdpmodelPackage constants; only these five are handled, so the
		// facade classes or any other ID reach the default branch.
		switch (eClass.getClassifierID()) {
		case PdpmodelPackage.SYNC_ITEM: return (EObject) createSyncItem();
		case PdpmodelPackage.SYNC_ITEM_HANDLE: return (EObject) createSyncItemHandle();
		case PdpmodelPackage.UUID_ARRAY_HELPER: return (EObject) createUUIDArrayHelper();
		case PdpmodelPackage.SYNC_STATE: return (EObject) createSyncState();
		case PdpmodelPackage.SYNC_STATE_HANDLE: return (EObject) createSyncStateHandle();
		default:
			// Rejects metaclasses that have no concrete implementation here rather than returning
			// null.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$//$NON-NLS-2$
		}
	}

	/* -----------------------SyncItem Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory#createSyncItem()
	 */
	@Override
	public SyncItem createSyncItem() {
		// Every call builds a new object, so callers never share an instance.
		SyncItemImpl syncItem = new SyncItemImpl();
		return syncItem;
	}

	/* -----------------------SyncItem Section End---------------------------- */

	/* -----------------------SyncItemHandle Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory#createSyncItemHandle()
	 */
	@Override
	public SyncItemHandle createSyncItemHandle() {
		SyncItemHandleImpl syncItemHandle = new SyncItemHandleImpl();
		return syncItemHandle;
	}

	/* -----------------------SyncItemHandle Section End---------------------------- */

	/* -----------------------UUIDArrayHelper Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory#createUUIDArrayHelper()
	 */
	@Override
	public UUIDArrayHelper createUUIDArrayHelper() {
		UUIDArrayHelperImpl uuidArrayHelper = new UUIDArrayHelperImpl();
		return uuidArrayHelper;
	}

	/* -----------------------UUIDArrayHelper Section End---------------------------- */

	/* -----------------------SyncState Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory#createSyncState()
	 */
	@Override
	public SyncState createSyncState() {
		SyncStateImpl syncState = new SyncStateImpl();
		return syncState;
	}

	/* -----------------------SyncState Section End---------------------------- */

	/* -----------------------SyncStateHandle Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory#createSyncStateHandle()
	 */
	@Override
	public SyncStateHandle createSyncStateHandle() {
		SyncStateHandleImpl syncStateHandle = new SyncStateHandleImpl();
		return syncStateHandle;
	}

	/* -----------------------SyncStateHandle Section End---------------------------- */

	@Override
	public PdpmodelPackage getPdpmodelPackage() {
		// getEPackage returns the package bound to this factory; the cast relies on that package
		// being a PdpmodelPackage.
		return (PdpmodelPackage)getEPackage();
	}

	public static PdpmodelPackage getPackage() {
		// Unlike getPdpmodelPackage, this needs no factory instance and reads the package
		// singleton directly.
		return PdpmodelPackage.eINSTANCE;
	}

} //PdpmodelFactoryImpl
