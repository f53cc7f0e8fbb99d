/*
 * Supplies application-wide objects: the Application, its application Context, a fixed preferences
 * name, and four methods that return their argument as an interface type. The matching factories
 * in this package call these methods. Only provideContext works out a value, by asking the
 * Application for its application context.
 */
package injection;

import android.app.Application;
import android.content.Context;

import app.di.ApiService;
import app.di.DelegatingApiService;
import app.network.DigipartsApi;
import app.network.DigipartsApiClient;
import app.storage.DatabaseHolder;
import storage.LocalSource;

import remote.NetworkSource;
import data.prefs.SharedPreferencesStore;

public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    Context provideContext() {
        return application.getApplicationContext();
    }

    /**
     * A constant name, the same string on every call.
     */
    String providePrefName() {
        return "digiparts_pref";
    }

    ApiService bindNetworkCache(DelegatingApiService delegatingApiService) {
        return delegatingApiService;
    }

    LocalSource bindLocalCache(DatabaseHolder databaseHolder) {
        return databaseHolder;
    }

    NetworkSource bindUpdater(SharedPreferencesStore sharedPreferencesStore) {
        return sharedPreferencesStore;
    }

    DigipartsApi bindSessionStore(DigipartsApiClient digipartsApiClient) {
        return digipartsApiClient;
    }
}
