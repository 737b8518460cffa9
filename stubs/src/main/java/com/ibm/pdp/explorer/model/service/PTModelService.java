// Stand-in for the design tool's model service: which file types are designs, a design's state id, a design's file.
package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class PTModelService {
	/** True when files of this extension are designs. */
	public static boolean accept(String type) {
		return PTModelManager.accept(type);
	}

	/** The id of the state a design's content is in: equal contents give equal ids. */
	public static String getStateId(InputStream inputStream) throws IOException {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		inputStream.transferTo(content);
		return UUID.nameUUIDFromBytes(content.toByteArray()).toString();
	}

	/** The workspace path of the design file the id names: its project, the project's design folder, then the rest of the id. */
	public static IPath getPath(String designId) {
		String project = MetadataService.getProject(designId);
		String designFolder = PdpPathService.getRppRootFolder(project);
		IPath path = Path.ROOT.append(project);
		if (designFolder != null && designFolder.length() > 0) {
			path = path.append(designFolder);
		}
		return path.append(designId.substring(project.length() + 2));
	}
}
