package com.melrivik.digiparts.activity.splash;

import a8.a_2;

public final class SplashActivityMembersInjector implements a_2<SplashActivity> {
  /**
   * Writes the field directly, so the activity must keep it non-private.
   */
  public static void injectSplashPresenter(SplashActivity activity,
      SplashPresenter<SplashMvpView> mSplashPresenter) {
    activity.mSplashPresenter = mSplashPresenter;
  }
}
