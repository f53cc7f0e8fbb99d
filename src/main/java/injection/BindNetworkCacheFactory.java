/*
 * Exposes a DelegatingApiService as ApiService. get() takes one from the supplier and passes it
 * through AppModule.bindNetworkCache, which returns it unchanged, and a null result is rejected
 * with a NullPointerException.
 */
package injection;

import app.di.ApiService;
import app.di.DelegatingApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindNetworkCacheFactory implements Provider<ApiService> {
  private final AppModule module;

  private final Provider<DelegatingApiService> provider;

  public BindNetworkCacheFactory(AppModule module,
      Provider<DelegatingApiService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(module.bindNetworkCache(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static factory with the same effect as the constructor.
   */
  public static BindNetworkCacheFactory create(AppModule module,
      Provider<DelegatingApiService> provider) {
    return new BindNetworkCacheFactory(module, provider);
  }
}
