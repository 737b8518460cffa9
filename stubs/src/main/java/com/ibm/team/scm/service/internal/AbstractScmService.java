// Stand-in for the team server's base of the scm services: a service looking up the others in the host's registry.
package com.ibm.team.scm.service.internal;

import com.ibm.team.repository.service.AbstractService;

public abstract class AbstractScmService extends AbstractService {
}
