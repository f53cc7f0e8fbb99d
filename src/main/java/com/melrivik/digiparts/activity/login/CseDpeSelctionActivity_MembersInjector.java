/*
 * Sets the presenter field of CseDpeSelctionActivity from a Dagger Provider. Each injectMembers
 * call takes one instance from the provider and assigns it straight to the package-visible
 * mPresenter field, so the activity and this class must stay in the same package.
 */
package com.melrivik.digiparts.activity.login;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CseDpeSelctionActivity_MembersInjector implements MembersInjector<CseDpeSelctionActivity> {

  private final Provider<LoginPresenter<LoginMvpView>> mPresenterProvider;

  public CseDpeSelctionActivity_MembersInjector(
          Provider<LoginPresenter<LoginMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CseDpeSelctionActivity> create(
          Provider<LoginPresenter<LoginMvpView>> mPresenterProvider) {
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
