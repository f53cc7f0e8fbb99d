@file:JvmName("SDKUtils")

package com.sap.cloud.mobile.foundation.common

import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Replaces an instance of the [interceptor][Interceptor] class with the new instance provided
 * @receiver The [OkHttpClient] to be altered
 * @param interceptor The instance of an interceptor to replace existing instances of the same interceptor class
 * @param clientProviderUpdate If true updates the [ClientProvider]. If interceptor is the same but has a different configuration, a false should be used to avoid recursive behavior
 * @return The updated [OkHttpClient] with the [interceptor] in place
 */
fun OkHttpClient.replaceInterceptor(interceptor: Interceptor, clientProviderUpdate: Boolean): OkHttpClient {
    // The builder starts from a copy with all settings and every interceptor except those of the
    // new one's class.
    val builder = this.rebuildWithInterceptors(interceptor = interceptor).newBuilder()

    // isInstance also drops subclasses of the new interceptor's class, not just exact matches.
    val existingInterceptors = this.interceptors.filterNot { interceptor.javaClass.isInstance(it) }
    // These are already in the builder, so they are added a second time here; the rebuild below
    // removes the extra copies.
    existingInterceptors.distinctBy { it.javaClass.name }.forEach { builder.addInterceptor(it) }

    // distinctBy keeps the first of each class name, so the duplicates vanish and the new
    // interceptor always ends up last in the chain.
    val newClient = builder.addInterceptor(interceptor).build().rebuildWithInterceptors()

    // ClientProvider.set calls this with false; passing true from there would call set again and
    // recurse.
    if (clientProviderUpdate) ClientProvider.set(newClient)
    return newClient
}

/**
 * Replaces an instance of the [interceptor][Interceptor] class among the network interceptors with the new instance provided
 * @receiver The [OkHttpClient] to be altered
 * @param interceptor The instance of an interceptor to replace existing instances of the same interceptor class
 * @param clientProviderUpdate If true updates the [ClientProvider]. If interceptor is the same but has a different configuration, a false should be used to avoid recursive behavior
 * @return The updated [OkHttpClient] with the [interceptor] in place
 */
fun OkHttpClient.replaceNetworkInterceptor(interceptor: Interceptor, clientProviderUpdate: Boolean): OkHttpClient {
    // Same steps as replaceInterceptor, applied to the network interceptors.
    val builder = this.rebuildWithInterceptors(networkInterceptor = interceptor).newBuilder()

    val existingInterceptors = this.networkInterceptors.filterNot { interceptor.javaClass.isInstance(it) }
    existingInterceptors.distinctBy { it.javaClass.name }.forEach { builder.addNetworkInterceptor(it) }

    // After the rebuild, the new network interceptor is last and each class appears once.
    val newClient = builder.addNetworkInterceptor(interceptor).build().rebuildWithInterceptors()

    if (clientProviderUpdate) ClientProvider.set(newClient)
    return newClient
}

/*
Set all settings from the given [OkHttpClient] onto the [OkHttpClient.Builder]
 */
private fun copySettings(builder: OkHttpClient.Builder, client: OkHttpClient) {
    // Interceptors are not copied here; rebuildWithInterceptors adds them separately.
    with (builder) {
        cookieJar(client.cookieJar)
        authenticator(client.authenticator)
        cache(client.cache)
        connectTimeout(client.connectTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
        // The two-argument sslSocketFactory needs the trust manager, so the socket factory is
        // copied only when one is known.
        client.x509TrustManager?.let { sslSocketFactory(client.sslSocketFactory, it) }
        callTimeout(timeout = client.callTimeoutMillis.toLong(), unit = TimeUnit.MILLISECONDS)
        certificatePinner(client.certificatePinner)
        dns(client.dns)
        readTimeout(timeout = client.readTimeoutMillis.toLong(), unit = TimeUnit.MILLISECONDS)
        retryOnConnectionFailure(client.retryOnConnectionFailure)
        connectionPool(client.connectionPool)
        dispatcher(client.dispatcher)
        eventListenerFactory(client.eventListenerFactory)
        minWebSocketMessageToCompress(client.minWebSocketMessageToCompress)
        hostnameVerifier(client.hostnameVerifier)
        connectionSpecs(client.connectionSpecs)
        followRedirects(client.followRedirects)
        pingInterval(client.pingIntervalMillis.toLong(), TimeUnit.MILLISECONDS)
        followSslRedirects(client.followSslRedirects)
        writeTimeout(client.writeTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
        protocols(client.protocols)
        proxy(client.proxy)
        proxyAuthenticator(client.proxyAuthenticator)
        proxySelector(client.proxySelector)
    }
}

/*
Rebuilds a client populated with all the interceptors and network interceptors. Uses distinct list of interceptors to avoid multiples of the same Interceptor class
 */
fun OkHttpClient.rebuildWithInterceptors(
    interceptor: Interceptor? = null,
    networkInterceptor: Interceptor? = null
): OkHttpClient {
    val builder = OkHttpClient.Builder()
    // distinctBy compares exact class names and keeps the first occurrence; filterNot also drops
    // subclasses of the given interceptor.
    this.interceptors
        .distinctBy { it.javaClass.name }
        .filterNot { (interceptor?.javaClass?.isInstance(it) ?: false) }
        .forEach { builder.addInterceptor(it) }
    this.networkInterceptors
        .distinctBy { it.javaClass.name }
        .filterNot { (networkInterceptor?.javaClass?.isInstance(it) ?: false) }
        .forEach { builder.addNetworkInterceptor(it) }
    copySettings(builder, this)
    return builder.build()
}

/**
 * Gets the error message from a failed http response, either from the body if it is available or the status if not
 * @receiver The failed [Response] object
 * @return The error information
 */
fun Response.getBodyOrMessage(): String = this.body?.string() ?: this.message

/**
 * Gets the Json instance used by SDK
 */
val json = Json {
    // Lenient parsing accepts unquoted keys and strings, unknown keys still raise an error, and
    // default values are always written out.
    isLenient = true
    ignoreUnknownKeys = false
    encodeDefaults = true
}

/*
Creates a Call that has a tagged request
 */
fun OkHttpClient.newTaggedCall(request:Request): Call {
    // tag(Class, ...) replaces any RequestTag already on the request with a fresh instance.
    return this.newCall(request = request.newBuilder().tag(RequestTag::class.java, RequestTag()).build())
}
