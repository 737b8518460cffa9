// Stand-in for the team server's OAuth provider: consumers, authorized request tokens and issued access tokens, in memory.
package com.ibm.team.repository.service.internal;

import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.oauth.IOAuthProviderService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.oauth.OAuthException;

public class OAuthService implements IOAuthProviderService, IOAuthImplicitKeyService {
	private final Map<String, String[]> consumers = new HashMap<String, String[]>();
	private final Map<String, String> secrets = new HashMap<String, String>();
	private final Map<String, String> requestTokens = new HashMap<String, String>();
	private final Set<String> accessTokens = new HashSet<String>();

	public synchronized IOAuthProviderService.KeyAndSecret getKeyAndSecret(String consumerName) {
		String[] consumer = consumer(consumerName);
		return new IOAuthProviderService.KeyAndSecret(consumer[0], consumer[1]);
	}

	public synchronized IOAuthImplicitKeyService.KeyAndSecret getKeyAndSecret(String componentId, String userId) {
		String[] consumer = consumer(componentId + "/" + userId);
		return new IOAuthImplicitKeyService.KeyAndSecret(consumer[0], consumer[1]);
	}

	public synchronized String getAuthorizedRequestToken(String consumerKey) throws TeamRepositoryException {
		if (!secrets.containsKey(consumerKey)) {
			throw new TeamRepositoryException("Unknown OAuth consumer " + consumerKey);
		}
		String token = UUID.generate().getUuidValue();
		requestTokens.put(token, consumerKey);
		return token;
	}

	public String getAuthorizedRequestToken(String consumerKey, String userId) throws TeamRepositoryException {
		return getAuthorizedRequestToken(consumerKey);
	}

	/** An access token for a request token this provider authorized for the consumer (usable once). */
	public synchronized OAuthAccessToken exchange(OAuthConsumerProperties consumer, OAuthRequestToken requestToken) throws OAuthException {
		if (consumer == null || requestToken == null || !consumer.consumerKey.equals(requestTokens.remove(requestToken.token))) {
			throw new OAuthException("Request token not authorized");
		}
		OAuthAccessToken accessToken = new OAuthAccessToken(UUID.generate().getUuidValue(), UUID.generate().getUuidValue());
		accessTokens.add(accessToken.token);
		return accessToken;
	}

	public synchronized boolean isAccessToken(OAuthAccessToken accessToken) {
		return accessToken != null && accessTokens.contains(accessToken.token);
	}

	private String[] consumer(String name) {
		String[] consumer = consumers.get(name);
		if (consumer == null) {
			consumer = new String[] { UUID.generate().getUuidValue(), UUID.generate().getUuidValue() };
			consumers.put(name, consumer);
			secrets.put(consumer[0], consumer[1]);
		}
		return consumer;
	}
}
