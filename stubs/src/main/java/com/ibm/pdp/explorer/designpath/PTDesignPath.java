// Stand-in for the design tool's design path of a project (its .designpath file): design folder, organization, required projects.
package com.ibm.pdp.explorer.designpath;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;

public class PTDesignPath {
	private static final String FILE_NAME = ".designpath"; //$NON-NLS-1$

	private final String folder;
	private final String organization;
	private final List<String> requires = new ArrayList<String>();

	PTDesignPath(String folder, String organization) {
		this.folder = folder;
		this.organization = organization;
	}

	/** The design path of a project of the workspace; null when it has none. */
	public static PTDesignPath read(String projectName) {
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(projectName).append(FILE_NAME));
		if (!file.exists()) {
			return null;
		}
		try (InputStream in = file.getContents()) {
			return new PTProjectPropsParser().parse(projectName, in);
		} catch (Exception e) {
			return null;
		}
	}

	public String getFolder() {
		return folder;
	}

	public String getOrganization() {
		return organization;
	}

	public List<String> getRequires() {
		return requires;
	}

	/** 0: the same path; 1: the other only requires more projects; 2: any other difference (folder, or a project no longer required). */
	public int compare(PTDesignPath other) {
		if (!folder.equals(other.folder) || !other.requires.containsAll(requires)) {
			return 2;
		}
		return requires.size() == other.requires.size() ? 0 : 1;
	}
}
