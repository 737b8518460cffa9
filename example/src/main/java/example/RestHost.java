package example;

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

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * The team server's part for the query engine's REST services: a stream loaded from a folder and owned by a project
 * area, scanned by the metadata collection with the registered scanners (which stores its source code data index), the
 * projects' design paths from an RDF/XML file as for the other query jobs, the services registered under their
 * interfaces, and Jetty on localhost serving each at /jazz/service/(interface name), where a POST reaches its
 * perform_POST as the web UI's requests do.
 */
class RestHost implements AutoCloseable {
	/**
	 * Only these four are served over HTTP. The license services registered alongside are not
	 * served.
	 */
	static final Class<?>[] REST_SERVICES = { IRppQueryEngineService.class, IRppExportService.class, IRppDesignFileService.class,
			IRppGeneratedFileService.class };

	final ServerHost host;
	final IProjectArea projectArea;
	final String streamId;
	/** The stream's files by "Component/path": component id and file item id. */
	final Map<String, String[]> files = new LinkedHashMap<String, String[]>();
	private final Server server;

	private RestHost(File folder, File designPaths, int port) throws Exception {
		host = ServerHost.load(folder);
		QueryJobs.registerQueryServices(host);
		ServiceRegistry.register(ILicenseAdminService.class, new LicenseAdminService());
		ServiceRegistry.register(ILicenseCheckerRestService.class, new LicenseCheckerRestService());
		ServiceRegistry.register(IRppQueryEngineService.class, new RppQueryEngineService());
		ServiceRegistry.register(IRppExportService.class, new RppExportService());
		ServiceRegistry.register(IRppDesignFileService.class, new RppDesignFileService());
		ServiceRegistry.register(IRppGeneratedFileService.class, new RppAbstractGeneratedFileService());

		// The project area is saved first, so the stream's owner is the saved item. The stream is
		// saved before the scan, so the scan sees it owned.
		ProjectArea area = (ProjectArea) ProjectArea.ITEM_TYPE.createItem();
		area.setName(folder.getName() + " Project");
		projectArea = (IProjectArea) host.items.saveItem(area);
		Workspace stream = (Workspace) host.getStream().getWorkingCopy();
		stream.setOwner(projectArea);
		host.items.saveItem(stream);
		streamId = QueryJobs.scanStream(host, designPaths);
		listFiles();

		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/jazz");
		for (Class<?> type : REST_SERVICES) {
			// Every served service must be a TeamRawService, or this cast fails at startup. The
			// final local is what the servlet captures.
			final TeamRawService service = (TeamRawService) ServiceRegistry.get(type);
			context.addServlet(new ServletHolder(new HttpServlet() {
				private static final long serialVersionUID = 1L;

				@Override
				protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
					// Only POST is handled. The full request URI, including the
					// "/jazz/service/<interface>" prefix, goes to the service.
					service.perform_POST(request.getRequestURI(), request, response);
				}
			}), "/service/" + type.getName() + "/*");
		}
		// Bound to localhost only. Port 0 lets the system pick a free port, and getPort reads it
		// back.
		server = new Server(new InetSocketAddress("localhost", port));
		server.setHandler(context);
		server.start();
	}

	/** The host with its services served on the port (0: any free one). */
	static RestHost start(File folder, File designPaths, int port) throws Exception {
		return new RestHost(folder, designPaths, port);
	}

	int getPort() {
		// Reads the actual bound port from the first connector, so it is right even when 0 was
		// requested.
		return ((org.eclipse.jetty.server.ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	String url(Class<?> service) {
		return "http://localhost:" + getPort() + "/jazz/service/" + service.getName();
	}

	void join() throws InterruptedException {
		server.join();
	}

	/**
	 * Stops only the HTTP server. The loaded host and the registry are left as they are.
	 */
	public void close() throws Exception {
		server.stop();
	}

	/** The stream's files by "Component/path", as rest-serve prints them for the requests. */
	private void listFiles() throws Exception {
		for (IComponent component : host.scm.getComponents(host.getStream())) {
			for (String path : host.scm.getFilePaths(host.getStream(), component)) {
				IVersionable file = host.scm.resolvePath(host.getStream(), component, path);
				files.put(component.getName() + "/" + path, new String[] { component.getItemId().getUuidValue(), file.getItemId().getUuidValue() });
			}
		}
	}
}
