/*
 * Presenter contract for the report screen: attach a view, send one report using the given
 * context, then detach.
 */
package com.melrivik.digiparts.activity.reports;

import android.content.Context;

import com.melrivik.digiparts.models.ReportProblemRequest;

public interface ReportMvpPresenter<V extends ReportMvpView> {

    void reportProblem(Context context, ReportProblemRequest reportProblemRequest);

    void onAttach(V view);

    void onDetach();
}
