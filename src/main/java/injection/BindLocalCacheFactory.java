package injection;

import app.storage.DatabaseHolder;
import storage.LocalCache;

import dagger.internal.Preconditions;

import inject.ClientSupplier;

/**
 * Supplies LocalCache by returning the DatabaseHolder from the given supplier.
 */
public final class BindLocalCacheFactory implements ClientSupplier<LocalCache> {
  private final AppModule module;

  private final ClientSupplier<DatabaseHolder> provider;

  public BindLocalCacheFactory(AppModule module, ClientSupplier<DatabaseHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LocalCache get() {
    // Asks the supplier on every call; throws if the result is null.
    return Preconditions.checkNotNull(module.bindLocalCache(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindLocalCacheFactory create(AppModule module,
      ClientSupplier<DatabaseHolder> provider) {
    return new BindLocalCacheFactory(module, provider);
  }
}
