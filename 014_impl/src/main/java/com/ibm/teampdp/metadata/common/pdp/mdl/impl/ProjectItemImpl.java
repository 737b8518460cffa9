package com.ibm.teampdp.metadata.common.pdp.mdl.impl;

import com.ibm.team.repository.common.model.impl.SimpleItemImpl;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.IProjectItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItemHandle;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project Item</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ProjectItemImpl#getLocation <em>Location</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ProjectItemImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ProjectItemImpl#getOrganization <em>Organization</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ProjectItemImpl#getRequires <em>Requires</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ProjectItemImpl#getLayer <em>Layer</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ProjectItemImpl#getLevel <em>Level</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ProjectItemImpl#getDomains <em>Domains</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ProjectItemImpl#getPathMode <em>Path Mode</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProjectItemImpl extends SimpleItemImpl implements ProjectItem {
	
public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
/**
	 * Bit field holding the flags that tell which attributes have been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
protected int ALL_FLAGS = 0;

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
protected static final int LOCATION_ESETFLAG = 1 << 11;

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
protected static final int NAME_ESETFLAG = 1 << 12;

/**
	 * The default value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrganization()
	 * @generated
	 * @ordered
	 */
protected static final int ORGANIZATION_EDEFAULT = 0;

/**
	 * The cached value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrganization()
	 * @generated
	 * @ordered
	 */
protected int organization = ORGANIZATION_EDEFAULT;

/**
	 * The flag representing whether the Organization attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
protected static final int ORGANIZATION_ESETFLAG = 1 << 13;

/**
	 * The default value of the '{@link #getRequires() <em>Requires</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequires()
	 * @generated
	 * @ordered
	 */
protected static final String REQUIRES_EDEFAULT = "";

/**
	 * The cached value of the '{@link #getRequires() <em>Requires</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequires()
	 * @generated
	 * @ordered
	 */
protected String requires = REQUIRES_EDEFAULT;

/**
	 * The flag representing whether the Requires attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
protected static final int REQUIRES_ESETFLAG = 1 << 14;

/**
	 * The default value of the '{@link #getLayer() <em>Layer</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLayer()
	 * @generated
	 * @ordered
	 */
protected static final String LAYER_EDEFAULT = "";

/**
	 * The cached value of the '{@link #getLayer() <em>Layer</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLayer()
	 * @generated
	 * @ordered
	 */
protected String layer = LAYER_EDEFAULT;

/**
	 * The flag representing whether the Layer attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
protected static final int LAYER_ESETFLAG = 1 << 15;

/**
	 * The default value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLevel()
	 * @generated
	 * @ordered
	 */
protected static final int LEVEL_EDEFAULT = 0;

/**
	 * The cached value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLevel()
	 * @generated
	 * @ordered
	 */
protected int level = LEVEL_EDEFAULT;

/**
	 * The flag representing whether the Level attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
protected static final int LEVEL_ESETFLAG = 1 << 16;

/**
	 * The default value of the '{@link #getDomains() <em>Domains</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDomains()
	 * @generated
	 * @ordered
	 */
protected static final String DOMAINS_EDEFAULT = "";

/**
	 * The cached value of the '{@link #getDomains() <em>Domains</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDomains()
	 * @generated
	 * @ordered
	 */
protected String domains = DOMAINS_EDEFAULT;

/**
	 * The flag representing whether the Domains attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
protected static final int DOMAINS_ESETFLAG = 1 << 17;

/**
	 * The default value of the '{@link #getPathMode() <em>Path Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPathMode()
	 * @generated
	 * @ordered
	 */
protected static final int PATH_MODE_EDEFAULT = 0;

/**
	 * The cached value of the '{@link #getPathMode() <em>Path Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPathMode()
	 * @generated
	 * @ordered
	 */
protected int pathMode = PATH_MODE_EDEFAULT;

/**
	 * The flag representing whether the Path Mode attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
protected static final int PATH_MODE_ESETFLAG = 1 << 18;

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
protected ProjectItemImpl() {
		super();
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
protected EClass eStaticClass() {
		return PdpPackage.Literals.PROJECT_ITEM;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public String getLocation() {
		return location;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		boolean oldLocationESet = (ALL_FLAGS & LOCATION_ESETFLAG) != 0;
		ALL_FLAGS |= LOCATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17 + EOFFSET_CORRECTION, oldLocation, location, !oldLocationESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void unsetLocation() {
		String oldLocation = location;
		boolean oldLocationESet = (ALL_FLAGS & LOCATION_ESETFLAG) != 0;
		location = LOCATION_EDEFAULT;
		ALL_FLAGS &= ~LOCATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 17 + EOFFSET_CORRECTION, oldLocation, LOCATION_EDEFAULT, oldLocationESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
public String getName() {
		return name;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void setName(String newName) {
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 18 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
public int getOrganization() {
		return organization;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void setOrganization(int newOrganization) {
		int oldOrganization = organization;
		organization = newOrganization;
		boolean oldOrganizationESet = (ALL_FLAGS & ORGANIZATION_ESETFLAG) != 0;
		ALL_FLAGS |= ORGANIZATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19 + EOFFSET_CORRECTION, oldOrganization, organization, !oldOrganizationESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void unsetOrganization() {
		int oldOrganization = organization;
		boolean oldOrganizationESet = (ALL_FLAGS & ORGANIZATION_ESETFLAG) != 0;
		organization = ORGANIZATION_EDEFAULT;
		ALL_FLAGS &= ~ORGANIZATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 19 + EOFFSET_CORRECTION, oldOrganization, ORGANIZATION_EDEFAULT, oldOrganizationESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public boolean isSetOrganization() {
		if ((ALL_FLAGS & ORGANIZATION_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public String getRequires() {
		return requires;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void setRequires(String newRequires) {
		String oldRequires = requires;
		requires = newRequires;
		boolean oldRequiresESet = (ALL_FLAGS & REQUIRES_ESETFLAG) != 0;
		ALL_FLAGS |= REQUIRES_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldRequires, requires, !oldRequiresESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void unsetRequires() {
		String oldRequires = requires;
		boolean oldRequiresESet = (ALL_FLAGS & REQUIRES_ESETFLAG) != 0;
		requires = REQUIRES_EDEFAULT;
		ALL_FLAGS &= ~REQUIRES_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldRequires, REQUIRES_EDEFAULT, oldRequiresESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public boolean isSetRequires() {
		if ((ALL_FLAGS & REQUIRES_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public String getLayer() {
		return layer;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void setLayer(String newLayer) {
		String oldLayer = layer;
		layer = newLayer;
		boolean oldLayerESet = (ALL_FLAGS & LAYER_ESETFLAG) != 0;
		ALL_FLAGS |= LAYER_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldLayer, layer, !oldLayerESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void unsetLayer() {
		String oldLayer = layer;
		boolean oldLayerESet = (ALL_FLAGS & LAYER_ESETFLAG) != 0;
		layer = LAYER_EDEFAULT;
		ALL_FLAGS &= ~LAYER_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldLayer, LAYER_EDEFAULT, oldLayerESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public boolean isSetLayer() {
		if ((ALL_FLAGS & LAYER_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public int getLevel() {
		return level;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void setLevel(int newLevel) {
		int oldLevel = level;
		level = newLevel;
		boolean oldLevelESet = (ALL_FLAGS & LEVEL_ESETFLAG) != 0;
		ALL_FLAGS |= LEVEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldLevel, level, !oldLevelESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void unsetLevel() {
		int oldLevel = level;
		boolean oldLevelESet = (ALL_FLAGS & LEVEL_ESETFLAG) != 0;
		level = LEVEL_EDEFAULT;
		ALL_FLAGS &= ~LEVEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldLevel, LEVEL_EDEFAULT, oldLevelESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public boolean isSetLevel() {
		if ((ALL_FLAGS & LEVEL_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public String getDomains() {
		return domains;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void setDomains(String newDomains) {
		String oldDomains = domains;
		domains = newDomains;
		boolean oldDomainsESet = (ALL_FLAGS & DOMAINS_ESETFLAG) != 0;
		ALL_FLAGS |= DOMAINS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldDomains, domains, !oldDomainsESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void unsetDomains() {
		String oldDomains = domains;
		boolean oldDomainsESet = (ALL_FLAGS & DOMAINS_ESETFLAG) != 0;
		domains = DOMAINS_EDEFAULT;
		ALL_FLAGS &= ~DOMAINS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldDomains, DOMAINS_EDEFAULT, oldDomainsESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public boolean isSetDomains() {
		if ((ALL_FLAGS & DOMAINS_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public int getPathMode() {
		return pathMode;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void setPathMode(int newPathMode) {
		int oldPathMode = pathMode;
		pathMode = newPathMode;
		boolean oldPathModeESet = (ALL_FLAGS & PATH_MODE_ESETFLAG) != 0;
		ALL_FLAGS |= PATH_MODE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldPathMode, pathMode, !oldPathModeESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public void unsetPathMode() {
		int oldPathMode = pathMode;
		boolean oldPathModeESet = (ALL_FLAGS & PATH_MODE_ESETFLAG) != 0;
		pathMode = PATH_MODE_EDEFAULT;
		ALL_FLAGS &= ~PATH_MODE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldPathMode, PATH_MODE_EDEFAULT, oldPathModeESet));
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public boolean isSetPathMode() {
		if ((ALL_FLAGS & PATH_MODE_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 17:
				return getLocation();
			case 18:
				return getName();
			case 19:
				return new Integer(getOrganization());
			case 20:
				return getRequires();
			case 21:
				return getLayer();
			case 22:
				return new Integer(getLevel());
			case 23:
				return getDomains();
			case 24:
				return new Integer(getPathMode());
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
			case 17:
				setLocation((String)newValue);
				return;
			case 18:
				setName((String)newValue);
				return;
			case 19:
				setOrganization(((Integer)newValue).intValue());
				return;
			case 20:
				setRequires((String)newValue);
				return;
			case 21:
				setLayer((String)newValue);
				return;
			case 22:
				setLevel(((Integer)newValue).intValue());
				return;
			case 23:
				setDomains((String)newValue);
				return;
			case 24:
				setPathMode(((Integer)newValue).intValue());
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
			case 17:
				unsetLocation();
				return;
			case 18:
				unsetName();
				return;
			case 19:
				unsetOrganization();
				return;
			case 20:
				unsetRequires();
				return;
			case 21:
				unsetLayer();
				return;
			case 22:
				unsetLevel();
				return;
			case 23:
				unsetDomains();
				return;
			case 24:
				unsetPathMode();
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
			case 17:
				return isSetLocation();
			case 18:
				return isSetName();
			case 19:
				return isSetOrganization();
			case 20:
				return isSetRequires();
			case 21:
				return isSetLayer();
			case 22:
				return isSetLevel();
			case 23:
				return isSetDomains();
			case 24:
				return isSetPathMode();
		}
		return super.eIsSet(featureID);
	}

/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == IProjectItemHandle.class) {
			return -1;
		}
		if (baseClass == ProjectItemHandle.class) {
			return -1;
		}
		if (baseClass == IProjectItem.class) {
			return -1;
		}
		if (baseClass == ProjectItem.class) {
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
public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (location: ");
		if ((ALL_FLAGS & LOCATION_ESETFLAG) != 0) result.append(location); else result.append("<unset>");
		result.append(", name: ");
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0) result.append(name); else result.append("<unset>");
		result.append(", organization: ");
		if ((ALL_FLAGS & ORGANIZATION_ESETFLAG) != 0) result.append(organization); else result.append("<unset>");
		result.append(", requires: ");
		if ((ALL_FLAGS & REQUIRES_ESETFLAG) != 0) result.append(requires); else result.append("<unset>");
		result.append(", layer: ");
		if ((ALL_FLAGS & LAYER_ESETFLAG) != 0) result.append(layer); else result.append("<unset>");
		result.append(", level: ");
		if ((ALL_FLAGS & LEVEL_ESETFLAG) != 0) result.append(level); else result.append("<unset>");
		result.append(", domains: ");
		if ((ALL_FLAGS & DOMAINS_ESETFLAG) != 0) result.append(domains); else result.append("<unset>");
		result.append(", pathMode: ");
		if ((ALL_FLAGS & PATH_MODE_ESETFLAG) != 0) result.append(pathMode); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

// Shift between the runtime feature IDs of PROJECT_ITEM and the local IDs 17..24 used above
private final static int EOFFSET_CORRECTION = PdpPackage.Literals.PROJECT_ITEM.getFeatureID(PdpPackage.Literals.PROJECT_ITEM__LOCATION) - 17;

} //ProjectItemImpl
