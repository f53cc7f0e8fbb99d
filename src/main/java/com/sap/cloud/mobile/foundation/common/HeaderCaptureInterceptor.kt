package com.sap.cloud.mobile.foundation.common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor stores the headers of the initiating requests.
 */
internal class HeaderCaptureInterceptor : Interceptor {
    /*
    Captures the headers of the request
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Headers are recorded only after proceed returns, so a call that throws records nothing.
        request.headers.forEach { ClientProvider.addHeader(it.first, it.second) }
        return response
    }
}
