package com.sap.cloud.mobile.odata;

import okhttp3.OkHttpClient;

/**
 * The online provider that OfflineRequestQueue, m9_2 and the MIS fragments name: the provider of
 * BatchProcessor.
 */
public class pb_2 extends BatchProcessor {
    public pb_2(String name, String url, OkHttpClient client) {
        super(name, url, client);
    }
}
