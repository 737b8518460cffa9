package com.ibm.teampdp.advisor.client.problem;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

//--------------------------------------------------------------------------------
/**
 * Container for holding the paths of incoming design files.
 */
public class PDPDesignFileIncomingProblem
{
   /**
    * copyright notice
    */
   public static final String copyright =
      "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright Examplesoft 2017.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$


   //------------------------------------------------------------
   // Members
   //------------------------------------------------------------
   /**
    * List of paths for incoming files
    */
   private SortedSet<IPath> _incomingPaths = null;


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the incoming design files paths
    */
   public SortedSet<IPath> getIncomingPaths()
   {
      // Created on first access so callers always get a non-null set to add to.
      if (_incomingPaths == null)
      {
         // Ordering and duplicate checks use the OS string only, so two paths with the same OS
         // string count as one entry.
         _incomingPaths = new TreeSet<IPath>(
            new Comparator<IPath>()
            {
               @Override
               public int compare(IPath o1, IPath o2) {
                  // Plain String comparison: case-sensitive, by UTF-16 code units, e.g. "B/x"
                  // sorts before "a/x". A null element throws here.
                  return o1.toOSString().compareTo(o2.toOSString());
               }
            });
      }
      return _incomingPaths;
   }

}
