// Stand-in for the enterprise extensions' query model of a stream directory, the source code data of a stream's scan.
package com.ibm.team.enterprise.scd.internal.common.model.query;

import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.impl.ScdQueryModelImpl;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;

public interface BaseStreamDirectoryQueryModel {
	ScanConfigurationQueryModel scanConfiguration();

	ItemQueryModel buildDefinition();

	ItemQueryModel buildResult();

	ManyComponentDirectoryQueryModel componentDirectories();

	interface StreamDirectoryQueryModel extends BaseStreamDirectoryQueryModel, ISingleItemQueryModel {
		StreamDirectoryQueryModel ROOT = new ScdQueryModelImpl.StreamDirectory(null, null);
	}

	/** A reference to an item. */
	interface ItemQueryModel extends ISingleItemQueryModel {
		IUUIDField itemId();
	}

	interface ScanConfigurationQueryModel {
		WorkspaceQueryModel stream();
	}

	interface WorkspaceQueryModel extends ItemQueryModel {
		IStringField name();

		ItemQueryModel owner();
	}

	interface ManyComponentDirectoryQueryModel {
		ComponentDirectoryQueryModel value();
	}

	interface ComponentDirectoryQueryModel {
		ItemQueryModel component();

		ManyFileSourceCodeDataQueryModel fileSourceCodeDatas();
	}

	interface ManyFileSourceCodeDataQueryModel {
		FileSourceCodeDataQueryModel value();
	}
}
