// Stand-in for the juno library's array utilities.
package com.ibm.juno.core.utils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ArrayUtils {
	private ArrayUtils() {
	}

	public static <T> Set<T> asSet(T[] array) {
		return new LinkedHashSet<T>(Arrays.asList(array));
	}
}
