package com.ibm.teampdp.advisor.client.ui.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.teampdp.advisor.client.ui.model.PDPUnresolvedArtifact;
import com.ibm.teampdp.advisor.client.ui.model.PDPUnresolvedProject;
import com.ibm.teampdp.advisor.client.ui.provider.PDPUnresolvedContentProvider;
import com.ibm.teampdp.advisor.client.ui.provider.PDPUnresolvedLabelProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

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
 * Dialog that displays references which could not be resolved.
 */
public class PDPUnresolvedReferenceDialog extends Dialog {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" //$NON-NLS-1$
		+ "5725-H03" + "\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2017, 2021.   All rights reserved." + "\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	//
	// Graphic Fields
	//
	private TreeViewer _trvViewer;

	//
	// Logical Fields
	//
	private String _selectedId;
	/**
	 * Key is the id of an element whose references failed; the list holds the ids it refers to,
	 * each split into five tokens later.
	 */
	private Map<String, List<String>> _unresolvedReferences;
	/**
	 * True shows the ids an element refers to as children; false shows the elements that use it,
	 * which changes labels and overlay icons.
	 */
	private boolean _displaySubRef;

	//
	// Model
	//
	private Map<String, PDPUnresolvedProject> _projects;


	/**
	 * Constructor
	 * @param shell Shell
	 * @param selectedId String
	 * @param unresolvedReferences Map< String, List<String (unresolved id reference)> >
	 * @param displaySubRef boolean
	 */
	public PDPUnresolvedReferenceDialog(Shell shell, String selectedId, Map<String, List<String>> unresolvedReferences, boolean displaySubRef) 
	{
		super(shell);
		setShellStyle(getShellStyle() | SWT.RESIZE);

		_unresolvedReferences = unresolvedReferences;
		_selectedId = selectedId;
		_displaySubRef = displaySubRef;
	}


	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(PDPDialogLabel.getString(PDPDialogLabel._UNRESOLVED_REFERENCE_DIALOG_TITLE));
	}


	@Override
	protected Control createDialogArea(Composite parent)
	{	
		Composite composite = (Composite) super.createDialogArea(parent);
		// The help context id is attached to the parent, not to the inner composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

		// Set composite layout
		composite.setLayout(new GridLayout(1, false));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Size hints give the dialog a starting size of about 450 by 300; the shell is resizable
		// from there.
		gridData.heightHint = 300;
		gridData.widthHint = 450;
		composite.setLayoutData(gridData);

		// Label
		if (_displaySubRef)
		{
			PTWidgetTool.createLabel(composite, PDPDialogLabel.getString(PDPDialogLabel._UNRESOLVED_SUB_REF_LABEL));
		}
		else
		{
			PTWidgetTool.createLabel(composite, PDPDialogLabel.getString(PDPDialogLabel._UNRESOLVED_SUPER_REF_LABEL));
		}

		// Tree viewer
		_trvViewer = PTWidgetTool.createTreeViewer(composite, true);
		// Hash lookup lets expandToLevel and setSelection find the artifact object directly in the
		// tree.
		_trvViewer.setUseHashlookup(true);
		_trvViewer.setContentProvider(new PDPUnresolvedContentProvider());
		_trvViewer.setLabelProvider(new PDPUnresolvedLabelProvider(_displaySubRef));
		// Sorting is applied by the comparator, so the order of the input map does not matter for
		// display.
		_trvViewer.setComparator(new PTViewerComparator(1));
		// Called last because it needs the viewer with its providers already set.
		setupData();
		
		return composite;
	}

	
	/**
	 * Get the context ID
	 * @return String
	 */
	private String getContextId()
	{
		return "com.ibm.pdp.doc.cshelp.?";
	}
	
	
	/** 
	 * Build the tree model from the unresolved references
	 */
	private void setupData()
	{
		PDPUnresolvedArtifact selectedArtifact = null;
		// Rebuilt on every call so projects are grouped afresh; one node per project name.
		_projects = new HashMap<String, PDPUnresolvedProject>();
		Iterator<Entry<String, List<String>>> iterator = _unresolvedReferences.entrySet().iterator();
		
		while (iterator.hasNext())
		{
			// Super reference
			Entry<String, List<String>> entry = iterator.next();
			String referenceId = entry.getKey();
			List<String> referencedIds = entry.getValue();
			
			// A new artifact node is created for every map key, so two keys in the same project
			// give two sibling nodes.
			PDPUnresolvedArtifact unresolvedArtifactReference = getUnresolvedArtifact(referenceId);
			// The selected id is matched exactly against the map key; a null selected id falls
			// back to the default expansion.
			if (_selectedId != null && _selectedId.equals(referenceId))
			{
				selectedArtifact = unresolvedArtifactReference;
			}
			
			// Sub references
			Iterator<String> referencedIdsIterator = referencedIds.iterator();
			while (referencedIdsIterator.hasNext())
			{
				String referencedId = referencedIdsIterator.next();
				// Tokens must hold at least five entries, since createDocument reads indexes 0 to
				// 4.
				String[] artifactTokens = MetadataService.getTokens(referencedId);
				Document metaDocument = createDocument(artifactTokens);
				// The constructor registers the child in its parent
				new PDPUnresolvedArtifact(unresolvedArtifactReference, metaDocument);
			}
		}
		
		// The input is the values collection of the map; the content provider turns any Collection
		// into top-level elements.
		_trvViewer.setInput(_projects.values());
		if (selectedArtifact != null)
		{
			// Expands only the selected artifact one level so its references show; other nodes
			// stay collapsed.
			_trvViewer.expandToLevel(selectedArtifact, 1);
			_trvViewer.setSelection(new StructuredSelection(selectedArtifact));
		}
		else
		{
			// Level 2 shows projects and their artifacts but not the references beneath them.
			_trvViewer.expandToLevel(2);
		}
	}
	
	
	/**
	 * Get the unresolved artifact representing an unresolved super reference of a metamodel element
	 * @param artifactId String (the metamodel element super reference that cannot be resolved)
	 * @return PDPUnresolvedArtifact
	 */
	private PDPUnresolvedArtifact getUnresolvedArtifact(String artifactId)
	{
		//Get header tokens
		String[] artifactTokens = MetadataService.getTokens(artifactId);
		
		//Get Project
		PDPUnresolvedProject unresolvedProject = getProject(artifactTokens[0]);
		
		//Create Artifact
		Document metaDocument = createDocument(artifactTokens);
		// The constructor adds this artifact to the project's list, so no separate add is needed.
		return new PDPUnresolvedArtifact(unresolvedProject, metaDocument);
	}
	
	
	/**
	 * Get the unresolved project
	 * @param projectName String
	 * @return PDPUnresolvedProject
	 */
	private PDPUnresolvedProject getProject(String projectName)
	{
		// Reuses an existing node so all artifacts of one project share a parent.
		PDPUnresolvedProject unresolvedProject = _projects.get(projectName);
		if (unresolvedProject == null)
		{
			unresolvedProject = new PDPUnresolvedProject(projectName);
			_projects.put(projectName, unresolvedProject);
		}
		return unresolvedProject;
	}
	
	
	/**
	 * Create a document from tokens
	 * @param tokens String[] (project, package, name, meta type, type)
	 * @return Document
	 */
	private Document createDocument(String[] tokens)
	{
		Document document = MetaFactory.eINSTANCE.createDocument();
		
		// Token order is project, package, name, meta type, type; swapping indexes mislabels every
		// node.
		document.setProject(tokens[0]);
		document.setPackage(tokens[1]);
		document.setName(tokens[2]);
		document.setMetaType(tokens[3]);
		document.setType(tokens[4]);
		
		return document;
	}
}
