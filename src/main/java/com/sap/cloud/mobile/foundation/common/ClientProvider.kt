package com.sap.cloud.mobile.foundation.common

import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub

import com.sap.cloud.mobile.foundation.networking.ClientInterceptor
import com.sap.cloud.mobile.foundation.networking.DefaultInterceptor
import com.sap.cloud.mobile.foundation.networking.InterceptorSource

import okhttp3.OkHttpClient

/**
 * Provides a reference to an [OkHttpClient] that takes care of network communication.
 */
object ClientProvider {
    private var client: OkHttpClient? = null
    private var authenticatedClient: OkHttpClient? = null
    private val LOG = org.slf4j.LoggerFactory.getLogger(ClientProvider::class.java)
    /**
     * Filled by HeaderCaptureInterceptor and cleared whenever a new client is set.
     */
    private val headers = HashMap<String, String>()

    /**
     * Gets a reference to the http client.
     * @return an [OkHttpClient] instance.
     * @throws IllegalStateException if the client is not initialized/
     */
    @JvmStatic
    @Synchronized
    fun get(): OkHttpClient {
        client?.let {
            return it
        } ?: run {
            throw IllegalStateException("OkHttpClient reference is null. Use ClientProvider.set() method to provide an initialized OkHttpClient reference.").apply {
                LOG.error("${this.message}")
            }
        }
    }

    /**
     * Provides a thread safe way to create the client with appropriate interceptors for default behavior.
     * @param client a valid OkHttp client
     */
    @JvmStatic
    @Synchronized
    fun set(client: OkHttpClient) {
        LOG.debug("ClientProvider is set to $client")
        // Read before the assignment, so ApplicationActive is dispatched only on the first set.
        val isFirstSet = this.client == null

        // clientProviderUpdate stays false in every call here, since true would call set again and
        // recurse.
        var clientTmp = client.replaceNetworkInterceptor(interceptor = DefaultInterceptor(), clientProviderUpdate = false)
        clientTmp = clientTmp.replaceNetworkInterceptor(interceptor = HeaderCaptureInterceptor(), clientProviderUpdate = false)
        clientTmp = clientTmp.replaceNetworkInterceptor(interceptor = ClientInterceptor(), clientProviderUpdate = false)

        // Adds the interceptors provided by the registered services
        SDKInitializer.servicesSnapshot().forEach {
            (it as? InterceptorSource)?.interceptor?.also { interceptor -> clientTmp = clientTmp.replaceInterceptor(interceptor, clientProviderUpdate = false) }
            (it as? InterceptorSource)?.networkInterceptor?.also { interceptor -> clientTmp = clientTmp.replaceNetworkInterceptor(interceptor, clientProviderUpdate = false) }
        }

        // Assigned only after all replacements finish, so an exception above leaves the previous
        // client in place.
        this.client = clientTmp

        // The cached authenticated client was derived from the old client, so it is dropped and
        // rebuilt on the next request for it.
        authenticatedClient = null
        synchronized(headers) { headers.clear() }

        if (isFirstSet) {
            ServiceStateHub.dispatch(AppState.ApplicationActive)
        }
    }

    /**
     * Gets a reference to the http client.
     * @return an [OkHttpClient] instance.
     */
    @Synchronized
    fun getAuthenticatedClient(): OkHttpClient {
        // Built once per set() from get(), so it throws IllegalStateException as well when no
        // client has been set.
        if (authenticatedClient != null) {
            return authenticatedClient!!
        } else {
            val builder = get().newBuilder().build()
            authenticatedClient = builder.replaceInterceptor(interceptor = ApiKeyInterceptor(), clientProviderUpdate = false)

            return authenticatedClient!!
        }
    }

    fun addHeader(name: String, value: String) {
        // A later value for the same header name overwrites the earlier one.
        synchronized(headers) { headers[name] = value }
    }
}
