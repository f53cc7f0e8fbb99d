/*
 * Assigns the given CallPresenter directly to the activity's mPresenter field, with no checks.
 */
package com.melrivik.digiparts.activity.calls;

public final class CallManagementActivity_MembersInjector {
  public static void injectMPresenter(CallManagementActivity instance,
      CallPresenter<CallManagementView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
