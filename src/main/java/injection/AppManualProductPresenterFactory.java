/*
 * Supplies the app manual product presenter as its interface type by chaining its supplier into
 * ActivityModule.provideAppManualProductPresenter, which returns the same object it receives.
 */
package injection;

import app.presenters.AppManualProductPresenter;

import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppManualProductPresenterFactory implements Provider<AppManualProductMvpPresenter<AppManualProductMvpView>> {
  private final ActivityModule module;

  private final Provider<AppManualProductPresenter<AppManualProductMvpView>> provider;

  public AppManualProductPresenterFactory(ActivityModule module,
      Provider<AppManualProductPresenter<AppManualProductMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppManualProductMvpPresenter<AppManualProductMvpView> get() {
    // The supplier runs first on every call, and its result then goes through the module. A null
    // at the end is not returned: Preconditions.checkNotNull throws a NullPointerException
    // carrying the message.
    return Preconditions.checkNotNull(module.provideAppManualProductPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppManualProductPresenterFactory create(ActivityModule module,
      Provider<AppManualProductPresenter<AppManualProductMvpView>> provider) {
    return new AppManualProductPresenterFactory(module, provider);
  }
}
