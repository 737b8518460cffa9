// Stand-in for the enterprise extensions' query model of a stream directory, the source code data of a stream's scan: its
// scan configuration's stream, the build definition and build result it was scanned for (none for a stream's own scan),
// and its component directories, each with the file source code data of the component's scanned files.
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
