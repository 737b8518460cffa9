// Stand-in for the design tool's kernel model: RadicalEntity.
package com.ibm.pdp.mdl.kernel;

import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;

public interface RadicalEntity extends Entity {
	String getName();

	String getLabel();

	String getProject();

	void setProject(String value);

	String getPackage();

	String getLocation();

	EList<Keyword> getKeywords();

	/** The design id of this entity in the project (MetadataService.getId with this entity's package, name and type). */
	String getDesignId(String project);

	/** The name, or for a proxy the last segment of its URI without the extension. */
	String getProxyName();

	/** The URI of a proxy (null when resolved). */
	URI getProxyURI();

	/** Entities referenced from inside this entity's contents, with the names of the references. */
	Map<RadicalEntity, List<String>> getSolidRelations();

	/** Entities referenced by this entity's own references, with the names of the references. */
	Map<RadicalEntity, List<String>> getFreeRelations();

	/**
	 * Puts into nodes (as keys, with the reference names as values) the entities related to this one: through solid
	 * and / or free relations, proxies or not, this entity itself or not, and with transitive the relations of the
	 * resolved related entities too.
	 */
	void getComposition(Map nodes, boolean solid, boolean free, boolean proxies, boolean self, boolean transitive);
}
