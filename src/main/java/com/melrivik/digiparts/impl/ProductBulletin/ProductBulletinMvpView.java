/*
 * Screen contract for the product bulletin: shared hooks for errors, messages, loading, network
 * checks and keyboard, plus two success and failure callback pairs, one for the check-package icon
 * response and one for the Alfresco CVP data response, each failure carrying a message string.
 */
package com.melrivik.digiparts.impl.ProductBulletin;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ProductBulCheckPackageResponse;

public interface ProductBulletinMvpView extends MvpView {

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

    void onProductBulIcon(ProductBulCheckPackageResponse baseIconResponse);

    void onProductBulIconError(String errorMessage);

    void onProductBulAlfrescoCvpData(ProductBulAlfrescoCvpResponse response);

    void onProductBulAlfrescoCvpDataError(String errorMessage);
}
