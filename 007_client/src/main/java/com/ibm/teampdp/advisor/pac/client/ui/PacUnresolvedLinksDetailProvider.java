/*
 * Builds the rich-text detail shown for an unresolved-links advisor result, and opens a reference
 * dialog when one of its links is clicked. appendProblem writes either an exception message or,
 * for a PacUnresolvedLinksProblem, up to two sections listing updated and deleted artifact paths.
 * Each section is capped at _NB_DISPLAY path links plus a summary link for the rest. Each link's
 * Runnable calls showUpdatedPaths or showDeletedPaths, which open PacUnresolvedReferenceDialog on
 * the problem's sub references or super references, with the clicked path preselected or none.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.pac.client.Messages;
import com.ibm.teampdp.advisor.pac.client.PacUnresolvedLinksProblem;
import com.ibm.teampdp.advisor.pac.client.ui.dialog.PacUnresolvedReferenceDialog;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Unresolved reference Detail provider
 *
 */
public class PacUnresolvedLinksDetailProvider extends AbstractFileAdvisorDetailProvider {

    public static final String copyright =
            "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                    "5725-H03\n" + //$NON-NLS-1$
                    "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
                    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Maximum number of path links written per section; paths beyond it are reachable only through
     * the summary link.
     */
    public static final int _NB_DISPLAY = 5;

    public PacUnresolvedLinksDetailProvider(final IAdvisorInfo element) {
        super(element);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider#appendProblem(com.ibm.team.process.common.advice.IAdvisorInfo, java.lang.StringBuffer, org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    protected void appendProblem(final IAdvisorInfo advisorInfo, StringBuffer result, IProgressMonitor monitor) {
        // monitor not used
        if (advisorInfo.getProblemObject() instanceof Exception) {
            // Trivial case
            final Exception exception = (Exception) advisorInfo.getProblemObject();
            result.append(exception.getMessage());
        } else if (advisorInfo.getProblemObject() instanceof PacUnresolvedLinksProblem) {
            // Reached only for this problem type; any other non-exception problem object leaves
            // result unchanged, and so does a problem whose updated and deleted sets are both
            // empty.
            PacUnresolvedLinksProblem problemObject = (PacUnresolvedLinksProblem) advisorInfo.getProblemObject();
            final Set<IPath> updatedArtifacts = problemObject.getUpdatedArtifacts();
            if (updatedArtifacts.size() > 0) {
                // Title
                String[] countArguments = new String[] { Integer.toString(updatedArtifacts.size()), };
                // Section title built from the message key with the total count as its single
                // argument, written before any per-path lines.
                result.append(com.ibm.teampdp.advisor.pac.client.Messages.getString(com.ibm.teampdp.advisor.pac.client.Messages.UnresolvedLinksUpdatedFilesDetail, countArguments));
                // Display first updated artifacts
                int nbMaxUpdated = _NB_DISPLAY;
                // Counts links written so far; the loop stops at _NB_DISPLAY, so with 8 updated
                // paths only the first 5 in the set's iteration order get a link.
                int i = 0;
                for (final IPath updatedPath : updatedArtifacts) {
                    if (i >= nbMaxUpdated) {
                        break;
                    }
                    // Link text and tooltip are both the path in the operating system's separator
                    // form.
                    final String linkText = updatedPath.toOSString();
                    final String tooltipText = updatedPath.toOSString();
                    result.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
                    appendHyperlink(linkText, tooltipText, result, new Runnable() {
                        public void run() {
                            // Opens the dialog on the sub references with this path preselected;
                            // the anonymous class captures problemObject and this iteration's
                            // path.
                            showUpdatedPaths(problemObject.getUnresolvedSubRefs(), updatedPath);
                        }
                    });
                    i++;
                }
                // Display a link to the updated paths dialog if there are more than n updated instances
                if (updatedArtifacts.size() > nbMaxUpdated) {
                    // Summary link for the paths left out: with 8 updated paths the argument is 8
                    // - 5 = 3, while with exactly 5 this block is skipped because every path
                    // already has its own link.
                    String[] moreArguments = new String[] { Integer.toString(updatedArtifacts.size() - nbMaxUpdated), };
                    final String linkText = com.ibm.teampdp.advisor.pac.client.Messages.getString(com.ibm.teampdp.advisor.pac.client.Messages.MoreDetail, moreArguments);
                    final String tooltipText = com.ibm.teampdp.advisor.pac.client.Messages.getString(com.ibm.teampdp.advisor.pac.client.Messages.UnresolvedLinksUpdatedFilesView);
                    result.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
                    appendHyperlink(linkText, tooltipText, result, new Runnable() {
                        public void run() {
                            // A null path tells the dialog to preselect nothing, so it shows all
                            // references expanded two levels instead.
                            showUpdatedPaths(problemObject.getUnresolvedSubRefs(), null);
                        }
                    });
                }
                // Blank line separating the updated section from the deleted section that may
                // follow.
                result.append("<br><br>"); //$NON-NLS-1$
            }

            // Deleted artifacts are handled like updated ones, but their links open the dialog on
            // the problem's super references instead of sub references.
            final Set<IPath> deletedArtifacts = problemObject.getDeletedArtifacts();
            if (deletedArtifacts.size() > 0) {
                // Title
                String[] countArguments = new String[] { Integer.toString(deletedArtifacts.size()), };
                result.append(com.ibm.teampdp.advisor.pac.client.Messages.getString(com.ibm.teampdp.advisor.pac.client.Messages.UnresolvedLinksDeletedFilesDetail, countArguments));
                // Display first deleted artifacts
                int nbMaxDeleted = _NB_DISPLAY;
                int i = 0;
                for (final IPath deletedPath : deletedArtifacts) {
                    if (i >= nbMaxDeleted) {
                        break;
                    }
                    final String linkText = deletedPath.toOSString();
                    final String tooltipText = deletedPath.toOSString();
                    result.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
                    appendHyperlink(linkText, tooltipText, result, new Runnable() {
                        public void run() {
                            showDeletedPaths(problemObject.getUnresolvedSuperRefs(), deletedPath);
                        }
                    });
                    i++;
                }
                // Display a link to the deleted paths dialog if there are more than n deleted instances
                if (deletedArtifacts.size() > nbMaxDeleted) {
                    // Same arithmetic as for updated paths: 12 deleted paths give 5 links and a
                    // summary argument of 7.
                    String[] moreArguments = new String[] { Integer.toString(deletedArtifacts.size() - nbMaxDeleted), };
                    final String linkText = com.ibm.teampdp.advisor.pac.client.Messages.getString(com.ibm.teampdp.advisor.pac.client.Messages.MoreDetail, moreArguments);
                    final String tooltipText = com.ibm.teampdp.advisor.pac.client.Messages.getString(com.ibm.teampdp.advisor.pac.client.Messages.UnresolvedLinksDeletedFilesView);
                    result.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
                    appendHyperlink(linkText, tooltipText, result, new Runnable() {
                        public void run() {
                            showDeletedPaths(problemObject.getUnresolvedSuperRefs(), null);
                        }
                    });
                }
                return;
            }
        }
    }

    /**
     * Opens the dialog in sub-reference mode; without an active workbench window or an active
     * page, the click does nothing.
     */
    private void showUpdatedPaths(final Map<String, List<String>> unresolvedSubRefs, final IPath updatedPath) {
        IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (workbenchWindow == null) {
            return;
        }
        IWorkbenchPage page = workbenchWindow.getActivePage();
        if (page == null) {
            return;
        }
        // The dialog is parented on the active window's shell and given true, so it labels the
        // tree for sub references.
        PacUnresolvedReferenceDialog dialog = new PacUnresolvedReferenceDialog(workbenchWindow.getShell(), unresolvedSubRefs, updatedPath, true);
        dialog.open();
        dialog.getReturnCode();
    }

    /**
     * Counterpart of showUpdatedPaths for deleted artifacts, with the same silent return when no
     * window or page is active.
     */
    private void showDeletedPaths(final Map<String, List<String>> unresolvedSuperRefs, final IPath deletedPath) {
        IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (workbenchWindow == null) {
            return;
        }
        IWorkbenchPage page = workbenchWindow.getActivePage();
        if (page == null) {
            return;
        }
        // false switches the dialog to its super-reference label and label provider mode.
        PacUnresolvedReferenceDialog dialog = new PacUnresolvedReferenceDialog(workbenchWindow.getShell(), unresolvedSuperRefs, deletedPath, false);
        dialog.open();
        dialog.getReturnCode();
    }

}
