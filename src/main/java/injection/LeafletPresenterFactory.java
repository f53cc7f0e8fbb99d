/*
 * Supplies the leaflet presenter as its interface type by chaining its supplier into
 * ActivityModule.provideLeafletPresenter, which returns its argument unchanged.
 */
package injection;

import app.presenters.LeafletPresenter;

import com.melrivik.digiparts.impl.Leaflet.LeafletMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeafletPresenterFactory implements Provider<LeafletMvpPresenter<LeafletMvpView>> {
  private final ActivityModule module;

  private final Provider<LeafletPresenter<LeafletMvpView>> provider;

  public LeafletPresenterFactory(ActivityModule module,
      Provider<LeafletPresenter<LeafletMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LeafletMvpPresenter<LeafletMvpView> get() {
    // Each get calls the supplier, so instance sharing is up to it; a null result throws a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideLeafletPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LeafletPresenterFactory create(ActivityModule module,
      Provider<LeafletPresenter<LeafletMvpView>> provider) {
    return new LeafletPresenterFactory(module, provider);
  }
}
