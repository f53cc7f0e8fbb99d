/*
 * Stops registered services in parallel on the IO dispatcher inside a supervisorScope, so invoke
 * returns only after every launched job ends and one failure does not cancel the others.
 */
package com.sap.cloud.mobile.foundation.mobileservices

import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.Dispatchers

internal class ResetServicesScope(private val predicate: ((ServiceWorker) -> Boolean)?) {
    suspend operator fun invoke() {
        supervisorScope {
            SDKInitializer.services.forEach {
                launch(Dispatchers.IO) {
                    SDKInitializer.logger.debug("Resetting service: ${it.javaClass.name}")
                    try {
                        // With a predicate, only the services it rejects are stopped; with no
                        // predicate, every service is stopped. Exceptions are logged as warnings.
                        predicate?.apply {
                            if (!invoke(it)) it.onStopped()
                        } ?: it.onStopped()
                    } catch (e: Exception) {
                        SDKInitializer.logger.warn("failed to reset service ${it::class.simpleName}: ${e.message}")
                    }
                }
            }
        }
    }
}
