// Stand-in for the design tool's kernel model: DateTimeType.
package com.ibm.pdp.mdl.kernel;

public interface DateTimeType extends SimpleType {

}
