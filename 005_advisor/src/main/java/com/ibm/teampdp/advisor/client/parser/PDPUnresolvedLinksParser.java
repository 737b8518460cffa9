package com.ibm.teampdp.advisor.client.parser;

import com.ibm.teampdp.advisor.common.IPDPServerAdvisorTag;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

//--------------------------------------------------------------------------------
/**
 * Parser that extracts unresolved links information from an XML stream.
 */
public class PDPUnresolvedLinksParser  extends DefaultHandler implements IPDPServerAdvisorTag
{
   /**
    * Copyright notice
    */
   public static final String copyright =
      "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright Examplesoft 2017.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$


   //--------------------------------------------------------------------------------
   // Members
   //--------------------------------------------------------------------------------
   /**
    * for each update link source, store its path
    */
   public Map<String, String> _updatedPaths = null;

   /**
    * for each update link source, store corresponding targets
    */
   public Map<String, List<String>> _unresolvedSubRefs = null;

   /**
    * for each delete link target, store its path
    */
   public Map<String, String> _deletedPaths = null;

   /**
    * for each delete link target, store corresponding sources
    */
   public Map<String, List<String>> _unresolvedSuperRefs = null;

   /**
    * The xml parser
    */
   private XMLReader _parser;


   //--------------------------------------------------------------------------------
   /**
    * Inner class for handling the query output.
    */
   private class QueryResultTagHandler implements ContentHandler
   {
      /**
       * Current source ids
       */
      private List<String> _sourceIds = null;

      /**
       * Current target ids
       */
      private List<String> _targetIds = null;

      /**
       * Current state for parsing.
       */
      private String _state = ""; //$NON-NLS-1$

      /**
       * Constructor
       */
      private QueryResultTagHandler()
      {
      }

      /**
       * If a characters event was received since the last call to a startElement() or endElement() method.
       *
       * @param ch The characters.
       * @param start The start position in the character array.
       * @param length The number of characters to use from the character array.
       */
      @Override
      public void characters(char[] ch, int start, int length) throws SAXException
      {
      }

      /**
       * The event for receiving notification of the end of the document.
       */
      @Override
      public void endDocument() throws SAXException
      {
      }

      /**
       * The event for receiving notification of the end of a prefix mapping.
       *
       * @param prefix the Namespace prefix.
       */
      @Override
      public void endPrefixMapping(String prefix) throws SAXException
      {
      }

      /**
       * A receive notification of the end of an element.
       */
      @Override
      public void endElement(String namespaceURI, String localName, String qName) throws SAXException
      {
         // Leaving either section resets the state, so source and target elements outside subRefs
         // or superRefs are ignored until the next section starts.
         if(localName.equals("subRefs") || localName.equals("superRefs")) //$NON-NLS-1$ //$NON-NLS-2$
         {
            _state = ""; //$NON-NLS-1$
         }
      }

      /**
       * A receive notification of a processing instruction.
       *
       * @param target The processing instruction target.
       * @param data The processing instruction data, or null if none is
       * supplied.
       */
      @Override
      public void processingInstruction(String target, String data) throws SAXException
      {
      }

      /**
       * The event for ignorable whitespace in element content.
       *
       * @param ch The characters.
       * @param start The start position in the character array.
       * @param length The number of characters to use from the character array.
       */
      @Override
      public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
      {
      }

      /**
       * The event to receive the document locator for the parser.
       */
      @Override
      public void setDocumentLocator(Locator locator)
      {
      }

      /**
       * The event for receiving notification of a skipped entity.
       *
       * @param name The name of the skipped entity.
       */
      @Override
      public void skippedEntity(String name) throws SAXException
      {
      }

      /**
       * The event for receiving notification of the beginning of the document.
       */
      @Override
      public void startDocument() throws SAXException
      {
      }

      /**
       * The event for receiving notification of the beginning of a Namespace prefix
       * mapping.
       *
       * @param prefix the Namespace prefix.
       * @param uri the Namespace URI the prefix is mapped to.
       */
      @Override
      public void startPrefixMapping(String prefix, String uri) throws SAXException
      {
      }

      /**
       * A receive notification of the start of an element.
       */
      @Override
      public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
      {
         // Matching uses localName only, so the reader must report local names (namespace
         // processing on); with an empty localName no element is recognised and the maps stay
         // empty.
         if (localName.equals("subRefs") || localName.equals("superRefs")) //$NON-NLS-1$ //$NON-NLS-2$
         {
            // Remember which section is being parsed.
            _state = localName;
         }
         else if (localName.equals("source")) //$NON-NLS-1$
         {
            // Inside subRefs each source opens a new target list, and the targets that follow
            // attach to it; the order is source first, then its targets.
            if ( "subRefs".equals( _state ) ) //$NON-NLS-1$
            {
               // For subRefs, create the list that contain the targets, link the list with the source
               _updatedPaths.put( atts.getValue( "id" ) , atts.getValue( "path" ) ); //$NON-NLS-1$ //$NON-NLS-2$
               // A fresh list per source keeps targets from bleeding between sources; a repeated
               // source id replaces the earlier list and path in both maps.
               _targetIds = new ArrayList<String>();
               // The map holds the same list object that later target events fill, so entries grow
               // after this put.
               _unresolvedSubRefs.put( atts.getValue( "id" ), _targetIds ); //$NON-NLS-1$
            }
            else if ( "superRefs".equals( _state ) ) //$NON-NLS-1$
            {
               // For superRefs, add the source to the current target list
               _sourceIds.add( atts.getValue( "id" ) ); //$NON-NLS-1$
            }
         }
         else if (localName.equals("target")) //$NON-NLS-1$
         {
            // A target in subRefs before any source finds _targetIds still null and throws a
            // NullPointerException, which is not a SAXException and leaves parse().
            if ( "subRefs".equals( _state ) ) //$NON-NLS-1$
            {
               // For subRefs, add the target to the current source list
               _targetIds.add( atts.getValue( "id" ) ); //$NON-NLS-1$
            }
            else if ( "superRefs".equals( _state ) ) //$NON-NLS-1$
            {
               // For superRefs, create the list that contain the sources, link the list with the target
               _deletedPaths.put( atts.getValue( "id" ) , atts.getValue( "path" ) ); //$NON-NLS-1$ //$NON-NLS-2$
               // Mirror of the subRefs case with roles swapped: each target opens a list and
               // following sources fill it; a repeated target id replaces its earlier entry.
               _sourceIds = new ArrayList<String>();
               // A missing id attribute gives a null key, which HashMap accepts, so all such
               // entries share one slot.
               _unresolvedSuperRefs.put( atts.getValue( "id" ), _sourceIds ); //$NON-NLS-1$
            }
         }
      }
   }


   //--------------------------------------------------------------------------------
   /**
    * Constructor
    */
   public PDPUnresolvedLinksParser()
   {
      // Element events go to the inner handler while DTD, entity and error events go to this
      // object, so resolveEntity below takes effect for every parse.
      try
      {
         // Uses the platform default SAX reader; if none can be created _parser stays null.
         _parser = XMLReaderFactory.createXMLReader();
         _parser.setContentHandler( new QueryResultTagHandler() );
         // With DefaultHandler as error handler, recoverable errors are ignored and fatal errors
         // throw, ending the parse.
         _parser.setDTDHandler( this );
         _parser.setEntityResolver( this );
         _parser.setErrorHandler( this );
      }
      catch( SAXException ex )
      {
         // no reader available; parse() then does nothing
      }
   }

   //--------------------------------------------------------------------------------
   /**
    * Resolves every external entity to empty content, so no external resource is read.
    */
   @Override
   public InputSource resolveEntity(String publicId, String systemId)
   {
      // An empty reader rather than null, because null would make the parser fetch the system id
      // itself.
      return new InputSource( new StringReader( "" ) ); //$NON-NLS-1$
   }

   //--------------------------------------------------------------------------------
   /**
    * Parser an input stream.
    *
    * @param inputStream The input stream to parse.
    */
   public void parse(InputStream inputStream)
   {
      // The maps are replaced on every call, so results from a previous parse are never mixed in;
      // callers holding the old maps keep the old data.
      _updatedPaths = new HashMap<String, String>();
      _unresolvedSubRefs = new HashMap<String, List<String>>();
      _deletedPaths = new HashMap<String, String>();
      _unresolvedSuperRefs = new HashMap<String, List<String>>();

      try
      {
         // Without a reader the four maps stay empty, not null.
         if( _parser != null )
         {
            // The handler keeps _state and the current lists across calls; a stream cut off inside
            // a section leaves _state set for the next parse.
            _parser.parse(new InputSource(inputStream));
         }
      }
      catch( SAXException | IOException e )
      {
         // the maps keep whatever was read before the failure
      }
   }

}
