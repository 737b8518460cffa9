package com.ibm.teampdp.advisor.client.problem;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

//--------------------------------------------------------------------------------
/**
 * Container for holding the paths of files with reconciliation warnings.
 */
public class PDPReconciliationWarningProblem
{
   //------------------------------------------------------------
   // Members
   //------------------------------------------------------------
   /**
    * List of paths for the reconciliation warnings
    */
   private SortedSet<IPath> _reconciliationWarningPaths = null;

   //--------------------------------------------------------------------------------
   /**
    * Accessor for the reconciliation warnings design files paths
    */
   public SortedSet<IPath> getReconciliationWarningPaths()
   {
      // Lazily created so the getter never returns null and callers can add to it.
      if( _reconciliationWarningPaths == null )
      {
         // Ordered and deduplicated by the OS string form of each path rather than by IPath
         // equality.
         _reconciliationWarningPaths =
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
      // The same set is returned on every call, so additions by callers stay in this object. Two
      // paths with equal OS strings count as one. The order follows the platform separator that
      // toOSString uses.
      return _reconciliationWarningPaths;
   }

}
