package com.ibm.teampdp.advisor.pac.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;

/**
 * The description of an advice, presented here as a problem.
 */
public class PacOverrideProblem {
	
	/**
	 * The copyright string
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	// model whose files are different on the upperstream
	private EObject _eObject = null;
	/**
	 * Maps a versioned file to its real paths in lower projects.
	 */
	private Map<IFile, List<String>> _lowerProjects = null;
	/**
	 * Maps a versioned file to its real path in upper projects.
	 */
	private Map<IFile, String> _upperProjects = null;

	/**
	 * Initialize.
	 * 
	 * @param eObject
	 * @param upperProjects
	 * @param lowerProjects
	 */
	public PacOverrideProblem(EObject eObject, Map<IFile, String> upperProjects, Map<IFile, List<String>> lowerProjects) {
		_eObject = eObject;
		_upperProjects = upperProjects;
		_lowerProjects = lowerProjects;
	}

	/**
	 * The conflicting EObject.
	 * 
	 * @return
	 */
	public EObject getEObject() {
		return _eObject;
	}

	/**
	 * Map of eObjects that were already changed in the Upper projects
	 * Map<File which is under version control, File realPath in Upper projects>
	 */
	public Map<IFile, String> getUpperProjects() {
		if (_upperProjects == null) {
			_upperProjects = new HashMap<IFile, String>();
		}
		return _upperProjects;
	}

	/**
	 * Map of eObjects that have already been overriden in the Lower projects
	 * Map<File which is under version control, List of File realPaths in
	 * Lower projects>
	 */
	public Map<IFile, List<String>> getLowerProjects() {
		if (_lowerProjects == null) {
			_lowerProjects = new HashMap<IFile, List<String>>();
		}
		return _lowerProjects;
	}
	
	/**
	 * The conflictive IFile, sorted by their fullPaths
	 * 
	 * @return sorted list of conflictive IFile
	 */
	public List<IFile> getConflictingFiles() {
		// Files are ordered by their OS full path string. Two files with the same full path
		// collapse into one, and a file present in both maps appears only once.
		Set<IFile> ifiles = new TreeSet<IFile>(new Comparator<IFile>() {
			@Override
			public int compare(IFile file0, IFile file1) {
				return file0.getFullPath().toOSString().compareTo(file1.getFullPath().toOSString());
			}
		});
		ifiles.addAll(getUpperProjects().keySet());
		ifiles.addAll(getLowerProjects().keySet());
		
		List<IFile> result = new ArrayList<IFile>();
		result.addAll(ifiles);
		return result;
	}
}
