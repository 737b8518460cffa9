// Stand-in for the design tool's model service: which file types are designs, and a design's state id.
package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.explorer.model.PTModelManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class PTModelService {
	/** True when files of this extension are designs. */
	public static boolean accept(String type) {
		return PTModelManager.accept(type);
	}

	/** The id of the state a design's content is in: equal contents give equal ids. */
	public static String getStateId(InputStream inputStream) throws IOException {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		inputStream.transferTo(content);
		return UUID.nameUUIDFromBytes(content.toByteArray()).toString();
	}
}
