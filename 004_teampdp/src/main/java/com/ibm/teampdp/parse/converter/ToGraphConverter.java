/*
 * Converts one loaded RadicalEntity into an in-memory RDF graph that describes it for the index.
 * convert builds resource and revision URIs from the slug. It then adds a stream id statement, the
 * entity's descriptive properties through handleDefinition, and, for data elements, their type
 * through handleDataElementType. It also adds one dependency literal per distinct referenced
 * entity through handleDependency and getLogicalPath, the keywords, and a link to the revision
 * URI. Results are cached per entity, but the cache only ever holds the most recently converted
 * one. _dependencies is instance state shared by convert and handleDependency during a conversion,
 * so conversions on one instance must not overlap.
 */
package com.ibm.teampdp.parse.converter;

import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.converter.PacTypeConverter;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.jfs.app.rdf.IGraph;
import com.ibm.team.jfs.app.rdf.LiteralNode;
import com.ibm.team.jfs.app.rdf.Statement;
import com.ibm.team.jfs.app.rdf.URINode;
import com.ibm.team.jfs.app.rdf.memory.Graph;
import com.ibm.teampdp.jfs.commons.Config;
import com.ibm.teampdp.jfs.commons.IConstants;
import com.ibm.teampdp.parse.indexer.Predicates;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Java Object Converter. 
 * 
 */
public class ToGraphConverter implements IConstants, IPTServerConstants 
{
	//********************************************************************************
	// Attributes 
  	// 
	//********************************************************************************
	/** cache object handled  */
	private Map<RadicalEntity, IGraph> _cachedInstances = new HashMap<RadicalEntity, IGraph>();

	/** dependencies */
	private Map<RadicalEntity, Set<RadicalEntity>> _cachedDependencies = new HashMap<RadicalEntity, Set<RadicalEntity>>();

	/** current dependencies */
	private Set<RadicalEntity> _dependencies = null;
	
	//********************************************************************************
	// Methods 
  	// 
	//********************************************************************************
	/**
	 * Converts a PDP instance into an RDF graph
	 * 
	 * @param streamID
	 * @param radicalObject
	 * @param slug
	 * @return graph instance, or null if the URIs cannot be built
	 */
	public IGraph convert(final String streamID, RadicalEntity radicalObject, final String slug)
	{
		// A repeated call with the same entity object returns the earlier graph unchanged, even
		// when streamID or slug differ.
		IGraph graph = _cachedInstances.get(radicalObject);
		if (graph != null)
		{
			return graph;
		}
		else
		{
			graph = new Graph();
			// Each deliver loads its entities afresh, so only the entity converted last is kept.
			_cachedInstances.clear();
			_cachedDependencies.clear();
			_cachedInstances.put(radicalObject, graph);

			// dependencies
			_dependencies = new HashSet<RadicalEntity>();
			// _dependencies must be set before handleDependency runs below, because it records
			// each entity already emitted in this conversion.
			_cachedDependencies.put(radicalObject, _dependencies);
			
			URI resourceURI;
			URI revisionURI;
			try
			{
				// Example: for slug _streamID=S_itemId=I_stateID=T, the resource URI is the
				// storage path prefix plus that slug, and the revision URI is the slug alone. Both
				// are made absolute by Config.getAbsoluteURL.
				resourceURI = new URI(Config.getAbsoluteURL(new StringBuilder("jazz/storage/pdp/").append(slug).toString()));
				revisionURI = new URI(Config.getAbsoluteURL(slug));
			}
			catch (URISyntaxException e)
			{
				e.printStackTrace();
				// The entity and its empty graph were already cached above. So after this null
				// return, a later call with the same entity returns that empty graph.
				return null;
			}
			URINode resourceNode = new URINode(resourceURI);
			
			// Creates stream ID
			graph.add(new Statement(resourceNode, Predicates._STREAM_ID, new LiteralNode(streamID)));
			
			// handle classic PDP properties
			handleDefinition(graph, resourceNode, radicalObject);
			
			// handle dependencies
			HashMap nodes = new HashMap();
			// getComposition fills the map's keys with objects reached from the entity; the flags
			// are passed as they stand. Only keys that are RadicalEntity instances become
			// dependencies.
			radicalObject.getComposition(nodes, true, true, true, false, true);
			Iterator keys = nodes.keySet().iterator();
			while (keys.hasNext())
			{
				Object object = keys.next();
				if (object instanceof RadicalEntity)
				{
					handleDependency(graph, resourceNode, (RadicalEntity)object);
				}
			}
			
			// Keywords
			if (radicalObject.getKeywords().size() > 0)
			{
				Iterator<Keyword> keywords = radicalObject.getKeywords().iterator();
				while (keywords.hasNext())
				{
					Keyword keyword = keywords.next();
					final String keywordName = toXMLString(keyword.getName()); 
					graph.add(new Statement(resourceNode, Predicates._KEYWORD, new LiteralNode(keywordName)));
				}
			}
			
			URINode revisionNode = new URINode(revisionURI);
			// Links the stored resource node to the revision URI built from the slug alone.
			graph.add(new Statement(resourceNode, Predicates._RELATED_TO, revisionNode));
		}
		return graph;
	}

	////////////////////////////////////////////////////////////////////
	//
	// handlers
	//
	////////////////////////////////////////////////////////////////////
	/**
	 * handle definition
	 */
	private void handleDefinition(IGraph graph, URINode node, RadicalEntity radicalObject)
	{
		// Location
		String location = toXMLString(radicalObject.getLocation()); 
		// Each descriptive property becomes one literal statement on the resource node. Values
		// pass through toXMLString, which returns them unchanged.
		graph.add(new Statement(node, Predicates._LOCATION, new LiteralNode(location)));

		// Project 
		String project = toXMLString(radicalObject.getProject()); 
		graph.add(new Statement(node, Predicates._PROJECT, new LiteralNode(project)));

		// Package
		String pkg = toXMLString(radicalObject.getPackage()); 
		graph.add(new Statement(node, Predicates._PACKAGE, new LiteralNode(pkg)));

		// name
		String name = toXMLString(radicalObject.getName()); 
		graph.add(new Statement(node, Predicates._NAME, new LiteralNode(name)));
		
		// Type 
		String type = toXMLString(radicalObject.eClass().getName().toLowerCase()); 
		// The type literal is the EClass name lowercased. For example, an EClass named DataElement
		// gives dataelement, which is also one of the file endings PTParseDeliver.accept lists.
		graph.add(new Statement(node, Predicates._TYPE, new LiteralNode(type)));
		
		// Label
		String label = toXMLString(radicalObject.getLabel().toLowerCase()); 
		// Unlike the name, package and project, the label is lowercased before it is stored.
		graph.add(new Statement(node, Predicates._LABEL, new LiteralNode(label)));
		
		if (radicalObject instanceof DataElement) 
		{
			DataElement dataElement = (DataElement)radicalObject;
			handleDataElementType(graph, node, dataElement);
		}
	}
	
	/**
	 * handle data element type
	 */
	private void handleDataElementType(IGraph graph, URINode node, DataElement dataElement)
	{
		// The cast expects a DataElement's description to be a DataElementDescription. A null
		// description adds no type statements.
		DataElementDescription description = (DataElementDescription) dataElement.getDataDescription();
		if (description != null)
		{
			SimpleType simpleType = description.getType();
			if (simpleType == null)
			{
				// With no kernel type set, each PacDataElementDescription extension is normalized
				// into a SimpleType and written back to the description. This changes the loaded
				// model, and if several such extensions exist, the last one wins.
				Iterator<DataDescriptionExtension> extensions = description.getExtensions().iterator();
				while (extensions.hasNext())
				{
					DataDescriptionExtension extension = extensions.next();
					if (extension instanceof PacDataElementDescription)
					{
						PacDataElementDescription pacDescription = (PacDataElementDescription) extension;
						simpleType = PacTypeConverter.normalize(pacDescription);
						description.setType(simpleType);
					}
				}
			}
			
			if (simpleType != null)
			{
				// A recognised type adds a _DE_TYPE literal, and the length-bearing ones also add
				// _DE_MAXLENGTH; any other SimpleType adds nothing. For IntegerType and
				// DecimalType the length is the character count of the max value string, so a max
				// value of 99999 gives 5.
				if (simpleType instanceof StringType)
				{
					StringType stringType = (StringType) simpleType;
					graph.add(new Statement(node, Predicates._DE_TYPE, new LiteralNode("String")));
					graph.add(new Statement(node, Predicates._DE_MAXLENGTH, new LiteralNode(new Integer(stringType.getMaxLength()))));
				}
				else if (simpleType instanceof IntegerType)
				{
					IntegerType integerType = (IntegerType) simpleType;
					graph.add(new Statement(node, Predicates._DE_TYPE, new LiteralNode("Integer")));
					graph.add(new Statement(node, Predicates._DE_MAXLENGTH, new LiteralNode(integerType.getMaxValue().length())));
				}
				else if (simpleType instanceof DecimalType)
				{
					DecimalType decimalType = (DecimalType) simpleType;
					graph.add(new Statement(node, Predicates._DE_TYPE, new LiteralNode("Integer")));
					graph.add(new Statement(node, Predicates._DE_MAXLENGTH, new LiteralNode(decimalType.getMaxValue().length())));
				}
				else if (simpleType instanceof FloatType)
				{
					graph.add(new Statement(node, Predicates._DE_TYPE, new LiteralNode("Float")));
				}
				else if (simpleType instanceof ByteStringType)
				{
					ByteStringType byteStringType = (ByteStringType) simpleType;
					graph.add(new Statement(node, Predicates._DE_TYPE, new LiteralNode("ByteString")));
					graph.add(new Statement(node, Predicates._DE_MAXLENGTH, new LiteralNode(new Integer(byteStringType.getMaxLength()))));
				}
				else if (simpleType instanceof DateTimeType)
				{
					graph.add(new Statement(node, Predicates._DE_TYPE, new LiteralNode("DateTime")));
				}
			}
		}
	}
	
	/**
	 * handle dependency
	 */
	private void handleDependency(IGraph graph, URINode node, RadicalEntity radicalObject)
	{
		// Each distinct referenced entity yields one dependency literal per conversion. The set is
		// replaced at the start of every uncached convert call.
		if (!_dependencies.contains(radicalObject))
		{
			_dependencies.add(radicalObject);
			String logicalPath = toXMLString(getLogicalPath(radicalObject));
			graph.add(new Statement(node, Predicates._DEPENDENCY, new LiteralNode(logicalPath)));
		}
	}
	
	/**
	 * Returns logical path
	 * 
	 * @param radicalObject
	 * @return logical path
	 */
	private String getLogicalPath(RadicalEntity radicalObject)
	{
		// For a resolved entity the path is package/name.type. For an unresolved proxy, the
		// package and name are read from the proxy URI instead.
		String type = radicalObject.eClass().getName().toLowerCase();
		StringBuilder pkg = new StringBuilder();
		String name = "?"; //$NON-NLS-1$
		if (radicalObject.eIsProxy()) 
		{
			// Segment 0 is skipped, the middle segments are joined with dots as the package, and
			// the last segment minus its extension is the name. Example: segments [proj, com, x,
			// ORDER.dataelement] with type dataelement give com.x/ORDER.dataelement.
			String[] segments = radicalObject.getProxyURI().segments();
			for (int i = 1; i < segments.length; i++)
			{
				String segment = segments[i];
				if (i < segments.length - 1)
				{
					if (pkg.length() > 0) 
					{
						pkg.append('.');
					}
					pkg.append(segment);
				}
				else
				{
					name = segment.substring(0, segment.lastIndexOf('.'));
				}
			}
		}
		else
		{
			pkg.append(radicalObject.getPackage());
			name = radicalObject.getName();
		}
		// A proxy URI with a single segment leaves the package empty and the name as ?, giving
		// /?.type.
		return new StringBuilder(pkg.toString()).append("/").append(name).append(".").append(type.toLowerCase()).toString(); //$NON-NLS-1$
	}

	////////////////////////////////////////////////////////////////////
	//
	// utils
	//
	////////////////////////////////////////////////////////////////////
	/**
	 * Returns the input string unchanged
	 * 
	 * @param inputString
	 * @return outputString
	 */
	private String toXMLString(final String inputString)
	{
		// No escaping is applied, so values reach the graph exactly as the model returns them,
		// nulls included.
		return inputString;
	}
}
