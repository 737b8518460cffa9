package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.RepositoryFactory;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.common.model.impl.SimpleItemImpl;
import com.ibm.teampdp.common.model.IUUIDArrayHelper;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle;
import com.ibm.teampdp.synchronization.model.ISyncItem;
import com.ibm.teampdp.synchronization.model.ISyncItemHandle;
import com.ibm.teampdp.synchronization.model.ISyncStateHandle;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Sync Item</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemImpl#getWorkItemUUID <em>Work Item UUID</em>}</li>
 *   <li>{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemImpl#getStreamUUID <em>Stream UUID</em>}</li>
 *   <li>{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemImpl#getSyncStates <em>Sync States</em>}</li>
 *   <li>{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemImpl#getChangeSetUUIDs <em>Change Set UU I Ds</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SyncItemImpl extends SimpleItemImpl implements SyncItem {
    /**
     * @generated
     */
    public static final String copyright = "Licensed Materials - Property of Example\n" +
    "5725-H03\n" +
    "(C) Copyright Example Corp. 2017.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    /**
     * The cached value of the '{@link #getWorkItemUUID() <em>Work Item UUID</em>}' attribute.
     * @see #getWorkItemUUID()
     * @generated
     */
    protected UUID workItemUUID = WORK_ITEM_UUID_EDEFAULT;
    /**
     * The flag representing whether the Work Item UUID attribute has been set.
     * @generated
     * @ordered
     */
    protected static final int WORK_ITEM_UUID_ESETFLAG = 1 << 11;
    /**
     * The default value of the '{@link #getStreamUUID() <em>Stream UUID</em>}' attribute.
     * @see #getStreamUUID()
     * @generated
     * @ordered
     */
    protected static final UUID STREAM_UUID_EDEFAULT = (UUID) RepositoryFactory.eINSTANCE.createFromString(RepositoryPackage.eINSTANCE.getUUID(), "__________________NULLA"); //$NON-NLS-1$
    /**
     * The cached value of the '{@link #getStreamUUID() <em>Stream UUID</em>}' attribute.
     * @see #getStreamUUID()
     * @generated
     */
    protected UUID streamUUID = STREAM_UUID_EDEFAULT;
    /**
     * The flag representing whether the Stream UUID attribute has been set.
     * @generated
     * @ordered
     */
    protected static final int STREAM_UUID_ESETFLAG = 1 << 12;
    /**
     * The cached value of the '{@link #getSyncStates() <em>Sync States</em>}' containment reference list.
     * @see #getSyncStates()
     * @generated
     */
    protected EList syncStates;
    /**
     * The cached value of the '{@link #getChangeSetUUIDs() <em>Change Set UU I Ds</em>}' containment reference list.
     * @see #getChangeSetUUIDs()
     * @generated
     */
    protected EList changeSetUUIDs;
    /**
     * The deviation in the generated offset enumerants.
     */
    private static final int EOFFSET_CORRECTION = PdpmodelPackage.Literals.SYNC_ITEM.getFeatureID(PdpmodelPackage.Literals.SYNC_ITEM__WORK_ITEM_UUID) - 18;
    /**
     * Flags about which fields are set(ed).
     * <p>This flag field works properly only for fields up to and inclusive of 32</p>
     * @generated
     * @ordered
     */
    protected int ALL_FLAGS = 0;
    /**
     * The default value of the '{@link #getWorkItemUUID() <em>Work Item UUID</em>}' attribute.
     * @generated
     * @see #getWorkItemUUID()
     */
    protected static final UUID WORK_ITEM_UUID_EDEFAULT = (UUID) RepositoryFactory.eINSTANCE.createFromString(RepositoryPackage.eINSTANCE.getUUID(), "__________________NULLA"); //$NON-NLS-1$

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected SyncItemImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return PdpmodelPackage.Literals.SYNC_ITEM;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public UUID getWorkItemUUID() {
        return workItemUUID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setWorkItemUUID(UUID newWorkItemUUID) {
        UUID oldWorkItemUUID = workItemUUID;
        workItemUUID = newWorkItemUUID;
        boolean oldWorkItemUUIDESet = (ALL_FLAGS & WORK_ITEM_UUID_ESETFLAG) != 0;
        ALL_FLAGS |= WORK_ITEM_UUID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18 + EOFFSET_CORRECTION, oldWorkItemUUID, workItemUUID, !oldWorkItemUUIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetWorkItemUUID() {
        UUID oldWorkItemUUID = workItemUUID;
        boolean oldWorkItemUUIDESet = (ALL_FLAGS & WORK_ITEM_UUID_ESETFLAG) != 0;
        workItemUUID = WORK_ITEM_UUID_EDEFAULT;
        ALL_FLAGS &= ~WORK_ITEM_UUID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 18 + EOFFSET_CORRECTION, oldWorkItemUUID, WORK_ITEM_UUID_EDEFAULT, oldWorkItemUUIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetWorkItemUUID() {
        return (ALL_FLAGS & WORK_ITEM_UUID_ESETFLAG) != 0;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public UUID getStreamUUID() {
        return streamUUID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setStreamUUID(UUID newStreamUUID) {
        UUID oldStreamUUID = streamUUID;
        streamUUID = newStreamUUID;
        boolean oldStreamUUIDESet = (ALL_FLAGS & STREAM_UUID_ESETFLAG) != 0;
        ALL_FLAGS |= STREAM_UUID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19 + EOFFSET_CORRECTION, oldStreamUUID, streamUUID, !oldStreamUUIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetStreamUUID() {
        UUID oldStreamUUID = streamUUID;
        boolean oldStreamUUIDESet = (ALL_FLAGS & STREAM_UUID_ESETFLAG) != 0;
        streamUUID = STREAM_UUID_EDEFAULT;
        ALL_FLAGS &= ~STREAM_UUID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 19 + EOFFSET_CORRECTION, oldStreamUUID, STREAM_UUID_EDEFAULT, oldStreamUUIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetStreamUUID() {
        return (ALL_FLAGS & STREAM_UUID_ESETFLAG) != 0;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public List getSyncStates() {
        if (syncStates == null) {
            syncStates = new EObjectContainmentEList.Unsettable(ISyncStateHandle.class, this, 20 + EOFFSET_CORRECTION);
        }
        return syncStates;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetSyncStates() {
        if (syncStates != null) ((InternalEList.Unsettable)syncStates).unset();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetSyncStates() {
        return syncStates != null && ((InternalEList.Unsettable)syncStates).isSet();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public List getChangeSetUUIDs() {
        if (changeSetUUIDs == null) {
            changeSetUUIDs = new EObjectContainmentEList.Unsettable(IUUIDArrayHelper.class, this, 21 + EOFFSET_CORRECTION);
        }
        return changeSetUUIDs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetChangeSetUUIDs() {
        if (changeSetUUIDs != null) ((InternalEList.Unsettable)changeSetUUIDs).unset();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetChangeSetUUIDs() {
        return changeSetUUIDs != null && ((InternalEList.Unsettable)changeSetUUIDs).isSet();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 20:
                return ((InternalEList)getSyncStates()).basicRemove(otherEnd, msgs);
            case 21:
                return ((InternalEList)getChangeSetUUIDs()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 18:
                return getWorkItemUUID();
            case 19:
                return getStreamUUID();
            case 20:
                return getSyncStates();
            case 21:
                return getChangeSetUUIDs();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void eSet(int featureID, Object newValue) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 18:
                setWorkItemUUID((UUID)newValue);
                return;
            case 19:
                setStreamUUID((UUID)newValue);
                return;
            case 20:
                getSyncStates().clear();
                getSyncStates().addAll((Collection)newValue);
                return;
            case 21:
                getChangeSetUUIDs().clear();
                getChangeSetUUIDs().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void eUnset(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 18:
                unsetWorkItemUUID();
                return;
            case 19:
                unsetStreamUUID();
                return;
            case 20:
                unsetSyncStates();
                return;
            case 21:
                unsetChangeSetUUIDs();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 18:
                return isSetWorkItemUUID();
            case 19:
                return isSetStreamUUID();
            case 20:
                return isSetSyncStates();
            case 21:
                return isSetChangeSetUUIDs();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        if (baseClass == ISyncItemHandle.class) {
            return -1;
        }
        if (baseClass == SyncItemHandle.class) {
            return -1;
        }
        if (baseClass == ISyncItem.class) {
            return -1;
        }
        if (baseClass == SyncItem.class) {
            switch (baseFeatureID - EOFFSET_CORRECTION) {
                case 18: return 18 + EOFFSET_CORRECTION;
                case 19: return 19 + EOFFSET_CORRECTION;
                case 20: return 20 + EOFFSET_CORRECTION;
                case 21: return 21 + EOFFSET_CORRECTION;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (workItemUUID: "); //$NON-NLS-1$
        if ((ALL_FLAGS & WORK_ITEM_UUID_ESETFLAG) != 0) result.append(workItemUUID); else result.append("<unset>"); //$NON-NLS-1$
        result.append(", streamUUID: "); //$NON-NLS-1$
        if ((ALL_FLAGS & STREAM_UUID_ESETFLAG) != 0) result.append(streamUUID); else result.append("<unset>"); //$NON-NLS-1$
        result.append(')');
        return result.toString();
    }
}
