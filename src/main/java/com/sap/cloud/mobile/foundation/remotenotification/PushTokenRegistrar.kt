/*
 * Wraps a RemoteNotificationDelegate built from an HTTP client and settings, and declares the
 * callbacks used for unregistration and topics. Both constructors log and rethrow an
 * IllegalArgumentException from the delegate, so bad settings make construction fail.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsParameters
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import okhttp3.OkHttpClient
import org.slf4j.LoggerFactory

class PushTokenRegistrar {
    private val log = LoggerFactory.getLogger(PushTokenRegistrar::class.java)

    private var delegate: RemoteNotificationDelegate

    /**
     * The defaults come from ClientProvider and SettingsProvider; JvmOverloads also gives Java the
     * forms with no arguments and with one argument.
     */
    @JvmOverloads
    constructor(
        httpClient: OkHttpClient = ClientProvider.get(),
        settingsParameters: SettingsParameters? = SettingsProvider.get()
    ) {
        delegate = try {
            RemoteNotificationDelegate(httpClient, settingsParameters)
        } catch (e: IllegalArgumentException) {
            log.error("SettingsParameters not correct")
            throw e
        }
    }

    constructor(
        httpClient: OkHttpClient,
        settingsParameters: SettingsParameters,
        pushProvider: BasePushService.PushProvider
    ) {
        delegate = try {
            // Only BAIDU passes the provider on; any other provider uses the two-argument
            // delegate, as the first constructor does.
            if (BasePushService.PushProvider.BAIDU == pushProvider) {
                RemoteNotificationDelegate(httpClient, settingsParameters, pushProvider)
            } else {
                RemoteNotificationDelegate(httpClient, settingsParameters)
            }
        } catch (e: IllegalArgumentException) {
            log.error("SettingsParameters not correct")
            throw e
        }
    }

    interface Marker

    /**
     * Outcome of an operation that returns no value; BasePushService.onStopped counts down its
     * latch on either call.
     */
    interface Callback2 {
        fun onSuccess()

        fun onError(e: Throwable)
    }

    /**
     * On success it receives the topic names as an array.
     */
    interface TopicsCallback {
        fun onSuccess(topics: Array<String>)

        fun onError(e: Throwable)
    }
}
