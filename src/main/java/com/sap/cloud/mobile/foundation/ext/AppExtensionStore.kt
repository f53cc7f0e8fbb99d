/*
 * Keeps an app configuration and the string form of OAuth2 tokens for each user in one encrypted
 * table, app_ext, with columns id, data and current. Every public method calls ensureStoreUnlocked
 * first, which opens the lazily built database with a key fetched by alias from EncryptionUtil.
 * Writes share one Mutex and wrap their SQL in a transaction, and all of them except reset switch
 * to the IO dispatcher. The reads take no lock. The config row sits among the token rows under the
 * reserved id app_config, with current set to 0.
 */
package com.sap.cloud.mobile.foundation.ext

import android.content.Context
import com.sap.cloud.mobile.foundation.authentication.OAuth2Token
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.securestore.DatabaseCallback
import com.sap.cloud.mobile.foundation.securestore.SecureDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.LoggerFactory

internal class AppExtensionStore(private val context: Context) {

    companion object {
        private val LOG = LoggerFactory.getLogger(AppExtensionStore::class.java)
        private const val APP_EXT_STORE_ALIAS = "sap_ms_app_ext_store_alias"
        /**
         * getAppConfig queries by the same "app_config" literal rather than this constant, so the
         * two values must change together.
         */
        private const val APP_CONFIG_KEY = "app_config"
    }

    /**
     * Made on first use; ensureStoreUnlocked opens it, which creates the app_ext table.
     */
    private val secureStore: SecureDatabase by lazy {
        // The schema version is 1 and onUpgrade does nothing, so a schema change needs a higher
        // version and real upgrade SQL.
        SecureDatabase(context, "sap_ms_app_ext_store", 1, object : DatabaseCallback {
            override fun onCreate(db: SecureDatabase) {
                // The table has no primary or unique key. Each id stays on one row only because
                // saveUserToken deletes before it inserts and saveAppConfig updates when a row
                // already exists.
                db.execSql("CREATE TABLE IF NOT EXISTS app_ext (id TEXT, data TEXT, current INTEGER)")
            }

            override fun onUpgrade(db: SecureDatabase, oldVersion: Int, newVersion: Int) {}
        })
    }

    /**
     * Serializes the write paths. Mutex is not reentrant, so code holding it must not call another
     * method that locks it.
     */
    private val mutex = Mutex()

    suspend fun deleteUserToken(userId: String) {
        withContext(Dispatchers.IO) {

            mutex.withLock {
                ensureStoreUnlocked()
                secureStore.beginTransaction()
                secureStore.execSql(
                    """
            DELETE FROM app_ext WHERE id = ?
        """,
                    userId
                )
                secureStore.commitTransaction()
            }
        }
    }

    suspend fun getAppConfig(): AppConfig? {
        return withContext(Dispatchers.IO) {

            var config: AppConfig? = null

            ensureStoreUnlocked()
            secureStore.query(
                """
            SELECT * FROM app_ext WHERE id = ?
        """,
                "app_config"
            ).use { c ->
                while (c.next()) {
                    // If several rows match, the loop keeps the config from the last one. A null
                    // data column leaves config null.
                    config = c.getString("data")?.let {
                        AppConfig.Companion.parse(it)
                    }
                }
            }

            config
        }
    }

    suspend fun getCurrentUserToken(): Pair<String, String>? {

        return withContext(Dispatchers.IO) {
            var token: Pair<String, String>? = null
            ensureStoreUnlocked()
            secureStore.rawQuery(
                """
            SELECT * FROM app_ext WHERE current = 1
        """
            ).use { c ->
                while (c.next()) {
                    // The result pairs the row id with its stored token string. Nothing clears the
                    // flag on other rows, so more than one row can be current; the last row the
                    // cursor yields wins.
                    c.getString("id")?.let { id ->
                        c.getString("data")?.let { data ->
                            token = Pair(id, data)
                        }
                    }
                }
            }
            return@withContext token
        }
    }

    /**
     * This method is not suspending, so its blocking database work runs on the caller's thread.
     */
    fun getUserToken(userId: String): Pair<String, String>? {

        var token: Pair<String, String>? = null
        ensureStoreUnlocked()
        secureStore.query(
            """
            SELECT * FROM app_ext WHERE id = ?
        """,
            userId
        ).use { c ->
            while (c.next()) {
                c.getString("id")?.let { id ->
                    c.getString("data")?.let { data ->
                        token = Pair(id, data)
                    }
                }
            }
        }
        return token
    }

    /**
     * Open this store if it is not already unlocked. It is typically required as
     * the first step in almost everything.
     */
    fun ensureStoreUnlocked() {
        // if store already opened, just return
        if (secureStore.isOpen()) return
        // get the key
        val dbKey = EncryptionUtil.getAutoKey(APP_EXT_STORE_ALIAS)
        // create/open the store
        secureStore.open(dbKey)
    }

    suspend fun reset() {
        mutex.withLock {
            try {
                ensureStoreUnlocked()
                // The store is unlocked before it is deleted. Any exception is only logged, so
                // callers cannot tell whether the deletion failed.
                secureStore.deleteDatabase(context)
            } catch (ex: Exception) {
                LOG.warn("Widget store deletion error: ${ex.message}")
            }
        }
    }

    suspend fun saveAppConfig(config: AppConfig) {

        withContext(Dispatchers.IO) {
            // This read runs before the lock is taken and decides between update and insert. For
            // example, the first save inserts ("app_config", text, 0), and a later save finds that
            // row and rewrites data, resetting current to 0.
            val current = getAppConfig()
            mutex.withLock {
                ensureStoreUnlocked()
                secureStore.beginTransaction()
                if (current != null) {
                    LOG.debug("Updating exist app config...")
                    secureStore.execSql(
                        """
            UPDATE app_ext SET data = ?, current = ? WHERE id = ?
        """,
                        config.toString(),
                        0,
                        APP_CONFIG_KEY
                    )
                } else {
                    LOG.debug("Inserting new app config...")
                    secureStore.execSql(
                        """
            INSERT INTO app_ext (id, data, current) VALUES ( ?, ?, ? )
        """,
                        APP_CONFIG_KEY,
                        config.toString(),
                        0
                    )
                }
                secureStore.commitTransaction()
            }
        }
    }

    suspend fun saveUserToken(id: String, data: OAuth2Token, current: Boolean) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                ensureStoreUnlocked()
                secureStore.beginTransaction()
                // Deleting and then inserting in one transaction replaces any earlier row for this
                // id. The current flag is stored as 1 or 0.
                secureStore.execSql(
                    """
            DELETE FROM app_ext WHERE id = ?
        """,
                    id
                )
                secureStore.execSql(
                    """
            INSERT INTO app_ext (id, data, current) VALUES ( ?, ?, ? )
        """,
                    id,
                    data.toString(),
                    if (current) 1 else 0
                )
                secureStore.commitTransaction()
            }
        }
    }

    suspend fun updateCurrentToken(id: String, current: Boolean) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                ensureStoreUnlocked()
                secureStore.beginTransaction()
                // Only the row with this id changes. An unknown id matches no row and leaves the
                // table as it was.
                secureStore.execSql(
                    """
            UPDATE app_ext SET current = ? WHERE id = ?
        """,
                    if (current) 1 else 0,
                    id
                )
                secureStore.commitTransaction()
            }
        }
    }
}
