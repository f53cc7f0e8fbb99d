package com.melrivik.digiparts.activity.calls;

import a8.a_2;

public final class CallManagementActivity_MembersInjector implements a_2<CallManagementActivity> {
  /**
   * Assigns the field directly, so mPresenter must stay non-private.
   */
  public static void injectMPresenter(CallManagementActivity instance,
      CallPresenter<CallManagementView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
