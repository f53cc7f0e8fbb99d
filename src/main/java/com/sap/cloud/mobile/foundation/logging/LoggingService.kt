/*
 * Sets up the app's local logging and starts log uploads. configureLogging attaches a rolling file
 * appender under the app's files directory to the root logger, sized by the current log policy,
 * and optionally a logcat appender. The companion derives paths from that live appender, so it
 * works only after configuration. State callbacks replace the policy and start silent uploads.
 * internalUpload enqueues a tagged WorkManager job for a generated log file, and onStopped cancels
 * those jobs and clears the log directory before restarting the appender.
 */
package com.sap.cloud.mobile.foundation.logging

import androidx.lifecycle.LifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.al.digipartsprd2.R
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.Appender
import ch.qos.logback.core.encoder.LayoutWrappingEncoder
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import com.sap.cloud.mobile.foundation.common.toErrorResult
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceState
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker
import com.sap.cloud.mobile.foundation.settings.policies.LogPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Local logging service based on LogBack.
 * <p>
 * Logs to a rolling local file using the max size and number of files defined in the
 * client policy log section. The default policy if one can't be retrieved at launch is
 * maxFileSize 2MB and maxFileNum 2.
 *
 * @property autoUpload flag for whether logs should be uploaded automatically when the user
 *            authenticates or when the log file rolls over.
 *
 * @constructor LoggingService
 */
class LoggingService(

    /**
     * Flag for whether logs should be uploaded automatically when the user authenticates and in response to certain other events.
     */
    var autoUpload: Boolean = false,

    /**
     * Default log type to be used when uploading logs automatically
     */
    var autoUploadType: LogUploadType = LogUploadType.DEFAULT
) : ServiceWorker() {

    /**
     * Starts at WARN with two files and no size, which buildMaxFileSize turns into 2MB; each
     * client policy that has a log section replaces it, and configureLogging and every upload read
     * it when they run.
     */
    var policy: LogPolicy by ServiceBackedProperty(this, LogPolicy(logLevel = Level.WARN.levelStr, maxFileNum = 2))

    /**
     * Read only by configureLogging, which starts or restarts the logcat appender when true and
     * stops it when false.
     */
    var logToConsole: Boolean by ServiceBackedProperty(this, false)
    
    companion object LogPaths {

        private val logger = LoggerFactory.getLogger(LoggingService::class.java)

        /**
         * Returns the directory where the SAP rolling file appender was configured to
         * put log files.
         */
        fun getLogDirectory(): String {
            val slf4jLogger = LoggerFactory.getLogger("ROOT") as ch.qos.logback.classic.Logger
            val sapAppender = slf4jLogger.getAppender("sap_and_sdk_rolling_file_appender")
            if (sapAppender != null) {
                val fileName = (sapAppender as RollingFileAppender<ILoggingEvent>).file
                // The appender's file is the active log, so <files>/log.0.log yields <files>/ with
                // a trailing separator, ready for the patterns below.
                return File(fileName).parent + File.separator
            }
            // Reached when configureLogging has not yet attached the appender; error throws
            // IllegalStateException, which also escapes from both pattern helpers.
            error("SAP rolling file appender not initialized.")
        }

        /**
         * Returns the export log file pattern inside the log directory.
         */
        fun exportFilePattern(): String {
            // %i is left for the caller to fill; ExportLambda puts a millisecond timestamp there.
            return getLogDirectory() + "export.%i.log"
        }

        /**
         * Returns the upload log file pattern inside the log directory.
         */
        fun uploadFilePattern(): String {
            return getLogDirectory() + "upload.%i.log"
        }
    }

    override fun onStateChanged(state: ServiceState) {
        when (state) {
            is ServiceState.AuthenticationChange -> if (autoUpload && state.authenticated && ServiceStateHub.settingsReady) {
                internalUpload(uploadType = autoUploadType, silent = true)
            }
            is ServiceState.ClientPolicyRetrieved -> {
                // A policy without a log section leaves the current one in place.
                state.policy.logPolicy?.let { logPolicy ->
                    this.policy = logPolicy
                }
            }
            else -> super.onStateChanged(state)
        }
    }

    override fun onStopped() {
        if (!hasApplication()) return

        // should cancel any in progress uploading
        WorkManager.getInstance(application).cancelAllWorkByTag("tag.log.upload.worker")

        // Cleanup runs in a new coroutine on the IO dispatcher, so onStopped returns before any
        // file is removed; the cancelled work matches the tag internalUpload puts on every
        // request.
        MainScope().launch(Dispatchers.IO) {
            val slf4jLogger = LoggerFactory.getLogger("ROOT") as ch.qos.logback.classic.Logger
            val sapAppender = slf4jLogger.getAppender("sap_and_sdk_rolling_file_appender")
            if (sapAppender != null) {
                val sapFileAppender = sapAppender as RollingFileAppender<ILoggingEvent>
                val sapRollingPolicy = sapFileAppender.rollingPolicy as FixedWindowRollingPolicy

                val activeFile = File(sapRollingPolicy.activeFileName)
                val logDir = activeFile.parentFile
                // The appender is stopped first so no event is written into a file while it is
                // deleted.
                sapFileAppender.stop()
                // Every file ending in .log in the active file's directory is deleted, export and
                // upload files included; names with a .failed suffix do not match and stay.
                logDir?.listFiles()?.forEach { file ->
                    if (file.toString().endsWith(".log")) {
                        file.delete()
                    }
                }
                // restart it after it has been stopped
                sapFileAppender.rollingPolicy.start()
                sapFileAppender.triggeringPolicy.start()
                sapFileAppender.start()
            }
        }
    }

    /**
     * Configure the logging rolling file appender.
     */
    internal fun configureLogging() {
        logger.info("Configuring logging service, policy is $policy")
        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
        val logFileNameBase = application.filesDir.absolutePath +
                File.separator + "log"

        val slf4jLogger = LoggerFactory.getLogger("ROOT") as ch.qos.logback.classic.Logger
        // The root level follows the policy, so with the default policy, events below WARN from
        // loggers that inherit the root level are dropped.
        slf4jLogger.setLevel(LogPolicy.toLevel(policy))

        // An existing appender is stopped and reused, so repeated calls never attach a second file
        // appender.
        var sapAppender = slf4jLogger.getAppender("sap_and_sdk_rolling_file_appender") as RollingFileAppender<ILoggingEvent>?
        if (sapAppender != null) {
            sapAppender.stop()
        } else {
            sapAppender = PrivateFilesAppender(application)
            sapAppender.name = "sap_and_sdk_rolling_file_appender"
            sapAppender.isAppend = true
            sapAppender.context = loggerContext
            // The active file is index 0 of the same log.%i.log naming the rolling policy uses,
            // which lets ExportLambda scan from index 0.
            sapAppender.file = "$logFileNameBase.0.log"
            val sapEncoder = LayoutWrappingEncoder<ILoggingEvent>()
            sapEncoder.layout = LoggingEventLayout()
            sapAppender.isImmediateFlush = true
            sapAppender.encoder = sapEncoder
            slf4jLogger.addAppender(sapAppender)
        }

        // with auto upload on, a rollover starts an upload and the callback answers false
        val fixedWindowRollingPolicy = SizeTriggeredRollingPolicy {
            if (autoUpload) {
                internalUpload(uploadType = autoUploadType, silent = true)
                false
            } else {
                true
            }
        }
        // A new rolling policy is built on each call, so a changed policy takes effect on
        // reconfiguration; maxFileNum 5 keeps log.1.log to log.5.log beside the active log.0.log.
        fixedWindowRollingPolicy.fileNamePattern = "$logFileNameBase.%i.log"
        fixedWindowRollingPolicy.setMinIndex(1)
        fixedWindowRollingPolicy.maxIndex = computeMaxIndex(policy)
        fixedWindowRollingPolicy.context = loggerContext
        fixedWindowRollingPolicy.setParent(sapAppender)
        fixedWindowRollingPolicy.start()

        val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
        // A file rolls once it passes this size, 2MB when the policy's maxFileSize is 0.
        triggeringPolicy.setMaxFileSize(buildMaxFileSize(policy))
        triggeringPolicy.context = loggerContext
        triggeringPolicy.start()

        sapAppender.rollingPolicy = fixedWindowRollingPolicy
        sapAppender.triggeringPolicy = triggeringPolicy
        sapAppender.start()

        // Looking the logcat appender up by name makes a repeated call restart it instead of
        // adding a duplicate.
        var logcatAppender: Appender<ILoggingEvent>? = slf4jLogger.getAppender("sap_and_sdk_logcat_appender")
        if (logToConsole) {
            if (logcatAppender != null) {
                logcatAppender.stop()
                logcatAppender.start()
            } else {
                logcatAppender = LogcatAppender()
                logcatAppender.name = "sap_and_sdk_logcat_appender"
                logcatAppender.context = loggerContext

                val patternLayout = PatternLayoutEncoder()
                patternLayout.context = loggerContext
                patternLayout.pattern = "[%thread] %msg{}%throwable{full}%n";
                patternLayout.start()

                logcatAppender.encoder = patternLayout
                logcatAppender.start()
                slf4jLogger.addAppender(logcatAppender)
            }
        } else if (logcatAppender != null) {
            // With console logging off, the appender stays attached but stopped, and a stopped
            // logback appender drops events.
            logcatAppender.stop()
        }
    }

    private fun buildMaxFileSize(policy: LogPolicy): FileSize {
        // Zero becomes 2 on a copy, leaving the caller's policy unchanged; other values, negative
        // ones included, pass through and are read as megabytes, so 5 gives 5MB.
        val maxSize = if (policy.maxFileSize == 0) {
            policy.copy(maxFileSize = 2)
        } else {
            policy
        }
        return FileSize.valueOf(maxSize.maxFileSize.toString() + "MB")
    }

    private fun computeMaxIndex(policy: LogPolicy): Int {
        // Clamps the file count to 2..20: maxFileNum 0 gives 2, 25 gives 20 and 7 stays 7.
        val maxIndex = when {
            policy.maxFileNum < 2 -> 2
            policy.maxFileNum > 20 -> 20
            else -> policy.maxFileNum
        }
        return maxIndex
    }

    private fun internalUpload(lifecycleOwner: LifecycleOwner? = null,
                               uploadType: LogUploadType? = null,
                               silent: Boolean = false,
                               callback: ResponseCallback<Boolean>? = null,
                               progressCallback: ((Int) -> Unit)? = null
    ): Job {
        // Runs in a new MainScope on the main dispatcher, not tied to any lifecycle; the calls in
        // this class pass neither lifecycleOwner nor callback, so those uploads report nothing
        // back.
        return MainScope().launch {
            val logUploadType = uploadType ?: LogUploadType.DEFAULT

            val logFile: File
            try {
                // If the file cannot be generated, the coroutine ends before any work is enqueued
                // and reports the error only to a callback, if one was given.
                logFile = LogUploaderUtil.generateLogFileToUpload(policy, logUploadType)
            } catch (exception: Exception) {
                callback?.onResult(exception.toErrorResult(application))
                return@launch
            }

            // The network type from getNetworkType for logs becomes a constraint, so WorkManager
            // holds the job until that network is available.
            val networkType = getNetworkType("logs")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(networkType)
                .build()

            val inputData = workDataOf(
                "input.log.upload.worker.file.name" to logFile.absolutePath,
                "input.log.upload.worker.silent" to silent
            )

            // A retry requested by the worker waits 30 seconds first and then longer each time.
            val workRequest = OneTimeWorkRequestBuilder<LogUploadWorker>()
                .addTag("tag.log.upload.worker")
                .setConstraints(constraints)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                .build()

            val workManager = WorkManager.getInstance(application)
            workManager.enqueue(workRequest)

            // Results are observed only when a lifecycleOwner is given, and the observer is
            // removed once that owner is destroyed.
            lifecycleOwner?.let {
                val workInfo = workManager.getWorkInfoByIdLiveData(workRequest.id)
                workInfo.observe(it) { info ->
                    when (info.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            callback?.onResult(ServiceResult.Success(true))
                        }
                        WorkInfo.State.CANCELLED, WorkInfo.State.FAILED -> {
                            // A cancelled or failed job reports the worker's error message, or the
                            // generic unknown-error text if the worker set none.
                            val message = info.outputData.getString("output.log.upload.error.message") ?: application.getString(R.string.sdk_unknown_error)
                            callback?.onResult(ServiceResult.Failure(message))
                        } else -> {
                            // Any other state, such as enqueued or running, forwards the worker's
                            // progress, 0 until one is published; this branch can fire many times.
                            val percent = info.progress.getInt("progress.log.upload", 0)
                            progressCallback?.invoke(percent)
                        }
                    }
                }
            }
        }
    }
}
