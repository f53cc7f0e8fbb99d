/*
 * Sets the presenter field of an ApplicationManual directly, so that field must stay non-private
 * and in this package.
 */
package com.melrivik.digiparts.fragments.cvp;

import com.melrivik.digiparts.impl.AppManual.AppManualMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualMvpView;

public final class ApplicationManualMembersInjector {
  public static void injectMvpAppManualPresenter(ApplicationManual instance, AppManualMvpPresenter<AppManualMvpView> mvpAppManualPresenter) {
    instance.mvpAppManualPresenter = mvpAppManualPresenter;
  }
}
