/*
 * Assigns the given presenter straight into the activity's mPresenter field, so that field must be
 * visible from this package.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

public final class LCVCallManagementActivity_MembersInjector {
  public static void injectPresenter(LCVCallManagementActivity instance,
      LcvCallsPresenter<LCVCallManagementView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
