/*
 * Shows, in a resizable dialog, a tree of artifacts grouped by project together with the
 * references of each that were left unresolved, either sub references or super references
 * depending on a constructor flag. createDialogArea adds a label and a tree viewer. setupData then
 * turns the id map into PDPUnresolvedProject and PDPUnresolvedArtifact nodes through
 * getUnresolvedArtifact, getProject and createDocument, sets them as input, and preselects the
 * artifact matching the given path if any. The _projects map is created anew in setupData and
 * shared with getProject while it runs.
 */
package com.ibm.teampdp.advisor.pac.client.ui.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.teampdp.advisor.pac.client.tool.PacAdvisorTool;
import com.ibm.teampdp.advisor.client.ui.model.PDPUnresolvedArtifact;
import com.ibm.teampdp.advisor.client.ui.model.PDPUnresolvedProject;
import com.ibm.teampdp.advisor.client.ui.provider.PDPUnresolvedContentProvider;
import com.ibm.teampdp.advisor.client.ui.provider.PDPUnresolvedLabelProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog displaying details about sub and super references which have not been considered to update or delete the artifacts of a PAC
 *
 */
public class PacUnresolvedReferenceDialog extends Dialog {

    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    private TreeViewer _trvViewer;

    /**
     * Maps a referring artifact id to the ids it references that were not resolved; ids are token
     * strings split by MetadataService.
     */
    private Map<String, List<String>> _unresolvedReferences;
    /**
     * Path of the artifact to preselect, or null to show the tree expanded two levels with no
     * selection.
     */
    private IPath _selectedPath;
    /**
     * true selects the sub-reference label and label mode, false the super-reference ones.
     */
    private boolean _displaySubRef;
    /**
     * Project nodes keyed by project name, so artifacts of one project share a single node.
     */
    private Map<String, PDPUnresolvedProject> _projects;

    public PacUnresolvedReferenceDialog(Shell parentShell, Map<String, List<String>> unresolvedReferences, IPath selectedPath, boolean displaySubRef) {
        super(parentShell);
        // Adds resizing to the default shell style; the dialog area's grid data grabs extra space
        // in both directions.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        _unresolvedReferences = unresolvedReferences;
        _selectedPath = selectedPath;
        _displaySubRef = displaySubRef;
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(PacDialogLabel.getString(PacDialogLabel._UNRESOLVED_REFERENCE_DIALOG_TITLE));
    }

    /**
     * Create the unresolved references viewer
     *
     * @param parent
     *            the composite where viewers are displayed
     * @return the main composite
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite result = (Composite) super.createDialogArea(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
        // Replace its layout
        result.setLayout(new GridLayout(1, false));
        // Starts at about 450 by 300 pixels and fills any extra space the shell gets when resized.
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd.heightHint = 300;
        gd.widthHint = 450;
        result.setLayoutData(gd);
        // Selection label
        if (_displaySubRef) {
            PTWidgetTool.createLabel(result, PacDialogLabel.getString(PacDialogLabel._UNRESOLVED_SUB_REF_LABEL));
        } else {
            PTWidgetTool.createLabel(result, PacDialogLabel.getString(PacDialogLabel._UNRESOLVED_SUPER_REF_LABEL));
        }
        _trvViewer = PTWidgetTool.createTreeViewer(result, true);
        _trvViewer.setUseHashlookup(true);
        _trvViewer.setContentProvider(new PDPUnresolvedContentProvider());
        _trvViewer.setLabelProvider(new PDPUnresolvedLabelProvider(_displaySubRef));
        _trvViewer.setSorter(new PTViewerSorter(1));
        // The viewer must exist with its providers set before this call, which gives it input and
        // selects a node.
        setupData();
        return result;
    }

    /**
     * Get the plugin context id
     *
     * @return the plugin context id
     */
    private String getContextId() {
        return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
    }

    /**
     * compute projects and documents to display
     */
    private void setupData() {
        // The selected path's first segment names its project; its design id is what the keys in
        // _unresolvedReferences are compared against.
        String selectedId = null;
        if (_selectedPath != null) {
            String projectName = _selectedPath.segment(0);
            selectedId = PacAdvisorTool.getDesignId(_selectedPath, PacAdvisorTool.getDesignFolder(projectName));
        }
        PDPUnresolvedArtifact selectedArtifact = null;
        _projects = new HashMap<String, PDPUnresolvedProject>();
        for (Map.Entry<String, List<String>> entry : _unresolvedReferences.entrySet()) {
            String artifactId = entry.getKey();
            List<String> unresolvedIds = entry.getValue();
            // Every key yields a new artifact node under its project node, whose project is taken
            // from the key's first token.
            PDPUnresolvedArtifact artifact = getUnresolvedArtifact(artifactId);
            // Only an exact string match against the key selects a node; a path with no matching
            // key leaves selectedArtifact null.
            if (selectedId != null && selectedId.equals(artifactId)) {
                selectedArtifact = artifact;
            }
            for (String unresolvedId : unresolvedIds) {
                // Each unresolved id is split into tokens and built as a child node of the
                // referring artifact.
                String[] tokens = MetadataService.getTokens(unresolvedId);
                new PDPUnresolvedArtifact(artifact, createDocument(tokens));
            }
        }
        // Input is the project nodes, one per distinct project name found among the keys.
        _trvViewer.setInput(_projects.values());
        if (selectedArtifact != null) {
            // With a match, only the selected artifact is expanded one level to reveal its
            // unresolved references, then selected.
            _trvViewer.expandToLevel(selectedArtifact, 1);
            _trvViewer.setSelection(new StructuredSelection(selectedArtifact));
        } else {
            _trvViewer.expandToLevel(2);
        }
    }

    /**
     *  get and complete unresolved artifact
     *
     * @param artifactId Unresolved artifact
     * @return {@link PDPUnresolvedArtifact}
     */
    private PDPUnresolvedArtifact getUnresolvedArtifact(String artifactId) {
        String[] tokens = MetadataService.getTokens(artifactId);
        // Token 0 is the project name used to find or create the project node.
        PDPUnresolvedProject project = getProject(tokens[0]);
        return new PDPUnresolvedArtifact(project, createDocument(tokens));
    }

    /**
     * Get the project in parameter. Create it if necessary
     *
     * @param projectName the name of the project
     * @return {@link PDPUnresolvedProject}
     */
    private PDPUnresolvedProject getProject(String projectName) {
        PDPUnresolvedProject result = _projects.get(projectName);
        if (result == null) {
            result = new PDPUnresolvedProject(projectName);
            _projects.put(projectName, result);
        }
        return result;
    }

    /**
     * Create a document from its tokens
     *
     * @param tokens the tokens to create a document
     * @return the document
     */
    private Document createDocument(String[] tokens) {
        // Needs at least five tokens, read in order as project, package, name, meta type and type;
        // a shorter array throws ArrayIndexOutOfBoundsException.
        Document result = MetaFactory.eINSTANCE.createDocument();
        result.setProject(tokens[0]);
        result.setPackage(tokens[1]);
        result.setName(tokens[2]);
        result.setMetaType(tokens[3]);
        result.setType(tokens[4]);
        return result;
    }

}
