package example;

import java.io.PrintStream;

import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.rtc.cli.infrastructure.internal.core.CLIClientException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IExecutionContext;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IOptionSource;
import com.ibm.team.rtc.cli.infrastructure.internal.core.ISubcommand;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.ICommandLine;
import com.ibm.teampdp.cli.internal.subcommand.showstatus.RPPShowStatusCommand;
import com.ibm.teampdp.cli.internal.subcommand.showstatus.RPPShowStatusCommandOpts;

/**
 * The scm command line's part: each subcommand name is mapped to its class and its options class, as
 * the tool's registrations do; the arguments are parsed against the declared options and the
 * subcommand is run.
 */
class ScmCli {
	static void register() {
		subcommand("showstatus", "-i status.json [-v]", RPPShowStatusCommand.class, RPPShowStatusCommandOpts.class);
	}

	static void subcommand(String name, String usage, final Class<? extends ISubcommand> command, final Class<? extends IOptionSource> opts) {
		Main.job(name, usage, (args, out, err) -> run(command.getDeclaredConstructor().newInstance(), opts.getDeclaredConstructor().newInstance(), args, out, err));
	}

	static int run(ISubcommand command, IOptionSource opts, String[] args, final PrintStream out, final PrintStream err) throws Exception {
		final ICommandLine commandLine;
		try {
			commandLine = opts.getOptions().parse(args);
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
		IScmClientConfiguration config = new IScmClientConfiguration() {
			public ICommandLine getSubcommandCommandLine() {
				return commandLine;
			}

			public IExecutionContext getContext() {
				return context;
			}
		};
		try {
			return command.run(config);
		} catch (CLIClientException e) {
			err.println(e.getMessage());
			return 1;
		}
	}
}
