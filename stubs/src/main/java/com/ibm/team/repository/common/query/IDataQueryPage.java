// Stand-in for the team platform's page of data query rows.
package com.ibm.team.repository.common.query;

public interface IDataQueryPage {
	int getSize();

	IDataRow getRow(int index);
}
