// Stand-in for the team client's factory of local operations.
package com.ibm.team.filesystem.client;

import com.ibm.team.filesystem.client.internal.IRepositoryResolver;
import com.ibm.team.filesystem.client.internal.OperationFactory;
import com.ibm.team.filesystem.client.operations.ChangePropertiesDilemmaHandler;
import com.ibm.team.filesystem.client.operations.CommitDilemmaHandler;
import com.ibm.team.filesystem.client.operations.IChangePropertiesOperation;
import com.ibm.team.filesystem.client.operations.ICheckinOperation;

public interface IOperationFactory {
	IOperationFactory instance = new OperationFactory();

	IChangePropertiesOperation getChangePropertiesOperation(ChangePropertiesDilemmaHandler handler);

	ICheckinOperation getCheckinOperation(CommitDilemmaHandler handler, IRepositoryResolver resolver);
}
