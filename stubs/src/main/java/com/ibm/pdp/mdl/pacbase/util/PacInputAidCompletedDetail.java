// Stand-in for the design tool's completed input aid line: a G line as it shows once the called input aids are expanded.
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;

public class PacInputAidCompletedDetail {
	/** A symbolic parameter and its value. */
	public static class SymbolicValue {
		private final String parameter, value;

		public SymbolicValue(String parameter, String value) {
			this.parameter = parameter;
			this.value = value;
		}

		public String getParameter() {
			return parameter;
		}

		public String getValue() {
			return value;
		}
	}

	private final PacInputAidCallTypeLineValues typeLine;
	private final String fixedLabel, variableLabel;

	public PacInputAidCompletedDetail(PacInputAidCallTypeLineValues typeLine, String fixedLabel, String variableLabel) {
		this.typeLine = typeLine;
		this.fixedLabel = fixedLabel;
		this.variableLabel = variableLabel;
	}

	public PacInputAidCallTypeLineValues getTypeLine() {
		return typeLine;
	}

	public String getFixedLabel() {
		return fixedLabel;
	}

	public String getVariableLabel() {
		return variableLabel;
	}

	/** Symbolic values are not modelled here: always null. */
	public SymbolicValue getSymbolicValue() {
		return null;
	}
}
