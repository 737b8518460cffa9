/*
 * Implements a subcommand that reads a JSON status file and reports which top-level folders have
 * pending work. run delegates to runCommand, which first checks that the status file option is
 * present. It then builds a stderr writer that always prints and a stdout writer that follows the
 * quiet and verbose flags, stores both in static fields, and calls checkStatus. checkStatus walks
 * the components of the first workspace, prints each pending path with its state when verbose is
 * on, and collects top-level folder names into two sets supplied by the caller. Because
 * checkStatus prints through the static stdout writer, runCommand must set that field before any
 * verbose call.
 */
package com.ibm.teampdp.cli.internal.subcommand.showstatus;

import com.ibm.team.filesystem.cli.core.Constants;
import com.ibm.team.filesystem.cli.core.subcommands.CommonOptions;
import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.util.StatusHelper;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.rtc.cli.infrastructure.internal.core.CLIClientException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IClientConfiguration;
import com.ibm.team.rtc.cli.infrastructure.internal.core.ISubcommand;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.ICommandLine;
import com.ibm.teampdp.cli.internal.nls.Messages;
import com.ibm.teampdp.cli.internal.subcommand.DefaultRPPzDSLangDefWriter;
import com.ibm.teampdp.cli.internal.subcommand.IRPPzDSLangDefWriter;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

public class RPPShowStatusCommand implements ISubcommand {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	private IScmClientConfiguration fConfig;
	/**
	 * Static, so every instance and the static checkStatus share these fields; each runCommand
	 * call replaces them.
	 */
	private static boolean fVerbose;
	private static IRPPzDSLangDefWriter fStdErr;
	private static IRPPzDSLangDefWriter fSdtOut;

	
	/**
	 * Fails with an argument syntax error naming the missing option. This happens before any
	 * writer is created, so the error does not pass through the writers.
	 */
	private void validateCommandLine(ICommandLine cmdLine) throws FileSystemException {
		if(!cmdLine.hasOption(RPPShowStatusCommandOpts.OPT_STATUS_FILE)) {
			throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPShowStatusCommandOpts.OPT_STATUS_FILE.getName()));
		}
	}
	
	@Override
	public int run(IClientConfiguration config) throws CLIClientException {
		int result = runCommand(config);
		if (result != 0) {
			throw StatusHelper.toCLIClientException(new FileSystemException("ERROR: See log files"));
		}
		return Constants.STATUS_OK;
	}
	/**
	 * A FileSystemException from validation is rethrown wrapped in a CLIClientException. Read
	 * failures on the status file are reported inside checkStatus and do not stop the command.
	 */
	public int runCommand(IClientConfiguration config) throws CLIClientException {
		try {
			fConfig = (IScmClientConfiguration) config;
			ICommandLine cmdLine = fConfig.getSubcommandCommandLine();
			
			validateCommandLine(cmdLine);
			
			// Get the logging setup
			fStdErr = getWriter(fConfig.getContext().stderr(), true , false, true);
			fSdtOut = getWriter(fConfig.getContext().stdout(), cmdLine.hasOption(CommonOptions.OPT_VERBOSE), cmdLine.hasOption(CommonOptions.OPT_QUIET), false);
			fVerbose = cmdLine.hasOption(CommonOptions.OPT_VERBOSE);
			
			// validateCommandLine has already ensured this option is present; on a null value
			// checkStatus would return without any output.
			String statusFile = cmdLine.getOption(RPPShowStatusCommandOpts.OPT_STATUS_FILE, null);
			Set<String> foldersToCheking = new HashSet<String>();
			Set<String> foldersToDeliver = new HashSet<String>();
			// This heading goes through the plain println, so the quiet option suppresses it.
			fSdtOut.println("Current Sandbox Status");
			checkStatus(foldersToCheking, foldersToDeliver, statusFile, fVerbose, fStdErr);			
			return 0;
		} catch (FileSystemException e) {
			throw new CLIClientException(e);
		}
	}	
	
	/**
	 * Protected, so subclasses can substitute another writer; each call creates a new writer over
	 * the given stream.
	 */
	protected IRPPzDSLangDefWriter getWriter(PrintStream out , boolean verbose, boolean quiet, boolean isError) {
		DefaultRPPzDSLangDefWriter writer = new DefaultRPPzDSLangDefWriter(out);
		writer.setVerbose(verbose);
		writer.setQuiet(quiet);
		writer.setErrorWrite(isError);
		return writer;
	}	
	
	/**
	 * Reads the whole file as one JSON object and looks only at the first entry of its workspaces
	 * array. Unresolved paths go to foldersToCheking, and outgoing and incoming change paths go to
	 * foldersToDeliver; as sets, they hold each folder once however many files it contains. A
	 * missing or unreadable file is reported on stdErr with its path appended, and the sets are
	 * left as they were.
	 */
	public static void checkStatus(Set<String> foldersToCheking, Set<String> foldersToDeliver, String statusFile, boolean verbose, IRPPzDSLangDefWriter stdErr) {
		if (statusFile == null) {
			return;
		}
		try (FileReader reader = new FileReader(statusFile)) {
			JSONObject status = JSONObject.parse(reader);
			JSONArray workspaces = (JSONArray) status.get("workspaces");
			if (!workspaces.isEmpty()) {
				JSONObject workspace = (JSONObject) workspaces.get(0);
				JSONArray componentsList = (JSONArray) workspace.get("components");
				if (componentsList != null && !componentsList.isEmpty()) {
					@SuppressWarnings("rawtypes")
					Iterator compIterator = componentsList.listIterator();
					while (compIterator.hasNext()) {
						JSONObject component = (JSONObject) compIterator.next();
						// A component with no unresolved entries goes straight on to its change
						// lists.
						JSONArray unresolveds = (JSONArray) component.get("unresolved");
						if (unresolveds != null && !unresolveds.isEmpty()) {
							if (verbose) {
								fSdtOut.println(component.get("name").toString() + " -> unresolved");
							}
							@SuppressWarnings("rawtypes")
							Iterator iterator = unresolveds.listIterator();
							while (iterator.hasNext()) {
								JSONObject current = (JSONObject) iterator.next();
								Object path = current.get("path");
								if (path == null) {
									continue;
								}
								JSONObject state = (JSONObject) current.get("state");
								String pathName = path.toString();
								if (verbose) {
									fSdtOut.println("  " + pathName + "\t\t\t" + getState(state));
								}
								// keep only the top-level folder of the path
								int idx = pathName.indexOf('/', 1);
								// The search starts at index 1 to step past the leading slash:
								// /Proj/src/a.cbl gives idx 5 and keeps Proj. A path with no
								// second slash, such as /Proj, keeps its leading slash. Only
								// forward slashes are checked in this loop.
								if (idx > 0) {
									pathName = pathName.substring(1, idx);
								}
								foldersToCheking.add(pathName);
							}
						}
						JSONArray outgoingChanges = (JSONArray) component.get("outgoing-changes");
						if (outgoingChanges != null && !outgoingChanges.isEmpty()) {
							if (verbose) {
								fSdtOut.println(component.get("name").toString() + " -> outgoing-changes");
							}
							@SuppressWarnings("rawtypes")
							Iterator iterator = outgoingChanges.listIterator();
							while (iterator.hasNext()) {
								JSONObject current = (JSONObject) iterator.next();
								// Each outgoing entry groups its file changes under changes, and
								// each change carries its own path and state.
								JSONArray changes = (JSONArray) current.get("changes");
								@SuppressWarnings("rawtypes")
								Iterator changesIterator = changes.listIterator();
								while (changesIterator.hasNext()) {
									JSONObject change = (JSONObject) changesIterator.next();
									Object path = change.get("path");
									if (path == null) {
										continue;
									}
									JSONObject state = (JSONObject) change.get("state");
									String pathName = path.toString();
									if (verbose) {
										fSdtOut.println("  " + pathName + "\t\t\t" + getState(state));
									}
									// Unlike the unresolved case, a backslash is tried when no
									// forward slash follows the first character: \Proj\src\a.cbl
									// gives idx 5 and keeps Proj.
									int idx = pathName.indexOf('/', 1);
									if (idx < 0) {
										idx = pathName.indexOf('\\', 1);
									}
									if (idx > 0) {
										pathName = pathName.substring(1, idx);
									}
									foldersToDeliver.add(pathName);
								}
							}
						}
						// Incoming changes are handled the same way as outgoing ones and land in
						// the same foldersToDeliver set.
						JSONArray incomingChanges = (JSONArray) component.get("incoming-changes");
						if (incomingChanges != null && !incomingChanges.isEmpty()) {
							if (verbose) {
								fSdtOut.println(component.get("name").toString() + " -> incoming-changes");
							}
							@SuppressWarnings("rawtypes")
							Iterator iterator = incomingChanges.listIterator();
							while (iterator.hasNext()) {
								JSONObject current = (JSONObject) iterator.next();
								JSONArray changes = (JSONArray) current.get("changes");
								@SuppressWarnings("rawtypes")
								Iterator changesIterator = changes.listIterator();
								while (changesIterator.hasNext()) {
									JSONObject change = (JSONObject) changesIterator.next();
									Object path = change.get("path");
									if (path == null) {
										continue;
									}
									JSONObject state = (JSONObject) change.get("state");
									String pathName = path.toString();
									if (verbose) {
										fSdtOut.println("  " + pathName + "\t\t\t" + getState(state));
									}
									int idx = pathName.indexOf('/', 1);
									if (idx < 0) {
										idx = pathName.indexOf('\\', 1);
									}
									if (idx > 0) {
										pathName = pathName.substring(1, idx);
									}
									foldersToDeliver.add(pathName);
								}
							}
						}
					}
				}
			}
		} catch (FileNotFoundException e) {
			stdErr.println(Messages.RPPUploadSandoxCommand_STATUS_READ_ERROR + statusFile);
		} catch (IOException e) {
			stdErr.println(Messages.RPPUploadSandoxCommand_STATUS_READ_ERROR + statusFile);
		} 
	}
	/**
	 * Reports the first flag whose value prints as true, testing add, content_change, delete,
	 * move, property_change, conflict and potential_conflict in that order, and falls back to
	 * error. For example, a change flagged both content_change and conflict reports
	 * content_change. Keys are looked up only until one matches, but every key reached must be
	 * present, because toString is called on its value.
	 */
	private static String getState(JSONObject state) {
		String sState = "error";
		if ("true".equals(state.get("add").toString())) {
			sState = "add";
		}
		else if ("true".equals(state.get("content_change").toString())) {
			sState = "content_change";
		}
		else if ("true".equals(state.get("delete").toString())) {
			sState = "delete";
		}
		else if ("true".equals(state.get("move").toString())) {
			sState = "move";
		}
		else if ("true".equals(state.get("property_change").toString())) {
			sState = "property_change";
		}
		else if ("true".equals(state.get("conflict").toString())) {
			sState = "conflict";
		}
		else if ("true".equals(state.get("potential_conflict").toString())) {
			sState = "potential_conflict";
		}
		return sState;
	}
}
