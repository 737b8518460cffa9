// Stand-in for the design tool's kernel model: ByteStringType.
package com.ibm.pdp.mdl.kernel;

public interface ByteStringType extends SimpleType {
	int getMaxLength();
}
