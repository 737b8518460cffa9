// Stand-in for the team client's shareable: a local file or folder of a sandbox.
package com.ibm.team.filesystem.client;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IShareable {
	boolean exists(IProgressMonitor monitor);

	IShare getShare(IProgressMonitor monitor) throws FileSystemException;

	IMetadataProperties getMetadataProperties(IProgressMonitor monitor) throws FileSystemException;
}
