/*
 * Supplies DelegatingApiService instances for injection. It holds four providers, and on each get
 * it asks every one of them for a value and builds a new service from those values.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;
import app.network.DigipartsApi;
import remote.NetworkSource;
import storage.LocalSource;

public final class ApiServiceFactory implements Provider {

    private final Provider<Context> contextProvider;
    private final Provider<LocalSource> localSourceProvider;
    private final Provider<NetworkSource> networkSourceProvider;
    private final Provider<DigipartsApi> cacheProvider;

    /**
     * The remoteSourceProvider argument is stored as networkSourceProvider. create passes its
     * arguments straight through, in the same order.
     */
    public ApiServiceFactory(
            Provider<Context> contextProvider,
            Provider<LocalSource> localSourceProvider,
            Provider<NetworkSource> remoteSourceProvider,
            Provider<DigipartsApi> cacheProvider) {
        this.contextProvider = contextProvider;
        this.localSourceProvider = localSourceProvider;
        this.networkSourceProvider = remoteSourceProvider;
        this.cacheProvider = cacheProvider;
    }

    public static ApiServiceFactory create(
            Provider<Context> contextProvider,
            Provider<LocalSource> localSourceProvider,
            Provider<NetworkSource> networkSourceProvider,
            Provider<DigipartsApi> cacheProvider) {
        return new ApiServiceFactory(
                contextProvider, localSourceProvider,
                networkSourceProvider, cacheProvider);
    }

    /**
     * The providers are read when get is called, not at construction, so each service is built
     * from whatever they return at that moment.
     */
    @Override
    public DelegatingApiService get() {
        return new DelegatingApiService(
                this.contextProvider.get(), this.localSourceProvider.get(),
                this.networkSourceProvider.get(), this.cacheProvider.get());
    }
}
