// Stand-in for the Eclipse runtime's start of the resources workspace: a plain workspace over a local folder.
package com.ibm.team.filesystem.client.internal;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.osgi.framework.BundleContext;

public class EclipseWorkspace implements InvocationHandler {
	private static File root;
	private static boolean installed;

	private final Object rootProxy = resource(Path.ROOT, IResource.ROOT);

	/** The workspace's folder, or null when not set. */
	public static synchronized File getRoot() {
		return root;
	}

	public static synchronized void setRoot(File folder) {
		root = folder.getAbsoluteFile();
	}

	/**
	 * Makes ResourcesPlugin.getWorkspace() answer this workspace, as the runtime does at start: the
	 * plug-in's workspace tracker is given it (its field's declared type is the runtime's own class,
	 * hence the raw store).
	 */
	public static synchronized void install() throws ReflectiveOperationException {
		if (installed) {
			return;
		}
		IWorkspace workspace = (IWorkspace) Proxy.newProxyInstance(EclipseWorkspace.class.getClassLoader(), new Class<?>[] { IWorkspace.class }, new EclipseWorkspace());
		ResourcesPlugin plugin = new ResourcesPlugin();
		Class<?> trackerClass = Class.forName(ResourcesPlugin.class.getName() + "$WorkspaceInitCustomizer");
		Constructor<?> constructor = trackerClass.getDeclaredConstructor(ResourcesPlugin.class, BundleContext.class);
		constructor.setAccessible(true);
		Object tracker = constructor.newInstance(plugin, null);
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		long offset = (Long) unsafe.getClass().getMethod("objectFieldOffset", Field.class).invoke(unsafe, trackerClass.getDeclaredField("workspace"));
		unsafe.getClass().getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, tracker, offset, workspace);
		Field trackerField = ResourcesPlugin.class.getDeclaredField("workspaceInitCustomizer");
		trackerField.setAccessible(true);
		trackerField.set(plugin, tracker);
		Field pluginField = ResourcesPlugin.class.getDeclaredField("plugin");
		pluginField.setAccessible(true);
		pluginField.set(null, plugin);
		installed = true;
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "getRoot":
			return rootProxy;
		case "getLocation":
			File folder = getRoot();
			return folder == null ? null : new Path(folder.getPath());
		case "hashCode":
			return System.identityHashCode(proxy);
		case "equals":
			return proxy == args[0];
		case "toString":
			return "Workspace " + getRoot();
		default:
			// Every other workspace call throws here, whereas the Eclipse workspace implements all
			// of IWorkspace.
			throw new UnsupportedOperationException(method.getName() + " is not part of this workspace stand-in");
		}
	}

	private static IResource resource(IPath path, int type) {
		Class<?> kind = type == IResource.FILE ? IFile.class : type == IResource.FOLDER ? IFolder.class : type == IResource.PROJECT ? IProject.class
				: IWorkspaceRoot.class;
		return (IResource) Proxy.newProxyInstance(EclipseWorkspace.class.getClassLoader(), new Class<?>[] { kind }, new Handle(path.makeAbsolute(), type));
	}

	/** A file, folder, project or the root: the local file at its path under the directory. */
	private static class Handle implements InvocationHandler {
		final IPath path;
		final int type;

		Handle(IPath path, int type) {
			this.path = path;
			this.type = type;
		}

		File file() {
			return new File(getRoot(), path.toString());
		}

		boolean exists() {
			File file = file();
			return type == IResource.FILE ? file.isFile() : file.isDirectory();
		}

		IResource child(IPath relative, int childType) {
			IPath full = path.append(relative);
			// A one-segment path under the root becomes a project here, whereas Eclipse's getFile
			// and getFolder on the workspace root reject paths shorter than two segments.
			return resource(full, full.segmentCount() == 1 ? IResource.PROJECT : childType);
		}

		IResource member(IPath relative) {
			IPath full = path.append(relative);
			File file = new File(getRoot(), full.toString());
			if (!file.exists() || full.segmentCount() == 0) {
				return null;
			}
			return resource(full, file.isFile() ? IResource.FILE : full.segmentCount() == 1 ? IResource.PROJECT : IResource.FOLDER);
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			switch (method.getName()) {
			case "equals":
				return args[0] instanceof IResource && Proxy.isProxyClass(args[0].getClass())
						&& Proxy.getInvocationHandler(args[0]) instanceof Handle && ((Handle) Proxy.getInvocationHandler(args[0])).path.equals(path)
						&& ((Handle) Proxy.getInvocationHandler(args[0])).type == type;
			case "hashCode":
				return path.hashCode();
			case "toString":
				return (type == IResource.FILE ? "L" : type == IResource.FOLDER ? "F" : type == IResource.PROJECT ? "P" : "R") + "/" + path.makeRelative();
			case "getFullPath":
				return path;
			case "getName":
				return path.segmentCount() == 0 ? "" : path.lastSegment();
			case "getFileExtension":
				return path.getFileExtension();
			case "getType":
				return type;
			// This checks the disk directly, so files made outside the workspace count at once,
			// whereas Eclipse answers from its resource tree, which needs a refresh first.
			case "exists":
			case "isAccessible":
				return exists();
			case "getLocation":
			case "getRawLocation":
				return new Path(file().getPath());
			case "getLocationURI":
				return file().toURI();
			case "getProject":
				return args == null ? (path.segmentCount() == 0 ? null : resource(path.uptoSegment(1), IResource.PROJECT))
						: resource(new Path(args[0].toString()), IResource.PROJECT);
			case "getProjects": {
				List<IProject> projects = new ArrayList<IProject>();
				File[] folders = getRoot().listFiles(File::isDirectory);
				for (File folder : folders == null ? new File[0] : folders) {
					projects.add((IProject) resource(new Path(folder.getName()), IResource.PROJECT));
				}
				return projects.toArray(new IProject[projects.size()]);
			}
			case "getParent":
				return path.segmentCount() == 0 ? null : resource(path.removeLastSegments(1), path.segmentCount() == 1 ? IResource.ROOT
						: path.segmentCount() == 2 ? IResource.PROJECT : IResource.FOLDER);
			case "getProjectRelativePath":
				return path.removeFirstSegments(1);
			case "getWorkspace":
				return ResourcesPlugin.getWorkspace();
			case "findMember":
				return member(args[0] instanceof IPath ? (IPath) args[0] : new Path(args[0].toString()));
			case "getFile":
				return child(args[0] instanceof IPath ? (IPath) args[0] : new Path(args[0].toString()), IResource.FILE);
			case "getFolder":
				return child(args[0] instanceof IPath ? (IPath) args[0] : new Path(args[0].toString()), IResource.FOLDER);
			// This lists whatever is on disk and gives an empty array for a missing folder,
			// whereas Eclipse throws a CoreException for a resource that does not exist.
			case "members": {
				List<IResource> members = new ArrayList<IResource>();
				String[] names = file().list();
				for (String name : names == null ? new String[0] : names) {
					members.add(member(new Path(name)));
				}
				return members.toArray(new IResource[members.size()]);
			}
			case "getContents":
				return Files.newInputStream(file().toPath());
			// The charset is always UTF-8 here, whereas Eclipse works it out from the resource's
			// settings.
			case "getCharset":
				return "UTF-8";
			case "create":
			case "setContents":
				if (type == IResource.FILE) {
					write(args[0] instanceof InputStream ? (InputStream) args[0] : new ByteArrayInputStream(new byte[0]));
				} else {
					file().mkdirs();
				}
				return null;
			case "delete":
				// This removes only a file or an empty folder, whereas Eclipse's delete also
				// removes a folder's members.
				Files.deleteIfExists(file().toPath());
				return null;
			case "getAdapter":
				return null;
			default:
				throw new UnsupportedOperationException(method.getName() + " on " + path);
			}
		}

		private void write(InputStream in) throws IOException {
			file().getParentFile().mkdirs();
			Files.copy(in, file().toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

}
