// Stand-in for the design tool's project nature: the projects whose designs a project sees.
package com.ibm.pdp.explorer.nature;

import com.ibm.pdp.explorer.designpath.PTDesignPath;

import java.util.ArrayList;
import java.util.List;

public class PTNature {
	public static List<String> getPaths(String projectName) {
		List<String> paths = new ArrayList<String>();
		paths.add(projectName);
		PTDesignPath designPath = PTDesignPath.read(projectName);
		if (designPath != null) {
			paths.addAll(designPath.getRequires());
		}
		return paths;
	}
}
