// Stand-in for the design tool's metadata access: the references of the workspace's designs, read from the design files.
package com.ibm.pdp.mdl.meta.io;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class MetadataAccess {
	private static final MetadataAccess INSTANCE = new MetadataAccess();

	public static MetadataAccess getMetadataAccess() {
		return INSTANCE;
	}

	/** The references of each design found in the workspace, by design id; the flags are not used here. */
	public Map<String, List<Reference>> readReferences(Set<String> designIds, int flags) {
		Map<String, List<Reference>> references = new LinkedHashMap<String, List<Reference>>();
		for (String designId : designIds) {
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(PTModelService.getPath(designId));
			if (!file.exists()) {
				continue;
			}
			Resource resource = new ResourceSetImpl().createResource(URI.createFileURI(file.getLocation().toOSString()));
			try {
				resource.load(Collections.emptyMap());
			} catch (Exception e) {
				continue;
			}
			List<Reference> designReferences = new ArrayList<Reference>();
			for (RadicalEntity target : ((RadicalEntity) resource.getContents().get(0)).getSolidRelations().keySet()) {
				Reference reference = MetaFactory.eINSTANCE.createReference();
				reference.setSourceId(designId);
				reference.setTargetId(target.getDesignId("")); //$NON-NLS-1$
				reference.setRelation("solid"); //$NON-NLS-1$
				designReferences.add(reference);
			}
			references.put(designId, designReferences);
		}
		return references;
	}
}
