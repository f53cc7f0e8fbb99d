package remote;

/**
 * The app's preference store (bound to SharedPreferencesStore).
 */
public interface NetworkSource {
}
