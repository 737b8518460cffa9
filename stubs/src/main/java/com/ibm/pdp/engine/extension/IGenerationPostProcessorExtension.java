// Stand-in for the design tool engine's IGenerationPostProcessorExtension: an extension step the engine runs by default when none is given.
package com.ibm.pdp.engine.extension;

public interface IGenerationPostProcessorExtension {
}
