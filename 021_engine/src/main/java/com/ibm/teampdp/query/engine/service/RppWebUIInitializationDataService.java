/*
 * Answers the web UI's request for initialization data by running two license checks through the
 * platform's license checker service. getInitializationData fetches that service and hands it to
 * checkAllLicences, which gathers the messages of the checks that failed. The result is a small
 * JSON object when any check failed and null when both passed.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IWebUIInitializer;
import com.ibm.team.repository.service.internal.ILicenseCheckerRestService;
import com.ibm.team.repository.service.internal.dto.StatusCode;
import com.ibm.team.repository.service.internal.dto.StatusDTO;

/**
 * 
 * The web customized JSON of the Initialization data.
 * 
 */
public class RppWebUIInitializationDataService extends AbstractService implements IWebUIInitializer {

    /**
     * Copyright.
     */
    public static final String copyright = "Licensed Materials - Property of Acme\n" + //
            "5725-H03\n" + //
            "(C) Copyright Acme Inc. 2017.   All rights reserved.\n" + //
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //

    /**
     * Operation ids that checkAllLicences checks in turn; each one is a separate license check.
     */
    private static final String RPP_UI_READACCESS = "com.ibm.teampdp.web.ui.readaccess";
    private static final String SCM_READACCESS_GENERAL = "com.ibm.team.scm.readaccess.general";
    private static final String JSON_KEY_NAME = "value";

    public JSONObject getInitializationData() {
        // A non-null message means at least one of the two checks did not return OK; the object
        // sent back is then {"value": true}, while null is returned when both pass.
        String message = checkAllLicences((ILicenseCheckerRestService) getService(ILicenseCheckerRestService.class));
        if (message != null) {
            JSONObject projectAreaJSON = new JSONObject();
            projectAreaJSON.put(JSON_KEY_NAME, true);
            return projectAreaJSON;
        }
        return null;
    }

    /**
     * @param licenseRestChecker Returns an error message containing all licenses without access if there are any.
     */
    public static String checkAllLicences(ILicenseCheckerRestService licenseRestChecker) {
        StringBuilder message = new StringBuilder();

        // One parameter object is reused for both checks; only its operationId changes between the
        // two calls.
        ILicenseCheckerRestService.ParamOperationId paramOperationId = new ILicenseCheckerRestService.ParamOperationId();
        paramOperationId.operationId = RPP_UI_READACCESS;
        StatusDTO statusDTO = licenseRestChecker.getCheckLicense(paramOperationId);
        if (statusDTO.getCode() != StatusCode.OK_LITERAL) {
            message.append(statusDTO.getMessage()).append('\n');
        }

        paramOperationId.operationId = SCM_READACCESS_GENERAL;
        statusDTO = licenseRestChecker.getCheckLicense(paramOperationId);
        if (statusDTO.getCode() != StatusCode.OK_LITERAL) {
            message.append(statusDTO.getMessage()).append('\n');
        }

        // An empty builder means both statuses were OK, so success is signalled by null, never by
        // an empty string; otherwise each failed message ends with a newline.
        return message.length() == 0 ? null : message.toString();
    }

}
