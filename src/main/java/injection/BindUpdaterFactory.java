/*
 * Application-level wiring: get() chains the supplier into AppModule.bindUpdater, which returns
 * the same store typed as NetworkSource.
 */
package injection;

import remote.NetworkSource;
import data.prefs.SharedPreferencesStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NetworkSource by returning the SharedPreferencesStore from the given supplier.
 */
public final class BindUpdaterFactory implements Provider<NetworkSource> {
  private final AppModule module;

  private final Provider<SharedPreferencesStore> provider;

  public BindUpdaterFactory(AppModule module, Provider<SharedPreferencesStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NetworkSource get() {
    // A new supplier call on each get decides whether callers share one store; if the module
    // returns null, Preconditions.checkNotNull throws a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNull(module.bindUpdater(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindUpdaterFactory create(AppModule module,
      Provider<SharedPreferencesStore> provider) {
    return new BindUpdaterFactory(module, provider);
  }
}
