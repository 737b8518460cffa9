// Stand-in for the platform's metadata scanner API: gives the properties a file is scanned with.
package com.ibm.team.enterprise.metadata.scanner.common;

import java.util.Map;

public interface IPropertyProvider {
	Map<String, String> getProperties(ScanFileDesc fileDesc) throws Exception;
}
