// Stand-in for the team server's web UI initializer: a service whose JSON the web UI receives when it starts.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.json.JSONObject;

public interface IWebUIInitializer {
	JSONObject getInitializationData();
}
