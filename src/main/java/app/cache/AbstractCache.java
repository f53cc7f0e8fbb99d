package app.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Base class for key/value caches. The default operations only check that the cache is
 * initialized and return empty results; implementing classes provide the actual storage.
 * A call to {@link #init(Context, int)} needs to be made prior to other methods.
 *
 * @param <K> The type of the key
 * @param <V> The type of the value
 */
public abstract class AbstractCache<K, V> {
    /**
     * Stays 0 until init runs. After init it is never negative, because init replaces a negative
     * size with 16.
     */
    int capacity = 0;
    /**
     * Throws an {@link IllegalStateException} if the cache is not initialized.
     * <p>
     * Called at the beginning of the default get, count, keys, put and remove methods.
     * </p>
     */
    protected abstract void ensureInitialized();
    /**
     * Retrieves the object with the specified identifier. This default returns {@code null}.
     *
     * @param key the identifier of the object to retrieve
     * @return The object with the identifier, or {@code null} if there is none
     * @throws IllegalStateException if cache is not initialized
     */
    public V get(K key) {
        // The check runs before anything else, so an uninitialized cache fails the same way in
        // every default operation and in subclasses that call super first.
        ensureInitialized();
        return null;
    }
    /**
     * Counts the number of elements in the store. This default returns 0.
     *
     * @return number of elements in the store
     * @throws IllegalStateException if cache is not initialized
     */
    public int count() {
        ensureInitialized();
        return 0;
    }
    /**
     * Returns capacity of the store.
     *
     * @return number of the store limit
     */
    public int getCapacity() {
        return capacity;
    }
    private Context context = null;
    /**
     * Initialize the cache with the Android app context and its capacity.
     * This method must be called before the other methods are executed.
     *
     * @param context of this application
     * @param cacheSize  maximum number of entries; a negative value selects 16
     */
    public void init(Context context, int cacheSize) {
        this.context = context;
        // Only negative sizes are replaced; zero is kept as given. Example: init(ctx, -1) gives
        // capacity 16, while init(ctx, 0) gives 0.
        this.capacity = (cacheSize >= 0) ? cacheSize : 16;
    }
    /**
     * Returns List representation of the Keys of the store. This default returns an empty list.
     *
     * @throws IllegalStateException if cache is not initialized
     */
    public List<K> keys() {
        ensureInitialized();
        return new ArrayList<>();
    }
    // Logs at debug level with the key's hash code, not the key itself, as the first argument.
    void logWithKeyHash(final Logger logger, final K key, final String message, final Object... args) {
        if (logger.isDebugEnabled()) {
            // The key is read only inside this branch, so a null key throws NullPointerException
            // here but passes unnoticed when the branch is skipped.
            final Integer hash = key.hashCode();
            if (args != null) {
                // The hash takes slot 0 and the caller's arguments shift right by one, so the
                // message's first placeholder receives the hash. Example: args {42} becomes {hash,
                // 42}.
                Object[] argsWithHash = new Object[args.length + 1];
                System.arraycopy(args, 0, argsWithHash, 1, args.length);
                argsWithHash[0] = hash;
                logger.debug(message, argsWithHash);
            } else {
                // Reached only when args is passed as a null array; the hash is then the sole
                // argument.
                logger.debug(message, hash);
            }
        }
    }

    /**
     * Stores an item in the cache as the specified {@code key}. This default stores nothing
     * and returns {@code null}.
     *
     * @throws IllegalStateException if cache is not initialized
     */
    public V put(K key, V item) {
        ensureInitialized();
        return null;
    }

    /**
     * Removes the item with the key. This default does nothing.
     *
     * @throws IllegalStateException if cache is not initialized
     */

    public void remove(K key) {
        ensureInitialized();
    }

}
