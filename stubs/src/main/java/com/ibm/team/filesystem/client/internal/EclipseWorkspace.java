// Stand-in for the Eclipse runtime's start of the resources workspace: a plain workspace over a local
// folder (none until set), installed where ResourcesPlugin.getWorkspace() finds it.
package com.ibm.team.filesystem.client.internal;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.osgi.framework.BundleContext;

public class EclipseWorkspace implements InvocationHandler {
	private static File root;
	private static boolean installed;

	private final Object rootProxy = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkspaceRoot.class }, this);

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
			throw new UnsupportedOperationException(method.getName() + " is not part of this workspace stand-in");
		}
	}
}
