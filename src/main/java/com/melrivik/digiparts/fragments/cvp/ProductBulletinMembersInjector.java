/*
 * Injects the ProductBulletin fragment's presenter by assigning its package-visible
 * mvpProductBulPresenter field, which onCreateView then attaches and uses.
 */
package com.melrivik.digiparts.fragments.cvp;

import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpView;

public final class ProductBulletinMembersInjector {
  public static void injectMvpProductBulPresenter(ProductBulletin instance, ProductBulletinMvpPresenter<ProductBulletinMvpView> mvpProductBulPresenter) {
    instance.mvpProductBulPresenter = mvpProductBulPresenter;
  }
}
