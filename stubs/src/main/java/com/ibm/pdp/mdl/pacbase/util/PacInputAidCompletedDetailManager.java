// Stand-in for the design tool's input aid expander: an input aid's lines, with called input aids expanded in place.
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PacInputAidCompletedDetailManager {
	public List<PacInputAidCompletedDetail> getIACLines(PacInputAidGLine caller, Object context) {
		return expand(caller.getPacInputAid(), new ArrayList<PacInputAidCompletedDetail>(), new HashSet<PacInputAid>());
	}

	public List<PacInputAidCompletedDetail> getIACLines(PacGenElemFromGuideInputAid caller, Object context) {
		return expand(caller.getPacInputAid(), new ArrayList<PacInputAidCompletedDetail>(), new HashSet<PacInputAid>());
	}

	public List<PacInputAidCompletedDetail> getIACLines(PacGenElemFromVirtualInputAid caller, Object context) {
		return expand(caller.getPacInputAid(), new ArrayList<PacInputAidCompletedDetail>(), new HashSet<PacInputAid>());
	}

	private List<PacInputAidCompletedDetail> expand(PacInputAid inputAid, List<PacInputAidCompletedDetail> lines, Set<PacInputAid> seen) {
		if (inputAid == null || inputAid.eIsProxy() || !seen.add(inputAid)) {
			return lines;
		}
		for (PacInputAidGLine line : inputAid.getGLines()) {
			if (line.getPacInputAid() != null && !line.getPacInputAid().eIsProxy()) {
				expand(line.getPacInputAid(), lines, seen);
			} else {
				lines.add(new PacInputAidCompletedDetail(line.getTypeLine(), line.getFixedLabel(), line.getVariableLabel()));
			}
		}
		return lines;
	}
}
