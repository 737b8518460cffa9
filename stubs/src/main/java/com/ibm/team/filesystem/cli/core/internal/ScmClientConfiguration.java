// Stand-in for the scm command line's configuration: the parsed subcommand line, output streams, configuration folder and dry-run.
package com.ibm.team.filesystem.cli.core.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.subcommands.ITypedPreferenceRegistry;
import com.ibm.team.filesystem.cli.core.util.ConnectionInfo;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IExecutionContext;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.ICommandLine;

public class ScmClientConfiguration implements IScmClientConfiguration {
	private static final String PREFERENCES = "preferences.properties";

	private final ICommandLine commandLine;
	private final IExecutionContext context;
	private final File configDirectory;
	private final boolean dryRun;

	public ScmClientConfiguration(ICommandLine commandLine, IExecutionContext context, File configDirectory, boolean dryRun) {
		this.commandLine = commandLine;
		this.context = context;
		this.configDirectory = configDirectory;
		this.dryRun = dryRun;
	}

	public ICommandLine getSubcommandCommandLine() {
		return commandLine;
	}

	public IExecutionContext getContext() {
		return context;
	}

	public File getConfigDirectory() {
		return configDirectory;
	}

	public boolean isDryRun() {
		return dryRun;
	}

	public ConnectionInfo getConnectionInfo() {
		return new ConnectionInfo(commandLine.getOption(SubcommandUtil.OPT_REPOSITORY, null));
	}

	/** The preferences read from preferences.properties in the configuration folder, sorted by key. */
	public ITypedPreferenceRegistry getPersistentPreferences() {
		final Map<String, String> contents = new TreeMap<String, String>();
		File file = configDirectory == null ? null : new File(configDirectory, PREFERENCES);
		if (file != null && file.isFile()) {
			Properties properties = new Properties();
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				context.stderr().println("Cannot read " + file + ": " + e.getMessage());
			}
			for (String key : properties.stringPropertyNames()) {
				contents.put(key, properties.getProperty(key));
			}
		}
		return () -> contents;
	}
}
