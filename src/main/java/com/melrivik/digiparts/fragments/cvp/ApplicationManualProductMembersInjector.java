/*
 * Sets the presenter field of an ApplicationManualProduct directly, so that field must keep
 * package access.
 */
package com.melrivik.digiparts.fragments.cvp;

import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpView;

public final class ApplicationManualProductMembersInjector {
  public static void injectMvpPresenter(ApplicationManualProduct instance, AppManualProductMvpPresenter<AppManualProductMvpView> mvpPresenter) {
    instance.mvpPresenter = mvpPresenter;
  }
}
