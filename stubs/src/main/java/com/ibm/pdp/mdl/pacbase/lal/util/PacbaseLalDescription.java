// Stand-in for the design tool's length-and-position line: one line of a data aggregate's layout, its lengths and positions.
package com.ibm.pdp.mdl.pacbase.lal.util;

import java.util.ArrayList;
import java.util.Comparator;

public class PacbaseLalDescription {
	private final PacbaseLalDescription parent;
	private final ArrayList<PacbaseLalDescription> children = new ArrayList<PacbaseLalDescription>();
	private final int level;
	private String name = "", label = "", relLabel = "", sortKey = "";
	private String internalFormat = "", usage = "", inputFormat = "", outputFormat = "";
	private int occurs;
	private boolean dataElement, segmentCall;
	private int internalLength, inputLength, outputLength;
	private int internalAddress, inputAddress, outputAddress;
	private int nbElementaryFields, nbDataElements, nbSegmentCalls;

	public PacbaseLalDescription(PacbaseLalDescription parent) {
		this.parent = parent;
		this.level = parent == null ? 1 : parent.level + 1;
		if (parent != null) {
			parent.children.add(this);
			sortKey = (parent.sortKey.isEmpty() ? "" : parent.sortKey + ".") + String.format("%03d", parent.children.size());
		}
	}

	/** A data element line: its formats and the lengths they give. */
	void setElement(String internalFormat, String usage, String inputFormat, String outputFormat) {
		this.dataElement = true;
		this.internalFormat = internalFormat == null ? "" : internalFormat;
		this.usage = usage == null ? "" : usage;
		this.inputFormat = inputFormat == null ? "" : inputFormat;
		this.outputFormat = outputFormat == null ? "" : outputFormat;
		this.inputLength = pictureLength(this.inputFormat);
		this.outputLength = pictureLength(this.outputFormat);
		this.internalLength = internalLength(this.internalFormat, this.usage);
	}

	void setNames(String name, String label, String relLabel) {
		this.name = name == null ? "" : name;
		this.label = label == null ? "" : label;
		this.relLabel = relLabel == null ? "" : relLabel;
	}

	void setOccurs(int occurs) {
		this.occurs = occurs;
	}

	void setSegmentCall(boolean segmentCall) {
		this.segmentCall = segmentCall;
	}

	/** Character positions of a picture: X(10) gives 10, S9(5)V99 gives 7 (S, V and P take none). */
	static int pictureLength(String picture) {
		int length = 0;
		String upperPicture = picture.toUpperCase();
		for (int i = 0; i < upperPicture.length(); i++) {
			char c = upperPicture.charAt(i);
			int count = 1;
			if (i + 1 < upperPicture.length() && upperPicture.charAt(i + 1) == '(') {
				int close = upperPicture.indexOf(')', i);
				count = Integer.parseInt(upperPicture.substring(i + 2, close).trim());
				i = close;
			}
			if (c != 'S' && c != 'V' && c != 'P' && c != '(' && c != ')' && !Character.isWhitespace(c)) {
				length += count;
			}
		}
		return length;
	}

	/** Bytes in storage: packed decimal holds two digits a byte plus the sign, binary 2, 4 or 8 bytes by digits. */
	static int internalLength(String picture, String usage) {
		int digits = pictureLength(picture);
		String upperUsage = usage.toUpperCase();
		if (upperUsage.equals("COMP-3") || upperUsage.equals("PACKED-DECIMAL") || upperUsage.equals("3")) {
			return digits / 2 + 1;
		}
		if (upperUsage.equals("COMP") || upperUsage.equals("COMP-4") || upperUsage.equals("BINARY") || upperUsage.equals("4")) {
			return digits <= 4 ? 2 : digits <= 9 ? 4 : 8;
		}
		return digits;
	}

	/** Lengths of the groups (their lines times their occurs), positions from the first line on, and the counts. */
	public void calculateNumbers() {
		place(1, 1, 1);
	}

	private void place(int internal, int input, int output) {
		internalAddress = internal;
		inputAddress = input;
		outputAddress = output;
		if (!children.isEmpty()) {
			internalLength = inputLength = outputLength = 0;
			nbElementaryFields = nbDataElements = nbSegmentCalls = 0;
			for (PacbaseLalDescription child : children) {
				child.place(internal + internalLength, input + inputLength, output + outputLength);
				int times = Math.max(1, child.occurs);
				internalLength += child.internalLength * times;
				inputLength += child.inputLength * times;
				outputLength += child.outputLength * times;
				nbElementaryFields += child.children.isEmpty() ? 1 : child.nbElementaryFields;
				nbDataElements += (child.dataElement ? 1 : 0) + child.nbDataElements;
				nbSegmentCalls += (child.segmentCall ? 1 : 0) + child.nbSegmentCalls;
			}
		}
	}

	public ArrayList<PacbaseLalDescription> getChildren() {
		return children;
	}

	/** The lines below this one; sorted, in the order of their sort keys. */
	public ArrayList<PacbaseLalDescription> getChildren(boolean sorted) {
		ArrayList<PacbaseLalDescription> lines = new ArrayList<PacbaseLalDescription>(children);
		if (sorted) {
			lines.sort(Comparator.comparing(PacbaseLalDescription::getSortKey));
		}
		return lines;
	}

	public PacbaseLalDescription getParent() {
		return parent;
	}

	public int getLevelDisplay() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getRelLabel() {
		return relLabel;
	}

	public int getOccurs() {
		return occurs;
	}

	public String getSortKey() {
		return sortKey;
	}

	public String getInternalFormat() {
		return internalFormat;
	}

	public String getUsage() {
		return usage;
	}

	public String getInputFormat() {
		return inputFormat;
	}

	public String getOutputFormat() {
		return outputFormat;
	}

	public int getInternalLength() {
		return internalLength;
	}

	public int getInputLength() {
		return inputLength;
	}

	public int getOutputLength() {
		return outputLength;
	}

	public int getInternalAddress() {
		return internalAddress;
	}

	public int getInputAddress() {
		return inputAddress;
	}

	public int getOutputAddress() {
		return outputAddress;
	}

	public int getTotalInternalLength() {
		return internalLength;
	}

	public int getTotalInputLength() {
		return inputLength;
	}

	public int getTotalOutputLength() {
		return outputLength;
	}

	public int getNbElementaryFields() {
		return nbElementaryFields;
	}

	public int getNbDataElements() {
		return nbDataElements;
	}

	public int getNbSegmentCalls() {
		return nbSegmentCalls;
	}
}
