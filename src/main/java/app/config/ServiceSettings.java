package app.config;

/**
 * The one setting that points the app's clients at a server: the system property
 * {@code digiparts.server} (scheme, host and port, such as {@code http://127.0.0.1:8080}). Where it is
 * set, a service URL of the code keeps its path and takes that server; unset, the URL stays as given.
 */
public final class ServiceSettings {

    public static final String SERVER = "digiparts.server";

    private ServiceSettings() {
    }

    public static String url(String url) {
        String server = System.getProperty(SERVER);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int host = url.indexOf("://");
        int path = url.indexOf('/', host < 0 ? 0 : host + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
