// Stand-in for the JFS storage service: storage areas (namespaces) holding resources by slug.
package com.ibm.team.jfs.sdk.storage;

import com.ibm.team.jfs.app.http.JfsHttpException;

import java.util.List;

public interface IStorageService {
	/** The URL under which storage areas are reached: storage URL + "/" + namespace + "/" + slug. */
	String getStorageURL();

	boolean existsStorageArea(String namespace);

	/** The names of the storage areas. */
	List<String> getStorageAreas();

	/** Creates the storage area; the description is its RDF/XML (history mode, indexer). */
	IResource createStorageArea(String namespace, String description) throws JfsHttpException;

	/** The resource, deleted ones included; null when the slug was never stored. */
	IResource getResource(String namespace, String slug) throws JfsHttpException;

	/** Creates or replaces the resource, as a new revision. */
	IResource putResource(String namespace, String slug, String content, String contentType) throws JfsHttpException;

	/** Marks the resource deleted, as a new revision. */
	IResource deleteResource(String namespace, String slug) throws JfsHttpException;

	/** The resources of the storage area that are not deleted, by slug. */
	List<IResource> getResources(String namespace) throws JfsHttpException;
}
