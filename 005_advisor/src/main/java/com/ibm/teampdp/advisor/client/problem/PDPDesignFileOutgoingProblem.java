package com.ibm.teampdp.advisor.client.problem;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

//--------------------------------------------------------------------------------
/**
 * Container for holding the paths of unresolved and outgoing design files.
 */
public class PDPDesignFileOutgoingProblem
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
    * List of paths for unresolved files
    */
   private SortedSet<IPath> _unresolvedPaths = null;

   /**
    * List of paths for outgoing files
    */
   private SortedSet<IPath> _outgoingPaths = null;


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the unresolved design files paths
    */
   public SortedSet<IPath> getUnresolvedPaths()
   {
      // Created on first access; callers add to the returned set directly.
      if( _unresolvedPaths == null )
      {
         // Sorted by OS string form, so two paths with the same OS string count as one entry.
         _unresolvedPaths = new TreeSet<IPath>( new Comparator<IPath>()
         {
            @Override
            public int compare(IPath o1, IPath o2)
            {
               // Case-sensitive String order; a null path throws a NullPointerException.
               return o1.toOSString().compareTo( o2.toOSString() );
            }
         } );
      }
      return _unresolvedPaths;
   }


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the outgoing design files paths
    */
   public SortedSet<IPath> getOutgoingPaths()
   {
      // Separate set from the unresolved one; a path may appear in both.
      if( _outgoingPaths == null )
      {
         // Same ordering as the unresolved set, so both list paths in the same order.
         _outgoingPaths = new TreeSet<IPath>( new Comparator<IPath>()
         {
            @Override
            public int compare(IPath o1, IPath o2)
            {
               return o1.toOSString().compareTo( o2.toOSString() );
            }
         } );
      }
      return _outgoingPaths;
   }

}
