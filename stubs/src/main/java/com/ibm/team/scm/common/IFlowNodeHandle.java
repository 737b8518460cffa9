// Stand-in for the team platform's flow node handle: a workspace or stream that changes flow to or from.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IItemHandle;

public interface IFlowNodeHandle extends IItemHandle {
}
