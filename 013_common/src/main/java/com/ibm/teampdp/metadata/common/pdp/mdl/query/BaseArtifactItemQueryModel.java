/*
 * Declares the queryable properties of ArtifactItem as typed field handles, in a single-valued and
 * a many-valued form that share the same accessors. Queries start from ROOT and navigate through
 * these accessors. Most accessors yield plain string fields, but keywords leads into a nested
 * string-collection helper model.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query;

import com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.impl.ArtifactItemQueryModelImpl;

public interface BaseArtifactItemQueryModel extends BaseSimpleItemQueryModel {
    static final public String copyright =
        "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    public IStringField context();
    public IStringField project();
    public IStringField pkg();
    public IStringField name();
    public IStringField metaType();
    public IStringField type();
    public IStringField label();
    /**
     * Unlike the other accessors, this yields a nested many-valued helper model rather than a
     * field, and its entries are queried through that model's stringArrayItem.
     */
    public BaseStringArrayHelperQueryModel.ManyStringArrayHelperQueryModel keywords();

    public static interface ArtifactItemQueryModel extends BaseArtifactItemQueryModel, ISingleItemQueryModel {
        /**
         * Shared root built with no extent and no field name; as an interface constant it is
         * implicitly static final and created once.
         */
        ArtifactItemQueryModel ROOT = new ArtifactItemQueryModelImpl(null, null);
    }

    public static interface ManyArtifactItemQueryModel extends BaseArtifactItemQueryModel, IManyItemQueryModel {
        // no additional interface
    }
}
