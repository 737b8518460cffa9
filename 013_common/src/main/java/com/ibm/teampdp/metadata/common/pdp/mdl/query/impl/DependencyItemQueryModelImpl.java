/*
 * Implements the DependencyItem query model, with one class serving both the single and the many
 * form. The constructor sets the item type. initProperties builds three string and two numeric
 * field handles and registers each one by name in the list and map it is given. The accessors
 * return those handles, and they return null before initProperties has run.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.SimpleItemQueryModelImpl;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseDependencyItemQueryModel;

import java.util.List;
import java.util.Map;

public class DependencyItemQueryModelImpl extends SimpleItemQueryModelImpl implements BaseDependencyItemQueryModel.ManyDependencyItemQueryModel, BaseDependencyItemQueryModel.DependencyItemQueryModel {
    public static final String copyright =
        "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    public DependencyItemQueryModelImpl(IQueryPath anExtent, String aField) {
        super(anExtent, aField);
        // Uses _implementation, inherited from the superclass, to tag this model with item type
        // DependencyItem and its namespace.
        _implementation.setItemType("DependencyItem", "com.ibm.teampdp.metadata"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * No initializers on the handles: if initProperties runs during superclass construction, an
     * initializer would reset its values afterwards.
     */
    private StringField project;
    public StringField project() { return project; }

    private StringField pkg;
    public StringField pkg() { return pkg; }

    private StringField metaType;
    public StringField metaType() { return metaType; }

    private NumericField relationType;
    public NumericField relationType() { return relationType; }

    private NumericField cardinality;
    public NumericField cardinality() { return cardinality; }

    @Override
    @SuppressWarnings("unchecked")
    protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
        // Inherited properties register first; the five below are appended after them.
        super.initProperties(allFieldNames, allReferenceNames, allFields);

        this.project = new StringField(_implementation, "project"); //$NON-NLS-1$
        allFieldNames.add("project"); //$NON-NLS-1$
        allFields.put("project", project); //$NON-NLS-1$

        this.pkg = new StringField(_implementation, "pkg"); //$NON-NLS-1$
        allFieldNames.add("pkg"); //$NON-NLS-1$
        allFields.put("pkg", pkg); //$NON-NLS-1$

        this.metaType = new StringField(_implementation, "metaType"); //$NON-NLS-1$
        allFieldNames.add("metaType"); //$NON-NLS-1$
        allFields.put("metaType", metaType); //$NON-NLS-1$

        // Numeric handles also take a value type name, here java.lang.Integer from
        // Integer.class.getName(). The list entry and map key reuse the handle's own literal.
        this.relationType = new NumericField(_implementation, "relationType", Integer.class.getName()); //$NON-NLS-1$
        allFieldNames.add("relationType"); //$NON-NLS-1$
        allFields.put("relationType", relationType); //$NON-NLS-1$

        this.cardinality = new NumericField(_implementation, "cardinality", Integer.class.getName()); //$NON-NLS-1$
        allFieldNames.add("cardinality"); //$NON-NLS-1$
        allFields.put("cardinality", cardinality); //$NON-NLS-1$
    }

}
