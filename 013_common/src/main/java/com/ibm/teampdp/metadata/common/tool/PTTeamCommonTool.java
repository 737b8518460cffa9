/*
 * Builds a dependency file path by joining an optional package folder, a name, an optional meta
 * type and a type with slashes and dots.
 */
package com.ibm.teampdp.metadata.common.tool;

public class PTTeamCommonTool {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static final String _SLASH = "/"; //$NON-NLS-1$
	private static final String _DOT = "."; //$NON-NLS-1$


	/**
	 * 拼装依赖文件路径
	 * 模型依赖设计器：package/id.type
	 * 设计器之间依赖：package/id.metaType.type
	 */
	public static String getDependencyPath(String packageName, String name, String metaType, String type) {
		StringBuilder buffer = new StringBuilder();
		// A null or empty package adds no slash, so the path starts at the name.
		if (packageName != null && packageName.length() > 0) {
			buffer.append(packageName).append(_SLASH);
		}
		buffer.append(name).append(_DOT);
		// Example: ("p", "a", "m", "t") gives "p/a.m.t"; a null or empty meta type gives "p/a.t".
		if (metaType != null && metaType.length() > 0) {
			buffer.append(metaType).append(_DOT);
		}
		buffer.append(type);
		
		return buffer.toString();
	}
	
}
