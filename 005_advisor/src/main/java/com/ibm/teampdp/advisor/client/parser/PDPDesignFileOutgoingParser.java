package com.ibm.teampdp.advisor.client.parser;

import com.ibm.teampdp.advisor.common.IPDPServerAdvisorTag;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

//--------------------------------------------------------------------------------
/**
 * Parser that extracts the outgoing design file paths from an XML stream:
 * &lt;paths&gt;&lt;path name=".."/&gt;...&lt;/paths&gt;.
 */
public class PDPDesignFileOutgoingParser extends DefaultHandler implements IPDPServerAdvisorTag
{
   /**
    * The paths read by the last parse
    */
   private List<String> _paths = null;

   //--------------------------------------------------------------------------------
   /**
    * Keeps the name of each path element.
    */
   @Override
   public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
   {
      // Compared with the local name, not qName. A path element with no name attribute adds null
      // to the list.
      if (_TAG_PATH.equals(localName))
      {
         _paths.add(atts.getValue(_ATT_NAME));
      }
   }

   //--------------------------------------------------------------------------------
   /**
    * Resolves every external entity to empty content, so no external resource is read.
    */
   @Override
   public InputSource resolveEntity(String publicId, String systemId)
   {
      return new InputSource( new StringReader( "" ) ); //$NON-NLS-1$
   }

   //--------------------------------------------------------------------------------
   /**
    * Parse an input stream.
    *
    * @param inputStream The input stream to parse.
    * @return the paths in document order; those read before a failure when the stream is not well formed
    */
   public List<String> parse(InputStream inputStream)
   {
      // A fresh list for each call, so a list returned earlier is not changed by later parses. Two
      // parses running at once would share this field.
      _paths = new ArrayList<String>();
      try
      {
         XMLReader parser = XMLReaderFactory.createXMLReader();
         parser.setContentHandler( this );
         // Without this, the reader would fall back on its own resolution of external entities.
         parser.setEntityResolver( this );
         // As the error handler, DefaultHandler ignores recoverable errors and throws only on
         // fatal ones, and a fatal error ends the parse.
         parser.setErrorHandler( this );
         parser.parse( new InputSource( inputStream ) );
      }
      catch( SAXException | IOException e )
      {
         // the list keeps whatever was read before the failure
      }
      // Never null, and SAX or I/O failures are not thrown. An empty list can mean either no paths
      // or an early failure.
      return _paths;
   }
}
