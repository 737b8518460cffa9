// Stand-in for the design tool's model service: which file types are designs, and a design's state id.
package com.ibm.pdp.explorer.model.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PTModelService {
	private static final Set<String> DESIGN_TYPES = new HashSet<String>(Arrays.asList("dataaggregate", "dataelement", "dataunit", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"pacblockbase", "pacdialog", "paclibrary", "pacmacro", "pacprogram", "pacreport", "pacscreen", "pactext")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

	/** True when files of this extension are designs. */
	public static boolean accept(String type) {
		return DESIGN_TYPES.contains(type);
	}

	/** The id of the state a design's content is in: equal contents give equal ids. */
	public static String getStateId(InputStream inputStream) throws IOException {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		inputStream.transferTo(content);
		return UUID.nameUUIDFromBytes(content.toByteArray()).toString();
	}
}
