package com.sap.cloud.mobile.foundation.networking

import com.sap.cloud.mobile.foundation.common.SettingsProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the application and device ids of the [SettingsProvider] settings to each request that
 * does not carry them yet. Without settings the request passes unchanged.
 */
class DefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (SettingsProvider.isSet()) {
            val settings = SettingsProvider.get()
            settings.appId?.let { if (chain.request().header("X-SMP-APPID") == null) builder.header("X-SMP-APPID", it) }
            settings.deviceId?.let { if (chain.request().header("X-SMP-DEVICEID") == null) builder.header("X-SMP-DEVICEID", it) }
        }
        return chain.proceed(builder.build())
    }
}
