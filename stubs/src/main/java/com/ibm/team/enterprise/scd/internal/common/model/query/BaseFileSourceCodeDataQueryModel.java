// Stand-in for the enterprise extensions' query model of a scanned file's source code data.
package com.ibm.team.enterprise.scd.internal.common.model.query;

import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.ItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseFileSourceCodeDataQueryModel {
	ItemQueryModel file();

	IStringField fileName();

	IStringField filePath();

	ISingleItemQueryModel extendedItem();

	ManyDependencyDataQueryModel dependencies();

	interface FileSourceCodeDataQueryModel extends BaseFileSourceCodeDataQueryModel {
	}

	interface ManyDependencyDataQueryModel {
		IStringField path();

		IStringField logicalName();

		IStringField fileType();

		IStringField referenceType();

		ISingleItemQueryModel extendedItem();
	}
}
