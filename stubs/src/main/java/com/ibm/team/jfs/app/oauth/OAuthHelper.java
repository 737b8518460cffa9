// Stand-in for the JFS OAuth helper: the request token exchange is answered by the host's OAuth provider.
package com.ibm.team.jfs.app.oauth;

import com.ibm.team.repository.common.oauth.IOAuthProviderService;
import com.ibm.team.repository.service.internal.OAuthService;
import com.ibm.team.repository.service.internal.ServiceRegistry;

import net.oauth.OAuthException;
import net.oauth.OAuthServiceProvider;

public class OAuthHelper {
	public static OAuthAccessToken exchangeRequestTokenForAccessToken(OAuthServiceProvider provider, OAuthConsumerProperties consumer,
			OAuthRequestToken requestToken) throws OAuthException {
		OAuthService service = (OAuthService) ServiceRegistry.get(IOAuthProviderService.class);
		if (provider == null || service == null) {
			throw new OAuthException("No OAuth provider");
		}
		return service.exchange(consumer, requestToken);
	}
}
