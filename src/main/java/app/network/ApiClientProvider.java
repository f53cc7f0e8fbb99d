package app.network;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies a new DigipartsApiClient on each get(); the graph keeps the first.
 */
public final class ApiClientProvider implements Provider<DigipartsApiClient> {

    private static final ApiClientProvider INSTANCE = new ApiClientProvider();

    public static ApiClientProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public DigipartsApiClient get() {
        return new DigipartsApiClient(new OkHttpClient());
    }
}
