// Stand-in for the platform's metadata scanner API: the dependency part of a scan result.
package com.ibm.team.enterprise.metadata.scanner;

import java.util.List;

public interface IDependencyData {
	String getFileType();

	String getLanguage();

	String getLogicalName();

	List<IGeneralProperty> getProperties();

	List<IDependencyProperty> getDependencies();
}
