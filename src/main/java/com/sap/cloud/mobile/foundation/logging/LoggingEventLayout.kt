/*
 * Formats logback events into one-line records whose fields are separated and bracketed by '#'.
 * doLayout appends the timestamp, the level, the MDC correlation id, the thread, the logger name
 * and the message, in that order. It passes the thread, logger, message and stack trace text
 * through escape, so an embedded '#', LF or CR cannot split a field or a record.
 */
package com.sap.cloud.mobile.foundation.logging

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.spi.ThrowableProxyUtil
import ch.qos.logback.core.LayoutBase
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Layout that writes each logging event as a single '#'-separated record.
 */
internal class LoggingEventLayout : LayoutBase<ILoggingEvent>() {
    /**
     * Shared by every doLayout call; SimpleDateFormat keeps mutable state, so it is only used
     * inside synchronized(timestampFormat).
     */
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH)

    // escapes the field separator and line breaks so that a record stays on one line
    private fun escape(text: String): String {
        val index1 = text.indexOf('#')
        val index2 = text.indexOf('\n')
        val index3 = text.indexOf('\r')
        if (index1 == -1 && index2 == -1 && index3 == -1) {
            return text
        }
        // index is the first character needing escaping, and everything before it is copied in one
        // append; for "ab#c" index is 2 and "ab" is copied.
        var index = minOf(if (index1 == -1) Int.MAX_VALUE else index1,
            if (index2 == -1) Int.MAX_VALUE else index2,
            if (index3 == -1) Int.MAX_VALUE else index3)
        val remIndex = text.length
        val buf = StringBuilder(remIndex * 2)
        if (index > 0) {
            buf.append(text, 0, index)
        }
        while (index < remIndex) {
            val ch = text[index]
            val replacement = when (ch) {
                '#' -> "\\u0023"
                '\n' -> "\\n"
                '\r' -> "\\r"
                else -> {
                    buf.append(ch)
                    index += 1
                    continue
                }
            }
            buf.append(replacement)
            index += 1
        }
        return buf.toString()
    }

    override fun doLayout(event: ILoggingEvent): String {
        val buf = StringBuilder(128)
        // Record layout: #time#level#correlationId#thread#logger#message[+trace]#\n, for example
        // "#…#INFO##a#b#msg#\n" when there is no correlation id.
        buf.append('#')
        buf.append(synchronized(timestampFormat) { timestampFormat.format(event.timeStamp) })
        buf.append('#')
        // TRACE events are labelled PATH instead of their level name.
        if (event.level.toString() == "TRACE") {
            buf.append("PATH#")
        } else {
            buf.append(event.level).append('#')
        }
        // The id is written unescaped; an absent id or one made only of whitespace or control
        // characters leaves the field empty.
        val correlationId = org.slf4j.MDC.get("X-SAP-CorrelationID")
        if (correlationId != null) {
            val buffer = if (correlationId.trim { it <= ' ' }.isNotEmpty()) correlationId else ""
            buf.append(buffer)
        }
        buf.append('#')
        var message = event.threadName
        buf.append(escape(message)).append('#')
        message = event.loggerName
        buf.append(escape(message)).append('#')
        message = event.formattedMessage
        buf.append(escape(message))

        val tp = event.throwableProxy
        if (tp != null) {
            // separates a non-empty message from the stack trace
            if (message.trim { it <= ' ' }.isNotEmpty()) buf.append("\\u000D")
            // The stack trace is escaped as well, so its line breaks become \n sequences and the
            // record stays on one line.
            message = ThrowableProxyUtil.asString(tp)
            buf.append(escape(message))
        }

        // The closing '#' and newline end the record; this newline is the only raw line break in
        // the output.
        buf.append('#').append('\n')
        return buf.toString()
    }
}
