/*
 * Covers two things: how compress merges the before/after state pairs recorded for each design,
 * and how DeactivateDesynchronizationItem orders itself in a TreeSet.
 */
package com.ibm.teampdp.synchronization.ui.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class DeactivateDesynchronizationRulesTest {
	/**
	 * Reads its arguments three at a time as design id, state before and state after. The second
	 * constructor argument is always null, and the argument count must be a multiple of three.
	 */
	private static List<DeactivateDesynchronizationDesignStateIDs> states(String... designBeforeAfter) {
		List<DeactivateDesynchronizationDesignStateIDs> states = new ArrayList<DeactivateDesynchronizationDesignStateIDs>();
		for (int i = 0; i < designBeforeAfter.length; i += 3) {
			states.add(new DeactivateDesynchronizationDesignStateIDs(designBeforeAfter[i], null, designBeforeAfter[i + 1], designBeforeAfter[i + 2]));
		}
		return states;
	}

	@Test
	void compressChainsTheStatesOfOneDesign() {
		// The pair A→B is followed by B→C for design d, and since B matches they chain into A→C.
		// Design e is left as it is, so two entries remain.
		List<DeactivateDesynchronizationDesignStateIDs> merged = DeactivateDesynchronizationManager.compress(states("d", "A", "B", "e", "X", "Y", "d", "B", "C"));
		assertEquals(2, merged.size());
		// The order of the merged list is not asserted, so design d is picked by its id.
		DeactivateDesynchronizationDesignStateIDs d = merged.get(0).getDesignID().equals("d") ? merged.get(0) : merged.get(1);
		assertEquals("A", d.getStateIdBeforeModification());
		assertEquals("C", d.getStateIdAfterModification());
	}

	@Test
	void compressDropsADesignBackInItsFirstState() {
		// A→B followed by B→A brings d back to its first state, so compress drops it and only e is
		// left.
		List<DeactivateDesynchronizationDesignStateIDs> merged = DeactivateDesynchronizationManager.compress(states("d", "A", "B", "e", "X", "Y", "d", "B", "A"));
		assertEquals(1, merged.size());
		assertEquals("e", merged.get(0).getDesignID());
	}

	@Test
	void compressRefusesUnrelatedStatesOfOneDesign() {
		// A→B and C→D cannot chain because C is not B, so compress throws with a message naming
		// the design.
		RuntimeException e = assertThrows(RuntimeException.class, () -> DeactivateDesynchronizationManager.compress(states("d", "A", "B", "d", "C", "D")));
		assertEquals("The changes of design d cannot be merged", e.getMessage());
	}

	@Test
	void itemsWithTemporaryNumbersSortBeforeRealOnes() {
		TreeSet<DeactivateDesynchronizationItem> items = new TreeSet<DeactivateDesynchronizationItem>();
		// The numbers are distinct, so the set keeps all four items. Integer.MIN_VALUE and
		// Integer.MIN_VALUE + 1 must still come first in plain ascending order.
		for (int number : new int[] { 42, Integer.MIN_VALUE + 1, Integer.MIN_VALUE, 7 }) {
			items.add(new DeactivateDesynchronizationItem(number, "LATER", "wi" + number, "LATER", "stream"));
		}
		List<Integer> numbers = new ArrayList<Integer>();
		for (DeactivateDesynchronizationItem item : items) {
			numbers.add(item.getWorkItemNumber());
		}
		assertEquals(Arrays.asList(Integer.MIN_VALUE, Integer.MIN_VALUE + 1, 7, 42), numbers);
	}
}
