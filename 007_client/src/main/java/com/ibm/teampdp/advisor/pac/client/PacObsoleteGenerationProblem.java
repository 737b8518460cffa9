package com.ibm.teampdp.advisor.pac.client;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

/**
 * Description of the problem that stands for generated files whose generation is obsolete.
 */
public class PacObsoleteGenerationProblem
{

	/**
	 * List of the obsolete generation paths.
	 */
	private SortedSet<IPath> _obsoleteGenerationPaths = null;

	/**
	 * Getter for the obsolete generation paths
	 * @return The paths of the generated files whose generation is obsolete
	 */
	public SortedSet<IPath> getObsoleteGenerationPaths ()
	{
		// Created on the first call and kept, so every call returns the same set and what callers
		// add stays in it.
		if (_obsoleteGenerationPaths == null)
		{
			_obsoleteGenerationPaths = new TreeSet<IPath> (new Comparator<IPath> ()
			{
				@Override
				public int compare (IPath first, IPath second)
				{
					// Paths are ordered by their OS string form, so two paths with the same OS
					// string count as one entry.
					return first
						.toOSString ()
						.compareTo (second.toOSString ());
				}
			});
		}
		return _obsoleteGenerationPaths;
	}

}
