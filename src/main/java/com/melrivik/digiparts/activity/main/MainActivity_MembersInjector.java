/*
 * Assigns MainActivity's package-private presenter field directly, so that field must not become
 * private.
 */
package com.melrivik.digiparts.activity.main;

public final class MainActivity_MembersInjector {
  public static void injectMMainPresenter(MainActivity instance, MainPresenter<MainMvpView> mMainPresenter) {
    instance.mMainPresenter = mMainPresenter;
  }
}
