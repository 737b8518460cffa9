// Stand-in for the design tool's pacbase model: PacTimestamp, the detail of a timestamp format.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.ecore.EEnumLiteral;

public interface PacTimestamp extends Entity {
	EEnumLiteral getFraction();

	EEnumLiteral getTimezone();
}
