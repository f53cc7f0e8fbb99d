package com.sap.cloud.mobile.foundation.mobileservices

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.sap.cloud.mobile.foundation.settings.policies.NetworkPolicy
import com.sap.cloud.mobile.foundation.settings.policies.NetworkPolicyItem
import kotlin.jvm.internal.Ref
import org.slf4j.LoggerFactory

/**
 * Worker class for service classes that perform work in the background. Each service that uses background work
 * should have its own worker that extends this class. Background work is done using WorkManager class provided
 * by Google for Android.
 */
abstract class ServiceWorker {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException. Check
     * hasApplication first.
     */
    lateinit var application: Application

    private var networkPolicy: NetworkPolicy? = null

    fun hasApplication(): Boolean {
        return ::application.isInitialized
    }

    /**
     * Get network type from client policy.
     * @param componentName the tye of constraint used to determine network type.
     * @return NetworkType
     */
    protected fun getNetworkType(componentName: String): NetworkType {
        // This default applies when there is no policy, the policy is disabled, or componentName
        // is not one of the four names below.
        var networkType = NetworkType.NOT_ROAMING
        networkPolicy?.let {
            if (it.networkPolicyEnabled) {
                var itemPolicy: NetworkPolicyItem? = null
                when (componentName) {
                    "offlineOData" -> itemPolicy = it.offlineOData
                    "analytics" -> itemPolicy = it.analytics
                    "clientResource" -> itemPolicy = it.clientResource
                    "logs" -> itemPolicy = it.logs
                }

                if (itemPolicy != null) {
                    // The Triple is (mobileNetwork, wifi, roaming), compared by value. For
                    // example, (false, false, true) falls to else and gives NOT_REQUIRED.
                    when (Triple(itemPolicy.mobileNetwork, itemPolicy.wifi, itemPolicy.roaming)) {
                        Triple(true, true, true), Triple(true, true, false) -> // MOBILE_NETWORKS, WIFI_NETWORKS
                            networkType = NetworkType.NOT_ROAMING
                        Triple(true, false, true), Triple(true, false, false) ->
                            networkType = NetworkType.METERED
                        Triple(false, true, true) ->
                            networkType = NetworkType.UNMETERED
                        Triple(false, true, false) ->
                            networkType = NetworkType.UNMETERED
                        else ->
                            networkType = NetworkType.NOT_REQUIRED
                    }
                }
            }
        }
        return networkType
    }

    /**
     * Adds listening to a work request then enqueue the request into the background task queue for execution.
     * Most service classes should use this method for managing its background work.
     *
     * @param context               The application's context.
     * @param workRequest           The work request that was constructed for enqueued work.
     * @param tag                   Optional tag handed to the work manager before the request is enqueued.
     * @param responseCallback      The callback listener for capturing response from the work request result
     * @param getServiceResult      The function that takes [WorkInfo] state and extracts result to return [ServiceResult]
     */
    protected fun <T: Any> enqueueWork(
        context: Context,
        workRequest: WorkRequest,
        responseCallback: ResponseCallback<T>,
        tag: String?,
        getServiceResult: (WorkInfo) -> ServiceResult<T>?)
    {
        // The observer must remove itself, but it does not exist when its lambda is built. This
        // holder is filled in once it does.
        val observer = Ref.ObjectRef<Observer<WorkInfo>>()
        val workManager = WorkManager.getInstance(context)
        // The tag is handled before the request is enqueued.
        tag?.let { workManager.cancelAllWorkByTag(it) }
        workManager.enqueue(workRequest)
        // Keyed by the request id, so only this request's state changes reach the observer.
        val onCompletion = workManager.getWorkInfoByIdLiveData(workRequest.id)
        val workObserver = Observer<WorkInfo> { workInfo ->
            observeWork(getServiceResult, onCompletion, observer, responseCallback, workInfo)
        }
        // observeForever ignores lifecycles, so the observer stays registered until observeWork
        // removes it. LiveData requires this call on the main thread.
        onCompletion.observeForever(workObserver)
        observer.element = workObserver
    }

    /**
     * Service worker should override this to do something about service state changes on application context
     * not specific to only activity context.
     * State changes like logout, login, home screen showing, network, app locking, etc.
     * @param state ServiceState  state to handle
     */
    open fun onStateChanged(state: ServiceState) {}

    /**
     * Test if service is (re)started:
     * Mobile service is ready to serve.
     */
    val isServiceReady: Boolean
        get() = ServiceStateHub.httpClientReady && ServiceStateHub.settingsReady

    /**
     * Subclasses should override this to close resources if necessary.
     * @throws InterruptedException thrown exception looping waiting for enqueued jobs to complete
     */
    @Throws(InterruptedException::class)
    open fun onStopped() {}

    companion object {

        private val LOG = LoggerFactory.getLogger(ServiceWorker::class.java)

        /**
         * Generic function to observe a worker task changed. When an observer callback notification is invoked,
         * this method then invokes the getServiceResult function passed by the calling service to contruct the
         * result of the operation. Lastly, this method invokes the client listener callback with the result object
         * parameter.
         * @param getServiceResult A function implemented by the calling client service that returns the result
         * object based on a Workinfo state change.
         * @param liveData The observed work info.
         * @param observer Holder of the observer to remove once the work is finished.
         * @param responseCallback ResponseCallback<ServiceResult>
         * @param workInfo The changed work info.
         */
        private fun <T: Any> observeWork(
            getServiceResult: (WorkInfo) -> ServiceResult<T>?,
            liveData: LiveData<WorkInfo>,
            observer: Ref.ObjectRef<Observer<WorkInfo>>,
            responseCallback: ResponseCallback<T>,
            workInfo: WorkInfo
        ) {
            // Enqueued, blocked and running states are ignored. Succeeded, failed and cancelled
            // count as finished.
            if (workInfo.state.isFinished) {
                val result = getServiceResult(workInfo)
                result?.let {
                    responseCallback.onResult(it)
                }
                // A null result skips the callback and is only logged.
                if (result == null)
                    LOG.debug("Worker cancelled.")
                // Removed after the callback, so each request reports its finished result only
                // once and frees the observer.
                liveData.removeObserver(observer.element!!)
            }
        }
    }
}
