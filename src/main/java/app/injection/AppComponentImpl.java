/*
 * Builds the application-wide object graph from an AppModule and exposes one shared ApiService.
 * initialize chains providers in dependency order: the context, then the database holder and local
 * cache, then the preferences store and network source, then the API client and DigipartsApi, and
 * finally a delegating service bound to ApiService. Most providers are wrapped in DoubleCheck, so
 * each object is created on first request and reused afterwards. Nothing is built until injectApp
 * or getAppComponent first asks for the ApiService.
 */
package app.injection;

import android.app.Application;

import com.melrivik.digiparts.DigipartApp;
import com.melrivik.digiparts.DigipartAppInjector;

import app.di.ApiService;
import app.di.ApiServiceFactory;
import app.di.DelegatingApiService;

import app.network.ApiClientProvider;
import app.network.DigipartsApi;
import app.network.DigipartsApiClient;

import app.storage.DatabaseHolder;
import app.storage.DatabaseHolderFactory;
import storage.LocalSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import remote.NetworkSource;
import data.prefs.SharedPreferencesStore;
import data.prefs.SharedPreferencesStoreFactory;

import javax.inject.Provider;

import injection.AppModule;
import injection.ApplicationFactory;
import injection.BindNetworkCacheFactory;
import injection.BindUpdaterFactory;
import injection.BindLocalCacheFactory;
import injection.BindSessionStoreFactory;
import injection.ContextFactory;
import injection.PrefNameFactory;

public final class AppComponentImpl implements AppInjector {
    private AppModule appModule;

    private ContextFactory contextModule;

    private Provider<DatabaseHolder> databaseHolderProvider;

    private Provider<LocalSource> bindLocalCacheProvider;

    private PrefNameFactory prefNameProvider;

    private Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

    private Provider<NetworkSource> daoProvider;

    private Provider<DigipartsApiClient> digipartsApiClientProvider;

    private Provider<DigipartsApi> digipartsApiProvider;

    private Provider<DelegatingApiService> apiServiceDelegatingApiServiceProvider;

    private Provider<ApiService> bindApiServiceProvider;

    private Provider<Application> appProvider;

    private AppComponentImpl(AppComponentBuilder builder) {
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    private void initialize(final AppComponentBuilder builder) {
        // Created first because the database holder, preferences store and delegating API service
        // factories all take it as an input.
        this.contextModule = ContextFactory.create(builder.appModule);
        // DoubleCheck memoizes the holder, so the first get() builds it and every later get()
        // returns that same object.
        this.databaseHolderProvider = DoubleCheck.provider(DatabaseHolderFactory.create(contextModule));
        this.bindLocalCacheProvider = DoubleCheck.provider(BindLocalCacheFactory.create(builder.appModule, databaseHolderProvider));
        this.prefNameProvider = PrefNameFactory.create(builder.appModule);
        this.sharedPreferencesStoreProvider = DoubleCheck.provider(SharedPreferencesStoreFactory.create(contextModule, prefNameProvider));
        this.daoProvider = DoubleCheck.provider(BindUpdaterFactory.create(builder.appModule, sharedPreferencesStoreProvider));
        this.digipartsApiClientProvider = DoubleCheck.provider(ApiClientProvider.getInstance());
        this.digipartsApiProvider = DoubleCheck.provider(BindSessionStoreFactory.create(builder.appModule, digipartsApiClientProvider));
        // Combines the local source, network source and DigipartsApi. Because each input is
        // memoized, every user of the resulting service shares the same underlying objects.
        this.apiServiceDelegatingApiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(contextModule, bindLocalCacheProvider, daoProvider, digipartsApiProvider));
        // Binds the delegating service to the ApiService type. This memoized provider is the
        // single source for both injectApp and getAppComponent.
        this.bindApiServiceProvider = DoubleCheck.provider(BindNetworkCacheFactory.create(builder.appModule, apiServiceDelegatingApiServiceProvider));
        this.appModule = builder.appModule;
        this.appProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    }

    private DigipartApp injectAppMembers(DigipartApp instance) {
        // Calling get() here is what first builds the whole chain from the context down, so the
        // first injection pays the construction cost.
        DigipartAppInjector.injectDependencies(instance, bindApiServiceProvider.get());
        return instance;
    }

    @Override
    public void injectApp(DigipartApp app) {
        injectAppMembers(app);
    }

    @Override
    public ApiService getAppComponent() {
        // Returns the memoized ApiService, so repeated calls, such as one per presenter built in
        // ViewComponentImpl, yield the same instance.
        return bindApiServiceProvider.get();
    }

    public static final class AppComponentBuilder {
        private AppModule appModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder appModule(AppModule appModule) {
            // Rejects null at once with a NullPointerException instead of deferring the failure to
            // build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppInjector build() {
            // Building without ever calling appModule(...) fails here with an
            // IllegalStateException that names the module class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }
    }
}
