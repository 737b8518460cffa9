package com.ibm.pdp.server.repository;

import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.ITeamRepositoryService;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionableHandle;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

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
                _teamRepository = repositories.values().iterator().next();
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

    /**
     * Return the file at a path of the configuration's component, the path going from the
     * component's root folder (e.g. "P/.pdppath")
     * 
     * @param configuration the component's configuration
     * @param path the path of the file
     * @return the file, or null when the path holds no file
     */
    public static IFileItemHandle getFile(IConfiguration configuration, IPath path) {
        try {
            Map<String, IVersionableHandle> entries = configuration.childEntriesForRoot(null);
            for (int i = 0; i < path.segmentCount() - 1; i++) {
                IVersionableHandle entry = entries.get(path.segment(i));
                if (!(entry instanceof IFolderHandle)) {
                    return null;
                }
                entries = configuration.childEntries((IFolderHandle) entry, null);
            }
            IVersionableHandle file = entries.get(path.lastSegment());
            return file instanceof IFileItemHandle ? (IFileItemHandle) file : null;
        } catch (TeamRepositoryException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Return the content of a file of the configuration
     * 
     * @param teamRepository the team repository
     * @param configuration the component's configuration
     * @param hFile the file
     * @return the bytes of the file's content
     */
    public static byte[] getFileContent(ITeamRepository teamRepository, IConfiguration configuration, IFileItemHandle hFile) {
        try {
            IFileItem file = (IFileItem) configuration.fetchCompleteItems(Collections.<IVersionableHandle> singletonList(hFile), null).get(0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileSystemCore.getContentManager(teamRepository).retrieveContent(file, file.getContent(), out, null);
            return out.toByteArray();
        } catch (TeamRepositoryException e) {
            throw new IllegalStateException(e);
        }
    }
}
