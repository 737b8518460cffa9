// Stand-in for the design tool's line partitioner: one line, with its line end, is one statement.
package com.ibm.pdp.framework.common.matching;

import java.util.ArrayList;
import java.util.List;

import com.ibm.pdp.engine.extension.ITextPartitioner;

public class FullLineTextPartitioner implements ITextPartitioner {
	public int[] partition(CharSequence text) {
		List<Integer> ends = new ArrayList<Integer>();
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n' || i == text.length() - 1) {
				ends.add(i + 1);
			}
		}
		int[] result = new int[ends.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ends.get(i);
		}
		return result;
	}
}
