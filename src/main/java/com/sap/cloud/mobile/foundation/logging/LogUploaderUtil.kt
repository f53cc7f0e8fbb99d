/*
 * Collects log files into a single upload file and builds the multipart request that sends it. For
 * LAST, generateLogFileToUpload reuses the newest failed upload. Otherwise it forces the root
 * logger's rolling appender to roll over and renames the rolled files out of its window. It then
 * concatenates them into a fresh file that ends in a signature line, placing earlier failed
 * uploads first for MERGE. Rolled files older than the policy's entryExpiry are skipped.
 */
package com.sap.cloud.mobile.foundation.logging

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import com.sap.cloud.mobile.foundation.common.DeviceInfo
import com.sap.cloud.mobile.foundation.common.SDKExceptions
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.settings.policies.LogPolicy
import com.sap.cloud.mobile.foundation.networking.ProgressRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import org.slf4j.LoggerFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogUploaderUtil {

    /**
     * Returns the absolute paths of non-empty files in the log directory whose names match
     * upload.<digits>.log, then any one character, then failed, sorted oldest first. A missing or
     * unreadable directory gives an empty list.
     */
    private fun listPendingLogFiles(): List<String> {
        return File(LoggingService.getLogDirectory()).listFiles()?.filter {
            it.isFile && it.length() > 0L && it.name.contains(Regex("upload\\.[0-9]+\\.log.failed"))
        }?.sortedBy { it.lastModified() }?.map { it.absolutePath }
            ?: emptyList()
    }

    // Renames the non-expired rolled files (newest index first) so the appender no longer touches them.
    private fun renameRolledOverFiles(appender: RollingFileAppender<*>, policy: LogPolicy): List<String> {
        val rollingPolicy = appender.rollingPolicy as FixedWindowRollingPolicy
        val from = rollingPolicy.minIndex
        val to = rollingPolicy.maxIndex + 1
        val rolledFilePattern = rollingPolicy.fileNamePattern
        val now = Date().time
        // With entryExpiry 7, the cutoff is now minus 7 × 86,400,000 = 604,800,000 ms. A value of
        // zero or less gives a cutoff of 0, which keeps every file.
        val expiredCutoff = if (policy.entryExpiry > 0) now - policy.entryExpiry * 86400_000 else 0

        val result = mutableListOf<String>()
        // The loop also checks maxIndex + 1, the slot that rotateOldestLogFile fills. With
        // minIndex 1 and maxIndex 3 it visits 4, 3, 2, 1. Higher indices hold older rolled logs,
        // so the list comes out oldest first. A path is listed only if its rename succeeded.
        for (index in to downTo from) {
            val targetFilename = rolledFilePattern.replace("%i", index.toString())
            val targetFile = File(targetFilename)
            if (targetFile.exists() && targetFile.length() > 0 && targetFile.lastModified() > expiredCutoff && targetFile.renameTo(File("${targetFilename}_"))) {
                result += "${targetFilename}_"
            }
        }
        return result
    }

    // Moves the highest-index rolled file one index up so the next rollover does not discard it.
    private fun rotateOldestLogFile(appender: RollingFileAppender<ILoggingEvent>, policy: LogPolicy) {
        val rollingPolicy = appender.rollingPolicy as FixedWindowRollingPolicy
        var index = rollingPolicy.maxIndex
        val rolledFilePattern = rollingPolicy.fileNamePattern
        val now = Date().time
        val expiredCutoff = if (policy.entryExpiry > 0) now - policy.entryExpiry * 86400_000 else 0
        val lastFilename = rolledFilePattern.replace("%i", index.toString())
        val lastFile = File(lastFilename)

        if (lastFile.exists() && lastFile.length() > 0 && lastFile.lastModified() > expiredCutoff) {
            index += 1
            val newerFileName = rolledFilePattern.replace("%i", index.toString())
            lastFile.renameTo(File(newerFileName))
        }
    }

    /**
     * Truncates logFile and copies each source into it in order, with pending failed uploads first
     * for MERGE. It then reopens the file in append mode to add one signature line. Each source is
     * deleted after copying unless deleteSources is false.
     */
    fun writeUploadLogFile(logFiles: List<String>, logFile: File, uploadType: LogUploadType, deleteSources: Boolean = true) {
        FileOutputStream(logFile).use {
            val pendingFiles = if (uploadType == LogUploadType.MERGE) listPendingLogFiles() else emptyList()
            val fileChannel = it.channel
            var position = 0L
            for (sourceFilename in pendingFiles + logFiles) {
                val src = File(sourceFilename)
                FileInputStream(src).use { fis ->
                    val fileChannelInput = fis.channel
                    val size = fileChannelInput.size()
                    position += fileChannel.transferFrom(fileChannelInput, position, size)
                }
                if (deleteSources) {
                    src.delete()
                }
            }
            it.flush()
        }

        FileOutputStream(logFile, true).use {
            val writer = OutputStreamWriter(it, Charset.defaultCharset())
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH)
            val signatureLog = StringBuilder(220)
                    .append('#').append(sdf.format(Date()))
                    .append("#INFO##com.sap.cloud.mobile.foundation##")
                    .append("Device[").append(DeviceInfo.getDeviceName().replace("#", "\\u0023"))
                    .append("] Android[").append(DeviceInfo.getOsVersion().replace("#", "\\u0023"))
                    .append("] SAP BTP SDK for Android[").append(DeviceInfo.getSdkVersion().replace("#", "\\u0023"))
                    .append("]#\n")
                    .toString()
            writer.write(signatureLog)
            writer.flush()
        }
    }

    /**
     * Runs on the IO dispatcher and names the result from uploadFilePattern, with %i replaced by
     * the current time in milliseconds. It throws EmptyLogUploadException when there is nothing to
     * send.
     */
    suspend fun generateLogFileToUpload(policy: LogPolicy, logUploadType: LogUploadType): File {
        return withContext(Dispatchers.IO) {
            val collectedLogFile = File(LoggingService.uploadFilePattern().replace("%i", System.currentTimeMillis().toString()))
            // The newest failed upload is moved under the new name unchanged, so no signature is
            // appended.
            if (logUploadType == LogUploadType.LAST) {
                collectedLogFile.delete()
                val pendingFiles = listPendingLogFiles()
                if (pendingFiles.isEmpty()) {
                    throw SDKExceptions.EmptyLogUploadException
                }
                val lastLogFileName = pendingFiles.last()
                File(lastLogFileName).renameTo(collectedLogFile)
            } else {
                // DEFAULT discards earlier failed uploads, while MERGE keeps them for
                // writeUploadLogFile to prepend.
                if (logUploadType == LogUploadType.DEFAULT) {
                    for (filename in listPendingLogFiles()) {
                        File(filename).delete()
                    }
                }

                val rootLogger = LoggerFactory.getLogger("ROOT") as Logger
                @Suppress("UNCHECKED_CAST")
                val appender = rootLogger.getAppender("sap_and_sdk_rolling_file_appender") as RollingFileAppender<ILoggingEvent>
                val activeLogFile = File(appender.file)
                if (!activeLogFile.exists() || activeLogFile.length() == 0L) {
                    collectedLogFile.delete()
                    throw SDKExceptions.EmptyLogUploadException
                }
                // The order matters. The oldest file moves past the window first, then rollover
                // pushes the active file into the window, and only then are the rolled files
                // renamed.
                rotateOldestLogFile(appender, policy)

                appender.rollover()
                val pendingFiles = renameRolledOverFiles(appender, policy)

                writeUploadLogFile(pendingFiles, collectedLogFile, logUploadType)
            }

            return@withContext collectedLogFile
        }
    }

    fun prepareUploadRequest(fileToUpload: File, onProgress: ((Int) -> Unit)?): Request {
        val s = SettingsProvider.get()
        val baseUrl = s.backendUrl.toHttpUrl()
        val url = baseUrl.newBuilder()
                .addPathSegments("mobileservices/application")
                .addPathSegment(s.appId)
                .addPathSegments("clientlogs/v1/runtime/log/application")
                .addPathSegment(s.appId)
                .build()
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(headersOf("Content-Disposition", "form-data; name=\"file\"; filename=\"${fileToUpload.name}\""),
                        ProgressRequestBody(fileToUpload, "text/plain".toMediaTypeOrNull()) { onProgress?.invoke(it) })
                .build()
        return Request.Builder().url(url).post(requestBody).build()
    }
}
