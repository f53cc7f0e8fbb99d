/*
 * Presenter for the CVP screen that adds nothing of its own. Attaching, detaching and logout come
 * from BasePresenter, built from the data service, scheduler source and disposable container.
 */
package com.melrivik.digiparts.activity.cvp;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.base.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import app.di.ApiService;

public class CVPPresenter<V extends CVPMvpView & MvpView>
        extends BasePresenter<V>
        implements CVPMvpPresenter<V> {


    /**
     * All three dependencies go straight to BasePresenter unchanged.
     */
    public CVPPresenter(ApiService dataManager,
                        SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

}
