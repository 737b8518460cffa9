package example;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.internal.ProjectArea;
import com.ibm.team.repository.common.ILicenseAdminService;
import com.ibm.team.repository.service.TeamRawService;
import com.ibm.team.repository.service.internal.LicenseAdminService;
import com.ibm.team.repository.service.internal.LicenseCheckerRestService;
import com.ibm.team.repository.service.internal.ILicenseCheckerRestService;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.internal.Workspace;
import com.ibm.teampdp.query.engine.common.IRppDesignFileService;
import com.ibm.teampdp.query.engine.common.IRppExportService;
import com.ibm.teampdp.query.engine.common.IRppGeneratedFileService;
import com.ibm.teampdp.query.engine.common.IRppQueryEngineService;
import com.ibm.teampdp.query.engine.service.RppAbstractGeneratedFileService;
import com.ibm.teampdp.query.engine.service.RppDesignFileService;
import com.ibm.teampdp.query.engine.service.RppExportService;
import com.ibm.teampdp.query.engine.service.RppQueryEngineService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.w3c.dom.NodeList;

/**
 * The team server's part for the query engine's REST services: a stream loaded from a folder and owned by a project
 * area, its source code data index stored where the scan of a stream puts it (one RDF/XML resource per design file and
 * per PDP project, and the stream's own resource naming its project fragments), the services registered under their
 * interfaces, and Jetty on localhost serving each at /jazz/service/(interface name), where a POST reaches its
 * perform_POST as the web UI's requests do.
 */
class RestHost implements AutoCloseable {
	static final Class<?>[] REST_SERVICES = { IRppQueryEngineService.class, IRppExportService.class, IRppDesignFileService.class,
			IRppGeneratedFileService.class };
	static final String SCD = "team_enterprise_scd";
	static final String FILE_URI = "http://www.ibm.com/xmlns/prod/rational/rtc/scd/file/_itemId=";

	final ServerHost host;
	final IProjectArea projectArea;
	final String streamId;
	/** The stream's files by "Component/path": component id and file item id. */
	final Map<String, String[]> files = new LinkedHashMap<String, String[]>();
	private final Server server;

	private RestHost(File folder, int port) throws Exception {
		host = ServerHost.load(folder);
		QueryJobs.registerQueryServices(host);
		ServiceRegistry.register(ILicenseAdminService.class, new LicenseAdminService());
		ServiceRegistry.register(ILicenseCheckerRestService.class, new LicenseCheckerRestService());
		ServiceRegistry.register(IRppQueryEngineService.class, new RppQueryEngineService());
		ServiceRegistry.register(IRppExportService.class, new RppExportService());
		ServiceRegistry.register(IRppDesignFileService.class, new RppDesignFileService());
		ServiceRegistry.register(IRppGeneratedFileService.class, new RppAbstractGeneratedFileService());

		ProjectArea area = (ProjectArea) ProjectArea.ITEM_TYPE.createItem();
		area.setName(folder.getName() + " Project");
		projectArea = (IProjectArea) host.items.saveItem(area);
		Workspace stream = (Workspace) host.getStream().getWorkingCopy();
		stream.setOwner(projectArea);
		host.items.saveItem(stream);
		streamId = stream.getItemId().getUuidValue();
		index();

		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/jazz");
		for (Class<?> type : REST_SERVICES) {
			final TeamRawService service = (TeamRawService) ServiceRegistry.get(type);
			context.addServlet(new ServletHolder(new HttpServlet() {
				private static final long serialVersionUID = 1L;

				@Override
				protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
					service.perform_POST(request.getRequestURI(), request, response);
				}
			}), "/service/" + type.getName() + "/*");
		}
		server = new Server(new InetSocketAddress("localhost", port));
		server.setHandler(context);
		server.start();
	}

	/** The host with its services served on the port (0: any free one). */
	static RestHost start(File folder, int port) throws Exception {
		return new RestHost(folder, port);
	}

	int getPort() {
		return ((org.eclipse.jetty.server.ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	String url(Class<?> service) {
		return "http://localhost:" + getPort() + "/jazz/service/" + service.getName();
	}

	void join() throws InterruptedException {
		server.join();
	}

	public void close() throws Exception {
		server.stop();
	}

	/** What a scan of the stream stores: the metadata of each design file and PDP project. */
	private void index() throws Exception {
		host.storage.createStorageArea(SCD, "Source code data");
		Model streamModel = ModelFactory.createDefaultModel();
		Resource streamResource = streamModel.createResource(uri("_itemId=" + streamId));
		streamResource.addProperty(streamModel.createProperty(IPTServerConstants._SCM_NAMESPACE, "streamId"), streamId);
		for (IComponent component : host.scm.getComponents(host.getStream())) {
			for (String path : host.scm.getFilePaths(host.getStream(), component)) {
				IVersionable file = host.scm.resolvePath(host.getStream(), component, path);
				files.put(component.getName() + "/" + path, new String[] { component.getItemId().getUuidValue(), file.getItemId().getUuidValue() });
				ByteArrayOutputStream content = new ByteArrayOutputStream();
				host.scm.fetchContent(file, ((com.ibm.team.filesystem.common.IFileItem) file).getContent().getHash(), content);
				String project = path.split("/")[0];
				if (path.equals(project + "/.project")) {
					List<String> requires = pdpProjectRequires(content.toByteArray());
					if (requires != null) {
						Model model = ModelFactory.createDefaultModel();
						Resource resource = model.createResource(uri("_itemId=" + streamId + "/" + project + ".path"));
						resource.addProperty(model.createProperty(IPTServerConstants._RPP_NAMESPACE, "location"), project);
						resource.addProperty(model.createProperty(IPTServerConstants._RPP_NAMESPACE, "project"), project);
						resource.addProperty(model.createProperty(IPTServerConstants._RPP_NAMESPACE, "organization"), "tree");
						resource.addProperty(model.createProperty(IPTServerConstants._RPP_NAMESPACE, "requires"), String.join(";", requires));
						streamResource.addProperty(streamModel.createProperty(IPTServerConstants._SCM_NAMESPACE, "fragment"), streamModel.createResource(resource.getURI()));
						put(project + ".path", model);
					}
				} else {
					RadicalEntity design = design(content.toByteArray());
					if (design != null) {
						put(path, designModel(design, component.getItemId().getUuidValue(), file.getItemId().getUuidValue(), path));
					}
				}
			}
		}
		host.storage.putResource(SCD, "_itemId=" + streamId, rdfXml(streamModel), "application/rdf+xml");
	}

	private void put(String name, Model model) throws Exception {
		host.storage.putResource(SCD, "_itemId=" + streamId + "/" + name, rdfXml(model), "application/rdf+xml");
	}

	private String uri(String slug) {
		return host.storage.getStorageURL() + "/" + SCD + "/" + slug;
	}

	private static String rdfXml(Model model) {
		StringWriter writer = new StringWriter();
		model.write(writer, "RDF/XML");
		return writer.toString();
	}

	/** The projects a .project with the PDP nature requires; null for another project. */
	private static List<String> pdpProjectRequires(byte[] content) throws Exception {
		org.w3c.dom.Document project = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(content));
		NodeList natures = project.getElementsByTagName("nature");
		boolean pdp = false;
		for (int i = 0; i < natures.getLength(); i++) {
			pdp |= natures.item(i).getTextContent().trim().equals("com.ibm.pdp.explorer.PDPNature");
		}
		if (!pdp) {
			return null;
		}
		List<String> requires = new ArrayList<String>();
		NodeList projects = project.getElementsByTagName("project");
		for (int i = 0; i < projects.getLength(); i++) {
			requires.add(projects.item(i).getTextContent().trim());
		}
		return requires;
	}

	private static RadicalEntity design(byte[] content) {
		try {
			org.eclipse.emf.ecore.resource.Resource resource = new ResourceSetImpl().createResource(URI.createURI("design"));
			resource.load(new ByteArrayInputStream(content), Collections.emptyMap());
			return resource.getContents().get(0) instanceof RadicalEntity ? (RadicalEntity) resource.getContents().get(0) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** A design's metadata: its identity, keywords and one dependency per relation name to each design it refers to. */
	private static Model designModel(RadicalEntity design, String componentId, String fileItemId, String path) {
		Model model = ModelFactory.createDefaultModel();
		Resource file = model.createResource(FILE_URI + fileItemId);
		String scm = IPTServerConstants._SCM_NAMESPACE, rpp = IPTServerConstants._RPP_NAMESPACE, dep = IPTServerConstants._DEP_NAMESPACE;
		file.addProperty(model.createProperty(scm, "componentId"), componentId);
		file.addProperty(model.createProperty(scm, "fileItemId"), fileItemId);
		file.addProperty(model.createProperty(scm, "filePath"), path);
		file.addProperty(model.createProperty(rpp, "project"), path.split("/")[0]);
		if (design.getPackage() != null && !design.getPackage().isEmpty()) {
			file.addProperty(model.createProperty(rpp, "package"), design.getPackage());
		}
		file.addProperty(model.createProperty(rpp, "name"), design.getName());
		file.addProperty(model.createProperty(rpp, "type"), design.eClass().getName().toLowerCase());
		if (design.getLabel() != null) {
			file.addProperty(model.createProperty(rpp, "label"), design.getLabel());
		}
		for (com.ibm.pdp.mdl.kernel.Keyword keyword : design.getKeywords()) {
			file.addProperty(model.createProperty(rpp, "keyword"), keyword.getName());
		}
		Map<RadicalEntity, List<String>> relations = new LinkedHashMap<RadicalEntity, List<String>>(design.getSolidRelations());
		for (Map.Entry<RadicalEntity, List<String>> free : design.getFreeRelations().entrySet()) {
			relations.computeIfAbsent(free.getKey(), target -> new ArrayList<String>()).addAll(free.getValue());
		}
		for (Map.Entry<RadicalEntity, List<String>> relation : relations.entrySet()) {
			RadicalEntity target = relation.getKey();
			List<String> segments = target.eIsProxy() ? target.getProxyURI().segmentsList() : Collections.<String>emptyList();
			String pkg = segments.size() > 1 ? String.join(".", segments.subList(0, segments.size() - 1)) : target.getPackage();
			for (String name : new java.util.TreeSet<String>(relation.getValue())) {
				Resource dependency = model.createResource();
				file.addProperty(model.createProperty(dep, "dependency"), dependency);
				dependency.addProperty(model.createProperty(dep, "dependencyLogicalName"), target.getProxyName());
				dependency.addProperty(model.createProperty(dep, "dependencyFileType"), target.eClass().getName().toLowerCase());
				dependency.addProperty(model.createProperty(dep, "dependencyReferenceType"), name);
				if (pkg != null && !pkg.isEmpty()) {
					dependency.addProperty(model.createProperty(dep, "dependencyPackage"), pkg);
				}
				int cardinality = Collections.frequency(relation.getValue(), name);
				if (cardinality > 1) {
					dependency.addProperty(model.createProperty(dep, "dependencyCardinality"), String.valueOf(cardinality));
				}
			}
		}
		return model;
	}
}
