/*
 * Property delegate that stores a setting and, when a different value is set while the service is
 * ready, calls configureLogging. A null current value never counts as equal.
 */
package com.sap.cloud.mobile.foundation.logging

import kotlin.reflect.KProperty

class ServiceBackedProperty<T>(private val service: LoggingService, private var value: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value?.equals(value) == true) {
            return
        }
        this.value = value
        if (service.isServiceReady) {
            service.configureLogging()
        }
    }
}
