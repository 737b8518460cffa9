/*
 * Registers three command-line jobs for the query engine. The first serves its REST services over
 * HTTP and blocks until the server stops. The second prints the web UI's initialization data. The
 * third runs the label converter in a child JVM inside a temporary plug-in folder layout and
 * prints the JS files it produced.
 */
package example;

import com.ibm.team.repository.service.internal.ILicenseCheckerRestService;
import com.ibm.team.repository.service.internal.LicenseCheckerRestService;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.teampdp.query.engine.service.RppWebUIInitializationDataService;
import com.ibm.teampdp.query.engine.service.json.RppPropertiesParser;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/**
 * The query engine's jobs: its REST services served over HTTP, the web UI initialization data and the
 * build-time conversion of enumeration labels to JS.
 */
class EngineJobs {
	static void register() {
		// The usage strings registered here are what the jobs print back through Main.USAGE when
		// arguments are wrong.
		Main.job("rest-serve", "<stream folder> [--paths designpaths.rdf] [port]: serves the query engine REST services on localhost until stopped", EngineJobs::serve);
		Main.job("webui-init", "", EngineJobs::webUiInit);
		Main.job("properties-js", "PacEnumerationLabel.properties PacEnumerationLabel_fr.properties", EngineJobs::propertiesJs);
	}

	static int serve(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 1) {
			err.println("Usage: rest-serve " + Main.USAGE.get("rest-serve"));
			return 1;
		}
		// The port argument follows the optional paths pair: stream 8080 gives portArg = 1 and
		// port 8080, while stream --paths p.rdf gives portArg = 3, and with no fourth argument the
		// port passed is 0.
		int portArg = args.length > 2 && args[1].equals("--paths") ? 3 : 1;
		RestHost rest = RestHost.start(new File(args[0]), portArg == 3 ? new File(args[2]) : null, args.length > portArg ? Integer.parseInt(args[portArg]) : 0);
		out.println("Stream " + rest.host.getStream().getName() + ": streamId=" + rest.streamId + " projectAreaId="
				+ rest.projectArea.getItemId().getUuidValue());
		// Each file is listed with its component id and file item id, which callers need to build
		// request bodies.
		for (Map.Entry<String, String[]> file : rest.files.entrySet()) {
			out.println("  " + file.getKey() + ": compentId=" + file.getValue()[0] + " fileItemId=" + file.getValue()[1]);
		}
		for (Class<?> service : RestHost.REST_SERVICES) {
			out.println("POST " + rest.url(service));
		}
		// The listing is flushed before join blocks, so it appears while the server runs.
		out.flush();
		rest.join();
		return 0;
	}

	/** The web UI's initialization data, licences checked by the server's licence checker. */
	static int webUiInit(String[] args, PrintStream out, PrintStream err) {
		// The licence checker must be registered before the initialization data is built.
		ServiceRegistry.register(ILicenseCheckerRestService.class, new LicenseCheckerRestService());
		out.println(new RppWebUIInitializationDataService().getInitializationData());
		return 0;
	}

	/**
	 * The labels laid in the plug-in folders the tool names, beside the folder it runs from (a temporary one), then
	 * the tool run there and the JS files it writes printed.
	 */
	static int propertiesJs(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length != 2) {
			err.println("Usage: properties-js " + Main.USAGE.get("properties-js"));
			return 1;
		}
		Path plugins = Files.createTempDirectory("plugins");
		Path labels = plugins.resolve("com.ibm.pdp.mdl.pacbase/src/com/ibm/pdp/mdl/pacbase/util");
		Path frLabels = plugins.resolve("com.ibm.pdp.mdl.pacbase.nl1/com/ibm/pdp/mdl/pacbase/util");
		Path nls = plugins.resolve("com.ibm.teampdp.query.engine.web/resources/ui/internal/page/nls");
		Path tool = plugins.resolve("com.ibm.teampdp.query.engine");
		// The French nls folder is created ahead of the run, and the tool folder becomes the
		// child's working directory.
		for (Path folder : new Path[] { labels, frLabels, nls.resolve("fr"), tool }) {
			Files.createDirectories(folder);
		}
		Files.copy(Path.of(args[0]), labels.resolve("PacEnumerationLabel.properties"), StandardCopyOption.REPLACE_EXISTING);
		Files.copy(Path.of(args[1]), frLabels.resolve("PacEnumerationLabel_fr.properties"), StandardCopyOption.REPLACE_EXISTING);
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		StringBuilder classPath = new StringBuilder();
		// Class path entries are made absolute because the child runs in the tool folder, where
		// relative entries would resolve differently.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			classPath.append(classPath.length() == 0 ? "" : File.pathSeparator).append(new File(entry).getAbsolutePath());
		}
		Process process = new ProcessBuilder(java, "-cp", classPath.toString(), RppPropertiesParser.class.getName())
				.directory(tool.toFile()).redirectErrorStream(true).start();
		// The merged output is read to its end before waitFor, so the child cannot stall on a full
		// pipe.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		int code = process.waitFor();
		out.print(output);
		// Each expected JS file is printed under its path relative to the temporary root, or
		// marked as not written.
		for (Path js : new Path[] { nls.resolve("PacEnumerationLabel.js"), nls.resolve("fr/PacEnumerationLabel.js") }) {
			out.println(plugins.relativize(js) + ":");
			out.println(Files.exists(js) ? new String(Files.readAllBytes(js), StandardCharsets.UTF_8) : "(not written)");
		}
		// The job's result is the child process's exit code.
		return code;
	}
}
