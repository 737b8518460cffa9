// Stand-in for the JFS OAuth implicit key service: consumer keys and request tokens authorized for a user.
package com.ibm.team.jfs.app.oauth;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface IOAuthImplicitKeyService {
	class KeyAndSecret {
		public final String key;
		public final String secret;

		public KeyAndSecret(String key, String secret) {
			this.key = key;
			this.secret = secret;
		}
	}

	KeyAndSecret getKeyAndSecret(String componentId, String userId) throws TeamRepositoryException;

	String getAuthorizedRequestToken(String consumerKey, String userId) throws TeamRepositoryException;
}
