// Stand-in for the design tool's kernel model: DataDefinition.
package com.ibm.pdp.mdl.kernel;

public interface DataDefinition extends RadicalEntity {

}
