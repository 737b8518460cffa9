// Stand-in for the team platform's versionable handle (a file or folder, with or without a state).
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IItemHandle;

public interface IVersionableHandle extends IItemHandle {
}
