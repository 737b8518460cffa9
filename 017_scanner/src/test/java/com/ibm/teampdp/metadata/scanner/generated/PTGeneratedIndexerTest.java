/*
 * Feeds one generated document with four references to handleMetadatas. It then turns each
 * resulting dependency into a "path type cardinality" string in a sorted set, so the check does
 * not depend on the order in which dependencies come back. It also checks the artifact name taken
 * from the document.
 */
package com.ibm.teampdp.metadata.scanner.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.scanner.tool.PTDependencyProperty;
import com.ibm.teampdp.metadata.scanner.tool.PTScannerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class PTGeneratedIndexerTest {
	/**
	 * Builds a bare reference with only its target id and relation set.
	 */
	private static Reference reference(String target, String relation) {
		Reference reference = MetaFactory.eINSTANCE.createReference();
		reference.setTargetId(target);
		reference.setRelation(relation);
		return reference;
	}

	@Test
	void entryPointRelationsFoldIntoOneDependencyWithItsPathAndCardinality() {
		Document document = MetaFactory.eINSTANCE.getDocument("/Gen/PGM1.cbl", true);
		List<Reference> references = new ArrayList<Reference>();
		// The two entrypoint relations to the same target fold into a single "entrypoint"
		// dependency with cardinality 2. The "call" relation to that target stays separate with
		// cardinality 1.
		references.add(reference("/Design/p/PGM1.m.pacprogram", "program_entrypoint"));
		references.add(reference("/Design/p/PGM1.m.pacprogram", "screen_entrypoint"));
		references.add(reference("/Design/p/PGM1.m.pacprogram", "call"));
		references.add(reference("/Design/CUST.dataelement", "read"));
		PTScannerData data = new PTScannerData(IArtifactItem.ITEM_TYPE.createItem());
		new PTGeneratedIndexer().handleMetadatas(data, Collections.singletonMap(document, references));
		Set<String> dependencies = new TreeSet<String>();
		for (IDependencyProperty property : data.getDependencyData().getDependencies()) {
			IDependencyItem item = (IDependencyItem) ((PTDependencyProperty) property).getExtendedItem();
			dependencies.add(property.getDependencyPath() + " " + property.getDependencyReferenceType() + " " + item.getCardinality());
		}
		// The expected paths have lost their "/Design/" prefix: "/Design/p/PGM1.m.pacprogram"
		// becomes "p/PGM1.m.pacprogram".
		assertEquals("[CUST.dataelement read 1, p/PGM1.m.pacprogram call 1, p/PGM1.m.pacprogram entrypoint 2]", dependencies.toString());
		// The artifact name is the file name of "/Gen/PGM1.cbl" without its extension.
		assertEquals("PGM1", ((IArtifactItem) data.getExtendedItem()).getName());
	}
}
