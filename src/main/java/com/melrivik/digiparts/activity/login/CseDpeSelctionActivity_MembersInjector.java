package com.melrivik.digiparts.activity.login;

import a8.a_2;

public final class CseDpeSelctionActivity_MembersInjector implements a_2<CseDpeSelctionActivity> {

  private final l8.a_2<LoginPresenter<LoginMvpView>> mPresenterProvider;

  public CseDpeSelctionActivity_MembersInjector(
          l8.a_2<LoginPresenter<LoginMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static a_2<CseDpeSelctionActivity> create(
          l8.a_2<LoginPresenter<LoginMvpView>> mPresenterProvider) {
    return new CseDpeSelctionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CseDpeSelctionActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
          CseDpeSelctionActivity instance, LoginPresenter<LoginMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
