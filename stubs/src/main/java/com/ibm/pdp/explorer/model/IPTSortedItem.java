// Stand-in for the design tool explorer's sortable item: what the explorer's comparator orders designs by.
package com.ibm.pdp.explorer.model;

public interface IPTSortedItem {
	String getName();

	String getProjectName();

	String getPackageName();

	/** The folder the explorer shows the item in: its type. */
	String getFolderName();
}
