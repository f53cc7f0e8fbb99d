/*
 * Supplies the product bulletin presenter as its interface type. get() takes the concrete
 * presenter from the supplier and passes it to ActivityModule.provideProductBulletinPresenter,
 * which returns it unchanged.
 */
package injection;

import app.presenters.ProductBulletinPresenter;

import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductBulletinPresenterFactory implements Provider<ProductBulletinMvpPresenter<ProductBulletinMvpView>> {
  private final ActivityModule module;

  private final Provider<ProductBulletinPresenter<ProductBulletinMvpView>> provider;

  public ProductBulletinPresenterFactory(ActivityModule module,
      Provider<ProductBulletinPresenter<ProductBulletinMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProductBulletinMvpPresenter<ProductBulletinMvpView> get() {
    // The supplier is consulted on every call, so whether screens share a presenter depends on it.
    // A null coming out of the module step is thrown as a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideProductBulletinPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductBulletinPresenterFactory create(ActivityModule module,
      Provider<ProductBulletinPresenter<ProductBulletinMvpView>> provider) {
    return new ProductBulletinPresenterFactory(module, provider);
  }
}
