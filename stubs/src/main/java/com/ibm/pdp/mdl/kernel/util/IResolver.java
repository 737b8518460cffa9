// Stand-in for the design tool's reference resolver: a resource set that resolves the designs other designs refer to.
package com.ibm.pdp.mdl.kernel.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

public interface IResolver {
	RadicalEntity resolveReference(RadicalEntity contextObject, RadicalEntity radicalObject);

	/** True when resolved designs are not kept beyond the resolution. */
	boolean isTransient();
}
