/*
 * Injects the ProductBulletinProduct activity's presenter by writing its package-visible
 * mvpPresenter field; onCreate runs injection before it attaches that presenter.
 */
package com.melrivik.digiparts.fragments.cvp;

import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpView;

public final class ProductBulletinProductMembersInjector {
  public static void injectMvpPresenter(ProductBulletinProduct instance, ProductBulletinProductMvpPresenter<ProductBulletinProductMvpView> mvpPresenter) {
    instance.mvpPresenter = mvpPresenter;
  }
}
