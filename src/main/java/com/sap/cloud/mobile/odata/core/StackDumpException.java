/*
 * Package-private exception with no message. TraceLogger.logStack throws and catches one to
 * capture the current call stack.
 */
package com.sap.cloud.mobile.odata.core;

class StackDumpException extends ExceptionBase {
    public StackDumpException() {
    }
}
