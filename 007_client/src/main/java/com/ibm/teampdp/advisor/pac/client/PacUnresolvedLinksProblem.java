package com.ibm.teampdp.advisor.pac.client;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;

/**
 * Class for representing a problem detected for the deliver operation
 */
public class PacUnresolvedLinksProblem {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
            + "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * The collections are kept by reference, not copied, so later changes by the caller show
     * through here.
     */
    private Set<IPath> _updatedArtifacts = null; // paths of all added/changed design files that cause the
                                                 // problem
    private Set<IPath> _deletedArtifacts = null; // paths of all removed design files that cause the problem
    /**
     * May be null when no unresolved sub-reference was found; the getter does not replace null
     * here.
     */
    private Map<String, List<String>> _unresolvedSubRefs; // ids of updated designs and their unresolved sub-refs
    private Map<String, List<String>> _unresolvedSuperRefs; // ids of deleted designs and their remaining super-refs

    /**
     * Called when a deliver operation is run.
     * 
     * @param updatedArtifacts_ The paths of the files that cause the problem and are added/changed
     * @param deletedArtifacts_ The paths of the files that cause the problem and are removed
     * @param unresolvedSubRefs_ Collection of unresolved sub-references for added/changed files
     * @param unresolvedSuperRefs_ Collection of unresolved super-references for removed files
     */
    public PacUnresolvedLinksProblem(Set<IPath> updatedArtifacts_, Set<IPath> deletedArtifacts_,
            Map<String, List<String>> unresolvedSubRefs_, Map<String, List<String>> unresolvedSuperRefs_) {
        this._updatedArtifacts = updatedArtifacts_;
        this._deletedArtifacts = deletedArtifacts_;
        this._unresolvedSubRefs = unresolvedSubRefs_;
        this._unresolvedSuperRefs = unresolvedSuperRefs_;
    }

    /**
     * @return the set of added/changed artifact paths
     */
    public Set<IPath> getUpdatedArtifacts() {
        // A null set is replaced by an empty one, so callers never get null from this getter.
        if (_updatedArtifacts == null)
            _updatedArtifacts = new HashSet<IPath>();
        return _updatedArtifacts;
    }

    /**
     * @return the set of removed artifact paths
     */
    public Set<IPath> getDeletedArtifacts() {
        if (_deletedArtifacts == null)
            _deletedArtifacts = new HashSet<IPath>();
        return _deletedArtifacts;
    }

    /**
     * @return the unresolved sub refs for added/changed artifacts
     */
    public Map<String, List<String>> getUnresolvedSubRefs() {
        // Unlike the path getters, this can return null.
        return _unresolvedSubRefs;
    }

    /**
     * @return the not deleted super refs for removed artifacts
     */
    public Map<String, List<String>> getUnresolvedSuperRefs() {
        // Can be null when no removed design still has a referencing design.
        return _unresolvedSuperRefs;
    }
}
