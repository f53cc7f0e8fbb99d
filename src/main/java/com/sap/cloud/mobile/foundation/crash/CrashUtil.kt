/*
 * Builds a JSON crash report from the crash log files stored under the app's files directory, adds
 * app and device details, and posts it with the authenticated client. collectReport gathers the
 * data, upload sends it on the IO dispatcher and maps the HTTP status to a ServiceResult, and Gson
 * serializes the nested classes field by field.
 */
package com.sap.cloud.mobile.foundation.crash

import com.sap.cloud.mobile.foundation.common.newTaggedCall
import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.gson.Gson
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.BaseDeviceInfo
import com.sap.cloud.mobile.foundation.common.KeyValuePair
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

object CrashUtil {
    private fun buildUploadUrl(): String {
        // Drops one trailing slash so the joined URL has a single separator: a base of "X/" or "X"
        // both become "X/mobileservices/clientdata/v1/runtime/crashlog".
        val backendUrl = with(SettingsProvider.get()) { if (backendUrl.endsWith("/")) backendUrl.dropLast(1) else backendUrl }
        return "${backendUrl}${"/mobileservices/clientdata/v1/runtime/crashlog"}"
    }

    fun collectReport(appContext: Context, online: Boolean): CrashReport {
        val appInfo = AppInfo()
        val deviceInfo = DeviceInfo(appContext, online)
        val crashLogs = mutableListOf<CrashLog>()
        // listFiles returns null when the directory is missing, so having no stored logs gives an
        // empty list. Each file must hold one JSON CrashLog, and a file Gson cannot parse throws
        // out of collectReport, which upload calls outside its try.
        File(appContext.filesDir, "crashes").listFiles()?.forEach {
            val crashLog = Gson().fromJson(it.readText(), CrashLog::class.java)
            crashLogs.add(crashLog)
        }
        // Each report gets a fresh random UUID as its identifier.
        return CrashReport(UUID.randomUUID().toString(), appInfo, deviceInfo, crashLogs)
    }

    /**
     * The work runs on the IO dispatcher because call.execute() blocks.
     */
    suspend fun upload(context: Context, online: Boolean): ServiceResult<Int> = withContext(Dispatchers.IO) {
        val crashReport = collectReport(context, online)
        val request = Request.Builder()
            .url(buildUploadUrl())
            .post(crashReport.toString().toRequestBody("application/json".toMediaTypeOrNull()))
            .build()

        // Any exception from the call, such as a network error, becomes a Failure with its message
        // instead of propagating.
        try {
            val call = ClientProvider.getAuthenticatedClient().newTaggedCall(request)
            val response = call.execute()
            response.use {
                when (it.code) {
                    // Success carries how many logs were sent; for example, three crash files give
                    // Success(3), and the worker then deletes them.
                    201 -> ServiceResult.Success(crashReport.crashLogs.size)
                    400 -> ServiceResult.Failure("Upload failed due to malformed payload.")
                    403 -> ServiceResult.Failure("Client data upload is not enabled for the given application.")
                    else -> ServiceResult.Failure("Upload error: ${it.getBodyOrMessage()}")
                }
            }
        } catch (e: Exception) {
            ServiceResult.Failure("Upload error: ${e.message}")
        }
    }

    class CrashReport(
        private val report: String,
        private val appInfo: AppInfo,
        private val deviceInfo: DeviceInfo,
        val crashLogs: List<CrashLog>
    ) {
        /**
         * Gson writes the private fields directly, so the JSON body holds report, appInfo,
         * deviceInfo and crashLogs as nested objects.
         */
        override fun toString(): String {
            return Gson().toJson(this)
        }
    }

    class CrashLog {
        override fun toString(): String {
            return Gson().toJson(this)
        }
    }

    class AppInfo : KeyValuePair() {
        private val schemaVersion = 1
        private val osName = "Android"
        private val osVersion = "7.0.0"

        /**
         * Key and value come from the current settings, and a null app version is sent as "0".
         */
        init {
            val sp = SettingsProvider.get()
            key = sp.appId
            value = sp.appVersion ?: "0"
        }

        override fun toString(): String {
            return Gson().toJson(this)
        }
    }

    class DeviceInfo(context: Context, online: Boolean) : BaseDeviceInfo() {
        private val connectivity = if (online) "online" else "offline"
        private val locale: String = context.resources.configuration.locale.toString()
        @Suppress("unused")
        private val screenWidth: Int
        private val screenHeight: Int

        /**
         * Reads the pixel size of the default display through the window service when the object
         * is constructed.
         */
        init {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
        }

        override fun toString(): String {
            return Gson().toJson(this)
        }
    }
}
