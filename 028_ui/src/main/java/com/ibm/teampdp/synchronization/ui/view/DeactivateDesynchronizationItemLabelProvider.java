package com.ibm.teampdp.synchronization.ui.view;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizatonError;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the label for a deactivate desynchronizaion item.
 */
public class DeactivateDesynchronizationItemLabelProvider extends LabelProvider implements ITableLabelProvider {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * Constructor
	 */
	public DeactivateDesynchronizationItemLabelProvider() {
		// Nothing to do
	}

	/**
	 * Returns the icon for the element object; always <tt>null</tt>.
	 */
	@Override
	public Image getImage(Object element) {
		return null;
	}


	/**
	 * Returns the label for the element object; always <tt>""</tt>.
	 */
	@Override
	public String getText(Object element) {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns the icon at the columnIndex position for the element object. The return value can be null if it is deactivate desynchronization element.
	 */
	@Override
	public Image getColumnImage(Object element, int index) {
		// Icons appear only in the first column.
		if (index != 0) {
			return null;
		}

		if (element instanceof DeactivateDesynchronizationItem) {

			DeactivateDesynchronizationItem ddi = (DeactivateDesynchronizationItem) element;
			DeactivateDesynchronizatonError error = ddi.getError();
			if (error != null) {
				return getErrorImage(error.isWarning());
			}

		}

		return null;
	}

	/**
	 * Also used outside this class: warning icon for warnings, error icon otherwise.
	 */
	public static Image getErrorImage(boolean isWarning) {
		Image image = null;
		if (isWarning) {
			image = PTExplorerPlugin.getDefault().getImage("warning");
		}
		else {
			image = PTExplorerPlugin.getDefault().getImage("error");
		}
		return image;
	}
	
	/**
	 * Returns the label at the index position for the element object or <tt>""</tt> if there is none.
	 */
	@Override
	public String getColumnText(Object element, int index) {
		String label = ""; //$NON-NLS-1$

		if (element instanceof DeactivateDesynchronizationItem) {

			DeactivateDesynchronizationItem ddi = (DeactivateDesynchronizationItem) element;

			if (index == 1) {
				// Shows the number, a space, then the summary, e.g. "42 Fix login"; a null summary
				// prints "null".
				label = ddi.getWorkItemNumber() +" "+ ddi.getWorkItemSummary();
			}
			else if (index == 2) {
				// Column order: 0 error message, 1 work item, 2 stream; any other index gives "".
				label = ddi.getStreamTitle();
			}
			else if (index == 0) {
				DeactivateDesynchronizatonError error = ddi.getError();
				if (error != null) {
					label = error.getMessage();
				}
			}

		}

		return label;
	}


}
