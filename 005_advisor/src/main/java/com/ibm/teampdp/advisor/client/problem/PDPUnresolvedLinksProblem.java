package com.ibm.teampdp.advisor.client.problem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//--------------------------------------------------------------------------------
/**
 * Container for holding information regarding unresolved links.
 */
public class PDPUnresolvedLinksProblem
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
    * for each update link source, store its path
    */
   private Map<String, String> _updatedPaths = null;

   /**
    * for each update link source, store corresponding targets
    */
   private Map<String, List<String>> _unresolvedSubRefs;

   /**
    * for each delete link target, store its path
    */
   private Map<String, String> _deletedPaths = null;

   /**
    * for each delete link target, store corresponding sources
    */
   private Map<String, List<String>> _unresolvedSuperRefs;


   //--------------------------------------------------------------------------------
   /**
    * Constructor
    */
   public PDPUnresolvedLinksProblem( Map<String, String> updatedPaths
                                   , Map<String, List<String>> unresolvedSubRefs
                                   , Map<String, String> deletedPaths
                                   , Map<String, List<String>> unresolvedSuperRefs )
   {
      // The maps are stored as given and shared with the caller, such as the maps a parser fills.
      _updatedPaths = updatedPaths;
      _unresolvedSubRefs = unresolvedSubRefs;
      _deletedPaths = deletedPaths;
      _unresolvedSuperRefs = unresolvedSuperRefs;
   }


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the updated design files paths
    */
   public Map<String, String> getUpdatedPaths()
   {
      // A null map is replaced by an empty one, so this getter never returns null.
      if( _updatedPaths == null )
      {
         _updatedPaths = new HashMap<String, String>();
      }
      return _updatedPaths;
   }


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the deleted design files paths
    */
   public Map<String, String> getDeletedPaths()
   {
      // A null map is replaced by an empty one, so this getter never returns null.
      if( _deletedPaths == null )
      {
         _deletedPaths = new HashMap<String, String>();
      }
      return _deletedPaths;
   }


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the unresolved subRefs
    */
   public Map<String, List<String>> getUnresolvedSubRefs()
   {
      // Unlike the path getters this one has no null fallback and returns null if null was passed
      // in.
      return _unresolvedSubRefs;
   }


   //--------------------------------------------------------------------------------
   /**
    * Accessor for the unresolved superRefs
    */
   public Map<String, List<String>> getUnresolvedSuperRefs()
   {
      // No null fallback either: callers must check for null.
      return _unresolvedSuperRefs;
   }
}
