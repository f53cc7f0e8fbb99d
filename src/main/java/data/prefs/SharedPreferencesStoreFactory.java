/*
 * Provider that builds a new SharedPreferencesStore on every get() call. It reads the context and
 * preferences name from its two providers at that moment, not at construction. create is a static
 * shorthand for the constructor.
 */
package data.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;

    public SharedPreferencesStoreFactory(
            Provider<Context> contextProvider, Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static SharedPreferencesStoreFactory create(
            Provider<Context> contextProvider, Provider<String> nameProvider) {
        return new SharedPreferencesStoreFactory(contextProvider, nameProvider);
    }

    @Override
    public SharedPreferencesStore get() {
        return new SharedPreferencesStore(contextProvider.get(), nameProvider.get());
    }
}
