// Stand-in for the platform's metadata scanner API: a named value found by a scanner.
package com.ibm.team.enterprise.metadata.scanner;

import java.util.List;

public interface IGeneralProperty {
	String getName();

	Object getValue();

	Boolean toBoolean();

	Number toNumber();

	String toString();

	List<IGeneralProperty> toList();

	IMetadataValueType valueType();
}
