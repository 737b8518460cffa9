/*
 * Indexes PDP model files as RDF resources in a storage namespace named pdp. createResource loads
 * the file into an EMF RadicalEntity through a reused ResourceSet and converts it to a graph with
 * ToGraphConverter. It then serializes that graph to RDF/XML with ToXMLConverter and stores it
 * under a slug built from the stream, item and state ids. deleteResource rebuilds the same slug
 * from the same three ids to remove the stored entry, so the slug format ties the two calls
 * together. The resource set, ResourceUtil and the pdp namespace handle are created on first use
 * and reused by later calls on the same instance.
 */
package com.ibm.teampdp.parse;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.jfs.app.rdf.IGraph;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.teampdp.jfs.commons.ResourceUtil;
import com.ibm.teampdp.jfs.commons.storage.Resource;
import com.ibm.teampdp.parse.converter.ToGraphConverter;
import com.ibm.teampdp.parse.converter.ToXMLConverter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * PDP implementor for IParseDeliver
 */
public class PTParseDeliver implements IParseDeliver, IPTServerConstants
{
	//********************************************************************************
	// Attributes 
	//********************************************************************************
	/**
	 * logging
	 */
	public static Log _logger = LogFactory.getLog(PTParseDeliver.class);
	
	/**
	 * EMF resource set used to load PDP instances
	 */
	private ResourceSetImpl _resourceSet = null;

	/**
	 * GRAPH converter
	 */
	private ToGraphConverter _toGraphConverter = null;

	/**
	 * XML converter
	 */
	private ToXMLConverter _toXMLConverter = null;

	/**
	 * util class
	 */
	private ResourceUtil _resourceUtil = null;

	/**
	 * PDP Namespace
	 */
	private Resource _namespace = null;

	//********************************************************************************
	// Methods 
	//********************************************************************************
	
	/**
	 * Constructor
	 */
	public PTParseDeliver()
	{
		// init instances
		_toGraphConverter = new ToGraphConverter();
		// The converters are created eagerly. The ToGraphConverter keeps a cache between
		// createResource calls, so one converter serves every call on this instance.
		_toXMLConverter = new ToXMLConverter();
	}
	
	/**
	 * Return RDF resource util
	 * 
	 * @return ResourceUtil instance
	 */
	private ResourceUtil getResourceUtil()
	{
		// Created on first use, then reused for every later create and delete on this instance.
		if (_resourceUtil == null)
		{
			_resourceUtil = new ResourceUtil();
		}
		return _resourceUtil;
	}
	
	/**
	 * Return parser resourceSet
	 * 
	 * @return ResourceSet instance
	 */
	private ResourceSet getResourceSet()
	{
		if (_resourceSet == null)
		{
			// One resource set is reused for all loads. loadResource removes each resource it
			// adds, so the set does not grow from file to file.
			_resourceSet = new ResourceSetImpl();
		}
		return _resourceSet;
	}
	
	/**
	 * Filter text types
	 * 
	 * @param mediaType
	*/
	protected boolean isTextType(String mediaType)
	{
		// Trims and lowercases before the prefix test. For example, " Text/Plain " becomes
		// "text/plain" and gives true, while null gives false.
		if((mediaType != null) && mediaType.trim().toLowerCase().startsWith("text")) //$NON-NLS-1$
		{
			return true;
        }
		return false;
	}
	
	/**
	 * Extract PDP Instance from an input stream
	 * 
	 * @param inputStream
	 */
	private RadicalEntity loadResource(final InputStream inputStream)
	{
		RadicalEntity radicalObject = null;
		// The URI only names the transient resource. The content comes from the stream, and the
		// resource is detached again in the finally block.
		URI uri = URI.createURI("foo"); //$NON-NLS-1$
        org.eclipse.emf.ecore.resource.Resource resource = getResourceSet().createResource(uri);
        try
		{
			// Only IOException is caught here. An empty contents list or a root that is not a
			// RadicalEntity throws out of this method, and createResource's catch then handles it.
			resource.load(inputStream, Collections.EMPTY_MAP);
			radicalObject = (RadicalEntity)resource.getContents().get(0);
		}
		catch (IOException e)
		{
			_logger.error(e.getMessage());
			if (_logger.isDebugEnabled())
			{
				e.printStackTrace();
			}
		}
		finally
		{
			// Runs whether or not loading succeeded, so a failed load leaves nothing behind in the
			// shared resource set.
			getResourceSet().getResources().remove(resource);
		}
		//
		return radicalObject;
	}
	
	/**
	 * tells if a parse processor knows how to process a file
	 * 
	 * @param plainName plain name
	 */
	public boolean accept(String plainName)
	{
		// The check is case-sensitive and looks only at the end of the name. So Order.pacprogram,
		// and even xpacprogram, are accepted, while ORDER.PACPROGRAM is not. Null is rejected.
		boolean accept = false;
		if (plainName != null)
		{
			accept = plainName.endsWith("dataaggregate") || //$NON-NLS-1$
					 plainName.endsWith("dataelement") || //$NON-NLS-1$
					 plainName.endsWith("dataunit") || //$NON-NLS-1$
					 plainName.endsWith("pacblockbase") || //$NON-NLS-1$
					 plainName.endsWith("pacdialog") || //$NON-NLS-1$
					 plainName.endsWith("paclibrary") || //$NON-NLS-1$
					 plainName.endsWith("pacmacro") || //$NON-NLS-1$
					 plainName.endsWith("pacprogram") || //$NON-NLS-1$
					 plainName.endsWith("pacreport") || //$NON-NLS-1$
					 plainName.endsWith("pacscreen") || //$NON-NLS-1$
					 plainName.endsWith("pactext"); //$NON-NLS-1$
		}
		return accept;
	}

	/**
	 * perform parse
	 * 
	 * @param stream : CCM stream
	 * @param projectName : CCM project name
	 * @param fileItem : CCM file item
	 * @param inputStream : input stream
	 */
	public void createResource(IWorkspace stream, 
			                   String projectName, 
			                   IFileItem fileItem, 
			                   InputStream inputStream)
	{
		try 
		{
			RadicalEntity radicalObject = loadResource(inputStream);
			if (radicalObject != null)
			{
				// A null project name keeps whatever project the loaded entity already carries.
				if (projectName != null) 
				{
					radicalObject.setProject(projectName);
				}

				final String streamID = stream.getItemId().getUuidValue();
				final String itemID = fileItem.getItemId().getUuidValue();
				final String stateID = fileItem.getStateId().getUuidValue();
				// The slug is the storage key and also part of the graph's URIs, so each file
				// state in each stream gets its own entry.
				final String slug = getSlug(streamID, itemID, stateID); 

				IGraph graph = _toGraphConverter.convert(streamID, radicalObject, slug);
				String rdfXml = _toXMLConverter.convert(graph);

				// The namespace is looked up once per instance. If it is absent it is created,
				// then cached in _namespace for later calls.
				if (_namespace == null) 
				{
					_namespace = getResourceUtil().getNamespace("pdp"); //$NON-NLS-1$
					if (_namespace == null)
					{
						getResourceUtil().createNamespace("pdp"); //$NON-NLS-1$
						_namespace = getResourceUtil().getNamespace("pdp"); //$NON-NLS-1$
					}
				}
				
				_logger.debug(new StringBuilder("create [").append(streamID).append("][").append(itemID).append("][").append(stateID).append("]").toString());				 //$NON-NLS-1$
				getResourceUtil().createResource(_namespace, slug, rdfXml);
				_logger.debug("create Ok");				 //$NON-NLS-1$

				try
				{
					Thread.sleep(1);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
		catch (Exception e)
		{
			// Any exception from loading, converting or storing is logged and not rethrown, so the
			// caller carries on with its next file.
			_logger.error(e.getMessage());
			if (_logger.isDebugEnabled())
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * remove resource from index
	 * 
	 * @param stream : CCM stream
	 * @param fileItem : CCM file item
	 */
	public void deleteResource(IWorkspace stream, IFileItem fileItem)
	{
		// The ids are read before the try. A failure while reading them reaches the caller instead
		// of being logged.
		final String streamID = stream.getItemId().getUuidValue();
		final String itemID = fileItem.getItemId().getUuidValue();
		final String stateID = fileItem.getStateId().getUuidValue();
		final String slug = getSlug(streamID, itemID, stateID); 

		try
		{
			_logger.debug(new StringBuilder("delete [").append(streamID).append("][").append(itemID).append("][").append(stateID).append("]").toString());				 //$NON-NLS-1$
			// Deletion passes the namespace name directly instead of the cached _namespace, so it
			// does not depend on an earlier create on this instance.
			getResourceUtil().deleteResource("pdp", slug); //$NON-NLS-1$
			_logger.debug("delete Ok");				 //$NON-NLS-1$

			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		catch (Exception e)
		{
			_logger.error(e.getMessage());
			if (_logger.isDebugEnabled())
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * return SLUG
	 */
	private String getSlug(final String streamID, final String itemID, final String stateID)
	{
		StringBuilder slug = new StringBuilder(new StringBuilder("_streamID=").append(streamID).toString());
		slug.append(new StringBuilder("_itemId=").append(itemID).toString());
		slug.append(new StringBuilder("_stateID=").append(stateID).toString());
		return slug.toString();
	}
}
