/*
 * Sets LoginActivity's presenter field from a Dagger Provider: injectMembers fetches one presenter
 * from the provider on each call and writes it directly to the package-visible mPresenter, which
 * is why this class shares the activity's package.
 */
package com.melrivik.digiparts.activity.login;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter<LoginMvpView>>
      mPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter<LoginMvpView>>
          mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter<LoginMvpView>>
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
