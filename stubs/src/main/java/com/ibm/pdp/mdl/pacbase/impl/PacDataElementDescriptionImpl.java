// Stand-in for the design tool's pacbase model: PacDataElementDescription implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.MdlObjectImpl;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacTimestamp;
import org.eclipse.emf.ecore.EClass;

public class PacDataElementDescriptionImpl extends MdlObjectImpl implements PacDataElementDescription {
	public PacDataElementDescriptionImpl(EClass eClass) {
		super(eClass);
	}

	public String getInternalFormat() {
		return (String) get("internalFormat");
	}

	public String getInputFormat() {
		return (String) get("inputFormat");
	}

	public String getOutputFormat() {
		return (String) get("outputFormat");
	}

	public String getType() {
		return (String) get("type");
	}

	public String getInternalUsage() {
		return (String) get("internalUsage");
	}

	public String getBlkWhenZero() {
		return (String) get("blkWhenZero");
	}

	public PacTimestamp getInputTimestamp() {
		return (PacTimestamp) get("inputTimestamp");
	}

	public PacTimestamp getInternalTimestamp() {
		return (PacTimestamp) get("internalTimestamp");
	}

	public PacTimestamp getOutputTimestamp() {
		return (PacTimestamp) get("outputTimestamp");
	}
}
