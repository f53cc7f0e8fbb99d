/*
 * Callbacks a screen gives the app manual presenter: a connectivity check, loading and message
 * display, keyboard hiding, navigation on token expiry, and a success and an error method for each
 * of two requests, check package and Alfresco CVP data.
 */
package com.melrivik.digiparts.impl.AppManual;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageResponse;

public interface AppManualMvpView extends MvpView {

    boolean isNetworkConnected();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showMessage(int resId);

    void onError(String message);

    void onError(int resId);

    /**
     * Declared again from MvpView, as the annotation shows.
     */
    @Override
    void openActivityOnTokenExpire();

    void hideKeyboard();

    void onAppManualIcon(AppManualCheckPackageResponse appManualCheckPackageResponse);

    /**
     * The error callbacks take a plain String, while onError also accepts a resource id.
     */
    void onAppManualIconError(String error);

    void onAppManualAlfrescoCvpData(AppManualAlfrescoCvpResponse appManualAlfrescoCvpResponse);

    void onAppManualAlfrescoCvpDataError(String error);
}
