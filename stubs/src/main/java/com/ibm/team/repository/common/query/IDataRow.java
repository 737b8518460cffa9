// Stand-in for the team platform's data query row: the selected fields' values by column (null when absent, 0 for a number).
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.UUID;

public interface IDataRow {
	String getString(int column);

	int getInt(int column);

	UUID getUUID(int column);
}
