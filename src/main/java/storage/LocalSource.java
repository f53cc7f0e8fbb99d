package storage;

/**
 * The app's local store (bound to DatabaseHolder).
 */
public interface LocalSource {
}
