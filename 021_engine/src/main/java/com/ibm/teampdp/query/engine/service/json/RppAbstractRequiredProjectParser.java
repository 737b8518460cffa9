package com.ibm.teampdp.query.engine.service.json;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Extract the list of Required Projects from an XML.
 * 
 */
public abstract class RppAbstractRequiredProjectParser {

    /**
     * Copyright.
     */
    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Acme\n" + //
            "5725-H03\n" + //
            "(C) Copyright Acme Inc. 2016, 2017.   All rights reserved.\n" + //
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //

    /**
     * Input stream that contains the XML.
     */
    private InputStream inputStream;

    /**
     * Sets the InputStream of the XML.
     * 
     * @param inputStream stream that contains the XML
     */
    public RppAbstractRequiredProjectParser(InputStream inputStream) {
        // The stream is kept as given; subclasses read it in XMLParse.
        this.inputStream = inputStream;
    }

    /**
     * Parses the XML to obtain Required Projects.
     * 
     * @return List of Required Projects' names.
     * @throws XMLStreamException if the XML cannot be read
     * @throws IOException if the stream cannot be read
     */
    public abstract List<String> XMLParse() throws XMLStreamException, IOException;

    /**
     * @return the input stream set
     */
    protected InputStream getInputStream() {
        // Subclasses read the XML from this stream when they parse it.
        return inputStream;
    }

}
