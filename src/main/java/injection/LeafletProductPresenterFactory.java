/*
 * Supplies the leaflet product presenter as its interface type. get() obtains the concrete
 * presenter from the supplier and passes it to ActivityModule.provideLeafletProductPresenter,
 * which hands back the same object.
 */
package injection;

import app.presenters.LeafletProductPresenter;

import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeafletProductPresenterFactory implements Provider<LeafletProductMvpPresenter<LeafletProductMvpView>> {
  private final ActivityModule module;

  private final Provider<LeafletProductPresenter<LeafletProductMvpView>> provider;

  public LeafletProductPresenterFactory(ActivityModule module,
      Provider<LeafletProductPresenter<LeafletProductMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LeafletProductMvpPresenter<LeafletProductMvpView> get() {
    // No caching happens here: the supplier is called on every get. Preconditions.checkNotNull
    // turns a null result into a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideLeafletProductPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LeafletProductPresenterFactory create(ActivityModule module,
      Provider<LeafletProductPresenter<LeafletProductMvpView>> provider) {
    return new LeafletProductPresenterFactory(module, provider);
  }
}
