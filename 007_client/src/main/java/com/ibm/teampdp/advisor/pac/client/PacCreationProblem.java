package com.ibm.teampdp.advisor.pac.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;

/**
 * Keep track of the different type datas for the creation of association file.
 */
public class PacCreationProblem
{

	/**
	 * Constant for copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme Ltd. 2017.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	/**
	 * Field for model element
	 */
	private EObject _eObject;

	/**
	 * Field for rejected files
	 */
	private Map<IPath, IFile> _rejectedFiles;

	/**
	 * Constructor
	 * @param eObject the model element
	 * @param rejectedFiles the list of association files
	 */
	public PacCreationProblem (EObject eObject,
		Map<IPath, IFile> rejectedFiles)
	{
		_eObject = eObject;
		_rejectedFiles = rejectedFiles;
	}

	/**
	 * Getter for the model element
	 * @return the model element
	 */
	public EObject getEObject ()
	{
		return _eObject;
	}

	/**
	 * Getter for the list of association files
	 * @return list of association files
	 */
	public List<IFile> getRejectedFiles ()
	{
		// Sort the list
		Set<IFile> setOfFiles = new TreeSet<IFile> (new Comparator<IFile> ()
		{
			@Override
			public int compare (IFile first, IFile second)
			{
				// Files are ordered by the OS string of their full workspace path. Two distinct
				// files with the same path string count as equal, so only one of them is kept.
				return first
					.getFullPath ()
					.toOSString ()
					.compareTo (second.getFullPath ().toOSString ());
			}
		});
		// Only the map values are used. A file stored under several path keys appears once,
		// because the set drops duplicates.
		setOfFiles.addAll (this._rejectedFiles.values ());

		// A new list is built on each call, so changes made by the caller never reach the stored
		// map.
		List<IFile> addedFiles = new ArrayList<IFile> ();
		addedFiles.addAll (setOfFiles);
		return addedFiles;
	}
}
