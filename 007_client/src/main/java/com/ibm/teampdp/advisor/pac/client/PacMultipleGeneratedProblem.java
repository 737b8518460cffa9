package com.ibm.teampdp.advisor.pac.client;

import com.ibm.team.scm.common.IChangeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The description of an advice, presented here as a problem.
 */
public class PacMultipleGeneratedProblem {

	/**
	 * The copyright string
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	// ChangeSets with multiple files generated for one single instance
	private List<IChangeSet> _changeSets = null;

	/**
	 * The changeSets with multiple files generated for one single instance
	 * 
	 * @return
	 */
	public List<IChangeSet> getChangeSets() {
		// The list is created lazily, so callers can add to it directly and never receive null.
		if (_changeSets == null) {
			_changeSets = new ArrayList<IChangeSet>();
		}
		return _changeSets;
	}

}
