/*
 * Keeps Serializable values in a secure database table, one row per string key holding the
 * serialized value and a millisecond time stamp. The constructor only creates the database object
 * and its create callback. lookup, save, delete, count and keys all throw IllegalStateException
 * until unlock opens the store with its key. lookup refreshes an entry's time stamp, and save
 * writes inside a transaction. When a new key would push the row count past the capacity, save
 * first deletes the row with the smallest stamp, so the least recently read or written entry goes
 * first.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;

import com.sap.cloud.mobile.foundation.securestore.TypeConversionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cache of {@link Serializable} values kept in the {@code secure_store_cache} table of a secure store.
 * The store is unlocked with a key through {@link #unlock(byte[])}. Until then, the state of
 * {@link #initialized} is {@code false} and the cache operations throw {@link IllegalStateException}.
 * When the capacity is reached, the entry with the oldest time stamp is evicted.
 *
 * @param <V> Value of the store. Please note that it has to be {@link Serializable}
 *
 * @see AbstractCache
 */
public final class SecureStoreCache<V extends Serializable> extends AbstractCache<String, V> {
    private static final Logger logger = LoggerFactory.getLogger(SecureStoreCache.class);
    /**
     * Created in the constructor but not opened until unlock supplies the secret key.
     */
    private final com.sap.cloud.mobile.foundation.securestore.SecureDatabase store;
    /**
     * Set only by unlock, after the store has opened; nothing here resets it to false.
     */
    private boolean initialized;

    /**
     * Capacity goes through AbstractCache.init, so a negative value becomes 16. A null name throws
     * NullPointerException from isEmpty before any store is built.
     */
    public SecureStoreCache(Context context, int capacity, String name) {
        super.init(context, capacity);
        if (name.isEmpty()) {
            throw new IllegalArgumentException("Empty or invalid store name.");
        } else {
            store = new com.sap.cloud.mobile.foundation.securestore.SecureDatabase(context, name, 1,
                    new com.sap.cloud.mobile.foundation.securestore.DatabaseCallback() {
                @Override
                public void onUpgrade(com.sap.cloud.mobile.foundation.securestore.SecureDatabase database, int oldVersion, int newVersion) {
                }

                @Override
                public void onCreate(com.sap.cloud.mobile.foundation.securestore.SecureDatabase database) {
                    // key is the primary key, so save has to pick UPDATE or INSERT itself rather
                    // than insert a duplicate row.
                    database.execSql("CREATE TABLE IF NOT EXISTS secure_store_cache (key TEXT PRIMARY KEY, value BLOB, time_stamp INTEGER);");
                    logger.debug("Creating cache persistence store.");
                }
            });
        }
    }

    /**
     * The cast is unchecked, so a value of the wrong type only fails later, where the caller uses
     * it. IOException and ClassNotFoundException both become TypeConversionException.
     */
    private static <T> T deserialize(byte[] bytes) {
        try (ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
             ObjectInputStream ois = new ObjectInputStream(bis)) {
            return (T) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new TypeConversionException("Unable to retrieve Serializable object", e);
        }
    }
    private static <T> byte[] serialize(T item) {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(item);
            // Pushes the object stream's buffered bytes into bos; without it, toByteArray could
            // return a truncated value.
            oos.flush();
            return bos.toByteArray();
        } catch (IOException e) {
            throw new TypeConversionException("Error serializing column value", e);
        }
    }
    private void evictOldest() {
        // Evicts only when one more row would exceed the capacity. With capacity 3 and 3 rows, 3 +
        // 1 > 3 removes one row; with 2 rows, 3 > 3 is false and nothing is removed.
        if (this.count() + 1 > this.getCapacity()) {
            // Picks a single key holding the minimum time stamp; when several rows share it, LIMIT
            // 1 keeps just one of them.
            String query = "SELECT key FROM secure_store_cache WHERE time_stamp = (SELECT MIN(time_stamp) FROM secure_store_cache) LIMIT 1;";
            try (com.sap.cloud.mobile.foundation.securestore.QueryResult cursor = this.store.rawQuery(query)) {
                if (cursor.next()) {
                    String key = cursor.getString(0);
                    // A null or empty key is skipped, and the insert in save still goes ahead.
                    if (key != null && !key.isEmpty()) {
                        this.log(key, "Evicting entry[{}].");
                        this.delete(key);
                    }
                }
            }
        }
    }
    private void touch(String key) {
        // Uses the same wall clock as save, so stamps from reads and writes can be compared when
        // choosing the oldest entry.
        long timeStamp = System.currentTimeMillis();
        this.store.execSql("UPDATE secure_store_cache SET time_stamp = ? WHERE key = ?", timeStamp, key);
        this.log(key, "Entry[{}]: new time = {}.", timeStamp);
    }

    private V getEntry(String key, boolean updateTimeStamp) {
        // Called only for the initialization check, which throws before the store is queried; the
        // inherited null is discarded.
        super.get(key);
        V entry = null;
        String query = "SELECT value FROM secure_store_cache WHERE key = ?";
        try (com.sap.cloud.mobile.foundation.securestore.QueryResult cursor = this.store.query(query, key)) {
            // With no row, entry stays null, so a missing key and a stored null value both return
            // null.
            if (cursor.next()) {
                entry = deserialize(cursor.getBlob(0));
                this.log(key, "Retrieved entry[{}].");
                // save passes false because it writes a fresh stamp itself. lookup passes true, so
                // reading an entry makes it the newest.
                if (updateTimeStamp) {
                    this.touch(key);
                }
            }
        }

        return entry;
    }

    private void log(String key, String message, Object... args) {
        // The key's hash code becomes the first placeholder value, so "Entry[{}]: new time = {}."
        // logs the hash and then the time stamp.
        super.logWithKeyHash(logger, key, message, args);
    }

    @Override
    protected void ensureInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException();
        }
    }
    @Override
    public int count() {
        super.count();
        int count;
        try (com.sap.cloud.mobile.foundation.securestore.QueryResult cursor = this.store.rawQuery("SELECT COUNT(1) FROM secure_store_cache")) {
            // A COUNT query returns one row; the 0 covers the case where no row comes back.
            count = cursor.next() ? cursor.getInt(0) : 0;
        }

        logger.debug("Entry count: {}.", count);
        return count;
    }

    @Override
    public List<String> keys() {
        super.keys();
        List<String> list = new ArrayList<>();
        // Ascending stamps list the least recently used keys first, the same order that eviction
        // follows.
        String query = "SELECT key FROM secure_store_cache ORDER BY time_stamp ASC";
        try (com.sap.cloud.mobile.foundation.securestore.QueryResult cursor = this.store.rawQuery(query)) {
            while (cursor.next()) {
                String key = cursor.getString(0);
                list.add(key);
                this.log(key, "Added entry[{}] to list.");
            }
        }

        return list;
    }

    /**
     * Returns the value stored under the key, or {@code null}, and refreshes its time stamp.
     */
    public V lookup(String key) {
        return this.getEntry(key, true);
    }

    /**
     * Check if the DB is initialized with Secret key
     *
     * @return boolean
     */
    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Unlocks the store with the given key and marks the cache as initialized.
     *
     * @param secretKey key of the secure store
     */
    public void unlock(byte[] secretKey) {
        // The flag is set only after open returns, so if opening with the key throws, the cache
        // stays uninitialized.
        this.store.open(secretKey);
        this.initialized = true;
    }

    /**
     * Stores the item under the key, evicting the oldest entry if the cache is full.
     *
     * @return the previous value, or {@code null} if there was none
     */
    public V save(String key, V item) {
        super.put(key, item);
        // Taken once, so the row gets the same stamp whether it is updated or inserted.
        long timeStamp = System.currentTimeMillis();
        this.store.beginTransaction();
        V oldEntry;
        try {
            // Read inside the transaction and without touching the entry, so the returned value is
            // exactly the one being overwritten.
            oldEntry = this.getEntry(key, false);
            boolean exists;
            try (com.sap.cloud.mobile.foundation.securestore.QueryResult cursor = this.store.query("SELECT 1 FROM secure_store_cache WHERE key = ?", key)) {
                exists = cursor.next();
            }
            // Serialized before either branch runs, so a value that cannot be serialized leaves
            // the table unchanged.
            byte[] bytes = serialize(item);
            if (exists) {
                this.store.execSql("UPDATE secure_store_cache SET value = ?, time_stamp = ? WHERE key = ?", bytes, timeStamp, key);
                this.log(key, "Updated entry[{}].");
            } else {
                // Only a new key can raise the row count, so eviction is skipped on updates. It
                // shares the transaction, so a failed insert also undoes the eviction.
                this.evictOldest();
                ContentValues values = new ContentValues();
                values.put("key", key);
                values.put("value", bytes);
                values.put("time_stamp", timeStamp);
                this.store.insertRow("secure_store_cache", values);
                this.log(key, "Added new entry[{}].");
            }
        } catch (RuntimeException e) {
            // Undoes any eviction and write made so far, then rethrows the same exception to the
            // caller.
            this.store.rollbackTransaction();
            throw e;
        }

        this.store.commitTransaction();
        return oldEntry;
    }

    public void delete(String key) {
        super.remove(key);
        // A key without a row deletes nothing and raises no error.
        this.store.execSql("DELETE FROM secure_store_cache WHERE key = ?", key);
        this.log(key, "Removed entry[{}].");
    }
}
