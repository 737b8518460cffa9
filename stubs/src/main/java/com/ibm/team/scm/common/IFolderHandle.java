// Stand-in for the team platform's folder handle.
package com.ibm.team.scm.common;

public interface IFolderHandle extends IVersionableHandle {
}
