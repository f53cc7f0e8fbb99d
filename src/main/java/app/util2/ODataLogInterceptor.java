/*
 * Logs each HTTP request and its response under the ODataLog tag as an OkHttp interceptor, with
 * credential and cookie headers left out of the logged header lists. The request body is copied
 * into a buffer before the call proceeds. The response body is read in full and replaced with a
 * fresh one, so later code can still read it.
 */
package app.util2;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ODataLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Log request
        Log.d("ODataLog", "----------------------------------------------------------------------------------------------------");
        Log.d("ODataLog", "OData Request:");
        Log.d("ODataLog", "URL: " + request.url());
        Log.d("ODataLog", "Method: " + request.method());
        Log.d("ODataLog", "Headers: " + withoutCredentials(request.headers()));

        String authHeader = request.header("Authorization");
        if (authHeader != null && !authHeader.isEmpty()) {
            // The credential itself is not written to the log
            Log.d("ODataLog", "Authorization: <redacted>");
        }

        // Log body if present
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // Writing into a separate buffer leaves the request unchanged for chain.proceed.
            okio.Buffer buffer = new okio.Buffer();
            requestBody.writeTo(buffer);
            String bodyString = buffer.readUtf8();
            Log.d("ODataLog", "Request Body: " + bodyString);
        }

        Response response = chain.proceed(request);

        // Log response
        Log.d("ODataLog", "OData Response:");
        Log.d("ODataLog", "Code: " + response.code());
        Log.d("ODataLog", "Headers: " + withoutCredentials(response.headers()));

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // A response body can be read only once, and string() loads all of it into memory.
            String responseString = responseBody.string(); // reads full body
            Log.d("ODataLog", "Response Body: " + responseString);

            // Create new body so it can be consumed again later
            ResponseBody newBody = ResponseBody.create(responseBody.contentType(), responseString);
            return response.newBuilder().body(newBody).build();
        }
        Log.d("ODataLog","----------------------------------------------------------------------------------------------------");

        return response;
    }

    /**
     * Returns a filtered copy, so the request and response keep their own headers; OkHttp matches
     * these names without regard to case.
     */
    private static Headers withoutCredentials(Headers headers) {
        return headers.newBuilder()
                .removeAll("Authorization")
                .removeAll("Proxy-Authorization")
                .removeAll("Cookie")
                .removeAll("Set-Cookie")
                .removeAll("X-CSRF-Token")
                .build();
    }
}
