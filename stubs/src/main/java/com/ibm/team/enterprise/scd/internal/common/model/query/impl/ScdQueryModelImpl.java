// Stand-in for the enterprise extensions' source code data query models.
package com.ibm.team.enterprise.scd.internal.common.model.query.impl;

import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.ManyDependencyDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.ComponentDirectoryQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.ItemQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.ManyComponentDirectoryQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.ManyFileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.ScanConfigurationQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.WorkspaceQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.internal.querypath.UUIDField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;

public class ScdQueryModelImpl extends AbstractQueryPathModel {
	ScdQueryModelImpl(IQueryPath extent, String field) {
		super(extent, field);
	}

	IStringField string(String name) {
		return new StringField(_implementation, name);
	}

	public static class StreamDirectory extends ScdQueryModelImpl implements StreamDirectoryQueryModel {
		public StreamDirectory(IQueryPath extent, String field) {
			super(extent, field);
		}

		public ScanConfigurationQueryModel scanConfiguration() {
			return () -> new Workspace(_implementation, "scanConfiguration", "stream");
		}

		public ItemQueryModel buildDefinition() {
			return new Item(_implementation, "buildDefinition");
		}

		public ItemQueryModel buildResult() {
			return new Item(_implementation, "buildResult");
		}

		public ManyComponentDirectoryQueryModel componentDirectories() {
			return () -> new ComponentDirectory(new Item(_implementation, "componentDirectories")._implementation, "value");
		}
	}

	public static class Item extends ScdQueryModelImpl implements ItemQueryModel {
		public Item(IQueryPath extent, String field) {
			super(extent, field);
		}

		public IUUIDField itemId() {
			return new UUIDField(_implementation, "itemId");
		}
	}

	public static class Workspace extends Item implements WorkspaceQueryModel {
		Workspace(IQueryPath extent, String via, String field) {
			super(new Item(extent, via)._implementation, field);
		}

		public IStringField name() {
			return string("name");
		}

		public ItemQueryModel owner() {
			return new Item(_implementation, "owner");
		}
	}

	public static class ComponentDirectory extends ScdQueryModelImpl implements ComponentDirectoryQueryModel {
		ComponentDirectory(IQueryPath extent, String field) {
			super(extent, field);
		}

		public ItemQueryModel component() {
			return new Item(_implementation, "component");
		}

		public ManyFileSourceCodeDataQueryModel fileSourceCodeDatas() {
			return () -> new FileSourceCodeData(new Item(_implementation, "fileSourceCodeDatas")._implementation, "value");
		}
	}

	public static class FileSourceCodeData extends ScdQueryModelImpl implements FileSourceCodeDataQueryModel {
		FileSourceCodeData(IQueryPath extent, String field) {
			super(extent, field);
		}

		public ItemQueryModel file() {
			return new Item(_implementation, "file");
		}

		public IStringField fileName() {
			return string("fileName");
		}

		public IStringField filePath() {
			return string("filePath");
		}

		public ISingleItemQueryModel extendedItem() {
			return new Item(_implementation, "extendedItem");
		}

		public ManyDependencyDataQueryModel dependencies() {
			return new Dependencies(_implementation, "dependencies");
		}
	}

	public static class Dependencies extends ScdQueryModelImpl implements ManyDependencyDataQueryModel {
		Dependencies(IQueryPath extent, String field) {
			super(extent, field);
		}

		public IStringField path() {
			return string("path");
		}

		public IStringField logicalName() {
			return string("logicalName");
		}

		public IStringField fileType() {
			return string("fileType");
		}

		public IStringField referenceType() {
			return string("referenceType");
		}

		public ISingleItemQueryModel extendedItem() {
			return new Item(_implementation, "extendedItem");
		}
	}
}
