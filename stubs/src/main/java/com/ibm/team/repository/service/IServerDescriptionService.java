// Stand-in for the team server's description service: the public URI root (the public repository URL without its trailing "/").
package com.ibm.team.repository.service;

public interface IServerDescriptionService {
	String getPublicUriRoot();
}
