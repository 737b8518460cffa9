/*
 * Renders the detail text for a deliver problem whose problem object is a list of files. The
 * factory returns an anonymous AbstractFileAdvisorDetailProvider. Its appendProblem sorts that
 * list by file name and writes a one-file or counted heading. It then links the first ten files
 * and, past ten, appends a hyperlink whose Runnable passes the whole sorted list to showAllFiles.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;
import com.ibm.teampdp.advisor.client.Messages;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

public class PDPClientDeliverAdvisorProviderFactory implements IDetailProviderFactory {
	
	public static final String copyright =
			"Licensed Materials - Property of Example Vendor\n" + 
			"5725-H03\n" + 
			"(C) Copyright Example Vendor 2014.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - " + 
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
			"Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The element is cast to IAdvisorInfo without a type check, so any other object makes this
	 * call throw ClassCastException.
	 */
	public AdviceElementDetailProvider getDetailProvider(final Object element) {
		return new AbstractFileAdvisorDetailProvider((IAdvisorInfo) element) {
			protected void appendProblem(IAdvisorInfo info, StringBuffer buffer, IProgressMonitor monitor) {
				@SuppressWarnings("unchecked")
				final List<IFile> outOfSyncFiles = (List<IFile>)info.getProblemObject();
				
				// Sorting happens in place on the problem object's own list, so the ten links and
				// the show-all link both see the same name order.
				Collections.sort(outOfSyncFiles, new Comparator() {
					public int compare(Object o1, Object o2) {
						if (o1 instanceof IFile && o2 instanceof IFile) {
							RuleBasedCollator collator = (RuleBasedCollator)Collator.getInstance();
							// Only names are compared, so two files with the same name in
							// different folders compare equal; Collections.sort is stable and
							// keeps their prior order.
							return collator.compare(((IFile)o1).getName(), ((IFile)o2).getName());
						}
						return 0;
					}					
				});
				
				final int numFiles = outOfSyncFiles.size();
				if (numFiles > 0) {
					
					// With 14 files, ten links are written and the trailing link is bound with 14
					// - 10 = 4.
					final int maxFilesToShow = 10;
					
					if (numFiles == 1) {
						buffer.append(Messages.PDPClientDeliverAdvisorDetailProvider_0);
					} else {
						buffer.append(NLS.bind(Messages.PDPClientDeliverAdvisorDetailProvider_1, numFiles));
					}
					for (int i = 0; i < outOfSyncFiles.size() && i < maxFilesToShow; i++) {
						final IFile file = outOfSyncFiles.get(i);
						buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
						appendFileLink(buffer, file);
					}
					
					if (numFiles > maxFilesToShow) {
						buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
						appendHyperlink(NLS.bind(Messages.PDPClientDeliverAdvisorDetailProvider_2, numFiles-maxFilesToShow), Messages.PDPClientDeliverAdvisorDetailProvider_3, buffer, 
								new Runnable() { public void run() { showAllFiles(outOfSyncFiles); }});
					}

				}
			}			
		};
	}
}
