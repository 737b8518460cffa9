// Stand-in for the team server's OAuth provider service: consumer keys and authorized request tokens.
package com.ibm.team.repository.common.oauth;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface IOAuthProviderService {
	class KeyAndSecret {
		public final String key;
		public final String secret;

		public KeyAndSecret(String key, String secret) {
			this.key = key;
			this.secret = secret;
		}
	}

	KeyAndSecret getKeyAndSecret(String consumerName) throws TeamRepositoryException;

	String getAuthorizedRequestToken(String consumerKey) throws TeamRepositoryException;
}
