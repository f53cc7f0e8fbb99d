/*
 * Carries out an HttpExchange over OkHttp. unregister copies the exchange's request headers, picks
 * a request body, runs the call synchronously and copies status, body and headers back into the
 * exchange. register cancels a call that is still running for that exchange. The synchronized
 * activeCalls map links each exchange to its call only while execute is in progress, which lets
 * another thread find and cancel it. When the exchange follows redirects, the shared client is
 * used and Accept-Encoding is removed; otherwise a derived client with redirects turned off sends
 * the call.
 */
package batch;

import com.sap.cloud.mobile.foundation.common.ClientProvider;
import com.sap.cloud.mobile.odata.SyncQueue;
import com.sap.cloud.mobile.odata.core.RuntimeIOException;
import com.sap.cloud.mobile.odata.core.ByteArrayBuffer;
import com.sap.cloud.mobile.odata.Marker;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.http.HttpException;
import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.xe;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Connector implementation for OkHttp3.
 */
public class OkHttpConnector extends Registry {

  static Logger logger =
    LoggerFactory.getLogger(OkHttpConnector.class.getName());

  /**
   * OkHttp Call client.
   */
  private final OkHttpClient client;

  /**
   * List of registered, active calls.
   */
  private Map<HttpExchange, Call> activeCalls;

  private Marker batchListener;

  /**
   * Constructs an okhttp3 registry with default OkHttpClient.
   */
  public OkHttpConnector() {
    this(ClientProvider.get());
  }

  /**
   * Constructs an okhttp3 registry with specified client.
   */
  public OkHttpConnector(final OkHttpClient client) {
    super();
    this.client = client;
    activeCalls = Collections.synchronizedMap(new HashMap<>());
    batchListener = new Marker() {};
  }

  private MediaType resolveMediaType(final HttpExchange exchange) {
    String contentTypeValue = exchange.getRequestHeader("Content-Type");
    // MediaType.parse returns null for a malformed value, so both a missing and an unparseable
    // Content-Type fall back to application/json.
    MediaType contentType = (contentTypeValue != null) ? MediaType.parse(contentTypeValue) : null;
    return (contentType != null) ? contentType : MediaType.parse("application/json");
  }

  /**
   * Reads the whole stream into memory, asking for up to 65536 bytes at a time until a read
   * returns null, and closes the source even if a read throws.
   */
  private ByteArrayBuffer drainToBuffer(final ByteStream source) {
    ByteArrayBuffer buffer = new ByteArrayBuffer();
    try {
      while (true) {
        byte[] data = source.p0(65536);
        if (data == null) {
          break; // EOF
        }
        buffer.b(data);
      }
    }
    finally {
      source.close();
    }
    return buffer;
  }

  private void populateResponse(final HttpExchange exchange, final Response response) {
    exchange.setStatusCode(response.code());
    exchange.setStatusText(response.message());
    // For HEAD, the response body is closed and never handed to the exchange.
    if (exchange.getMethod().equals("HEAD")) {
      exchange.setResponseContent(ByteStream.p1);
      // Discard the response body.
      response.body().close();
    }
    else {
      ResponseBody responseBody = response.body();
      if (responseBody != null) {
        exchange.setResponseContent(ByteStream.l0(responseBody.byteStream()));
      }
    }
    Headers headers = response.headers();
    // The values of a repeated name are joined with a comma, as HttpExchange.connect joins them.
    for (String name: headers.names()) {
      // For two Set-Cookie values a and b, joined goes from null to "a" to "a,b", and a single
      // header is added.
      String joined = null;
      for (String value: headers.values(name)) {
        joined = (joined == null) ? value : joined + "," + value;
      }
      exchange.addResponseHeader(name, joined);
    }
  }

  /**
   * Body sources are tried in this order: request content (drained fully into memory), request
   * reader (streamed), request bytes, then request string. A POST with none of these gets an empty
   * body, since OkHttp rejects a null body for POST; other methods get null.
   */
  private okhttp3.RequestBody buildRequestBody(final HttpExchange exchange) {
    ByteStream content = exchange.getRequestContent();
    if (content != null) {
      ByteArrayBuffer byteBuilder;
      byteBuilder = drainToBuffer(content);
      String contentType = content.Y();
      byte[] bytes = byteBuilder.l();
      return (contentType != null) ?
                 okhttp3.RequestBody.create(bytes, MediaType.parse(content.Y())) :
                 okhttp3.RequestBody.create(bytes, (MediaType) null);
    }
    CharStream reader = exchange.getRequestReader();
    if (reader != null) {
      return new StreamRequestBody(reader);
    }
    byte[] bytes;
    if ((bytes = exchange.getRequestBytes()) != null) {
      return okhttp3.RequestBody.create(bytes, resolveMediaType(exchange));
    }
    String value;
    if ((value = exchange.getRequestString()) != null) {
      return okhttp3.RequestBody.create(value, resolveMediaType(exchange));
    }
    else if (exchange.getMethod().equals("POST")) {
      // POST is sent with an empty body.
      return okhttp3.RequestBody.create(new byte[0], MediaType.parse("application/json"));
    }
    return null;
  }

  @Override
  public void register(final HttpExchange exchange) {
    Call call;
    // Removing the entry first means a call is cancelled at most once, and an exchange with no
    // running call is left alone.
    if ((call = activeCalls.remove(exchange)) != null) {
      logger.debug("Request still in execution... " + call.isExecuted());
      call.cancel();
      logger.debug("Cancelled.. call status: "+ call.isExecuted());
    }
  }

  @Override
  public int size() {
    return 2;
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public void unregister(final HttpExchange exchange) {
    Request.Builder requestBuilder = new Request.Builder();
    xe.b_2 entries = exchange.getRequestHeaders().entries();
    for (int i = 0; i < entries.d0(); i++) {
      xe.a_2 e = entries.n0(i);
      requestBuilder.addHeader(e.a(), e.b());
    }
    SyncQueue logQueue = exchange.getLogLevel().h();
    if (logQueue != null) {
      requestBuilder.tag(logQueue);
      logQueue.a(batchListener);
    }

    if (exchange.isFollowRedirects()) {
      requestBuilder.removeHeader("Accept-Encoding");
    }

    requestBuilder.method(exchange.getMethod(), buildRequestBody(exchange));
    requestBuilder.url(exchange.getUrl());
    // A redirect is followed only when the exchange asks for it.
    final Call call = (exchange.isFollowRedirects() ? client : client.newBuilder().followRedirects(false).build())
        .newCall(requestBuilder.build());
    // The entry lives from just before execute until the finally block, which is the window in
    // which register can cancel the call.
    activeCalls.put(exchange, call);
    try {
      populateResponse(exchange, call.execute());
    }
    catch (IOException e) {
      // An IOException, including the one a cancelled call raises, is rethrown as an HttpException
      // carrying the origin of the request URL.
      final Url url = Url.parse(exchange.getUrl());
      throw HttpException.j(new RuntimeIOException(e), url.getOrigin());
    }
    finally {
      activeCalls.remove(exchange);
    }
  }
}
