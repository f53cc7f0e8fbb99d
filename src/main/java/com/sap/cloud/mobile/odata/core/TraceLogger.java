/*
 * Formats log lines and writes them character by character to standard output and to an optional
 * in-memory sink. Each public logging call goes through logLine, which runs under the class lock.
 * logLine adds any exception text and prefixes a timestamp, the padded level and the thread name.
 * writeChar collects characters in the shared static buffer and hands each finished line to
 * printLine.
 */
package com.sap.cloud.mobile.odata.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public abstract class TraceLogger {

    /**
     * SimpleDateFormat keeps mutable state. timestamp is reached only from logLine while it holds
     * the class lock, so uses of this shared instance never overlap.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ");
    static {
        dateFormat.setTimeZone(TimeZone.getDefault());
    }

    private static CharBufferBase buffer = new CharBufferBase();
    private static CharBufferBase sink = null;
    private static long lastStamp = 0;
    private static long lastCount = 0;

    private static ThreadLocalHolder lock = new ThreadLocalHolder();

    private static boolean isEnabled() {
        return true;
    }

    /**
     * A null sink makes this do nothing. Otherwise each line is appended to the sink, followed by
     * '\n'.
     */
    private static void writeToSink(String line) {
        CharBufferBase printTo = sink;
        if (printTo != null) {
            printTo.appendString(line);
            printTo.append('\n');
        }
    }

    public static void logStackDump() {
        logStack("Stack Dump");
    }

    public static void logStack(String message) {
        synchronized (TraceLogger.class) {
            // Throwing and catching a StackDumpException captures the current stack, and logTrace
            // prints it in full because includeStack is true. logLine then re-enters the lock
            // already held here.
            try {
                throw new StackDumpException();
            } catch (RuntimeException e) {
                logTrace(message, e, true);
            }
        }
    }

    public static void logError(String message) {
        logError(message, null, false);
    }

    public static void logError(String message, RuntimeException exception) {
        logError(message, exception, false);
    }

    public static void logError(String message, RuntimeException exception, boolean includeStack) {
        logLine("ERROR", message, exception, includeStack);
    }

    public static void flush() {
    }

    private static void logLine(String level, String message, RuntimeException exception, boolean includeStack) {
        synchronized (TraceLogger.class) {
            // Levels are padded to a width of five so that "WARN" lines up with "ERROR" and
            // "TRACE". isError compares the padded text, and padding leaves "ERROR" unchanged.
            level = StringFunctions.padLeft(level, 5, " ");
            boolean isError = StringComparisons.isEqual(level, "ERROR");
            if (exception != null) {
                // With includeStack, the whole printed stack trace is appended, with tabs turned
                // into four spaces. Otherwise only the Exceptions.describe summary is appended.
                if (includeStack) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    exception.printStackTrace(pw);
                    pw.flush();
                    message = message + "\n" + sw.toString().replace("\t", "    ");
                } else {
                    message = CharBufferBase.concat3(message, "\n", Exceptions.describe(exception));
                }
            }

            String tag = threadTag();
            // Each newline inside the message ends a printed line of its own. Lines after the
            // first therefore carry no timestamp prefix.
            message = CharBufferBase.concat8(timestamp(), " ", level, " ", tag, " ", message, "\n");
            writeLine(message, isError);
        }
    }

    private static String threadTag() {
        return CharBufferBase.concat3("[", ThreadNames.currentThreadName(), "]");
    }

    private static String timestamp() {
        String result = dateFormat.format(new Date());
        // An offset such as "+0530" gets a colon before its last two digits, becoming "+05:30". A
        // zero offset, "+00:00", is then replaced by "Z".
        if (!StringFunctions.endsWith(result, "Z")) {
            result = CharBufferBase.concat3(StringFunctions.sliceRange(result, 0, -2), ":", StringFunctions.sliceFrom(result, -2));
        }
        if (StringFunctions.endsWith(result, "+00:00")) {
            result = CharBufferBase.concat2(StringFunctions.sliceRange(result, 0, -6), "Z");
        }
        return result;
    }

    public static void logTrace(String message, RuntimeException exception, boolean includeStack) {
        logLine("TRACE", message, exception, includeStack);
    }

    public static void logWarn(String message) {
        logWarn(message, null, false);
    }

    public static void logWarn(String message, RuntimeException exception) {
        logWarn(message, exception, false);
    }

    public static void logWarn(String message, RuntimeException exception, boolean includeStack) {
        logLine("WARN", message, exception, includeStack);
    }

    private static void writeLine(String line, boolean isError) {
        int len = line.length();
        for (int i = 0; i < len; i += 1) {
            writeChar(line.charAt(i), isError);
        }
    }

    private static void writeChar(char ch, boolean isError) {
        // Carriage returns are dropped, so a "\r\n" ending closes a line only once.
        if (ch == '\r') {
            // nop
        } else {
            CharBufferBase acc = buffer;
            if (ch == '\n') {
                printLine(acc.toString(), isError);
                acc.ensureCapacity(0); // make it small
            } else if ((ch < ' ') || (ch >= 127)) {
                acc.appendString(CharClasses.escape(ch));
            } else {
                acc.append(ch);
            }
        }
    }

    private static void printLine(String line, boolean isError) {
        writeToSink(line);
        if (isEnabled()) {
            System.out.println(line);
        }
    }
}
