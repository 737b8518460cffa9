package com.ibm.teampdp.advisor.client.ui.model;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.model.IPTSortedItem;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

/**
 * PDP Unresolved Artifact
 */
public class PDPUnresolvedArtifact implements IAdaptable, IPTDocumentWrapper, IPTSortedItem {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" //$NON-NLS-1$
		+ "5725-H03" + "\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2017.   All rights reserved." + "\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	//
	// Logical Fields
	//
	private Document _metaDocument = null;
	/**
	 * Either a PDPUnresolvedProject or a PDPUnresolvedArtifact; any other type is stored but never
	 * registered as a child.
	 */
	private Object _parent;
	private List<PDPUnresolvedArtifact> _children;

	/** 
	 * Constructor
	 * @param parent Object (PDPUnresolvedProject or PDPUnresolvedArtifact)
	 * @param metaDocument Document
	 */
	public PDPUnresolvedArtifact(Object parent, Document metaDocument) 
	{
		// Sets the parent of this artifact
		_parent = parent;
		
		// Registration happens before the document is set, so the parent list sees this object
		// while its document is still null.
		if (_parent instanceof PDPUnresolvedProject)
		{
			// Add this artifact as one of the children of the project
			((PDPUnresolvedProject) _parent).getArtifacts().add(this);
		}
		else if (_parent instanceof PDPUnresolvedArtifact)
		{
			// Add this artifact as one of the children of the artifact
			((PDPUnresolvedArtifact) _parent).getChildren().add(this);
		}

		_metaDocument = metaDocument;
	}


	/**
	 * Get the parent
	 * it should be of type PDPUnresolvedArtifact or PDPUnresolvedProject
	 * @return Object
	 */
	public Object getParent() 
	{
		return _parent;
	}


	/**
	 * Return of list of children 
	 * @return List< PDPUnresolvedArtifact >
	 */
	public List<PDPUnresolvedArtifact> getChildren() 
	{
		// Created lazily so leaf artifacts never hold an empty list; callers always get a non-null
		// list.
		if (_children == null)
		{
			_children = new ArrayList<PDPUnresolvedArtifact>();
		}
		return _children;
	}


	@Override
	public Document getDocument()
	{
		return _metaDocument;
	}


	@Override
	public String getName()
	{
		return getDocument().getName();
	}


	@Override
	public String getProjectName()
	{
		return getDocument().getProject();
	}


	@Override
	public String getPackageName()
	{
		return getDocument().getPackage();
	}


	@Override
	public String getFolderName()
	{
		// The folder name comes from the document type, not its package.
		return getDocument().getType();
	}


	@Override
	public Object getAdapter(Class adapter)
	{
		// Only adapts to its own class; any other adapter request returns null.
		if (adapter == PDPUnresolvedArtifact.class)
		{
			return this;
		}
		return null;
	}


	/** 
	 * To String Method  
	 */
	public String toString()
	{
		// Relies on the document supplying an id; a null document here throws.
		return this.getDocument().getId();
	}
}
