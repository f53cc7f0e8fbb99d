package app.di;

import android.content.Context;

import inject.ClientSupplier;
import app.network.DigipartsApi;
import remote.NetworkSource;
import storage.LocalSource;

/**
 * Supplier that builds a new DelegatingApiService on every get(). Nothing is cached, so each call
 * asks all four suppliers again.
 */
public final class ApiServiceFactory implements ClientSupplier {

    private final ClientSupplier<Context> contextProvider;
    private final ClientSupplier<LocalSource> localSourceProvider;
    private final ClientSupplier<NetworkSource> networkSourceProvider;
    private final ClientSupplier<DigipartsApi> cacheProvider;

    public ApiServiceFactory(
            ClientSupplier<Context> contextProvider,
            ClientSupplier<LocalSource> localSourceProvider,
            ClientSupplier<NetworkSource> remoteSourceProvider,
            ClientSupplier<DigipartsApi> cacheProvider) {
        this.contextProvider = contextProvider;
        this.localSourceProvider = localSourceProvider;
        this.networkSourceProvider = remoteSourceProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Same result as calling the constructor with these suppliers.
     */
    public static ApiServiceFactory create(
            ClientSupplier<Context> contextProvider,
            ClientSupplier<LocalSource> localSourceProvider,
            ClientSupplier<NetworkSource> networkSourceProvider,
            ClientSupplier<DigipartsApi> cacheProvider) {
        return new ApiServiceFactory(
                contextProvider, localSourceProvider,
                networkSourceProvider, cacheProvider);
    }

    @Override
    public DelegatingApiService get() {
        // Java evaluates the arguments left to right, so the suppliers are read in this order:
        // context, local, network, cache.
        return new DelegatingApiService(
                this.contextProvider.get(), this.localSourceProvider.get(),
                this.networkSourceProvider.get(), this.cacheProvider.get());
    }
}
