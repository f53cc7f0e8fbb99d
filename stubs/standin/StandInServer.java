package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the servers the app talks to (the OData services, the REST calls, the document
 * store), which can't be had here: one small HTTP server on loopback. Each part installs its handlers
 * on it.
 */
public final class StandInServer {

    private StandInServer() {
    }

    /** Starts the server on the given loopback port (0 takes a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ODataStandIn.install(http);
        RestStandIn.install(http);
        DocumentStandIn.install(http);
        http.start();
        return http;
    }

    /** The base URL to give the app's one service setting ({@code digiparts.server}). */
    public static String url(HttpServer http) {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }
}
