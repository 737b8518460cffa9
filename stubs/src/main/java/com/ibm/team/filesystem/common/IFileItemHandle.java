// Stand-in for the team platform's file item handle.
package com.ibm.team.filesystem.common;

import com.ibm.team.scm.common.IVersionableHandle;

public interface IFileItemHandle extends IVersionableHandle {
}
