/*
 * Stores the given presenter into the LCV MIS screen's mPresenter field.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis;

public final class LCVMISActivityMembersInjector {
  public static void injectMPresenter(
      LCVMISActivity instance, LCVMISPresenter<LCVMISView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
