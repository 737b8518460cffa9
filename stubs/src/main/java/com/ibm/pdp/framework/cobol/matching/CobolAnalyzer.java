// Stand-in for the design tool's COBOL analyzer: only columns 7 to 72 of a COBOL line count when lines are matched.
package com.ibm.pdp.framework.cobol.matching;

import com.ibm.pdp.engine.extension.ITextAnalyzer;

public class CobolAnalyzer implements ITextAnalyzer {
	public String significantText(CharSequence statement) {
		String line = statement.toString().replaceAll("[\r\n]+$", "");
		// Columns 1-6 (sequence number) and 73-80 (identification) are not part of the program.
		line = line.length() > 6 ? line.substring(6, Math.min(72, line.length())) : "";
		return line.replaceAll("\\s+$", "");
	}
}
