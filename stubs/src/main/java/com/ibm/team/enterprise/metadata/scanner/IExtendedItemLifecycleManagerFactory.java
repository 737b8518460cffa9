// Stand-in for the platform's metadata scanner API: gives the lifecycle manager over a scanner extension's service.
package com.ibm.team.enterprise.metadata.scanner;

public interface IExtendedItemLifecycleManagerFactory {
	IExtendedItemLifecycleManager getExtendedItemLifecycleManager(Object service);
}
