// Stand-in for the team platform's file item state: a versionable with content.
package com.ibm.team.filesystem.common;

import com.ibm.team.scm.common.IVersionable;

public interface IFileItem extends IVersionable, IFileItemHandle {
	IFileContent getContent();
}
