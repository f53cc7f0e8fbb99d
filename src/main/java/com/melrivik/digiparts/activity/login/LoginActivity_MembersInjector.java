package com.melrivik.digiparts.activity.login;

import a8.a_2;

public final class LoginActivity_MembersInjector
    implements a_2<LoginActivity> {
  private final l8.a_2<LoginPresenter<LoginMvpView>>
      mPresenterProvider;

  public LoginActivity_MembersInjector(
      l8.a_2<LoginPresenter<LoginMvpView>>
          mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static a_2<LoginActivity> create(
      l8.a_2<LoginPresenter<LoginMvpView>>
          mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      LoginActivity instance,
      LoginPresenter<LoginMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
