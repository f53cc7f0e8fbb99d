/*
 * Declares the theme download worker, a ServiceWorker whose default shared preferences are opened
 * from its application only on first access; its companion object is empty.
 */
package com.sap.cloud.mobile.foundation.theme

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker

/**
 * Theme download service worker.
 */
class ThemeDownloadService : ServiceWorker() {
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(application)
    }

    companion object
}
