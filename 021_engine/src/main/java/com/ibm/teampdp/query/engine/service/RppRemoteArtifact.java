/*
 * Holds one remote artifact's stream, component and file item ids and its content bytes, plus a
 * metadata Document built from a document id. The constructor splits the id into tokens and needs
 * at least five, taken in order as project, package, name, meta type and type; fewer tokens raise
 * ArrayIndexOutOfBoundsException.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;

/**
 * Class to describe Document
 * 
 */
public class RppRemoteArtifact {

	
	static final public String	copyright					= "Licensed Materials - Property of IBM" + 
	  													  "\n5725-H03" + 
	  													  "\n(C) Copyright IBM Corp. 2016, 2017.  " + 
	  													  " All rights reserved." +
	  													  "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private Document 	_metaDocument;
	private String 		_streamID;
	private String 		_componentID;
	private String 		_fileItemID;
	private byte[]		_contents;	
	
	public RppRemoteArtifact(String streamID, String componentID, String fileItemID,
								String documentId, byte[] contents) {
		super();

		this._streamID = streamID;
		this._componentID = componentID;
		this._fileItemID = fileItemID;
		
		this._metaDocument =  MetaFactory.eINSTANCE.createDocument();
		
		String[] tokens = MetadataService.getTokens(documentId);
		_metaDocument.setProject(tokens[0]);
		_metaDocument.setPackage(tokens[1]);
		_metaDocument.setName(tokens[2]);
		_metaDocument.setMetaType(tokens[3]);
		_metaDocument.setType(tokens[4]);
		this._contents = contents;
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
		// A null content array is replaced by an empty one on first read, so callers always get a
		// non-null array.
		if (_contents == null)
			_contents = new byte[0];
		return _contents;
	}
	@Override
	public String toString() {
		// Labels the artifact with the id of the Document rebuilt from the tokens.
		if (getDocument() != null)
			return getDocument().getId();
		else
			return "?";
	}

}
