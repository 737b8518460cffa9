/*
 * Reads a mapping file whose lines have the form type#path#name and, for each file or folder found
 * in a sandbox, writes the UUID of the named language definition (for zFile) or dataset definition
 * (for zFolder) into the item's metadata properties. It can then check in the changes. run
 * validates the options, locates the sandbox, logs in, builds the writers and hands off to doRun.
 * doRun resolves the workspace once and caches each component's configuration by name; those
 * cached components are later the ones checked in. Definition lists are fetched from every project
 * area on the first lookup and reused for all later lines.
 */
package com.ibm.teampdp.cli.internal.subcommand;

import com.ibm.team.enterprise.systemdefinition.client.ClientFactory;
import com.ibm.team.enterprise.systemdefinition.client.ISystemDefinitionClient;
import com.ibm.team.enterprise.systemdefinition.common.ILanguageDefinition;
import com.ibm.team.enterprise.systemdefinition.common.IResourceDefinition;
import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinition;
import com.ibm.team.filesystem.cli.core.subcommands.CommonOptions;
import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.util.CLIFileSystemClientException;
import com.ibm.team.filesystem.cli.core.util.RepoUtil;
import com.ibm.team.filesystem.cli.core.util.StatusHelper;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.ILocalChangeManager;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IMetadataProperties;
import com.ibm.team.filesystem.client.IOperationFactory;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ResourceType;
import com.ibm.team.filesystem.client.internal.IRepositoryResolver;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.operations.ChangePropertiesDilemmaHandler;
import com.ibm.team.filesystem.client.operations.IChangePropertiesOperation;
import com.ibm.team.filesystem.client.operations.ICheckinOperation;
import com.ibm.team.process.client.IProcessItemService;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.rtc.cli.infrastructure.internal.core.CLIClientException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IClientConfiguration;
import com.ibm.team.rtc.cli.infrastructure.internal.core.ISubcommand;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.ICommandLine;
import com.ibm.team.rtc.cli.infrastructure.internal.util.IndentingPrintStream;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.ComponentNotInWorkspaceException;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IContextHandle;
import com.ibm.teampdp.cli.internal.nls.Messages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * A subcommand invoked by the CLI framework through run; doRun can also be called directly, as
 * long as setSandbox has been called first.
 */
public class RPPzDSLangDefCommand implements ISubcommand {
    public static final String copyright = 
        "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    
    /**
     * Line-type keywords, compared exactly (case-sensitive) with the trimmed first token of a
     * mapping line.
     */
    private static String zFOLDER="zFolder";
    private static String zFILE="zFile";
	/**
	 * When true, lines are still parsed and their shareables and components resolved, but no
	 * properties are changed and nothing is checked in.
	 */
	private boolean fDryRun;
	private ITeamRepository fRepo;
	private IWorkspaceConnection fWorkspaceConnection;
	private IScmClientConfiguration fConfig;
	/**
	 * Error writer; run builds it first, so doRun only uses its own parameter when this is still
	 * null.
	 */
	private IRPPzDSLangDefWriter fStdErr;
	private ISandbox fSandbox;

	/**
	 * Caches component name to workspace configuration, so each component is looked up once. Its
	 * values also decide which components the check-in covers.
	 */
	private HashMap<String,IConfiguration> fComponentNameToConfigurationMap=new HashMap<String,IConfiguration>();

	private IRPPzDSLangDefWriter fStdOut;

	/**
	 * Null until the first language definition lookup, then filled once and never refreshed for
	 * the life of this object.
	 */
	private List<ILanguageDefinition> fExistingLangdefs;

	/**
	 * Same lazy, fill-once rule as the language definition list, for dataset definitions.
	 */
	private List<IResourceDefinition> fExistingDSdefs;

	/**
	 * Workspace components carrying only their name property. It stays null when no workspace
	 * selector is given, and then every component lookup fails.
	 */
	private List<IComponent> fExistingComponentsInWorkspace;

	/**
	 * Wraps the error writer's stream and is passed to StatusHelper.wrap when repository errors
	 * are reported.
	 */
	private IndentingPrintStream fIndentStdErr;

    
    
    
    /**
     * @param fSandbox the fSandbox to set
     */
    public void setSandbox(ISandbox fSandbox) {
        // doRun reads fSandbox.getRoot() without setting fSandbox, so a caller that bypasses run
        // must set it here before calling doRun.
        this.fSandbox = fSandbox;
    }




    /**
     * Checks the options in the order mapfile, workspace, sandbox and throws on the first one
     * missing, so only one missing option is reported per invocation.
     */
    protected void validateCommandLine(ICommandLine cmdLine) throws FileSystemException {
	    //check inputs
        if (!cmdLine.hasOption(RPPzDSLangDefCommandOpts.OPT_MAPPING_FILE)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, 
                    RPPzDSLangDefCommandOpts.OPT_MAPPING_FILE.getName()));
        }
        
        if (!cmdLine.hasOption(RPPzDSLangDefCommandOpts.OPT_WORKSPACE)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, 
                    RPPzDSLangDefCommandOpts.OPT_WORKSPACE.getName()));
        }
        
        if (!cmdLine.hasOption(RPPzDSLangDefCommandOpts.OPT_SANDBOX)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, 
                    RPPzDSLangDefCommandOpts.OPT_SANDBOX.getName()));
        }
		
	}
	
	
	/**
	 * Returns 0 when every mapping line was applied or already matched, and -1 when at least one
	 * line failed. FileSystemException is rethrown wrapped in CLIClientException.
	 */
	public int run(IClientConfiguration clientConfiguration)throws CLIClientException {
		try {
			fConfig = (IScmClientConfiguration) clientConfiguration;

			// command validation
			ICommandLine cmdLine = fConfig.getSubcommandCommandLine();
			validateCommandLine(cmdLine);

			// get the sandbox parameter
            // the sandbox is a folder in the current workspace
      		String sandBox = cmdLine.getOption(RPPzDSLangDefCommandOpts.OPT_SANDBOX);
            // Set the workspace root.
            //
            // If the sandbox argument is a relative path, it might be relative to the workspace.
            // If the workspace is not set, the root of the user's local file system is assumed and the path will not be resolved correctly.
            if(!SubcommandUtil.isEclipseWorkspaceRootSet()){
            	// Only initialised when unset; the sandbox argument itself becomes the root,
            	// giving later relative-path resolution a base.
            	SubcommandUtil.initializeEclipseWorkspaceRoot(new File(sandBox));
            }
			
			// sandbox absolute path
            ILocation source = SubcommandUtil.makeAbsolutePath(fConfig, sandBox);
            
            // identify the sandbox from the path
			fSandbox = SubcommandUtil.findSandboxContaining(source);
			// No sandbox contains the given path.
			if (fSandbox == null)
	            throw StatusHelper.ambiguousSelector(NLS.bind(Messages.RPPCliCommand_SANBOX_NOT_FOUND,
	            		sandBox));
			
			
			// Login to the server
			ITeamRepository teamRepository = RepoUtil.login(fConfig,
					fConfig.getConnectionInfo());
			// The error writer is forced to verbose, not quiet and error mode, so errors still
			// print when the user passes quiet.
			fStdErr = getWriter(fConfig.getContext().stderr(), true, false, true);
            // Standard output follows the user's verbose and quiet flags.
            fStdOut = getWriter(fConfig.getContext().stdout(), cmdLine
                    .hasOption(CommonOptions.OPT_VERBOSE), cmdLine
                    .hasOption(CommonOptions.OPT_QUIET), false);
            // The checkin option maps to the checkin flag, and the dry-run state comes from the
            // client configuration, not from an option of this command.
            if (!doRun(teamRepository,
					cmdLine.getOption(RPPzDSLangDefCommandOpts.OPT_WORKSPACE,null),
					cmdLine.getOption(RPPzDSLangDefCommandOpts.OPT_MAPPING_FILE),
					cmdLine.hasOption(CommonOptions.OPT_VERBOSE),
					cmdLine.hasOption(CommonOptions.OPT_QUIET),
					cmdLine.hasOption(RPPzDSLangDefCommandOpts.OPT_CHEKING),
					fConfig.isDryRun(),
					fStdOut,
					fStdErr)
					) {
			    return -1;
			}
			return 0;
		} catch (FileSystemException e) {
			throw new CLIClientException(e);
		}	
	}	

	/**
	 * Applies the language and dataset definition associations listed in the
	 * mapping file, and checks in the changes when requested.
	 * @return false if any line of the mapping file could not be processed
	 * @throws FileSystemException
	 */
	@SuppressWarnings("restriction")
	public boolean doRun(ITeamRepository repo, final String workspaceSelector, String mappingFileName, boolean verbose, boolean quiet, boolean checkin, boolean isDryRun, IRPPzDSLangDefWriter stdOut, IRPPzDSLangDefWriter stdErr) throws FileSystemException {
        // Cleared by any line-level failure; failures that abort the whole run throw instead of
        // returning false.
        boolean result=true;
		
		// Writers already set by run take precedence over these parameters.
		if (fStdOut==null) fStdOut=stdOut;
		if (fStdErr==null) fStdErr=stdErr;
		fStdOut.start(mappingFileName);
		fDryRun=isDryRun;
		fRepo=repo;

		// Built before any lookup so that StatusHelper.wrap can report failures through it.
		fIndentStdErr = new
	    IndentingPrintStream(fStdErr
	    		.getPrintStream());
		
		File mappingFile= new File(mappingFileName);
		IProgressMonitor monitor= new NullProgressMonitor();

		// A missing mapping file aborts before the workspace is resolved; only start has been
		// written at that point.
		if (!mappingFile.exists()){
		    throw StatusHelper.ambiguousSelector(NLS.bind(Messages.RPPCliCommand_MAPPING_FILE_NOT_FOUND,
		            mappingFileName));
		}
		
		//resolve the workspace
		// retrieve using the RepoUtil command
		try {
			// With a null selector, fWorkspaceConnection and the component list stay null, so any
			// line whose shareable exists ends in a component-not-found failure.
			if (workspaceSelector!=null){
				try {
					fWorkspaceConnection=RepoUtil.findNamedWorkspaceConnection(workspaceSelector, true, false, fRepo, fConfig);
					// Fetches just the NAME property of each component, which is all findComponent
					// compares.
					fExistingComponentsInWorkspace =fRepo.itemManager().fetchPartialItems(fWorkspaceConnection.getComponents(), 1, Collections.singletonList(IComponent.NAME_PROPERTY), monitor);
				} catch (RepoUtil.UnmatchedSelectorException ex) {
	                SubcommandUtil.displaySelectorException(ex,fConfig);
	                throw StatusHelper.ambiguousSelector(NLS.bind(Messages.RPPCliCommand_WORKSPACE_NOT_FOUND,workspaceSelector));
	            } catch (RepoUtil.AmbiguousSelectorException ex) {
	                SubcommandUtil.displaySelectorException(ex,fConfig);
	                throw StatusHelper.ambiguousSelector(Messages.RPPCliCommand_MULTIPLE_WORKSPACES_FOUND);
	            }
			}
		} catch (TeamRepositoryException ex) {
			throw StatusHelper.wrap(Messages.RPPCliCommand_WORKSPACE_NOT_FOUND, ex, fIndentStdErr);
		}
		
		StringTokenizer tokens;
		try {
			BufferedReader input =  new BufferedReader(new FileReader(mappingFile));
			try {
				String line=null;
				int index=0;
				// index counts every physical line from 1, including rejected ones, so error
				// messages point at the right line of the file.
				while ( (line =input.readLine())!=null ){
					index++;
					// "zFile # src/a.cbl # COBOL" yields three tokens. StringTokenizer drops empty
					// tokens, so "zFile##COBOL" yields two and is rejected, and a blank line
					// yields zero and is also reported as wrong syntax.
					tokens = new StringTokenizer(line,"#");
					if (tokens.countTokens()!=3) {
						fStdErr.println(NLS.bind(Messages.RPPCliCommand_WRONG_SYNTAXE,Integer.valueOf(index),line));
						result=false;
						continue;
					}
					
					String type = tokens.nextToken().trim();
					if (!(type.equals(zFILE)  || type.equals(zFOLDER))){
						fStdErr.println(NLS.bind(Messages.RPPCliCommand_WRONG_SYNTAXE,Integer.valueOf(index),line));
						result=false;
						continue;
					}
					
					String location= tokens.nextToken().trim();
					String propertyValue=tokens.nextToken().trim();
					

					// The location is resolved against the sandbox root, not against the current
					// directory.
					ILocation absolutePath =  SubcommandUtil.makeAbsolutePath(fSandbox.getRoot().toOSString(),location);
					// The line type decides whether a FOLDER or a FILE is looked up at that path.
					IShareable shareable = SharingManager.getInstance().findShareable(absolutePath, type.equals(zFOLDER)?ResourceType.FOLDER:ResourceType.FILE);
					String component=null; 
					// A missing or unshared item marks the line failed, and nothing else is done
					// for it.
					if ((!shareable.exists(monitor)) || (shareable.getShare(monitor)==null))
					{
						fStdErr.println(NLS.bind(Messages.RPPCliCommand_SHAREABLE_NOT_FOUND,location));
						result=false;
					}else{
						IShare share = shareable.getShare(monitor);
						// The component is taken from the item's sharing descriptor, not from the
						// mapping line.
						component= share.getSharingDescriptor().getComponentName();
						//check the component
						IConfiguration componentConfig= fComponentNameToConfigurationMap.get(component);
						// The first time a component name is seen, it is resolved and cached. An
						// unknown component aborts the whole run instead of failing just this
						// line.
						if (componentConfig==null){
							IComponent foundComponent=null;
							foundComponent = findComponent(component, fExistingComponentsInWorkspace);
							if (foundComponent==null){
								throw StatusHelper.failure(NLS.bind(Messages.RPPCliCommand_COMPONENT_NOT_FOUND,component), null);
							}
							
							try {
								componentConfig=fWorkspaceConnection.configuration(foundComponent);
							} catch (ComponentNotInWorkspaceException e) {
								throw StatusHelper.failure(NLS.bind(Messages.RPPCliCommand_COMPONENT_NOT_FOUND,component), e);
							} catch (ItemNotFoundException e) {
								throw StatusHelper.failure(NLS.bind(Messages.RPPCliCommand_COMPONENT_NOT_FOUND,component), e);
							}
							fComponentNameToConfigurationMap.put(component,componentConfig);
						}
						//make the association if not a dry run
						if (!fDryRun){
							// the item does exist in the repository, so try to make it the operation
							// set the property					
							try {
								// This point is reached only outside dry runs, after the item and
								// its component have been resolved.
								IChangePropertiesOperation operation=IOperationFactory.instance.getChangePropertiesOperation(new ChangePropertiesDilemmaHandler());
								IMetadataProperties metadataProperties = shareable.getMetadataProperties(monitor);
								Map<String, String> currentProperties = metadataProperties.getCurrentProperties();
								// Starts from a copy of all current properties, because
								// setProperties receives the whole map and other keys must
								// survive.
								Map<String, String> newProperties=new HashMap<String,String>();
								newProperties.putAll(currentProperties);
								if (type.equals(zFILE)){
									// for zFile, need to find the language definition UUID
									String uuid=findLanguageDefinitionUUID(propertyValue);
									
									// continue skips setProperties and run, so the operation built
									// above is dropped unused.
									if (uuid==null){
										fStdErr.println(NLS.bind(Messages.RPPCliCommand_LANGDEF_NOT_FOUND,propertyValue,line));
										result=false;
										continue;
									}else{
										//only make the association if the value is different
										if (uuid.equals(newProperties.get("team.enterprise.language.definition"))) continue;
										newProperties.put("team.enterprise.language.definition",uuid);
										fStdOut.associatedLangdef(propertyValue,location);
									}
								}else{
									//for zFolder, need to find the dataset definition UUID
									String uuid=findDSDefUUID(propertyValue);
									if (uuid==null){
										fStdErr.println(NLS.bind(Messages.RPPCliCommand_DATASET_NOT_FOUND,propertyValue,line));
										result=false;
										continue;
									}else{
										//only make the association if the value is different
										if (uuid.equals(newProperties.get("team.enterprise.resource.definition"))) continue;
										newProperties.put("team.enterprise.resource.definition",uuid);	
										fStdOut.associatedDataSetDefinition(propertyValue,location);
									}
								}
								// Writes the merged property map, with the one key replaced, back
								// onto the local item.
								operation.setProperties(shareable, newProperties); 
								operation.run(monitor);
							} catch (FileSystemException e) {
								// A file-system failure only fails this line and processing
								// continues; the repository failure below aborts the run.
								result=false;
								if (type.equals(zFILE)){
									fStdErr.println(NLS.bind(Messages.RPPCliCommand_LANGDEF_ASSOCIATION_ERROR,propertyValue)+e.getMessage());	
								}else{
									fStdErr.println(NLS.bind(Messages.RPPCliCommand_DATASET_ASSOCIATION_ERROR,propertyValue)+e.getMessage());
								}
							} catch (TeamRepositoryException e) {
								if (type.equals(zFILE)){
									throw StatusHelper.failure(NLS.bind(Messages.RPPCliCommand_LANGDEF_ASSOCIATION_ERROR,propertyValue), e);	
								}else{
									throw StatusHelper.failure(NLS.bind(Messages.RPPCliCommand_DATASET_ASSOCIATION_ERROR,propertyValue),e);
								}
							}
						}
					}
				}
			}catch (IOException e) {
				// Read errors while processing lines abort the run; the finally block still closes
				// the reader.
				throw StatusHelper.failure(Messages.RPPCliCommand_FAILURE, e);
			}finally{
				input.close();
			}
		} catch (IOException ex) {
			// Catches a failure to open the file and a failure raised by close.
			throw StatusHelper.failure(Messages.RPPCliCommand_FAILURE, ex);
		}
		// do the check in as needed
		if (!fDryRun && checkin){
			// Check-in errors are captured here and thrown once the attempt has finished.
			CLIFileSystemClientException checkinEx=null;
			// Without a workspace there is nothing to check into, so the checkin flag is silently
			// ignored.
			if(null!=workspaceSelector){
				ILocalChangeManager lcm = FileSystemCore.getSharingManager().getLocalChangeManager();
				// Recomputes the sandbox's local changes so that the property edits made above are
				// visible as pending changes.
				lcm.refreshChanges(new ISandbox[] { fSandbox }, ILocalChangeManager.RefreshType.TRAVERSE_ALL_WITH_RECOMPUTE_OF_KNOWN, null);
				// fetch the workspace handle
				IContextHandle wsHandle = fWorkspaceConnection.getContextHandle();
				IOperationFactory factory = IOperationFactory.instance;
				// This resolver answers every repository request with the logged-in repository.
				ICheckinOperation checkinOperation = factory.getCheckinOperation(null, new IRepositoryResolver() {
					public ITeamRepository getRepoFor(String repositoryAddress, UUID repositoryId) {
									return fRepo; // single repo
					}
				});
				// Covers every component cached during the loop, including components whose lines
				// failed or were already up to date.
				Collection<IConfiguration> configs = fComponentNameToConfigurationMap.values();
				for (IConfiguration thisConfig : configs) {
					IComponentHandle thisComp = thisConfig.component();
					// Syncs and then collects whatever pending changes the sandbox holds for the
					// component, so changes other than this command's property edits are requested
					// too.
					lcm.syncPendingChanges(wsHandle, thisComp, fSandbox, null);
					ILocalChange[] localChanges = lcm.getPendingChanges(wsHandle, thisComp, fSandbox);
					// Requested with an empty comment string.
					checkinOperation.requestCheckin(localChanges,null,"",null);
				}
				
				try {
					// One run checks in the requests from all components together.
					checkinOperation.run(null);
				} catch (TeamRepositoryException ex) {
					checkinEx = StatusHelper.wrap(Messages.RPPCliCommand_SHARING_ERROR, ex,
							fIndentStdErr);
				} catch (Throwable t) {
					// Any other throwable is also turned into a sharing-error failure and thrown
					// after the block.
					checkinEx = StatusHelper.failure(
							Messages.RPPCliCommand_SHARING_ERROR, t);
				}
			}
			if (null!=checkinEx)
				throw checkinEx;

		}
		// complete is reached only when nothing threw; line-level failures still reach it.
		fStdOut.complete();
		return result;
	}


	/**
	 * Looks up the UUID of a language definition by name across all project areas.
	 * @param langdefName
	 * @return the UUID, or null if no language definition has that name
	 * @throws FileSystemException 
	 */
	private String findLanguageDefinitionUUID(String langdefName) throws FileSystemException {
		// A null name returns null without triggering the fetch.
		if (langdefName==null) return null;
		// The first call queries every project area for every platform; later calls only scan the
		// cached list.
		if (fExistingLangdefs==null){
			fExistingLangdefs=new ArrayList<ILanguageDefinition>();

			try {
				List<IProjectArea> projectAreas = ((IProcessItemService) fRepo.getClientLibrary(IProcessItemService.class))
				.findAllProjectAreas(Collections.singletonList("name"),null); //$NON-NLS-1$
				// A null project-area list is treated as empty, leaving the cache empty but
				// non-null, so it is not fetched again.
				int numPAs = (projectAreas == null) ? 0 : projectAreas.size();
				for (int i = 0; i < numPAs; i++) {
					IProjectArea projectArea = projectAreas.get(i);
					ISystemDefinitionClient client = ClientFactory.getSystemDefinitionClient(fRepo);
					// Every value of the Platform enum is queried, so definitions on any platform
					// can match.
					for (ISystemDefinition.Platform platform : ISystemDefinition.Platform.values()) {//get language definitions
						String[] languageDefinitionUuids = client.getLanguageDefinitionUuids(projectArea.getItemId(), platform, null);
						for (String uuid : languageDefinitionUuids) {
							fExistingLangdefs.add(client.getLanguageDefinition(UUID.valueOf(uuid),null));
						}
					}
				}
			} catch (TeamRepositoryException ex) {
				throw StatusHelper.wrap(Messages.RPPCliCommand_LANGDEF_ASSOCIATION_ERROR, ex,
						fIndentStdErr);
			}
		}
		int numExistingLangdefs = fExistingLangdefs.size();			
		for (int i = 0; i < numExistingLangdefs; i++) {
			ILanguageDefinition thisLangdef = fExistingLangdefs.get(i);
			// The first name match wins, in project-area and platform order, so a name repeated
			// across project areas resolves to the first one fetched.
			if (langdefName.equals(thisLangdef.getName())){
				return thisLangdef.getUuid();
			}
		}
		return null;
	}


	/**
	 * Looks up the UUID of a dataset definition by name across all project areas.
	 * @param dsName
	 * @return the UUID, or null if no dataset definition has that name
	 * @throws TeamRepositoryException 
	 */
	private String findDSDefUUID(String dsName) throws TeamRepositoryException {
		// Mirrors the language definition lookup, but repository errors propagate to the caller
		// instead of being wrapped here.
		if (dsName==null) return null;
		if (fExistingDSdefs==null){
			fExistingDSdefs = new ArrayList<IResourceDefinition>();

			List<IProjectArea> projectAreas = ((IProcessItemService) fRepo.getClientLibrary(IProcessItemService.class))
			.findAllProjectAreas(Collections.singletonList("name"),null);
			// A null project-area list is treated as empty.
			int numPAs = (projectAreas == null) ? 0 : projectAreas.size();
			for (int i = 0; i < numPAs; i++) {
				IProjectArea projectArea = projectAreas.get(i);
				ISystemDefinitionClient client = ClientFactory.getSystemDefinitionClient(fRepo);
					for (ISystemDefinition.Platform platform : ISystemDefinition.Platform.values()) {
					    String[] resourceDefinitionUuids =
					            client.getResourceDefinitionUuids(projectArea.getItemId(),
					                    platform, null);
					    for (String uuid : resourceDefinitionUuids) {
								
								fExistingDSdefs.add(client.getResourceDefinition(UUID.valueOf(uuid),null));
							
						}
					}
				}
			}

			for (int i = 0; i < fExistingDSdefs.size(); i++) {
				IResourceDefinition resourceDefinition = fExistingDSdefs.get(i);
				// Definitions with a null name are skipped, and the first match wins.
				if (resourceDefinition.getName() != null && resourceDefinition.getName().equals(dsName)) {
					return resourceDefinition.getUuid();
				}
			}



		return null;
	}

	
	/**
	 * Linear scan that stops at the first component whose name equals componentName; a null list
	 * gives null.
	 */
	protected static IComponent findComponent(String componentName, List<IComponent> listToSearch) {
		IComponent theComp = null;
		int numExistingComponents =  (listToSearch == null) ? 0 : listToSearch.size();			
		for (int i = 0; i < numExistingComponents && theComp == null; i++) {
			IComponent thisComp = listToSearch.get(i);
			if (componentName.equals(thisComp.getName())) {
				theComp = thisComp;				
			}
		}
		return theComp;
	}
	
	/**
	 * Gets a writer for presenting the association results
	 * @param out PrintStream
	 * @return IRPPzDSLangDefWriter 
	 */
	protected IRPPzDSLangDefWriter getWriter(PrintStream out, boolean verbose, boolean quiet, boolean isError) {
		// The writer's verbose, quiet and error flags are set here once and never changed later.
		DefaultRPPzDSLangDefWriter writer = new DefaultRPPzDSLangDefWriter(out);
		writer.setVerbose(verbose);
		writer.setQuiet(quiet);
		writer.setErrorWrite(isError);
		return writer;
	}
	

}
