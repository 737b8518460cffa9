package com.ibm.pdp.server.parser;

import com.ibm.pdp.mdl.meta.service.MetadataService;

/**
 * Holds one reference from a source element to a target element; toString renders it as
 * "sourceId->targetId". The source carries a project but the target does not.
 */
public class PTReferenceResponse
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Each field is either null or an interned string, as the setters store nothing else.
	 */
	private String _sourceProject;
	private String _sourcePackage;
	private String _sourceName;
	private String _sourceMetaType;
	private String _sourceType;
	private String _targetPackage;
	private String _targetName;
	private String _targetMetaType;
	private String _targetType;

	/**
	 * Return source Project
	 * 
	 * @return a String
	 */
	public String getSourceProject()
	{
		// A null field is replaced by "" and kept, so this getter writes state even though it is a
		// read.
		if (_sourceProject == null)
		{
			_sourceProject = "";
		}
		return _sourceProject;
	}

	/**
	 * Set source Project
	 * 
	 * @param sourceProject
	 */
	public void setSourceProject(String sourceProject)
	{
		// Setters keep null and intern other values; the getters then turn a stored null into ""
		// on first read, so callers never see null.
		_sourceProject = sourceProject != null ? sourceProject.intern() : null;
	}

	/**
	 * Return source package
	 * 
	 * @return a String
	 */
	public String getSourcePackage()
	{
		if (_sourcePackage == null)
		{
			_sourcePackage = "";
		}
		return _sourcePackage;
	}

	/**
	 * Set source Package
	 * 
	 * @param sourcePackage
	 */
	public void setSourcePackage(String sourcePackage)
	{
		// Interning lets equal values across many responses share one String instance.
		_sourcePackage = sourcePackage != null ? sourcePackage.intern() : null;
	}

	/**
	 * Return source name
	 * 
	 * @return a String
	 */
	public String getSourceName()
	{
		if (_sourceName == null)
		{
			_sourceName = "";
		}
		return _sourceName;
	}

	/**
	 * Set source Name
	 * 
	 * @param sourceName
	 */
	public void setSourceName(String sourceName)
	{
		_sourceName = sourceName != null ? sourceName.intern() : null;
	}

	/**
	 * Return source meta type
	 * 
	 * @return a String
	 */
	public String getSourceMetaType()
	{
		if (_sourceMetaType == null)
		{
			_sourceMetaType = "";
		}
		return _sourceMetaType;
	}

	/**
	 * Set source MetaType
	 * 
	 * @param sourceMetaType
	 */
	public void setSourceMetaType(String sourceMetaType)
	{
		_sourceMetaType = sourceMetaType != null ? sourceMetaType.intern() : null;
	}

	/**
	 * Return source type
	 * 
	 * @return a String
	 */
	public String getSourceType()
	{
		if (_sourceType == null)
		{
			_sourceType = "";
		}
		return _sourceType;
	}

	/**
	 * Set source type
	 * 
	 * @param sourceType
	 */
	public void setSourceType(String sourceType)
	{
		_sourceType = sourceType != null ? sourceType.intern() : null;
	}

	/**
	 * Return target package
	 * 
	 * @return a String
	 */
	public String getTargetPackage()
	{
		if (_targetPackage == null)
		{
			_targetPackage = "";
		}
		return _targetPackage;
	}

	/**
	 * Set target package
	 * 
	 * @param targetPackage
	 */
	public void setTargetPackage(String targetPackage)
	{
		_targetPackage = targetPackage != null ? targetPackage.intern() : null;
	}

	/**
	 * Return target name
	 * 
	 * @return a String
	 */
	public String getTargetName()
	{
		if (_targetName == null)
		{
			_targetName = "";
		}
		return _targetName;
	}

	/**
	 * Set target name
	 * 
	 * @param targetName
	 */
	public void setTargetName(String targetName)
	{
		_targetName = targetName != null ? targetName.intern() : null;
	}

	/**
	 * Return target meta type
	 * 
	 * @return a String
	 */
	public String getTargetMetaType()
	{
		if (_targetMetaType == null)
		{
			_targetMetaType = "";
		}
		return _targetMetaType;
	}

	/**
	 * Set target meta type
	 * 
	 * @param targetMetaType
	 */
	public void setTargetMetaType(String targetMetaType)
	{
		_targetMetaType = targetMetaType != null ? targetMetaType.intern() : null;
	}

	/**
	 * Return target type
	 * 
	 * @return a String
	 */
	public String getTargetType()
	{
		if (_targetType == null)
		{
			_targetType = "";
		}
		return _targetType;
	}

	/**
	 * Set target type
	 * 
	 * @param targetType
	 */
	public void setTargetType(String targetType)
	{
		_targetType = targetType != null ? targetType.intern() : null;
	}

	/**
	 * Builds the source id from all five source parts, the project included.
	 */
	public String getSourceId()
	{
		// Every part comes through its getter, so unset parts reach getId as "" and never as null.
		return MetadataService.getId(getSourceProject(), getSourcePackage(), getSourceName(), getSourceMetaType(),
				getSourceType());
	}

	/**
	 * Return target id, built without a project
	 * 
	 * @return a String
	 */
	public String getTargetId()
	{
		// The target id always passes an empty project, so a target never carries one; there is no
		// target project field to use here.
		return MetadataService.getId("", getTargetPackage(), getTargetName(), getTargetMetaType(), getTargetType());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Builds both ids on each call; nothing is cached, so later setter calls show up in the
		// next result.
		StringBuilder buffer = new StringBuilder(getSourceId());
		// Both ids are rebuilt from the current fields, so the text follows any setter called
		// since the last call.
		buffer.append("->").append(getTargetId());
		return buffer.toString();
	}
}
