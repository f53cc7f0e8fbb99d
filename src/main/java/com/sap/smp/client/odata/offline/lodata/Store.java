package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Represents an offline store.
 */
public class Store {
	/**
	 * Native object behind this store. A value of 0 means there is no native object: close and
	 * fini skip their native calls when it is 0.
	 */
	private long handle;
	/**
	 * Package-private, so stores are made inside this package. The handle is taken as given and is
	 * released only through fini.
	 */
	Store(long handle) {
		this.handle = handle;
	}

		//<method description="Adds a defining query to the store and starts the download. If defining query is empty and store is open, we will download all data." name="addDefiningQuery">
					  public native void addDefiningQuery(String defName, String defQuery, boolean isClientOnly, LODataError err);
		//</method>
		//<method description="Cancel a pending download.  If there is no pending download then this method does nothing" name="cancelDownload">
					  public native void cancelDownload(LODataError error);
		//</method>
		//<method description="Cancel a pending flush of upload requests" name="cancelFlush">
					  public native void cancelFlush(LODataError error);
		//</method>
		//<method description="Close the store and release its resources." name="close">
					  public void close(LODataError error) {
		// close does not reset the handle. A later fini still reaches jniFini, so close then fini
		// releases both. After fini, close does nothing.
		if(this.handle != 0) {
		  this.jniClose(error);
		}
	}
	/**
	 * Private so callers go through close and its zero-handle check.
	 */
	private native void jniClose(LODataError error);
		//</method>
		//<method description="Creates a StreamWriter for the given request." name="createStreamWriter">
					  public native StreamWriter createStreamWriter(RequestSingle request, LODataError err);
		//</method>
		//<method description="Execute a batch request." name="executeBatchRequest">
					  public native ResponseBatch executeBatchRequest(RequestBatch requestBatch);
		//</method>
		//<method description="Execute a single request" name="executeRequest">
					  public native Response executeRequest(RequestSingle request);
		//</method>
		//<method description="Finalize any native resources associated with this object" name="fini">
					  public void fini(LODataError error) {
		// This guard makes repeated fini calls no-ops, so jniFini runs at most once per handle.
		if(this.handle != 0) {
		  this.jniFini(error);
		  // The handle is cleared whether or not jniFini reported a failure through error, so a
		  // failed finalize is never retried. Later close calls also skip native code.
		  this.handle = 0;
		}
	}
	/**
	 * Private so the handle check and reset in fini cannot be bypassed.
	 */
	private native void jniFini(LODataError error);
		//</method>
		//<method description="Flush pending HTTP upload requests to the server, optionally limiting flush to individual request identified by requestIDs array. If requestIDs array is null, flush all. Call this method with null outError and null offlineListener to do&#xd;&#xa;flushes in background thread.  However, errors from background thread flushes need&#xd;&#xa;to be retrieved via getLastUploadError, after waiting and verifying that&#xd;&#xa;getHasPendingUpload() returns false." name="flushQueuedRequests">
					  public native void flushQueuedRequests(String flushID, OfflineODataAtomicBool isCanceled, LODataError outError, LODataSyncProgressListener progressListener, String[] requestIDs);
		//</method>
		//<method description="Return client only schemas for a store as concatenated string following ATOM XML format." name="getClientOnlyMetadata">
					  public native String getClientOnlyMetadata(LODataError err);
		//</method>
		//<method description="Return the server complex type by specifying the type's name." name="getComplexTypeByName">
					  public native ComplexType getComplexTypeByName(String typeName, LODataError err);
		//</method>
		//<method description="Return all the defining queries of the store." name="getDefiningQueries">
					  public native List<DefiningQuery> getDefiningQueries(LODataError error);
		//</method>
		//<method description="Returns the EDM that can be used to navigate the server schemas." name="getEdm">
					  public native Edm getEdm();
		//</method>
		//<method description="Examines the provide URL string and returns the entity set of the server." name="getEntitySetFromURL">
					  public native EntitySet getEntitySetFromURL(String url, LODataError err);
		//</method>
		//<method description="Given the name of an entity type, return the correct entity set name." name="getEntitySetNameFromEntityType">
					  public native String getEntitySetNameFromEntityType(String typeName, LODataError err);
		//</method>
		//<method description="Return the server entity type by specifying the type's name." name="getEntityTypeByName">
					  public native EntityType getEntityTypeByName(String typeName, LODataError err);
		//</method>
		//<method description="Return the server enum type by specifying the type's name." name="getEnumTypeByName">
					  public native EnumType getEnumTypeByName(String typeName, LODataError err);
		//</method>
		//<method description="Returns true if one or more downloads are in progress. Note: Batch single download is considered a single download" name="getHasPendingDownload">
					  public native boolean getHasPendingDownload(LODataError err);
		//</method>
		//<method description="Returns true if one or more uploads are pending. Note: Batch uploads are considered a single upload" name="getHasPendingUpload">
					  public native boolean getHasPendingUpload(LODataError err);
		//</method>
		//<method description="Returns the OData version" name="getODataVersion">
					  public native String getODataVersion();
		//</method>
		//<method description="Derive the payload type from the given URL and HTTP method." name="getPayloadTypeFromURL">
					  public PayloadType getPayloadTypeFromURL(String url, Method method, LODataError err) {
		// The Method enum is passed to native code as its integer value. A null method throws
		// NullPointerException here, before any native call.
		return this.jniPayloadTypeFromURL(url, method.getValue(), err);
	}
	/**
	 * Takes the raw integer code. The values returned by Method.getValue must match the codes the
	 * native side expects.
	 */
	private native PayloadType jniPayloadTypeFromURL(String url, int method, LODataError err);
		//</method>
		//<method description="Returns true if the request queue is empty" name="getRequestQueueIsEmpty">
					  public native boolean getRequestQueueIsEmpty(LODataError err);
		//</method>
		//<method description="Returns true if the service requires a leading slash" name="getRequiresLeadingSlash">
					  public native boolean getRequiresLeadingSlash();
		//</method>
		//<method description="Return the OData service root absolute path." name="getServiceRoot">
					  public native String getServiceRoot();
		//</method>
		//<method description="Return the store version number." name="getStoreVersion">
					  public native long getStoreVersion();
		//</method>
		//<method description="Returns the number of total rows downloaded" name="getTotalRowsDownloaded">
					  public native long getTotalRowsDownloaded();
		//</method>
		//<method description="Return true if the store uses a client-only only schema (no metadata from server)." name="hasClientOnlySchema">
					  public native boolean hasClientOnlySchema();
		//</method>
		//<method description="Given a url, returns the action." name="actionFromURL">
					  public Action actionFromURL(String url, LODataError err) {
		// Plain delegation. jniActionFromURL is public too, so both entry points reach the same
		// native code with the same arguments.
		return this.jniActionFromURL(url, err);
	}
		//</method>
		//<method description="" name="jniActionFromURL">
		/**
		 * Given a url, returns the action.
		 * @param url - Enter a url.
		 * @param err - Returns an error, if any.
		 * @return the Action
		 */

					  public native Action jniActionFromURL(String url, LODataError err);
		//</method>
		//<method description="" name="open">
		/**
		 * Open the store and set the listeners if not null.
		 * @param params - Enter the store settings.
		 * @param cancelled - If the Store is canceled.
		 * @param errorListener - Set the listener for errors coming from a server.
		 * @param storeListener - Set the listener for download complete, upload complete, open complete, close complete, new pending uploads, etc.
		 * @param err - Returns an error, if any.
		 */
					  public native void open(StoreInfo params, String offlineStorePath, OfflineODataAtomicBool cancelled, LODataRequestErrorListener errorListener, LODataStoreListener storeListener, LODataLogListener logListener, LODataStateChangeListener stateChangeListener, LODataError err);
		//</method>
		//<method description="Ping server to check connectivity" name="pingServer">
					  public native void pingServer(LODataError err);
		//</method>
		//<method description="Returns the defining requests stored in the store results" name="printDefiningRequests">
					  public native String printDefiningRequests(LODataError err);
		//</method>
		//<method description="PrintRequestQueue returns the request queue in a readable form." name="printRequestQueue">
					  public native String printRequestQueue(LODataError err, boolean beVerbose);
		//</method>
		//<method description="Purged the client only data in the store" name="purgeClientOnlyData">
					  public native void purgeClientOnlyData(boolean doCommit, LODataError error);
		//</method>
		//<method description="refresh will flush any pending HTTP requests to the server, then send a GET request for all entities registered to be downloaded.  Call this method with null outError and null offlineListener to do refresh in background thread.  However, errors from background thread refresh need to be retrieved via getLastDownloadError, after waiting and verifying that getHasPendingDownload() returns false." name="refresh">
					  public native void refresh(String refreshID, String due, OfflineODataAtomicBool isCanceled, LODataError outError, LODataSyncProgressListener progressListener);
		//</method>
		//<method description="Register a stream specified by URL.  The value specified for requestId must match with the value specified in the send store callback." name="registerStreamRequest">
					  public native void registerStreamRequest(String requestId, String key, LODataError error);
		//</method>
		//<method description="Remove a defining query from the store and deletes the data that was only available to the removed query." name="removeDefiningQuery">
					  public native void removeDefiningQuery(String defName, LODataError err);
		//</method>
		//<method description="Send store to a server with a given URL." name="sendStore">
					  public native void sendStore(String url, LODataError outError, LODataSendStoreProgressListener ssListener, String urlToBeEncrypted);
		//</method>
		//<method description="Sets up which definingQueries can be refreshed for synchronization." name="setDefiningQueryGroups">
					  public native void setDefiningQueryGroups(String groups, LODataError error);
		//</method>
		//<method description="Removes undoes any pending changes for this user" name="undoPendingChanges">
					  public native void undoPendingChanges(String uri, LODataError error);
		//</method>
		//<method description="Removes pending changes from request queue and our of bounds queue for one or more uris. If no URIs are provided, an empty list is usually an internal error unless the request queue and out of bounds queue is empty." name="undoPendingChangesBatch">
					  public native void undoPendingChangesBatch(String[] uris, LODataError error);
		//</method>
		//<method description="Unregister a previously registered stream." name="unregisterStreamRequest">
					  public native void unregisterStreamRequest(String key, LODataError error);
		//</method>
		//<method description="Update the client only schema by installing a new client only schema." name="updateClientOnlySchema">
					  public native void updateClientOnlySchema(String[] entitySets, String schema, boolean preserveEntityContents, LODataError err);
		//</method>
}
