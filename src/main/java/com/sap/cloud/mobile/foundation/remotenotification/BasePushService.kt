/*
 * Abstract push service worker that keeps notification jobs either in an in-memory list or, when
 * persistence is on, in an encrypted cache keyed by notification id, and dispatches a job only
 * when every ready condition reports the foreground as enabled. NotificationIntentHandler fills
 * the list or store and calls handleMessage, which looks the job up by id. On
 * ClientPolicyRetrieved the service builds a PushTokenRegistrar once and calls onStateReady. On
 * each activity resume it posts a sweep of stored or pending jobs one second later on the main
 * thread. onStopped waits for unregistration and clears the registered flag.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.cache.SecureStoreCache
import com.al.digipartsprd2.R
import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler
import com.sap.cloud.mobile.foundation.authentication.BasicAuthActivity
import com.sap.cloud.mobile.foundation.authentication.ChooseCertificateActivity
import com.sap.cloud.mobile.foundation.authentication.OAuth2AuthorizationActivity
import com.sap.cloud.mobile.foundation.authentication.OAuth2RedirectActivity
import com.sap.cloud.mobile.foundation.authentication.OtpResponseActivity
import com.sap.cloud.mobile.foundation.authentication.WebViewActivity
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.common.SettingsParameters
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import org.slf4j.LoggerFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

abstract class BasePushService : ServiceWorker() {
    companion object {
        private val log = LoggerFactory.getLogger(BasePushService::class.java)
        private var delay = 100
        private val vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        /**
         * Looks the service up in SDKInitializer by the base class and yields null when the lookup
         * returns null, which makes NotificationIntentHandler stop early.
         */
        fun getInstance(): BasePushService? {
            return SDKInitializer.getService(BasePushService::class) as BasePushService?
        }
        /**
         * Entry points for the delayed Handler posts in onStateChanged; the service is passed in
         * explicitly and nothing else is captured.
         */
        private fun runStoredJobs(service: BasePushService) {
            service.dispatchStoredJobs()
        }
        private fun runPendingJobs(service: BasePushService) {
            service.dispatchJobs()
        }
    }

    /**
     * Every entry must report the foreground as enabled before canDispatch returns true; the init
     * block seeds the list with one built-in check.
     */
    private val readyConditions = mutableListOf<ForegroundPushNotificationReady>()
    /**
     * In-memory jobs used when persistence is off; a copy-on-write list, so
     * NotificationIntentHandler can add jobs while dispatchJobs iterates over a snapshot.
     */
    val jobs = CopyOnWriteArrayList<NotificationJob>()
    /**
     * True only after initDelegate built the registrar; it also gates onStateReady and the
     * unregister wait in onStopped.
     */
    private var registered = false
    private var delegate: PushTokenRegistrar? = null
    private var paused = false
    /**
     * Encrypted cache keyed by notification id, created lazily either by initJobStore or by
     * NotificationIntentHandler.
     */
    var jobStore: SecureStoreCache<NotificationJob>? = null
    private var persistent = false
    private var provider: PushProvider = PushProvider.GOOGLE
    /**
     * The subclass's choice decides which RemoteNotificationDelegate constructor
     * PushTokenRegistrar uses.
     */
    enum class PushProvider(private var value: Int) {
        GOOGLE(1), BAIDU(2)
    }

    init {
        addPredefinedConditions()
    }

    private fun addPredefinedConditions() {
        readyConditions.add(object : ForegroundPushNotificationReady {
            override fun isForegroundEnabled(): Boolean {
                // The foreground counts as enabled only when a current activity exists and is not
                // one of the flow, web view, login, certificate or trampoline screens listed here.
                // With no current activity it returns false, so canDispatch is false as well. For
                // example, while BasicAuthActivity is on top, pushes wait for a later resume.
                val nonEnableList = listOf(
                    "com.sap.cloud.mobile.flowv2.core.FlowActivity",
                    "com.sap.cloud.mobile.flowv2.core.FlowActivity\$Companion",
                    WebViewActivity::class.java.name,
                    BasicAuthActivity::class.java.name,
                    OAuth2RedirectActivity::class.java.name,
                    OtpResponseActivity::class.java.name,
                    OAuth2AuthorizationActivity::class.java.name,
                    ChooseCertificateActivity::class.java.name,
                    NotificationTrampolineActivity::class.java.name
                )
                val activity = AppLifecycleCallbackHandler.sharedInstance.getCurrentActivity()
                if (activity != null) {
                    val className = activity.javaClass.name
                    return !(nonEnableList.contains(className))
                }
                return false
            }
        })
    }

    private fun dispatchJob(job: NotificationJob) {

    }

    /**
     * Synchronized on the service, like dispatchStoredJobs, so two sweeps never interleave. A job
     * with no condition needs only canDispatch; a job with a condition also needs that condition
     * to be enabled.
     */
    @Synchronized
    private fun dispatchJobs() {
        for (job in jobs) {
            if ((job.foregroundPushNotificationReady == null && canDispatch()) || (job.foregroundPushNotificationReady != null && job.foregroundPushNotificationReady.isForegroundEnabled() && canDispatch())) {
                dispatchJob(job)
            }
        }
    }

    /**
     * Applies the same rule as dispatchJobs to the cache keys, re-reading each entry from the
     * store. The two checks exclude each other on ready, so each key is dispatched at most once
     * per sweep.
     */
    @Synchronized
    private fun dispatchStoredJobs() {
        val keys = jobStore?.keys()
        if (keys != null) {
            for (key in keys) {
                val ready = jobStore?.get(key)?.foregroundPushNotificationReady
                if (ready == null && canDispatch()) {
                    jobStore?.get(key)?.let { dispatchJob(job = it) }
                }
                if (ready != null && ready.isForegroundEnabled() && canDispatch()) {
                    jobStore?.get(key)?.let { dispatchJob(job = it) }
                }
            }
        }
    }

    /**
     * Runs once: after a success, later calls return at once. Any exception, such as an
     * IllegalArgumentException that PushTokenRegistrar rethrows for bad settings, is logged with a
     * localized message and leaves registered false, so the next ClientPolicyRetrieved tries
     * again.
     */
    private fun initDelegate(application: Application, settings: SettingsParameters) {
        if (registered) return
        try {
            if (persistent) {
                initJobStore()
            }
            delegate = PushTokenRegistrar(ClientProvider.get(), settings, pushProvider)
            registered = true
        } catch (e: Exception) {
            log.error(application.resources.getString(R.string.push_service_init_failed), e)
            registered = false
        }
    }

    /**
     * Declared by each subclass and passed to PushTokenRegistrar in initDelegate.
     */
    abstract val pushProvider: PushProvider

    val isPersistent: Boolean
        get() = persistent

    /**
     * Hook called on each ClientPolicyRetrieved once the registrar exists; empty by default.
     */
    open fun onStateReady() {

    }

    /**
     * Resolves the message to a job by notificationId and dispatches it. In persistent mode, a
     * stored job with a condition is dispatched only if that condition is enabled, and the method
     * returns either way. A stored job without a condition needs canDispatch. In memory mode
     * exactly one job must match: none returns silently, and two or more log an error.
     */
    fun handleMessage(message: PushRemoteMessage) {
        var newJob: NotificationJob? = null
        if (persistent) {
            initJobStore()
            // Persistent mode requires a non-null notificationId; the !! throws
            // NullPointerException otherwise.
            val ready = jobStore?.get(message.notificationId!!)?.foregroundPushNotificationReady
            // check ready first
            if (ready != null) {
                if (ready.isForegroundEnabled()) {
                    jobStore?.get(message.notificationId!!)?.let { dispatchJob(job = it) }
                }
                return
            }
            if (!canDispatch()) return

            newJob = jobStore?.get(message.notificationId!!) ?: return
        } else {
            // Kotlin's nullable String equals: a null id matches only jobs whose id is also null.
            val matchedMessage = jobs.filter {
                it.pushRemoteMessage.notificationId.equals(message.notificationId)
            }
            if (matchedMessage.isEmpty()) {
                return
            }
            if (matchedMessage.size != 1) {
                log.error("Duplicate Message Existing")
                return
            }
            newJob = matchedMessage[0]
        }
        dispatchJob(job = newJob)
    }

    /**
     * onStopped blocks on the callback it passes here until onSuccess or onError is called.
     */
    open fun addListener(listener: PushTokenRegistrar.Callback2) {

    }

    /**
     * Any state other than these two is passed to ServiceWorker.
     */
    override fun onStateChanged(state: ServiceState) {
        when (state) {
            is ServiceState.ClientPolicyRetrieved -> {
                val application = this.application
                val settings = SettingsProvider.get()
                initDelegate(application = application, settings = settings)
                paused = false
                if (registered) {
                    onStateReady()
                }
            }
            is ServiceState.OnActivityResumed -> {
                val service = this
                // Persistent mode always posts the stored sweep; memory mode posts the pending
                // sweep only when jobs is non-empty.
                if (persistent) {
                    initJobStore()
                    Handler(Looper.getMainLooper()).postDelayed({ runStoredJobs(service) }, 1000L)
                } else {
                    if (jobs.isNotEmpty()) {
                        Handler(Looper.getMainLooper()).postDelayed({ runPendingJobs(service) }, 1000L)
                    }
                }
            }
            else -> super.onStateChanged(state)
        }
    }

    /**
     * When registered, blocks the calling thread until the listener reports success or an error.
     * It then drops the registrar and resets the flags, so a later ClientPolicyRetrieved builds a
     * new one.
     */
    override fun onStopped() {
        if (registered) {
            val latch = CountDownLatch(1)
            addListener(object : PushTokenRegistrar.Callback2 {
                override fun onError(e: Throwable) {
                    log.error("Failed to unregister push token: ${e.message}")
                    latch.countDown()
                }

                override fun onSuccess() {
                    log.debug("Push token unregistered from the server.")
                    latch.countDown()
                }
            })
            latch.await()

            delegate = null

            paused = false
            registered = false
        }
    }

    /**
     * Stops at the first disabled condition. With only the built-in check, a login screen on top
     * gives false and no current activity gives false.
     */
    fun canDispatch(): Boolean {
        if (readyConditions.isEmpty()) {
            return true
        }
        for (condition in readyConditions) {
            if (!condition.isForegroundEnabled()) {
                return false
            }
        }
        return true
    }

    /**
     * Leaves jobStore unlocked. An existing store that is not initialized is unlocked with an auto
     * key; a missing store is created with the same arguments NotificationIntentHandler uses,
     * unlocked and then assigned. Failures are only logged, so callers go on with jobStore
     * possibly null or locked.
     */
    fun initJobStore() {
        try {
            if (jobStore != null) {
                if (!jobStore!!.isInitialized()) {
                    val key = EncryptionUtil.getAutoKey("persisted_notification")
                    jobStore!!.unlock(key)
                }
            } else {
                val store: SecureStoreCache<NotificationJob> =
                    SecureStoreCache(
                        application,
                        50,
                        "sap_android_sdk_notification_store"
                    )
                val pass = "PWD".toCharArray()
                val key = EncryptionUtil.getKey("persisted_notification", pass)
                store.unlock(key)
                jobStore = store
            }
        } catch (e: Exception) {
            log.error("SecureStoreCache failed: ${e.message}")
        }
    }
}
