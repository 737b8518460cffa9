package com.ibm.teampdp.advisor.client.ui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unresolved Project
 */
public class PDPUnresolvedProject {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" //$NON-NLS-1$
		+ "5725-H03" + "\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2017.   All rights reserved." + "\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	//
	// Logical Fields
	//
	private String _name = null;
	/**
	 * Created lazily on first access so getArtifacts never returns null.
	 */
	private List<PDPUnresolvedArtifact> _artifacts = null;


	/**
	 * Constructor
	 */
	public PDPUnresolvedProject(String name)
	{
		_name = name;
	}


	/**
	 * Return the name
	 * @return String
	 */
	public String getName()
	{
		// A null name is replaced by an empty string once and kept, so labels never show null.
		if (_name == null)
		{
			_name = "";
		}
		return _name;
	}


	/**
	 * Return of list of children 
	 * @return List< PDPUnresolvedArtifact >
	 */
	public List<PDPUnresolvedArtifact> getArtifacts()
	{
		if (_artifacts == null)
		{
			_artifacts = new ArrayList<PDPUnresolvedArtifact>();
		}
		return _artifacts;
	}


	/** 
	 * To String Method  
	 */
	public String toString()
	{
		return getName();
	}
}
