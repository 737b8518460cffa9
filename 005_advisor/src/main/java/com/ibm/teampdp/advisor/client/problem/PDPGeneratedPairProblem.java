package com.ibm.teampdp.advisor.client.problem;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

//--------------------------------------------------------------------------------
/**
 * Container for holding information on missing files in a generated/generator pair
 */
public class PDPGeneratedPairProblem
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
    * List of paths for missing files in generated/generator pairs
    */
   private SortedSet<IPath> _missingPaths = null;


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the missing generated/generator pair design file paths
    */
   public SortedSet<IPath> getMissingPaths()
   {
      // Lazily created so the getter never returns null and callers can add to it.
      if( _missingPaths == null )
      {
         // Ordered and deduplicated by the OS string form of each path rather than by IPath
         // equality.
         _missingPaths =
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
      return _missingPaths;
   }

}
