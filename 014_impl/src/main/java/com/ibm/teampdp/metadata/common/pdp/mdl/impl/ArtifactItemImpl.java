/*
 * Holds an artifact record as an EMF model object built on the repository's simple item: eight
 * string attributes plus a contained list of keywords. Each string attribute has a field, a shared
 * default, and a bit in ALL_FLAGS. Setting an attribute raises its bit and unsetting clears it, so
 * the isSet methods report whether a value was explicitly given rather than whether it differs
 * from the default. Setters and unsetters notify attached listeners. The reflective eGet, eSet,
 * eUnset and eIsSet methods subtract EOFFSET_CORRECTION from the incoming feature ID and route
 * cases 17 to 25 to the typed accessors, passing any other ID to the superclass.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.impl;

import com.ibm.team.repository.common.model.impl.SimpleItemImpl;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IArtifactItemHandle;
import com.ibm.teampdp.metadata.common.IStringArrayHelper;
import com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;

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

public class ArtifactItemImpl extends SimpleItemImpl implements ArtifactItem {
	public static final String copyright = "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	/**
	 * Per-instance bit set of explicitly set attributes. Bits 11 through 18 belong to context,
	 * project, pkg, name, metaType, type, label and more, in that order. Keywords has no bit
	 * because its list tracks its own set state. For example, after setProject and setName the
	 * value is 4096 + 16384 = 20480.
	 */
	protected int ALL_FLAGS = 0;
	/**
	 * Every string attribute starts at, and is reset by unset to, the same default constant, so a
	 * new item returns it from each getter while every isSet method reports false.
	 */
	protected static final String CONTEXT_EDEFAULT = "";
	protected String context = CONTEXT_EDEFAULT;
	protected static final int CONTEXT_ESETFLAG = 1 << 11;
	protected static final String PROJECT_EDEFAULT = "";
	protected String project = PROJECT_EDEFAULT;
	protected static final int PROJECT_ESETFLAG = 1 << 12;
	protected static final String PKG_EDEFAULT = "";
	protected String pkg = PKG_EDEFAULT;
	protected static final int PKG_ESETFLAG = 1 << 13;
	protected static final String NAME_EDEFAULT = "";
	protected String name = NAME_EDEFAULT;
	protected static final int NAME_ESETFLAG = 1 << 14;
	protected static final String META_TYPE_EDEFAULT = "";
	protected String metaType = META_TYPE_EDEFAULT;
	protected static final int META_TYPE_ESETFLAG = 1 << 15;
	protected static final String TYPE_EDEFAULT = "";
	protected String type = TYPE_EDEFAULT;
	protected static final int TYPE_ESETFLAG = 1 << 16;
	protected static final String LABEL_EDEFAULT = "";
	protected String label = LABEL_EDEFAULT;
	protected static final int LABEL_ESETFLAG = 1 << 17;
	/**
	 * Stays null until getKeywords first runs; isSetKeywords and unsetKeywords treat null as never
	 * set without creating the list.
	 */
	protected EList keywords;
	protected static final String MORE_EDEFAULT = "";
	protected String more = MORE_EDEFAULT;
	protected static final int MORE_ESETFLAG = 1 << 18;

	/**
	 * Shift between the generated feature IDs (context = 17 ... more = 25) and
	 * the feature IDs the package assigns at runtime.
	 */
	private static final int EOFFSET_CORRECTION = PdpPackage.Literals.ARTIFACT_ITEM.getFeatureID(PdpPackage.Literals.ARTIFACT_ITEM__CONTEXT)
			- 17;

	protected ArtifactItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This class is what the package's runtime feature IDs, and therefore EOFFSET_CORRECTION,
		// are measured against.
		return PdpPackage.Literals.ARTIFACT_ITEM;
	}

	@Override
	public String getContext() {
		return context;
	}

	@Override
	public void setContext(String newContext) {
		// The value is stored without comparing it to the old one, so listeners get a SET
		// notification even when nothing changed; null is accepted and still marks the attribute
		// as set.
		String oldContext = context;
		context = newContext;
		// The flag is read before it is raised so the notification's last argument can be true
		// only on the call that moves context from unset to set, and false on every later set.
		boolean oldContextESet = (ALL_FLAGS & CONTEXT_ESETFLAG) != 0;
		ALL_FLAGS |= CONTEXT_ESETFLAG;
		// No notification is built when no adapter listens. The ID sent is the generated number
		// plus the correction; for example, with a correction of 3 it is 20, which eGet maps back
		// to case 17.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17 + EOFFSET_CORRECTION, oldContext, context, !oldContextESet));
	}

	@Override
	public void unsetContext() {
		String oldContext = context;
		// The flag must be captured before it is cleared. The UNSET notification then marks a
		// set-state change only when context was actually set, and unsetting an already unset
		// attribute still notifies.
		boolean oldContextESet = (ALL_FLAGS & CONTEXT_ESETFLAG) != 0;
		context = CONTEXT_EDEFAULT;
		ALL_FLAGS &= ~CONTEXT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 17 + EOFFSET_CORRECTION, oldContext, CONTEXT_EDEFAULT, oldContextESet));
	}

	@Override
	public boolean isSetContext() {
		// Depends only on the flag, so it stays true after setContext is given the default value.
		if ((ALL_FLAGS & CONTEXT_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public String getProject() {
		return project;
	}

	@Override
	public void setProject(String newProject) {
		// Follows the setContext pattern with bit 1 << 12 (4096) and generated ID 18.
		String oldProject = project;
		project = newProject;
		boolean oldProjectESet = (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
		ALL_FLAGS |= PROJECT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18 + EOFFSET_CORRECTION, oldProject, project, !oldProjectESet));
	}

	@Override
	public void unsetProject() {
		String oldProject = project;
		boolean oldProjectESet = (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
		project = PROJECT_EDEFAULT;
		ALL_FLAGS &= ~PROJECT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 18 + EOFFSET_CORRECTION, oldProject, PROJECT_EDEFAULT, oldProjectESet));
	}

	@Override
	public boolean isSetProject() {
		if ((ALL_FLAGS & PROJECT_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public String getPkg() {
		return pkg;
	}

	@Override
	public void setPkg(String newPkg) {
		// Follows the setContext pattern with bit 1 << 13 (8192) and generated ID 19.
		String oldPkg = pkg;
		pkg = newPkg;
		boolean oldPkgESet = (ALL_FLAGS & PKG_ESETFLAG) != 0;
		ALL_FLAGS |= PKG_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19 + EOFFSET_CORRECTION, oldPkg, pkg, !oldPkgESet));
	}

	@Override
	public void unsetPkg() {
		String oldPkg = pkg;
		boolean oldPkgESet = (ALL_FLAGS & PKG_ESETFLAG) != 0;
		pkg = PKG_EDEFAULT;
		ALL_FLAGS &= ~PKG_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 19 + EOFFSET_CORRECTION, oldPkg, PKG_EDEFAULT, oldPkgESet));
	}

	@Override
	public boolean isSetPkg() {
		if ((ALL_FLAGS & PKG_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// Follows the setContext pattern with bit 1 << 14 (16384) and generated ID 20.
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	@Override
	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
	}

	@Override
	public boolean isSetName() {
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public String getMetaType() {
		return metaType;
	}

	@Override
	public void setMetaType(String newMetaType) {
		// Follows the setContext pattern with bit 1 << 15 and generated ID 21.
		String oldMetaType = metaType;
		metaType = newMetaType;
		boolean oldMetaTypeESet = (ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= META_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldMetaType, metaType, !oldMetaTypeESet));
	}

	@Override
	public void unsetMetaType() {
		String oldMetaType = metaType;
		boolean oldMetaTypeESet = (ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
		metaType = META_TYPE_EDEFAULT;
		ALL_FLAGS &= ~META_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldMetaType, META_TYPE_EDEFAULT, oldMetaTypeESet));
	}

	@Override
	public boolean isSetMetaType() {
		if ((ALL_FLAGS & META_TYPE_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		// Follows the setContext pattern with bit 1 << 16 and generated ID 22.
		String oldType = type;
		type = newType;
		boolean oldTypeESet = (ALL_FLAGS & TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldType, type, !oldTypeESet));
	}

	@Override
	public void unsetType() {
		String oldType = type;
		boolean oldTypeESet = (ALL_FLAGS & TYPE_ESETFLAG) != 0;
		type = TYPE_EDEFAULT;
		ALL_FLAGS &= ~TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	@Override
	public boolean isSetType() {
		if ((ALL_FLAGS & TYPE_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		// Follows the setContext pattern with bit 1 << 17 and generated ID 23.
		String oldLabel = label;
		label = newLabel;
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		ALL_FLAGS |= LABEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldLabel, label, !oldLabelESet));
	}

	@Override
	public void unsetLabel() {
		String oldLabel = label;
		boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
		label = LABEL_EDEFAULT;
		ALL_FLAGS &= ~LABEL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldLabel, LABEL_EDEFAULT, oldLabelESet));
	}

	@Override
	public boolean isSetLabel() {
		if ((ALL_FLAGS & LABEL_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public List getKeywords() {
		// The list is built lazily as an unsettable containment list of IStringArrayHelper
		// elements owned by this item under generated ID 24, so adding an element makes this item
		// its container. Callers get the live list, and changes to it change the item.
		if (keywords == null)
			keywords = new EObjectContainmentEList.Unsettable(IStringArrayHelper.class, this, 24 + EOFFSET_CORRECTION);
		return keywords;
	}

	@Override
	public void unsetKeywords() {
		// If the list was never created there is nothing to clear, and no list is created just to
		// unset it.
		if (keywords != null)
			((InternalEList.Unsettable) keywords).unset();
	}

	@Override
	public boolean isSetKeywords() {
		// A null list means keywords was never touched. Otherwise the list's own set state
		// decides, and it can differ from whether the list is empty.
		if (keywords != null && ((InternalEList.Unsettable) keywords).isSet())
			return true;
		return false;
	}

	@Override
	public String getMore() {
		return more;
	}

	@Override
	public void setMore(String newMore) {
		// Follows the setContext pattern with bit 1 << 18 and generated ID 25.
		String oldMore = more;
		more = newMore;
		boolean oldMoreESet = (ALL_FLAGS & MORE_ESETFLAG) != 0;
		ALL_FLAGS |= MORE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25 + EOFFSET_CORRECTION, oldMore, more, !oldMoreESet));
	}

	@Override
	public void unsetMore() {
		String oldMore = more;
		boolean oldMoreESet = (ALL_FLAGS & MORE_ESETFLAG) != 0;
		more = MORE_EDEFAULT;
		ALL_FLAGS &= ~MORE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 25 + EOFFSET_CORRECTION, oldMore, MORE_EDEFAULT, oldMoreESet));
	}

	@Override
	public boolean isSetMore() {
		if ((ALL_FLAGS & MORE_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only keywords is a containment here, so only case 24 is handled. When a keyword element
		// is detached from this item from the other side, it is removed from the list without a
		// second inverse call; every other ID goes to the superclass.
		switch (featureID - EOFFSET_CORRECTION) {
		case 24:
			return ((InternalEList) getKeywords()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The incoming runtime ID is shifted back to the generated numbering. For example, with a
		// correction of 3, ID 23 becomes 20 and returns getName(). IDs outside 17 to 25 belong to
		// inherited features. The resolve and coreType flags only matter to the superclass here.
		switch (featureID - EOFFSET_CORRECTION) {
		case 17:
			return getContext();
		case 18:
			return getProject();
		case 19:
			return getPkg();
		case 20:
			return getName();
		case 21:
			return getMetaType();
		case 22:
			return getType();
		case 23:
			return getLabel();
		case 24:
			return getKeywords();
		case 25:
			return getMore();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// String cases cast the value, so a non-String argument throws ClassCastException before
		// any state changes.
		switch (featureID - EOFFSET_CORRECTION) {
		case 17:
			setContext((String) newValue);
			return;
		case 18:
			setProject((String) newValue);
			return;
		case 19:
			setPkg((String) newValue);
			return;
		case 20:
			setName((String) newValue);
			return;
		case 21:
			setMetaType((String) newValue);
			return;
		case 22:
			setType((String) newValue);
			return;
		case 23:
			setLabel((String) newValue);
			return;
		case 24:
			// Keywords is replaced wholesale: the list is created if needed, emptied, then filled
			// from the value, which must be a Collection. If addAll fails, the list is left empty.
			getKeywords().clear();
			getKeywords().addAll((Collection) newValue);
			return;
		case 25:
			setMore((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case calls the matching unset method, so a reflective unset sends the same
		// notifications and clears the same bit as a direct call.
		switch (featureID - EOFFSET_CORRECTION) {
		case 17:
			unsetContext();
			return;
		case 18:
			unsetProject();
			return;
		case 19:
			unsetPkg();
			return;
		case 20:
			unsetName();
			return;
		case 21:
			unsetMetaType();
			return;
		case 22:
			unsetType();
			return;
		case 23:
			unsetLabel();
			return;
		case 24:
			unsetKeywords();
			return;
		case 25:
			unsetMore();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Reports the flag-based set state, not a comparison with the default, so eIsSet can be
		// true for an attribute holding the default value.
		switch (featureID - EOFFSET_CORRECTION) {
		case 17:
			return isSetContext();
		case 18:
			return isSetProject();
		case 19:
			return isSetPkg();
		case 20:
			return isSetName();
		case 21:
			return isSetMetaType();
		case 22:
			return isSetType();
		case 23:
			return isSetLabel();
		case 24:
			return isSetKeywords();
		case 25:
			return isSetMore();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		// The two handle interfaces and the IArtifactItem interface contribute no features of
		// their own, so every ID asked for through them returns -1.
		if (baseClass == IArtifactItemHandle.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == ArtifactItemHandle.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IArtifactItem.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == ArtifactItem.class) {
			// ArtifactItem's feature IDs are the same as this class's, so IDs whose shifted value
			// is 17 to 25 map to themselves. For example, with a correction of 3, 26 returns 26.
			// Any other ID returns -1.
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
			case 22:
				return 22 + EOFFSET_CORRECTION;
			case 23:
				return 23 + EOFFSET_CORRECTION;
			case 24:
				return 24 + EOFFSET_CORRECTION;
			case 25:
				return 25 + EOFFSET_CORRECTION;
			default:
				return -1;
			}
		}
		// Other classes, such as those of the inherited item, are resolved by the superclass.
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy's attribute fields are not meaningful, so only the superclass text is returned.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (context: "); //$NON-NLS-1$
		// Each attribute prints its value when its bit is set and <unset> otherwise, so an
		// attribute explicitly set to the default still shows its value. Keywords are not printed.
		if ((ALL_FLAGS & CONTEXT_ESETFLAG) != 0)
			result.append(context);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", project: "); //$NON-NLS-1$
		if ((ALL_FLAGS & PROJECT_ESETFLAG) != 0)
			result.append(project);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", pkg: "); //$NON-NLS-1$
		if ((ALL_FLAGS & PKG_ESETFLAG) != 0)
			result.append(pkg);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", name: "); //$NON-NLS-1$
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			result.append(name);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", metaType: "); //$NON-NLS-1$
		if ((ALL_FLAGS & META_TYPE_ESETFLAG) != 0)
			result.append(metaType);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", type: "); //$NON-NLS-1$
		if ((ALL_FLAGS & TYPE_ESETFLAG) != 0)
			result.append(type);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", label: "); //$NON-NLS-1$
		if ((ALL_FLAGS & LABEL_ESETFLAG) != 0)
			result.append(label);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", more: "); //$NON-NLS-1$
		if ((ALL_FLAGS & MORE_ESETFLAG) != 0)
			result.append(more);
		else
			result.append("<unset>"); //$NON-NLS-1$
		// The attribute list opened after the superclass text is closed here, giving text of the
		// form "... (context: x, project: <unset>, ..., more: y)".
		result.append(')');
		return result.toString();
	}

} //ArtifactItemImpl
