/*
 * Supplies the app manual presenter as its interface type: get() asks the supplier for the
 * concrete presenter and hands it to ActivityModule.provideAppManualPresenter, which returns it
 * unchanged.
 */
package injection;

import app.presenters.AppManualPresenter;

import com.melrivik.digiparts.impl.AppManual.AppManualMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualMvpView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppManualPresenterFactory implements Provider<AppManualMvpPresenter<AppManualMvpView>> {
  private final ActivityModule module;

  private final Provider<AppManualPresenter<AppManualMvpView>> provider;

  public AppManualPresenterFactory(ActivityModule module,
      Provider<AppManualPresenter<AppManualMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppManualMvpPresenter<AppManualMvpView> get() {
    // The supplier is called on every get, so sharing of instances follows that supplier; a null
    // result makes Preconditions.checkNotNull throw a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideAppManualPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppManualPresenterFactory create(ActivityModule module,
      Provider<AppManualPresenter<AppManualMvpView>> provider) {
    return new AppManualPresenterFactory(module, provider);
  }
}
