// Stand-in for the platform's metadata scanner API: turns general properties into a scanner extension's items.
package com.ibm.team.enterprise.metadata.scanner;

import com.ibm.team.repository.common.IItem;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.QualifiedName;

public interface IExtendedItemMigrator {
	IItem migrateExtendedItemForFileMetadata(Collection<? extends IGeneralProperty> generalProperties,
			Map<QualifiedName, Object> namespaceProperties);

	IItem migrateExtendedItemForDependency(Collection<? extends IGeneralProperty> generalProperties);
}
