package sync.progress;

/**
 * One operation of a download, listed in its DownloadProgress.
 */
public class ProgressOperation {
}
