package com.sap.cloud.mobile.foundation.settings.policies

/**
 * Whose settings a request reads or writes: the current user's, this device's or the application's.
 */
enum class SettingsTarget {
    USER,
    DEVICE,
    APPLICATION
}
