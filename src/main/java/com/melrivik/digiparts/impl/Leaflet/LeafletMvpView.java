/*
 * Screen contract for the leaflet screen: shared hooks for errors, messages, loading, network
 * checks and keyboard, plus success and failure pairs for the Alfresco CVP data response and for
 * the base icon response, whose failures carry message strings.
 */
package com.melrivik.digiparts.impl.Leaflet;

import com.melrivik.digiparts.activity.main.CvpResponseModel;
import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpResponse;

public interface LeafletMvpView extends MvpView {

    void onError(int resId);

    void onError(String message);

    @Override
    void openActivityOnTokenExpire();

    void showMessage(int resId);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    boolean isNetworkConnected();

    void hideKeyboard();

    void onAlfrescoCvpData(AlfrescoCvpResponse response);

    void onAlfrescoCvpDataError(String errorMessage);

    void onBaseIcon(CvpResponseModel baseIconResponse);

    void onBaseIconError(String errorMessage);
}
