/*
 * Turns element search results and reference search results into CSV bytes for download. Both
 * methods choose the cell separator from the request language, write a header row and then one row
 * per RppDocumentResponse through a CsvWriter over an in-memory buffer, and return that buffer's
 * bytes. The reference export also turns each raw relation URI into a localized label with
 * PTLabelFactory, which is first switched to the pacbase policy.
 */
package com.ibm.teampdp.query.engine.service.export;

import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.util.csv.CsvWriter;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Locale;

/**
 * Export tools to generate CSV files.
 * 
 */
@SuppressWarnings("nls")
public class RppExportCSV implements IRppWebConstants {

    /**
     * Copyright.
     */
    public static final String copyright = "Licensed Materials - Property of Acme\n" + //
            "5725-H03\n" + //
            "(C) Copyright Acme Inc. 2014, 2017.   All rights reserved.\n" + //
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //

    /**
     * Generates a CSV file for elements search.
     *
     * @param rppDocumentReponses the list of elements
     * @param language language of the request, selects the separator
     * 
     * @return a byte array
     */
    public static byte[] searchExportCSV(List<RppDocumentResponse> rppDocumentReponses, String language) {
        ByteArrayOutputStream csvStream = new ByteArrayOutputStream();
        // No charset is given to the OutputStreamWriter, so characters are encoded with the
        // platform default charset; the BufferedWriter holds up to 10000 characters before passing
        // them on.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), 10000);
        char csvSep = ',';
        String separator = ",";
        // Only a language string containing "fr-FR" switches to a semicolon; anything else,
        // including null, keeps the comma, e.g. "fr-FR,en" gives ';' and "fr" gives ','.
        if (language != null && language.contains("fr-FR")) {
            separator = ";";
        }
        if (separator.length() > 0) {
            csvSep = separator.charAt(0);
        }
        CsvWriter csvWriter = new CsvWriter(writer, csvSep, '"', System.getProperty("line.separator"));
        csvWriter.addCell("Project");
        csvWriter.addCell("Class");
        csvWriter.addCell("Name");
        csvWriter.addCell("Label");
        csvWriter.endOfRow();
        for (RppDocumentResponse rdr : rppDocumentReponses) {
            csvWriter.addCell(rdr.getProject());
            csvWriter.addCell(rdr.getType());
            csvWriter.addCell(rdr.getName());
            csvWriter.addCell(rdr.getLabel());
            csvWriter.endOfRow();
        }
        // Close comes before toByteArray; text still held in the BufferedWriter would otherwise be
        // missing from the returned bytes.
        csvWriter.close();
        return csvStream.toByteArray();
    }

    /**
     * Generates a CSV file for reference search.
     *
     * @param rppDocumentReponses the list of elements
     * @param type type of the referenced element
     * @param direction "sub" or "super" reference direction
     * @param language language of the request
     * 
     * @return a byte array
     */
    public static byte[] referenceExportCSV(List<RppDocumentResponse> rppDocumentReponses, String type, String direction,
            String language) {
        // Sets the static label policy on PTLabelFactory before any reference label is built for
        // this export.
        PTLabelFactory.setPolicy("pacbase");
        Locale locale = null;
        if (language != null && language.length() > 0) {
            // Only the language part before any '-' or '_' is kept, e.g. "en-US" becomes "en_US"
            // and then "en"; a null or empty language falls back to the JVM default locale.
            String lang = language.replace('-', '_').split("_")[0];
            locale = new Locale(lang);
        } else
            locale = Locale.getDefault();
        String separator = ",";
        if (language != null && language.contains("fr-FR")) {
            separator = ";";
        }
        ByteArrayOutputStream csvStream = new ByteArrayOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), 10000);
        char csvSep = ',';
        if (separator.length() > 0) {
            csvSep = separator.charAt(0);
        }
        CsvWriter csvWriter = new CsvWriter(writer, csvSep, '"', System.getProperty("line.separator"));
        csvWriter.addCell("Project");
        csvWriter.addCell("Class");
        csvWriter.addCell("Name");
        csvWriter.addCell("Label");
        csvWriter.addCell("Relation");
        csvWriter.addCell("Cardinality");
        csvWriter.endOfRow();
        for (RppDocumentResponse rdr : rppDocumentReponses) {
            String relationComplete = rdr.getRelation();
            // Fallback label: the text after the last '/' and before the first '#', e.g.
            // ".../refs/Calls#x" gives "Calls"; it is kept only when direction is neither "sub"
            // nor "super".
            String relation = relationComplete.substring(relationComplete.lastIndexOf('/') + 1).split("#")[0];
            csvWriter.addTextCell(rdr.getProject());
            csvWriter.addTextCell(rdr.getType());
            csvWriter.addTextCell(rdr.getName());
            csvWriter.addTextCell(rdr.getLabel());
            // For "sub" the requested type is the source of the reference and the row's type its
            // target; "super" swaps the two.
            if (direction.equals("sub"))
                relation = PTLabelFactory.getReferenceLabel(relationComplete, type, rdr.getType(), true, locale);
            else if (direction.equals("super"))
                relation = PTLabelFactory.getReferenceLabel(relationComplete, rdr.getType(), type, true, locale);
            // A label that starts with '-' gets one leading space, so the cell never begins with a
            // minus sign.
            if (relation.startsWith("-"))
                relation = relation.replaceFirst("-", " -");
            csvWriter.addTextCell(relation);
            csvWriter.addCell(rdr.getCardinality());
            csvWriter.endOfRow();
        }
        csvWriter.close();
        return csvStream.toByteArray();
    }
}
