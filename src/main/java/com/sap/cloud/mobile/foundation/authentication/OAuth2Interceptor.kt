package com.sap.cloud.mobile.foundation.authentication

import com.sap.cloud.mobile.foundation.common.NoTokenRetrieval
import com.sap.cloud.mobile.foundation.common.Silent
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.networking.HttpException
import com.sap.cloud.mobile.foundation.user.UserSessionService

import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.StreamResetException

/**
 * An Interceptor that authenticates using OAuth.
 */
class OAuth2Interceptor(
    private var oauth2Processor: OAuth2Authenticator,
    private var tokenStore: OAuth2TokenStore
) : Interceptor {
    @Volatile private var activeCall: Call? = null
    private val lock = ReentrantLock()
    private val pendingCalls = ConcurrentLinkedQueue<Call>()

    /**
     * When set, no new token is retrieved automatically.
     */
    private var silent: Boolean = false

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var token: OAuth2Token? = null
        var response: Response? = null
        // Do not add OAuth token to replayed request.
        if (request.tag(OAuth2Authenticator.ReplayTag::class.java) == null) {
            // Tokens are stored per full URL string, the same key used for the refresh.
            val key = request.url.toString()
            /*
             * Try to load a token from the token store. If loading fails, the stored token is removed and
             * the authentication is started by the later steps below in this method.
             */
            try {
                token = tokenStore.loadToken(key)
            } catch (ex: Exception) {
                log.warn("Failed to retrieve token from db: ${ex.message}")
                // The unreadable entry is removed so the refresh step does not reuse it.
                tokenStore.removeToken(key)
            }

            // Check if URL is in the exclude list or silent
            if (oauth2Processor.isExcludedUrl(request.url)
                || request.tag(Silent::class.java) != null
            ) {
                // do not add token because either url is on exclude list OR the request was marked as silent
                request = request.newBuilder().removeHeader("Authorization").build()
            } else if (token != null && token.accessToken.isNotEmpty()) {
                // A caller-supplied Authorization header is kept, not replaced.
                if (request.header("Authorization") != null) {
                    log.debug("Authorization header already present")
                } else {
                    // Send with the original token
                    request = addBearerHeader(request, token)
                }
            }

        }

        // Try to do the call with the original auth header.
        try {
            response = chain.proceed(request)
        } catch (ex: StreamResetException) {
            log.debug("okhttp runs into unexpected stream reset exception: ", ex)
            // Non-replayed requests swallow the reset and retry below with a new token.
            if (request.tag(OAuth2Authenticator.ReplayTag::class.java) != null) {
                // Replayed request should fail if unexpected stream reset.
                throw ex
            }
        }


        /*
         * An expired or invalid token can be dealt here. "response" is null when runs into stream reset exception at
         * the previous block.
         */
        if (response != null) {
            // Replayed requests are returned unchanged so that reauthentication cannot loop on its
            // own replay.
            if (!needsReauthentication(response) || response.request.tag(OAuth2Authenticator.ReplayTag::class.java) != null) {
                // No invalid OAuth token. Return response.
                return response
            }
            // close the response body to prevent connection leak.
            response.body?.close()
            // Still need to authenticate
            var attemptedReauthentication = false
            // A 400 with status 1000 is resent once with the stored token before any refresh is
            // tried.
            if (isAuthStatusFailure(response) && token != null && token.accessToken.isNotEmpty()) {
                request = addBearerHeader(request, token)
                response = chain.proceed(request)
                attemptedReauthentication = true
            }

            // Without a retry this is reached only with a missing token or a bearer challenge, so
            // it always falls through.
            if (!isBearerChallenge(response) && token != null && token.accessToken.isNotEmpty()) {
                return response
            }
            // The retried response is closed before the new call to avoid leaking its connection.
            if (attemptedReauthentication) {
                response.body?.close()
            }
        }
        // A stream reset on a non-replayed request also lands here with a null response and goes
        // straight to a refresh.
        return chain.proceed(addBearerHeader(request, refreshOrFetchToken(token, request.url.toString(), chain.call())))
    }

    /**
     * A reauthentication is needed on a bad request with an authentication failure status
     * or on an unauthorized response with a bearer challenge.
     *
     * @return true if a reauthentication needs to happen
     */
    private fun needsReauthentication(response: Response): Boolean {
        return isAuthStatusFailure(response) || isBearerChallenge(response)
    }

    private fun isAuthStatusFailure(response: Response): Boolean {
        return response.code == 400 &&                       // HTTP Bad request (400)
                response.header("x-smp-authentication-status") == "1000"
    }

    private fun isBearerChallenge(response: Response): Boolean {
        return response.code == 401 &&                     // HTTP unauthorized (401)
                (response.header("www-authenticate"))?.lowercase(Locale.getDefault())
                    ?.contains("bearer") == true
    }

    private fun refreshOrFetchToken(obsoleteToken: OAuth2Token?, key: String, call: Call): OAuth2Token {
        // Intercepted Call. Check if the token had been refreshed in mean time
        pendingCalls.add(call)

        // The lock lets only one call refresh or fetch a token at a time. Waiting calls sit in
        // pendingCalls, and activeCall names the holder until the finally block clears it.
        lock.withLock {
            pendingCalls.remove(call)
            activeCall = call
            try {
                //Retrieve the token once again since there might be a change in DB while we were locking
                var token: OAuth2Token? = try {
                    tokenStore.loadToken(key)
                } catch (ex: Exception) {
                    log.warn("Failed to retrieve token from db: ${ex.message}")
                    tokenStore.removeToken(key)
                    null
                }

                // A stored token that differs from the one this request failed with means another
                // call refreshed it while this one waited, so it is reused. A stored token also
                // wins when the request had none.
                if (token != null && token != obsoleteToken) {
                    // Token has been changed in db while we were locking
                    // No need to refresh the token. Return current one
                    return token
                } else {
                    var authCallFailedException: HttpException? = null
                    if (token != null) {
                        //there is an existing OAuth2 token...can we refresh it?
                        if (token.refreshToken != null && oauth2Processor.grantType().equals("code", true)) {
                            log.debug("Refreshing the access token")
                            try {
                                val newToken = oauth2Processor.refreshToken(token)
                                tokenStore.saveToken(newToken, key)
                                return newToken
                            } catch (ex: IOException) {
                                val cause = ex.cause
                                if (cause is HttpException) {
                                    authCallFailedException = cause
                                    // A 400 or 401 from the refresh means the refresh token was
                                    // rejected, so it is dropped and a full authentication
                                    // follows. Any other status, or a cause that is not an
                                    // HttpException, is rethrown.
                                    if (cause.statusCode == 400 || cause.statusCode == 401) {
                                        //400: bad request, 401: unauthorized
                                        //remove the token and authenticate again
                                        log.debug("Refreshing OAuth2 token failed trying to authenticate again.", ex)
                                        tokenStore.removeToken(key)
                                    } else throw ex
                                } else throw ex
                            }
                        } else {
                            log.debug("Refresh for token not supported. Removing token.")
                            tokenStore.removeToken(key)
                        }
                    }

                    /*
                     * Retrieve a new OAuth 2.0 token only if the request is not tagged to skip it,
                     * authentication is required and the silent flag is not set.
                     */
                    token = if (call.request().tag(NoTokenRetrieval::class.java) == null && oauth2Processor.isAuthenticationRequired() && !silent) {
                        oauth2Processor.authenticate()
                    } else {
                        log.debug("Request was marked as silent, don't retrieve new token automatically.")
                        null
                    }
                    if (token == null) {
                        log.debug("Failed to get OAuth2 token.")
                        // A rejected refresh is kept as the cause so its HTTP status stays visible
                        // to the caller.
                        throw IOException("Failed to get OAuth2 token.", authCallFailedException)
                    } else {
                        log.debug("Check user session before saving OAuth2 token.")
                        val userSessionService =
                            SDKInitializer.getService(UserSessionService::class) as UserSessionService?
                        var finalException: Throwable? = null
                        if (userSessionService != null) {
                            /*
                             * Check the user session on the default dispatcher and wait for it to finish.
                             * An error raised by the check is rethrown here.
                             */
                            val countDownLatch = CountDownLatch(1)
                            var possibleException: Throwable? = null
                            val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
                                possibleException = exception
                                countDownLatch.countDown()
                            }
                            // The interceptor thread blocks on the latch until checkUserSession
                            // returns or the handler records its exception. Each path counts down
                            // once, so await cannot hang on a thrown error.
                            CoroutineScope(Dispatchers.Default).launch(handler) {
                                userSessionService.checkUserSession()
                                countDownLatch.countDown()
                            }
                            countDownLatch.await()
                            finalException = possibleException
                        }
                        if (finalException != null) {
                            throw finalException
                        }
                        log.debug("OAuth2 authentication finished.  Replaying request.")
                        // The token is saved only after the session check passes, so a failed
                        // check leaves nothing in the store.
                        tokenStore.saveToken(token, key)
                    }
                    return token
                }
            } finally {
                activeCall = null
            }
        }

    }

    private fun addBearerHeader(request: Request, token: OAuth2Token?): Request {
        // Add header to request
        if (token == null) throw IOException("Access Token missing for OAuth2 Token")
        log.debug("Returning request with bearer token")
        return request.newBuilder()
            .header("Authorization", "Bearer " + token.accessToken)
            .build()
    }

    companion object {
        private val log = org.slf4j.LoggerFactory.getLogger(OAuth2Interceptor::class.java)
    }

}
