/*
 * Renders the advice detail for unresolved links. The problem supplies two map pairs: updated ids
 * mapped to paths with their unresolved sub-references, and deleted ids mapped to paths with their
 * unresolved super-references. If the problem object is of another type, the same maps are rebuilt
 * by parsing the advisor info's data string; if the data is empty, the plain description is shown.
 * Each listed entry and each "more" link opens the unresolved reference dialog on the matching
 * reference map.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.client.Messages;
import com.ibm.teampdp.advisor.client.parser.PDPUnresolvedLinksParser;
import com.ibm.teampdp.advisor.client.problem.PDPUnresolvedLinksProblem;
import com.ibm.teampdp.advisor.client.ui.dialog.PDPUnresolvedReferenceDialog;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * PDPUnresolvedLinksDetailProvider
 *
 * Shows the updated and deleted elements with unresolved links of an advisor problem.
 */
public class PDPUnresolvedLinksDetailProvider extends AbstractFileAdvisorDetailProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2017, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * At most five entries per section are listed as links; the rest are reached through the
	 * "more" link.
	 */
	public static final int _NB_DISPLAY = 5;

	public PDPUnresolvedLinksDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	@Override
	protected void appendProblem(final IAdvisorInfo element, StringBuffer content, IProgressMonitor monitor) {

		if (element.getProblemObject() instanceof PDPUnresolvedLinksProblem) {

			PDPUnresolvedLinksProblem problem = (PDPUnresolvedLinksProblem) element.getProblemObject();

			showProblems(content, problem.getUpdatedPaths(), problem.getUnresolvedSubRefs(), 
					problem.getDeletedPaths(), problem.getUnresolvedSuperRefs() );

		}
		else if (element.getData().length() > 0) {

			PDPUnresolvedLinksParser parser = new PDPUnresolvedLinksParser();
			// The data string is converted with the platform default charset before the parser
			// reads it, and the parser's public maps then feed the same rendering as a typed
			// problem.
			parser.parse(new ByteArrayInputStream(element.getData().getBytes()));

			showProblems(content, parser._updatedPaths, parser._unresolvedSubRefs
					, parser._deletedPaths, parser._unresolvedSuperRefs);

		}
		else {
			// With neither a typed problem nor any data, only the description text is shown.
			content.append(element.getDescription());
		}
	}


	/**
	 * Builds up to two sections, updated then deleted, and skips a section entirely when its map
	 * is empty.
	 */
	private void showProblems(StringBuffer content, Map<String, String> updatedPaths, 
			Map<String, List<String>> updatedSubRef, 
			Map<String, String> deletedPaths, Map<String, List<String>> deletedSuperRefs) {
		if (updatedPaths.size() > 0){

			String displays[] = { Integer.toString(updatedPaths.size()) };
			content.append(Messages.getString(Messages.UnresolvedLinksUpdatedFilesDetail, displays));


			// try to display the first updatedPaths
			int nbMax = _NB_DISPLAY;


			// The counter caps the links, since the map gives no index to limit on. Which five
			// keys are shown depends on the map's own iteration order.
			int i = 0;
			// Display the first files
			for (String id : updatedPaths.keySet() ) {
				if (i >= nbMax)
					break;
				String path = updatedPaths.get(id);
				// The id is copied into a final local so that each link's runnable opens the
				// dialog on its own entry.
				final String updatedId = id;
				// Updated entries are labelled with their path, the map value, while deleted
				// entries are labelled with the id key.
				String idMessage = path;
				String title = path;
				content.append("<br>&nbsp;&nbsp;");//$NON-NLS-1$
				appendHyperlink(idMessage, title, content, new Runnable() {
					@Override
					public void run() {
						showUpdatedIds(updatedId, updatedSubRef);
					}
				});
				i++;
			}


			// With 8 updated ids, five links are shown and the "more" link reports 8 - 5 = 3.
			if (updatedPaths.size() > nbMax) {
				String[] moreDisplays = { String.valueOf(updatedPaths.size() - nbMax) };
				String moreMessage = Messages.getString(Messages.MoreDetail, moreDisplays);
				String title = Messages.getString(Messages.UnresolvedLinksUpdatedFilesView);
				content.append("<br>&nbsp;&nbsp;");//$NON-NLS-1$
				appendHyperlink(moreMessage, title, content, new Runnable() {
					@Override
					public void run() {
						// Pass a null id to show all the updated ids
						showUpdatedIds(null, updatedSubRef);
					}
				});

			}
			// The blank line only separates the updated section from a following deleted section,
			// and is written whenever the updated section was.
			content.append("<br><br>");
		}
		if (deletedPaths.size() > 0){

			String displays[] = { Integer.toString(deletedPaths.size()) };
			content.append(Messages.getString(Messages.UnresolvedLinksDeletedFilesDetail, displays));


			// try to display the first deletedPaths
			int nbMax = _NB_DISPLAY;


			int i = 0;
			// Display the first ids
			for (String id : deletedPaths.keySet() ) {
				if (i >= nbMax)
					break;
				final String deletedId = id;
				// Deleted entries show the id itself as both link text and title.
				String idMessage = id;
				String title = id;
				content.append("<br>&nbsp;&nbsp;");//$NON-NLS-1$
				appendHyperlink(idMessage, title, content, new Runnable() {
					@Override
					public void run() {
						showDeletedIds(deletedId, deletedSuperRefs);
					}
				});
				i++;
			}


			if (deletedPaths.size() > nbMax) {
				String[] moreDisplays = { String.valueOf(deletedPaths.size() - nbMax) };
				String moreMessage = Messages.getString(Messages.MoreDetail, moreDisplays);
				String title = Messages.getString(Messages.UnresolvedLinksDeletedFilesView);
				content.append("<br>&nbsp;&nbsp;");//$NON-NLS-1$
				appendHyperlink(moreMessage, title, content, new Runnable() {
					@Override
					public void run() {
						// Pass a null id to show all the deleted ids
						showDeletedIds(null, deletedSuperRefs);
					}
				});

			}
		}
	}



	/**
	 * Opens the reference dialog only when there is an active window with an active page. The
	 * final argument, true, marks the map as sub-references of updated ids.
	 */
	private void showUpdatedIds(String updatedId, Map<String, List<String>> updatedSubRef) {

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			if (page != null) {
				PDPUnresolvedReferenceDialog dialog = new PDPUnresolvedReferenceDialog(window.getShell(), updatedId, updatedSubRef, true);
				dialog.open();
				// The dialog's return code is read but not used, so closing it has no further
				// effect here.
				dialog.getReturnCode();

			}
		}

	}
	

	
	/**
	 * Mirrors the updated case but passes false, marking the map as super-references of deleted
	 * ids. It also does nothing when no window or page is active.
	 */
	private void showDeletedIds(String deletedId, Map<String, List<String>> deletedSuperRefs) {

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			if (page != null) {
				PDPUnresolvedReferenceDialog dialog = new PDPUnresolvedReferenceDialog(window.getShell(), deletedId, deletedSuperRefs, false);
				dialog.open();
				dialog.getReturnCode();

			}
		}

	}

}
