/*
 * Callbacks a login screen implements so its presenter can report back. There are result methods
 * for login, employee details, organizational data, authentication, role access, initial data and
 * first-time sync, and most are paired with a failure method that takes a message. It also
 * declares the shared helpers for loading, messages, errors and the keyboard.
 */
package com.melrivik.digiparts.activity.login;

import app.entity.UserRole;
import app.odata.entities.LoginRoleEntity;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.data.network.sap.ServerRespondDo;
import com.melrivik.digiparts.models.AlAuthenticateResponse;
import com.melrivik.digiparts.models.CseDpeDetailsResponse;
import com.melrivik.digiparts.models.InitialResponse;
import com.melrivik.digiparts.models.OrgDetResponse;
import com.melrivik.digiparts.models.RoleAccessResponse;

public interface LoginMvpView extends MvpView {

        void onLoginButtonClick();

        /**
         * The password comes back with the role so the screen can store it; CseDpeSelctionActivity
         * encrypts it before saving.
         */
        void loginResponse(UserRole loginResponse, String password);

        void loginRequestResponse(LoginResponseModel loginResponseModel);

        void lcvLoginResponse(LoginRoleEntity loginResponse, String loginId);

        void initialLoginResponse(LoginResponseModel loginResponseModel);

        void onLoginFailure(String message);

        void onError(int code);

        void onError(String errorMgs);

        void showMessage(String message);

        void showMessage(int code);

        boolean isNetworkConnected();

        void hideKeyboard();

        void didReceiveError(String s);

        void showLoading();

        void hideLoading();

        /**
         * Restates the method inherited from MvpView.
         */
        @Override
        void openActivityOnTokenExpire();

        void forceUpdateAlertDialog(String alertTitle, String message);

        /**
         * CseDpeSelctionActivity opens the main screen only when srd reports success.
         */
        void onFirstTimeResponse(ServerRespondDo srd);

        void openMainActivity();

        void onInitialResponse(InitialResponse response);

        void onCseDpeDetails(CseDpeDetailsResponse cseDpeDetailsResponse);

        void onCseDpeDetailsFailure(String message);

        /**
         * Expected to come before the details requests, since the zone, region and area lists come
         * from this reply.
         */
        void onOrganizationalDetails(OrgDetResponse response);

        void onOrganizationalDetailsFailure(String message);

        void onFailure(String message);

        void onAlAuthenticateResponse(AlAuthenticateResponse response);

        void onAlAuthenticateFailure(String message);

        void onRoleAccessResponse(RoleAccessResponse response);

        void onRoleAccessResponseFailure(String message);

        void onInitialFailure(String message);

        void onLockIssue(String message);
}
