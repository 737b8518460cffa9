package example;

import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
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

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The Pac deliver advisors (007) on the client, run by the client host's part, and their reference dialog (J22).
 */
class PacJobs {
	static final String PAC_PROBLEM = "com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem";

	static void register() {
		Main.job("pacdeliver", "<case folder> <change set folder>... [--config advisor.xml]", PacJobs::pacDeliver);
		Main.job("pacunresolvedrefs", "<case folder> <change set folder>...", PacJobs::unresolvedReferences);
	}

	/** The Pac advisors as their plug-in registers them: each with the detail factory and resolution of its problem. */
	static Map<IOperationAdvisor, ClientHost.Registration> pacAdvisors() {
		Map<IOperationAdvisor, ClientHost.Registration> advisors = new LinkedHashMap<IOperationAdvisor, ClientHost.Registration>();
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
		advisors.put(new PacObsoleteGenerationAdvisor(), new ClientHost.Registration(PAC_PROBLEM, new PacObsoleteGenerationDetailProviderFactory(), null));
		advisors.put(new PacUnresolvedLinksAdvisor(), new ClientHost.Registration(PAC_PROBLEM, new PacUnresolvedLinksDetailProviderFactory(),
				new PacUnresolvedLinksResolution()));
		return advisors;
	}

	/** The case's client host, with the deliver of the change set folders named on the command line. */
	private static ClientHost load(String[] args, List<String> folders, File[] config) throws Exception {
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--config") && i + 1 < args.length) {
				config[0] = new File(args[++i]);
			} else {
				folders.add(args[i]);
			}
		}
		return ClientHost.load(new File(args[0]), Files.createTempDirectory("eclipse-workspace").toFile());
	}

	/** J22: the Pac advisors on a deliver. */
	static int pacDeliver(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 2) {
			err.println("Usage: pacdeliver " + Main.USAGE.get("pacdeliver"));
			return 1;
		}
		List<String> folders = new ArrayList<String>();
		File[] config = new File[1];
		ClientHost host = load(args, folders, config);
		AdvisableOperation deliver = host.deliver(folders);
		IProcessConfigurationElement configuration = ClientHost.configuration(config[0]);
		out.println("Deliver of " + folders + " from Workspace to Stream");
		for (Map.Entry<IOperationAdvisor, ClientHost.Registration> advisor : pacAdvisors().entrySet()) {
			ClientHost.show(advisor.getKey().getClass().getSimpleName(), ClientHost.advise(advisor.getKey(), deliver, configuration), advisor.getValue(), out);
		}
		return 0;
	}

	/** J22: the detail of the unresolved links found on a deliver, and the reference dialog its links open. */
	static int unresolvedReferences(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 2) {
			err.println("Usage: pacunresolvedrefs " + Main.USAGE.get("pacunresolvedrefs"));
			return 1;
		}
		List<String> folders = new ArrayList<String>();
		ClientHost host = load(args, folders, new File[1]);
		List<IAdvisorInfo> infos = ClientHost.advise(new PacUnresolvedLinksAdvisor(), host.deliver(folders), ClientHost.configuration(null));
		if (infos.isEmpty()) {
			out.println("No unresolved link");
			return 0;
		}
		PacUnresolvedLinksProblem problem = (PacUnresolvedLinksProblem) infos.get(0).getProblemObject();
		AdviceElementDetailProvider detail = new PacUnresolvedLinksDetailProviderFactory().getDetailProvider(infos.get(0));
		out.println("Detail: " + detail.getHtml(new NullProgressMonitor()));
		try {
			detail.followLink("link:0");
		} catch (IllegalStateException e) {
			out.println("Following link:0 opens the dialog in the active workbench window: " + e.getMessage());
		}
		Display display = Display.getDefault();
		for (boolean subReferences : new boolean[] { true, false }) {
			Shell shell = new Shell(display);
			Map<String, List<String>> references = subReferences ? problem.getUnresolvedSubRefs() : problem.getUnresolvedSuperRefs();
			AdvisorJobs.tree(new PacUnresolvedReferenceDialog(shell, references, null, subReferences), shell, new PTViewerSorter(1), subReferences, out);
		}
		return 0;
	}
}
