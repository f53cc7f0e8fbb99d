package injection;

import prefs.PreferenceStore;
import data.prefs.SharedPreferencesStore;

import dagger.internal.Preconditions;

import inject.ClientSupplier;

/**
 * Supplies PreferenceStore by returning the SharedPreferencesStore from the given supplier.
 */
public final class BindUpdaterFactory implements ClientSupplier<PreferenceStore> {
  private final AppModule module;

  private final ClientSupplier<SharedPreferencesStore> provider;

  public BindUpdaterFactory(AppModule module, ClientSupplier<SharedPreferencesStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferenceStore get() {
    // Asks the supplier on every call; throws if the result is null.
    return Preconditions.checkNotNull(module.bindUpdater(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindUpdaterFactory create(AppModule module,
      ClientSupplier<SharedPreferencesStore> provider) {
    return new BindUpdaterFactory(module, provider);
  }
}
