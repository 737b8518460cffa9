/*
 * Describes a helper model over a collection of strings that exposes each element through one
 * string field, in single and many forms. ArtifactItem's keywords accessor returns the many form,
 * so this type is reached by navigating from an item model.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query;

import com.ibm.team.repository.common.model.query.BaseHelperQueryModel;
import com.ibm.team.repository.common.query.ast.IManyQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseStringArrayHelperQueryModel extends BaseHelperQueryModel {
    static final public String copyright =
        "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * The only field of the helper; it stands for an element of the string collection rather than
     * the collection itself.
     */
    public IStringField stringArrayItem();

    public static interface StringArrayHelperQueryModel extends BaseStringArrayHelperQueryModel, ISingleQueryModel {
        // no additional interface
    }

    public static interface ManyStringArrayHelperQueryModel extends BaseStringArrayHelperQueryModel, IManyQueryModel {
        // no additional interface
    }
}
