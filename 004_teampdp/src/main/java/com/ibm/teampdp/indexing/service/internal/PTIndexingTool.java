/*
 * Provides static helpers for the indexing service: deciding whether a versioned SCM folder is a
 * PDP project, and finding the registered IParseDeliver implementations. isHandleOfPDPProject
 * lists the folder's direct children through the SCM service. It fetches the full state and
 * content of a child named .project and hands those bytes to hasPDPNature. hasPDPNature parses
 * them as XML and looks for a nature element whose text equals _PDP_NATURE. getParseImplementors
 * walks the Eclipse extension registry and creates an instance for each matching configuration
 * element through processConfigElement, skipping any that fail. No instance state is kept; the
 * only shared field is the static logger.
 */
package com.ibm.teampdp.indexing.service.internal;

import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.internal.dto.FolderEntryReport;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.service.IScmItemService;
import com.ibm.team.scm.service.IServerSideVersionedContentService;
import com.ibm.teampdp.indexing.service.PTIndexingService;
import com.ibm.teampdp.parse.IParseDeliver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PTIndexingTool
{
	//********************************************************************************
	// Constants 
	//********************************************************************************
	/**
	 * Eclipse Nature ID for PDP Project: "com.ibm.pdp.explorer.PDPNature"
	 */
	private static final String _PDP_NATURE = "com.ibm.pdp.explorer.PDPNature"; //$NON-NLS-1$

	/** Extension point id for parse deliver extensions*/
	private static String _PARSE_DELIVER_EXTENSION_POINT = "parseDeliverForPDP"; //$NON-NLS-1$

	/**
	 * logging
	 */
	public static Log _logger = LogFactory.getLog(PTIndexingService.class);

	//********************************************************************************
	// Methods 
	//********************************************************************************
	/**
	 * Check if the given project is a PDP project
	 */
	public static boolean isHandleOfPDPProject(AbstractService service, 
			                                   ServiceConfigurationProvider configProvider, 
			                                   IFolderHandle hProject)
	throws TeamRepositoryException
	{
		// The multi-folder query takes an array, so the single project handle is wrapped in one.
		// The entry maps of the returned reports are keyed by child name, which the loop below
		// compares with .project.
		IFolderHandle[] hFolders = new IFolderHandle[]{hProject};
		FolderEntryReport [] reports =
			((IScmService)service.getService(IScmService.class)).configurationChildEntriesMultiple(configProvider, hFolders, null, null);
		for (int i = 0; i < reports.length; i++) 
		{
			FolderEntryReport report = reports[i];
			Iterator iterator = report.getEntries().keySet().iterator();
			while (iterator.hasNext()) 
			{
				String key = (String) iterator.next();
				// The match ignores case, so a child named .PROJECT is accepted too. A matching
				// entry that is not a file item is passed over, and the search goes on.
				if (key.equalsIgnoreCase(".project")) //$NON-NLS-1$
				{
					Object entry = report.getEntries().get(key);
					if ( entry instanceof IFileItemHandle) 
					{
						IFileItemHandle hFile = (IFileItemHandle) entry;
						// COMPLETE fetches the full file state, so getContent() can supply the
						// content hash that the content service uses to find the bytes.
						IFileItem fileItem = 
							(IFileItem) ((IScmItemService)service.getService(IScmItemService.class)).fetchState(hFile, IScmItemService.COMPLETE);
						//
						ByteArrayOutputStream outputStream = new ByteArrayOutputStream( );
		        		((IServerSideVersionedContentService)service.getService(IServerSideVersionedContentService.class)).fetchContent(fileItem, fileItem.getContent().getHash(), outputStream);
						// The whole file is buffered in memory and then wrapped again as an
						// InputStream for the XML parser.
						InputStream input = new ByteArrayInputStream(outputStream.toByteArray( ));
						//
						try 
						{
							// The first .project file item decides the answer: its nature check is
							// returned at once, and later entries are never examined.
							return hasPDPNature(input);
						}
						catch (Exception e) 
						{
							// A malformed or unreadable project file is logged and treated as a
							// non-PDP project instead of being thrown. The stack trace is printed
							// only when debug logging is on.
							_logger.error(e.getMessage());
							if (_logger.isDebugEnabled())
							{
								e.printStackTrace();
							}
							return false;
						}
					}
				}
			}
		}
		// Reached when no report holds a .project file item, including when the folder has no
		// children at all.
		return false;
	}

	/**
	 * Checks the XML project file contains PDP nature info
	 * 
	 * @param inputStream
	 * @throws Exception 
	 */
	private static boolean hasPDPNature(final InputStream inputStream)
	throws Exception
	{
		// Stays false for a document with no nature elements, so an empty natures list yields
		// false.
		boolean hasPDPNature = false;
		//
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance( );
		// do not resolve external entities or DTDs of the project file
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		// XInclude is off, so no other documents are pulled into the tree. Entity references are
		// kept as reference nodes rather than expanded.
		docBuilderFactory.setXIncludeAware(false);
		docBuilderFactory.setExpandEntityReferences(false);
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder( );
		Document doc = docBuilder.parse(inputStream);
		// getElementsByTagName searches the whole document, so a nature element at any depth
		// counts, not only one under a natures list.
		NodeList list = doc.getElementsByTagName("nature"); //$NON-NLS-1$
		for (int i = 0 ; i < list.getLength() && !hasPDPNature; i++ ) 
		{
			Node node = list.item(i);
			if (Node.ELEMENT_NODE == node.getNodeType()) 
			{
				Element element = ((Element)node);
				// The comparison is exact and case-sensitive, so whitespace around the nature id
				// inside the element prevents a match. The loop condition stops at the first
				// match.
				if (element.getTextContent().equals(_PDP_NATURE))
				{
					hasPDPNature = true;
				}
			}
		}
		return hasPDPNature;
	}

	/**
	 * Loads available parse implementors
	 * 
	 * @return List of parse implementors
	 */
	public static List<IParseDeliver> getParseImplementors() 
	{
		// Returns an empty list, never null, when the extension point is not registered or when no
		// element yields an instance.
		List<IParseDeliver> parseImplementors = new ArrayList<IParseDeliver>();
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = 
			extRegistry.getExtensionPoint("com.ibm.teampdp.indexing.service", _PARSE_DELIVER_EXTENSION_POINT);
		if (extPoint != null) 
		{
			IExtension[] extensions = extPoint.getExtensions();
			for (int i = 0; i < extensions.length; i++) 
			{
				// Every configuration element of every extension is tried. processConfigElement
				// filters by element name, so elements with other names come back as null and are
				// dropped.
				IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
				for (int j = 0; j < configElements.length; j++) 
				{
					IConfigurationElement configElement = configElements[j];
					IParseDeliver parseImplementor = processConfigElement(configElement);
					if (parseImplementor != null) 
					{
						parseImplementors.add(parseImplementor);
					}
				}
			}
		}
		return parseImplementors;
	}

	/* (non-Javadoc)
	 * @return an extension implementation or null if invocation failed
	 */
	private static IParseDeliver processConfigElement(IConfigurationElement element) 
	{
		// Null is returned both for an element whose name differs from
		// _PARSE_DELIVER_EXTENSION_POINT and for one whose class cannot be created.
		IParseDeliver parseImplementor = null;
		//
		try 
		{
			if (element.getName().equals(_PARSE_DELIVER_EXTENSION_POINT))
			{
				// createExecutableExtension instantiates the class named in the element's class
				// attribute. A failure to create it surfaces as CoreException.
				parseImplementor = (IParseDeliver) element.createExecutableExtension("class"); //$NON-NLS-1$
			}
		} 
		catch (CoreException e) 
		{
			_logger.error(e.getMessage());
			if (_logger.isDebugEnabled())
			{
				e.printStackTrace();
			}
		}
		return parseImplementor;
	}
}
