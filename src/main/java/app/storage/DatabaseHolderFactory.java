package app.storage;

import android.content.Context;

import l8.a_2;

public final class DatabaseHolderFactory implements a_2<DatabaseHolder> {
    private final a_2<Context> contextProvider;

    public DatabaseHolderFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new DatabaseHolder on each call; no instance is cached here.
     */
    @Override
    public DatabaseHolder get() {
        return new DatabaseHolder(contextProvider.get());
    }

    public static DatabaseHolderFactory create(a_2<Context> contextProvider) {
        return new DatabaseHolderFactory(contextProvider);
    }
}
