// Stand-in for the design tool engine's IReformatExtension: an extension step the engine runs by default when none is given.
package com.ibm.pdp.engine.extension;

public interface IReformatExtension {
}
