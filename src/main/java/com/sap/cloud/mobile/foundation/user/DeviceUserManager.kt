/*
 * Keeps device users in an encrypted local database and offers suspend functions to read, create,
 * delete and switch them. Every public operation first calls openDatabase, which opens the lazily
 * built SecureDatabase with a key that EncryptionUtil derives from a fixed alias. Reads run on
 * Dispatchers.IO without the mutex. Writes run inside mutex.withLock, and most of them wrap their
 * SQL in a begin/commit transaction. Each result row is mapped by toDeviceUser. makeCurrent reads
 * the previous current user, moves the current flag to the new user, then notifies the caller's
 * callback and ServiceStateHub.
 */
package com.sap.cloud.mobile.foundation.user

import android.content.Context
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import com.sap.cloud.mobile.foundation.securestore.DatabaseCallback
import com.sap.cloud.mobile.foundation.securestore.QueryResult
import com.sap.cloud.mobile.foundation.securestore.SecureDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the device users in the users table of its own secure store, made on first use in the
 * application the SDK keeps; openDatabase creates the table.
 */
class DeviceUserManager {

    /**
     * A getter, so the application is read from SDKInitializer on every access rather than being
     * captured once.
     */
    private val context: Context get() = SDKInitializer.application
    /**
     * Serializes the writing methods against each other; the read methods never take it.
     */
    private val mutex = Mutex()
    /**
     * Lazy, so the store object is only built on first access, which is always through
     * openDatabase. The schema version is 1 and onUpgrade does nothing.
     */
    private val secureStore: SecureDatabase by lazy {
        SecureDatabase(context, "sap_ms_local_user", 1, object : DatabaseCallback {
            override fun onCreate(db: SecureDatabase) {
                // The flags are stored as INTEGER 0/1 and the times as INTEGER values. The id
                // column has no unique constraint, so duplicate ids can be inserted.
                db.execSql("CREATE TABLE IF NOT EXISTS $USER_TABLE_NAME ($USER_TABLE_ID_COL TEXT, $USER_TABLE_NAME_COL TEXT, $USER_TABLE_EMAIL_COL TEXT, $USER_CURRENT_COL INTEGER, $USER_ONBOARDED_COL INTEGER, $USER_CRT_TIME_COL INTEGER, $USER_LST_UP_TIME_COL INTEGER)")
            }

            override fun onUpgrade(db: SecureDatabase, oldVersion: Int, newVersion: Int) {}
        })
    }

    /**
     * Throws IllegalStateException through error() when the id or name is null. A missing email
     * becomes an empty string, and missing times fall back to the current clock.
     */
    private fun toDeviceUser(rs: QueryResult): DeviceUser {
        val id = rs.getString(USER_TABLE_ID_COL) ?: error("No user ID.")
        val name = rs.getString(USER_TABLE_NAME_COL) ?: error("No user name.")
        val email = rs.getString(USER_TABLE_EMAIL_COL) ?: ""

        val user = User(id = id, userName = name, emails = listOf(User.Email(email)))
        // Only an exact 1 counts as true; both null and any other value, such as 2, give false.
        val isCurrent = (rs.getInt(USER_CURRENT_COL) ?: 0) == 1
        val isOnboarded = (rs.getInt(USER_ONBOARDED_COL) ?: 0) == 1
        val crtTime = rs.getLong(USER_CRT_TIME_COL) ?: System.currentTimeMillis()
        val upTime = rs.getLong(USER_LST_UP_TIME_COL) ?: System.currentTimeMillis()

        return DeviceUser(user, isCurrent, isOnboarded, crtTime, upTime)
    }

    /**
     * If several rows carry current = 1, the loop keeps the last one read; if no row does, the
     * result is null.
     */
    suspend fun getCurrentUser() : DeviceUser? {
        return withContext(Dispatchers.IO) {
            var result: DeviceUser? = null
            this@DeviceUserManager.openDatabase()

            this@DeviceUserManager.secureStore.rawQuery(
                """
            SELECT * FROM $USER_TABLE_NAME WHERE $USER_CURRENT_COL = 1
        """
            ).use { rs ->
                while (rs.next()) {
                    result = toDeviceUser(rs)
                }
            }

            result
        }
    }

    suspend fun getOnBoardedUsers(limit: Int, offset: Int, nameFilter: String?) : List<DeviceUser> {
        return withContext(Dispatchers.IO) {
            val result = ArrayList<DeviceUser>()
            // With a filter, the name is matched as a substring through a bound LIKE parameter.
            // Results are sorted newest update first in both branches.
            var sql = if (nameFilter != null) {
                "SELECT * FROM $USER_TABLE_NAME WHERE $USER_TABLE_NAME_COL LIKE ? AND $USER_ONBOARDED_COL = 1 ORDER BY $USER_LST_UP_TIME_COL DESC"
            } else {
                """
            SELECT * FROM $USER_TABLE_NAME WHERE $USER_ONBOARDED_COL = 1 ORDER BY $USER_LST_UP_TIME_COL DESC
        """
            }
            // The offset is a page index, not a row count: limit 20 with offset 2 gives OFFSET 40,
            // which skips two pages. Both numbers are interpolated straight into the SQL.
            sql += " LIMIT $limit OFFSET ${limit * offset}"
            this@DeviceUserManager.openDatabase()
            val rs = if (nameFilter != null) {
                // The filter "ann" becomes "%ann%" and matches "Joanna". Any % or _ inside the
                // filter also acts as a LIKE wildcard.
                this@DeviceUserManager.secureStore.query(sql, "%$nameFilter%")
            } else {
                this@DeviceUserManager.secureStore.rawQuery(sql)
            }
            rs.use {
                while (rs.next()) {
                    result.add(toDeviceUser(rs))
                }
            }
            result
        }
    }

    /**
     * Callback form of the paged query. It launches on a fresh IO scope, so the result is
     * delivered on a background thread, and the only result it reports is Success.
     */
    fun getOnBoardedUsers(resultCollector: ResponseCallback<List<DeviceUser>>, limit: Int, offset: Int, nameFilter: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            resultCollector.onResult(ServiceResult.Success(getOnBoardedUsers(limit, offset, nameFilter)))
        }
    }

    /**
     * Unlike getOnBoardedUsers, nameFilter comes first here. The current user sorts to the top,
     * followed by the others in order of most recent update.
     */
    suspend fun getAllUsers(nameFilter: String?, limit: Int, offset: Int) : List<DeviceUser> {
        return withContext(Dispatchers.IO) {
            val result = ArrayList<DeviceUser>()
            this@DeviceUserManager.openDatabase()

            var sql = if (nameFilter != null) {
                "SELECT * FROM $USER_TABLE_NAME WHERE $USER_TABLE_NAME_COL LIKE ? ORDER BY $USER_CURRENT_COL DESC, $USER_LST_UP_TIME_COL DESC"
            } else {
                "SELECT * FROM $USER_TABLE_NAME ORDER BY $USER_CURRENT_COL DESC, $USER_LST_UP_TIME_COL DESC"
            }
            sql += " LIMIT $limit OFFSET ${limit * offset}"

            val rs = if (nameFilter != null) {
                this@DeviceUserManager.secureStore.query(sql, "%$nameFilter%")
            } else {
                this@DeviceUserManager.secureStore.rawQuery(sql)
            }
            rs.use {
                while (rs.next()) {
                    result.add(toDeviceUser(rs))
                }
            }
            result
        }
    }

    /**
     * Because ids are not unique, duplicate rows leave the last one read as the result; no match
     * gives null.
     */
    suspend fun findUserById(userId: String) : DeviceUser? {
        return withContext(Dispatchers.IO) {
            var result: DeviceUser? = null
            this@DeviceUserManager.openDatabase()
            this@DeviceUserManager.secureStore.query("""
            SELECT * FROM $USER_TABLE_NAME WHERE $USER_TABLE_ID_COL = ?
        """, userId
            ).use { rs ->
                while (rs.next()) {
                    result = toDeviceUser(rs)
                }
            }

            result
        }
    }

    /**
     * Counts onboarded rows whose id differs from the given user's id, so it is true as soon as
     * one other onboarded user exists.
     */
    suspend fun haveOtherOnBoardedUsers(user: DeviceUser) : Boolean {
        return withContext(Dispatchers.IO) {
            var result = false
            this@DeviceUserManager.openDatabase()
            this@DeviceUserManager.secureStore.query("SELECT COUNT(1) AS count FROM $USER_TABLE_NAME WHERE $USER_TABLE_ID_COL != ? AND $USER_ONBOARDED_COL = 1", user.userId).use {
                rs -> while (rs.next()) {
                    val count = rs.getInt("count") ?: 0
                    result = count > 0
                }
            }
            result
        }
    }

    /**
     * Flags and times come from the DeviceUser(user) constructor. A failed insert is rolled back
     * and rethrown; the commit runs only after a successful insert.
     */
    suspend fun createUser(user: User) : DeviceUser {
        var result: DeviceUser
        return mutex.withLock {
            result = DeviceUser(user)
            this@DeviceUserManager.openDatabase()
            this@DeviceUserManager.secureStore.beginTransaction()
            try {
            this@DeviceUserManager.secureStore.execSql("""
            INSERT INTO $USER_TABLE_NAME ($USER_TABLE_ID_COL, $USER_TABLE_NAME_COL, $USER_TABLE_EMAIL_COL, $USER_CURRENT_COL, $USER_ONBOARDED_COL, $USER_CRT_TIME_COL, $USER_LST_UP_TIME_COL) VALUES (?, ?, ?, ?, ?, ?, ?)
        """, result.userId, result.displayName, result.email, result.current, result.onBoarded, result.creationTime, result.updateTime
            )
            } catch (e: Exception) {
                this@DeviceUserManager.secureStore.rollbackTransaction()
                throw e
            }
            this@DeviceUserManager.secureStore.commitTransaction()
            result
        }
    }

    /**
     * All inserts share one transaction, so a failure on any element also undoes the rows already
     * inserted from this list. An empty list just commits an empty transaction.
     */
    suspend fun createUsers(userList: List<User>) {
        mutex.withLock {
            this@DeviceUserManager.openDatabase()
            this@DeviceUserManager.secureStore.beginTransaction()
            try {
            userList.forEach {
                val user = DeviceUser(it)
                this@DeviceUserManager.secureStore.execSql("""
            INSERT INTO $USER_TABLE_NAME ($USER_TABLE_ID_COL, $USER_TABLE_NAME_COL, $USER_TABLE_EMAIL_COL, $USER_CURRENT_COL, $USER_ONBOARDED_COL, $USER_CRT_TIME_COL, $USER_LST_UP_TIME_COL) VALUES (?, ?, ?, ?, ?, ?, ?)
        """, user.userId, user.displayName, user.email, user.current, user.onBoarded, user.creationTime, user.updateTime
                )
            }
            } catch (e: Exception) {
                this@DeviceUserManager.secureStore.rollbackTransaction()
                throw e
            }
            this@DeviceUserManager.secureStore.commitTransaction()
        }
    }

    /**
     * An id with no matching row leaves the table unchanged.
     */
    suspend fun deleteUserById(userId: String) {
        mutex.withLock {
            this@DeviceUserManager.openDatabase()
            this@DeviceUserManager.secureStore.beginTransaction()
            this@DeviceUserManager.secureStore.execSql("""
            DELETE FROM $USER_TABLE_NAME WHERE $USER_TABLE_ID_COL = ?
        """, userId)
            this@DeviceUserManager.secureStore.commitTransaction()
        }
    }

    /**
     * The previous current user is read before the lock is taken, so that both the callback and
     * the OnUserSwitch event receive the old and the new user.
     */
    suspend fun makeCurrent(newUser: DeviceUser, onBoarded: Boolean, callback: (suspend (newUser: DeviceUser, oldUser: DeviceUser?) -> Unit)?) {
        val oldUser: DeviceUser? = getCurrentUser()

        mutex.withLock {
            this@DeviceUserManager.openDatabase()
            this@DeviceUserManager.secureStore.beginTransaction()
            // Clearing every current flag first leaves the flag only on rows with newUser's id. If
            // that id is missing from the table, no row ends up current.
            this@DeviceUserManager.secureStore.execSql("UPDATE $USER_TABLE_NAME SET $USER_CURRENT_COL = 0 WHERE $USER_CURRENT_COL = 1")
            // Refreshing the update time moves this user to the front of both listing queries,
            // which sort by last_upt_time.
            this@DeviceUserManager.secureStore.execSql("UPDATE $USER_TABLE_NAME SET $USER_CURRENT_COL = 1, $USER_LST_UP_TIME_COL = ?, $USER_ONBOARDED_COL = ? WHERE $USER_TABLE_ID_COL = ?",
                    System.currentTimeMillis(), if (onBoarded) 1 else 0, newUser.userId)
            this@DeviceUserManager.secureStore.commitTransaction()
        }

        // Runs after the commit, outside the lock, and before the app-wide user-switch event is
        // dispatched.
        callback?.invoke(newUser, oldUser)
        ServiceStateHub.dispatch(AppState.OnUserSwitch(newUser, oldUser))
    }

    suspend fun reset() {
        mutex.withLock {
            this@DeviceUserManager.openDatabase()
            // Deletes the whole database through the store, not only the users table.
            this@DeviceUserManager.secureStore.deleteDatabase(this@DeviceUserManager.context)
        }
    }

    suspend fun setOnBoarded(onBoarded: Boolean, user: DeviceUser) {
        mutex.withLock {
            this@DeviceUserManager.openDatabase()
            this@DeviceUserManager.secureStore.beginTransaction()
            this@DeviceUserManager.secureStore.execSql("""
            UPDATE $USER_TABLE_NAME SET $USER_ONBOARDED_COL = ? WHERE $USER_TABLE_ID_COL = ?
        """, if (onBoarded) 1 else 0, user.userId)
            this@DeviceUserManager.secureStore.commitTransaction()
        }
    }

    /**
     * Returns early when the store is already open, so repeated calls from every method cost only
     * the isOpen check.
     */
    fun openDatabase() {
        if (this@DeviceUserManager.secureStore.isOpen) {
            return
        }
        val key = EncryptionUtil.getAutoKey(LOCAL_DB_ALIAS)
        this@DeviceUserManager.secureStore.open(key)
    }

    companion object {
        /**
         * The key alias passed to EncryptionUtil.getAutoKey to obtain the database key.
         */
        private const val LOCAL_DB_ALIAS = "sap_ms_local_user_alias"
        private const val USER_TABLE_NAME = "users"
        private const val USER_TABLE_ID_COL = "id"
        private const val USER_TABLE_NAME_COL = "name"
        private const val USER_TABLE_EMAIL_COL = "email"
        private const val USER_CURRENT_COL = "current"
        private const val USER_ONBOARDED_COL = "on_boarded"
        private const val USER_CRT_TIME_COL = "crt_time"
        private const val USER_LST_UP_TIME_COL = "last_upt_time"
    }

}
