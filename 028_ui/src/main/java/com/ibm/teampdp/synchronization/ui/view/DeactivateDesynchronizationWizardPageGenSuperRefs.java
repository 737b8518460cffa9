/*
 * Provides the last wizard page, a read-only scrollable list of generated files that the modified
 * designs analysis reports as possibly impacted. The page has no data of its own. Each time it
 * becomes visible, it reads the set held by the previous page. The previous page shows this page
 * again when its background analysis finishes.
 */
package com.ibm.teampdp.synchronization.ui.view;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class DeactivateDesynchronizationWizardPageGenSuperRefs extends WizardPage
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private ListViewer _listViewer = null;

	protected DeactivateDesynchronizationWizardPageGenSuperRefs(String pageName)
	{
		super(pageName);
		setTitle(Messages.DeactivateDesynchronizationWizardPageGenSuperRefs_impacted_generated_file);
		setDescription(Messages.DeactivateDesynchronizationWizardPageGenSuperRefs_Potentially_impacted);
	}

	public void createControl(Composite parent)
	{
		// create ui
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		// This list fills the page and grows with it. ArrayContentProvider lets it take the set
		// directly as input.
		_listViewer = new ListViewer(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData gd_ListViewer = new GridData(SWT.FILL, SWT.FILL, true, true);
		_listViewer.getList().setLayoutData(gd_ListViewer);
		setControl(composite);
		_listViewer.setContentProvider(new ArrayContentProvider());
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);

		// The list is reread each time the page is shown. Before the analysis has finished the set
		// is empty, so the list is empty too.
		if (visible)
		{
			DeactivateDesynchronizationWizardPageModifiedDesigns prevPage = (DeactivateDesynchronizationWizardPageModifiedDesigns) getPreviousPage();
			prevPage.getGenSuperRefs();
			// The set stays empty until the background analysis is done; the previous page then
			// shows this page again.
			_listViewer.setInput(prevPage.getGenSuperRefs());
		}
	}
}
