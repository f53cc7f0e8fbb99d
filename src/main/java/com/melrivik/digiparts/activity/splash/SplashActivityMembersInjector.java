/*
 * Sets a SplashActivity's mSplashPresenter field to the supplied presenter instance.
 */
package com.melrivik.digiparts.activity.splash;

public final class SplashActivityMembersInjector {
  public static void injectSplashPresenter(SplashActivity activity,
      SplashPresenter<SplashMvpView> mSplashPresenter) {
    activity.mSplashPresenter = mSplashPresenter;
  }
}
