/*
 * Callbacks through which the presenter returns a report's parsed answer, or a failure message, to
 * the screen.
 */
package com.melrivik.digiparts.activity.reports;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.ReportResponse;

public interface ReportMvpView extends MvpView {

    void onReportResponse(ReportResponse response);

    void onReportFailure(String message);
}
