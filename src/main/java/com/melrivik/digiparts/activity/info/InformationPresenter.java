package com.melrivik.digiparts.activity.info;

import android.content.Context;

import com.melrivik.digiparts.activity.calls.CallPresenter;
import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.melrivik.digiparts.base.BasePresenter;
import com.sap.cloud.mobile.odata.DataQuery;

import app.di.ApiService;
import app.model.DigiPartsService;
import app.model.OutputDetails;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Reads the information board (OtDetailsSet) for one application on one day.
 */
public class InformationPresenter<V extends InformationMvpView> extends BasePresenter<V> {

    public InformationPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * date is yyyyMMdd; application is "DIGIPARTS-CSE" or "DIGIPARTS-DPE". The context is the
     * screen, which answers the server's sign-in challenge. OtDetailsSet is keyed by UniqueId and
     * answers a list: application and date are a filter.
     */
    public void getAdsInformation(Context context, String date, String application) {
        DigiPartsService service = new DigiPartsService(CallPresenter.provider(context, "DigiPartsService", CallPresenter.DIGIPARTS_URL));
        DataQuery query = MisPresenter.where(OutputDetails.application, application, OutputDetails.effFrom, date);
        getCompositeDisposable().add(Observable.fromCallable(() -> service.fetchOutputs(query))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(list -> getMvpView().onOTDetailsList(list),
                        throwable -> getMvpView().onErrorResponse("Information", throwable.getMessage())));
    }
}
