package sync.progress;

/**
 * Progress of an offline store operation (open, download, upload, send store), as the store
 * reports it to its ProgressListener.
 */
public abstract class GeneralProgress {
}
