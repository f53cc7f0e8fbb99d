/*
 * Keeps OkHttp cookies in one process-wide encrypted key-value store. saveFromResponse writes each
 * response cookie as its header string, stored under the cookie's name. loadForRequest reads every
 * entry back, parses it against the request URL, deletes expired ones and returns the remaining
 * matches. getOrCreateInstance hands out the shared jar, and clearCookies empties the store. reset
 * deletes the store and forgets the instance, so the next call builds and opens a fresh one.
 */
package com.sap.cloud.mobile.foundation.ext

import android.content.Context
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.securestore.SecureKeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class ReadonlyCookieJar private constructor(private val context: Context) :
    CookieJar {
    // Encrypted key-value store for cookies
    private var cookieStore = SecureKeyValueStore(context, "app_extension_service_cookie_store").also {
        if (!it.isOpen) {
            it.open(EncryptionUtil.getAutoKey("app_extension_service_cookie_store_alias"))
        }
    }

    suspend fun clearCookies() = withContext(Dispatchers.IO) { cookieStore.removeAll() }


    suspend fun reset() = withContext(Dispatchers.IO) {
        try {
            cookieStore.deleteStore(context)
        } catch (e: Exception) {
            logger.warn("Failed to delete the readonly cookie store: ${e.message}")
        }
        // Runs even when deletion failed, so the next getOrCreateInstance never hands back this
        // jar.
        instance = null
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = mutableListOf<Cookie>()
        val allKey = cookieStore.keys()
        allKey.forEach {
            val stored = cookieStore.getString(it)
            stored?.let { s ->
                val cookie = Cookie.parse(url, s)
                // A stored cookie that doesn't parse against this URL, for example one whose
                // domain doesn't fit the request host, gives null and is skipped but stays in the
                // store.
                if (cookie != null) {
                    if (cookie.expiresAt <= System.currentTimeMillis()) {
                        // remove expired cookies
                        cookieStore.remove(it)
                    } else if (cookie.matches(url)) {
                        cookies.add(cookie)
                    }
                }
            }
        }
        return cookies.toList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach {
            // Keyed by cookie name alone, so a later cookie with the same name replaces the stored
            // one. A host-only cookie keeps its host as domain, so loadForRequest can match it.
            cookieStore.put(it.name, if (it.hostOnly) "$it; domain=${it.domain}" else it.toString())
        }
    }

    companion object {
        @Volatile
        private var instance: ReadonlyCookieJar? = null

        private val logger: Logger = LoggerFactory.getLogger(ReadonlyCookieJar::class.java)

        /**
         * Double-checked locking: the volatile read skips the lock once the jar exists, and the
         * second check inside synchronized keeps two racing callers from building two jars.
         */
        fun getOrCreateInstance(context: Context): ReadonlyCookieJar {
            return instance ?: synchronized(this) {
                instance ?: ReadonlyCookieJar(context).also { instance = it }
            }
        }
    }
}
