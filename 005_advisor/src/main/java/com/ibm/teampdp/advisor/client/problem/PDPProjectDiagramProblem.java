package com.ibm.teampdp.advisor.client.problem;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IPath;

//--------------------------------------------------------------------------------
/**
 * Container for holding the paths of added, updated and deleted design files.
 */
public class PDPProjectDiagramProblem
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
    * List of paths for the added problem.
    */
   private Set<IPath> _addedPaths = null;

   /**
    * List of paths for the update problem.
    */
   private Set<IPath> _updatedPaths = null;

   /**
    * List of paths for deleted problem.
    */
   private Set<IPath> _deletedPaths = null;


   //--------------------------------------------------------------------------------
   /**
    * Constructor of the PDP diagram problem.
    */
   public PDPProjectDiagramProblem(Set<IPath> addedPaths, Set<IPath> updatedPaths, Set<IPath> deletedPaths)
   {
      // The given sets are stored as they are, so the caller and this object share them; changes
      // on either side show on both.
      _addedPaths = addedPaths;
      _updatedPaths = updatedPaths;
      _deletedPaths = deletedPaths;
   }


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the added design files paths
    */
   public Set<IPath> getAddedPaths()
   {
      // A null set from the constructor is replaced here by an empty HashSet, so the getter never
      // returns null.
      if( _addedPaths == null )
      {
         // Unlike the sorted problem containers, this set has no defined iteration order.
         _addedPaths = new HashSet<IPath>();
      }
      return _addedPaths;
   }


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the updated design files paths
    */
   public Set<IPath> getUpdatedPaths()
   {
      // Same null rule as the added paths: null becomes a new empty set on first access.
      if( _updatedPaths == null )
      {
         _updatedPaths = new HashSet<IPath>();
      }
      return _updatedPaths;
   }


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the deleted design files paths
    */
   public Set<IPath> getDeletedPaths()
   {
      // Same null rule as the added paths: null becomes a new empty set on first access.
      if( _deletedPaths == null )
      {
         _deletedPaths = new HashSet<IPath>();
      }
      return _deletedPaths;
   }
}
