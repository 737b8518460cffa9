/*
 * Holds one artifact item in memory as an EMF object with eight string attributes and one list of
 * contained keyword helper objects. Each string attribute has typed get, set, unset and isSet
 * methods. Set and unset write the field, raise or clear that attribute's bit in ALL_FLAGS (bits
 * 11 to 18), and notify listeners when any are attached. The reflective methods eGet, eSet, eUnset
 * and eIsSet subtract EOFFSET_CORRECTION from the incoming feature ID, dispatch to the typed
 * methods, and pass every other ID to the superclass. The keyword list is created on first access
 * and keeps its own set state instead of a flag bit.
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

/**
 * An implementation of the model object '<em><b>Artifact Item</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getContext <em>Context</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getPkg <em>Pkg</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getMetaType <em>Meta Type</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getKeywords <em>Keywords</em>}</li>
 *   <li>{@link com.ibm.teampdp.metadata.common.pdp.mdl.impl.ArtifactItemImpl#getMore <em>More</em>}</li>
 * </ul>
 */
public class ArtifactItemImpl extends SimpleItemImpl implements ArtifactItem {
    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Bit field recording which features have been set; see the *_ESETFLAG constants.
     */
    protected int ALL_FLAGS = 0;

    /**
     * The default value of the '{@link #getContext() <em>Context</em>}' attribute.
     * @see #getContext()
     */
    protected static final String CONTEXT_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getContext() <em>Context</em>}' attribute.
     * @see #getContext()
     */
    protected String context = CONTEXT_EDEFAULT;

    /**
     * The flag representing whether the default '{@link #getContext() <em>Context</em>}' attribute value has been changed.
     */
    protected static final int CONTEXT_ESETFLAG = 1 << 11;

    /**
     * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
     * @see #getProject()
     */
    protected static final String PROJECT_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
     * @see #getProject()
     */
    protected String project = PROJECT_EDEFAULT;

    /**
     * The flag representing whether the default '{@link #getProject() <em>Project</em>}' attribute value has been changed.
     */
    protected static final int PROJECT_ESETFLAG = 1 << 12;

    /**
     * The default value of the '{@link #getPkg() <em>Pkg</em>}' attribute.
     * @see #getPkg()
     */
    protected static final String PKG_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getPkg() <em>Pkg</em>}' attribute.
     * @see #getPkg()
     */
    protected String pkg = PKG_EDEFAULT;

    /**
     * The flag representing whether the default '{@link #getPkg() <em>Pkg</em>}' attribute value has been changed.
     */
    protected static final int PKG_ESETFLAG = 1 << 13;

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
     * The flag representing whether the default '{@link #getName() <em>Name</em>}' attribute value has been changed.
     */
    protected static final int NAME_ESETFLAG = 1 << 14;

    /**
     * The default value of the '{@link #getMetaType() <em>Meta Type</em>}' attribute.
     * @see #getMetaType()
     */
    protected static final String META_TYPE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getMetaType() <em>Meta Type</em>}' attribute.
     * @see #getMetaType()
     */
    protected String metaType = META_TYPE_EDEFAULT;

    /**
     * The flag representing whether the default '{@link #getMetaType() <em>Meta Type</em>}' attribute value has been changed.
     */
    protected static final int META_TYPE_ESETFLAG = 1 << 15;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final String TYPE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected String type = TYPE_EDEFAULT;

    /**
     * The flag representing whether the default '{@link #getType() <em>Type</em>}' attribute value has been changed.
     */
    protected static final int TYPE_ESETFLAG = 1 << 16;

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * @see #getLabel()
     */
    protected static final String LABEL_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * @see #getLabel()
     */
    protected String label = LABEL_EDEFAULT;

    /**
     * The flag representing whether the default '{@link #getLabel() <em>Label</em>}' attribute value has been changed.
     */
    protected static final int LABEL_ESETFLAG = 1 << 17;

    /**
     * The cached value of the '{@link #getKeywords() <em>Keywords</em>}' containment reference list.
     * @see #getKeywords()
     */
    protected EList keywords;

    /**
     * The default value of the '{@link #getMore() <em>More</em>}' attribute.
     * @see #getMore()
     */
    protected static final String MORE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getMore() <em>More</em>}' attribute.
     * @see #getMore()
     */
    protected String more = MORE_EDEFAULT;

    /**
     * The flag representing whether the default '{@link #getMore() <em>More</em>}' attribute value has been changed.
     */
    protected static final int MORE_ESETFLAG = 1 << 18;

    /**
     * Offset between the real feature IDs of this class and the fixed IDs used in the switches below.
     */
    private static final int EOFFSET_CORRECTION = PdpPackage.Literals.ARTIFACT_ITEM.getFeatureID(PdpPackage.Literals.ARTIFACT_ITEM__CONTEXT) - PdpPackage.ARTIFACT_ITEM__CONTEXT;

    /**
     * The constructor is protected, so only subclasses or code in this package can create
     * instances. A new object has every string attribute at its default constant with its flag bit
     * clear, and a null keyword list.
     */
    protected ArtifactItemImpl() {
        super();
    }

    /**
     * Returns the static EClass of this object.
     */
    @Override
    protected EClass eStaticClass() {
        // EMF's reflective machinery looks up this object's features and their IDs through the
        // EClass returned here, so the feature IDs used in the switches below must belong to it.
        return PdpPackage.Literals.ARTIFACT_ITEM;
    }

    /**
     * Returns the stored value whether or not it was ever set. Before any set, or after an unset,
     * the value is CONTEXT_EDEFAULT, so a caller that must tell "never set" from "set to the
     * default" has to call isSetContext.
     */
    @Override
    public String getContext() {
        return context;
    }

    @Override
    public void setContext(String newContext) {
        // The old value is read before the write so the notification can carry both the old and
        // the new value.
        String oldContext = context;
        context = newContext;
        // The set-state is read before the flag is raised. The notification's last argument is
        // !oldContextESet, which is true only when this call moves the attribute from unset to
        // set.
        boolean oldContextESet = (ALL_FLAGS & CONTEXT_ESETFLAG) != 0;
        ALL_FLAGS |= CONTEXT_ESETFLAG;
        // No comparison is made, so listeners get a SET even when the new value equals the old
        // one. A null argument is stored as it is and the flag is still raised, so isSetContext
        // returns true while getContext returns null.
        if (eNotificationRequired())
        {
            // Example with a listener attached to a fresh object: setContext("a") sends SET with
            // old value CONTEXT_EDEFAULT, new value "a" and set-state change true. A following
            // setContext("b") sends old "a", new "b" and set-state change false.
            eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.ARTIFACT_ITEM__CONTEXT + EOFFSET_CORRECTION, oldContext, context, !oldContextESet));
        }
    }

    @Override
    public void unsetContext() {
        // Unset reverses set in a fixed order: read the old value and the old set-state, restore
        // the default, then clear bit 11. Reading after the clear would always report "was unset".
        String oldContext = context;
        boolean oldContextESet = (ALL_FLAGS & CONTEXT_ESETFLAG) != 0;
        context = CONTEXT_EDEFAULT;
        ALL_FLAGS &= ~CONTEXT_ESETFLAG;
        if (eNotificationRequired())
        {
            // The last argument is the old set-state, so unsetting a never-set attribute still
            // sends an UNSET but reports no set-state change.
            eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.ARTIFACT_ITEM__CONTEXT + EOFFSET_CORRECTION, oldContext, CONTEXT_EDEFAULT, oldContextESet));
        }
    }

    @Override
    public boolean isSetContext() {
        // This is true from the first setContext until the next unsetContext, regardless of the
        // stored value, so explicitly setting the default value still counts as set.
        return (ALL_FLAGS & CONTEXT_ESETFLAG) != 0;
    }

    @Override
    public String getProject() {
        return project;
    }

    /**
     * Follows the setContext pattern with PROJECT_ESETFLAG, value 1 << 12 = 4096. After setContext
     * and setProject on a fresh object, ALL_FLAGS is 2048 + 4096 = 6144.
     */
    @Override
    public void setProject(String newProject) {
        String oldProject = project;
        project = newProject;
        boolean oldProjectESet = (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
        ALL_FLAGS |= PROJECT_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.ARTIFACT_ITEM__PROJECT + EOFFSET_CORRECTION, oldProject, project, !oldProjectESet));
        }
    }

    /**
     * Mirrors unsetContext. Only bit 12 is cleared, so the other attributes' set-states in the
     * shared ALL_FLAGS word are left untouched.
     */
    @Override
    public void unsetProject() {
        String oldProject = project;
        boolean oldProjectESet = (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
        project = PROJECT_EDEFAULT;
        ALL_FLAGS &= ~PROJECT_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.ARTIFACT_ITEM__PROJECT + EOFFSET_CORRECTION, oldProject, PROJECT_EDEFAULT, oldProjectESet));
        }
    }

    @Override
    public boolean isSetProject() {
        return (ALL_FLAGS & PROJECT_ESETFLAG) != 0;
    }

    @Override
    public String getPkg() {
        return pkg;
    }

    /**
     * Follows the setContext pattern with PKG_ESETFLAG, value 1 << 13 = 8192. The feature ID sent
     * is the static PKG constant plus EOFFSET_CORRECTION, which is the ID listeners see from the
     * EClass.
     */
    @Override
    public void setPkg(String newPkg) {
        String oldPkg = pkg;
        pkg = newPkg;
        boolean oldPkgESet = (ALL_FLAGS & PKG_ESETFLAG) != 0;
        ALL_FLAGS |= PKG_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.ARTIFACT_ITEM__PKG + EOFFSET_CORRECTION, oldPkg, pkg, !oldPkgESet));
        }
    }

    /**
     * This restores PKG_EDEFAULT and clears bit 13 only.
     */
    @Override
    public void unsetPkg() {
        String oldPkg = pkg;
        boolean oldPkgESet = (ALL_FLAGS & PKG_ESETFLAG) != 0;
        pkg = PKG_EDEFAULT;
        ALL_FLAGS &= ~PKG_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.ARTIFACT_ITEM__PKG + EOFFSET_CORRECTION, oldPkg, PKG_EDEFAULT, oldPkgESet));
        }
    }

    @Override
    public boolean isSetPkg() {
        return (ALL_FLAGS & PKG_ESETFLAG) != 0;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Follows the setContext pattern with NAME_ESETFLAG, value 1 << 14 = 16384. With context and
     * name set, ALL_FLAGS holds 2048 + 16384 = 18432, and isSetName tests that word with a bitwise
     * AND.
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        ALL_FLAGS |= NAME_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.ARTIFACT_ITEM__NAME + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
        }
    }

    /**
     * This restores NAME_EDEFAULT and clears bit 14. A later toString prints <unset> for the name.
     */
    @Override
    public void unsetName() {
        String oldName = name;
        boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
        name = NAME_EDEFAULT;
        ALL_FLAGS &= ~NAME_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.ARTIFACT_ITEM__NAME + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
        }
    }

    @Override
    public boolean isSetName() {
        return (ALL_FLAGS & NAME_ESETFLAG) != 0;
    }

    @Override
    public String getMetaType() {
        return metaType;
    }

    /**
     * Follows the setContext pattern with META_TYPE_ESETFLAG, value 1 << 15 = 32768. The metaType
     * and type attributes are separate features with separate bits, so setting one never marks the
     * other as set.
     */
    @Override
    public void setMetaType(String newMetaType) {
        String oldMetaType = metaType;
        metaType = newMetaType;
        boolean oldMetaTypeESet = (ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
        ALL_FLAGS |= META_TYPE_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.ARTIFACT_ITEM__META_TYPE + EOFFSET_CORRECTION, oldMetaType, metaType, !oldMetaTypeESet));
        }
    }

    /**
     * This restores META_TYPE_EDEFAULT and clears bit 15 only.
     */
    @Override
    public void unsetMetaType() {
        String oldMetaType = metaType;
        boolean oldMetaTypeESet = (ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
        metaType = META_TYPE_EDEFAULT;
        ALL_FLAGS &= ~META_TYPE_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.ARTIFACT_ITEM__META_TYPE + EOFFSET_CORRECTION, oldMetaType, META_TYPE_EDEFAULT, oldMetaTypeESet));
        }
    }

    @Override
    public boolean isSetMetaType() {
        return (ALL_FLAGS & META_TYPE_ESETFLAG) != 0;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Follows the setContext pattern with TYPE_ESETFLAG, value 1 << 16 = 65536.
     */
    @Override
    public void setType(String newType) {
        String oldType = type;
        type = newType;
        boolean oldTypeESet = (ALL_FLAGS & TYPE_ESETFLAG) != 0;
        ALL_FLAGS |= TYPE_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.ARTIFACT_ITEM__TYPE + EOFFSET_CORRECTION, oldType, type, !oldTypeESet));
        }
    }

    /**
     * This restores TYPE_EDEFAULT and clears bit 16 only.
     */
    @Override
    public void unsetType() {
        String oldType = type;
        boolean oldTypeESet = (ALL_FLAGS & TYPE_ESETFLAG) != 0;
        type = TYPE_EDEFAULT;
        ALL_FLAGS &= ~TYPE_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.ARTIFACT_ITEM__TYPE + EOFFSET_CORRECTION, oldType, TYPE_EDEFAULT, oldTypeESet));
        }
    }

    @Override
    public boolean isSetType() {
        return (ALL_FLAGS & TYPE_ESETFLAG) != 0;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Follows the setContext pattern with LABEL_ESETFLAG, value 1 << 17 = 131072.
     */
    @Override
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
        ALL_FLAGS |= LABEL_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.ARTIFACT_ITEM__LABEL + EOFFSET_CORRECTION, oldLabel, label, !oldLabelESet));
        }
    }

    /**
     * This restores LABEL_EDEFAULT and clears bit 17 only.
     */
    @Override
    public void unsetLabel() {
        String oldLabel = label;
        boolean oldLabelESet = (ALL_FLAGS & LABEL_ESETFLAG) != 0;
        label = LABEL_EDEFAULT;
        ALL_FLAGS &= ~LABEL_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.ARTIFACT_ITEM__LABEL + EOFFSET_CORRECTION, oldLabel, LABEL_EDEFAULT, oldLabelESet));
        }
    }

    @Override
    public boolean isSetLabel() {
        return (ALL_FLAGS & LABEL_ESETFLAG) != 0;
    }

    @Override
    public List getKeywords() {
        // The list is created lazily on the first call, so just reading keywords allocates it. It
        // is a containment list of IStringArrayHelper elements owned by this object: adding an
        // element makes this item its container. It is unsettable, so it tracks set-state itself.
        if (keywords == null)
        {
            // The feature ID given to the list is the corrected one, the same ID the notifications
            // and the eInverseRemove switch use.
            keywords = new EObjectContainmentEList.Unsettable(IStringArrayHelper.class, this, PdpPackage.ARTIFACT_ITEM__KEYWORDS + EOFFSET_CORRECTION);
        }
        return keywords;
    }

    @Override
    public void unsetKeywords() {
        // If the list was never created there is nothing to unset, and no list is allocated here.
        // Otherwise the unsettable list empties itself and marks itself unset.
        if (keywords != null)
        {
            ((InternalEList.Unsettable)keywords).unset();
        }
    }

    @Override
    public boolean isSetKeywords() {
        // This returns false when the list was never created. Calling getKeywords alone creates an
        // empty list, but the list does not report itself as set, so only a change made through
        // the list makes this true.
        return keywords != null && ((InternalEList.Unsettable)keywords).isSet();
    }

    @Override
    public String getMore() {
        return more;
    }

    @Override
    public void setMore(String newMore) {
        String oldMore = more;
        more = newMore;
        boolean oldMoreESet = (ALL_FLAGS & MORE_ESETFLAG) != 0;
        ALL_FLAGS |= MORE_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.ARTIFACT_ITEM__MORE + EOFFSET_CORRECTION, oldMore, more, !oldMoreESet));
        }
    }

    @Override
    public void unsetMore() {
        String oldMore = more;
        boolean oldMoreESet = (ALL_FLAGS & MORE_ESETFLAG) != 0;
        more = MORE_EDEFAULT;
        ALL_FLAGS &= ~MORE_ESETFLAG;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.ARTIFACT_ITEM__MORE + EOFFSET_CORRECTION, oldMore, MORE_EDEFAULT, oldMoreESet));
        }
    }

    @Override
    public boolean isSetMore() {
        return (ALL_FLAGS & MORE_ESETFLAG) != 0;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // EMF calls this when a contained object is detached from this container from the other
        // side. The corrected ID selects the keyword list, whose basicRemove drops the element
        // without triggering another inverse call back to it.
        switch (featureID - EOFFSET_CORRECTION)
        {
            case PdpPackage.ARTIFACT_ITEM__KEYWORDS:
                return ((InternalEList)getKeywords()).basicRemove(otherEnd, msgs);
        }
        // Any other feature ID, including those of the superclass, is handled by the superclass.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The incoming ID is relative to the EClass, while the case labels are the static
        // constants. For example, if the EClass gives context the ID 20 and the constant is 15,
        // the correction is 5, and eGet(20) becomes case 15.
        switch (featureID - EOFFSET_CORRECTION)
        {
            // For the features of this class the resolve and coreType flags are not used; each
            // case returns the typed getter's result.
            case PdpPackage.ARTIFACT_ITEM__CONTEXT:
                return getContext();
            case PdpPackage.ARTIFACT_ITEM__PROJECT:
                return getProject();
            case PdpPackage.ARTIFACT_ITEM__PKG:
                return getPkg();
            case PdpPackage.ARTIFACT_ITEM__NAME:
                return getName();
            case PdpPackage.ARTIFACT_ITEM__META_TYPE:
                return getMetaType();
            case PdpPackage.ARTIFACT_ITEM__TYPE:
                return getType();
            case PdpPackage.ARTIFACT_ITEM__LABEL:
                return getLabel();
            case PdpPackage.ARTIFACT_ITEM__KEYWORDS:
                // Reading keywords reflectively also creates the list if it is still null.
                return getKeywords();
            case PdpPackage.ARTIFACT_ITEM__MORE:
                return getMore();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Each string case casts newValue to String, so a value of another type throws
        // ClassCastException before any state changes. A null value passes the cast and is stored
        // as set.
        switch (featureID - EOFFSET_CORRECTION)
        {
            case PdpPackage.ARTIFACT_ITEM__CONTEXT:
                setContext((String)newValue);
                return;
            case PdpPackage.ARTIFACT_ITEM__PROJECT:
                setProject((String)newValue);
                return;
            case PdpPackage.ARTIFACT_ITEM__PKG:
                setPkg((String)newValue);
                return;
            case PdpPackage.ARTIFACT_ITEM__NAME:
                setName((String)newValue);
                return;
            case PdpPackage.ARTIFACT_ITEM__META_TYPE:
                setMetaType((String)newValue);
                return;
            case PdpPackage.ARTIFACT_ITEM__TYPE:
                setType((String)newValue);
                return;
            case PdpPackage.ARTIFACT_ITEM__LABEL:
                setLabel((String)newValue);
                return;
            case PdpPackage.ARTIFACT_ITEM__KEYWORDS:
                // The list is replaced in two steps, emptying it and then adding every element of
                // newValue, which must be a Collection. Because the list is a containment list,
                // each added element becomes contained by this item.
                getKeywords().clear();
                getKeywords().addAll((Collection)newValue);
                return;
            case PdpPackage.ARTIFACT_ITEM__MORE:
                setMore((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Each case delegates to the typed unset method, so reflective unsets send the same
        // notifications and clear the same flag bits as direct calls.
        switch (featureID - EOFFSET_CORRECTION)
        {
            case PdpPackage.ARTIFACT_ITEM__CONTEXT:
                unsetContext();
                return;
            case PdpPackage.ARTIFACT_ITEM__PROJECT:
                unsetProject();
                return;
            case PdpPackage.ARTIFACT_ITEM__PKG:
                unsetPkg();
                return;
            case PdpPackage.ARTIFACT_ITEM__NAME:
                unsetName();
                return;
            case PdpPackage.ARTIFACT_ITEM__META_TYPE:
                unsetMetaType();
                return;
            case PdpPackage.ARTIFACT_ITEM__TYPE:
                unsetType();
                return;
            case PdpPackage.ARTIFACT_ITEM__LABEL:
                unsetLabel();
                return;
            case PdpPackage.ARTIFACT_ITEM__KEYWORDS:
                unsetKeywords();
                return;
            case PdpPackage.ARTIFACT_ITEM__MORE:
                unsetMore();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // The string features answer from their ALL_FLAGS bit, and keywords answers from the
        // list's own set-state, so a feature counts as set after an explicit set even if its value
        // equals the default.
        switch (featureID - EOFFSET_CORRECTION)
        {
            case PdpPackage.ARTIFACT_ITEM__CONTEXT:
                return isSetContext();
            case PdpPackage.ARTIFACT_ITEM__PROJECT:
                return isSetProject();
            case PdpPackage.ARTIFACT_ITEM__PKG:
                return isSetPkg();
            case PdpPackage.ARTIFACT_ITEM__NAME:
                return isSetName();
            case PdpPackage.ARTIFACT_ITEM__META_TYPE:
                return isSetMetaType();
            case PdpPackage.ARTIFACT_ITEM__TYPE:
                return isSetType();
            case PdpPackage.ARTIFACT_ITEM__LABEL:
                return isSetLabel();
            case PdpPackage.ARTIFACT_ITEM__KEYWORDS:
                return isSetKeywords();
            case PdpPackage.ARTIFACT_ITEM__MORE:
                return isSetMore();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        // Translates a feature ID as seen from one of the supertypes into this class's ID. The
        // handle and item interfaces return -1 here, meaning none of their features maps onto this
        // class.
        if (baseClass == IArtifactItemHandle.class)
        {
            return -1;
        }
        if (baseClass == ArtifactItemHandle.class)
        {
            return -1;
        }
        if (baseClass == IArtifactItem.class)
        {
            return -1;
        }
        if (baseClass == ArtifactItem.class)
        {
            // For the ArtifactItem interface, a known feature maps to itself after the offset is
            // removed and added back. Any other ID in that interface yields -1.
            switch (baseFeatureID - EOFFSET_CORRECTION)
            {
                case PdpPackage.ARTIFACT_ITEM__CONTEXT:
                    return PdpPackage.ARTIFACT_ITEM__CONTEXT + EOFFSET_CORRECTION;
                case PdpPackage.ARTIFACT_ITEM__PROJECT:
                    return PdpPackage.ARTIFACT_ITEM__PROJECT + EOFFSET_CORRECTION;
                case PdpPackage.ARTIFACT_ITEM__PKG:
                    return PdpPackage.ARTIFACT_ITEM__PKG + EOFFSET_CORRECTION;
                case PdpPackage.ARTIFACT_ITEM__NAME:
                    return PdpPackage.ARTIFACT_ITEM__NAME + EOFFSET_CORRECTION;
                case PdpPackage.ARTIFACT_ITEM__META_TYPE:
                    return PdpPackage.ARTIFACT_ITEM__META_TYPE + EOFFSET_CORRECTION;
                case PdpPackage.ARTIFACT_ITEM__TYPE:
                    return PdpPackage.ARTIFACT_ITEM__TYPE + EOFFSET_CORRECTION;
                case PdpPackage.ARTIFACT_ITEM__LABEL:
                    return PdpPackage.ARTIFACT_ITEM__LABEL + EOFFSET_CORRECTION;
                case PdpPackage.ARTIFACT_ITEM__KEYWORDS:
                    return PdpPackage.ARTIFACT_ITEM__KEYWORDS + EOFFSET_CORRECTION;
                case PdpPackage.ARTIFACT_ITEM__MORE:
                    return PdpPackage.ARTIFACT_ITEM__MORE + EOFFSET_CORRECTION;
                default:
                    return -1;
            }
        }
        // Supertypes not listed above are resolved by the superclass.
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // For an unresolved proxy, only the superclass text is produced, because the attribute
        // fields hold no loaded values.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (context: ");
        // Each attribute prints its value only when its flag bit is raised, otherwise <unset>. An
        // attribute explicitly set to null prints as null, not as <unset>.
        if ((ALL_FLAGS & CONTEXT_ESETFLAG) != 0) result.append(context); else result.append("<unset>");
        result.append(", project: ");
        if ((ALL_FLAGS & PROJECT_ESETFLAG) != 0) result.append(project); else result.append("<unset>");
        result.append(", pkg: ");
        if ((ALL_FLAGS & PKG_ESETFLAG) != 0) result.append(pkg); else result.append("<unset>");
        result.append(", name: ");
        if ((ALL_FLAGS & NAME_ESETFLAG) != 0) result.append(name); else result.append("<unset>");
        result.append(", metaType: ");
        if ((ALL_FLAGS & META_TYPE_ESETFLAG) != 0) result.append(metaType); else result.append("<unset>");
        result.append(", type: ");
        if ((ALL_FLAGS & TYPE_ESETFLAG) != 0) result.append(type); else result.append("<unset>");
        result.append(", label: ");
        if ((ALL_FLAGS & LABEL_ESETFLAG) != 0) result.append(label); else result.append("<unset>");
        result.append(", more: ");
        if ((ALL_FLAGS & MORE_ESETFLAG) != 0) result.append(more); else result.append("<unset>");
        // The keyword list is left out of this text; only the eight string attributes appear, in
        // declaration order.
        result.append(')');
        return result.toString();
    }

} //ArtifactItemImpl
