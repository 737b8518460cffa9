package com.ibm.pdp.server.parser;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;

/**
 * One entry of a documents response: identifiers and location plus a meta document that collects
 * the model attributes.
 */
public class PTDocumentResponse {

    public static final String copyright = "Licensed Materials - Property of IBM\n" +
            "5725-H03\n" +
            "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or " +
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private String       _streamID;

    private String       _componentID;

    private String       _fileItemID;

    private String       _filePath;

    private String       _location;

    private Document     _metaDocument;

    private String       _relation;

    private String       _cardinality;

    /**
     * Returns the streamID
     * 
     * @return the streamID
     */
    public String getStreamID() {
        // Unset or null values read back as an empty string, so callers never get null from this
        // getter and the field is replaced with "".
        if (_streamID == null)
            _streamID = "";
        return _streamID;
    }

    /**
     * Sets the streamID
     * 
     * @param streamID
     *           the streamID to set
     */
    public void setStreamID(String streamID) {
        _streamID = streamID;
    }

    /**
     * Returns the componentID
     * 
     * @return the componentID
     */
    public String getComponentID() {
        if (_componentID == null)
            _componentID = "";
        return _componentID;
    }

    /**
     * Sets the componentID
     * 
     * @param componentID
     *           the componentID to set
     */
    public void setComponentID(String componentID) {
        _componentID = componentID;
    }

    /**
     * Returns the fileItemID
     * 
     * @return the fileItemID
     */
    public String getFileItemID() {
        if (_fileItemID == null)
            _fileItemID = "";
        return _fileItemID;
    }

    /**
     * Sets the fileItemID
     * 
     * @param fileItemID
     *           the fileItemID to set
     */
    public void setFileItemID(String fileItemID) {
        _fileItemID = fileItemID;
    }

    /**
     * Returns the filePath
     * 
     * @return the filePath
     */
    public String getFilePath() {
        if (_filePath == null)
            _filePath = "";
        return _filePath;
    }

    /**
     * Sets the filePath
     * 
     * @param filePath
     *           the filePath to set
     */
    public void setFilePath(String filePath) {
        _filePath = filePath;
    }

    /**
     * Returns the location
     *
     * @return the location
     */
    public String getLocation() {
        if (_location == null)
            _location = "";
        return _location;
    }

    /**
     * Sets the location
     *
     * @param location the location to set
     */
    public void setLocation(String location) {
        this._location = location;
    }

    /**
     * Adds the context as a property of the meta document
     * 
     * @param context
     *           the context to add
     */
    public void setContext(String context) {
        // Each call appends a new property named "context"; calling it twice leaves two such
        // properties rather than replacing the first.
        Property metaProperty = MetaFactory.eINSTANCE.createProperty();
        metaProperty.setName("context");
        metaProperty.setValue(context);
        getDocument().getProperties().add(metaProperty);
    }

    /**
     * Gets the meta document
     * 
     * @return the meta document
     */
    public Document getDocument() {
        // Created on first access and kept, so setters that go through this getter all fill the
        // same document.
        if (_metaDocument == null) {
            _metaDocument = MetaFactory.eINSTANCE.createDocument();
        }
        return _metaDocument;
    }

    /**
     * Returns the relation
     * 
     * @return the relation
     */
    public String getRelation() {
        if (_relation == null)
            _relation = "";
        return _relation;
    }

    /**
     * Sets the relation
     * 
     * @param relation
     *           the relation to set
     */
    public void setRelation(String relation) {
        _relation = relation;
    }

    /**
     * Returns the cardinality
     * 
     * @return the cardinality
     */
    public String getCardinality() {
        if (_cardinality == null)
            _cardinality = "";
        return _cardinality;
    }

    /**
     * Sets the cardinality
     * 
     * @param cardinality
     *           the cardinality to set
     */
    public void setCardinality(String cardinality) {
        _cardinality = cardinality;
    }

    /**
     * Prefers a non-empty file path, then the meta document, then the file item ID; reads the
     * fields directly so toString never creates the document or turns nulls into "".
     */
    public String toString() {
        if (_filePath != null && _filePath.length() > 0)
            return _filePath;
        if (_metaDocument != null)
            return _metaDocument.toString();
        // An empty but non-null file item ID is returned as is, giving an empty string rather than
        // "?".
        if (_fileItemID != null)
            return _fileItemID;
        return "?";
    }
}
