package com.ibm.teampdp.rdf.result.common.mdl.impl;

import com.ibm.team.repository.common.model.impl.SimpleItemImpl;
import com.ibm.teampdp.rdf.result.common.mdl.Result;
import com.ibm.teampdp.rdf.result.common.mdl.ResultHandle;
import com.ibm.teampdp.rdf.result.common.mdl.ResultPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Result</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl#getUri <em>Uri</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl#getStreamID <em>Stream ID</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl#getLocation <em>Location</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl#getPackage <em>Package</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl#getLabel <em>Label</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ResultImpl extends SimpleItemImpl implements Result {
    /**
     * The flags representing the values of attributes and containment references.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */

    protected int ALL_FLAGS = 0;

    /**
     * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUri()
     * @generated
     * @ordered
     */
    protected static final String URI_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getUri() <em>Uri</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUri()
     * @generated
     * @ordered
     */
    protected String uri = URI_EDEFAULT;

  /**
     * The flag representing whether the Uri attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int URI_ESETFLAG = 1 << 11;

    /**
     * The default value of the '{@link #getStreamID() <em>Stream ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getStreamID()
     * @generated
     * @ordered
     */
    protected static final String STREAM_ID_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getStreamID() <em>Stream ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getStreamID()
     * @generated
     * @ordered
     */
    protected String streamID = STREAM_ID_EDEFAULT;

  /**
     * The flag representing whether the StreamID attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int STREAM_ID_ESETFLAG = 1 << 12;

    /**
     * The default value of the '{@link #getLocation() <em>Location</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLocation()
     * @generated
     * @ordered
     */
    protected static final String LOCATION_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getLocation() <em>Location</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLocation()
     * @generated
     * @ordered
     */
    protected String location = LOCATION_EDEFAULT;

  /**
     * The flag representing whether the Location attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int LOCATION_ESETFLAG = 1 << 13;

    /**
     * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProject()
     * @generated
     * @ordered
     */
    protected static final String PROJECT_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProject()
     * @generated
     * @ordered
     */
    protected String project = PROJECT_EDEFAULT;

  /**
     * The flag representing whether the Project attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int PROJECT_ESETFLAG = 1 << 14;

    /**
     * The default value of the '{@link #getPackage() <em>Package</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPackage()
     * @generated
     * @ordered
     */
    protected static final String PACKAGE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getPackage() <em>Package</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPackage()
     * @generated
     * @ordered
     */
    protected String package_ = PACKAGE_EDEFAULT;

  /**
     * The flag representing whether the Package attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int PACKAGE_ESETFLAG = 1 << 15;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

  /**
     * The flag representing whether the Name attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int NAME_ESETFLAG = 1 << 16;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final String TYPE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected String type = TYPE_EDEFAULT;

  /**
     * The flag representing whether the Type attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int TYPE_ESETFLAG = 1 << 17;

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabel()
     * @generated
     * @ordered
     */
    protected static final String LABEL_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabel()
     * @generated
     * @ordered
     */
    protected String label = LABEL_EDEFAULT;

  /**
     * The flag representing whether the Label attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final int LABEL_ESETFLAG = 1 << 18;

    private static final int EOFFSET_CORRECTION = ResultPackage.Literals.RESULT.getFeatureID(ResultPackage.Literals.RESULT__URI) - 17;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ResultImpl() {
		super();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return ResultPackage.Literals.RESULT;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getUri() {
        return uri;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setUri(String newUri) {
        String oldUri = uri;
        uri = newUri;
    	boolean oldUriESet = (ALL_FLAGS & URI_ESETFLAG) != 0;
    	ALL_FLAGS |= URI_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17 + EOFFSET_CORRECTION, oldUri, uri, !oldUriESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetUri() {
        String oldUri = uri;
        boolean oldUriESet = (ALL_FLAGS & URI_ESETFLAG) != 0;
        uri = URI_EDEFAULT;
    	ALL_FLAGS &= ~URI_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 17 + EOFFSET_CORRECTION, oldUri, URI_EDEFAULT, oldUriESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetUri() {
    	if ((ALL_FLAGS & URI_ESETFLAG) != 0) {
    		return true;
    	}
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getStreamID() {
        return streamID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setStreamID(String newStreamID) {
        String oldStreamID = streamID;
        streamID = newStreamID;
    	boolean oldStreamIDESet = (ALL_FLAGS & STREAM_ID_ESETFLAG) != 0;
    	ALL_FLAGS |= STREAM_ID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18 + EOFFSET_CORRECTION, oldStreamID, streamID, !oldStreamIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetStreamID() {
        String oldStreamID = streamID;
        boolean oldStreamIDESet = (ALL_FLAGS & STREAM_ID_ESETFLAG) != 0;
        streamID = STREAM_ID_EDEFAULT;
    	ALL_FLAGS &= ~STREAM_ID_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 18 + EOFFSET_CORRECTION, oldStreamID, STREAM_ID_EDEFAULT, oldStreamIDESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetStreamID() {
    	if ((ALL_FLAGS & STREAM_ID_ESETFLAG) != 0) {
    		return true;
    	}
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getLocation() {
        return location;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLocation(String newLocation) {
        String oldLocation = location;
        location = newLocation;
    	boolean oldLocationESet = (ALL_FLAGS & LOCATION_ESETFLAG) != 0;
    	ALL_FLAGS |= LOCATION_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19 + EOFFSET_CORRECTION, oldLocation, location, !oldLocationESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetLocation() {
        String oldLocation = location;
        boolean oldLocationESet = (ALL_FLAGS & LOCATION_ESETFLAG) != 0;
        location = LOCATION_EDEFAULT;
    	ALL_FLAGS &= ~LOCATION_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 19 + EOFFSET_CORRECTION, oldLocation, LOCATION_EDEFAULT, oldLocationESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetLocation() {
    	if ((ALL_FLAGS & LOCATION_ESETFLAG) != 0) {
    		return true;
    	}
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getProject() {
        return project;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setProject(String newProject) {
        String oldProject = project;
        project = newProject;
    	boolean oldProjectESet = (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
    	ALL_FLAGS |= PROJECT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldProject, project, !oldProjectESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetProject() {
        String oldProject = project;
        boolean oldProjectESet = (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
        project = PROJECT_EDEFAULT;
    	ALL_FLAGS &= ~PROJECT_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldProject, PROJECT_EDEFAULT, oldProjectESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetProject() {
    	if ((ALL_FLAGS & PROJECT_ESETFLAG) != 0) {
    		return true;
    	}
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getPackage() {
        return package_;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPackage(String newPackage) {
        String oldPackage = package_;
        package_ = newPackage;
    	boolean oldPackageESet = (ALL_FLAGS & PACKAGE_ESETFLAG) != 0;
    	ALL_FLAGS |= PACKAGE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldPackage, package_, !oldPackageESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetPackage() {
        String oldPackage = package_;
        boolean oldPackageESet = (ALL_FLAGS & PACKAGE_ESETFLAG) != 0;
        package_ = PACKAGE_EDEFAULT;
    	ALL_FLAGS &= ~PACKAGE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldPackage, PACKAGE_EDEFAULT, oldPackageESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetPackage() {
    	if ((ALL_FLAGS & PACKAGE_ESETFLAG) != 0) {
    		return true;
    	}
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
    	boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
    	ALL_FLAGS |= NAME_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetName() {
        String oldName = name;
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        name = NAME_EDEFAULT;
    	ALL_FLAGS &= ~NAME_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetName() {
    	if ((ALL_FLAGS & NAME_ESETFLAG) != 0) {
    		return true;
    	}
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setType(String newType) {
        String oldType = type;
        type = newType;
    	boolean oldTypeESet = (ALL_FLAGS & TYPE_ESETFLAG) != 0;
    	ALL_FLAGS |= TYPE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldType, type, !oldTypeESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetType() {
        String oldType = type;
        boolean oldTypeESet = (ALL_FLAGS & TYPE_ESETFLAG) != 0;
        type = TYPE_EDEFAULT;
    	ALL_FLAGS &= ~TYPE_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldType, TYPE_EDEFAULT, oldTypeESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetType() {
    	if ((ALL_FLAGS & TYPE_ESETFLAG) != 0) {
    		return true;
    	}
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
    	boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
    	ALL_FLAGS |= LABEL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldLabel, label, !oldLabelESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetLabel() {
        String oldLabel = label;
        boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
        label = LABEL_EDEFAULT;
    	ALL_FLAGS &= ~LABEL_ESETFLAG;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldLabel, LABEL_EDEFAULT, oldLabelESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetLabel() {
    	if ((ALL_FLAGS & LABEL_ESETFLAG) != 0) {
    		return true;
    	}
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 17:
                return getUri();
            case 18:
                return getStreamID();
            case 19:
                return getLocation();
            case 20:
                return getProject();
            case 21:
                return getPackage();
            case 22:
                return getName();
            case 23:
                return getType();
            case 24:
                return getLabel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 17:
                setUri((String) newValue);
                return;
            case 18:
                setStreamID((String) newValue);
                return;
            case 19:
                setLocation((String) newValue);
                return;
            case 20:
                setProject((String) newValue);
                return;
            case 21:
                setPackage((String) newValue);
                return;
            case 22:
                setName((String) newValue);
                return;
            case 23:
                setType((String) newValue);
                return;
            case 24:
                setLabel((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 17:
                unsetUri();
                return;
            case 18:
                unsetStreamID();
                return;
            case 19:
                unsetLocation();
                return;
            case 20:
                unsetProject();
                return;
            case 21:
                unsetPackage();
                return;
            case 22:
                unsetName();
                return;
            case 23:
                unsetType();
                return;
            case 24:
                unsetLabel();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID - EOFFSET_CORRECTION) {
            case 17:
                return isSetUri();
            case 18:
                return isSetStreamID();
            case 19:
                return isSetLocation();
            case 20:
                return isSetProject();
            case 21:
                return isSetPackage();
            case 22:
                return isSetName();
            case 23:
                return isSetType();
            case 24:
                return isSetLabel();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        if (baseClass == ResultHandle.class) {
            return -1;
        }
        if (baseClass == Result.class) {
            switch (baseFeatureID - EOFFSET_CORRECTION) {
                case 17: return 17 + EOFFSET_CORRECTION;
                case 18: return 18 + EOFFSET_CORRECTION;
                case 19: return 19 + EOFFSET_CORRECTION;
                case 20: return 20 + EOFFSET_CORRECTION;
                case 21: return 21 + EOFFSET_CORRECTION;
                case 22: return 22 + EOFFSET_CORRECTION;
                case 23: return 23 + EOFFSET_CORRECTION;
                case 24: return 24 + EOFFSET_CORRECTION;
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
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (uri: ");
    	if ((ALL_FLAGS & URI_ESETFLAG) != 0)
				result.append(uri);
		else
			result.append("<unset>");
        result.append(", streamID: ");
    	if ((ALL_FLAGS & STREAM_ID_ESETFLAG) != 0)
				result.append(streamID);
		else
			result.append("<unset>");
        result.append(", location: ");
    	if ((ALL_FLAGS & LOCATION_ESETFLAG) != 0)
				result.append(location);
		else
			result.append("<unset>");
        result.append(", project: ");
    	if ((ALL_FLAGS & PROJECT_ESETFLAG) != 0)
				result.append(project);
		else
			result.append("<unset>");
        result.append(", package: ");
    	if ((ALL_FLAGS & PACKAGE_ESETFLAG) != 0)
				result.append(package_);
		else
			result.append("<unset>");
        result.append(", name: ");
    	if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
				result.append(name);
		else
			result.append("<unset>");
        result.append(", type: ");
    	if ((ALL_FLAGS & TYPE_ESETFLAG) != 0)
				result.append(type);
		else
			result.append("<unset>");
        result.append(", label: ");
    	if ((ALL_FLAGS & LABEL_ESETFLAG) != 0)
				result.append(label);
		else
			result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} // ResultImpl
