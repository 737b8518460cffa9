/*
 * Implements a persistent dependency item with five attributes: project, package, meta type,
 * relation type and cardinality. Each attribute has a typed getter, a setter, an unsetter and an
 * is-set test. These accessors keep a value field and one bit in ALL_FLAGS in step, and send an
 * EMF notification when listeners need one. The reflective eGet, eSet, eUnset and eIsSet methods
 * turn an EClass feature ID into a local case from 17 to 21 and route it to the same accessors.
 * Any other ID goes to SimpleItemImpl.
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

public class DependencyItemImpl extends SimpleItemImpl implements DependencyItem {
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Examplesoft Inc. 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

	/**
	 * Instance bit set that records which attributes were explicitly set, so an attribute holding
	 * its default can still count as set. This class uses bits 11 to 15, for example
	 * PROJECT_ESETFLAG is 1 << 11, which is 2048.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * Value the project field starts with and returns to after unsetProject; the other *_EDEFAULT
	 * constants work the same way for their own fields.
	 */
	protected static final String PROJECT_EDEFAULT = "";

	protected String project = PROJECT_EDEFAULT;

	protected static final int PROJECT_ESETFLAG = 1 << 11;

	protected static final String PKG_EDEFAULT = "";

	protected String pkg = PKG_EDEFAULT;

	protected static final int PKG_ESETFLAG = 1 << 12;

	protected static final String META_TYPE_EDEFAULT = "";

	protected String metaType = META_TYPE_EDEFAULT;

	protected static final int META_TYPE_ESETFLAG = 1 << 13;

	protected static final int RELATION_TYPE_EDEFAULT = 0;

	protected int relationType = RELATION_TYPE_EDEFAULT;

	protected static final int RELATION_TYPE_ESETFLAG = 1 << 14;

	protected static final int CARDINALITY_EDEFAULT = 0;

	protected int cardinality = CARDINALITY_EDEFAULT;

	protected static final int CARDINALITY_ESETFLAG = 1 << 15;

	/**
	 * The offset correction for each feature ID in the class hierarchy.
	 */
	private static final int EOFFSET_CORRECTION = PdpPackage.Literals.DEPENDENCY_ITEM
			.getFeatureID(PdpPackage.Literals.DEPENDENCY_ITEM__PROJECT) - 17;

	protected DependencyItemImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PdpPackage.Literals.DEPENDENCY_ITEM;
	}

	public String getProject() {
		return this.project;
	}

	public void setProject(String newProject) {
		// The old value and the old is-set bit must be read before they are overwritten so the
		// notification can report both. Passing null is allowed here: it is stored and still marks
		// the attribute as set.
		String oldProject = this.project;
		this.project = newProject;
		boolean oldProjectESet = (this.ALL_FLAGS & PROJECT_ESETFLAG) != 0;
		this.ALL_FLAGS |= PROJECT_ESETFLAG;
		// The last argument is true only on the first set after construction or an unset. This
		// lets listeners tell "became set" apart from a plain value change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					17 + EOFFSET_CORRECTION, oldProject, this.project, !oldProjectESet));
	}

	public void unsetProject() {
		String oldProject = this.project;
		// Resets to the default and clears the bit. The notification's is-set-change flag is true
		// only if the attribute had been set, so unsetting an unset attribute reports no state
		// change.
		boolean oldProjectESet = (this.ALL_FLAGS & PROJECT_ESETFLAG) != 0;
		this.project = PROJECT_EDEFAULT;
		this.ALL_FLAGS &= ~PROJECT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					17 + EOFFSET_CORRECTION, oldProject, PROJECT_EDEFAULT,
					oldProjectESet));
	}

	/**
	 * Depends only on the flag bit and not on the value. After setProject(""), this returns true
	 * even though the value equals the default.
	 */
	public boolean isSetProject() {
		if ((this.ALL_FLAGS & PROJECT_ESETFLAG) != 0)
			return true;
		return false;
	}

	public String getPkg() {
		return this.pkg;
	}

	public void setPkg(String newPkg) {
		String oldPkg = this.pkg;
		this.pkg = newPkg;
		boolean oldPkgESet = (this.ALL_FLAGS & PKG_ESETFLAG) != 0;
		this.ALL_FLAGS |= PKG_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					18 + EOFFSET_CORRECTION, oldPkg, this.pkg, !oldPkgESet));
	}

	public void unsetPkg() {
		String oldPkg = this.pkg;
		boolean oldPkgESet = (this.ALL_FLAGS & PKG_ESETFLAG) != 0;
		this.pkg = PKG_EDEFAULT;
		this.ALL_FLAGS &= ~PKG_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					18 + EOFFSET_CORRECTION, oldPkg, PKG_EDEFAULT, oldPkgESet));
	}

	public boolean isSetPkg() {
		if ((this.ALL_FLAGS & PKG_ESETFLAG) != 0)
			return true;
		return false;
	}

	public String getMetaType() {
		return this.metaType;
	}

	public void setMetaType(String newMetaType) {
		String oldMetaType = this.metaType;
		this.metaType = newMetaType;
		boolean oldMetaTypeESet = (this.ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
		this.ALL_FLAGS |= META_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					19 + EOFFSET_CORRECTION, oldMetaType, this.metaType,
					!oldMetaTypeESet));
	}

	public void unsetMetaType() {
		String oldMetaType = this.metaType;
		boolean oldMetaTypeESet = (this.ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
		this.metaType = META_TYPE_EDEFAULT;
		this.ALL_FLAGS &= ~META_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					19 + EOFFSET_CORRECTION, oldMetaType, META_TYPE_EDEFAULT,
					oldMetaTypeESet));
	}

	public boolean isSetMetaType() {
		if ((this.ALL_FLAGS & META_TYPE_ESETFLAG) != 0)
			return true;
		return false;
	}

	public int getRelationType() {
		return this.relationType;
	}

	/**
	 * Int attributes follow the same pattern as the strings. The notification carries the old and
	 * new ints, and unsetting restores 0.
	 */
	public void setRelationType(int newRelationType) {
		int oldRelationType = this.relationType;
		this.relationType = newRelationType;
		boolean oldRelationTypeESet = (this.ALL_FLAGS & RELATION_TYPE_ESETFLAG) != 0;
		this.ALL_FLAGS |= RELATION_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20 + EOFFSET_CORRECTION, oldRelationType, this.relationType,
					!oldRelationTypeESet));
	}

	public void unsetRelationType() {
		int oldRelationType = this.relationType;
		boolean oldRelationTypeESet = (this.ALL_FLAGS & RELATION_TYPE_ESETFLAG) != 0;
		this.relationType = RELATION_TYPE_EDEFAULT;
		this.ALL_FLAGS &= ~RELATION_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					20 + EOFFSET_CORRECTION, oldRelationType,
					RELATION_TYPE_EDEFAULT, oldRelationTypeESet));
	}

	public boolean isSetRelationType() {
		if ((this.ALL_FLAGS & RELATION_TYPE_ESETFLAG) != 0)
			return true;
		return false;
	}

	public int getCardinality() {
		return this.cardinality;
	}

	public void setCardinality(int newCardinality) {
		int oldCardinality = this.cardinality;
		this.cardinality = newCardinality;
		boolean oldCardinalityESet = (this.ALL_FLAGS & CARDINALITY_ESETFLAG) != 0;
		this.ALL_FLAGS |= CARDINALITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21 + EOFFSET_CORRECTION, oldCardinality, this.cardinality,
					!oldCardinalityESet));
	}

	public void unsetCardinality() {
		int oldCardinality = this.cardinality;
		boolean oldCardinalityESet = (this.ALL_FLAGS & CARDINALITY_ESETFLAG) != 0;
		this.cardinality = CARDINALITY_EDEFAULT;
		this.ALL_FLAGS &= ~CARDINALITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					21 + EOFFSET_CORRECTION, oldCardinality, CARDINALITY_EDEFAULT,
					oldCardinalityESet));
	}

	public boolean isSetCardinality() {
		if ((this.ALL_FLAGS & CARDINALITY_ESETFLAG) != 0)
			return true;
		return false;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Cases 20 and 21 box the int in an Integer, because the reflective API returns Object.
		// Any ID outside 17 to 21 after correction goes to the superclass.
		switch (featureID - EOFFSET_CORRECTION) {
		case 17:
			return getProject();
		case 18:
			return getPkg();
		case 19:
			return getMetaType();
		case 20:
			return new Integer(getRelationType());
		case 21:
			return new Integer(getCardinality());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		// The value must match the attribute's type. For cases 20 and 21, a non-Integer throws
		// ClassCastException and null throws NullPointerException. For cases 17 to 19, null is
		// accepted and stored.
		switch (featureID - EOFFSET_CORRECTION) {
		case 17:
			setProject((String) newValue);
			return;
		case 18:
			setPkg((String) newValue);
			return;
		case 19:
			setMetaType((String) newValue);
			return;
		case 20:
			setRelationType(((Integer) newValue).intValue());
			return;
		case 21:
			setCardinality(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		// Delegates to the typed unsetters so that flag clearing and notification stay in one
		// place.
		switch (featureID - EOFFSET_CORRECTION) {
		case 17:
			unsetProject();
			return;
		case 18:
			unsetPkg();
			return;
		case 19:
			unsetMetaType();
			return;
		case 20:
			unsetRelationType();
			return;
		case 21:
			unsetCardinality();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		// Reports the flag bit and not a comparison with the default, in line with isSetProject
		// and the others.
		switch (featureID - EOFFSET_CORRECTION) {
		case 17:
			return isSetProject();
		case 18:
			return isSetPkg();
		case 19:
			return isSetMetaType();
		case 20:
			return isSetRelationType();
		case 21:
			return isSetCardinality();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps a feature ID declared on baseClass to this class's ID. The handle types and
	 * IDependencyItem give -1, meaning none of these five attributes is declared on them. For
	 * DependencyItem, IDs 17 to 21 after correction map to themselves, and other IDs give -1.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == IDependencyItemHandle.class) {
			return -1;
		}
		if (baseClass == DependencyItemHandle.class) {
			return -1;
		}
		if (baseClass == IDependencyItem.class) {
			return -1;
		}
		if (baseClass == DependencyItem.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
			case 17:
				return 17 + EOFFSET_CORRECTION;
			case 18:
				return 18 + EOFFSET_CORRECTION;
			case 19:
				return 19 + EOFFSET_CORRECTION;
			case 20:
				return 20 + EOFFSET_CORRECTION;
			case 21:
				return 21 + EOFFSET_CORRECTION;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	public String toString() {
		// A proxy only prints the superclass form, because its attribute fields are not loaded.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (project: "); //$NON-NLS-1$
		// Prints "<unset>" when the bit is clear, even if the field holds a value. A set null
		// string prints as "null" through StringBuffer.append.
		if ((ALL_FLAGS & PROJECT_ESETFLAG) != 0)
			result.append(this.project);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", pkg: "); //$NON-NLS-1$
		if ((ALL_FLAGS & PKG_ESETFLAG) != 0)
			result.append(this.pkg);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", metaType: "); //$NON-NLS-1$
		if ((ALL_FLAGS & META_TYPE_ESETFLAG) != 0)
			result.append(this.metaType);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", relationType: "); //$NON-NLS-1$
		if ((ALL_FLAGS & RELATION_TYPE_ESETFLAG) != 0)
			result.append(this.relationType);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", cardinality: "); //$NON-NLS-1$
		if ((ALL_FLAGS & CARDINALITY_ESETFLAG) != 0)
			result.append(this.cardinality);
		else
			result.append("<unset>"); //$NON-NLS-1$
		// Example output: "... (project: p1, pkg: <unset>, metaType: m, relationType: 2,
		// cardinality: <unset>)".
		result.append(')');
		return result.toString();
	}

} // DependencyItemImpl
