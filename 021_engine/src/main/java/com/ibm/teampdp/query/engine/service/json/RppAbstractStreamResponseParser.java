/*
 * Maps a stream response to the JSON object sent to the web UI, copying its location, stream id
 * and display name under fixed keys; subclasses call the protected toJSON to build it.
 */
package com.ibm.teampdp.query.engine.service.json;

import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.service.mutator.RppStreamResponse;

/**
 * The JSON of a Stream response.
 * 
 */
public abstract class RppAbstractStreamResponseParser implements IRppWebConstants {

    /**
     * Copyright.
     */
    public static final String copyright = "Licensed Materials - Property of Acme\n" + //
            "5725-H03\n" + //
            "(C) Copyright Acme Inc. 2016, 2017.   All rights reserved.\n" + //
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //

    /**
     * Constructs JSON elements from {@link RppStreamResponse}.
     * 
     * @param streamResponse {@link RppStreamResponse}
     * 
     * @return JSONObject
     */
    @SuppressWarnings("unchecked")
    protected JSONObject toJSON(RppStreamResponse streamResponse) {
        // The display name is published under the key "streamDisplayName", and no other fields of
        // the response are copied.
        JSONObject reponseJSON = new JSONObject();
        reponseJSON.put("location", streamResponse.getLocation());
        reponseJSON.put("streamId", streamResponse.getStreamId());
        reponseJSON.put("streamDisplayName", streamResponse.getDisplayName());
        return reponseJSON;
    }

}
