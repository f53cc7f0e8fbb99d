package com.melrivik.digiparts.activity.info;

import android.content.Context;

import com.melrivik.digiparts.base.BasePresenter;
import com.sap.cloud.mobile.foundation.common.ClientProvider;
import com.sap.cloud.mobile.odata.OnlineODataProvider;
import com.sap.cloud.mobile.odata.n7_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.ze;

import app.config.ServiceSettings;
import app.di.ApiService;
import app.model.DigiPartsService;
import app.network.HttpClientFactory;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import scheduler.SchedulerProvider;

/**
 * Reads the information board (OtDetailsSet) for one application on one day.
 */
public class InformationPresenter<V extends InformationMvpView> extends BasePresenter<V> {

    private static final String DIGIPARTS_URL = "http://sap.example:8000/sap/opu/odata/SAP/ZDBM_DIGIPARTS_SRV";

    public InformationPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * date is yyyyMMdd; application is "DIGIPARTS-CSE" or "DIGIPARTS-DPE". The context is the
     * screen, which answers the server's sign-in challenge.
     */
    public void getAdsInformation(Context context, String date, String application) {
        OkHttpClient okHttpClient = new HttpClientFactory().createHttpClient(context.getApplicationContext(), (Authenticator) context);
        ClientProvider.set(okHttpClient);
        DigiPartsService service = new DigiPartsService(new OnlineODataProvider("DigiPartsService", ServiceSettings.url(DIGIPARTS_URL), okHttpClient));
        u5_2 query = u5_2.B0(null).x1(new n7_2().b("Application", ze.d0(application)).b("EffFrom", ze.d0(date)));
        getCompositeDisposable().add(Observable.fromCallable(() -> service.fetchOutputs(query))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(list -> getMvpView().onOTDetailsList(list),
                        throwable -> getMvpView().onErrorResponse("Information", throwable.getMessage())));
    }
}
