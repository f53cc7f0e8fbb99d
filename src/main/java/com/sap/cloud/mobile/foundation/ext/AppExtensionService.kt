/*
 * Keeps a read-only OAuth token for each user of the app extension and builds an OkHttp client
 * that sends requests with it. State changes from the service hub drive the flow: OnUserSwitch and
 * Reset call scheduleTokenExchange. After a 4 s delay, that method resolves the current user and
 * either reuses a stored token or runs doExchange, which is an interactive login. The config,
 * current userId and token are held in memory, mirrored in AppExtensionStore and reported through
 * stateCallback as true or false. buildAuthenticatedClient returns a client only when userId,
 * accessToken and a valid OAuth config are all present.
 */
package com.sap.cloud.mobile.foundation.ext

import com.sap.cloud.mobile.foundation.common.replaceInterceptor
import android.os.SystemClock
import com.sap.cloud.mobile.foundation.authentication.OAuth2CustomTabAuthenticator
import com.sap.cloud.mobile.foundation.authentication.OAuth2Interceptor
import com.sap.cloud.mobile.foundation.authentication.OAuth2Token
import com.sap.cloud.mobile.foundation.authentication.OAuth2WebOption
import com.sap.cloud.mobile.foundation.authentication.OAuth2WebViewAuthenticator
import com.sap.cloud.mobile.foundation.common.SettingsParameters
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.model.OAuth
import com.sap.cloud.mobile.foundation.model.OAuthClient
import com.sap.cloud.mobile.foundation.user.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networking.AppEndpointInterceptor
import networking.AppHeaderInterceptor
import networking.DelegatingInterceptor
import networking.InterceptorSource
import networking.ReturnProps
import oauth.ClientInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.LoggerFactory
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Service that obtains and keeps the read-only OAuth token of the app extension for the current user
 * and builds the OkHttp client authenticated with it.
 */
class AppExtensionService(
    private var appConfig: AppConfig? = null,
    private val clientSelector: ((List<ClientInfo>) -> OAuthClient)? = null,
    private val stateCallback: ((Boolean) -> Unit)? = null
) : ServiceWorker() {

    companion object {
        private val logger = LoggerFactory.getLogger(AppExtensionService::class.java)
    }

    /**
     * Built lazily because it needs application, which may not be set at construction.
     * buildAuthenticatedClient checks hasApplication() before its first access.
     */
    private val store: AppExtensionStore by lazy { AppExtensionStore(application) }
    /**
     * The token for userId, as held in memory. It is set by initState, doExchange,
     * scheduleTokenExchange or OnUserSwitch, and is nulled on logout or when the store no longer
     * has it.
     */
    private var accessToken: OAuth2Token? = null
    /**
     * A token delivered by ReadonlyTokenGot and held until the next OnUserSwitch completes. That
     * handler adopts it for the new user and then clears it, so it is used at most once.
     */
    private var userToken: OAuth2Token? = null
    private var userId: String? = null
    /**
     * Holds the elapsedRealtime of the last clearServerSession attempt, whether or not it
     * succeeded. It is used only to skip repeats within 4000 ms.
     */
    private var lastExchangeTime = 0L
    /**
     * Holds the single pending exchange, so a new schedule or onStopped can cancel it.
     */
    private var exchangeTimer: Timer? = null
    /**
     * While false, onStateChanged ignores every state, including those it would pass to super.
     */
    private var active = true

    /**
     * Chooses the authenticator class in both doExchange and buildAuthenticatedClient. It can only
     * be changed from inside this class.
     */
    var webOption: OAuth2WebOption = OAuth2WebOption.WEB_VIEW
        private set
    var persistCookies: Boolean = true
        private set

    /**
     * Restores the app config and the current user token from the store.
     */
    private suspend fun initState() {
        // restore app config from app extension db.
        val config = store.getAppConfig()

        // A config already in the store wins over the constructor value. The constructor config is
        // saved only when nothing is stored and it passes isConfigValid.
        if (config != null) {
            logger.debug("Restore app config from database.")
            appConfig = config
        } else {
            logger.debug("app config not saved into database yet.")
            if (isConfigValid(appConfig)) {
                store.saveAppConfig(appConfig!!)
            }
        }

        // restore user token from app extension db.
        val currentUser = store.getCurrentUserToken()
        // The pair holds the user id and the serialized token. stateCallback reports true only
        // when a current token was restored.
        if (currentUser != null) {
            userId = currentUser.first
            accessToken = OAuth2Token.fromString(currentUser.second)
            stateCallback?.invoke(true)
        } else {
            stateCallback?.invoke(false)
        }
    }

    /**
     * Runs on IO because execute() below blocks the thread.
     */
    private suspend fun clearServerSession() = withContext(Dispatchers.IO) {
        val now = SystemClock.elapsedRealtime()
        // skip this round if the session was cleared less than 4s ago
        if (now - lastExchangeTime < 4000) {
            return@withContext
        }
        // The timestamp is taken before the request, so a failed or skipped attempt still blocks
        // another one for 4 s.
        lastExchangeTime = SystemClock.elapsedRealtime()
        try {
            // Needs userId, accessToken and a valid config. If any is missing, this throws, and
            // the catch below only logs the error.
            val client = buildAuthenticatedClient() ?: throw IllegalStateException("AppExtensionService not ready.")
            // call the logout endpoint to terminate the session kept in the cookies
            appConfig?.run {
                // serviceUrl is joined to the path with no separator added, so it must already end
                // where the path can follow.
                val endPointURL = "${this.serviceUrl}mobileservices/sessions/v2/logout"
                client.newCall(
                    Request.Builder()
                        .method("POST", "".toRequestBody())
                        .url(endPointURL)
                        .build()
                ).execute().use { response ->
                    if (response.isSuccessful) {
                        logger.debug("Readonly session cleared.")
                    } else {
                        throw IllegalStateException(response.message)
                    }
                }
            }
        } catch (e: Exception) {
            logger.debug("Not be able to clear readonly session: ${e.message}")
        }
    }

    private suspend fun doExchange(config: AppConfig, userId: String) = withContext(Dispatchers.IO) {
        // The !! and the cast throw if the first auth is missing or is not OAuth.
        // scheduleTokenExchange checks for OAuth before it gets here.
        val oAuth2Config = (config.getFirstAuth()!! as OAuth).config
        // Without a selector the first client is used, and an empty client list throws. These
        // lines sit outside the try, so such errors reach the caller.
        val clientInfo = clientSelector?.invoke(oAuth2Config.allOAuthClients) ?: oAuth2Config.allOAuthClients[0]
        val httpClient = createHttpClient()
        val authenticator = when (webOption) {
            OAuth2WebOption.WEB_VIEW -> OAuth2WebViewAuthenticator(oAuth2Config, clientInfo, httpClient)
            OAuth2WebOption.CCT -> OAuth2CustomTabAuthenticator(oAuth2Config, clientInfo, httpClient, OAuth2WebOption.CCT)
            OAuth2WebOption.BROWSER -> OAuth2CustomTabAuthenticator(oAuth2Config, clientInfo, httpClient, OAuth2WebOption.BROWSER)
        }
        // Read-only mode and the cookie setting are applied before authenticate() runs.
        authenticator.setReadonlyMode(true)
        authenticator.setPersistCookies(persistCookies)
        try {
            // A null token is turned into an exception, so both cases end in the catch and report
            // false.
            val accessToken =
                authenticator.authenticate() ?: throw IllegalStateException("Token not retrieved.")
            this@AppExtensionService.userId = userId
            this@AppExtensionService.accessToken = accessToken
            // The new token is saved with the current flag set to true, so a later
            // getCurrentUserToken returns this user.
            store.saveUserToken(userId, accessToken, true)
            stateCallback?.invoke(true)
            // The block yields the token on success and Unit on failure. The only caller ignores
            // the result.
            accessToken
        } catch (e: Exception) {
            logger.warn("Unable to retrieve the token: ${e.message}")
            stateCallback?.invoke(false)
        }
    }

    private fun scheduleTokenExchange() {
        // Does nothing unless the first auth is OAuth and the network is up, so no timer is
        // created offline.
        if (appConfig?.getFirstAuth() is com.sap.cloud.mobile.foundation.model.OAuth && ServiceStateHub.networkAvailable) {
            // cancel any pending exchange and schedule a new one 4 seconds later.
            exchangeTimer?.cancel()
            val exchangeTimer = Timer()
            exchangeTimer.schedule(object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the Timer's own thread. MainScope moves the suspend
                    // calls onto the main dispatcher.
                    MainScope().launch {
                        val result = UserService().retrieveUser(true)
                        when (result) {
                            is ServiceResult.Success -> {
                                // The !! throws inside the coroutine if a successful result
                                // carries no data.
                                val userId = result.data!!.id
                                var needExchange = false
                                val userInfo = store.getCurrentUserToken()
                                // Three cases: no current token means an exchange is needed. The
                                // same user only reloads the token into memory and does not invoke
                                // stateCallback. A different user gets the old entry unmarked as
                                // current, then an exchange.
                                when {
                                    userInfo == null -> {
                                        needExchange = true
                                    }

                                    userInfo.first == userId -> {
                                        this@AppExtensionService.userId = userInfo.first
                                        accessToken = OAuth2Token.fromString(userInfo.second)
                                    }

                                    else -> {
                                        logger.debug("The current user changed, mark the previous one current as false")
                                        store.updateCurrentToken(userInfo.first, false)
                                        needExchange = true
                                    }
                                }
                                if (needExchange) {
                                    // check if any cached token
                                    val token = store.getUserToken(userId)
                                    if (token != null) {
                                        this@AppExtensionService.userId = token.first
                                        accessToken = OAuth2Token.fromString(token.second)
                                        store.updateCurrentToken(userId, true)
                                        stateCallback?.invoke(true)
                                    } else {
                                        // Only when nothing is stored for the user does doExchange
                                        // open the web login.
                                        appConfig?.run {
                                            doExchange(this, userId)
                                        }
                                    }
                                }
                            }

                            is ServiceResult.Failure -> {
                                logger.warn("Unable to retrieve the current user information: ${result.message}")
                                // A failed user lookup reports false but leaves the in-memory
                                // token and userId as they were.
                                stateCallback?.invoke(false)
                            }
                        }
                    }
                }
            }, 4000)
            // The local timer is stored so the next schedule or onStopped can cancel it.
            this@AppExtensionService.exchangeTimer = exchangeTimer
        }
    }

    /**
     * Check if the app config is valid to construct client.
     */
    private fun isConfigValid(appConfig: AppConfig?) =
        appConfig != null && appConfig.host.isNotEmpty() && appConfig.getFirstAuth() != null && appConfig.getFirstAuth() is OAuth

    /**
     * A null deletedUserId falls back to the current userId.
     */
    private fun onUserLogoutOrRegistrationDeleted(deletedUserId: String?) {
        MainScope().launch {
            // Runs first, while userId, accessToken and the stored token still exist.
            // buildAuthenticatedClient needs all of them to make the logout call.
            clearServerSession()
            // Remove the user from extensions store
            val useridToDelete = deletedUserId ?: userId
            useridToDelete?.run {
                store.deleteUserToken(this)
            }
            // clear the session cookies
            ReadonlyCookieJar.getInstance(application).clearCookies()
            // The in-memory state is cleared last, and stateCallback then reports false.
            accessToken = null
            userId = null
            stateCallback?.invoke(false)
        }
    }

    private fun createHttpClient(): OkHttpClient {
        val okBuilder = OkHttpClient.Builder()
        // Throws if appConfig is null. The callers reach this only after isConfigValid or a
        // non-null config check.
        val appConfig = this.appConfig!!
        // app header interceptor
        okBuilder.addInterceptor(
            AppHeaderInterceptor(
                SettingsParameters(
                    application,
                    appConfig
                )
            )
        )
            .connectTimeout(30L, TimeUnit.SECONDS)
            .cookieJar(ReadonlyCookieJar.getInstance(application))
        // interceptor for the application endpoint of the service
        okBuilder.addInterceptor(
            AppEndpointInterceptor(
                "${appConfig.serviceUrl}odata/applications/v4/${appConfig.appID}"
            )
        )
        // Interceptors run in the order added: app headers, app endpoint, ReturnProps, then those
        // contributed by services.
        okBuilder.addInterceptor(ReturnProps())
        // Services that provide interceptors contribute them to the pipeline as well
        val providers = SDKInitializer.servicesSnapshot()
        // Only a DelegatingInterceptor counts; its delegate is added. Other interceptor types from
        // an InterceptorSource are skipped.
        providers.forEach { service ->
            if (service is InterceptorSource) {
                val sourceInterface = service as InterceptorSource
                val applicationInterceptor = sourceInterface.applicationInterceptor
                if (applicationInterceptor is DelegatingInterceptor) {
                    okBuilder.addInterceptor(applicationInterceptor.delegate)
                }
                val networkInterceptor = sourceInterface.networkInterceptor
                if (networkInterceptor is DelegatingInterceptor) {
                    okBuilder.addNetworkInterceptor(networkInterceptor.delegate)
                }
            }
        }
        return okBuilder.build()
    }

    /**
     * Builds the OkHttp client authenticated for the current user, or returns null if it is not ready yet.
     */
    fun buildAuthenticatedClient(): OkHttpClient? {
        // A client is built only when all three are present; otherwise the method returns null
        // below.
        if (userId != null && accessToken != null && isConfigValid(appConfig)) {
            userId?.run {
                // store is made from the application; reading it before that is set would throw.
                // Clearing accessToken makes later calls fail fast on the first check.
                if (!hasApplication()) {
                    logger.debug("No token in db for current user.")
                    accessToken = null
                    return null
                }
                // If the store has no token for the user, for example after logout deleted it,
                // accessToken is cleared so later calls fail at the first check.
                val pair = store.getUserToken(this)
                if (pair == null) {
                    logger.debug("No token in db for current user.")
                    accessToken = null
                    return null
                }
            }
            // The cast holds because isConfigValid has just confirmed the first auth is OAuth.
            // first() below throws on an empty client list.
            val oauth = appConfig!!.getFirstAuth() as OAuth
            val clientInfo =
                clientSelector?.invoke(oauth.config.allOAuthClients) ?: oauth.config.allOAuthClients.first()
            val httpClient = createHttpClient()
            val authenticator = when (webOption) {
                OAuth2WebOption.WEB_VIEW -> OAuth2WebViewAuthenticator(oauth.config, clientInfo, httpClient)
                OAuth2WebOption.CCT -> OAuth2CustomTabAuthenticator(oauth.config, clientInfo, httpClient, OAuth2WebOption.CCT)
                OAuth2WebOption.BROWSER -> OAuth2CustomTabAuthenticator(oauth.config, clientInfo, httpClient, OAuth2WebOption.BROWSER)
            }
            authenticator.setReadonlyMode(true)
            authenticator.setPersistCookies(persistCookies)
            // The OAuth2Interceptor persists tokens through AppExtensionOAuthTokenStore, bound to
            // the userId current at the time of building.
            return httpClient.replaceInterceptor(OAuth2Interceptor(
                    authenticator,
                    AppExtensionOAuthTokenStore(store, userId!!)
                ),
                false)
        }
        logger.debug("Not ready to construct okHttp client yet.")
        return null
    }

    suspend fun updateAppConfig(appConfig: AppConfig?, skipExistingCheck: Boolean) {
        // Unless skipExistingCheck is set, a config already in the store blocks any update.
        if (!skipExistingCheck) {
            store.getAppConfig()?.run {
                return
            }
        }
        // An invalid config is only logged. The saved and in-memory configs stay unchanged.
        if (appConfig == null || !isConfigValid(appConfig)) {
            logger.warn("Trying to save an invalid app config into extension service database: $appConfig")
        } else {
            // The config is saved before memory is updated, so the store never holds less than
            // memory.
            store.saveAppConfig(appConfig)
            this@AppExtensionService.appConfig = appConfig
        }
    }

    override fun onStateChanged(state: ServiceState) {
        if (!active) return
        when (state) {
            is ServiceState.UserLogoutEnded -> {
                onUserLogoutOrRegistrationDeleted(state.userId)
            }

            is ServiceState.OnUserSwitch -> {
                // Cookies are cleared only when the user id actually changes. A null oldUser
                // always counts as a change.
                MainScope().launch {
                    // clean the session cookies if the two users don't match
                    if (state.newUser.userId != state.oldUser?.userId) {
                        ReadonlyCookieJar.getInstance(application).clearCookies()
                    }
                }.invokeOnCompletion {
                    userToken?.run {
                        MainScope().launch {
                            userId = state.newUser.userId
                            accessToken = this@run
                            // The adopted token is saved as current for the new user, then
                            // userToken is cleared so it is not reused.
                            store.saveUserToken(state.newUser.userId, this@run, true)
                            userToken = null
                            stateCallback?.invoke(true)
                        }
                    } ?: run {
                        scheduleTokenExchange()
                    }
                }
            }

            is ServiceState.Reset -> {
                // A reset triggers a fresh lookup of the user and a new exchange after 4 s.
                scheduleTokenExchange()
            }

            is ServiceState.ReadonlyTokenGot -> {
                // Save token in memory
                userToken = state.readonlyToken
            }

            else -> super.onStateChanged(state)
        }
    }

    override fun onStopped() {
        // The timer is cancelled first so no exchange can start after the service stops.
        exchangeTimer?.cancel()
        exchangeTimer = null
        MainScope().launch {
            // The server session is cleared before store.reset(), because building the logout
            // client reads the user's token from the store.
            clearServerSession()
            store.reset()
            ReadonlyCookieJar.getInstance(application).reset()
        }
    }
}
