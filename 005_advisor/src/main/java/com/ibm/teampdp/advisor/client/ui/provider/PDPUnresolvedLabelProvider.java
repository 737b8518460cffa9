/*
 * Produces icons and text for nodes of the unresolved-reference tree, with _displaySubRef choosing
 * both the overlay on nested artifacts and the suffix on top-level ones. Top-level artifacts
 * (those whose parent is a project) and projects show a child count followed by a localized
 * suffix. Nested artifacts are marked only when their document has an empty project name. Images
 * come from the preferred facet's label provider for the document type, falling back to the
 * plugin's unknown image.
 */
package com.ibm.teampdp.advisor.client.ui.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.teampdp.advisor.client.ui.dialog.PDPDialogLabel;
import com.ibm.teampdp.advisor.client.ui.model.PDPUnresolvedArtifact;
import com.ibm.teampdp.advisor.client.ui.model.PDPUnresolvedProject;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * @see LabelProvider
 */
public class PDPUnresolvedLabelProvider extends LabelProvider {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" //$NON-NLS-1$
		+ "5725-H03" + "\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2017.   All rights reserved." + "\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private static final String _DOT = ".";
	
	/** 
	 * Display Sub Reference
	 */
	private boolean _displaySubRef;
	
	
	/**
	 * @deprecated
	 * Constructor
	 */
	@Deprecated
	public PDPUnresolvedLabelProvider()
	{
		_displaySubRef = true;
	}
	
	
	/**
	 * Constructor
	 * @param displaySubRef boolean
	 */
	public PDPUnresolvedLabelProvider(boolean displaySubRef)
	{
		_displaySubRef = displaySubRef;
	}
	
	
	@Override
	public Image getImage(Object object) 
	{
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		String decorationKey = "";
		// An empty key with quadrant 3 is what gets passed when no overlay applies; the overlay
		// keys below pair with quadrant 3 or 4.
		int decorationQuadrant = 3;

		if (object instanceof PDPUnresolvedProject) 
		{
			image = PTExplorerPlugin.getDefault().getImage("project");
		} 
		else if (object instanceof PDPUnresolvedArtifact) 
		{
			PDPUnresolvedArtifact unresolvedArtifact = (PDPUnresolvedArtifact) object;
			Document metaDocument = unresolvedArtifact.getDocument();
			String type = metaDocument.getType();

			// Only types the model manager accepts get a facet image; other artifacts keep the
			// unknown icon.
			if (PTModelManager.accept(type))
			{
				// Overlays apply only to nested artifacts; artifacts directly under a project are
				// drawn without one.
				if (unresolvedArtifact.getParent() instanceof PDPUnresolvedArtifact)
				{
					// In sub-reference mode only an empty project name earns the error overlay; in
					// the other mode every nested artifact gets the server overlay in quadrant 4.
					if (_displaySubRef)
					{
						if (unresolvedArtifact.getDocument().getProject().length() == 0)
						{
							decorationKey = "error_ovr";
							decorationQuadrant = 3;
						}
					}
					else
					{
						decorationKey = "server_ovr";
						decorationQuadrant = 4;
					}
				}
				PTFacet currentFacet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				PTFacetLabelProvider labelProvider = currentFacet.getLabelProvider(type);
				// With no label provider for this type, the unknown image is kept.
				if (labelProvider != null)
				{
					image = labelProvider.getImage(metaDocument, decorationKey, decorationQuadrant);
				}
			}
		}
		return image;
	}
	
	
	@Override
	public String getText(Object object) 
	{
		// Objects of neither model type keep this unknown label and are not decorated.
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (object instanceof PDPUnresolvedProject) 
		{
			PDPUnresolvedProject unresolvedProject = (PDPUnresolvedProject) object;
			StringBuilder label = new StringBuilder(unresolvedProject.getName());
			text = decorateLabel(label.toString(), object);
		}
		else if (object instanceof PDPUnresolvedArtifact) 
		{
			PDPUnresolvedArtifact unresolvedArtifact = (PDPUnresolvedArtifact) object;
			Document document = unresolvedArtifact.getDocument();
			// Append artifact name
			StringBuilder label = new StringBuilder(document.getName());
			// For name PGM, meta type cbl, project P1 and package pk the label becomes "PGM.cbl
			// [P1/pk]"; with only the package it is "PGM.cbl  [pk]", and with neither no bracket
			// is added.
			if (document.getMetaType().length() > 0)
			{
				label.append(_DOT).append(document.getMetaType());
			}
			
			boolean isProjectDefined = document.getProject().length() > 0; 
			boolean isPackageDefined = document.getPackage().length() > 0; 
			if (isProjectDefined || isPackageDefined)
			{
				label.append("  [");
				if (isProjectDefined)
				{
					label.append(document.getProject());
				}
				if (isPackageDefined)
				{
					if (isProjectDefined)
					{
						label.append("/");
					}
					label.append(document.getPackage());
				}
				label.append("]");
			}

			text = decorateLabel(label.toString(), object);
		}
		return text;
	}


	/**
	 * Complete the label
	 * @param label String
	 * @param object Object
	 * @return String
	 */
	private String decorateLabel(String label, Object object)
	{
		// Only projects and top-level artifacts carry a count; nested artifacts with a project
		// name return the label unchanged, while those without get just the unresolved suffix.
		int childrenCount = 0;
		String endLabel = "";
		
		// Append children count and information Label
		if (object instanceof PDPUnresolvedProject) 
		{
			PDPUnresolvedProject unresolvedProject = (PDPUnresolvedProject) object;
			childrenCount = unresolvedProject.getArtifacts().size();
			
			endLabel = PDPDialogLabel.getString(PDPDialogLabel._PROBLEMS);
		} 
		else if (object instanceof PDPUnresolvedArtifact) 
		{
			PDPUnresolvedArtifact unresolvedArtifact = (PDPUnresolvedArtifact) object;
			
			if (unresolvedArtifact.getParent() instanceof PDPUnresolvedProject)
			{
				childrenCount = unresolvedArtifact.getChildren().size();
				// The suffix depends on the mode: missing references when showing sub-references,
				// usages otherwise.
				if (_displaySubRef)
				{
					endLabel = PDPDialogLabel.getString(PDPDialogLabel._MISSING_REFERENCES);
				}
				else
				{
					endLabel = PDPDialogLabel.getString(PDPDialogLabel._USAGES);
				}
			}
			else
			{
				if (unresolvedArtifact.getDocument().getProject().length() != 0)
				{
					// The project is defined we do not need to add additional label
					return label;
				}
				else
				{
					// The project is missing
					endLabel = PDPDialogLabel.getString(PDPDialogLabel._UNRESOLVED);
				}
			}
		}
		// A count of zero is left out, but the space and suffix are still appended. For example,
		// project P1 with 2 artifacts gives "P1 - 2 " plus the problems label, while an empty name
		// gives "2 " plus the label, since the separator is only added after existing text.
		StringBuilder labelBuilder = new StringBuilder(label == null ? "null" : label);

		if (childrenCount > 0)
		{
			if (labelBuilder.length() > 0) 
			{
				labelBuilder.append(" - ");
			}
			labelBuilder.append(childrenCount);	
		}
		labelBuilder.append(" ").append(endLabel);
		return labelBuilder.toString();
	}
}
