package app.network;

import android.content.Context;

import app.util2.ODataLogInterceptor;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client of the OData services: the screen answers the server's sign-in
 * challenges, and each exchange is logged.
 */
public class HttpClientFactory {

    public OkHttpClient createHttpClient(Context context, Authenticator authenticator) {
        return new OkHttpClient.Builder()
                .authenticator(authenticator)
                .addInterceptor(new ODataLogInterceptor())
                .build();
    }
}
