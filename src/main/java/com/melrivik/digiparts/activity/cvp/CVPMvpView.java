/*
 * View contract for the CVP screen: error and message display, loading and keyboard control,
 * network checks, and token-expiry redirect.
 */
package com.melrivik.digiparts.activity.cvp;

import com.melrivik.digiparts.base.MvpView;

public interface CVPMvpView extends MvpView {


    void onError(int message);

    void onError(String message);

    void showMessage(String message);

    void showMessage(int resId);

    boolean isNetworkConnected();

    void hideKeyboard();

    void showLoading();

    void hideLoading();

    @Override
    void openActivityOnTokenExpire();
}
