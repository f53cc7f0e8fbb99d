/*
 * Builds an OAuth2 authorization URL, with optional PKCE, and then exchanges the returned code or
 * a refresh token for an OAuth2Token at the token endpoint. Subclasses implement requestToken.
 * buildAuthorizationUrl creates a fresh verifier and challenge pair, and exchangeCode later sends
 * that verifier, so both calls must happen on the same instance and in that order. Both token
 * calls POST a form-encoded body through the injected client, or through ClientProvider.get() when
 * none was given, and tag the request with ReplayTag. The readOnly flag adds a query parameter on
 * code exchange and changes how hasCookies answers.
 */
package com.sap.cloud.mobile.foundation.authentication

import android.net.Uri
import android.util.Base64
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import com.sap.cloud.mobile.foundation.model.OAuthConfig
import com.sap.cloud.mobile.foundation.networking.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Objects
import com.sap.cloud.mobile.foundation.model.OAuthClient
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * OAuth2Authenticator is the base class used for implementing the differences between each OAuth v2 flow.
 */

abstract class OAuth2Authenticator(protected var oAuthConfig: OAuthConfig,
                                   clientInfo: OAuthClient?,
                                   private var httpClient: OkHttpClient?
) {
    /**
     * Tag set on the token requests so that they can be told apart from other requests.
     */
    class ReplayTag

    /**
     * When no client is passed, the first configured client is used; an empty allOAuthClients list
     * makes construction throw.
     */
    protected var clientInfo: OAuthClient = clientInfo ?: oAuthConfig.allOAuthClients[0] as OAuthClient

    /**
     * This is set only in init, to "code", and refreshToken refuses to run unless it still equals
     * "code".
     */
    private var responseType: String = ""
        set(value) {
            field = value
        }

    /**
     * The scope query parameter string for requesting an OAuth Token.
     */
    protected var scope: String = ""

    /**
     * The state query parameter string for requesting an OAuth Token.
     */
    protected var state: String = ""

    protected var nonce: String = ""

    /**
     * When true, exchangeCode asks for a read-only token and hasCookies checks the cookie jar
     * instead of the shared authenticated flag.
     */
    private var readOnly: Boolean = false // Default is off

    /**
     * By default PKCE is enabled. Can be controlled through setUsePkce().
     */
    private var usePkce: Boolean = true // Default is on, meaning that PKCE is implemented

    /**
     * A base urlsafe alphanumeric string for SHA256 PKCE hash challenge.
     */
    private var codeVerifier: String = ""

    /**
     * A base64 urlsafe encoded string of hashed code verifier.
     */
    private var codeChallenge: String = ""

    init {
        this.responseType = "code"
    }

    /**
     * Creates 64 random bytes, which base64url-encode without padding into an 86-character
     * verifier. Its SHA-256 digest of 32 bytes becomes a 43-character challenge. When PKCE is off,
     * any earlier verifier and challenge are left unchanged.
     */
    private fun generatePkce() {
        if (usePkce) {
            val secureRandom = SecureRandom()
            val codeByte = ByteArray(64)
            secureRandom.nextBytes(codeByte)
            codeVerifier = Base64.encodeToString(codeByte, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

            try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(codeVerifier.toByteArray(Charset.forName("UTF-8")))
                codeChallenge = Base64.encodeToString(digest.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            } catch (e: NoSuchAlgorithmException) {
                LOGGER.info("Cannot get SHA-256 algorithm: ", e)
                // Falls back to a plain challenge equal to the verifier; buildAuthorizationUrl
                // detects this by comparing the two strings.
                codeChallenge = codeVerifier
            }
        }
    }

    /**
     * Requests the OAuth Token.
     *
     * Each subclass implements a specific workflow, including any user interaction.
     * Check your specific subclass for further details.
     */
    @Throws(IOException::class)
    abstract fun requestToken(): OAuth2Token

    /**
     * Calls generatePkce on every build, so each URL carries a new challenge and replaces the
     * verifier that exchangeCode will send.
     */
    protected fun buildAuthorizationUrl(): String {
        generatePkce()
        val uri = Uri.parse(oAuthConfig.authorizationEndpoint).buildUpon()
                .appendQueryParameter("client_id", clientInfo.clientId)
                .appendQueryParameter("response_type", responseType)
                .appendQueryParameter("redirect_uri", clientInfo.redirectUrl)
        if (usePkce) {
            uri.appendQueryParameter("code_challenge",  codeChallenge)
            // An equal challenge means the plain fallback is in use, so the S256 method parameter
            // is left out.
            if (codeChallenge != codeVerifier) {
                uri.appendQueryParameter("code_challenge_method", "S256")
            }
        }

        // Empty scope and state are left out of the URL entirely rather than sent as empty
        // parameters.
        if (scope.isNotEmpty()) {
            uri.appendQueryParameter("scope", scope)
        }
        if (state.isNotEmpty()) {
            uri.appendQueryParameter("state", state)
        }

        return uri.build().toString()
    }

    protected fun getHttpClient(): OkHttpClient = httpClient ?: ClientProvider.get()

    fun getResponseType(): String {
        return responseType
    }

    /**
     * In read-only mode this is true only when the client's cookie jar holds cookies for the URL;
     * otherwise it reports ServiceStateHub's authenticated flag.
     */
    fun hasCookies(url: HttpUrl): Boolean {
        return if (readOnly) {
            getHttpClient().cookieJar.loadForRequest(url).isNotEmpty()
        } else {
            ServiceStateHub.authenticated
        }
    }

    fun isReadOnly(): Boolean {
        return readOnly
    }

    /**
     * Refresh a previously retrieved OAuth2 token.
     *
     * @param token The previously acquired OAuth2 token
     * @return The new OAuth2 token.
     * @throws IOException on failures
     */
    @Throws(IOException::class)
    open fun refreshToken(token: OAuth2Token): OAuth2Token {
        // A missing or empty refresh token fails before any network call, as does a response type
        // other than "code".
        if (token.refreshToken.isNullOrEmpty() || !responseType.equals("code", ignoreCase = true)) {
            throw IOException("Refresh token is not valid.")
        }

        // Each value is percent-encoded with Uri.encode so reserved characters cannot break the
        // form fields.
        val authBody = String.format("grant_type=refresh_token&refresh_token=%s&client_id=%s", Uri.encode(token.refreshToken), Uri.encode(clientInfo.clientId))
        val requestBody: RequestBody = authBody.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        val request = Request.Builder()
                .url(oAuthConfig.tokenEndpoint)
                .post(requestBody)
                .tag(ReplayTag::class.java, ReplayTag())
                .build()

        // Runs synchronously and blocks the calling thread until the token endpoint answers.
        val response = getHttpClient().newCall(request).execute()

        // The use block closes the response on every path, including the throws below.
        response.use {
            if (it.code != HttpURLConnection.HTTP_OK) {
                LOGGER.warn("Unexpected code on token refresh request: {}. Throwing HttpException.", response.code)
                // Any status other than 200 fails the refresh, even other 2xx codes; exchangeCode
                // accepts any successful code.
                throw IOException(HttpException(response))
            }
            Objects.requireNonNull(response.body)
            LOGGER.debug("OAuth token refreshed successfully.")
            // Parses the body with the stream Builder, which throws IllegalStateException when
            // access_token or token_type is absent.
            return OAuth2Token.Builder(it.body!!.byteStream()).build()
        }
    }

    @Throws(IOException::class)
    protected fun exchangeCode(code: String): OAuth2Token {
        val uri = Uri.parse(oAuthConfig.tokenEndpoint).buildUpon()
        // For a read-only session, readonlytoken=true is added to the token endpoint URL.
        if (readOnly) {
            uri.appendQueryParameter("readonlytoken", "true")
        }

        val url = uri.toString()
        // The verifier must come from the most recent buildAuthorizationUrl call, or it will not
        // match the challenge the server saw.
        val authBody = if (usePkce) {
            String.format("client_id=%s&code=%s&grant_type=%s&redirect_uri=%s&code_verifier=%s", Uri.encode(clientInfo.clientId), Uri.encode(code), "authorization_code", Uri.encode(clientInfo.redirectUrl), Uri.encode(codeVerifier))
        } else {
            String.format("client_id=%s&code=%s&grant_type=%s&redirect_uri=%s", Uri.encode(clientInfo.clientId), Uri.encode(code), "authorization_code", Uri.encode(clientInfo.redirectUrl))
        }

        val requestBody: RequestBody = authBody.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(ReplayTag::class.java, ReplayTag())
                .build()

        val response = getHttpClient().newCall(request).execute()
        response.use {
            if (!it.isSuccessful) {
                LOGGER.error("Token request failed with HTTP code {} and body: {}", it.code, it.body?.string())
                throw IOException(HttpException(it))
            }

            Objects.requireNonNull(response.body)
            LOGGER.debug("OAuth token requested successfully.")

            // Unlike refreshToken, this decodes the body through the kotlinx serializer rather
            // than the stream Builder.
            return OAuth2Token.fromJson(response.body!!.string())
        }
    }

    /**
     * Enables or disables the PKCE feature.
     */
    fun setUsePkce(usePkce: Boolean) {
        // Changing this between building the URL and exchanging the code makes the two requests
        // disagree about PKCE.
        this.usePkce = usePkce
    }

    /**
     * See [OAuth2Authenticator.isReadOnly]
     */
    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    companion object {
        @JvmField
        val LOGGER: Logger = LoggerFactory.getLogger(OAuth2Authenticator::class.java)
    }
}
