// Stand-in for the design tool's reference to a design: its identity and the designs it refers to.
package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

public interface IReference {
	String getProject();

	String getPackage();

	String getName();

	String getMetaType();

	String getType();

	Iterator<IReference> getSubReferences();

	/** For a generation link: what was generated. */
	IGenerationOutput getGenerationOutput();
}
