/*
 * Holds eight project-item attributes (location, name, organization, requires, layer, level,
 * domains, pathMode) in plain fields, and records for each one, in one bit of ALL_FLAGS, whether
 * it has been explicitly set. The typed setters, unsetters and isSet methods change a value and
 * its bit together and, when listeners exist, send an EMF notification that carries the runtime
 * feature ID. The reflective eGet, eSet, eUnset and eIsSet subtract EOFFSET_CORRECTION from an
 * incoming feature ID to get back the package constant. They then dispatch to the typed methods
 * and hand any other ID to the superclass, and toString reports each attribute from the same bits.
 */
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
 * An implementation of the model object '<em><b>Project Item</b></em>'.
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
 */
public class ProjectItemImpl extends SimpleItemImpl implements ProjectItem {
	public static final String copyright = "Licensed Materials - Property of Examplecorp\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Examplecorp 2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplecorp."; //$NON-NLS-1$

	/**
	 * Per-instance bit set of is-set markers. This class uses bits 11 through 18, one per
	 * attribute, through the *_ESETFLAG constants, and touches no other bit. A bit stays on after
	 * a set even when the stored value equals the default or is null, and only the matching unset
	 * method clears it.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @see #getLocation()
	 */
	protected static final String LOCATION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @see #getLocation()
	 */
	protected String location = LOCATION_EDEFAULT;

	/**
	 * This is true if the Location attribute has been set.
	 */
	protected static final int LOCATION_ESETFLAG = 1 << 11;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * This is true if the Name attribute has been set.
	 */
	protected static final int NAME_ESETFLAG = 1 << 12;

	/**
	 * The default value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * @see #getOrganization()
	 */
	protected static final int ORGANIZATION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * @see #getOrganization()
	 */
	protected int organization = ORGANIZATION_EDEFAULT;

	/**
	 * This is true if the Organization attribute has been set.
	 */
	protected static final int ORGANIZATION_ESETFLAG = 1 << 13;

	/**
	 * The default value of the '{@link #getRequires() <em>Requires</em>}' attribute.
	 * @see #getRequires()
	 */
	protected static final String REQUIRES_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getRequires() <em>Requires</em>}' attribute.
	 * @see #getRequires()
	 */
	protected String requires = REQUIRES_EDEFAULT;

	/**
	 * This is true if the Requires attribute has been set.
	 */
	protected static final int REQUIRES_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getLayer() <em>Layer</em>}' attribute.
	 * @see #getLayer()
	 */
	protected static final String LAYER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLayer() <em>Layer</em>}' attribute.
	 * @see #getLayer()
	 */
	protected String layer = LAYER_EDEFAULT;

	/**
	 * This is true if the Layer attribute has been set.
	 */
	protected static final int LAYER_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected static final int LEVEL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected int level = LEVEL_EDEFAULT;

	/**
	 * This is true if the Level attribute has been set.
	 */
	protected static final int LEVEL_ESETFLAG = 1 << 16;

	/**
	 * The default value of the '{@link #getDomains() <em>Domains</em>}' attribute.
	 * @see #getDomains()
	 */
	protected static final String DOMAINS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDomains() <em>Domains</em>}' attribute.
	 * @see #getDomains()
	 */
	protected String domains = DOMAINS_EDEFAULT;

	/**
	 * This is true if the Domains attribute has been set.
	 */
	protected static final int DOMAINS_ESETFLAG = 1 << 17;

	/**
	 * The default value of the '{@link #getPathMode() <em>Path Mode</em>}' attribute.
	 * @see #getPathMode()
	 */
	protected static final int PATH_MODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPathMode() <em>Path Mode</em>}' attribute.
	 * @see #getPathMode()
	 */
	protected int pathMode = PATH_MODE_EDEFAULT;

	/**
	 * This is true if the Path Mode attribute has been set.
	 */
	protected static final int PATH_MODE_ESETFLAG = 1 << 18;

	/**
	 * Shift between the feature IDs used in this class and the runtime feature IDs of the package.
	 */
	private static final int EOFFSET_CORRECTION = PdpPackage.Literals.PROJECT_ITEM.getFeatureID(PdpPackage.Literals.PROJECT_ITEM__LOCATION) - PdpPackage.PROJECT_ITEM__LOCATION;

	/**
	 * Protected, so only this package and subclasses can construct it. Every attribute starts at
	 * its default and ALL_FLAGS at zero, so each isSet method returns false until a setter runs.
	 */
	protected ProjectItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This is the same PROJECT_ITEM literal that EOFFSET_CORRECTION queries for the location
		// feature's runtime ID, so both must refer to one class.
		return PdpPackage.Literals.PROJECT_ITEM;
	}

	@Override
	public String getLocation() {
		return location;
	}

	@Override
	public void setLocation(String newLocation) {
		// Each setter follows the same sequence: save the old value, store the new one unchecked
		// (null is accepted), read whether the flag was already on, then turn it on. The old flag
		// must be read before the OR; otherwise every notification would report the attribute as
		// previously set.
		String oldLocation = location;
		location = newLocation;
		boolean oldLocationESet = (ALL_FLAGS & LOCATION_ESETFLAG) != 0;
		ALL_FLAGS |= LOCATION_ESETFLAG;
		// The guard skips building the notification when eNotificationRequired is false. The final
		// argument, !oldLocationESet, tells listeners whether the is-set state changed, which
		// happens only on the first set after construction or after an unset.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.PROJECT_ITEM__LOCATION + EOFFSET_CORRECTION, oldLocation, location, !oldLocationESet));
	}

	@Override
	public void unsetLocation() {
		// Restores the empty-string default and clears the bit. The notification passes
		// oldLocationESet as the is-set change, so unsetting an attribute that is already unset
		// still fires an UNSET event but marks no state change.
		String oldLocation = location;
		boolean oldLocationESet = (ALL_FLAGS & LOCATION_ESETFLAG) != 0;
		location = LOCATION_EDEFAULT;
		ALL_FLAGS &= ~LOCATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.PROJECT_ITEM__LOCATION + EOFFSET_CORRECTION, oldLocation, LOCATION_EDEFAULT, oldLocationESet));
	}

	@Override
	public boolean isSetLocation() {
		// Reads only the bit, not the value. After setLocation("") this returns true even though
		// getLocation equals the default, and after unsetLocation it returns false.
		if ((ALL_FLAGS & LOCATION_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// Uses the same save, store, read-flag, raise-flag order as setLocation, with bit 12 and
		// the NAME feature ID shifted by EOFFSET_CORRECTION.
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.PROJECT_ITEM__NAME + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	@Override
	public void unsetName() {
		// Resets name to the empty-string default, clears bit 12 and reports the prior flag as the
		// is-set change.
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.PROJECT_ITEM__NAME + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
	}

	@Override
	public boolean isSetName() {
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public int getOrganization() {
		return organization;
	}

	@Override
	public void setOrganization(int newOrganization) {
		// Integer counterpart of the string setters. Any int, including 0 (which equals the
		// default), is stored and turns on bit 13, so only isSetOrganization can tell an explicit
		// 0 from an untouched field.
		int oldOrganization = organization;
		organization = newOrganization;
		boolean oldOrganizationESet = (ALL_FLAGS & ORGANIZATION_ESETFLAG) != 0;
		ALL_FLAGS |= ORGANIZATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.PROJECT_ITEM__ORGANIZATION + EOFFSET_CORRECTION, oldOrganization, organization, !oldOrganizationESet));
	}

	@Override
	public void unsetOrganization() {
		int oldOrganization = organization;
		boolean oldOrganizationESet = (ALL_FLAGS & ORGANIZATION_ESETFLAG) != 0;
		// Returns organization to 0, which getOrganization cannot tell apart from an explicit
		// setOrganization(0); only the flag differs.
		organization = ORGANIZATION_EDEFAULT;
		ALL_FLAGS &= ~ORGANIZATION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.PROJECT_ITEM__ORGANIZATION + EOFFSET_CORRECTION, oldOrganization, ORGANIZATION_EDEFAULT, oldOrganizationESet));
	}

	@Override
	public boolean isSetOrganization() {
		if ((ALL_FLAGS & ORGANIZATION_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public String getRequires() {
		return requires;
	}

	@Override
	public void setRequires(String newRequires) {
		// Uses bit 14; as with the other string attributes, a null argument is stored as is and
		// counts as set.
		String oldRequires = requires;
		requires = newRequires;
		boolean oldRequiresESet = (ALL_FLAGS & REQUIRES_ESETFLAG) != 0;
		ALL_FLAGS |= REQUIRES_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.PROJECT_ITEM__REQUIRES + EOFFSET_CORRECTION, oldRequires, requires, !oldRequiresESet));
	}

	@Override
	public void unsetRequires() {
		String oldRequires = requires;
		boolean oldRequiresESet = (ALL_FLAGS & REQUIRES_ESETFLAG) != 0;
		requires = REQUIRES_EDEFAULT;
		ALL_FLAGS &= ~REQUIRES_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.PROJECT_ITEM__REQUIRES + EOFFSET_CORRECTION, oldRequires, REQUIRES_EDEFAULT, oldRequiresESet));
	}

	@Override
	public boolean isSetRequires() {
		if ((ALL_FLAGS & REQUIRES_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public String getLayer() {
		return layer;
	}

	@Override
	public void setLayer(String newLayer) {
		// Uses bit 15 with the same ordering as setLocation; the old flag must be read before the
		// OR.
		String oldLayer = layer;
		layer = newLayer;
		boolean oldLayerESet = (ALL_FLAGS & LAYER_ESETFLAG) != 0;
		ALL_FLAGS |= LAYER_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.PROJECT_ITEM__LAYER + EOFFSET_CORRECTION, oldLayer, layer, !oldLayerESet));
	}

	@Override
	public void unsetLayer() {
		String oldLayer = layer;
		boolean oldLayerESet = (ALL_FLAGS & LAYER_ESETFLAG) != 0;
		layer = LAYER_EDEFAULT;
		ALL_FLAGS &= ~LAYER_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.PROJECT_ITEM__LAYER + EOFFSET_CORRECTION, oldLayer, LAYER_EDEFAULT, oldLayerESet));
	}

	@Override
	public boolean isSetLayer() {
		if ((ALL_FLAGS & LAYER_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int newLevel) {
		// Int attribute on bit 16. The notification takes the old and new ints directly, without
		// boxing.
		int oldLevel = level;
		level = newLevel;
		boolean oldLevelESet = (ALL_FLAGS & LEVEL_ESETFLAG) != 0;
		ALL_FLAGS |= LEVEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.PROJECT_ITEM__LEVEL + EOFFSET_CORRECTION, oldLevel, level, !oldLevelESet));
	}

	@Override
	public void unsetLevel() {
		int oldLevel = level;
		boolean oldLevelESet = (ALL_FLAGS & LEVEL_ESETFLAG) != 0;
		level = LEVEL_EDEFAULT;
		ALL_FLAGS &= ~LEVEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.PROJECT_ITEM__LEVEL + EOFFSET_CORRECTION, oldLevel, LEVEL_EDEFAULT, oldLevelESet));
	}

	@Override
	public boolean isSetLevel() {
		if ((ALL_FLAGS & LEVEL_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public String getDomains() {
		return domains;
	}

	@Override
	public void setDomains(String newDomains) {
		// Uses bit 17 and stores the string verbatim, with no splitting or validation.
		String oldDomains = domains;
		domains = newDomains;
		boolean oldDomainsESet = (ALL_FLAGS & DOMAINS_ESETFLAG) != 0;
		ALL_FLAGS |= DOMAINS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.PROJECT_ITEM__DOMAINS + EOFFSET_CORRECTION, oldDomains, domains, !oldDomainsESet));
	}

	@Override
	public void unsetDomains() {
		String oldDomains = domains;
		boolean oldDomainsESet = (ALL_FLAGS & DOMAINS_ESETFLAG) != 0;
		domains = DOMAINS_EDEFAULT;
		ALL_FLAGS &= ~DOMAINS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.PROJECT_ITEM__DOMAINS + EOFFSET_CORRECTION, oldDomains, DOMAINS_EDEFAULT, oldDomainsESet));
	}

	@Override
	public boolean isSetDomains() {
		if ((ALL_FLAGS & DOMAINS_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public int getPathMode() {
		return pathMode;
	}

	@Override
	public void setPathMode(int newPathMode) {
		// Uses bit 18, the highest flag bit in this class.
		int oldPathMode = pathMode;
		pathMode = newPathMode;
		boolean oldPathModeESet = (ALL_FLAGS & PATH_MODE_ESETFLAG) != 0;
		ALL_FLAGS |= PATH_MODE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.PROJECT_ITEM__PATH_MODE + EOFFSET_CORRECTION, oldPathMode, pathMode, !oldPathModeESet));
	}

	@Override
	public void unsetPathMode() {
		int oldPathMode = pathMode;
		boolean oldPathModeESet = (ALL_FLAGS & PATH_MODE_ESETFLAG) != 0;
		// Resets to 0 and clears bit 18; after this, toString prints "<unset>" for pathMode rather
		// than 0.
		pathMode = PATH_MODE_EDEFAULT;
		ALL_FLAGS &= ~PATH_MODE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.PROJECT_ITEM__PATH_MODE + EOFFSET_CORRECTION, oldPathMode, PATH_MODE_EDEFAULT, oldPathModeESet));
	}

	@Override
	public boolean isSetPathMode() {
		if ((ALL_FLAGS & PATH_MODE_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs arrive in the EClass's runtime numbering, and subtracting EOFFSET_CORRECTION
		// maps them back to the PdpPackage constants used in the cases. For example, if the class
		// reported location as feature 25 while PROJECT_ITEM__LOCATION were 22, the correction
		// would be 3, and eGet(25, ...) would reach case 22 and return getLocation().
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.PROJECT_ITEM__LOCATION:
				return getLocation();
			case PdpPackage.PROJECT_ITEM__NAME:
				return getName();
			case PdpPackage.PROJECT_ITEM__ORGANIZATION:
				// Int attributes come back boxed as Integer, because eGet returns Object.
				return new Integer(getOrganization());
			case PdpPackage.PROJECT_ITEM__REQUIRES:
				return getRequires();
			case PdpPackage.PROJECT_ITEM__LAYER:
				return getLayer();
			case PdpPackage.PROJECT_ITEM__LEVEL:
				return new Integer(getLevel());
			case PdpPackage.PROJECT_ITEM__DOMAINS:
				return getDomains();
			case PdpPackage.PROJECT_ITEM__PATH_MODE:
				return new Integer(getPathMode());
		}
		// IDs that match none of the eight cases belong to inherited features and go to the
		// superclass with the uncorrected ID.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Uses the same offset correction as eGet. Each case casts newValue to the attribute's
		// type and calls the typed setter, so a reflective write sets the flag and notifies
		// exactly as a direct call does.
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.PROJECT_ITEM__LOCATION:
				setLocation((String)newValue);
				return;
			case PdpPackage.PROJECT_ITEM__NAME:
				setName((String)newValue);
				return;
			case PdpPackage.PROJECT_ITEM__ORGANIZATION:
				// The Integer cast is auto-unboxed into setOrganization's int parameter. A null
				// newValue throws NullPointerException and a non-Integer throws
				// ClassCastException, both before any state changes.
				setOrganization((Integer)newValue);
				return;
			case PdpPackage.PROJECT_ITEM__REQUIRES:
				setRequires((String)newValue);
				return;
			case PdpPackage.PROJECT_ITEM__LAYER:
				setLayer((String)newValue);
				return;
			case PdpPackage.PROJECT_ITEM__LEVEL:
				setLevel((Integer)newValue);
				return;
			case PdpPackage.PROJECT_ITEM__DOMAINS:
				setDomains((String)newValue);
				return;
			case PdpPackage.PROJECT_ITEM__PATH_MODE:
				setPathMode((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Routes to the typed unset methods, so a reflective unset restores the default, clears
		// the bit and notifies in one step.
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.PROJECT_ITEM__LOCATION:
				unsetLocation();
				return;
			case PdpPackage.PROJECT_ITEM__NAME:
				unsetName();
				return;
			case PdpPackage.PROJECT_ITEM__ORGANIZATION:
				unsetOrganization();
				return;
			case PdpPackage.PROJECT_ITEM__REQUIRES:
				unsetRequires();
				return;
			case PdpPackage.PROJECT_ITEM__LAYER:
				unsetLayer();
				return;
			case PdpPackage.PROJECT_ITEM__LEVEL:
				unsetLevel();
				return;
			case PdpPackage.PROJECT_ITEM__DOMAINS:
				unsetDomains();
				return;
			case PdpPackage.PROJECT_ITEM__PATH_MODE:
				unsetPathMode();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Answers from the flags rather than by comparing values with their defaults, so an
		// attribute explicitly set to its default still reports true.
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.PROJECT_ITEM__LOCATION:
				return isSetLocation();
			case PdpPackage.PROJECT_ITEM__NAME:
				return isSetName();
			case PdpPackage.PROJECT_ITEM__ORGANIZATION:
				return isSetOrganization();
			case PdpPackage.PROJECT_ITEM__REQUIRES:
				return isSetRequires();
			case PdpPackage.PROJECT_ITEM__LAYER:
				return isSetLayer();
			case PdpPackage.PROJECT_ITEM__LEVEL:
				return isSetLevel();
			case PdpPackage.PROJECT_ITEM__DOMAINS:
				return isSetDomains();
			case PdpPackage.PROJECT_ITEM__PATH_MODE:
				return isSetPathMode();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		// Translates a feature ID numbered relative to baseClass into this class's feature ID. The
		// two handle interfaces and IProjectItem contribute no features here, so every ID asked
		// about them yields -1.
		if (baseClass == IProjectItemHandle.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == ProjectItemHandle.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == IProjectItem.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == ProjectItem.class) {
			// For ProjectItem the mapping is an identity on the eight attributes. With a
			// correction of 3, ID 25 matches case 22 and returns 22 + 3 = 25; any other ID yields
			// -1.
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case PdpPackage.PROJECT_ITEM__LOCATION: return PdpPackage.PROJECT_ITEM__LOCATION + EOFFSET_CORRECTION;
				case PdpPackage.PROJECT_ITEM__NAME: return PdpPackage.PROJECT_ITEM__NAME + EOFFSET_CORRECTION;
				case PdpPackage.PROJECT_ITEM__ORGANIZATION: return PdpPackage.PROJECT_ITEM__ORGANIZATION + EOFFSET_CORRECTION;
				case PdpPackage.PROJECT_ITEM__REQUIRES: return PdpPackage.PROJECT_ITEM__REQUIRES + EOFFSET_CORRECTION;
				case PdpPackage.PROJECT_ITEM__LAYER: return PdpPackage.PROJECT_ITEM__LAYER + EOFFSET_CORRECTION;
				case PdpPackage.PROJECT_ITEM__LEVEL: return PdpPackage.PROJECT_ITEM__LEVEL + EOFFSET_CORRECTION;
				case PdpPackage.PROJECT_ITEM__DOMAINS: return PdpPackage.PROJECT_ITEM__DOMAINS + EOFFSET_CORRECTION;
				case PdpPackage.PROJECT_ITEM__PATH_MODE: return PdpPackage.PROJECT_ITEM__PATH_MODE + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		// Any other base class is resolved by the superclass.
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// For a proxy object only the superclass text is returned, and the attribute list is
		// skipped.
		if (eIsProxy()) return super.toString();

		// Each attribute is printed only when its bit is on, and "<unset>" appears otherwise.
		// Because the check uses the flag and not the value, a name set to "" prints as "name: "
		// while an untouched one prints as "name: <unset>"; a string explicitly set to null
		// appends "null".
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

}
