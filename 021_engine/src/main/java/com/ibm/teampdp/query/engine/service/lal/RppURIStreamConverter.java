package com.ibm.teampdp.query.engine.service.lal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;

/**
 * URI converter to handle design:/ scheme to solve cross references for
 * artifact from an input stream.<br>
 * designURI = designPrefix + file_path
 * 
 */
public class RppURIStreamConverter extends ExtensibleURIConverterImpl {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + 
			"5725-H03\n" + 
			"(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure " + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static final String _SCHEME_DESIGN = "design";
	private static final char _SEGMENT_SEPARATOR = '/';

	/**
	 * Check if it is a design scheme containing at least designID
	 */
	public static boolean isDesignScheme(URI uri) {
		String scheme = uri.scheme();
		// Example: "design:/a/b" qualifies, while "design:" with no segments does not.
		if ((scheme == null) || (!scheme.equals(_SCHEME_DESIGN)) || (uri.segmentCount() <= 0)) {
			return false;
		}
		return true;
	}

	private InputStream _inputStream;
	private String _streamID;
	private List<String> _resolvingPaths;
	private IRppRemoteResolver _remoteResolver;

	/**
	 * The input stream is served for every URI outside the design scheme, so one stream backs the
	 * main resource.
	 */
	public RppURIStreamConverter(InputStream inputStream, String streamID, List<String> resolvingPaths, IRppRemoteResolver remoteResolver) {
		_inputStream = inputStream;
		_streamID = streamID;
		_resolvingPaths = resolvingPaths;
		_remoteResolver = remoteResolver;
	}

	/**
	 * Returns the streamID, "?" if null.
	 */
	public String getStreamID() {
		// Null stream id becomes "?", and remote lookups then use that key.
		if (_streamID == null) {
			_streamID = "?";
		}
		return _streamID;
	}

	/**
	 * @return the _resolvingPaths
	 */
	public List<String> getResolvingPaths() {
		if (_resolvingPaths == null) {
			_resolvingPaths = new ArrayList<String>();
		}
		return _resolvingPaths;
	}

	@Override
	public URI normalize(URI uri) {
		return super.normalize(uri);
	}

	/**
	 * This returns an inputstream for artifacts in the requested context
	 * (stream). Remote cross artifacts can be accessed using design scheme
	 * 
	 */
	public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
		if (isDesignScheme(uri)) {
			return getInputStream(uri);
		}
		return _inputStream;
	}

	/**
	 * Empty map: no content type is described for any URI.
	 */
	public Map<String, ?> contentDescription(URI uri, Map<?, ?> options) throws IOException {
		return new HashMap<String, Object>();
	}

	/**
	 * design uri is separated with '/' as a path "/a/b/c". In the case of a cross
	 * resource, uri starts with designID
	 */
	private InputStream getInputStream(URI uri) {
		/*
		 * URI decoded and build artifactID
		 */
		StringBuilder designURI = new StringBuilder();
		// Example: "design:/x/My%20File" decodes to "/x/My File".
		int length = uri.segmentCount();
		for (int i = 0; i < length; i++) {
			String decoded = URI.decode(uri.segment(i));
			designURI.append(_SEGMENT_SEPARATOR).append(decoded);
		}

		/*
		 * Try to find the artifact among ordered resolving paths
		 */
		for (String path : this.getResolvingPaths()) {
			// With path "proj" the lookup id is "/proj/x/My File"; the first path with content
			// wins.
			StringBuilder nearestBuffer = new StringBuilder();
			nearestBuffer.append(_SEGMENT_SEPARATOR).append(path).append(designURI);
			String nearestId = nearestBuffer.toString();
			byte[] contents = _remoteResolver.getContents(getStreamID(), nearestId);
			if (contents != null) {
				return new ByteArrayInputStream(contents);
			}
		}
		/*
		 * no input stream
		 */
		return new ByteArrayInputStream(new byte[0]);
	}

}
