/*
 * Checks how migrateExtendedItemForDependency turns a list of general properties into a dependency
 * item. A "free" relation type gives relation type 4, while "solid" gives 2 and keeps the
 * cardinality given. A list without the dependency properties gives null.
 */
package com.ibm.teampdp.metadata.scanner.service.migrator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.scanner.tool.PTGeneralProperty;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PTServiceMigratorTest {
	private final PTServiceMigrator migrator = new PTServiceMigrator();

	@Test
	void freeRelationsBecomeType4AndOthersType2() {
		IDependencyItem free = (IDependencyItem) migrator.migrateExtendedItemForDependency(
				Arrays.asList(new PTGeneralProperty("dependencyRelationType", "free")));
		assertEquals(4, free.getRelationType());
		IDependencyItem solid = (IDependencyItem) migrator.migrateExtendedItemForDependency(Arrays.asList(
				new PTGeneralProperty("dependencyRelationType", "solid"), new PTGeneralProperty("dependencyCardinality", 3)));
		assertEquals(2, solid.getRelationType());
		assertEquals(3, solid.getCardinality());
		// None of the properties here is a dependency property, so no item is built and the result
		// is null.
		assertNull(migrator.migrateExtendedItemForDependency(Arrays.asList(new PTGeneralProperty("other", "x"))));
	}
}
