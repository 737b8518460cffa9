/*
 * A URI converter that serves resource bytes. URIs in the design scheme with at least one segment
 * are looked up in RppRemoteResolver under each resolving path in turn. Every other URI receives
 * the single stream passed to the constructor. Content descriptions are empty maps and normalize
 * keeps the default behaviour, so lookups rest only on the scheme and the decoded segments.
 */
package com.ibm.teampdp.query.engine.lal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;

public class RppURIStreamConverter extends ExtensibleURIConverterImpl
{
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  private static final String _SCHEME_DESIGN = "design";
  private static final char _SEGMENT_SEPARATOR = '/';
  /**
   * The same stream instance is returned for every non-design URI. It is neither copied nor reset
   * here.
   */
  private InputStream _inputStream;
  private List<String> _resolvingPaths;

  /**
   * Tests if the given URI has the design scheme.
   * @param uri -
   */
  public static boolean isDesignScheme(URI uri) {
    String scheme = uri.scheme();
    if (scheme != null && scheme.equals(_SCHEME_DESIGN)) {
      // A bare "design:" URI with no segments counts as not design, so it gets the shared stream.
      return uri.segmentCount() > 0;
    }
    return false;
  }
  
  /**
   * Constructor. 
   * @param inputStream -
   * @param resolvingPaths -
   */
  public RppURIStreamConverter(InputStream inputStream, List<String> resolvingPaths) {
    _inputStream = inputStream;
    _resolvingPaths = resolvingPaths;
  }

  /**
   * Gets list of resolving paths.
   * @return -
   */
  public List<String> getResolvingPaths() {
    if (_resolvingPaths == null)
      _resolvingPaths = new ArrayList<String>();
    return _resolvingPaths;
  }

  /**
   * Normalizes the URI using the default behaviour.
   * @see org.eclipse.emf.ecore.resource.impl.URIHandlerImpl#normalize(org.eclipse.emf.common.util.URI)
   */
  @Override
  public URI normalize(URI uri) {
    return super.normalize(uri);
  }

  /**
   * Returns the input stream.
   * @see org.eclipse.emf.ecore.resource.URIConverter.Loadable#createInputStream(org.eclipse.emf.common.util.URI, java.util.Map)
   */
  @Override
  public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
    InputStream result;
    if (isDesignScheme(uri)) {
      result = getInputStream(uri);
    }
    else {
      result = _inputStream;
    }
    return result;
  }

/**
* Returns an empty description.
* @see org.eclipse.emf.ecore.resource.URIConverter.Describable#contentDescription(org.eclipse.emf.common.util.URI, java.util.Map)
*/
  @Override
  public Map<String, ?> contentDescription(URI uri, Map<?, ?> options) throws IOException {
    // A new empty map on every call, so no content type is ever reported.
    return new HashMap<String, Object>();
  }

 /**
   * Returns the input stream.
   * @param uri -
   * @return -
   */
  private InputStream getInputStream(URI uri) {
    String decoded;
    StringBuilder designURI = new StringBuilder();
    for (int i = 0, length = uri.segmentCount(); i < length; i += 1) {
      // Segments are decoded and joined with '/', so the segments pkg and N%20A.t give "/pkg/N
      // A.t".
      decoded = URI.decode(uri.segment(i));
      designURI.append(_SEGMENT_SEPARATOR).append(decoded);
    }
    // List order sets priority. With paths A and B, the key "/A/pkg/N.t" is tried before
    // "/B/pkg/N.t", and the first key that still has reachable contents wins.
    for (String path : getResolvingPaths()) {
      StringBuilder nearestBuffer = new StringBuilder();
      nearestBuffer.append(_SEGMENT_SEPARATOR).append(path).append(designURI);
      RppRemoteResolver remoteResolver = RppRemoteResolver.getInstance();
      String nearestId = nearestBuffer.toString();
      byte[] contents = remoteResolver.getContents(nearestId);
      if (contents != null) {
        return new ByteArrayInputStream(contents);
      }
    }
    // When nothing is found the caller gets an empty stream, never null or an exception.
    return new ByteArrayInputStream(new byte[0]);
  }

}
