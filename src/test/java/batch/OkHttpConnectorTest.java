package batch;

import static org.junit.Assert.assertEquals;

import com.sap.cloud.mobile.foundation.common.ClientProvider;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The default connector sends an exchange through the client that ClientProvider holds. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpConnectorTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void sendsThroughTheProvidedClient() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/svc/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-App"))
                .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ClientProvider.set(new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("X-App", "digiparts").build()))
            .build());

        HttpExchange exchange = new HttpExchange();
        exchange.setListener(new OkHttpConnector());
        exchange.reset("POST", "http://127.0.0.1:" + server.getAddress().getPort() + "/svc/Set");
        exchange.send();
        assertEquals(201, exchange.getStatusCode());
        assertEquals("POST digiparts", exchange.readBodyText());
        exchange.close2();
    }
}
