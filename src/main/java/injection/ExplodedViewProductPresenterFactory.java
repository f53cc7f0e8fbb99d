/*
 * Supplies the exploded-view product presenter as its interface type. Each get() pulls the
 * concrete presenter from the supplier, routes it through
 * ActivityModule.provideExplodedViewProductPresenter, which returns the same object, and checks it
 * for null.
 */
package injection;

import app.presenters.ExplodedViewProductPresenter;

import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExplodedViewProductPresenterFactory implements Provider<ExplodedViewProductMvpPresenter<ExplodedViewProductMvpView>> {
  private final ActivityModule module;

  private final Provider<ExplodedViewProductPresenter<ExplodedViewProductMvpView>> provider;

  public ExplodedViewProductPresenterFactory(ActivityModule module,
      Provider<ExplodedViewProductPresenter<ExplodedViewProductMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ExplodedViewProductMvpPresenter<ExplodedViewProductMvpView> get() {
    // The order is supplier first, then module, then null check. A null anywhere in that chain
    // ends in a NullPointerException carrying the message rather than a null return.
    return Preconditions.checkNotNull(module.provideExplodedViewProductPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExplodedViewProductPresenterFactory create(ActivityModule module,
      Provider<ExplodedViewProductPresenter<ExplodedViewProductMvpView>> provider) {
    return new ExplodedViewProductPresenterFactory(module, provider);
  }
}
