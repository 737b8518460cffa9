// Stand-in for the platform's JFS query over HTTP with OAuth: the request reaches the host's SPARQL query service.
package com.ibm.team.enterprise.jfs.commons.query;

import com.ibm.team.enterprise.jfs.commons.OAuthInfo;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.repository.common.oauth.IOAuthProviderService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.internal.OAuthService;
import com.ibm.team.repository.service.internal.ServiceRegistry;

public class Query extends JfsQuery {
	private final OAuthInfo oauthInfo;

	public Query(OAuthInfo oauthInfo, int connectionTimeout, int socketTimeout) {
		super(new AbstractService() {
		}, null);
		this.oauthInfo = oauthInfo;
	}

	@Override
	protected String performSELECTQueryImpl(String sparqlQuery, String baselineCUID, String ifModifiedSince, int maxRows) throws Exception {
		OAuthService oauth = (OAuthService) ServiceRegistry.get(IOAuthProviderService.class);
		if (oauth == null || !oauth.isAccessToken(oauthInfo.getAccessToken())) {
			throw new JfsHttpException(401, "query");
		}
		return super.performSELECTQueryImpl(sparqlQuery, baselineCUID, ifModifiedSince, maxRows);
	}
}
