// Stand-in for the team client's working copy of a process area, as the process editor edits it.
package com.ibm.team.process.client.workingcopies;

import com.ibm.team.process.common.IProcessArea;

public interface IProcessAreaWorkingCopy {
	IProcessArea getUnderlyingProcessArea();
}
