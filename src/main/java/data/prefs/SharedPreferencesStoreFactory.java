package data.prefs;

import android.content.Context;

import inject.ClientSupplier;

public final class SharedPreferencesStoreFactory implements ClientSupplier {
    private final ClientSupplier<Context> contextProvider;
    private final ClientSupplier<String> nameProvider;

    public SharedPreferencesStoreFactory(
            ClientSupplier<Context> contextProvider, ClientSupplier<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static SharedPreferencesStoreFactory create(
            ClientSupplier<Context> contextProvider, ClientSupplier<String> nameProvider) {
        return new SharedPreferencesStoreFactory(contextProvider, nameProvider);
    }

    @Override
    public SharedPreferencesStore get() {
        return new SharedPreferencesStore(contextProvider.get(), nameProvider.get());
    }
}
