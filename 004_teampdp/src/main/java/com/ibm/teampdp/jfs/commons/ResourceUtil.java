package com.ibm.teampdp.jfs.commons;

import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.teampdp.jfs.commons.storage.Resource;

/**
 * JFS storage helper: namespaces (storage areas) under "jazz/storage" and their resources by slug, with the consumer
 * and access token of Config.
 */
public class ResourceUtil
{
	private static final String _STORAGE_PATH = "jazz/storage"; //$NON-NLS-1$

	private static final String _RDF_XML = "application/rdf+xml"; //$NON-NLS-1$

	/**
	 * Storage area description: history kept, resources indexed as RDF.
	 */
	private static final String _STORAGE_AREA = "<StorageArea xmlns=\"http://jazz.net/xmlns/foundation/1.0/\" " //$NON-NLS-1$
			+ "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" rdf:about=\"\"><indexer>rdf</indexer></StorageArea>"; //$NON-NLS-1$

	/**
	 * Returns the namespace, or null when it does not exist.
	 */
	public Resource getNamespace(String name) throws JfsHttpException
	{
		// A Resource is built even for an absent namespace, and exists() decides whether it is
		// returned.
		Resource namespace = resource(Config.getAbsoluteURL(_STORAGE_PATH + "/" + name)); //$NON-NLS-1$
		return namespace.exists() ? namespace : null;
	}

	public Resource createNamespace(String name) throws JfsHttpException
	{
		// The name is posted as the slug to the storage root and then read back, so the result is
		// null if the namespace does not exist afterwards.
		resource(Config.getAbsoluteURL(_STORAGE_PATH)).post(name, _STORAGE_AREA, _RDF_XML);
		return getNamespace(name);
	}

	/**
	 * Stores the RDF/XML under the slug in the namespace, replacing a resource stored there before.
	 */
	public Resource createResource(Resource namespace, String slug, String rdfXml) throws JfsHttpException
	{
		namespace.post(slug, rdfXml, _RDF_XML);
		// The URL of the returned resource is built from the slug, not taken from the server's
		// reply.
		return resource(namespace.getUrl() + "/" + slug); //$NON-NLS-1$
	}

	public void deleteResource(String namespace, String slug) throws JfsHttpException
	{
		resource(Config.getAbsoluteURL(_STORAGE_PATH + "/" + namespace + "/" + slug)).delete(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private Resource resource(String url)
	{
		Config config = Config.getInstance();
		// The consumer and token are read at each call, so a reset or renewed token applies to
		// resources made afterwards.
		return new Resource(url, config.getConsumer(), config.getAccessToken());
	}
}
