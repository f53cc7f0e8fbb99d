package com.sap.cloud.mobile.foundation.networking

import com.sap.cloud.mobile.foundation.common.SettingsProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the client SDK version of the [SettingsProvider] settings on each request. Without
 * settings the request passes unchanged.
 */
class ClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!SettingsProvider.isSet() || request.header("X-SMP-SDK-VERSION") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("X-SMP-SDK-VERSION", SettingsProvider.get().sdkVersion).build())
    }
}
