/*
 * Converts a Java properties file of labels into a JavaScript `define(...)` module holding a JSON
 * object. `main` does this for a base file and a French file, using paths relative to the working
 * directory.
 */
package com.ibm.teampdp.query.engine.service.json;

import com.ibm.team.repository.common.json.JSONObject;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class RppPropertiesParser {
	static public final String copyright = "Licensed Materials - Property of Example Company\n5725-H03\n" +
			"(C) Copyright Example Company 2016.   All rights reserved.\nUS Government Users Restricted Rights " +
			"- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company."; //$NON-NLS-1$
	
	public static void main(String[] args) {

		String propertiesPath = "../com.ibm.pdp.mdl.pacbase/src/com/ibm/pdp/mdl/pacbase/util/PacEnumerationLabel.properties";
		String jsFilePath = "../com.ibm.teampdp.query.engine.web/resources/ui/internal/page/nls/PacEnumerationLabel.js";
		// The base bundle is wrapped as `{"root": labels, "fr": true}`. The French file writes the
		// label object directly.
		convertPropertiesJSON(propertiesPath, jsFilePath, true);
		
		propertiesPath = "../com.ibm.pdp.mdl.pacbase.nl1/com/ibm/pdp/mdl/pacbase/util/PacEnumerationLabel_fr.properties";
		jsFilePath = "../com.ibm.teampdp.query.engine.web/resources/ui/internal/page/nls/fr/PacEnumerationLabel.js";
		convertPropertiesJSON(propertiesPath, jsFilePath, false);

	}
	
	private static void convertPropertiesJSON(String propertiesPath, String jsFilePath, boolean isRoot) {
		Properties props = new Properties();
		JSONObject nlsObject = new JSONObject();
		try {
			props.load(new FileInputStream(propertiesPath));

			Enumeration<?> e = props.propertyNames();

			while (e.hasMoreElements()) {

				String key = (String) e.nextElement();
				nlsObject.put(key, props.getProperty(key));
			}
			
			// Passing false as the append flag makes FileWriter replace any existing file instead
			// of appending to it.
			FileWriter fileWriter = new FileWriter(jsFilePath, false);
			if (isRoot) {
				JSONObject rootObject = new JSONObject();
				rootObject.put("root", nlsObject);
				rootObject.put("fr", true);
				
				fileWriter.write(new StringBuilder("define(").append(rootObject).append(");").toString());
			} else {
				fileWriter.write(new StringBuilder("define(").append(nlsObject).append(");").toString());
			}
			fileWriter.flush();
			fileWriter.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
