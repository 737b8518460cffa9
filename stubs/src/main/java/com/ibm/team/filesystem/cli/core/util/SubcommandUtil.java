// Stand-in for the scm command line's subcommand helpers.
package com.ibm.team.filesystem.cli.core.util;

import java.io.File;

import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.EclipseWorkspace;
import com.ibm.team.filesystem.client.internal.FilesystemRestClient;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.rest.IFilesystemRestClient;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.NamedOptionDefinition;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.Options;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.exceptions.ConflictingOptionException;

public class SubcommandUtil {
	public static final NamedOptionDefinition OPT_REPOSITORY = new NamedOptionDefinition("r", "repository-uri", 1);

	public static void addRepoLocationToOptions(Options options) throws ConflictingOptionException {
		options.addOption(OPT_REPOSITORY, "Repository URI");
	}

	public static boolean isEclipseWorkspaceRootSet() {
		return EclipseWorkspace.getRoot() != null;
	}

	public static void initializeEclipseWorkspaceRoot(File root) {
		EclipseWorkspace.setRoot(root);
	}

	/** The path made absolute against the current folder. */
	public static ILocation makeAbsolutePath(IScmClientConfiguration config, String path) {
		return new PathLocation(path);
	}

	/** The path taken under the root (a leading "/" too). */
	public static ILocation makeAbsolutePath(String root, String path) {
		return new PathLocation(new File(root, path).getPath());
	}

	/** The sandbox holding the location, or null. */
	public static ISandbox findSandboxContaining(ILocation location) throws FileSystemException {
		return SharingManager.getInstance().findSandbox(location);
	}

	/** The nearest sandbox root strictly above the path, or null. */
	public static File findAncestorCFARoot(String path) {
		File parent = new File(path).getAbsoluteFile().getParentFile();
		return parent == null ? null : SharingManager.findSandboxRoot(parent);
	}

	public static IFilesystemRestClient setupDaemon(IScmClientConfiguration config) {
		return new FilesystemRestClient();
	}

	/** Prints the selector's error and the items it matched. */
	public static void displaySelectorException(RepoUtil.SelectorException e, IScmClientConfiguration config) {
		config.getContext().stderr().println(e.getMessage());
		for (Object match : e.getMatches()) {
			config.getContext().stderr().println("  " + match);
		}
	}
}
