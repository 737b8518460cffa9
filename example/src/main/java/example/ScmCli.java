package example;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import com.ibm.pdp.mdl.MdlPackages;
import com.ibm.team.filesystem.cli.core.internal.ScmClientConfiguration;
import com.ibm.team.filesystem.client.internal.EclipseWorkspace;
import com.ibm.team.rtc.cli.infrastructure.internal.core.CLIClientException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IExecutionContext;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IOptionSource;
import com.ibm.team.rtc.cli.infrastructure.internal.core.ISubcommand;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.ICommandLine;
import com.ibm.teampdp.cli.internal.subcommand.showstatus.RPPShowStatusCommand;
import com.ibm.teampdp.cli.internal.subcommand.showstatus.RPPShowStatusCommandOpts;
import com.ibm.teampdp.cli.internal.subcommand.RPPzDSLangDefCommand;
import com.ibm.teampdp.cli.internal.subcommand.RPPzDSLangDefCommandOpts;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.RPPDisplayConfigCommand;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.RPPUploadSandoxCommand;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.RPPUploadSandoxCommandOpts;

/**
 * The scm command line's part: each subcommand name is mapped to its class and its options class, as
 * the tool's registrations do; the arguments are parsed against the declared options and the
 * subcommand is run. As the tool's runtime does at start, the Eclipse workspace and the design
 * models are set up; "--config DIR" names the scm configuration folder, whose repository.json is
 * loaded as the repository logged in to (see CliRepository).
 */
class ScmCli {
	static void register() {
		subcommand("showstatus", "-i status.json [-v]", RPPShowStatusCommand.class, RPPShowStatusCommandOpts.class);
		String upload = "--config DIR -r URI -w workspace -l prefix -p projectarea -s stream -c comment <sandbox>";
		subcommand("zdslangdef", "--config DIR -r URI -m mapfile -w workspace <sandbox> [-c]", RPPzDSLangDefCommand.class, RPPzDSLangDefCommandOpts.class);
		subcommand("uploadsandbox", upload + " [-t global|affinity] [-k workitem] [-x]", RPPUploadSandoxCommand.class, RPPUploadSandoxCommandOpts.class);
		subcommand("displayconfig", upload, RPPDisplayConfigCommand.class, RPPUploadSandoxCommandOpts.class);
	}

	/**
	 * Each run builds a fresh command and a fresh options object through their no-argument
	 * constructors, so no parsed state carries over from one run to the next.
	 */
	static void subcommand(String name, String usage, final Class<? extends ISubcommand> command, final Class<? extends IOptionSource> opts) {
		Main.job(name, usage, (args, out, err) -> run(command.getDeclaredConstructor().newInstance(), opts.getDeclaredConstructor().newInstance(), args, out, err));
	}

	static int run(ISubcommand command, IOptionSource opts, String[] all, final PrintStream out, final PrintStream err) throws Exception {
		File configDirectory = null;
		List<String> args = new ArrayList<String>();
		// "--config DIR" is removed before parsing, so the declared options never see it; the last
		// one given wins, and a trailing "--config" with no value is passed on to the parser.
		for (int i = 0; i < all.length; i++) {
			if (all[i].equals("--config") && i + 1 < all.length) {
				configDirectory = new File(all[++i]);
			} else {
				args.add(all[i]);
			}
		}
		EclipseWorkspace.install();
		MdlPackages.register();
		if (configDirectory != null) {
			CliRepository.load(configDirectory);
		}
		final ICommandLine commandLine;
		try {
			// A parse failure prints its message and exits with 1 without running the command.
			commandLine = opts.getOptions().parse(args.toArray(new String[args.size()]));
		} catch (IllegalArgumentException e) {
			err.println(e.getMessage());
			return 1;
		}
		final IExecutionContext context = new IExecutionContext() {
			public PrintStream stdout() {
				return out;
			}

			public PrintStream stderr() {
				return err;
			}
		};
		// configDirectory stays null when no "--config" was given.
		ScmClientConfiguration config = new ScmClientConfiguration(commandLine, context, configDirectory, false);
		try {
			return command.run(config);
		} catch (CLIClientException e) {
			err.println(e.getMessage());
			return 1;
		}
	}
}
