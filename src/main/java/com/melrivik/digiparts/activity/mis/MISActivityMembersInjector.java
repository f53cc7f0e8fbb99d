/*
 * Assigns a presenter to an activity's public mPresenter field, for use by the dependency
 * injector.
 */
package com.melrivik.digiparts.activity.mis;

public final class MISActivityMembersInjector {
  public static void injectMPresenter(
      MISActivity instance, MisPresenter<MISView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
