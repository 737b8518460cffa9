package com.ibm.teampdp.advisor.pac.client;

import com.ibm.team.scm.common.IChangeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Description of the problem that stand for changesets modifying multiple design files
 */
public class PacMultipleDesignProblem
{

	/**
	 * Constant for copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme Ltd. 2017.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * List of changesets referencing multiple design files
	 */
	private List<IChangeSet> _changeSets = null;

	/**
	 * Getter for the changesets
	 * @return The changesets referencing multiple design files
	 */
	public List<IChangeSet> getChangeSets ()
	{
		// The list is created lazily and returned live. Adding the same change set twice would
		// list it twice, since a list does not drop duplicates.
		if (_changeSets == null)
		{
			_changeSets = new ArrayList<IChangeSet> ();
		}
		return _changeSets;
	}

}
