package com.sap.cloud.mobile.foundation.common;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client ClientProvider hands on adds the settings' headers to each request. */
@RunWith(RobolectricTestRunner.class)
public class ClientProviderTest {
    private HttpServer server;
    private final Map<String, String> received = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestHeaders().forEach((k, v) -> received.put(k.toLowerCase(), v.get(0)));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        SettingsProvider.set(null);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void settingsHeadersAreAddedUnlessTheRequestHasThem() throws Exception {
        SettingsProvider.set(new SettingsParameters("https://mobile.example", "app1", "dev1", "1.0", null));
        ClientProvider.set(new OkHttpClient());
        Request request = new Request.Builder().url(url()).header("X-SMP-DEVICEID", "own").build();
        try (Response response = ClientProvider.get().newCall(request).execute()) {
            assertEquals(204, response.code());
        }
        assertEquals("app1", received.get("x-smp-appid"));
        assertEquals("own", received.get("x-smp-deviceid"));
        assertEquals(new SettingsParameters("https://mobile.example", "app1").getSdkVersion(), received.get("x-smp-sdk-version"));
    }
}
