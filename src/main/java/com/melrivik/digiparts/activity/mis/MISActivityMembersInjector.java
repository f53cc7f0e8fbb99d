package com.melrivik.digiparts.activity.mis;

/**
 * Assigns the presenter field; onCreate relies on inject running this before mPresenter.onAttach.
 */
public final class MISActivityMembersInjector implements a8.a_2<MISActivity> {
  public static void injectMPresenter(
      MISActivity instance, MisPresenter<MISView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
