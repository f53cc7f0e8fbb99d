/*
 * Gives InformationActivity its information presenter by writing the field directly, without a
 * setter.
 */
package com.melrivik.digiparts.activity.info;

public final class InformationActivityMembersInjector {
  public static void injectMInformationPresenter(InformationActivity instance,
      InformationPresenter<InformationMvpView> mInformationPresenter) {
    instance.mInformationPresenter = mInformationPresenter;
  }
}
