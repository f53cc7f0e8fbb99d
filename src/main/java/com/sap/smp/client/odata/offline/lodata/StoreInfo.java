package com.sap.smp.client.odata.offline.lodata;

/**
 * A set of parameters to open a Store, send the Store, etc.
 */

public class StoreInfo {
	/**
	 * Native settings object, created in the constructor. Every getter and setter below is native
	 * and works on that object, not on Java fields. This handle is the only Java-side state.
	 */
	private long handle;

	/**
	 * Each new StoreInfo allocates a native object at once. Only fini releases it, so whoever
	 * creates a StoreInfo must call fini when done with it.
	 */
	public StoreInfo() {
		// If jniNew returns 0, the guard in fini treats the object as already released and skips
		// jniFini.
		this.handle = this.jniNew();
	}
	/**
	 * Private so allocation happens only through the constructor and each instance owns exactly
	 * one handle.
	 */
	private native long jniNew();

		//<method description="Add a custom HTTP cookie.  This variant of this API does an immediate merge as opposed to&#xd;&#xa;StoreOptions:addHTTPCookie which only adds the cookie to an intermediate cookie store" name="addCustomCookie">
					  public native void addCustomCookie(String cookie, String value, LODataError error);
		//</method>
		//<method description="Add a custom HTTP header.  This variant of this API does an immediate merge as opposed to&#xd;&#xa;StoreOptions:addHTTPHeader which only adds the header to an intermediate header store" name="addCustomHeader">
					  public native void addCustomHeader(String header, String value, LODataError error);
		//</method>
		//<method description="Adds a defining request to the store for download and starts the download (if 'download' flag is set true)" name="addDefiningRequest">
					  public native void addDefiningRequest(String defName, String defQuery, boolean download, LODataError error);
		//</method>
		//<method description="Finalize any native resources associated with this object" name="fini">
					  public void fini() {
		// Guards against finalizing twice, so calling fini again, or on a zero handle, does
		// nothing.
		if(this.handle != 0){
			this.jniFini();
			// Cleared right after release so the same native object is never finalized a second
			// time by a repeated fini.
			this.handle = 0;
		}
	}
	/**
	 * Private so the zero check and reset in fini always wrap the native release.
	 */
	private native void jniFini();
		//</method>
		//<method description="Returns the appcid" name="getAppcid">
					  public native String getAppcid();
		//</method>
		//<method description="Returns the current user" name="getCurrentUser">
					  public native String getCurrentUser();
		//</method>
		//<method description="Returns enable always merge flag (false by default)" name="getEnableAlwaysMerge">
					  public native boolean getEnableAlwaysMerge();
		//</method>
		//<method description="Returns enable clientOnly metadata (false by default)" name="getEnableClientOnlyMetadata">
					  public native boolean getEnableClientOnlyMetadata();
		//</method>
		//<method description="Returns enable create delete merge (false by default)" name="getEnableCreateDeleteMerge">
					  public native boolean getEnableCreateDeleteMerge();
		//</method>
		//<method description="Determines whether this request will be over https (false by default)" name="getEnableHttps">
					  public native boolean getEnableHttps();
		//</method>
		//<method description="Returns enable individual error archive deletion (false by default)" name="getEnableIndividualErrorArchiveDeletion">
					  public native boolean getEnableIndividualErrorArchiveDeletion();
		//</method>
		//<method description="Returns enable repeatable requests (false by default)" name="getEnableRepeatableRequests">
					  public native boolean getEnableRepeatableRequests();
		//</method>
		//<method description="Returns enable transaction merge (default value is false)" name="getEnableTransactionMerge">
					  public native boolean getEnableTransactionMerge();
		//</method>
		//<method description="Return the extra connection params" name="getExtraConnectionParams">
					  public native String getExtraConnectionParams();
		//</method>
		//<method description="Return the extra stream parameters." name="getExtraStreamParms">
					  public native String getExtraStreamParms();
		//</method>
		//<method description="Returns true if we should purge the client only data regardless of the current user" name="getForcePurgeClientOnlyDataOnUserSwitch">
					  public native boolean getForcePurgeClientOnlyDataOnUserSwitch();
		//</method>
		//<method description="Return force upload on user switch" name="getForceUploadOnUserSwitch">
					  public native boolean getForceUploadOnUserSwitch();
		//</method>
		//<method description="Return the store host or IP address" name="getHost">
					  public native String getHost();
		//</method>
		//<method description="Return the store page size" name="getPageSize">
					  public native int getPageSize();
		//</method>
		//<method description="Return the store password" name="getPassword">
					  public native String getPassword();
		//</method>
		//<method description="Return the store port" name="getPort">
					  public native int getPort();
		//</method>
		//<method description="Return true if the server supports relational page cookies" name="getServerSupportsBind">
					  public native boolean getServerSupportsBind();
		//</method>
		//<method description="Return the store ODataServiceRoot" name="getServiceRoot">
					  public native String getServiceRoot();
		//</method>
		//<method description="Returns the store encryption key" name="getStoreEncryptionKey">
					  public native String getStoreEncryptionKey();
		//</method>
		//<method description="Return the store name" name="getStoreName">
					  public native String getStoreName();
		//</method>
		//<method description="Return the store path" name="getStorePath">
					  public native String getStorePath();
		//</method>
		//<method description="Return the store timeout in seconds before the connection will timeout." name="getTimeout">
					  public native int getTimeout();
		//</method>
		//<method description="Returns the optional URL suffix to append to ODataServiceRoot." name="getURLSuffix">
					  public native String getURLSuffix();
		//</method>
		//<method description="Return the store user name" name="getUsername">
					  public native String getUsername();
		//</method>
		//<method description="Set the appcid string." name="setAppcid">
					  public native void setAppcid(String a);
		//</method>
		//<method description="Set the current user associated with this store. If there is a change in user, only deltas of the defining queries are downloaded." name="setCurrentUser">
					  public native void setCurrentUser(String curUser);
		//</method>
		//<method description="Use the list of defining query groups to refresh only those subset of defining queries. If not set, all the defining queries are&#xd;&#xa;refreshed. The list of groups are separated by comma." name="setDefiningQueryGroups">
					  public native void setDefiningQueryGroups(String groups);
		//</method>
		//<method description="Use this flag to merge changes to an entity one at a time if there are many uploads.  If the value is false then we merge all at once" name="setEnableAlwaysMerge">
					  public native void setEnableAlwaysMerge(boolean bval);
		//</method>
		//<method description="Enable the support for offline an hybrid schemas" name="setEnableClientOnlyMetadata">
					  public native void setEnableClientOnlyMetadata(boolean enableClientOnly);
		//</method>
		//<method description="Use this flag if you want every create entity request to create and update to be represented as CREATE+DELETE" name="setEnableCreateDeleteMerge">
					  public native void setEnableCreateDeleteMerge(boolean bval);
		//</method>
		//<method description="Enable HTTPS security." name="setEnableHttps">
					  public native void setEnableHttps(boolean val);
		//</method>
		//<method description="Use this flag to delete error-archive entries one at a time instead of all at once" name="setEnableIndividualErrorArchiveDeletion">
					  public native void setEnableIndividualErrorArchiveDeletion(boolean bval);
		//</method>
		//<method description="Percent encode URIs" name="setEnablePercentEncodeURI">
					  public native void setEnablePercentEncodeURI(boolean enabled);
		//</method>
		//<method description="Use this flag post requests repeatable when doing a trigger refresh. A repeatable request can be send multiple times to the server and will produce the same result on the server.&#xd;&#xa;Note that this has a performance penalty and should only be enabled if the server does not support repeatable requests (it is described in the body of a subsequent send store error in this case)" name="setEnableRepeatableRequests">
					  public native void setEnableRepeatableRequests(boolean bval);
		//</method>
		//<method description="Use this flag to combine all changes throughout the refresh into one single transaction. If there are multiple changes to a given entity, only merge the last entity.  Note that this flag will combine all changes even across multiple defining queries" name="setEnableTransactionMerge">
					  public native void setEnableTransactionMerge(boolean bval);
		//</method>
		//<method description="Add to the connection parameters." name="setExtraConnectionParams">
					  public native void setExtraConnectionParams(String s);
		//</method>
		//<method description="Add additional stream parameters." name="setExtraStreamParms">
					  public native void setExtraStreamParms(String s);
		//</method>
		//<method description="Specify how to handle data when switching the user associated with an offline store.  If forcePurgeOnUserSwitch is true, the client only data is purged regardless of whether the current user and the new user are the same" name="setForcePurgeClientOnlyDataOnUserSwitch">
					  public native void setForcePurgeClientOnlyDataOnUserSwitch(boolean forcePurgeOnUserSwitch);
		//</method>
		//<method description="If set to true then: &#xd;&#xa;- Users can switch freely between online and offline. &#xd;&#xa;- In order to open the store, the PendingUploadPolicy should be RetainUncommittedEntities or the DiscardAllDeltas policy should be used, or there are no pending uploads.  Given this order of precedence, if you choose the Strict Drop policy and if there are pending uploads, you will not be able to open the store. &#xd;&#xa;- The client only metadata will be lost if it's different from the previous user.  This is because the client only data is not associated to a user and many of the store's operations only operate on the current user.  Additionally, however, any client-only data that has the same definition will not be deleted." name="setForceUploadOnUserSwitch">
					  public native void setForceUploadOnUserSwitch(boolean forceUploadOnUserSwitch);
		//</method>
		//<method description="Set the store host or IP address" name="setHost">
					  public native void setHost(String host);
		//</method>
		//<method description="Set the store page size" name="setPageSize">
					  public native void setPageSize(int size);
		//</method>
		//<method description="Set the store password" name="setPassword">
					  public native void setPassword(String pword);
		//</method>
		//<method description="Set the store port" name="setPort">
					  public native void setPort(int port);
		//</method>
		//<method description="Enables use of refresh entities in order of addition" name="setRefreshInOrderOfAddition">
					  public native void setRefreshInOrderOfAddition(boolean refreshInOrder);
		//</method>
		//<method description="Set true if the server supports relational page cookies" name="setServerSupportsBind">
					  public native void setServerSupportsBind(boolean serverSupportsBind);
		//</method>
		//<method description="Set the store ODataServiceRoot" name="setServiceRoot">
					  public native void setServiceRoot(String svcRoot);
		//</method>
		//<method description="Set a default storage encryption key and push the key to the android keystore." name="setStoreDefaultEncryptionKey">
					  public native void setStoreDefaultEncryptionKey(String secretKey);
		//</method>
		//<method description="Set the storage encryption key.&#xd;&#xa;SQLite offline parameter: PRAGMA key, in our case your key.&#xd;&#xa;Note that specifying a NULL or the empty string will use the store's default encryption key already associated with the Android Keystore" name="setStoreEncryptionKey">
					  public native void setStoreEncryptionKey(String secretKey);
		//</method>
		//<method description="Set the store name (note, the store name and store path together identify a unique store)" name="setStoreName">
					  public native void setStoreName(String path);
		//</method>
		//<method description="Set the store path" name="setStorePath">
					  public native void setStorePath(String path);
		//</method>
		//<method description="Set the store timeout in seconds before the connection will timeout." name="setTimeout">
					  public native void setTimeout(int seconds);
		//</method>
		//<method description="Set the optional URL suffix to append to ODataServiceRoot." name="setURLSuffix">
					  public native void setURLSuffix(String urlSuffix);
		//</method>
		//<method description="Set the store user name" name="setUsername">
					  public native void setUsername(String uname);
		//</method>
}
