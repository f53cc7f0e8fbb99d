package batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sap.cloud.mobile.odata.http.HttpException;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** An HTTP exchange reaches a server on loopback. */
public class HttpExchangeTest {

    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/svc/", exchange -> {
            byte[] body = ("{\"path\":\"" + exchange.getRequestURI().getPath() + "\",\"method\":\""
                + exchange.getRequestMethod() + "\"}").getBytes(StandardCharsets.UTF_8);
            int status = exchange.getRequestURI().getPath().endsWith("/missing") ? 404 : 200;
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/svc/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static HttpExchange send(HttpExchange exchange, String method, String url) {
        exchange.reset(method, url);
        exchange.send();
        return exchange;
    }

    @Test
    public void requestReachesTheServer() {
        HttpExchange direct = send(new HttpExchange(), "GET", base + "Set");
        assertEquals(200, direct.getStatusCode());
        assertEquals("{\"path\":\"/svc/Set\",\"method\":\"GET\"}", direct.readBodyText());
        assertEquals("application/json", direct.getResponseHeader("Content-Type"));
        direct.close2();

        HttpExchange missing = send(new HttpExchange(), "GET", base + "missing");
        assertEquals(404, missing.getStatusCode());
        assertEquals("Not Found", missing.getStatusText());
        missing.close2();
    }

    @Test
    public void unreachableServerFails() {
        server.stop(0);
        try {
            send(new HttpExchange(), "GET", base + "Set");
            fail("no error");
        } catch (HttpException e) {
            // the connection is refused
        }
    }
}
