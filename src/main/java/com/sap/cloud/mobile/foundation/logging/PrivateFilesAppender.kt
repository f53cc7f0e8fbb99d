/*
 * Rolling file appender that blanks status info messages containing the app's private files path
 * and passes all other messages through unchanged.
 */
package com.sap.cloud.mobile.foundation.logging

import android.app.Application
import ch.qos.logback.core.rolling.RollingFileAppender

internal class PrivateFilesAppender<T>(private val application: Application) :
    RollingFileAppender<T>() {

    private fun isFilesPath(path: String?): Boolean {
        return path?.contains("${application.packageName}/files") == true
    }

    override fun addInfo(msg: String?) {
        super.addInfo(if (isFilesPath(msg)) "" else msg)
    }
}
