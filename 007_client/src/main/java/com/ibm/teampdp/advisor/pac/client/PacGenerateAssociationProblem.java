package com.ibm.teampdp.advisor.pac.client;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

/**
 * Description of the problem that stand for changesets having generated files without
 * equivalent files in same changeset (or delivered).
 */
public class PacGenerateAssociationProblem
{

	/**
	 * Constant for copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme Ltd. 2017.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * List of missing paths in changesets.
	 */
	private SortedSet<IPath> _missingPaths = null;

	/**
	 * Getter for the missing paths
	 * @return The missing paths of the changesets
	 */
	public SortedSet<IPath> getMissingPaths ()
	{
		// The set is created lazily on first access. Later calls return that same live set, which
		// callers add to directly.
		if (_missingPaths == null)
		{
			_missingPaths = new TreeSet<IPath> (new Comparator<IPath> ()
			{
				@Override
				public int compare (IPath first, IPath second)
				{
					// Paths are ordered and deduplicated by their OS string, so two paths that
					// produce the same string count as the same entry.
					return first
						.toOSString ()
						.compareTo (second.toOSString ());
				}
			});
		}
		return _missingPaths;
	}

}
