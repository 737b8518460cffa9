// Stand-in for the platform's metadata scanner API: one dependency of a scanned file.
package com.ibm.team.enterprise.metadata.scanner;

import java.util.List;

public interface IDependencyProperty {
	String getDependencyFileType();

	void setDependencyFileType(String dependencyFileType);

	String getDependencyLogicalName();

	void setDependencyLogicalName(String dependencyLogicalName);

	String getDependencyPath();

	void setDependencyPath(String dependencyPath);

	String getDependencyReferenceType();

	void setDependencyReferenceType(String dependencyReferenceType);

	List<IGeneralProperty> getExtendedProperties();
}
