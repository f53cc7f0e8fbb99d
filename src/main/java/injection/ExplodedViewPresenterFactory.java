/*
 * Supplies the exploded-view presenter as its interface type. get() takes the concrete presenter
 * from the supplier and passes it to ActivityModule.provideExplodedViewPresenter, which returns it
 * unchanged.
 */
package injection;

import app.presenters.ExplodedViewPresenter;

import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExplodedViewPresenterFactory implements Provider<ExplodedViewMvpPresenter<ExplodedViewMvpView>> {
  private final ActivityModule module;

  private final Provider<ExplodedViewPresenter<ExplodedViewMvpView>> provider;

  public ExplodedViewPresenterFactory(ActivityModule module,
      Provider<ExplodedViewPresenter<ExplodedViewMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ExplodedViewMvpPresenter<ExplodedViewMvpView> get() {
    // The supplier is asked anew on each call, so reuse of a presenter follows that supplier; a
    // null after the module step throws a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideExplodedViewPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExplodedViewPresenterFactory create(ActivityModule module,
      Provider<ExplodedViewPresenter<ExplodedViewMvpView>> provider) {
    return new ExplodedViewPresenterFactory(module, provider);
  }
}
