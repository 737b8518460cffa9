/*
 * Chooses the change set for each local change being checked in, so that a design file, its model
 * file and its generated source file share one change set. Model extensions are source extensions
 * plus "pdp", and the set of design extensions is derived from the registered EMF packages. The
 * state kept across calls is a per-component map from path keys to change set handles and a cache
 * of each project's pdp root path, which is read from its .pdppath file. For a model or source
 * change, the counterpart path is derived and the model file is parsed with SAX to find the design
 * it points to. Whichever change set results is registered under every related key, so a later
 * change to any of these files gets the same change set. Files in none of the three groups share
 * one miscellaneous change set per component.
 */
package com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IRelativeLocation;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Affinity strategy to resolve to change set of a resource change.
 */
public class AffinityChangeSetResolver implements IChangeSetResolver {
	/**
	 * Copyright clause
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

	/**
	 * Static and shared by all instances: it stays null until the first call to
	 * getAcceptedExtensions fills it, and it is never recomputed after that.
	 */
	private static Set<String> DESIGN_FILE_EXTENSIONS = null;

	private static List<String> RPP_SOURCE_FILE_EXTENSIONS = Arrays.asList("cbl", "bms", "map", "mfs",
			"ddl", "txt", "cpy");
	/**
	 * Filled once from the source list, so "cbl" gives "cblpdp", "cpy" gives "cpypdp", and so on.
	 */
	private static List<String> RPP_MODEL_FILE_EXTENSIONS = null;
	static {
		RPP_MODEL_FILE_EXTENSIONS = new ArrayList<>();
		for (String ext : RPP_SOURCE_FILE_EXTENSIONS) {
			RPP_MODEL_FILE_EXTENSIONS.add(ext + "pdp");
		}
	}

	/**
	 * The outer key is the component's UUID value; the inner key is a path string, with ""
	 * reserved for the miscellaneous change set. A key's entry is replaced whenever it is
	 * registered again.
	 */
	private HashMap<String, LinkedHashMap<String, IChangeSetHandle>> componentUUID2ChangeSets = new HashMap<String, LinkedHashMap<String, IChangeSetHandle>>();

	/**
	 * Only projects that have a .pdppath file are cached, so a project without one is checked on
	 * disk every time it is looked up.
	 */
	private HashMap<String, String> projectToPdpRootPaths = new HashMap<String, String>();

	private DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

	private SAXParserFactory spf = SAXParserFactory.newInstance();

	private IChangeSetLog log;

	private String comment;

	/**
	 * A null commentPattern falls back to "CS", which is used as the prefix of every change set
	 * comment created here.
	 */
	public AffinityChangeSetResolver(String commentPattern, IChangeSetLog log) {
		this.log = log;
		if (commentPattern != null) {
			this.comment = commentPattern;
		} else {
			this.comment = "CS"; //$NON-NLS-1$
		}
		// Do not resolve external entities or DTDs of the parsed files
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			// Features not supported by the parser: keep its defaults
		}
	}

	public IChangeSetHandle getChangeSetForShareOperation(
			IWorkspaceConnection workspaceConnection,
			IComponentHandle componentHandle, List<ILocation> shareRoots,
			IProgressMonitor monitor) throws TeamRepositoryException {

		// FIXME How to manage share operation ?
		return null;
	}

	/**
	 * The extension is tested against the design set first, then the model list, then the source
	 * list, so an extension present in more than one group is handled by the first match. A path
	 * with no extension gives null, which none of the collections contains, so such files take the
	 * miscellaneous branch.
	 */
	public ChangeSetHolder getChangeSetForCheckinOperation(
			IWorkspaceConnection workspaceConnection,
			ILocalChange localChange, IProgressMonitor monitor)
			throws TeamRepositoryException {
		IChangeSetHandle csh = null;
		boolean toBeRunAlone = false;
		IRelativeLocation localChangeRelativeLocation = localChange.getPath();
		IPath localChangePath = localChangeRelativeLocation.toPath();
		String fileExtension = localChangePath.getFileExtension();
		if (getAcceptedExtensions().contains(fileExtension)) {
			// Case of design file
			String key = localChangePath.toString();
			csh = getChangeSet(localChange.getComponent(), key);
			if (csh == null) {
				// For a path P/dir/FOO.xyz and the prefix "CS", the comment is "CS (P xyz FOO)".
				String csComment = computeChangeSetCommentForDesign(localChangePath);
				csh = workspaceConnection.createChangeSet(
						localChange.getComponent(), csComment, false, monitor);
				if (log != null) {
					log.info("ChangeSet created for design (" + key + "): "
							+ csComment);
				}
				// Registering the design path lets a model whose entrypoint reference resolves to
				// this same key reuse this change set later.
				putChangeSet(localChange.getComponent(), key, csh);
			}
		} else if (RPP_MODEL_FILE_EXTENSIONS.contains(fileExtension)) {
			// Case of model file
			String modelKey = localChangePath.toString();
			csh = getChangeSet(localChange.getComponent(), modelKey);
			if (csh == null) {
				IPath sourcePath;
				// Segment 0 of the change path is the project name, which is where the .pdppath
				// file is looked up.
				String designPath = findPdPRootPath(
						localChange.getSandboxRoot(),
						localChangePath.segment(0));
				if (designPath != null && !designPath.isEmpty()) {
					// The project segment is kept, the second segment is replaced by the pdp root,
					// and the rest is appended. The "pdp" text is then removed from the extension:
					// P/x/a/b.cblpdp with root "m" gives P/m/a/b.cbl.
					IPath path = localChangeRelativeLocation
							.uptoSegment(1)
							.append(designPath)
							.append(localChangeRelativeLocation
									.removeFirstSegments(2)).toPath();
					sourcePath = path.removeFileExtension().addFileExtension(
							fileExtension.replace("pdp", ""));
				} else {
					// Without a pdp root, the source file is taken to sit beside the model:
					// P/a/b.cblpdp gives P/a/b.cbl.
					sourcePath = localChangePath.removeFileExtension()
							.addFileExtension(
									fileExtension.replace("pdp", ""));
				}
				csh = findAndStoreChangeSetOutOfModelOrSource(
						workspaceConnection, localChange.getSandboxRoot(),
						localChange.getComponent(), localChangePath,
						sourcePath, monitor);
			}
		} else if (RPP_SOURCE_FILE_EXTENSIONS.contains(fileExtension)) {
			// Case of source file
			csh = getChangeSet(localChange.getComponent(),
					localChangePath.toString());
			if (csh == null) {
				IPath modelPath;
				String designPath = findPdPRootPath(
						localChange.getSandboxRoot(),
						localChangePath.segment(0));
				if (designPath != null && !designPath.isEmpty()) {
					// Here the source folder after the project is replaced by the pdp root.
					// Example: /P/s/a/b.cbl with root "m" gives /P/m/a/b.cblpdp.
					IPath path = localChangeRelativeLocation
							.uptoSegment(1)
							.append(designPath)
							.append(localChangeRelativeLocation
									.removeFirstSegments(2)).toPath();
					modelPath = path.removeFileExtension().addFileExtension(
							fileExtension + "pdp");
				} else {
					// Without a pdp root, the model file is taken to sit beside the source:
					// P/a/b.cbl gives P/a/b.cblpdp.
					modelPath = localChangePath.removeFileExtension()
							.addFileExtension(fileExtension + "pdp");
				}
				// A model that was checked in earlier has already registered its source key, but
				// this second lookup also covers a change set that was stored only under the model
				// path.
				csh = getChangeSet(localChange.getComponent(),
						modelPath.toString());
				if (csh == null) {
					csh = findAndStoreChangeSetOutOfModelOrSource(
							workspaceConnection, localChange.getSandboxRoot(),
							localChange.getComponent(), modelPath,
							localChangePath, monitor);
				}
			}
		} else {
			// Case of other files change
			csh = getChangeSet(localChange.getComponent(), ""); //$NON-NLS-1$
			// One miscellaneous change set per component, named from the prefix, for example "CS -
			// Miscellaneous".
			if (csh == null) {
				csh = workspaceConnection.createChangeSet(
						localChange.getComponent(), comment
								+ " - Miscellaneous", false, monitor);
				putChangeSet(localChange.getComponent(), "", csh); //$NON-NLS-1$
			}
			// Only this branch sets the flag, so callers receive true only for files outside the
			// design, model and source groups.
			toBeRunAlone = true;
		}

		ChangeSetHolder result = new ChangeSetHolder();
		result.handle = csh;
		result.toBeRunAlone = toBeRunAlone;
		return result;
	}

	/**
	 * A design key is only sought when the model file exists on disk in the sandbox. If the change
	 * set for that design is already known, it is reused and stored under the model and source
	 * keys. Otherwise a new change set is created, with a comment built from the design key when
	 * there is one and from the source path when there is not. It is then stored under every key
	 * that is available.
	 */
	private IChangeSetHandle findAndStoreChangeSetOutOfModelOrSource(
			IWorkspaceConnection workspaceConnection,
			ILocation sandboxLocation, IComponentHandle component,
			IPath modelFilePath, IPath sourceFilePath, IProgressMonitor monitor)
			throws TeamRepositoryException {
		File modelFile = new File(sandboxLocation.toOSString(),
				modelFilePath.toOSString());
		String designKey = null;
		// A model that does not exist on disk, for example one that was deleted, leaves designKey
		// null, so the comment is built from the source path.
		if (modelFile.isFile()) {
			designKey = searchDesignKey(sandboxLocation, modelFile);
		}

		IChangeSetHandle csh = null;
		if (designKey != null) {
			csh = getChangeSet(component, designKey);
		}

		if (csh != null) {
			if (log != null) {
				log.info("ChangeSet located from design (" + designKey + ")");
			}
			putChangeSet(component, modelFilePath.toString(), csh);
			putChangeSet(component, sourceFilePath.toString(), csh);
		} else {
			String csComment;

			if (designKey != null) {
				// A key such as "/P/m/FOO.xyz" gives segment 0 "P", extension "xyz" and name
				// "FOO".
				csComment = computeChangeSetCommentForDesign(new Path(designKey));
			} else {
				csComment = computeChangeSetCommentForSource(sourceFilePath);
			}

			csh = workspaceConnection.createChangeSet(component, csComment,
					false, monitor);

			StringBuffer sb = new StringBuffer();
			sb.append("ChangeSet created for model/source (design: ").append(
					designKey);
			sb.append(", model: ").append(modelFilePath.toString());
			sb.append(", file: ").append(sourceFilePath.toString());
			sb.append("): ").append(csComment);
			if (log != null) {
				log.info(sb.toString());
			}

			if (designKey != null) {
				putChangeSet(component, designKey, csh);
			}
			putChangeSet(component, modelFilePath.toString(), csh);
			putChangeSet(component, sourceFilePath.toString(), csh);
		}
		return csh;
	}

	/**
	 * A one-element array carries the result out of the anonymous handler. Every subRef whose
	 * relation ends with "_entrypoint" overwrites it, so the last match in the file wins. The
	 * result is null when there is no match, and also when parsing fails, because the exception is
	 * only printed.
	 */
	private String searchDesignKey(final ILocation sandboxLocation, File modelFile) {
		final String[] key = new String[1];

		DefaultHandler handler = new DefaultHandler() {

			public void startElement(String uri, String localName,
					String qName, Attributes attributes) throws SAXException {
				if ("subRef".equals(qName)) {
					String sRelation = attributes.getValue("relation");
					if (sRelation != null && sRelation.endsWith("_entrypoint")) {
						String sProject = attributes.getValue("project");
						String sName = attributes.getValue("name");
						String sType = attributes.getValue("type");
						try {
							// Project P with root "m", name FOO and type xyz gives "/P/m/FOO.xyz";
							// without a root it gives "/P/FOO.xyz".
							IPath p = new Path("/").append(sProject);
							String pdpRootPath = findPdPRootPath(
									sandboxLocation, sProject);
							if (pdpRootPath != null) {
								p = p.append(pdpRootPath);
							}
							p = p.append(sName).addFileExtension(sType);
							key[0] = p.toString();
						} catch (TeamRepositoryException tre) {
							// A failure while reading .pdppath is printed, and the key from that
							// element is not set.
							tre.printStackTrace(System.err);
						}
					}
				}
			}
		};
		try {
			SAXParser parser = spf.newSAXParser();
			parser.parse(modelFile, handler);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return key[0];
	}

	/**
	 * The root is the pdpRootPath attribute of the first pdp_path element. A DOM getAttribute
	 * returns "" when the attribute is absent, which is why callers also test isEmpty. If the
	 * element is missing, the cast value is null, and the resulting exception is wrapped in a
	 * TeamRepositoryException like any other parse failure.
	 */
	private String findPdPRootPath(ILocation sandboxRoot, String project)
			throws TeamRepositoryException {
		String pdpRootPath = projectToPdpRootPaths.get(project);
		if (pdpRootPath == null) {
			File pdppathFile = new File(sandboxRoot.append(project)
					.toOSString(), ".pdppath");
			if (pdppathFile.isFile()) {
				try {
					Document d = dbf.newDocumentBuilder().parse(pdppathFile);
					Element pdp_path = (Element) d.getElementsByTagName(
							"pdp_path").item(0);
					pdpRootPath = pdp_path.getAttribute("pdpRootPath");
					projectToPdpRootPaths.put(project, pdpRootPath);
				} catch (Exception e) {
					throw new TeamRepositoryException(e);
				}
			}
		}
		return pdpRootPath;
	}

	/**
	 * Creates the empty per-component map as a side effect, and returns null for a key that has
	 * not been registered.
	 */
	private IChangeSetHandle getChangeSet(IComponentHandle component, String key) {
		String componentKey = component.getItemId().getUuidValue();
		LinkedHashMap<String, IChangeSetHandle> changeSets = componentUUID2ChangeSets
				.get(componentKey);
		if (changeSets == null) {
			changeSets = new LinkedHashMap<String, IChangeSetHandle>();
			componentUUID2ChangeSets.put(componentKey, changeSets);
		}
		return changeSets.get(key);
	}

	private void putChangeSet(IComponentHandle component, String key,
			IChangeSetHandle changeSet) {
		String componentKey = component.getItemId().getUuidValue();
		LinkedHashMap<String, IChangeSetHandle> changeSets = componentUUID2ChangeSets
				.get(componentKey);
		if (changeSets == null) {
			changeSets = new LinkedHashMap<String, IChangeSetHandle>();
			componentUUID2ChangeSets.put(componentKey, changeSets);
		}
		changeSets.put(key, changeSet);
	}

	private String computeChangeSetCommentForDesign(IPath localChangePath) {
		StringBuffer sb = new StringBuffer(comment);
		sb.append(" (").append(localChangePath.segment(0)).append(" ");
		sb.append(localChangePath.getFileExtension()).append(" ");
		sb.append(localChangePath.removeFileExtension().lastSegment()).append(
				")");
		return sb.toString();
	}

	/**
	 * For P/m/a/b.cbl with the prefix "CS" the comment is "CS (P cbl b.cbl b)", since the last
	 * segment is given both with and without its extension.
	 */
	private String computeChangeSetCommentForSource(IPath sourcePath) {
		StringBuffer sb = new StringBuffer(comment);
		sb.append(" (").append(sourcePath.segment(0)).append(" ");
		sb.append(sourcePath.getFileExtension()).append(" ");
		sb.append(sourcePath.segment(sourcePath.segmentCount() - 1)).append(" ");
		sb.append(sourcePath.removeFileExtension().lastSegment()).append(")");
		return sb.toString();
	}

	/**
	 * Design extensions are the lowercased names of every concrete EClass, in any registered
	 * EPackage, that has a supertype with the same simple name as RadicalEntity. Registry values
	 * that are not EPackage instances are skipped. Packages registered after the first call are
	 * never seen, because the result is only computed once.
	 */
	private Set<String> getAcceptedExtensions() {
		// Compute the set of accepted extensions
		if ((null == DESIGN_FILE_EXTENSIONS)) {
			DESIGN_FILE_EXTENSIONS = new HashSet<String>();

			Set<Object> ePackages = new HashSet<Object>();
			ePackages.addAll(EPackage.Registry.INSTANCE.values());

			// Browse all the EPackages
			for (Object object : ePackages) {
				if ((object instanceof EPackage)) {
					EPackage ePackage = (EPackage) object;
					// Browse all the EClassifiers
					for (EClassifier eClassifier : ePackage
							.getEClassifiers()) {
						// Only keep the EClass that doesn't
						// represent an abstract element
						if (((eClassifier instanceof EClass))) {
							EClass eClass = (EClass) eClassifier;

							if (!(eClass.isAbstract())) {
								// Only keep the EClass that inherits
								// from RadicalEntity
								for (EClass eSuperClass : eClass
										.getEAllSuperTypes()) {
									// The comparison is by simple name only, and because a set is
									// used, a name added more than once is kept once.
									if (eSuperClass.getName().equals(
											RadicalEntity.class.getSimpleName())) {
										DESIGN_FILE_EXTENSIONS.add(eClass
												.getName().toLowerCase());
									}
								}
							}
						}
					}
				}
			}
		}
		return DESIGN_FILE_EXTENSIONS;
	}
}
