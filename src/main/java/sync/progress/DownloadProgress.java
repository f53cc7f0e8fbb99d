package sync.progress;

import java.util.List;

/**
 * Download progress data container.
 *
 * Extends {@link GeneralProgress} with a list of {@link ProgressOperation} entries.
 */
public abstract class DownloadProgress extends GeneralProgress {

    /**
     * Not initialised here, so it stays null until a subclass assigns it.
     */
    protected List<ProgressOperation> operations;
}
