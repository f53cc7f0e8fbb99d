/*
 * Adds the attestation token held by attestationService to outgoing requests as the
 * X-MS-ATTESTATION-TOKEN header, and recovers when the server rejects it. A request carrying an
 * AttestationTag, or made while no token is held, goes out without the header. A 403 whose status
 * message or first 36 body bytes name a missing, expired or invalid token code either raises an
 * IOException (throwOnError) or triggers attestThenResend. That method runs a fresh attestation
 * and resends the request once with the new token.
 */
package com.sap.cloud.mobile.foundation.safetynet

import com.sap.cloud.mobile.foundation.common.SDKExceptions
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.networking.InterceptorSource
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.slf4j.LoggerFactory

/**
 * AttestationInterceptor can be inserted to automatically do the attestation, get new token and resend
 * the network request when the token is missing, expired or invalid.
 */

class AttestationInterceptor(
    private val attestationService: AttestationService,
    private val throwOnError: Boolean = false
) : Interceptor, InterceptorSource {

    companion object {
        private val LOG = LoggerFactory.getLogger(AttestationInterceptor::class.java)
    }

    /**
     * Blocks the calling thread on the latch until the coroutine on Dispatchers.IO ends.
     * invokeOnCompletion counts down whether the coroutine completes normally or fails. If attest
     * does not succeed or yields no token, the original response comes back unclosed. An
     * IOException from the resend is rethrown here, on the caller's thread.
     */
    private fun attestThenResend(request: Request, response: Response, chain: Interceptor.Chain): Response {
        val latch = CountDownLatch(1)
        var resp: Response? = null
        var error: IOException? = null

        CoroutineScope(Dispatchers.IO).launch {
            val result: ServiceResult<AttestationResult> = attestationService.attest(true)
            if (result is ServiceResult.Success) {
                val token = (result.data as AttestationResult?)?.token
                if (token != null) {
                    val tokenRequest = request.newBuilder().header("X-MS-ATTESTATION-TOKEN", token).build()
                    // The rejected response is closed only once a replacement request exists.
                    // Otherwise it is returned to the caller and must stay open.
                    response.close()
                    try {
                        resp = chain.proceed(tokenRequest)
                    } catch (e: IOException) {
                        error = e
                    }
                }
            }
        }.invokeOnCompletion {
            latch.countDown()
        }

        latch.await()
        error?.let { throw it }

        return if (resp != null) {
            resp!!
        } else {
            response
        }
    }

    /**
     * Yields a copy that shares the same attestationService but throws instead of re-attesting on
     * a 403 token error.
     */
    override fun createInterceptor(): Interceptor {
        return AttestationInterceptor(attestationService, true)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = attestationService.getAttestationToken()
        val tagged = request.tag(AttestationService.AttestationTag::class.java)

        var peek = ""

        // A tagged request, or a null or empty token, proceeds without the header.
        if ((tagged != null) || token.isNullOrEmpty()) {
            // Proceed with request as-is, no token, or skipping token
            var response = chain.proceed(request)
            var peek = if (response.body != null) {
                // peekBody reads without consuming the body. 36 bytes is exactly the length of
                // each compared code, for example 9 characters for the opening brace and key, 25
                // for ATTESTATION_TOKEN_MISSING and 2 for the closing quote and brace.
                response.peekBody(36).string()
            } else ""
            if (response.code == HttpURLConnection.HTTP_FORBIDDEN &&
                (
                    response.message == "{\"code\":\"ATTESTATION_TOKEN_MISSING\"}" ||
                    peek == "{\"code\":\"ATTESTATION_TOKEN_MISSING\"}"
                )
                ) {
                LOG.debug(SDKExceptions.AttestationTokenMissingException.message)
                if (throwOnError) {
                    response.close()
                    throw IOException(SDKExceptions.AttestationTokenMissingException)
                } else {
                    // The resent response is returned without a second status check, so at most
                    // one re-attestation happens per request.
                    response = attestThenResend(request, response, chain)
                }
            }
            return response
        } else {
            val tokenRequest = request.newBuilder()
                .header("X-MS-ATTESTATION-TOKEN", token).build()
            var response = chain.proceed(tokenRequest)
            if (response.body != null) {
                peek = response.peekBody(36).string()
            }
            if (response.code == HttpURLConnection.HTTP_FORBIDDEN &&
                (
                    response.message == "{\"code\":\"ATTESTATION_TOKEN_EXPIRED\"}" ||
                    response.message == "{\"code\":\"ATTESTATION_TOKEN_INVALID\"}" ||
                    peek == "{\"code\":\"ATTESTATION_TOKEN_EXPIRED\"}" ||
                    peek == "{\"code\":\"ATTESTATION_TOKEN_INVALID\"}"
                )
                ) {
                LOG.debug(SDKExceptions.AttestationTokenInvalidException.message)
                if (throwOnError) {
                    response.close()
                    throw IOException(SDKExceptions.AttestationTokenInvalidException)
                } else {
                    // Same single retry as the untagged path, here after the server rejects an
                    // expired or invalid token.
                    response = attestThenResend(request, response, chain)
                }
            }
            return response
        }
    }
}
