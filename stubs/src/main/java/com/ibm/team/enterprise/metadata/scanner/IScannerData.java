// Stand-in for the platform's metadata scanner API: the result of scanning one file.
package com.ibm.team.enterprise.metadata.scanner;

import java.util.List;

public interface IScannerData {
	IDependencyData getDependencyData();

	List<IGeneralProperty> getGeneralData();
}
