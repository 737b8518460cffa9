// Stand-in for the design tool's synchronization check: whether a generated file needs regeneration.
package com.ibm.pdp.generation.menu;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.io.InputStream;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;

public class SynchronizationTool {
	public static boolean checkIfTheGeneratedResourceNeedsRegeneration(String logicalFileName, String sourceFileName) {
		if (ControllerFactory.getInstance().getController(sourceFileName, false) == null) {
			return false;
		}
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		try (InputStream in = root.getFile(new Path(PdpPathService.computePdpFileLocationFromSourceFileLocation(sourceFileName))).getContents()) {
			PdpFileGenerationLinksParserResult links = new PdpFileGenerationLinksParser().parse(in, null, false);
			if (!logicalFileName.equals(links.getLogicalFileName())) {
				return true;
			}
			for (Map.Entry<String, String> contributor : links.getStateIds().entrySet()) {
				IFile design = root.getFile(PTModelService.getPath(contributor.getKey()));
				if (!design.exists()) {
					return true;
				}
				try (InputStream content = design.getContents()) {
					if (!PTModelService.getStateId(content).equals(contributor.getValue())) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception e) {
			throw new IllegalStateException("Cannot check " + sourceFileName, e); //$NON-NLS-1$
		}
	}
}
