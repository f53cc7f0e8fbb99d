/*
 * Splash presenter that passes its dependencies to BasePresenter and, on navigateToLogin, asks the
 * attached view to open login. onAttach must run first, since a null view would fail.
 */
package com.melrivik.digiparts.activity.splash;

import com.melrivik.digiparts.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import app.di.ApiService;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V>{

    public SplashPresenter(ApiService mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);

    }

    public void navigateToLogin() {
        getMvpView().openLoginActivity();
    }
}
