// Stand-in for the design tool's framework helpers: design file names, workspace files and their text.
package com.ibm.pdp.framework;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class PdpTool {
	/** The folder of a design project that holds the design files (as in "/Project/design/package/NAME.type"). */
	private static final String RPP_FOLDER = "design"; //$NON-NLS-1$

	/** The logical name of a design, its design id "/Project/package/NAME.type": its full name without the design folder. */
	public static String removeRPPFolderFromFileName(String fileName) {
		IPath path = new Path(fileName);
		for (int i = 0; i < path.segmentCount(); i++) {
			if (RPP_FOLDER.equals(path.segment(i))) {
				return path.uptoSegment(i).append(path.removeFirstSegments(i + 1)).toString();
			}
		}
		return fileName;
	}

	/** The workspace file at this full path. */
	public static IFile getFile(IPath path) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(path);
	}

	public static IFile getFile(String fileName) {
		return getFile(new Path(fileName));
	}

	/** The text of a generated file of the workspace. */
	public static String getTextOfExistingGeneratedFile(IFile file) {
		try (InputStream in = file.getContents()) {
			return new String(in.readAllBytes(), file.getCharset());
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + file.getFullPath(), e); //$NON-NLS-1$
		}
	}
}
