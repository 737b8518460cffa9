package com.ibm.teampdp.advisor.client.problem;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

//--------------------------------------------------------------------------------
/**
 * Container for holding the paths of files that are out of sync.
 */
public class PDPGeneratedFileSyncProblem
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
    * List of paths for the out of sync
    */
   private SortedSet<IPath> _outOfSyncPaths = null;

   //--------------------------------------------------------------------------------
   /**
    * Accessor for the out of sync design files paths
    */
   public SortedSet<IPath> getOutOfSyncPaths()
   {
      // Lazily created so the getter never returns null and callers can add to it.
      if( _outOfSyncPaths == null )
      {
         // Ordered and deduplicated by the OS string form of each path rather than by IPath
         // equality.
         _outOfSyncPaths =
            new TreeSet<IPath>( new Comparator<IPath>()
            {
               @Override
               public int compare(IPath o1, IPath o2)
               {
                  // Case-sensitive String order; a null path throws a NullPointerException.
                  return o1.toOSString().compareTo( o2.toOSString() );
               }
            } );
      }
      return _outOfSyncPaths;
   }

}
