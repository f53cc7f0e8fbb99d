/*
 * Builds one export file from the current rolling log files and hands it to the callback. The
 * suspend call finds the root logger's rolling file appender and its fixed window policy. Off the
 * main thread, it passes the non-empty log files to LogUploaderUtil.writeUploadLogFile, and the
 * callback gets the target file only after that call returns.
 */
package com.sap.cloud.mobile.foundation.logging

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import java.io.File

// see LoggingService.export
private class ExportLambda(private val callback: ResponseCallback<File>) {

    /*
    combine the non-empty rolling log files into a timestamped export file
     */
    suspend operator fun invoke() {
        // The %i placeholder takes the current time in milliseconds, so millis 12345 give
        // <logdir>/export.12345.log; getLogDirectory throws IllegalStateException if logging was
        // never configured.
        val targetFile = File(LoggingService.exportFilePattern().replace("%i", System.currentTimeMillis().toString()))
        withContext(Dispatchers.IO) {
            val logger = LoggerFactory.getLogger("ROOT") as ch.qos.logback.classic.Logger
            val appender = logger.getAppender("sap_and_sdk_rolling_file_appender") as RollingFileAppender<ILoggingEvent>
            val sapRollingPolicy = appender.rollingPolicy as FixedWindowRollingPolicy
            val maxIndex = sapRollingPolicy.maxIndex
            val fileNamePattern = sapRollingPolicy.fileNamePattern
            val logFiles = mutableListOf<String>()
            // Index 0 is the active file set by configureLogging, so with maxIndex 2 the loop
            // checks log.0.log, log.1.log and log.2.log, skipping missing or empty ones.
            for (i in 0 .. maxIndex) {
                val fileName = fileNamePattern.replace("%i", "$i")
                val logFile = File(fileName)
                if (logFile.exists() && logFile.length() > 0) {
                    logFiles.add(fileName)
                }
            }
            LogUploaderUtil.writeUploadLogFile(logFiles, targetFile, LogUploadType.DEFAULT, false)
        }
        callback.onResult(ServiceResult.Success(targetFile))
    }
}
