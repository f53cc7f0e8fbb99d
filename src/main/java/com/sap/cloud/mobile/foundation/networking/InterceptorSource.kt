package com.sap.cloud.mobile.foundation.networking

import okhttp3.Interceptor

/**
 * A service that contributes interceptors to the clients the SDK builds (ClientProvider adds
 * them to the client the application sets).
 */
interface InterceptorSource {
    /** The application interceptor, or null. */
    val interceptor: Interceptor?
        get() = null

    /** The network interceptor, or null. */
    val networkInterceptor: Interceptor?
        get() = null

    /** A new interceptor of the same kind for a client of the SDK's own, or null. */
    fun createInterceptor(): Interceptor? = null
}
