package com.sap.cloud.mobile.foundation.settings

/**
 * The shared-device settings call to make: the shared device settings, or the encryption key.
 */
enum class SharedDeviceApiType {
    SETTINGS,
    ENCRYPTION_KEY
}
