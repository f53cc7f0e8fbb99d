package sync.progress;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Flags and a counter held in atomic fields.
 */
public final class SyncFlags {

    /**
     * Both flags start as true and the counter starts at 0. The atomic types let other threads
     * read the latest value without locking.
     */
    private final AtomicBoolean started = new AtomicBoolean(true);

    private final AtomicBoolean enabled = new AtomicBoolean(true);
    private final AtomicInteger counter = new AtomicInteger(0);

    /** Returns the counter value. */
    public int getCounter() {
        return counter.get();
    }

    /** Returns whether sync is enabled. */
    public boolean isEnabled() {
        return enabled.get();
    }
}
