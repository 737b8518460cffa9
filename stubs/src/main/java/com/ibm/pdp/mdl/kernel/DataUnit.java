// Stand-in for the design tool's kernel model: DataUnit.
package com.ibm.pdp.mdl.kernel;

public interface DataUnit extends RadicalEntity {

}
