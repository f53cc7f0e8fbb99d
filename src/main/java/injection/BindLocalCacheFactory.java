/*
 * Application-level wiring for local storage: get() chains the supplier into
 * AppModule.bindLocalCache and null-checks what comes back.
 */
package injection;

import app.storage.DatabaseHolder;
import storage.LocalSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LocalSource by returning the DatabaseHolder from the given supplier.
 */
public final class BindLocalCacheFactory implements Provider<LocalSource> {
  private final AppModule module;

  private final Provider<DatabaseHolder> provider;

  public BindLocalCacheFactory(AppModule module, Provider<DatabaseHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LocalSource get() {
    // The supplier is queried on each get, so whether callers share one DatabaseHolder depends on
    // it; a null from the module raises a NullPointerException with the message.
    return Preconditions.checkNotNull(module.bindLocalCache(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindLocalCacheFactory create(AppModule module,
      Provider<DatabaseHolder> provider) {
    return new BindLocalCacheFactory(module, provider);
  }
}
