/*
 * Declares the queryable properties of ProjectItem, where organization is numeric and the rest are
 * strings. They are offered in many-valued and single-valued forms that share these accessors, and
 * ROOT is the entry point for query construction.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query;

import com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.impl.ProjectItemQueryModelImpl;

public interface BaseProjectItemQueryModel extends BaseSimpleItemQueryModel {
    static final public String copyright =
        "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    public IStringField location();
    public IStringField name();
    /**
     * Numeric, unlike its neighbours; the implementation registers it with the Integer type name.
     */
    public INumericField organization();
    public IStringField requires();

    public static interface ManyProjectItemQueryModel extends BaseProjectItemQueryModel, IManyItemQueryModel {
        // no additional interface
    }

    public static interface ProjectItemQueryModel extends BaseProjectItemQueryModel, ISingleItemQueryModel {
        /**
         * Shared root with a null extent and field name, created once when this nested interface
         * is initialized.
         */
        ProjectItemQueryModel ROOT = new ProjectItemQueryModelImpl(null, null);
    }
}
