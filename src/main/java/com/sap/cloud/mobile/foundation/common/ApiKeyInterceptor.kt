/*
 * Stamps the configured API key onto each outgoing request before passing it down the chain.
 */
package com.sap.cloud.mobile.foundation.common

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val key = SettingsProvider.getSettings().getApiKey()
        // A header already set wins; with no key, the request passes unchanged.
        if(key != null && request.header("X-API-KEY") == null) {
            request = chain.request().newBuilder()
                .addHeader("X-API-KEY", key)
                .build()
        }
        return chain.proceed(request)
    }
}
