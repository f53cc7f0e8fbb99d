/*
 * Exposes a DigipartsApiClient as DigipartsApi. get() takes the client from the supplier and
 * passes it through AppModule.bindSessionStore, which returns it as is, then rejects null with a
 * NullPointerException.
 */
package injection;

import app.network.DigipartsApi;
import app.network.DigipartsApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindSessionStoreFactory implements Provider<DigipartsApi> {
  private final AppModule module;

  private final Provider<DigipartsApiClient> provider;

  public BindSessionStoreFactory(AppModule module, Provider<DigipartsApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DigipartsApi get() {
    return Preconditions.checkNotNull(module.bindSessionStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory; same result as calling the constructor.
   */
  public static BindSessionStoreFactory create(AppModule module,
      Provider<DigipartsApiClient> provider) {
    return new BindSessionStoreFactory(module, provider);
  }
}
