/*
 * Implements the ProjectItem query model, with one class serving both the single and the many
 * form. The constructor tags the model with its item type. initProperties creates three string
 * handles and one numeric handle and registers each one by name. The accessors hand back these
 * handles, and they return null until initProperties has run.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.SimpleItemQueryModelImpl;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel;

import java.util.List;
import java.util.Map;

public class ProjectItemQueryModelImpl extends SimpleItemQueryModelImpl implements BaseProjectItemQueryModel.ManyProjectItemQueryModel, BaseProjectItemQueryModel.ProjectItemQueryModel {
    public static final String copyright =
        "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    public ProjectItemQueryModelImpl(IQueryPath anExtent, String aField) {
        super(anExtent, aField);
        // The item type name and namespace set here identify which stored items queries built from
        // this model address.
        _implementation.setItemType("ProjectItem", "com.ibm.teampdp.metadata"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private StringField location;
    public StringField location() { return location; }

    private StringField name;
    public StringField name() { return name; }

    /**
     * The one numeric handle in this model; initProperties registers it with Integer's type name.
     */
    private NumericField organization;
    public NumericField organization() { return organization; }

    private StringField requires;
    public StringField requires() { return requires; }

    @Override
    @SuppressWarnings("unchecked")
    protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
        // Superclass properties register first, so these four names follow the inherited ones.
        super.initProperties(allFieldNames, allReferenceNames, allFields);

        // Each handle is built on _implementation and registered under one literal in both
        // allFieldNames and allFields; four names are added in all.
        this.location = new StringField(_implementation, "location"); //$NON-NLS-1$
        allFieldNames.add("location"); //$NON-NLS-1$
        allFields.put("location", location); //$NON-NLS-1$

        this.name = new StringField(_implementation, "name"); //$NON-NLS-1$
        allFieldNames.add("name"); //$NON-NLS-1$
        allFields.put("name", name); //$NON-NLS-1$

        // The type name java.lang.Integer, as returned by Integer.class.getName(), sets the value
        // type of this numeric handle.
        this.organization = new NumericField(_implementation, "organization", Integer.class.getName()); //$NON-NLS-1$
        allFieldNames.add("organization"); //$NON-NLS-1$
        allFields.put("organization", organization); //$NON-NLS-1$

        this.requires = new StringField(_implementation, "requires"); //$NON-NLS-1$
        allFieldNames.add("requires"); //$NON-NLS-1$
        allFields.put("requires", requires); //$NON-NLS-1$
    }

}
