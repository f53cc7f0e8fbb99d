package sync.progress;

import java.util.List;

/**
 * Download progress data container.
 *
 * Extends {@link CouponItemProps} with a list of {@link McaHubAdapter} entries.
 */
public abstract class DownloadProgress extends CouponItemProps {

    /**
     * Not initialised here, so it stays null until a subclass assigns it.
     */
    protected List<McaHubAdapter> operations;
}
