// Stand-in for the design tool's kernel model: FloatType.
package com.ibm.pdp.mdl.kernel;

public interface FloatType extends SimpleType {

}
