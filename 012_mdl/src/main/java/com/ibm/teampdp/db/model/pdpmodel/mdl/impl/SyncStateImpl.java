package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.RepositoryFactory;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.common.model.impl.SimpleItemImpl;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle;
import com.ibm.teampdp.synchronization.model.ISyncState;
import com.ibm.teampdp.synchronization.model.ISyncStateHandle;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Sync State</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateImpl#getDesignID <em>Design ID</em>}</li>
 *   <li>{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateImpl#getFileItemUUID <em>File Item UUID</em>}</li>
 *   <li>{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateImpl#getStateIdBefore <em>State Id Before</em>}</li>
 *   <li>{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateImpl#getStateIdAfter <em>State Id After</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SyncStateImpl extends SimpleItemImpl implements SyncState {
    /**
     * @generated
     */
    public static final String copyright = "Licensed Materials - Property of Example\n" +
    "5725-H03\n" +
    "(C) Copyright Example Corp. 2017.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    /**
     * The default value of the '{@link #getDesignID() <em>Design ID</em>}' attribute.
     * @see #getDesignID()
     * @generated
     * @ordered
     */
    protected static final String DESIGN_ID_EDEFAULT = ""; //$NON-NLS-1$
    /**
     * The cached value of the '{@link #getDesignID() <em>Design ID</em>}' attribute.
     * @see #getDesignID()
     * @generated
     */
    protected String designID = DESIGN_ID_EDEFAULT;
    /**
     * The flag representing whether the Design ID attribute has been set.
     * @generated
     * @ordered
     */
    protected static final int DESIGN_ID_ESETFLAG = 1 << 11;
    /**
     * The default value of the '{@link #getFileItemUUID() <em>File Item UUID</em>}' attribute.
     * @see #getFileItemUUID()
     * @generated
     * @ordered
     */
    protected static final UUID FILE_ITEM_UUID_EDEFAULT = (UUID) RepositoryFactory.eINSTANCE.createFromString(RepositoryPackage.eINSTANCE.getUUID(), "__________________NULLA"); //$NON-NLS-1$
    /**
     * The cached value of the '{@link #getFileItemUUID() <em>File Item UUID</em>}' attribute.
     * @see #getFileItemUUID()
     * @generated
     */
    protected UUID fileItemUUID = FILE_ITEM_UUID_EDEFAULT;
    /**
     * The flag representing whether the File Item UUID attribute has been set.
     * @generated
     * @ordered
     */
    protected static final int FILE_ITEM_UUID_ESETFLAG = 1 << 12;
    /**
     * The default value of the '{@link #getStateIdBefore() <em>State Id Before</em>}' attribute.
     * @see #getStateIdBefore()
     * @generated
     * @ordered
     */
    protected static final String STATE_ID_BEFORE_EDEFAULT = ""; //$NON-NLS-1$
    /**
     * The cached value of the '{@link #getStateIdBefore() <em>State Id Before</em>}' attribute.
     * @see #getStateIdBefore()
     * @generated
     */
    protected String stateIdBefore = STATE_ID_BEFORE_EDEFAULT;
    /**
     * The flag representing whether the State Id Before attribute has been set.
     * @generated
     * @ordered
     */
    protected static final int STATE_ID_BEFORE_ESETFLAG = 1 << 13;
    /**
     * The default value of the '{@link #getStateIdAfter() <em>State Id After</em>}' attribute.
     * @see #getStateIdAfter()
     * @generated
     * @ordered
     */
    protected static final String STATE_ID_AFTER_EDEFAULT = ""; //$NON-NLS-1$
    /**
     * The cached value of the '{@link #getStateIdAfter() <em>State Id After</em>}' attribute.
     * @see #getStateIdAfter()
     * @generated
     */
    protected String stateIdAfter = STATE_ID_AFTER_EDEFAULT;
    /**
     * The flag representing whether the State Id After attribute has been set.
     * @generated
     * @ordered
     */
    protected static final int STATE_ID_AFTER_ESETFLAG = 1 << 14;
    /**
     * The deviation in the generated offset enumerants.
     */
    private static final int EOFFSET_CORRECTION = PdpmodelPackage.Literals.SYNC_STATE.getFeatureID(PdpmodelPackage.Literals.SYNC_STATE__DESIGN_ID) - 18;
    /**
     * Flags about which fields are set(ed).
     * <p>This flag field works properly only for fields up to and inclusive of 32</p>
     * @generated
     * @ordered
     */
    protected int ALL_FLAGS = 0;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected SyncStateImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return PdpmodelPackage.Literals.SYNC_STATE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getDesignID() {
        return designID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDesignID(String newDesignID) {
        String oldDesignID = designID;
        designID = newDesignID;
        boolean oldDesignIDESet = (ALL_FLAGS & DESIGN_ID_ESETFLAG) != 0;
        ALL_FLAGS |= DESIGN_ID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18 + EOFFSET_CORRECTION, oldDesignID, designID, !oldDesignIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetDesignID() {
        String oldDesignID = designID;
        boolean oldDesignIDESet = (ALL_FLAGS & DESIGN_ID_ESETFLAG) != 0;
        designID = DESIGN_ID_EDEFAULT;
        ALL_FLAGS &= ~DESIGN_ID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 18 + EOFFSET_CORRECTION, oldDesignID, DESIGN_ID_EDEFAULT, oldDesignIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetDesignID() {
        return (ALL_FLAGS & DESIGN_ID_ESETFLAG) != 0;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public UUID getFileItemUUID() {
        return fileItemUUID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setFileItemUUID(UUID newFileItemUUID) {
        UUID oldFileItemUUID = fileItemUUID;
        fileItemUUID = newFileItemUUID;
        boolean oldFileItemUUIDESet = (ALL_FLAGS & FILE_ITEM_UUID_ESETFLAG) != 0;
        ALL_FLAGS |= FILE_ITEM_UUID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19 + EOFFSET_CORRECTION, oldFileItemUUID, fileItemUUID, !oldFileItemUUIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetFileItemUUID() {
        UUID oldFileItemUUID = fileItemUUID;
        boolean oldFileItemUUIDESet = (ALL_FLAGS & FILE_ITEM_UUID_ESETFLAG) != 0;
        fileItemUUID = FILE_ITEM_UUID_EDEFAULT;
        ALL_FLAGS &= ~FILE_ITEM_UUID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 19 + EOFFSET_CORRECTION, oldFileItemUUID, FILE_ITEM_UUID_EDEFAULT, oldFileItemUUIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetFileItemUUID() {
        return (ALL_FLAGS & FILE_ITEM_UUID_ESETFLAG) != 0;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getStateIdBefore() {
        return stateIdBefore;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setStateIdBefore(String newStateIdBefore) {
        String oldStateIdBefore = stateIdBefore;
        stateIdBefore = newStateIdBefore;
        boolean oldStateIdBeforeESet = (ALL_FLAGS & STATE_ID_BEFORE_ESETFLAG) != 0;
        ALL_FLAGS |= STATE_ID_BEFORE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldStateIdBefore, stateIdBefore, !oldStateIdBeforeESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetStateIdBefore() {
        String oldStateIdBefore = stateIdBefore;
        boolean oldStateIdBeforeESet = (ALL_FLAGS & STATE_ID_BEFORE_ESETFLAG) != 0;
        stateIdBefore = STATE_ID_BEFORE_EDEFAULT;
        ALL_FLAGS &= ~STATE_ID_BEFORE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldStateIdBefore, STATE_ID_BEFORE_EDEFAULT, oldStateIdBeforeESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetStateIdBefore() {
        return (ALL_FLAGS & STATE_ID_BEFORE_ESETFLAG) != 0;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getStateIdAfter() {
        return stateIdAfter;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setStateIdAfter(String newStateIdAfter) {
        String oldStateIdAfter = stateIdAfter;
        stateIdAfter = newStateIdAfter;
        boolean oldStateIdAfterESet = (ALL_FLAGS & STATE_ID_AFTER_ESETFLAG) != 0;
        ALL_FLAGS |= STATE_ID_AFTER_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldStateIdAfter, stateIdAfter, !oldStateIdAfterESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetStateIdAfter() {
        String oldStateIdAfter = stateIdAfter;
        boolean oldStateIdAfterESet = (ALL_FLAGS & STATE_ID_AFTER_ESETFLAG) != 0;
        stateIdAfter = STATE_ID_AFTER_EDEFAULT;
        ALL_FLAGS &= ~STATE_ID_AFTER_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldStateIdAfter, STATE_ID_AFTER_EDEFAULT, oldStateIdAfterESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetStateIdAfter() {
        return (ALL_FLAGS & STATE_ID_AFTER_ESETFLAG) != 0;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 18:
                return getDesignID();
            case 19:
                return getFileItemUUID();
            case 20:
                return getStateIdBefore();
            case 21:
                return getStateIdAfter();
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
                setDesignID((String)newValue);
                return;
            case 19:
                setFileItemUUID((UUID)newValue);
                return;
            case 20:
                setStateIdBefore((String)newValue);
                return;
            case 21:
                setStateIdAfter((String)newValue);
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
                unsetDesignID();
                return;
            case 19:
                unsetFileItemUUID();
                return;
            case 20:
                unsetStateIdBefore();
                return;
            case 21:
                unsetStateIdAfter();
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
                return isSetDesignID();
            case 19:
                return isSetFileItemUUID();
            case 20:
                return isSetStateIdBefore();
            case 21:
                return isSetStateIdAfter();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        if (baseClass == ISyncStateHandle.class) {
            return -1;
        }
        if (baseClass == SyncStateHandle.class) {
            return -1;
        }
        if (baseClass == ISyncState.class) {
            return -1;
        }
        if (baseClass == SyncState.class) {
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
        result.append(" (designID: "); //$NON-NLS-1$
        if ((ALL_FLAGS & DESIGN_ID_ESETFLAG) != 0) result.append(designID); else result.append("<unset>"); //$NON-NLS-1$
        result.append(", fileItemUUID: "); //$NON-NLS-1$
        if ((ALL_FLAGS & FILE_ITEM_UUID_ESETFLAG) != 0) result.append(fileItemUUID); else result.append("<unset>"); //$NON-NLS-1$
        result.append(", stateIdBefore: "); //$NON-NLS-1$
        if ((ALL_FLAGS & STATE_ID_BEFORE_ESETFLAG) != 0) result.append(stateIdBefore); else result.append("<unset>"); //$NON-NLS-1$
        result.append(", stateIdAfter: "); //$NON-NLS-1$
        if ((ALL_FLAGS & STATE_ID_AFTER_ESETFLAG) != 0) result.append(stateIdAfter); else result.append("<unset>"); //$NON-NLS-1$
        result.append(')');
        return result.toString();
    }
}
