/*
 * Process-wide registry of ServiceWorker instances that relays each ServiceStateHub event to them
 * on the main dispatcher and offers lookup by type.
 */
package com.sap.cloud.mobile.foundation.mobileservices

import android.app.Application
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.reflect.KClass

object SDKInitializer {
    internal lateinit var application: Application
    var servicesKey: String? = null
    internal val services = ArrayList<ServiceWorker>() // list of registered services
    private val serviceClasses = ArrayList<Class<ServiceWorker>>() // list of ServiceWorker class-es
    internal val logger = org.slf4j.LoggerFactory.getLogger(SDKInitializer::class.java)

    init {
        // forward state changes to all registered services
        ServiceStateHub.addStateListener { event ->
            if (event is ServiceState.SettingsParameterReady && event.ready) {
                // Loads the settings for servicesKey once the settings parameters are ready; the
                // key may be null.
                SettingsProvider.getSettings().load(servicesKey)
            }
            // Each event launches a new main-scope coroutine, so services are notified
            // asynchronously after the listener returns.
            MainScope().launch {
                services.forEach {
                    it.onStateChanged(event)
                }
            }
        }
    }

    /**
     * Returns a copy, so callers can iterate it without being affected by later changes to
     * services.
     */
    @JvmStatic
    fun servicesSnapshot(): List<ServiceWorker> = services.toList()

    /**
     * Returns the first registered service that is an instance of clazz, or null when none
     * matches.
     */
    fun <T : ServiceWorker> getService(clazz: KClass<T>): T? = services.filterIsInstance(clazz.java).firstOrNull()
}
