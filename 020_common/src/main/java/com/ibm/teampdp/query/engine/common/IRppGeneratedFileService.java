package com.ibm.teampdp.query.engine.common;

import com.ibm.team.repository.common.transport.ITeamRestService;

/**
 * This is the interface for restful generated file Service.
 * */
public interface IRppGeneratedFileService extends ITeamRestService {

	/**
     * Copyright
     */
    public static final String copyright =

	"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software 2016. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or" + //$NON-NLS-1$
			" disclosure restricted by GSA ADP Schedule Contract with" + //$NON-NLS-1$
			" Acme Software."; //$NON-NLS-1$


}
