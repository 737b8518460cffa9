// Stand-in for the platform's metadata scanner API: the base of a file scanner the metadata collection calls.
package com.ibm.team.enterprise.metadata.scanner.common;

import com.ibm.team.enterprise.metadata.scanner.IMetadataValueType;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;

import java.io.InputStream;
import java.util.Map;

public abstract class AbstractFileMetadataScanner {
	public abstract Map<String, IMetadataValueType> getGeneralMetadataTypes();

	public abstract boolean accept(String fileName);

	public abstract IScannerData scan(InputStream fileContent, Map<String, String> properties) throws Exception;
}
