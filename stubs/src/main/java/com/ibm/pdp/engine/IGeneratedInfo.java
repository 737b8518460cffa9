// Stand-in for the design tool engine's generation context: what a generated file was generated from.
package com.ibm.pdp.engine;

public interface IGeneratedInfo {
	/** The text as the generator wrote it. */
	String getGeneratedText();

	/** A property the generator recorded (e.g. "ReconcileMode"); null when absent. */
	String getProperty(String name);
}
