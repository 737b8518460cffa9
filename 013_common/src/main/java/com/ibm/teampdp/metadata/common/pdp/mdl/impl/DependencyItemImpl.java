/*
 * Holds the five attributes of a dependency record (project, package, meta type, relation type and
 * cardinality) and exposes them through typed accessors and through the reflective eGet, eSet,
 * eUnset and eIsSet calls keyed by feature ID. Each attribute pairs a cached value with one bit in
 * ALL_FLAGS, so the code can tell a value explicitly set to its default from one never set. Every
 * setter and unsetter updates the value and the bit together. If listeners are attached, it then
 * sends a change notification carrying the runtime feature ID. Feature IDs passing through the
 * reflective methods are shifted by EOFFSET_CORRECTION between runtime numbering and the local
 * PdpPackage constants.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.impl;

import com.ibm.team.repository.common.model.impl.SimpleItemImpl;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.common.IDependencyItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The five features use bits 11 through 15 of ALL_FLAGS, one each, so a feature added here needs a
 * bit that none of these flags already uses.
 */
public class DependencyItemImpl extends SimpleItemImpl implements DependencyItem {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Bit flags recording which features have been set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' feature.
	 * @see #getProject()
	 */
	protected static final String PROJECT_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The bit in {@link #ALL_FLAGS} marking the Project feature as set.
	 */
	protected static final int PROJECT_ESETFLAG = 1 << 11;

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' feature.
	 */
	protected String project = PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPkg() <em>Pkg</em>}' feature.
	 * @see #getPkg()
	 */
	protected static final String PKG_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The bit in {@link #ALL_FLAGS} marking the Pkg feature as set.
	 */
	protected static final int PKG_ESETFLAG = 1 << 12;

	/**
	 * The cached value of the '{@link #getPkg() <em>Pkg</em>}' feature.
	 */
	protected String pkg = PKG_EDEFAULT;

	/**
	 * The default value of the '{@link #getMetaType() <em>Meta Type</em>}' feature.
	 * @see #getMetaType()
	 */
	protected static final String META_TYPE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The bit in {@link #ALL_FLAGS} marking the Meta Type feature as set.
	 */
	protected static final int META_TYPE_ESETFLAG = 1 << 13;

	/**
	 * The cached value of the '{@link #getMetaType() <em>Meta Type</em>}' feature.
	 */
	protected String metaType = META_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRelationType() <em>Relation Type</em>}' feature.
	 * @see #getRelationType()
	 */
	protected static final int RELATION_TYPE_EDEFAULT = 0;

	/**
	 * The bit in {@link #ALL_FLAGS} marking the Relation Type feature as set.
	 */
	protected static final int RELATION_TYPE_ESETFLAG = 1 << 14;

	/**
	 * The cached value of the '{@link #getRelationType() <em>Relation Type</em>}' feature.
	 */
	protected int relationType = RELATION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCardinality() <em>Cardinality</em>}' feature.
	 * @see #getCardinality()
	 */
	protected static final int CARDINALITY_EDEFAULT = 0;

	/**
	 * The bit in {@link #ALL_FLAGS} marking the Cardinality feature as set.
	 */
	protected static final int CARDINALITY_ESETFLAG = 1 << 15;

	/**
	 * The cached value of the '{@link #getCardinality() <em>Cardinality</em>}' feature.
	 */
	protected int cardinality = CARDINALITY_EDEFAULT;

	/**
	 * Protected, so instances come from PdpFactoryImpl.createDependencyItem. A new object starts
	 * with every feature at its default and every set bit clear.
	 */
	protected DependencyItemImpl() {
		super();
	}

	/**
	 * Returns the DEPENDENCY_ITEM metaclass as this object's static type, the same metaclass
	 * EOFFSET_CORRECTION reads the runtime Project feature ID from.
	 */
	protected EClass eStaticClass() {
		return PdpPackage.Literals.DEPENDENCY_ITEM;
	}

	public String getProject() {
		return project;
	}

	/**
	 * Stores the value with no equality check, so writing the current value still marks the
	 * feature set and still notifies. A null is stored as is and leaves the feature set, whereas
	 * unsetProject restores the empty-string default.
	 */
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		// The bit is read before the OR on the next line; read afterwards it would always be true,
		// and the notification could never report an unset-to-set change.
		boolean oldProjectESet = (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
		ALL_FLAGS |= PROJECT_ESETFLAG;
		// A notification is built only when eNotificationRequired() reports listeners. Its last
		// argument is true exactly when this call moved the feature from unset to set, and its
		// feature ID is shifted into runtime numbering with EOFFSET_CORRECTION.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.DEPENDENCY_ITEM__PROJECT + EOFFSET_CORRECTION, oldProject, project, !oldProjectESet));
	}

	/**
	 * Restores the empty-string default and clears the bit, so isSetProject turns false even
	 * though getProject returns the same value as for a project explicitly set to the empty
	 * string. The notification's last argument is true only if the feature was set before this
	 * call.
	 */
	public void unsetProject() {
		String oldProject = project;
		boolean oldProjectESet = (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
		project = PROJECT_EDEFAULT;
		ALL_FLAGS &= ~PROJECT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.DEPENDENCY_ITEM__PROJECT + EOFFSET_CORRECTION, oldProject, PROJECT_EDEFAULT, oldProjectESet));
	}

	/**
	 * Reads only the bit, never the value, so a project set to the empty string reports true, and
	 * one never set or since unset reports false.
	 */
	public boolean isSetProject() {
		if ((ALL_FLAGS & PROJECT_ESETFLAG) != 0) return true;
		return false;
	}

	public String getPkg() {
		return pkg;
	}

	/**
	 * Same pattern as setProject, using bit 12: the old value and old bit are captured, the bit is
	 * ORed in, and a notification is sent only when listeners exist.
	 */
	public void setPkg(String newPkg) {
		String oldPkg = pkg;
		pkg = newPkg;
		boolean oldPkgESet = (ALL_FLAGS & PKG_ESETFLAG) != 0;
		ALL_FLAGS |= PKG_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.DEPENDENCY_ITEM__PKG + EOFFSET_CORRECTION, oldPkg, pkg, !oldPkgESet));
	}

	public void unsetPkg() {
		String oldPkg = pkg;
		boolean oldPkgESet = (ALL_FLAGS & PKG_ESETFLAG) != 0;
		pkg = PKG_EDEFAULT;
		ALL_FLAGS &= ~PKG_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.DEPENDENCY_ITEM__PKG + EOFFSET_CORRECTION, oldPkg, PKG_EDEFAULT, oldPkgESet));
	}

	public boolean isSetPkg() {
		if ((ALL_FLAGS & PKG_ESETFLAG) != 0) return true;
		return false;
	}

	public String getMetaType() {
		return metaType;
	}

	/**
	 * Same pattern as setProject, using bit 13; a null is stored and counts as set.
	 */
	public void setMetaType(String newMetaType) {
		String oldMetaType = metaType;
		metaType = newMetaType;
		boolean oldMetaTypeESet = (ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= META_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.DEPENDENCY_ITEM__META_TYPE + EOFFSET_CORRECTION, oldMetaType, metaType, !oldMetaTypeESet));
	}

	public void unsetMetaType() {
		String oldMetaType = metaType;
		boolean oldMetaTypeESet = (ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
		metaType = META_TYPE_EDEFAULT;
		ALL_FLAGS &= ~META_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.DEPENDENCY_ITEM__META_TYPE + EOFFSET_CORRECTION, oldMetaType, META_TYPE_EDEFAULT, oldMetaTypeESet));
	}

	public boolean isSetMetaType() {
		if ((ALL_FLAGS & META_TYPE_ESETFLAG) != 0) return true;
		return false;
	}

	public int getRelationType() {
		return relationType;
	}

	/**
	 * Same pattern as setProject for an int, using bit 14. Setting 0 still marks the feature set,
	 * so an explicit 0 and the default 0 differ only in isSetRelationType.
	 */
	public void setRelationType(int newRelationType) {
		int oldRelationType = relationType;
		relationType = newRelationType;
		boolean oldRelationTypeESet = (ALL_FLAGS & RELATION_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= RELATION_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.DEPENDENCY_ITEM__RELATION_TYPE + EOFFSET_CORRECTION, oldRelationType, relationType, !oldRelationTypeESet));
	}

	public void unsetRelationType() {
		int oldRelationType = relationType;
		boolean oldRelationTypeESet = (ALL_FLAGS & RELATION_TYPE_ESETFLAG) != 0;
		relationType = RELATION_TYPE_EDEFAULT;
		ALL_FLAGS &= ~RELATION_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.DEPENDENCY_ITEM__RELATION_TYPE + EOFFSET_CORRECTION, oldRelationType, RELATION_TYPE_EDEFAULT, oldRelationTypeESet));
	}

	public boolean isSetRelationType() {
		if ((ALL_FLAGS & RELATION_TYPE_ESETFLAG) != 0) return true;
		return false;
	}

	public int getCardinality() {
		return cardinality;
	}

	/**
	 * Same pattern, using bit 15. For example, setCardinality(0) on a new object leaves the value
	 * at 0, makes isSetCardinality true and sends a SET notification whose last argument is true.
	 */
	public void setCardinality(int newCardinality) {
		int oldCardinality = cardinality;
		cardinality = newCardinality;
		boolean oldCardinalityESet = (ALL_FLAGS & CARDINALITY_ESETFLAG) != 0;
		ALL_FLAGS |= CARDINALITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.DEPENDENCY_ITEM__CARDINALITY + EOFFSET_CORRECTION, oldCardinality, cardinality, !oldCardinalityESet));
	}

	/**
	 * Resets cardinality to 0 and clears bit 15. Calling it on a feature that is already unset
	 * still notifies listeners, with a last argument of false.
	 */
	public void unsetCardinality() {
		int oldCardinality = cardinality;
		boolean oldCardinalityESet = (ALL_FLAGS & CARDINALITY_ESETFLAG) != 0;
		cardinality = CARDINALITY_EDEFAULT;
		ALL_FLAGS &= ~CARDINALITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.DEPENDENCY_ITEM__CARDINALITY + EOFFSET_CORRECTION, oldCardinality, CARDINALITY_EDEFAULT, oldCardinalityESet));
	}

	public boolean isSetCardinality() {
		if ((ALL_FLAGS & CARDINALITY_ESETFLAG) != 0) return true;
		return false;
	}

	/**
	 * Difference between the runtime feature ID of Project and the local ID 18
	 * that the feature switches below are written against.
	 */
	private static final int EOFFSET_CORRECTION = PdpPackage.Literals.DEPENDENCY_ITEM.getFeatureID(PdpPackage.Literals.DEPENDENCY_ITEM__PROJECT) - PdpPackage.DEPENDENCY_ITEM__PROJECT;

	/**
	 * The incoming runtime feature ID minus EOFFSET_CORRECTION gives the local PdpPackage
	 * constant, so each case is written against fixed constants however the runtime numbering is
	 * shifted.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.DEPENDENCY_ITEM__PROJECT:
				return getProject();
			case PdpPackage.DEPENDENCY_ITEM__PKG:
				return getPkg();
			case PdpPackage.DEPENDENCY_ITEM__META_TYPE:
				return getMetaType();
			case PdpPackage.DEPENDENCY_ITEM__RELATION_TYPE:
				// The int features are boxed because the reflective read returns Object.
				return new Integer(getRelationType());
			case PdpPackage.DEPENDENCY_ITEM__CARDINALITY:
				return new Integer(getCardinality());
		}
		// IDs that match none of the five local constants are passed on to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Routed through the typed setters, so set bits and notifications behave exactly as for direct
	 * calls. A value of the wrong type fails with ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.DEPENDENCY_ITEM__PROJECT:
				setProject((String)newValue);
				return;
			case PdpPackage.DEPENDENCY_ITEM__PKG:
				setPkg((String)newValue);
				return;
			case PdpPackage.DEPENDENCY_ITEM__META_TYPE:
				setMetaType((String)newValue);
				return;
			case PdpPackage.DEPENDENCY_ITEM__RELATION_TYPE:
				// Unboxing means a null for either int feature throws NullPointerException, while
				// a null for any of the three string features is stored.
				setRelationType(((Integer)newValue).intValue());
				return;
			case PdpPackage.DEPENDENCY_ITEM__CARDINALITY:
				setCardinality(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Routed through the typed unsetters, which restore the defaults and clear the bits; any other
	 * ID goes to the superclass.
	 */
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.DEPENDENCY_ITEM__PROJECT:
				unsetProject();
				return;
			case PdpPackage.DEPENDENCY_ITEM__PKG:
				unsetPkg();
				return;
			case PdpPackage.DEPENDENCY_ITEM__META_TYPE:
				unsetMetaType();
				return;
			case PdpPackage.DEPENDENCY_ITEM__RELATION_TYPE:
				unsetRelationType();
				return;
			case PdpPackage.DEPENDENCY_ITEM__CARDINALITY:
				unsetCardinality();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Answers from the set bits rather than by comparing values with defaults, so for each of the
	 * five features it agrees with the matching isSet method.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.DEPENDENCY_ITEM__PROJECT:
				return isSetProject();
			case PdpPackage.DEPENDENCY_ITEM__PKG:
				return isSetPkg();
			case PdpPackage.DEPENDENCY_ITEM__META_TYPE:
				return isSetMetaType();
			case PdpPackage.DEPENDENCY_ITEM__RELATION_TYPE:
				return isSetRelationType();
			case PdpPackage.DEPENDENCY_ITEM__CARDINALITY:
				return isSetCardinality();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps a feature ID of the given supertype to this class's feature ID, where -1 means no
	 * feature of this class corresponds.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		// For the two handle types and IDependencyItem, every ID is answered with -1.
		if (baseClass == IDependencyItemHandle.class) {
			return -1;
		}
		if (baseClass == DependencyItemHandle.class) {
			return -1;
		}
		if (baseClass == IDependencyItem.class) {
			return -1;
		}
		// For DependencyItem the mapping is the identity in runtime numbering. For example, an ID
		// equal to DEPENDENCY_ITEM__PKG + EOFFSET_CORRECTION subtracts to DEPENDENCY_ITEM__PKG and
		// is returned shifted back, unchanged. Any other ID gives -1.
		if (baseClass == DependencyItem.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case PdpPackage.DEPENDENCY_ITEM__PROJECT: return PdpPackage.DEPENDENCY_ITEM__PROJECT + EOFFSET_CORRECTION;
				case PdpPackage.DEPENDENCY_ITEM__PKG: return PdpPackage.DEPENDENCY_ITEM__PKG + EOFFSET_CORRECTION;
				case PdpPackage.DEPENDENCY_ITEM__META_TYPE: return PdpPackage.DEPENDENCY_ITEM__META_TYPE + EOFFSET_CORRECTION;
				case PdpPackage.DEPENDENCY_ITEM__RELATION_TYPE: return PdpPackage.DEPENDENCY_ITEM__RELATION_TYPE + EOFFSET_CORRECTION;
				case PdpPackage.DEPENDENCY_ITEM__CARDINALITY: return PdpPackage.DEPENDENCY_ITEM__CARDINALITY + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		// Any other supertype is resolved by the superclass.
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Appends the five features to the superclass text, printing <unset> instead of the default
	 * for any feature whose bit is clear. With only cardinality set to 2, the tail reads (project:
	 * <unset>, pkg: <unset>, metaType: <unset>, relationType: <unset>, cardinality: 2).
	 */
	public String toString() {
		// A proxy prints only the superclass form, without the feature list.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (project: "); //$NON-NLS-1$
		if ((ALL_FLAGS & PROJECT_ESETFLAG) != 0) result.append(project); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", pkg: "); //$NON-NLS-1$
		if ((ALL_FLAGS & PKG_ESETFLAG) != 0) result.append(pkg); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", metaType: "); //$NON-NLS-1$
		if ((ALL_FLAGS & META_TYPE_ESETFLAG) != 0) result.append(metaType); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", relationType: "); //$NON-NLS-1$
		if ((ALL_FLAGS & RELATION_TYPE_ESETFLAG) != 0) result.append(relationType); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", cardinality: "); //$NON-NLS-1$
		if ((ALL_FLAGS & CARDINALITY_ESETFLAG) != 0) result.append(cardinality); else result.append("<unset>"); //$NON-NLS-1$
		result.append(')');
		return result.toString();
	}

} //DependencyItemImpl
