// Stand-in for the platform's metadata collection service: scans a stream's files with the registered scanners and stores their index.
package com.ibm.team.enterprise.internal.metadata.collection.service;

import com.ibm.team.enterprise.metadata.collection.common.service.IMetadataCollectionService;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.metadata.scanner.IExtendedItemLifecycleManager;
import com.ibm.team.enterprise.metadata.scanner.IExtendedItemLifecycleManagerFactory;
import com.ibm.team.enterprise.metadata.scanner.IExtendedItemMigrator;
import com.ibm.team.enterprise.metadata.scanner.IExtendedItemProvider;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;
import com.ibm.team.enterprise.metadata.scanner.common.AbstractFileMetadataScanner;
import com.ibm.team.enterprise.metadata.scanner.common.IPropertyProvider;
import com.ibm.team.enterprise.metadata.scanner.common.ScanFileDesc;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.sdk.storage.IResource;
import com.ibm.team.jfs.sdk.storage.IStorageService;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.service.internal.ScmService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.eclipse.core.runtime.QualifiedName;

public class MetadataCollectionService implements IMetadataCollectionService {
	static final String SCD_STORAGE = "team_enterprise_scd";
	static final String SCM_NAMESPACE = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/";
	static final String DEP_NAMESPACE = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/";
	static final String FILE_URI = "http://www.ibm.com/xmlns/prod/rational/rtc/scd/file/_itemId=";

	private final ScmService scm;
	private final IStorageService storage;
	private final Map<UUID, List<String>> scanned = new HashMap<UUID, List<String>>();
	private final Map<AbstractFileMetadataScanner, String> scanners = new LinkedHashMap<AbstractFileMetadataScanner, String>();
	private final List<IPropertyProvider> providers = new ArrayList<IPropertyProvider>();
	private IExtendedItemLifecycleManagerFactory factory;
	private Object service;
	private IExtendedItemMigrator migrator;
	/** stream item id -> file item id -> what the scan of that file saved */
	private final Map<UUID, Map<UUID, FileMetadata>> metadata = new HashMap<UUID, Map<UUID, FileMetadata>>();

	public MetadataCollectionService(ScmService scm, IStorageService storage) {
		this.scm = scm;
		this.storage = storage;
	}

	// ---- host side: the scanner extensions' registrations

	/** A scanner, with the namespace its general properties are kept under. */
	public synchronized void addScanner(String namespace, AbstractFileMetadataScanner scanner) {
		scanners.put(scanner, namespace);
	}

	public synchronized void addPropertyProvider(IPropertyProvider provider) {
		providers.add(provider);
	}

	/** The lifecycle manager factory (over the given service) and the migrator of the scanner extension. */
	public synchronized void setExtendedItemSupport(IExtendedItemLifecycleManagerFactory factory, Object service, IExtendedItemMigrator migrator) {
		this.factory = factory;
		this.service = service;
		this.migrator = migrator;
	}

	// ---- IMetadataCollectionService

	public void updateMetadataForStream(IWorkspace stream, boolean force, String scanlockKey) throws TeamRepositoryException {
		if (scanlockKey == null || !scanlockKey.equals(stream.getProperties().get("team.enterprise.scan.key"))) {
			throw new TeamRepositoryException("Stream " + stream.getName() + " is not locked for this scan");
		}
		List<String> paths = new ArrayList<String>();
		Set<UUID> files = new HashSet<UUID>();
		for (IComponent component : scm.getComponents(stream)) {
			for (String path : scm.getFilePaths(stream, component)) {
				paths.add(component.getName() + "/" + path);
				IFileItem file = (IFileItem) scm.resolvePath(stream, component, path);
				files.add(file.getItemId());
				FileMetadata previous = metadata(stream).get(file.getItemId());
				if (force || previous == null || !previous.stateId.equals(file.getStateId())) {
					scanFile(stream, component, file, path);
				}
			}
		}
		for (UUID file : new ArrayList<UUID>(metadata(stream).keySet())) {
			if (!files.contains(file)) {
				deleteFile(stream, file);
			}
		}
		synchronized (scanned) {
			scanned.put(stream.getItemId(), paths);
		}
		storeStreamIndex(stream);
	}

	/** The component-relative paths of the files the last scan of the stream went through; null if never scanned. */
	public List<String> getScannedPaths(IWorkspace stream) {
		synchronized (scanned) {
			return scanned.get(stream.getItemId());
		}
	}

	/** Scans the files in the states the stream holds; a file the stream does not hold is skipped. */
	public void scanFiles(IWorkspaceHandle stream, IVersionableHandle[] files) throws TeamRepositoryException {
		for (IVersionableHandle file : files) {
			for (IComponent component : scm.getComponents(stream)) {
				ServiceConfigurationProvider provider = new ServiceConfigurationProvider(stream, component);
				IAncestorReport report = scm.configurationLocateAncestors(provider, new IVersionableHandle[] { file }, null, null)[0];
				if (!report.getNameItemPairs().isEmpty()) {
					StringBuilder path = new StringBuilder();
					for (INameItemPair pair : report.getNameItemPairs()) {
						if (!pair.getName().isEmpty()) {
							path.append(path.length() == 0 ? "" : "/").append(pair.getName());
						}
					}
					IVersionable state = scm.configurationFetch(provider, new IVersionableHandle[] { file }, null, null, null)[0];
					scanFile(stream, component, (IFileItem) state, path.toString());
				}
			}
		}
		storeStreamIndex(stream);
	}

	/** Deletes what the scans of the files saved. */
	public void deleteFiles(IWorkspaceHandle stream, IVersionableHandle[] files) throws TeamRepositoryException {
		for (IVersionableHandle file : files) {
			deleteFile(stream, file.getItemId());
		}
		storeStreamIndex(stream);
	}

	/** What the scans saved for the stream's files, by component-relative path. */
	public synchronized Map<String, FileMetadata> getMetadata(IWorkspaceHandle stream) {
		return byPath(metadata(stream));
	}

	private static Map<String, FileMetadata> byPath(Map<UUID, FileMetadata> files) {
		Map<String, FileMetadata> result = new TreeMap<String, FileMetadata>();
		for (FileMetadata file : files.values()) {
			result.put(file.path, file);
		}
		return result;
	}

	/** What the scans saved for the files of each scanned stream, by stream item id. */
	public synchronized Map<UUID, List<FileMetadata>> getMetadata() {
		Map<UUID, List<FileMetadata>> result = new LinkedHashMap<UUID, List<FileMetadata>>();
		for (Map.Entry<UUID, Map<UUID, FileMetadata>> stream : metadata.entrySet()) {
			result.put(stream.getKey(), new ArrayList<FileMetadata>(byPath(stream.getValue()).values()));
		}
		return result;
	}

	private synchronized void scanFile(IWorkspaceHandle stream, IComponent component, IFileItem file, String path) throws TeamRepositoryException {
		deleteFile(stream, file.getItemId());
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		scm.fetchContent(file, file.getContent().getHash(), content);
		FileMetadata saved = new FileMetadata(path, file.getStateId(), component.getItemId(), file.getItemId(), file.getName());
		try {
			Map<String, String> properties = new HashMap<String, String>();
			for (IPropertyProvider provider : providers) {
				properties.putAll(provider.getProperties(new ScanFileDesc(file.getName(), path)));
			}
			for (Map.Entry<AbstractFileMetadataScanner, String> scanner : scanners.entrySet()) {
				if (!scanner.getKey().accept(path)) {
					continue;
				}
				IScannerData data = scanner.getKey().scan(new ByteArrayInputStream(content.toByteArray()), properties);
				if (data.getGeneralData() != null) {
					for (IGeneralProperty property : data.getGeneralData()) {
						saved.properties.add(new QualifiedName(scanner.getValue(), property.getName()));
						saved.values.add(property.getValue());
					}
				}
				IItem item = data instanceof IExtendedItemProvider ? ((IExtendedItemProvider) data).getExtendedItem() : null;
				if (item == null && data.getGeneralData() != null) {
					Map<QualifiedName, Object> namespaceProperties = new HashMap<QualifiedName, Object>();
					for (IGeneralProperty property : data.getGeneralData()) {
						namespaceProperties.put(new QualifiedName(scanner.getValue(), property.getName()), property.getValue());
					}
					item = migrator.migrateExtendedItemForFileMetadata(data.getGeneralData(), namespaceProperties);
				}
				if (item != null) {
					saved.items.add(manager().save(item));
				}
				for (IDependencyProperty dependency : data.getDependencyData().getDependencies()) {
					IItem dependencyItem = dependency instanceof IExtendedItemProvider ? ((IExtendedItemProvider) dependency).getExtendedItem() : null;
					if (dependencyItem == null && dependency.getExtendedProperties() != null) {
						dependencyItem = migrator.migrateExtendedItemForDependency(dependency.getExtendedProperties());
					}
					saved.dependencies.put(dependency, dependencyItem == null ? null : manager().save(dependencyItem));
				}
			}
			storeIndex(stream, saved);
		} catch (TeamRepositoryException e) {
			throw e;
		} catch (Exception e) {
			throw new TeamRepositoryException("Scan of " + path + " failed: " + e.getMessage(), e);
		} finally {
			metadata(stream).put(file.getItemId(), saved);
		}
	}

	private synchronized void deleteFile(IWorkspaceHandle stream, UUID file) throws TeamRepositoryException {
		FileMetadata saved = metadata(stream).remove(file);
		if (saved != null) {
			for (IItemHandle item : saved.getItems()) {
				manager().delete(item);
			}
			try {
				String slug = indexSlug(stream, file);
				IResource index = storage.existsStorageArea(SCD_STORAGE) ? storage.getResource(SCD_STORAGE, slug) : null;
				if (index != null && !index.isDeleted()) {
					storage.deleteResource(SCD_STORAGE, slug);
				}
			} catch (JfsHttpException e) {
				throw new TeamRepositoryException(e.getMessage(), e);
			}
		}
	}

	/** The file's source code data index as RDF/XML, stored under the stream's item id. */
	private void storeIndex(IWorkspaceHandle stream, FileMetadata saved) throws JfsHttpException {
		Model model = ModelFactory.createDefaultModel();
		Resource file = model.createResource(FILE_URI + saved.fileItemId.getUuidValue());
		file.addProperty(model.createProperty(SCM_NAMESPACE, "componentId"), saved.componentId.getUuidValue());
		file.addProperty(model.createProperty(SCM_NAMESPACE, "fileItemId"), saved.fileItemId.getUuidValue());
		file.addProperty(model.createProperty(SCM_NAMESPACE, "filePath"), saved.path);
		for (int i = 0; i < saved.properties.size(); i++) {
			if (saved.values.get(i) != null) {
				QualifiedName name = saved.properties.get(i);
				file.addProperty(model.createProperty(name.getQualifier(), name.getLocalName()), String.valueOf(saved.values.get(i)));
			}
		}
		for (IDependencyProperty dependency : saved.dependencies.keySet()) {
			Resource node = model.createResource();
			file.addProperty(model.createProperty(DEP_NAMESPACE, "dependency"), node);
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			values.put("dependencyLogicalName", dependency.getDependencyLogicalName());
			values.put("dependencyFileType", dependency.getDependencyFileType());
			values.put("dependencyPath", dependency.getDependencyPath());
			values.put("dependencyReferenceType", dependency.getDependencyReferenceType());
			if (dependency.getExtendedProperties() != null) {
				for (IGeneralProperty property : dependency.getExtendedProperties()) {
					values.put(property.getName(), property.getValue());
				}
			}
			for (Map.Entry<String, Object> value : values.entrySet()) {
				if (value.getValue() != null) {
					node.addProperty(model.createProperty(DEP_NAMESPACE, value.getKey()), String.valueOf(value.getValue()));
				}
			}
		}
		StringWriter rdf = new StringWriter();
		model.write(rdf, "RDF/XML");
		if (!storage.existsStorageArea(SCD_STORAGE)) {
			storage.createStorageArea(SCD_STORAGE, "Source code data");
		}
		storage.putResource(SCD_STORAGE, indexSlug(stream, saved.fileItemId), rdf.toString(), "application/rdf+xml");
	}

	/** The stream's resource: its id and the resources stored under it, its fragments. */
	private synchronized void storeStreamIndex(IWorkspaceHandle stream) throws TeamRepositoryException {
		String slug = "_itemId=" + stream.getItemId().getUuidValue();
		try {
			if (!storage.existsStorageArea(SCD_STORAGE)) {
				return;
			}
			Model model = ModelFactory.createDefaultModel();
			Resource resource = model.createResource(storage.getStorageURL() + "/" + SCD_STORAGE + "/" + slug);
			resource.addProperty(model.createProperty(SCM_NAMESPACE, "streamId"), stream.getItemId().getUuidValue());
			for (IResource fragment : storage.getResources(SCD_STORAGE)) {
				if (fragment.getSlug().startsWith(slug + "/")) {
					resource.addProperty(model.createProperty(SCM_NAMESPACE, "fragment"), model.createResource(fragment.getUri()));
				}
			}
			StringWriter rdf = new StringWriter();
			model.write(rdf, "RDF/XML");
			storage.putResource(SCD_STORAGE, slug, rdf.toString(), "application/rdf+xml");
		} catch (JfsHttpException e) {
			throw new TeamRepositoryException(e.getMessage(), e);
		}
	}

	private static String indexSlug(IWorkspaceHandle stream, UUID file) {
		return "_itemId=" + stream.getItemId().getUuidValue() + "/" + file.getUuidValue();
	}

	private IExtendedItemLifecycleManager manager() {
		return factory.getExtendedItemLifecycleManager(service);
	}

	private Map<UUID, FileMetadata> metadata(IWorkspaceHandle stream) {
		return metadata.computeIfAbsent(stream.getItemId(), id -> new HashMap<UUID, FileMetadata>());
	}

	/**
	 * What the scan of one file saved: its items, its general properties (by namespace, in the scanners' order), and the
	 * dependencies found with their items (null for none).
	 */
	public static class FileMetadata {
		private final String path;
		private final UUID stateId;
		private final UUID componentId;
		private final UUID fileItemId;
		private final String fileName;
		private final List<IItemHandle> items = new ArrayList<IItemHandle>();
		private final List<QualifiedName> properties = new ArrayList<QualifiedName>();
		private final List<Object> values = new ArrayList<Object>();
		private final Map<IDependencyProperty, IItemHandle> dependencies = new LinkedHashMap<IDependencyProperty, IItemHandle>();

		FileMetadata(String path, UUID stateId, UUID componentId, UUID fileItemId, String fileName) {
			this.path = path;
			this.stateId = stateId;
			this.componentId = componentId;
			this.fileItemId = fileItemId;
			this.fileName = fileName;
		}

		/** The file's path in its component. */
		public String getPath() {
			return path;
		}

		public UUID getComponentId() {
			return componentId;
		}

		public UUID getFileItemId() {
			return fileItemId;
		}

		public String getFileName() {
			return fileName;
		}

		/** Every item saved for the file: its own, then its dependencies'. */
		public List<IItemHandle> getItems() {
			List<IItemHandle> all = new ArrayList<IItemHandle>(items);
			for (IItemHandle item : dependencies.values()) {
				if (item != null) {
					all.add(item);
				}
			}
			return all;
		}

		/** The item the scan saved for the file itself (the first scanner's that gave one); null for none. */
		public IItemHandle getExtendedItem() {
			return items.isEmpty() ? null : items.get(0);
		}

		public Map<IDependencyProperty, IItemHandle> getDependencies() {
			return dependencies;
		}
	}
}
