/*
 * Holds one remote file's stream, component and file item IDs and its raw bytes, along with a
 * metadata Document. The Document is filled from the five tokens that MetadataService splits out
 * of the document ID.
 */
package com.ibm.teampdp.query.engine.lal;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;

public class RppRemoteArtifact {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private String _streamID;
	private String _componentID;
	private String _fileItemID;
	private Document _metaDocument;
	private byte[] _contents;

	
	public RppRemoteArtifact(String streamID, String componentID, String fileItemID, String documentId, byte[] contents)
	{
		_streamID = streamID;
		_componentID = componentID;
		_fileItemID = fileItemID;
		_metaDocument = MetaFactory.eINSTANCE.createDocument();
		// Tokens are read in the order project, package, name, meta type, type. If fewer than five
		// come back, the indexing throws.
		String[] tokens = MetadataService.getTokens(documentId);
		_metaDocument.setProject(tokens[0]);
		_metaDocument.setPackage(tokens[1]);
		_metaDocument.setName(tokens[2]);
		_metaDocument.setMetaType(tokens[3]);
		_metaDocument.setType(tokens[4]);
		_contents = contents;
	}
	

	public String getStreamID() {
		return _streamID;
	}

	
	public String getComponentID() {
		return _componentID;
	}

	
	public String getFileItemID() {
		return _fileItemID;
	}

	
	public Document getDocument() {
		return _metaDocument;
	}
	
	public byte[] getContents() {
		if (_contents == null) 
			_contents = new byte[0];
		return _contents;
	}
	
	@Override
	public String toString() {
		// The text form is the document's ID, or "?" when there is no document.
		if (getDocument() != null) {
			return getDocument().getId();
		}
		else {
			return "?";
		}
	}
}
