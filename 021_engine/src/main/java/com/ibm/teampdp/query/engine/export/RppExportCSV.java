/*
 * Turns a list of document responses into CSV bytes held in memory, with a header row and then one
 * row per response in list order. Both methods build the same writer chain: a byte buffer, a
 * 10000-character buffered writer using the platform default charset, and a CsvWriter that quotes
 * with double quotes. The reference export adds relation and cardinality columns after the four
 * shared ones.
 */
package com.ibm.teampdp.query.engine.export;

import com.ibm.pdp.util.csv.CsvWriter;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * Exports in CSV format.
 */
public class RppExportCSV implements IRppWebConstants {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Export solutions into CSV output stream.
   */
  public static byte[] searchExportCSV(List<RppDocumentResponse> rppDocumentReponses, String separator) {
    ByteArrayOutputStream csvStream = new ByteArrayOutputStream();
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), 10000);
    char csvSep = ',';
    // An empty separator keeps the comma. A longer one uses only its first character, so ";;"
    // gives ';'. A null separator throws here.
    if (separator.length() > 0) {
      csvSep = separator.charAt(0);
    }
    // Rows end with the platform line separator, so the bytes differ between systems.
    CsvWriter csvWriter = new CsvWriter(writer, csvSep, '"', System.getProperty("line.separator"));
    csvWriter.addCell("Project");
    csvWriter.addCell("Class");
    csvWriter.addCell("Name");
    csvWriter.addCell("Label");
    csvWriter.endOfRow();
 
    for (RppDocumentResponse rdr: rppDocumentReponses) {
      csvWriter.addCell(rdr.getProject());
      csvWriter.addCell(rdr.getType());
      csvWriter.addCell(rdr.getName());
      csvWriter.addCell(rdr.getLabel());
      csvWriter.endOfRow();
    }
    // Closing must come before toByteArray, because the buffered writer may still hold text that
    // has not reached the byte buffer.
    csvWriter.close();
    return csvStream.toByteArray();
  }

  /**
   * Export references into CSV output stream.
   */
  public static byte[] referenceExportCSV(List<RppDocumentResponse> rppDocumentReponses, String separator) {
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
 
   for (RppDocumentResponse rdr: rppDocumentReponses) {
      String relationComplete = rdr.getRelation();
      // Keeps the text after the last '/' and before the first '#'. For example, "a/b/uses#x"
      // gives "uses", and a value with neither character is kept whole. A null relation throws.
      String relation = relationComplete.substring(relationComplete.lastIndexOf('/') + 1).split("#")[0];
      csvWriter.addCell(rdr.getProject());
      csvWriter.addCell(rdr.getType());
      csvWriter.addCell(rdr.getName());
      csvWriter.addCell(rdr.getLabel());
      csvWriter.addCell(relation);
      csvWriter.addCell(rdr.getCardinality());
      csvWriter.endOfRow();
    }
    csvWriter.close();
    return csvStream.toByteArray();
  }

}
