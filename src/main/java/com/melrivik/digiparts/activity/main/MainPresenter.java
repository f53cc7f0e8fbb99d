/*
 * Adds nothing to InformationPresenter; the home screen reuses its inherited requests, such as
 * getAdsInformation, and narrows the view to MainMvpView, an InformationMvpView.
 */
package com.melrivik.digiparts.activity.main;

import com.melrivik.digiparts.activity.info.InformationPresenter;

import app.di.ApiService;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public class MainPresenter<V extends MainMvpView> extends InformationPresenter<V> {

    public MainPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
