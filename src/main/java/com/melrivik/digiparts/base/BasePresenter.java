/*
 * Holds a presenter's data service, scheduler provider, disposable container and current view.
 * onAttach sets the view and onDetach clears it. Between those calls getMvpView returns the view,
 * and outside that window checkViewAttached throws MvpViewNotAttachedException.
 */
package com.melrivik.digiparts.base;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import app.di.ApiService;

public class BasePresenter<V extends MvpView> {

    private static final String TAG = "BasePresenter";

    private final CompositeDisposable mCompositeDisposable;
    private final ApiService mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private V mMvpView;

    public BasePresenter(ApiService dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
    }

    public void checkViewAttached() {

        if (!isViewAttached()) {
            throw new MvpViewNotAttachedException();
        }
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public ApiService getDataManager() {
        return mDataManager;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public void onAttach(V mvpView) {

        mMvpView = mvpView;
    }

    public void onDetach() {

        // Disposing the shared container cancels its subscriptions; with RxJava, any disposable
        // added to it afterwards is disposed at once, so a detached presenter cannot resume work
        // on this container.
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    public void setUserAsLoggedOut() {

        // Requires an attached view, as getMvpView is null otherwise.
        getMvpView().openActivityOnTokenExpire();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {

        public MvpViewNotAttachedException() {

            super("Please call Presenter.onAttach(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }
}
