/*
 * Adds a device-integrity credential to outgoing HTTP requests. While the stored attestation token
 * has more than the refresh threshold left, it is sent as a header; otherwise a fresh verdict is
 * fetched from the integrity service, and any token and expiry in the reply are saved for later
 * calls. In full mode, requests to the backend's mobileservices path, replayed authentication
 * requests and all traffic while Play Integrity is disabled pass through untouched. The token-only
 * copy from asTokenOnly skips those checks and never fetches a verdict. Both modes turn a 403 that
 * carries a token error header into an IOException.
 */
package com.sap.cloud.mobile.foundation.app.security

import com.sap.cloud.mobile.foundation.authentication.OAuth2Authenticator
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.model.IntegrityToken
import interceptors.InterceptorSource
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import org.slf4j.LoggerFactory
import java.io.IOException
import java.time.Duration
import java.util.Date

/**
 * OkHttp interceptor for providing the integrity token or verdict.
 */
internal class IntegrityInterceptor internal constructor(
    private val service: IntegrityService,
    private val tokenOnly: Boolean = false
) : Interceptor, InterceptorSource {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!tokenOnly) {
            if (!service.isPlayIntegrityEnabled) {
                return chain.proceed(request)
            }
            val mobileservicesUrl =
                "${SettingsProvider.getSettings().getBackendUrl()}/mobileservices".toHttpUrl()
                    .toString()
            val isReplayRequest = null != request.tag(OAuth2Authenticator.ReplayTag::class.java)
            // The check is a substring match on the full URL, so any request under the
            // mobileservices base goes out without attestation, as does any request carrying the
            // authenticator's replay tag.
            if (request.url.toString().contains(mobileservicesUrl) || isReplayRequest) {
                return chain.proceed(request)
            }
        }

        val integrityToken = service.storedToken
        // A missing token gives an expiry of 0, so the time to live is negative and the cached
        // branch is skipped; an expiry 300000 ms away is used only if that exceeds
        // refreshThreshold.
        val timeToLive =
            (integrityToken?.expireTime ?: 0L) - Date().time
        val response =
            if (integrityToken?.token != null && Duration.ofMillis(timeToLive)
                    .compareTo(IntegrityService.refreshThreshold) > 0
            ) {
                request = request.newBuilder()
                    .header("X-MS-ATTESTATION-TOKEN", integrityToken.token)
                    .build()
                chain.proceed(request)
            } else {
                // In token-only mode, a missing or nearly expired token means the request goes out
                // with no attestation header at all.
                if (tokenOnly) {
                    chain.proceed(request)
                } else {
                    val verdict = try {
                        service.getIntegrityVerdict()
                    } catch (e: Exception) {
                        logger.debug("failed to get integrity verdict from Google: ${e.message}")
                        ""
                    }
                    val response =
                        chain.proceed(request.newBuilder().header("X-MS-ATTESTATION", verdict).build())
                    val token = response.header("X-MS-ATTESTATION-TOKEN")
                    val expireTime = response.header("X-MS-ATTESTATION-TOKEN-EXPIRE-TIME")
                    // The token is saved only when the server returns both headers; the expiry is
                    // read as a number comparable with Date().time, which is epoch milliseconds.
                    if (token != null && expireTime != null) {
                        service.saveToken(IntegrityToken(token, expireTime.toLong()))
                    }
                    response
                }
            }
        val error = response.header("X-MS-ATTESTATION-TOKEN-ERROR")
        if (response.code == 403 && error != null) {
            logger.debug("integrity token error: $error")
            // The response is closed before throwing, so the caller gets an IOException wrapping
            // the server's token error instead of the 403 body.
            response.close()
            throw IOException(SDKExceptions.IntegrityTokenErrorException(error))
        }
        return response
    }

    override fun asTokenOnly(): Interceptor {
        return IntegrityInterceptor(service, true)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(IntegrityInterceptor::class.java)
    }
}
