/*
 * Rebuilds repository items from scanner index data. For file metadata, it keeps only the
 * namespace properties whose qualifier equals one fixed namespace, keyed by their local names. It
 * then picks the item kind from the keys: a location key yields a project item, otherwise a type
 * key yields an artifact item, otherwise nothing. For dependencies, it copies general properties
 * into a dependency item by name and returns the item only if at least one known name was found.
 * Unrecognised keys are logged at debug level and otherwise skipped.
 */
package com.ibm.teampdp.metadata.scanner.service.migrator;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.enterprise.metadata.scanner.IExtendedItemMigrator;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.repository.common.IItem;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpFactory;
import com.ibm.teampdp.metadata.common.pdp.mdl.StringArrayHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.QualifiedName;

public class PTServiceMigrator implements IExtendedItemMigrator, IPTServerConstants {

	// ==============================================================================
	// CONSTANTS
	// ==============================================================================

	// Set of constants
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ //$NON-NLS-1$
			"5725-H03\n"
			+ //$NON-NLS-1$
			"(C) Copyright Example Vendor 2018, 2020.   All rights reserved.\n"
			+ //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	// Logger
	private static final Log _logger = LogFactory.getLog(PTServiceMigrator.class);

	/**
	 * Only namespace properties whose qualifier exactly equals this string take part in migration;
	 * all others are dropped before the item kind is chosen.
	 */
	private static final String _NAMESPACE = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"; //$NON-NLS-1$

	/**
	 * Returns a new project item, a new artifact item, or null when the map is null or empty or
	 * has neither a location nor a type key.
	 */
	public IItem migrateExtendedItemForFileMetadata(Collection<? extends IGeneralProperty> generalProperties,
			Map<QualifiedName, Object> namespaceProperties) {
		if (namespaceProperties == null || namespaceProperties.size() == 0) {
			_logger.debug("Empty map of artifact indexes => no migration"); //$NON-NLS-1$
			return null;
		}
		// Strips the qualifier so later checks use plain local names. For example, local name
		// project under this namespace becomes the key project, while the same local name under
		// another qualifier is ignored.
		Map<String, Object> map = new HashMap<String, Object>();
		for (Map.Entry<QualifiedName, Object> entry : namespaceProperties.entrySet()) {
			QualifiedName qName = entry.getKey();
			Object value = entry.getValue();
			if (qName.getQualifier().equals(_NAMESPACE)) {
				map.put(qName.getLocalName(), value);
			}
		}
		// The location key marks a project item and is tested first. A map holding both location
		// and type therefore becomes a project item, and its type key is only recorded as unknown.
		if (map.containsKey("location")) { // ProjectItem //$NON-NLS-1$
			_logger.debug("ProjectItem properties: <" + map.keySet() + ">"); //$NON-NLS-1$ //$NON-NLS-2$
			IProjectItem projectItem = (IProjectItem )IProjectItem.ITEM_TYPE.createItem();
			// Collects the unhandled keys, each followed by #, for the debug message after the
			// loop.
			String unknownKeys = ""; // List of unknown attribute  //$NON-NLS-1$
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				if ("location".equals(key)) { //$NON-NLS-1$
					 projectItem.setLocation((String) (value));
				} else if ("project".equals(key)) { //$NON-NLS-1$
					projectItem.setName((String) (value));
				} else if ("organization".equals(key)) { //$NON-NLS-1$
					// 0 unless the organization is "layer", then 1
					projectItem.setOrganization(0);
					// Any value other than the exact string layer, including null, leaves
					// organization at 0.
					if ("layer".equals((String) (value))) { //$NON-NLS-1$
						projectItem.setOrganization(1);
					}
				} else if ("pathMode".equals(key)) { //$NON-NLS-1$
					// 0 unless the path mode is "normal", then 1
					projectItem.setPathMode(0);
					// Likewise, only the exact string normal sets path mode to 1.
					if ("normal".equals((String) (value))) { //$NON-NLS-1$
						projectItem.setPathMode(1);
					}
				} else if ("requires".equals(key)) { //$NON-NLS-1$
					projectItem.setRequires((String) (value));
				} else if ("layer".equals(key)) { //$NON-NLS-1$
					projectItem.setLayer((String) (value));
				} else if ("level".equals(key)) { //$NON-NLS-1$
						// The value must be an Integer; a value of any other type throws
						// ClassCastException and ends the migration of this item.
						projectItem.setLevel((Integer) (value));
				} else if ("domains".equals(key)) { //$NON-NLS-1$
					projectItem.setDomains((String) (value));
				} else {
					// For example, unknown keys foo and bar give foo#bar#, in HashMap iteration
					// order, which is not fixed.
					unknownKeys = unknownKeys + key + "#"; //$NON-NLS-1$
				}
			}
			if (unknownKeys.length() > 0) {
				_logger.debug("ProjectItem: <" + projectItem.getName() + ">, missing att <" + unknownKeys + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return projectItem;
		} else if (map.containsKey("type")) { // ArtifactItem //$NON-NLS-1$
			IArtifactItem artifactItem = (IArtifactItem)IArtifactItem.ITEM_TYPE.createItem();
			String unknownKeys = ""; // List of unknown attribute  //$NON-NLS-1$
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				if ("context".equals(key)) { //$NON-NLS-1$
					artifactItem.setContext((String) (value));
				} else if ("project".equals(key)) { //$NON-NLS-1$
					artifactItem.setProject((String) (value));
				} else if ("package".equals(key)) { //$NON-NLS-1$
					artifactItem.setPkg((String) (value));
				} else if ("name".equals(key)) { //$NON-NLS-1$
					artifactItem.setName((String) (value));
				} else if ("metaType".equals(key)) { //$NON-NLS-1$
					artifactItem.setMetaType((String) (value));
				} else if ("type".equals(key)) { //$NON-NLS-1$
					artifactItem.setType((String) (value));
				} else if ("label".equals(key)) { //$NON-NLS-1$
					artifactItem.setLabel((String) (value));
				} else if ("keyword".equals(key)) { //$NON-NLS-1$
					// Each keyword value becomes one StringArrayHelper appended to the artifact's
					// keyword list. Because the map holds one value per key, at most one keyword
					// is added per call.
					StringArrayHelper keyword = PdpFactory.eINSTANCE
							.createStringArrayHelper() ;
					keyword.setStringArrayItem((String) (value));
					artifactItem.getKeywords().add(keyword);
				} else {
					unknownKeys = unknownKeys + key + "#"; //$NON-NLS-1$
				}
			}
			// Unlike the project branch, this logs after the loop and includes the values as well
			// as the keys.
			_logger.debug("Migrate ArtifactItem: <" + artifactItem.getName() + "." + artifactItem.getType() + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_logger.debug("  Detected keys: <" + map.keySet() + ">"); //$NON-NLS-1$ //$NON-NLS-2$
			_logger.debug("  Detected values: <" + map.values() + ">"); //$NON-NLS-1$ //$NON-NLS-2$
			if (unknownKeys.length() > 0) {
				_logger.debug("  Ignored keys: <" + unknownKeys + ">"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return artifactItem;

		} else {
			// Neither marker key is present, so control falls through to return null.
			_logger.debug("Unknown set of indexes"); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Returns null for a null or empty collection. When several entries share a name, the later
	 * entry's setter call overwrites the earlier value.
	 */
	public IItem migrateExtendedItemForDependency(Collection<? extends IGeneralProperty> generalProperties) {
		if (generalProperties == null || generalProperties.size() == 0) {
			_logger.debug("Empty collection of dependency indexes => no migration"); //$NON-NLS-1$
			return null;
		}
		IDependencyItem dependencyItem = (IDependencyItem) IDependencyItem.ITEM_TYPE.createItem();

		// The buffer first lists every property name for the debug line just below.
		StringBuilder buffer = new StringBuilder();
		for (IGeneralProperty entry : generalProperties) {
			buffer.append(entry.getName()).append(", "); //$NON-NLS-1$
		}
		_logger.debug("DependencyItem properties: <" + buffer.toString() + ">"); //$NON-NLS-1$ //$NON-NLS-2$
		// Any recognised name sets this flag, so a collection holding only unrecognised names
		// yields null rather than an empty item.
		boolean isInit = false;
		for (IGeneralProperty entry : generalProperties) {
			if ("dependencyProject".equals(entry.getName())) { //$NON-NLS-1$
				dependencyItem.setProject((String) (entry.getValue()));
				isInit = true;
			} else if ("dependencyPackage".equals(entry.getName())) { //$NON-NLS-1$
				dependencyItem.setPkg((String) (entry.getValue()));
				isInit = true;
			} else if ("dependencyMetaType".equals(entry.getName())) { //$NON-NLS-1$
				dependencyItem.setMetaType((String) (entry.getValue()));
				isInit = true;
			} else if ("dependencyRelationType".equals(entry.getName())) { //$NON-NLS-1$
				// 2 by default, 4 for a "free" relation
				int relationType = 2;
				// Any other value, including null, keeps the relation type at 2.
				if ("free".equals((String) (entry.getValue()))) { //$NON-NLS-1$
					relationType = 4;
				}
				dependencyItem.setRelationType(relationType);
				isInit = true;
			} else if ("dependencyCardinality".equals(entry.getName())) { //$NON-NLS-1$
				// The value must be an Integer; any other type throws ClassCastException.
				dependencyItem.setCardinality((Integer) (entry.getValue()));
				isInit = true;

			} else {
				buffer.append(entry.getName()).append("#"); //$NON-NLS-1$
			}
		}
		if (isInit) {
			_logger.debug("Migrate DependencyItem"); //$NON-NLS-1$
			return dependencyItem;
		}
		return null;
	}
}
