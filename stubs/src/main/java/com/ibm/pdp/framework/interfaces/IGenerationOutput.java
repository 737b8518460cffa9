// Stand-in for the design tool's generation output of a generation link: the name the generated file has for the generator.
package com.ibm.pdp.framework.interfaces;

public interface IGenerationOutput {
	String getLogicalFileName();
}
