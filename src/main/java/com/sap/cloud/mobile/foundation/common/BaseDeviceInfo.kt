package com.sap.cloud.mobile.foundation.common

import android.os.Build

import java.util.UUID

/**
 * Contains device information.
 * This structure is applicable for Android platform only.
 *
 * @property deviceId A unique id for an instance of application on a device. If no device id is
 * available from the settings, a random temporary value is used.
 * @property deviceModel This device's make and model
 * @property platform Operating System
 * @property osVersion Operating System version
 */
open class BaseDeviceInfo {
    @JvmField
    var deviceId: String
    @JvmField
    var deviceModel: String
    @JvmField
    var platform: String
    @JvmField
    var osVersion: String

    init {
        // Without a stored id, or when settings are not yet available and throw
        // IllegalStateException, a new random UUID is used, so the id can differ between
        // instances.
        deviceId = try { SettingsProvider.getSettings().getDeviceId() ?: UUID.randomUUID().toString() } catch (ex: IllegalStateException) { UUID.randomUUID().toString() }
        platform = "Android"
        osVersion = Build.VERSION.RELEASE
        deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
    }
}
