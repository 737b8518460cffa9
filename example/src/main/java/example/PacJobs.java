/*
 * Two client jobs for the Pac deliver advisors. pacAdvisors builds an ordered map from each
 * advisor to its registration (problem id, detail provider factory, resolution), and pacdeliver
 * passes that map to AdvisorJobs.deliver. pacunresolvedrefs runs only the unresolved-links advisor
 * through AdvisorJobs.unresolvedLinks. If that yields advisor info, it opens the reference dialog
 * twice, once over the problem's sub-references and once over its super-references, printing each
 * tree through AdvisorJobs.tree.
 */
package example;

import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacCreationDataElementAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacCreationResolution;
import com.ibm.teampdp.advisor.pac.client.PacGenerateAssociationAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacGenerateAssociationResolution;
import com.ibm.teampdp.advisor.pac.client.PacMultipleDesignAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacMultipleDesignResolution;
import com.ibm.teampdp.advisor.pac.client.PacMultipleGeneratedAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacMultipleGeneratedResolution;
import com.ibm.teampdp.advisor.pac.client.PacObsoleteGenerationAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacOverrideAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacOverrideDataElementAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacOverrideDesignAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacOverrideMetaEntityAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacOverrideResolution;
import com.ibm.teampdp.advisor.pac.client.PacUnresolvedLinksAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacUnresolvedLinksProblem;
import com.ibm.teampdp.advisor.pac.client.PacUnresolvedLinksResolution;
import com.ibm.teampdp.advisor.pac.client.ui.PacCreationDetailProviderFactory;
import com.ibm.teampdp.advisor.pac.client.ui.PacGenerateAssociationProviderFactory;
import com.ibm.teampdp.advisor.pac.client.ui.PacMultipleDesignDetailProviderFactory;
import com.ibm.teampdp.advisor.pac.client.ui.PacMultipleGeneratedDetailProviderFactory;
import com.ibm.teampdp.advisor.pac.client.ui.PacObsoleteGenerationDetailProviderFactory;
import com.ibm.teampdp.advisor.pac.client.ui.PacOverrideDetailProviderFactory;
import com.ibm.teampdp.advisor.pac.client.ui.PacUnresolvedLinksDetailProviderFactory;
import com.ibm.teampdp.advisor.pac.client.ui.dialog.PacUnresolvedReferenceDialog;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The Pac deliver advisors (007) on the client, run by the client host's part, and their reference dialog.
 */
class PacJobs {
	/**
	 * Every Pac registration reports under this one problem id, so registrations differ only in
	 * their factory and resolution.
	 */
	static final String PAC_PROBLEM = "com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem";

	static void register() {
		Main.job("pacdeliver", "<case folder> <change set folder>... [--config advisor.xml]", PacJobs::pacDeliver);
		Main.job("pacunresolvedrefs", "<case folder> <change set folder>...", PacJobs::unresolvedReferences);
	}

	/** The Pac advisors as their plug-in registers them: each with the detail factory and resolution of its problem. */
	static Map<IOperationAdvisor, ClientHost.Registration> pacAdvisors() {
		// The LinkedHashMap keeps the order in which advisors are put, so they are handed on in
		// the order listed below.
		Map<IOperationAdvisor, ClientHost.Registration> advisors = new LinkedHashMap<IOperationAdvisor, ClientHost.Registration>();
		// A single registration instance is shared by the four override advisors, so their
		// problems get the same factory and resolution objects.
		ClientHost.Registration override = new ClientHost.Registration(PAC_PROBLEM, new PacOverrideDetailProviderFactory(), new PacOverrideResolution());
		advisors.put(new PacCreationDataElementAdvisor(), new ClientHost.Registration(PAC_PROBLEM, new PacCreationDetailProviderFactory(), new PacCreationResolution()));
		advisors.put(new PacOverrideDataElementAdvisor(), override);
		advisors.put(new PacOverrideMetaEntityAdvisor(), override);
		advisors.put(new PacOverrideDesignAdvisor(), override);
		advisors.put(new PacOverrideAdvisor(), override);
		advisors.put(new PacMultipleDesignAdvisor(), new ClientHost.Registration(PAC_PROBLEM, new PacMultipleDesignDetailProviderFactory(), new PacMultipleDesignResolution()));
		advisors.put(new PacMultipleGeneratedAdvisor(), new ClientHost.Registration(PAC_PROBLEM, new PacMultipleGeneratedDetailProviderFactory(),
				new PacMultipleGeneratedResolution()));
		advisors.put(new PacGenerateAssociationAdvisor(), new ClientHost.Registration(PAC_PROBLEM, new PacGenerateAssociationProviderFactory(),
				new PacGenerateAssociationResolution()));
		// This registration carries a null resolution, unlike every other entry.
		advisors.put(new PacObsoleteGenerationAdvisor(), new ClientHost.Registration(PAC_PROBLEM, new PacObsoleteGenerationDetailProviderFactory(), null));
		advisors.put(new PacUnresolvedLinksAdvisor(), new ClientHost.Registration(PAC_PROBLEM, new PacUnresolvedLinksDetailProviderFactory(),
				new PacUnresolvedLinksResolution()));
		return advisors;
	}

	/** The Pac advisors on a deliver. */
	static int pacDeliver(String[] args, PrintStream out, PrintStream err) throws Exception {
		// Argument checking and the deliver itself are left to AdvisorJobs.deliver, which receives
		// this job's name and the advisor map.
		return AdvisorJobs.deliver("pacdeliver", pacAdvisors(), args, out, err);
	}

	/** The detail of the unresolved links found on a deliver, and the reference dialog its links open. */
	static int unresolvedReferences(String[] args, PrintStream out, PrintStream err) throws Exception {
		// A case folder and at least one change set folder are required.
		if (args.length < 2) {
			err.println("Usage: pacunresolvedrefs " + Main.USAGE.get("pacunresolvedrefs"));
			return 1;
		}
		IAdvisorInfo info = AdvisorJobs.unresolvedLinks(new PacUnresolvedLinksAdvisor(), new PacUnresolvedLinksDetailProviderFactory(), args, out);
		// A null info means there is nothing for the dialog to show, which still counts as
		// success.
		if (info == null) {
			return 0;
		}
		// The problem object is cast to the Pac problem type to reach its two reference maps.
		PacUnresolvedLinksProblem problem = (PacUnresolvedLinksProblem) info.getProblemObject();
		Display display = Display.getDefault();
		// Sub-references (true) come first, then super-references, each pass on a fresh shell of
		// the default display.
		for (boolean subReferences : new boolean[] { true, false }) {
			Shell shell = new Shell(display);
			Map<String, List<String>> references = subReferences ? problem.getUnresolvedSubRefs() : problem.getUnresolvedSuperRefs();
			// The dialog gets the map chosen above and the same flag, and AdvisorJobs.tree
			// receives the dialog, its shell, a viewer sorter and that flag and writes to out.
			AdvisorJobs.tree(new PacUnresolvedReferenceDialog(shell, references, null, subReferences), shell, new PTViewerSorter(1), subReferences, out);
		}
		return 0;
	}
}
