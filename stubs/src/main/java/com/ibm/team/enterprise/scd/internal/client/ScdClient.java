// Stand-in for the enterprise extensions' source code data client libraries: scans and deletions go to the metadata collection service.
package com.ibm.team.enterprise.scd.internal.client;

import com.ibm.team.enterprise.metadata.collection.common.service.IMetadataCollectionService;
import com.ibm.team.enterprise.scd.client.IScdClientAPI;
import com.ibm.team.enterprise.scd.common.IScanConfiguration;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;

import org.eclipse.core.runtime.IProgressMonitor;

public class ScdClient implements IScdClient, IScdClientAPI {
	/** The factory the host registers for both client library interfaces. */
	public static final ClientLibraryFactory FACTORY = new ClientLibraryFactory() {
		public Object createClientLibrary(IClientLibraryContext context) {
			return new ScdClient(context);
		}
	};

	private final IClientLibraryContext context;

	public ScdClient(IClientLibraryContext context) {
		this.context = context;
	}

	public IScanConfiguration getScanConfiguration(IWorkspaceHandle stream) throws TeamRepositoryException {
		IRepositoryItemService items = (IRepositoryItemService) context.getServiceInterface(IRepositoryItemService.class);
		final IWorkspaceHandle current = (IWorkspaceHandle) items.fetchItem(stream.getItemType().createItemHandle(stream.getItemId(), null), null);
		if (!Boolean.parseBoolean(((IWorkspace) current).getProperties().get("team.enterprise.scan.stream"))) {
			return null;
		}
		return new ScanConfiguration(current);
	}

	/** The flag is not used here: the files are scanned in any case. */
	public void scanFiles(IVersionableHandle[] files, IWorkspaceHandle stream, boolean force) throws TeamRepositoryException {
		collection().scanFiles(stream, files);
	}

	/** The flag and mode are not used here: the files' data is deleted in any case. */
	public void deleteSourceCodeData(IWorkspaceHandle stream, IFileItemHandle[] files, boolean force, int mode, IProgressMonitor monitor)
			throws TeamRepositoryException {
		collection().deleteFiles(stream, files);
	}

	private IMetadataCollectionService collection() {
		return (IMetadataCollectionService) context.getServiceInterface(IMetadataCollectionService.class);
	}

	public static class ScanConfiguration implements IScanConfiguration {
		private final IWorkspaceHandle scanWorkspace;

		ScanConfiguration(IWorkspaceHandle scanWorkspace) {
			this.scanWorkspace = scanWorkspace;
		}

		public IWorkspaceHandle getScanWorkspace() {
			return scanWorkspace;
		}
	}
}
