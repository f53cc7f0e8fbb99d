/*
 * Supplies the bulletin product presenter as its interface type. Each get() pulls a concrete
 * presenter from the supplier, routes it through
 * ActivityModule.provideProductBulletinProductPresenter, which returns the same object, and
 * null-checks the result.
 */
package injection;

import app.presenters.ProductBulletinProductPresenter;

import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductBulletinProductPresenterFactory implements Provider<ProductBulletinProductMvpPresenter<ProductBulletinProductMvpView>> {
  private final ActivityModule module;

  private final Provider<ProductBulletinProductPresenter<ProductBulletinProductMvpView>> provider;

  public ProductBulletinProductPresenterFactory(ActivityModule module,
      Provider<ProductBulletinProductPresenter<ProductBulletinProductMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProductBulletinProductMvpPresenter<ProductBulletinProductMvpView> get() {
    // The steps run in a fixed order: the supplier, then the module method, then
    // Preconditions.checkNotNull. Nothing is cached between calls, and a null result raises a
    // NullPointerException carrying the message instead of being returned.
    return Preconditions.checkNotNull(module.provideProductBulletinProductPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductBulletinProductPresenterFactory create(ActivityModule module,
      Provider<ProductBulletinProductPresenter<ProductBulletinProductMvpView>> provider) {
    return new ProductBulletinProductPresenterFactory(module, provider);
  }
}
