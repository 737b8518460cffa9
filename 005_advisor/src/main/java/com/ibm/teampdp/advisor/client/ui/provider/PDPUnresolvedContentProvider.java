/*
 * Builds the tree viewer's structure from PDPUnresolvedProject and PDPUnresolvedArtifact objects.
 * A Collection input gives the root elements, a project's children are its artifacts, and an
 * artifact's children are its own child artifacts. Parents come only from artifacts, so projects
 * report no parent, and any other object gets an empty array or null.
 */
package com.ibm.teampdp.advisor.client.ui.provider;

import com.ibm.teampdp.advisor.client.ui.model.PDPUnresolvedArtifact;
import com.ibm.teampdp.advisor.client.ui.model.PDPUnresolvedProject;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * @see org.eclipse.jface.viewers.ITreeContentProvider
 */
public class PDPUnresolvedContentProvider implements ITreeContentProvider {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" //$NON-NLS-1$
		+ "5725-H03" + "\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2017.   All rights reserved." + "\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public PDPUnresolvedContentProvider() 
	{}


	@Override
	public Object[] getElements(Object object) 
	{
		Object[] objects = new Object[0];
		// A Collection input, such as the dialog's project map values, is flattened into the
		// top-level nodes; any other input is treated as a node whose children become the roots.
		if (object instanceof Collection)
		{
			objects = ((Collection) object).toArray();
		}
		else
		{
			objects = getChildren(object);
		}
		return objects;
	}


	@Override
	public Object[] getChildren(Object object) 
	{
		Object[] children = new Object[0];
		if (object instanceof PDPUnresolvedProject) 
		{
			PDPUnresolvedProject project = (PDPUnresolvedProject) object;
			children = project.getArtifacts().toArray();
		} 
		else if (object instanceof PDPUnresolvedArtifact) 
		{
			PDPUnresolvedArtifact parent = (PDPUnresolvedArtifact) object;
			children = parent.getChildren().toArray();
		} 
		return children;
	}


	@Override
	public Object getParent(Object object) 
	{
		Object parent = null;
		// Projects sit at the root, so they and any unknown objects return null.
		if (object instanceof PDPUnresolvedArtifact)
		{
			PDPUnresolvedArtifact artifact = (PDPUnresolvedArtifact) object;
			parent = artifact.getParent();
		}
		
		return parent;
	}


	@Override
	public boolean hasChildren(Object object) 
	{
		// Builds the whole child array just to test its length, so the result follows the live
		// child lists.
		Object[] children = getChildren(object);
		if (children.length > 0) 
		{
			return true;
		}
		return false;
	}


	@Override
	public void dispose() 
	{}


	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
	{}
}
