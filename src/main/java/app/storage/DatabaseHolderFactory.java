/*
 * Supplies DatabaseHolder instances for injection: each get call builds a new holder from the
 * context the wrapped provider returns, and create is a static shortcut for the constructor.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;

public final class DatabaseHolderFactory implements Provider<DatabaseHolder> {
    private final Provider<Context> contextProvider;

    public DatabaseHolderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DatabaseHolder get() {
        return new DatabaseHolder(contextProvider.get());
    }

    public static DatabaseHolderFactory create(Provider<Context> contextProvider) {
        return new DatabaseHolderFactory(contextProvider);
    }
}
