package com.ibm.pdp.server.repository;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.ITeamRepositoryService;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.common.UUID;

import java.util.HashMap;
import java.util.Map;

/**
 * A team repository manager
 * 
 * 
 * 
 */
public class PTRepositoryManager {

    /*
     * The cached logged-in team repository
     */
    private static ITeamRepository _teamRepository = null;

    /**
     * Return the team repository
     * 
     * @return the team repository
     */
    public static ITeamRepository getTeamRepository() {
        // The cached repository is reused only while it is still logged in; a logged-out one is
        // discarded and the lookup runs again.
        if (_teamRepository == null || (! _teamRepository.loggedIn())) {
            _teamRepository = null;
            final Map<UUID, ITeamRepository> repositories = getLoggedRepositories();
            // With zero or several logged-in repositories there is no single choice, so null is
            // returned and nothing is cached.
            if (repositories.size() == 1) {
                _teamRepository = (ITeamRepository) repositories.values().iterator().next();
            }
        }
        return _teamRepository;
    }

    /**
     * Return all the logged-in team repositories
     * 
     * @return the logged-in team repositories
     */
    public static Map<UUID, ITeamRepository> getLoggedRepositories() {

        ITeamRepositoryService repoService = TeamPlatform.getTeamRepositoryService();
        ITeamRepository[] repositories = repoService.getTeamRepositories();
        // Only logged-in repositories are kept, keyed by repository id; a repository that is not
        // logged in is skipped.
        Map<UUID, ITeamRepository> loggedRepositories = new HashMap<UUID, ITeamRepository>(2);
        for (ITeamRepository repository : repositories) {
            if (repository.loggedIn()) {
                loggedRepositories.put(repository.getId(), repository);
            }
        }
        return loggedRepositories;
    }
}
