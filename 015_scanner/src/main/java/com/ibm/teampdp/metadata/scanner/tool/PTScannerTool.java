/*
 * Static helpers for scanner properties: one reads the scanned file path and returns its first
 * segment, the other shortens overly long field strings.
 */
package com.ibm.teampdp.metadata.scanner.tool;

import java.util.Map;

import org.eclipse.core.runtime.Path;

public class PTScannerTool {
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Returns the leading path segment, so a scanned.file.path of a/b/c.txt yields a.
     */
    public static String getProject(Map<String, String> properties) {
        String filePath = properties.get("scanned.file.path");  //$NON-NLS-1$
        return new Path(filePath).segment(0);
    }

    public static String compactField(String field) {
        // Strings of 250 or more characters become 243: 120 leading, three dots, 120 trailing;
        // shorter ones return unchanged.
        if (field.length() >= 250) {
            // keep the first and last 120 characters around an ellipsis
            StringBuilder buffer = new StringBuilder(field.substring(0, 120));
            buffer.append("...").append(field.substring(field.length() - 120)); //$NON-NLS-1$
            field = buffer.toString();
        }
        return field;
    }

}
