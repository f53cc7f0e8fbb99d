/*
 * Injects the presenter by assigning it directly to ReportActivity's package-visible mvpPresenter
 * field.
 */
package com.melrivik.digiparts.activity.reports;

public final class ReportActivity_MembersInjector {
  public static void injectMvpViewReportMvpPresenter(ReportActivity instance,
      ReportMvpPresenter<ReportMvpView> mvpPresenter) {
    instance.mvpPresenter = mvpPresenter;
  }
}
