/*
 * Implements the string-collection helper model, with one class serving both the single and the
 * many form. Unlike the item models, it sets no item type in its constructor. A parent model
 * builds it, as ArtifactItemQueryModelImpl.keywords does, passing the parent's path as extent and
 * the collection's name as field. initProperties then adds the single string handle for the
 * elements.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.HelperQueryModelImpl;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseStringArrayHelperQueryModel;

import java.util.List;
import java.util.Map;

public class StringArrayHelperQueryModelImpl extends HelperQueryModelImpl implements BaseStringArrayHelperQueryModel.ManyStringArrayHelperQueryModel, BaseStringArrayHelperQueryModel.StringArrayHelperQueryModel {
    public static final String copyright =
        "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * anExtent is the parent path and aField the collection name; ArtifactItemQueryModelImpl
     * passes its _implementation and "keywords".
     */
    public StringArrayHelperQueryModelImpl(IQueryPath anExtent, String aField) {
        super(anExtent, aField);
    }

    private StringField stringArrayItem;
    public StringField stringArrayItem() { return stringArrayItem; }

    @Override
    @SuppressWarnings("unchecked")
    protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
        // After the inherited properties, this registers exactly one field, stringArrayItem, in
        // both the name list and the map; its accessor returns null before this runs.
        super.initProperties(allFieldNames, allReferenceNames, allFields);

        this.stringArrayItem = new StringField(_implementation, "stringArrayItem"); //$NON-NLS-1$
        allFieldNames.add("stringArrayItem"); //$NON-NLS-1$
        allFields.put("stringArrayItem", stringArrayItem); //$NON-NLS-1$
    }

}
