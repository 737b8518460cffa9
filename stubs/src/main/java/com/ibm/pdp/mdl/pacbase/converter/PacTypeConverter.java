// Stand-in for the design tool's Pacbase type converter: a data element's Pacbase format as a simple type.
package com.ibm.pdp.mdl.pacbase.converter;

import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EClass;

/**
 * The internal format, else the input format: X(n) or A(n) a string of n characters, 9(n) an integer of n digits,
 * 9(n)V9(m) a decimal, with an optional leading S and repeated symbols counted (XXX = X(3)).
 */
public class PacTypeConverter {
	private static final Pattern PART = Pattern.compile("([XA9])(?:\\((\\d+)\\))?");

	/** Null when the description has no format or one of another kind. */
	public static SimpleType normalize(PacDataElementDescription description) {
		String format = description.getInternalFormat();
		if (format == null || format.trim().isEmpty()) {
			format = description.getInputFormat();
		}
		if (format == null) {
			return null;
		}
		format = format.trim().toUpperCase();
		if (format.startsWith("S")) {
			format = format.substring(1);
		}
		String[] sides = format.split("V", -1);
		if (sides.length > 2) {
			return null;
		}
		char kind = sides[0].isEmpty() ? ' ' : sides[0].charAt(0);
		int digits = count(sides[0], kind);
		int decimals = sides.length == 2 ? count(sides[1], '9') : 0;
		if (digits < 0 || decimals < 0) {
			return null;
		}
		if (kind == 'X' || kind == 'A') {
			if (sides.length == 2) {
				return null;
			}
			StringType type = (StringType) create("StringType");
			type.setMaxLength(digits);
			return type;
		}
		if (kind != '9') {
			return null;
		}
		if (sides.length == 1) {
			IntegerType type = (IntegerType) create("IntegerType");
			type.setMaxValue(nines(digits));
			return type;
		}
		DecimalType type = (DecimalType) create("DecimalType");
		type.setMaxValue(nines(digits) + "." + nines(decimals));
		return type;
	}

	/** The number of positions of the symbol in the part ("9(3)99" gives 5); -1 for another symbol or syntax. */
	private static int count(String part, char symbol) {
		int count = 0;
		Matcher matcher = PART.matcher(part);
		int end = 0;
		while (matcher.find() && matcher.start() == end) {
			if (matcher.group(1).charAt(0) != symbol) {
				return -1;
			}
			count += matcher.group(2) == null ? 1 : Integer.parseInt(matcher.group(2));
			end = matcher.end();
		}
		return end == part.length() ? count : -1;
	}

	private static String nines(int count) {
		StringBuilder nines = new StringBuilder();
		for (int i = 0; i < count; i++) {
			nines.append('9');
		}
		return nines.toString();
	}

	private static SimpleType create(String eClass) {
		return (SimpleType) KernelFactory.eINSTANCE.create((EClass) KernelPackage.eINSTANCE.getEClassifier(eClass));
	}
}
