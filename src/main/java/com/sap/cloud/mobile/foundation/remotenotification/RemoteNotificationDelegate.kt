/*
 * Sends this device's push registration, topic subscriptions and notification status updates to
 * the mobile services push REST endpoints. The constructor reads the settings once and builds the
 * v1 device URL, the v1 notifications URL and the v2 topics base URL, and it throws if the
 * settings, device id or client are missing. Each suspend entry point runs a blocking OkHttp call
 * on Dispatchers.IO. Most of them map the response into a ServiceResult and then report it to a
 * PushTokenRegistrar callback as onSuccess or onError. Unregistering and status updates instead
 * call back directly from the shared executeRequestWithCallback.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import com.sap.cloud.mobile.foundation.common.json
import com.sap.cloud.mobile.foundation.common.getBodyOrMessage
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsParameters
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.networking.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.slf4j.LoggerFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * pushProvider decides two things: the device path segment used in the URLs, and whether
 * applicationVersion goes into the registration body.
 */
class RemoteNotificationDelegate(
    client: OkHttpClient? = ClientProvider.get(),
    private val settings: SettingsParameters? = SettingsProvider.getSettings(),
    private val pushProvider: BasePushService.PushProvider = BasePushService.PushProvider.GOOGLE
) {

    /**
     * Every request in this class is sent through this property.
     */
    @Suppress("PropertyName")
    val client = client

    private val fallbackClient: OkHttpClient
    private val destinationUrl: URL
    private val destinationUrlV2: String
    private val feedbackUrl: URL

    /**
     * The checks run in a fixed order. Null settings throw IllegalStateException first. A null
     * deviceId is logged and throws IllegalArgumentException. A null client throws
     * IllegalStateException only after all three URLs are built, so a malformed backendUrl
     * surfaces earlier as java.net.URL's MalformedURLException.
     */
    init {
        val settingsParameters = settings ?: throw IllegalStateException("SettingsParameters can not be null")
        val deviceId = settingsParameters.deviceId
        if (deviceId == null) {
            logger.error("Device in the settingsParameter cannot be null")
            throw IllegalArgumentException("Device in the settingsParameter cannot be null")
        }

        // BAIDU maps to "/os/baidu/devices/". Every other provider, including the GOOGLE default,
        // maps to "/os/android/devices/".
        val devicesPath = if (pushProvider == BasePushService.PushProvider.BAIDU) {
            "/os/baidu/devices/"
        } else {
            "/os/android/devices/"
        }

        // For example, appId "app" and deviceId "d1" on the Android path give backendUrl +
        // "/mobileservices/push/v1/runtime/applications/app/os/android/devices/d1".
        destinationUrl = URL(
            settingsParameters.backendUrl +
                "/mobileservices/push/v1/runtime/applications/" +
                settingsParameters.appId + devicesPath + deviceId
        )
        feedbackUrl = URL(
            settingsParameters.backendUrl +
                "/mobileservices/push/v1/runtime/applications/" +
                settingsParameters.appId + "/notifications"
        )
        // Ends in "/topics/", so a topic name is appended directly for subscribe and unsubscribe,
        // while a GET on this base lists the subscribed topics.
        destinationUrlV2 = settingsParameters.backendUrl +
            "/mobileservices/push/v2/runtime/applications/" +
            settingsParameters.appId + devicesPath + deviceId + "/topics/"

        fallbackClient = client ?: throw IllegalStateException("OkhttpClient can not be null")
    }

    /**
     * org.json drops a key whose put value is null, so with null utils neither applicationVersion
     * nor locale is sent. undoToken is taken from UndoTokenGenerator via popFromMap every time a
     * body is built.
     */
    private fun createDeviceBody(utils: RemoteNotificationUtils?, token: String): JSONObject {
        val deviceBody = JSONObject()
        deviceBody.put("registrationToken", token)
        if (pushProvider != BasePushService.PushProvider.BAIDU) {
            deviceBody.put("applicationVersion", utils?.applicationVersion)
        }
        deviceBody.put("locale", utils?.deviceLocale)
        deviceBody.put("undoToken", UndoTokenGenerator.getInstance().popFromMap(token))
        return deviceBody
    }

    /**
     * The single topic string goes under the "topics" key, the same topic that is also placed in
     * the request path.
     */
    private fun createTopicsBody(topics: String): JSONObject {
        val topicBody = JSONObject()
        topicBody.put("topics", topics)
        return topicBody
    }

    /**
     * Passes null utils, so the body carries only registrationToken and undoToken. Failure
     * messages are wrapped in a plain Exception for the callback.
     */
    internal suspend fun registerDeviceToken(token: String, callback: PushTokenRegistrar.Callback2) {
        when (val result = registerDeviceTokenInThread(token, null)) {
            is ServiceResult.Success -> callback.onSuccess()
            is ServiceResult.Failure -> callback.onError(Exception(result.message))
        }
    }

    internal suspend fun subscribeTopic(topic: String, callback: PushTokenRegistrar.Callback2) {
        when (val result = registerTopicInThread(topic)) {
            is ServiceResult.Success -> callback.onSuccess()
            is ServiceResult.Failure -> callback.onError(Exception(result.message))
        }
    }

    /**
     * On success the decoded topic array is handed to the callback unchanged.
     */
    internal suspend fun getAllSubscribedTopics(callback: PushTokenRegistrar.TopicsCallback) {
        when (val result = getTopicsInThread()) {
            is ServiceResult.Success -> callback.onSuccess(result.data)
            is ServiceResult.Failure -> callback.onError(Exception(result.message))
        }
    }

    internal suspend fun unsubscribeTopic(topic: String, callback: PushTokenRegistrar.Callback2) {
        when (val result = deleteTopicInThread(topic)) {
            is ServiceResult.Success -> callback.onSuccess()
            is ServiceResult.Failure -> callback.onError(Exception(result.message))
        }
    }

    /**
     * Returns nothing useful; the outcome reaches the caller only through the callback.
     */
    internal suspend fun unregisterDeviceToken(callback: PushTokenRegistrar.Callback2) = unregisterDeviceTokenInThread(callback)

    /**
     * notificationId "n1" and status "s" give feedbackUrl + "/n1/status/s". Both values are
     * inserted into the path as given, and the PUT carries an empty body.
     */
    internal suspend fun updateNotificationStatus(notificationId: String, status: String, callback: PushTokenRegistrar.Callback2) {
        val url = "$feedbackUrl/$notificationId/status/$status"
        val request = Request.Builder()
            .url(url)
            .put("".toRequestBody())
            .build()

        return withContext(Dispatchers.IO) { executeRequest(request, callback) }
    }

    /**
     * Sends a DELETE with a JSON body to destinationUrlV2 + topic. Any non-success status,
     * including 404, becomes Failure.
     */
    private suspend fun deleteTopicInThread(topic: String): ServiceResult<Unit> = withContext(Dispatchers.IO) {
        val httpRequestBody = createTopicsBody(topic).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val request = Request.Builder()
            .url(destinationUrlV2 + topic)
            .delete(httpRequestBody)
            .header("content-type", "application/json").build()

        return@withContext try {
            // A null client or null call result yields Failure. Thrown exceptions, such as I/O
            // errors, are caught below and also become Failure.
            val response = client?.newCall(request)?.execute() ?: return@withContext ServiceResult.Failure("Request failed with null response")
            response.use {
                if (it.isSuccessful) {
                    ServiceResult.Success(Unit)
                } else {
                    ServiceResult.Failure(response.getBodyOrMessage())
                }
            }
        } catch (e: Exception) {
            ServiceResult.Failure("Request failed: ${e.message}")
        }
    }

    private suspend fun getTopicsInThread(): ServiceResult<Array<String>> = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(destinationUrlV2)
            .get()
            .header("content-type", "application/json").build()

        return@withContext try {
            val response = client?.newCall(request)?.execute() ?: return@withContext ServiceResult.Failure("Request failed with null response")
            response.use {
                if (response.isSuccessful) {
                    val responseBody = response.body?.string().toString()
                    // Only the JSON array part of the body holds the topics
                    val startIndex = responseBody.indexOf('[')
                    // Body {"topics":["a","b"]} gives startIndex 10 and endIndex 18, so
                    // substring(10, 19) is ["a","b"]. The first ']' ends the slice. A missing '['
                    // gives -1, and substring then throws, which becomes Failure. A null body
                    // turns into the string "null" and fails the same way.
                    val endIndex = responseBody.indexOf(']')
                    val extractResponse = responseBody.substring(startIndex, endIndex + 1)
                    val topics = json.decodeFromString<Array<String>>(extractResponse)
                    ServiceResult.Success(topics)
                } else {
                    // A non-success status reports Failure with the response body or message.
                    ServiceResult.Failure(response.getBodyOrMessage())
                }
            }
        } catch (e: Exception) {
            ServiceResult.Failure("Request failed: ${e.message}")
        }
    }

    /**
     * The JSON body and the PUT request are both built before the empty-token check, so
     * createDeviceBody has already run by then.
     */
    private suspend fun registerDeviceTokenInThread(token: String, utils: RemoteNotificationUtils?): ServiceResult<Unit> = withContext(Dispatchers.IO) {
        val httpRequestBody = createDeviceBody(utils, token).toString()
            .toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

        val request = Request.Builder()
            .url(destinationUrl)
            .put(httpRequestBody)
            .header("content-type", "application/json").build()

        // An empty token returns Failure without sending any request.
        if (token.isEmpty()) return@withContext ServiceResult.Failure("Invalid Message Body")

        return@withContext try {
            val response = client?.newCall(request)?.execute()
            // A 404 on the PUT is retried as a POST
            val response2 = (if (response != null && response.code == HttpURLConnection.HTTP_NOT_FOUND) {
                val postRequest = request.newBuilder().post(httpRequestBody).build()
                response.close()
                client?.newCall(postRequest)?.execute()
            } else {
                response
            }) ?: return@withContext ServiceResult.Failure("Request failed with null response")
            response2.use {
                when {
                    it.isSuccessful -> ServiceResult.Success(Unit)
                    // A 409 conflict is logged as a warning but still reported as Success.
                    it.code == HttpURLConnection.HTTP_CONFLICT -> {
                        logger.warn("token conflict: ${response2.message}")
                        ServiceResult.Success(Unit)
                    }
                    else -> ServiceResult.Failure(response2.getBodyOrMessage())
                }
            }
        } catch (e: Exception) {
            ServiceResult.Failure("Request failed: ${e.message}")
        }
    }

    /**
     * Subscribing is a POST to destinationUrlV2 + topic. Every non-success status becomes Failure
     * with the response body or message.
     */
    private suspend fun registerTopicInThread(topic: String): ServiceResult<Unit> = withContext(Dispatchers.IO) {
        val httpRequestBody = createTopicsBody(topic).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val request = Request.Builder()
            .url(destinationUrlV2 + topic)
            .post(httpRequestBody)
            .header("content-type", "application/json").build()

        return@withContext try {
            val response = client?.newCall(request)?.execute() ?: return@withContext ServiceResult.Failure("Request failed with null response")
            response.use {
                if (it.isSuccessful) {
                    ServiceResult.Success(Unit)
                } else {
                    ServiceResult.Failure(response.getBodyOrMessage())
                }
            }
        } catch (e: Exception) {
            ServiceResult.Failure("Request failed: ${e.message}")
        }
    }

    /**
     * Moves the blocking unregisterDeviceTokenSync onto Dispatchers.IO.
     */
    private suspend fun unregisterDeviceTokenInThread(callback: PushTokenRegistrar.Callback2) = withContext(Dispatchers.IO) {
        unregisterDeviceTokenSync(callback)
    }

    private fun executeRequest(request: Request, callback: PushTokenRegistrar.Callback2) =
        executeRequestWithCallback(request, callback)


    /**
     * The callback is invoked exactly once per request, and the response is closed by use. Both a
     * null response and a thrown exception are logged and passed to onError.
     */
    private fun executeRequestWithCallback(request: Request, callback: PushTokenRegistrar.Callback2) {
        try {
            val response = client?.newCall(request)?.execute()
            if (response == null) {
                logger.error("Request failed with null response")
                callback.onError(IllegalStateException("Request $request failed with null response"))
                return
            }
            response.use {
                // A DELETE answered with 404 counts as success. Any other non-success status is
                // wrapped in HttpException.
                if (it.isSuccessful || request.method == "DELETE" && it.code == HttpURLConnection.HTTP_NOT_FOUND) {
                    callback.onSuccess()
                } else {
                    callback.onError(HttpException(it))
                }
            }
        } catch (e: Exception) {
            logger.error("Request failed: ${e.message}")
            callback.onError(e)
        }
    }

    /**
     * Public and blocking: it runs the DELETE on the calling thread. unregisterDeviceToken is the
     * suspend form that runs it on Dispatchers.IO.
     */
    fun unregisterDeviceTokenSync(callbackListener: PushTokenRegistrar.Callback2) {
        val request = Request.Builder()
            .url(destinationUrl)
            .delete().build()
        executeRequestWithCallback(request, callbackListener)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(RemoteNotificationDelegate::class.java)
    }
}
