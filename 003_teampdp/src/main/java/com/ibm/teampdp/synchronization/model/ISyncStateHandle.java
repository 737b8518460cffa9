package com.ibm.teampdp.synchronization.model;

import com.ibm.team.repository.common.ISimpleItemHandle;

public interface ISyncStateHandle extends ISimpleItemHandle {

    static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    						"5725-H03\n" + //$NON-NLS-1$
    						"(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
    						"US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
    						"by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

}
