package com.sap.cloud.mobile.odata;

import okhttp3.OkHttpClient;

/**
 * The online provider that OfflineRequestQueue and m9_2 name: the provider of BatchProcessor. The
 * screens name its subclass OnlineODataProvider.
 */
public class pb_2 extends BatchProcessor {
    public pb_2(String name, String url, OkHttpClient client) {
        super(name, url, client);
    }
}
