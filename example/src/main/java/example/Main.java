package example;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The hosts' part: runs one job of the plug-ins, named on the command line, on the files given there.
 */
public class Main {
	/** A job: its arguments in, its exit code out. */
	public interface Job {
		int run(String[] args, PrintStream out, PrintStream err) throws Exception;
	}

	/**
	 * Both maps keep insertion order, so the usage lists jobs in the order the register calls add
	 * them. A name registered twice keeps its first position but takes the later job and usage.
	 */
	static final Map<String, Job> JOBS = new LinkedHashMap<String, Job>();
	static final Map<String, String> USAGE = new LinkedHashMap<String, String>();

	static void job(String name, String usage, Job job) {
		JOBS.put(name, job);
		USAGE.put(name, usage);
	}

	static {
		ScmCli.register();
		IndexingJobs.register();
		ScanJobs.register();
		QueryJobs.register();
		AdvisorJobs.register();
		AdvisorQueryJobs.register();
		SyncJobs.register();
		EngineJobs.register();
		PacJobs.register();
	}

	public static int run(String[] args, PrintStream out, PrintStream err) throws Exception {
		Job job = args.length == 0 ? null : JOBS.get(args[0]);
		if (job == null) {
			out.println("Usage: example <job> <args>; jobs:");
			for (Map.Entry<String, String> entry : USAGE.entrySet()) {
				out.println("  " + entry.getKey() + " " + entry.getValue());
			}
			// With no arguments the usage is help and exits 0. An unknown job name prints the same
			// usage but exits 1.
			return args.length == 0 ? 0 : 1;
		}
		// The job gets its own arguments, without the job name.
		return job.run(Arrays.copyOfRange(args, 1, args.length), out, err);
	}

	public static void main(String[] args) throws Exception {
		int code = run(args, System.out, System.err);
		System.out.flush();
		System.exit(code);
	}
}
