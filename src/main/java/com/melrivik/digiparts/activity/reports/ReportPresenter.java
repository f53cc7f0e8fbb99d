/*
 * Sends the report through the data manager's reportProblem call with a Retrofit callback and
 * routes the outcome to the attached view. A parsed body goes to onReportResponse, while an empty
 * body or a transport failure becomes onReportFailure with a message. The scheduler provider and
 * the disposable container are only passed up to BasePresenter.
 */
package com.melrivik.digiparts.activity.reports;

import android.content.Context;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.models.ReportProblemRequest;
import com.melrivik.digiparts.models.ReportResponse;

import app.di.ApiService;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import scheduler.SchedulerProvider;

/**
 * Sends a problem report and hands the server's answer to the attached view.
 */
public class ReportPresenter<V extends ReportMvpView> extends BasePresenter<V> implements ReportMvpPresenter<V> {

    public ReportPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void reportProblem(Context context, ReportProblemRequest reportProblemRequest) {
        getDataManager().reportProblem(context, reportProblemRequest, new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                // A response with no body, such as one whose HTTP status is not successful so that
                // Retrofit parses nothing, is reported with the response's status message instead.
                if (response.body() != null) {
                    getMvpView().onReportResponse(response.body());
                } else {
                    getMvpView().onReportFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                getMvpView().onReportFailure(t.getMessage());
            }
        });
    }
}
