// Stand-in for the team client's change of the local properties of shared files and folders.
package com.ibm.team.filesystem.client.operations;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.IShareable;

public interface IChangePropertiesOperation {
	void setProperties(IShareable shareable, Map<String, String> properties);

	void run(IProgressMonitor monitor) throws FileSystemException;
}
