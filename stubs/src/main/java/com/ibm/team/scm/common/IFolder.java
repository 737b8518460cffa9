// Stand-in for the team platform's folder state.
package com.ibm.team.scm.common;

public interface IFolder extends IVersionable, IFolderHandle {
}
