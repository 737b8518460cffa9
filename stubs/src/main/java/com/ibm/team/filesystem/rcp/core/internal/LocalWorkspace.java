// Stand-in for the Eclipse runtime's workspace, which ResourcesPlugin.getWorkspace() gives only inside a running Eclipse:
// the projects are the folders of a local directory, files and folders are handles over the files there.
// install() puts it where the runtime puts its workspace at start.
package com.ibm.team.filesystem.rcp.core.internal;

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

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.osgi.framework.BundleContext;

public class LocalWorkspace extends Workspace {
	private File directory;

	/** Makes the folder the workspace that ResourcesPlugin.getWorkspace() returns. */
	public static LocalWorkspace install(File directory) throws Exception {
		// The workspace class asks the platform for the OS when it loads: answer from a context without properties.
		InternalPlatform platform = InternalPlatform.getDefault();
		Field context = InternalPlatform.class.getDeclaredField("context");
		context.setAccessible(true);
		Object previous = context.get(platform);
		context.set(platform, Proxy.newProxyInstance(LocalWorkspace.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> null));
		LocalWorkspace workspace;
		try {
			Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			// Made without the constructor, which opens the platform's instance location.
			workspace = (LocalWorkspace) ((sun.misc.Unsafe) theUnsafe.get(null)).allocateInstance(LocalWorkspace.class);
		} finally {
			context.set(platform, previous);
		}
		workspace.directory = directory.getAbsoluteFile();
		ResourcesPlugin plugin = new ResourcesPlugin();
		Field instance = ResourcesPlugin.class.getDeclaredField("plugin");
		instance.setAccessible(true);
		instance.set(null, plugin);
		Class<?> customizerClass = Class.forName(ResourcesPlugin.class.getName() + "$WorkspaceInitCustomizer");
		Constructor<?> constructor = customizerClass.getDeclaredConstructor(ResourcesPlugin.class, BundleContext.class);
		constructor.setAccessible(true);
		Object customizer = constructor.newInstance(plugin, null);
		Field held = customizerClass.getDeclaredField("workspace");
		held.setAccessible(true);
		held.set(customizer, workspace);
		Field customizerField = ResourcesPlugin.class.getDeclaredField("workspaceInitCustomizer");
		customizerField.setAccessible(true);
		customizerField.set(plugin, customizer);
		return workspace;
	}

	public File getDirectory() {
		return directory;
	}

	@Override
	public IWorkspaceRoot getRoot() {
		return (IWorkspaceRoot) resource(Path.ROOT, IResource.ROOT);
	}

	private IResource resource(IPath path, int type) {
		Class<?> kind = type == IResource.FILE ? IFile.class : type == IResource.FOLDER ? IFolder.class : type == IResource.PROJECT ? IProject.class
				: IWorkspaceRoot.class;
		return (IResource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { kind }, new Handle(path.makeAbsolute(), type));
	}

	/** A file, folder, project or the root: the local file at its path under the directory. */
	private class Handle implements InvocationHandler {
		final IPath path;
		final int type;

		Handle(IPath path, int type) {
			this.path = path;
			this.type = type;
		}

		File file() {
			return new File(directory, path.toString());
		}

		boolean exists() {
			File file = file();
			return type == IResource.FILE ? file.isFile() : file.isDirectory();
		}

		IResource child(IPath relative, int childType) {
			IPath full = path.append(relative);
			return resource(full, full.segmentCount() == 1 ? IResource.PROJECT : childType);
		}

		IResource member(IPath relative) {
			IPath full = path.append(relative);
			File file = new File(directory, full.toString());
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
				File[] folders = directory.listFiles(File::isDirectory);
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
				return LocalWorkspace.this;
			case "findMember":
				return member(args[0] instanceof IPath ? (IPath) args[0] : new Path(args[0].toString()));
			case "getFile":
				return child(args[0] instanceof IPath ? (IPath) args[0] : new Path(args[0].toString()), IResource.FILE);
			case "getFolder":
				return child(args[0] instanceof IPath ? (IPath) args[0] : new Path(args[0].toString()), IResource.FOLDER);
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
