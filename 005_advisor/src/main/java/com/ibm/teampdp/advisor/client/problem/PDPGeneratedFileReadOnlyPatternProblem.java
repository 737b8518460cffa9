package com.ibm.teampdp.advisor.client.problem;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

//--------------------------------------------------------------------------------
/**
 * Container for holding the paths of files that violate the read only pattern.
 */
public class PDPGeneratedFileReadOnlyPatternProblem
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
    * List of paths for the read only pattern violations
    */
   private SortedSet<IPath> _readOnlyPatternPaths = null;

   //--------------------------------------------------------------------------------
   /**
    * Accessor for the read only pattern design files paths
    */
   public SortedSet<IPath> getReadOnlyPatternPaths()
   {
      // Lazily created so the getter never returns null and callers can add to it.
      if( _readOnlyPatternPaths == null )
      {
         // Ordered and deduplicated by the OS string form of each path rather than by IPath
         // equality.
         _readOnlyPatternPaths =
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
      return _readOnlyPatternPaths;
   }

}
