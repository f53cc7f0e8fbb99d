/*
 * Fetches the theme as a ThemeDownloadService extension by resolving settings, choosing an HTTP
 * client, sending a GET to the theme URL and mapping the response status to a result. Whether the
 * service's prerequisites are ready decides both the settings and the client. When they are ready,
 * the shared SettingsProvider settings and ClientProvider client are used. Otherwise settings are
 * built from the host, app ID, protocol and port arguments, and a client is created from those
 * settings. Exceptions do not reach the caller; they are returned as an error ServiceResult.
 */
package com.sap.cloud.mobile.foundation.theme

import com.sap.cloud.mobile.foundation.common.newTaggedCall
import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import com.sap.cloud.mobile.foundation.common.toErrorResult
import com.al.digipartsprd2.R
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SDKExceptions
import com.sap.cloud.mobile.foundation.common.SettingsParameters
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.model.AppConfig
import okhttp3.Request

internal suspend fun ThemeDownloadService.downloadTheme(
    host: String,
    appID: String,
    https: String,
    port: Int,
    useCache: Boolean
): ServiceResult<List<String>> {
    // isPrerequisiteReady is called again when the client is chosen, so the settings and the
    // client come from the same source only while its answer stays the same.
    val settingsParameters = if (isPrerequisiteReady()) {
        SettingsProvider.settings
    } else {
        val appConfig = AppConfig.Builder().setHost(host).setAppID(appID).setProtocol(https).setPort(port).build()
        SettingsParameters(getContext(), appConfig)
    }

    return try {
        // Use our OkHttpClient
        val httpClient = if (isPrerequisiteReady()) {
            ClientProvider.get()
        } else {
            createHttpClient(settingsParameters)
        }
        // Form request
        val request = Request.Builder()
            .url(getThemeUrl(settingsParameters))
            .get()
            .build()
        // With useCache the request goes through httpClient.newTaggedCall (tagged with a RequestTag);
        // otherwise a plain call is made on the same client.
        val call = if (useCache) httpClient.newTaggedCall(request) else httpClient.newCall(request)
        // use closes the response whichever branch runs, including the branches that throw.
        call.execute().use { response ->
            when {
                response.isSuccessful -> throw NullPointerException()
                // A 304 becomes a ThemeNotModifiedException with a localized message, which the
                // catch below turns into a failure result.
                response.code == 304 -> throw SDKExceptions.ThemeNotModifiedException(getContext().getString(R.string.theme_not_modified_response))
                response.code == 404 -> throw NullPointerException()
                else -> throw IllegalStateException("Failed to retrieve theme file: ${response.code}: ${response.getBodyOrMessage()}")
            }
        }
    } catch (t: Exception) {
        // Catching Exception covers the status-driven throws above as well as network errors from
        // execute, so callers always get a ServiceResult.
        t.toErrorResult()
    }
}
