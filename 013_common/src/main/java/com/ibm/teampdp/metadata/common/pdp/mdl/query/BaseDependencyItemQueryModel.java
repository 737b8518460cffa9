/*
 * Declares the queryable properties of DependencyItem: three string fields and two numeric ones.
 * They come in single-valued and many-valued forms that share the same accessors, and ROOT is the
 * starting point for building queries over this item type.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query;

import com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.impl.DependencyItemQueryModelImpl;

public interface BaseDependencyItemQueryModel extends BaseSimpleItemQueryModel {
    static final public String copyright =
        "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    public IStringField project();
    public IStringField pkg();
    public IStringField metaType();
    /**
     * Numeric rather than string handles; the implementation registers both relationType and
     * cardinality with the Integer type name.
     */
    public INumericField relationType();
    public INumericField cardinality();

    public static interface DependencyItemQueryModel extends BaseDependencyItemQueryModel, ISingleItemQueryModel {
        /**
         * Root model with a null extent and field, created once as an implicitly static final
         * interface constant when this nested interface is initialized.
         */
        DependencyItemQueryModel ROOT = new DependencyItemQueryModelImpl(null, null);
    }

    public static interface ManyDependencyItemQueryModel extends BaseDependencyItemQueryModel, IManyItemQueryModel {
        // no additional interface
    }
}
