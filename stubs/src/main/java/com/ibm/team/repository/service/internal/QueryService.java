// Stand-in for the team server's repository query service: a data query runs over the metadata collection's source code data.
package com.ibm.team.repository.service.internal;

import com.ibm.team.enterprise.internal.metadata.collection.service.MetadataCollectionService;
import com.ibm.team.enterprise.internal.metadata.collection.service.MetadataCollectionService.FileMetadata;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.DataQuery;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;
import com.ibm.team.repository.common.query.IDataRow;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.internal.Workspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QueryService implements IQueryService {
	private final MetadataCollectionService metadata;
	private final IRepositoryItemService items;

	public QueryService(MetadataCollectionService metadata, IRepositoryItemService items) {
		this.metadata = metadata;
		this.items = items;
	}

	public IDataQueryPage queryData(IDataQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException {
		return new Page(((DataQuery) query).rows(streamDirectories(), parameters), 0, pageSize);
	}

	public IDataQueryPage fetchNextPage(IDataQueryPage page) {
		Page previous = (Page) page;
		return previous.end < previous.rows.size() ? new Page(previous.rows, previous.end, previous.pageSize) : null;
	}

	private List<Object> streamDirectories() throws TeamRepositoryException {
		List<Object> directories = new ArrayList<Object>();
		for (Map.Entry<UUID, List<FileMetadata>> stream : metadata.getMetadata().entrySet()) {
			IWorkspace workspace = (IWorkspace) items.fetchItem(Workspace.ITEM_TYPE.createItemHandle(stream.getKey(), null), null);
			Map<UUID, List<Object>> components = new LinkedHashMap<UUID, List<Object>>();
			for (FileMetadata file : stream.getValue()) {
				List<Object> dependencies = new ArrayList<Object>();
				for (Map.Entry<IDependencyProperty, IItemHandle> dependency : file.getDependencies().entrySet()) {
					IDependencyProperty property = dependency.getKey();
					dependencies.add(record("path", property.getDependencyPath(), "logicalName", property.getDependencyLogicalName(), "fileType",
							property.getDependencyFileType(), "referenceType", property.getDependencyReferenceType(), "extendedItem", fetch(dependency.getValue())));
				}
				components.computeIfAbsent(file.getComponentId(), id -> new ArrayList<Object>()).add(record("value", record("file",
						record("itemId", file.getFileItemId()), "fileName", file.getFileName(), "filePath", file.getPath(), "extendedItem",
						fetch(file.getExtendedItem()), "dependencies", dependencies)));
			}
			List<Object> componentDirectories = new ArrayList<Object>();
			for (Map.Entry<UUID, List<Object>> component : components.entrySet()) {
				componentDirectories.add(record("value", record("component", record("itemId", component.getKey()), "fileSourceCodeDatas", component.getValue())));
			}
			Object owner = workspace.getOwner() == null ? null : record("itemId", workspace.getOwner().getItemId());
			directories.add(record("scanConfiguration", record("stream", record("itemId", workspace.getItemId(), "name", workspace.getName(), "owner", owner)),
					"buildDefinition", null, "buildResult", null, "componentDirectories", componentDirectories));
		}
		return directories;
	}

	private Object fetch(IItemHandle handle) throws TeamRepositoryException {
		return handle == null ? null : items.fetchItem(handle, null);
	}

	private static Map<String, Object> record(Object... values) {
		Map<String, Object> record = new HashMap<String, Object>();
		for (int i = 0; i < values.length; i += 2) {
			record.put((String) values[i], values[i + 1]);
		}
		return record;
	}

	private static class Page implements IDataQueryPage {
		final List<Object[]> rows;
		final int start;
		final int end;
		final int pageSize;

		Page(List<Object[]> rows, int start, int pageSize) {
			this.rows = rows;
			this.start = start;
			this.end = Math.min(rows.size(), start + pageSize);
			this.pageSize = pageSize;
		}

		public int getSize() {
			return end - start;
		}

		public IDataRow getRow(final int index) {
			final Object[] row = rows.get(start + index);
			return new IDataRow() {
				public String getString(int column) {
					return row[column] == null ? null : row[column].toString();
				}

				public int getInt(int column) {
					return row[column] == null ? 0 : ((Number) row[column]).intValue();
				}

				public UUID getUUID(int column) {
					return (UUID) row[column];
				}
			};
		}
	}
}
