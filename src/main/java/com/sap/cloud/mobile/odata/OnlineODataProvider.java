package com.sap.cloud.mobile.odata;

import okhttp3.OkHttpClient;

/**
 * The online provider as the screens create it: {@code new OnlineODataProvider(name, url, okHttpClient)},
 * handed to a service client. One class with pb_2 and BatchProcessor.
 */
public class OnlineODataProvider extends pb_2 {
    public OnlineODataProvider(String name, String url, OkHttpClient client) {
        super(name, url, client);
    }
}
