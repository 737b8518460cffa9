// Stand-in for the team platform's adapter helper: an object as the type asked for.
package com.ibm.team.foundation.common.util;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ResourceType;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.internal.SharingManager;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

public class Adapters {
	public static Object getAdapter(Object adaptable, Class<?> adapter) {
		if (adapter.isInstance(adaptable)) {
			return adaptable;
		}
		if (adapter == IShareable.class && adaptable instanceof IResource && ((IResource) adaptable).getLocation() != null) {
			IResource resource = (IResource) adaptable;
			try {
				IShareable shareable = SharingManager.getInstance().findShareable(new PathLocation(resource.getLocation().toOSString()),
						resource.getType() == IResource.FILE ? ResourceType.FILE : ResourceType.FOLDER);
				return shareable.getShare(null) == null ? null : shareable;
			} catch (FileSystemException e) {
				return null;
			}
		}
		return adaptable instanceof IAdaptable ? ((IAdaptable) adaptable).getAdapter(adapter) : null;
	}
}
