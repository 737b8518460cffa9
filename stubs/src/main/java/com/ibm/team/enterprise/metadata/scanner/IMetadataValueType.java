// Stand-in for the platform's metadata scanner API: the value types of a general property.
package com.ibm.team.enterprise.metadata.scanner;

public enum IMetadataValueType {
	BOOLEAN, NUMBER, STRING, LIST
}
