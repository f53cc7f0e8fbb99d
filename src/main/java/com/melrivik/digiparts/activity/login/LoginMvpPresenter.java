/*
 * Requests the login screens make of their presenter, typed to a LoginMvpView.
 * CseDpeSelctionActivity calls onAttach in onCreate before it uses organizationalDetails,
 * cseDpeDetails, login and firstTimeSync.
 */
package com.melrivik.digiparts.activity.login;

import android.content.Context;

import com.melrivik.digiparts.models.AlAuthenticateRequest;
import com.melrivik.digiparts.models.CseDpeDetailsRequest;
import com.melrivik.digiparts.models.InitialRequest;

public interface LoginMvpPresenter<V extends LoginMvpView> {

    void startLogin();

    /**
     * CseDpeSelctionActivity passes its session id as strKey.
     */
    void organizationalDetails(Context context, String strKey);

    void login(Context context, String strLoginKey, String strPwdKey, String strLoginTypeKey);

    void firstTimeSync(Context context);

    void getLoginResponse(String loginKey, int loginCnt, Context context);

    void loginLCV(Context context, String strLoginKey, String strPwdKey, String strLoginTypeKey);

    /**
     * The last argument receives the session id in CseDpeSelctionActivity.
     */
    void cseDpeDetails(Context context, CseDpeDetailsRequest cseDpeDetailsRequest, String data);

    void alAuthenticate(Context context, AlAuthenticateRequest alAuthenticateRequest);

    void alRoleAccess(Context context, String alLoginId);

    void setUserAsLoggedOut();

    void initial(Context context, InitialRequest initialRequest);

    void onAttach(V view);

    void onDetach();
}
