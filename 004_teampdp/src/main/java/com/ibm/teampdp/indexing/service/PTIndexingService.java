package com.ibm.teampdp.indexing.service;

import com.ibm.team.enterprise.internal.metadata.collection.helper.Messages;
import com.ibm.team.enterprise.internal.metadata.collection.utils.MetadataCollectionServiceUtil;
import com.ibm.team.enterprise.jfs.commons.Config;
import com.ibm.team.enterprise.jfs.commons.OAuthInfo;
import com.ibm.team.enterprise.metadata.collection.common.service.IMetadataCollectionService;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.service.IPermissionService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.internal.dto.ScmDtoFactory;
import com.ibm.team.scm.common.internal.dto.WorkspaceRefreshParameter;
import com.ibm.team.scm.common.internal.dto.WorkspaceRefreshResult;
import com.ibm.teampdp.indexing.common.IIndexingService;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;

import net.oauth.OAuthException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpException;

/**
 * Server service that checks whether a stream is flagged for scanning and runs a metadata scan on
 * it, guarding against concurrent scans with the "team.enterprise.scan.key" stream property.
 */
public class PTIndexingService extends AbstractService implements IIndexingService
{

    /**
     * logger for this class
     */
    public static final Log _logger = LogFactory.getLog(PTIndexingService.class);

    public static final java.lang.String copyright = "" + //$NON-NLS-1$
            "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by" + //$NON-NLS-1$
            " GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

    /**
     * Retrieve the OAuth implicit key service.
     * 
     * @return A reference to the OAuth implicit key service.
     */
    private IOAuthImplicitKeyService getOAuthImplicitKeyService()
    {
        return (IOAuthImplicitKeyService) getService(IOAuthImplicitKeyService.class);
    }

    /**
     * Grab the current public URI, OAuth key etc from Jazz and use it to set up OAuth.
     * 
     * @return the OAuth consumer and access token
     * @throws IOException
     * @throws HttpException
     * @throws OAuthException
     * @throws URISyntaxException
     * @throws JfsHttpException
     * @throws TeamRepositoryException
     */
    private OAuthInfo setupOAuth() throws TeamRepositoryException, IOException, URISyntaxException,
            JfsHttpException, HttpException, OAuthException
    {

        _logger.debug("setupOAuth(): reading OAuth consumer properties"); //$NON-NLS-1$

        OAuthInfo oauthInfo = new OAuthInfo();

        String repoURLString = getPublicRepositoryURL();
        // The repository location is set before Config.getInstance() so the returned config, and
        // its provider used for the token exchange below, reflect the current public URL.
        Config.setRespositoryLocation(repoURLString);
        Config config = Config.getInstance();

        String userId = getAuthenticatedUserId();

        // Key and secret are looked up per user, so the consumer and tokens below belong to the
        // authenticated caller rather than a shared account.
        IOAuthImplicitKeyService.KeyAndSecret keyAndSecret = getOAuthImplicitKeyService().getKeyAndSecret("com.ibm.team.enterprise.dependencyMetadata", userId);
        OAuthConsumerProperties consumerProperties = new OAuthConsumerProperties(keyAndSecret.key, keyAndSecret.secret);
        oauthInfo.setConsumer(consumerProperties);

        String token = getOAuthImplicitKeyService().getAuthorizedRequestToken(consumerProperties.consumerKey, userId);
        // The request token is paired with the consumer secret, and that pair is what gets
        // exchanged for the access token.
        OAuthRequestToken requestToken = new OAuthRequestToken(token, consumerProperties.consumerSecret);

        OAuthAccessToken accessToken = OAuthHelper.exchangeRequestTokenForAccessToken(config.getProvider(), oauthInfo.getConsumer(),
                requestToken);
        oauthInfo.setAccessToken(accessToken);

        _logger.debug("setupOAuth(): obtained accessToken"); //$NON-NLS-1$

        return oauthInfo;
    }

    /**
     * Resolves the caller's user id by fetching the full contributor item; a handle alone does not
     * carry the id.
     */
    private String getAuthenticatedUserId() throws TeamRepositoryException
    {

        IContributorHandle contributorHandle = getAuthenticatedContributor();
        IRepositoryItemService itemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
        IContributor contributor = (IContributor) itemService.fetchItem(contributorHandle, null);

        return contributor.getUserId();
    }

    private IRepositoryItemService getRepositoryItemService()
    {
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }

    private IScmService getScmService()
    {
        return (IScmService) getService(com.ibm.team.scm.common.IScmService.class);
    }

    private IMetadataCollectionService getMetadataCollectionService()
    {
        return (IMetadataCollectionService) getService(IMetadataCollectionService.class);
    }

    /**
     * Returns true only when the stream property "team.enterprise.scan.stream" is present and
     * parses as true ignoring case; a missing or other value gives false.
     */
    public Boolean isScannable(IWorkspaceHandle hStream) throws TeamRepositoryException
    {
        Boolean isScannable = new Boolean(false);

        IWorkspace stream = (IWorkspace) getRepositoryItemService().fetchItem(hStream, IRepositoryItemService.COMPLETE);

        // Look for the team.enterprise.scan.stream property and if it is set to True, then the stream is scannable
        String scanningFlag = stream.getProperties().get(
                "team.enterprise.scan.stream");
        if (scanningFlag != null && Boolean.parseBoolean(scanningFlag))
        {
            isScannable = new Boolean(true);
        }
        return isScannable;
    }

    /**
     * Trigger a metadata scan of the supplied stream. Any error raised while scanning is rethrown as a
     * TeamRepositoryException carrying the original message.
     * <p>
     * 
     * @param hStream reference to the stream to scan.
     * @throws TeamRepositoryException
     */
    public void runUpdateIndex(IWorkspaceHandle hStream) throws TeamRepositoryException
    {

        try
        {
            // The returned OAuthInfo is not kept; any failure here stops the scan before the
            // stream is fetched or locked.
            setupOAuth();
        }
          catch (Exception e)
        {
            _logger.error("failed to obtain access token");
            _logger.error(e.getMessage());
            throw new TeamRepositoryException(
                    PTIndexingServiceLabel.getString(PTIndexingServiceLabel._OBTAIN_ACCESS_TOKEN_FAILED), e);
        }

        // Fetched outside the try so the finally block has a stream to clear this scan's key on.
        IWorkspace stream = (IWorkspace) getRepositoryItemService().fetchItem(hStream, IRepositoryItemService.COMPLETE);
        String scanlockKey = null;

        try
        {
            // Check that we have the ability to invoke a scan
            IPermissionService permissionService = (IPermissionService) getService(IPermissionService.class);

            // Only members of JazzAdmins may start a scan; otherwise this throws before the lock is
            // taken, so the finally block leaves the scan key alone.
            permissionService.assertPermissionWithMessage("JazzAdmins", Messages
                    .getCommonString("MetadataCollectionService.OPERATION_INSERT"));

            Map<String, String> properties = stream.getProperties();
            String scanningFlag = properties
                    .get("team.enterprise.scan.stream");
            if (scanningFlag != null && Boolean.parseBoolean(scanningFlag))
            {
                // All is OK

            }
            else
            {
                throw new TeamRepositoryException(
                        PTIndexingServiceLabel.getString(PTIndexingServiceLabel._STREAM_NOT_SCANNABLE));
            }

            // A non-null scan key means another scan holds the stream.
            if (stream.getProperties().get("team.enterprise.scan.key") == null)
            {
                // Scan is not in progress

            }
            else
            {
                boolean locked = true;

                // Wait a little before refreshing the stream and checking the scan key again.
                Thread.sleep(5000);

                WorkspaceRefreshParameter parm = ScmDtoFactory.eINSTANCE
                        .createWorkspaceRefreshParameter();
                // The handle carries the current state id so the refresh returns the latest state
                // of the stream, including property changes made since the fetch.
                parm.setWorkspace((IWorkspaceHandle) stream.getItemType().createItemHandle(stream.getItemId(),
                        stream.getStateId()));
                WorkspaceRefreshParameter[] parms = { parm };
                WorkspaceRefreshResult[] results = getScmService().refreshWorkspaces(parms, null);

                // One parameter was passed, so the single result is at index 0; later property
                // updates act on this refreshed stream.
                stream = results[0].getWorkspace();

                if (stream.getProperties().get("team.enterprise.scan.key") == null)
                {
                    // Scan is not in progress
                    locked = false;
                }

                if (locked)
                {
                    throw new TeamRepositoryException(
                            PTIndexingServiceLabel.getString(PTIndexingServiceLabel._STREAM_LOCKED));
                }
            }

            // The key is built from the refreshed stream and passed to the metadata service so
            // that scan runs under this lock.
            scanlockKey = MetadataCollectionServiceUtil.createScanlockKey(stream);

            // Lock the stream by setting the scan key. It is removed in the finally block so multiple
            // concurrent indexers should not be run.
            stream = getScmService().setWorkspaceProperty(stream, "team.enterprise.scan.key",
                    scanlockKey, null, null);

            boolean force = false;

            getMetadataCollectionService().updateMetadataForStream(stream, force, scanlockKey);
        }
          catch (Exception e)
        {
            // Only the message survives here; the exception type and cause are lost, including the
            // locked and not-scannable errors raised above.
            throw new TeamRepositoryException(e.getMessage());
        }
        finally
        {
            // ensure that Scan is no longer "in Progress" when exiting; a key held by another scan stays
            if (scanlockKey != null)
            getScmService().setWorkspaceProperty(stream, "team.enterprise.scan.key", null, null,
                    null);
        }

    }

}
