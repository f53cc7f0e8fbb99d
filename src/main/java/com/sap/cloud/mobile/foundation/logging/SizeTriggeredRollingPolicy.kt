package com.sap.cloud.mobile.foundation.logging

import ch.qos.logback.classic.Logger
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import java.io.File

/**
 * Customized implementation of the file rolling policy such that when the log file reaches the configured maximum file size limit it triggers the handler
 * and then, if the handler so indicates, causes the log file to be rolled over.
 *
 * @constructor Creates a new instance of SizeTriggeredRollingPolicy with the handler to be triggered upon reaching the maximum log file size
 *
 * @param rolloverListener The handler that will be invoked when the log file reaches the maximum allowed size. The handler
 * should return true if the log file is to be rolled over, or false if it is not.
 *
 */
class SizeTriggeredRollingPolicy(private val rolloverListener: () -> Boolean) : FixedWindowRollingPolicy() {
    /**
     * Set when the listener was asked. The next call clears it and rolls over without asking
     * again.
     */
    private var rolloverInProgress = false

    /**
     * Invokes the handler once the log file reached the maximum size and rolls over unless the handler declines
     */
    override fun rollover() {
        // roll starts true, so the file rolls over unasked when the appender is not attached to
        // ROOT.
        var roll = true; val logFile = File("${LoggingService.getLogDirectory()}log.0.log")
        val root = org.slf4j.LoggerFactory.getLogger("ROOT") as ch.qos.logback.classic.Logger
        root.getAppender("sap_and_sdk_rolling_file_appender")?.also {
            val maxFileSize = ((it as RollingFileAppender<*>).triggeringPolicy as SizeBasedTriggeringPolicy<*>).maxFileSize.size
            logger.debug("Rolling over trigger max file size: $maxFileSize")
            // For example, with a 1048576-byte limit and a 1048600-byte log.0.log, the listener
            // decides. A smaller file rolls over unasked.
            if (logFile.length() >= maxFileSize && !rolloverInProgress) {
                rolloverInProgress = true
                roll = rolloverListener.invoke()
            } else {
                rolloverInProgress = false
            }
        }

        if (roll) super.rollover()
    }

    companion object {
        private val logger = org.slf4j.LoggerFactory.getLogger(SizeTriggeredRollingPolicy::class.java)
    }
}
