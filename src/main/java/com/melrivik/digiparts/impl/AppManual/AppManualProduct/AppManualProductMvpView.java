/*
 * Screen contract for the app manual product list: shared hooks for errors, messages, loading,
 * network checks and keyboard, plus a success callback carrying the product response and a failure
 * callback carrying error text.
 */
package com.melrivik.digiparts.impl.AppManual.AppManualProduct;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.AppManualProductResponse;

public interface AppManualProductMvpView extends MvpView {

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

    void onAppManualProductIcon(AppManualProductResponse response);

    void onAppManualProductError(String error);
}
