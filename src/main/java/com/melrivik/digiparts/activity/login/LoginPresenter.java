/*
 * Turns each sign-in step into a single call on the attached view. The REST steps go through
 * ApiService with a Retrofit Callback and pick a success or failure method by whether the response
 * body is null. login, loginLCV and firstTimeSync instead build OData service objects and run the
 * blocking read through RxJava, adding each subscription to the shared CompositeDisposable. The
 * view is fetched with getMvpView() only when an answer arrives, so it has to be attached then.
 * appVersion supplies the installed version name for the update check in initial and for the role
 * queries.
 */
package com.melrivik.digiparts.activity.login;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melrivik.digiparts.activity.calls.CallPresenter;
import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.data.network.sap.ServerRespondDo;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LcvCallsPresenter;
import com.melrivik.digiparts.models.AlAuthenticateRequest;
import com.melrivik.digiparts.models.AlAuthenticateResponse;
import com.melrivik.digiparts.models.CseDpeDetailsRequest;
import com.melrivik.digiparts.models.CseDpeDetailsResponse;
import com.melrivik.digiparts.models.InitialRequest;
import com.melrivik.digiparts.models.InitialResponse;
import com.melrivik.digiparts.models.OrgDetResponse;
import com.melrivik.digiparts.models.RoleAccessResponse;

import app.belrara.model.CustomerService;
import app.di.ApiService;
import app.entity.LovService;
import app.util2.AppUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.net.HttpURLConnection;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import scheduler.SchedulerProvider;

/**
 * Sign-in steps of LoginActivity and CseDpeSelctionActivity: the REST calls answer through their
 * callbacks; the OData reads (login, LCV login, first sync) run on the io scheduler and answer on
 * the ui one. The context handed in is the screen, which also answers the server's sign-in
 * challenge.
 */
public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V> implements LoginMvpPresenter<V> {

    /**
     * Hands the data manager, schedulers and disposable set to BasePresenter; the methods below
     * reach them through getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    public LoginPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Reads versionName of this app's own package; a null name or a NameNotFoundException both
     * become an empty string, so callers always get a non-null value to compare or send.
     */
    private static String appVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void startLogin() {
        getMvpView().onLoginButtonClick();
    }

    @Override
    public void initial(Context context, InitialRequest initialRequest) {
        getDataManager().sendInitialRequest(context, initialRequest, new Callback<InitialResponse>() {
            @Override
            public void onResponse(Call<InitialResponse> call, Response<InitialResponse> response) {
                InitialResponse body = response.body();
                // The update check comes before everything else and uses plain string equality.
                // Any server value not exactly equal to the installed one, newer or older, forces
                // the update dialog. So does any server version when appVersion fell back to an
                // empty string. A null server version skips the check.
                if (body != null && body.getAppVersion() != null && !body.getAppVersion().equals(appVersion(context))) {
                    getMvpView().forceUpdateAlertDialog("Update required", "Version " + body.getAppVersion() + " is available. Please update the app to continue.");
                } else if (body != null) {
                    getMvpView().onInitialResponse(body);
                } else {
                    // Retrofit leaves the body null for a non-2xx reply, so the HTTP reason phrase
                    // is reported instead.
                    getMvpView().onInitialFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<InitialResponse> call, Throwable t) {
                // Transport and parse errors land here, and the throwable's message may be null.
                getMvpView().onInitialFailure(t.getMessage());
            }
        });
    }

    /**
     * Reads the user's role from ZloginSet by login id, device id and app version; the password
     * goes to the server as the sign-in credentials, so a wrong one ends in didReceiveError.
     */
    @Override
    public void login(Context context, String strLoginKey, String strPwdKey, String strLoginTypeKey) {
        // A new LovService is built on each call, pointed at CallPresenter.LOV_URL under the name
        // LovService.
        LovService lovService = new LovService(CallPresenter.provider(context, "LovService", CallPresenter.LOV_URL));
        // The device id sent with the query comes from AppUtils.getAndroidId.
        String imei = AppUtils.getAndroidId(context);
        String version = appVersion(context);
        // fromCallable defers the blocking read until subscription on the io scheduler. strPwdKey
        // is not part of the query; it only travels to loginResponse beside the role. Any thrown
        // error, including a null result, reaches didReceiveError with its message.
        getCompositeDisposable().add(Observable.fromCallable(() -> lovService.login(strLoginKey, imei, version, null))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(userRole -> getMvpView().loginResponse(userRole, strPwdKey),
                        throwable -> getMvpView().didReceiveError(throwable.getMessage())));
    }

    @Override
    public void loginLCV(Context context, String strLoginKey, String strPwdKey, String strLoginTypeKey) {
        // The LCV path uses the other LovService class, on LcvCallsPresenter.LCV_LOV_URL, and
        // passes version, device id and login id in that order; its answer carries the login id,
        // not the password, to lcvLoginResponse.
        app.odata.entities.LovService lovService = new app.odata.entities.LovService(CallPresenter.provider(context, "LovService", LcvCallsPresenter.LCV_LOV_URL));
        String imei = AppUtils.getAndroidId(context);
        String version = appVersion(context);
        getCompositeDisposable().add(Observable.fromCallable(() -> lovService.getLoginRole(version, imei, strLoginKey, null))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(loginRole -> getMvpView().lcvLoginResponse(loginRole, strLoginKey),
                        throwable -> getMvpView().didReceiveError(throwable.getMessage())));
    }

    /**
     * Loads the master data the offline screens read (MasterOfflineData) and reports the outcome
     * through onFirstTimeResponse.
     */
    @Override
    public void firstTimeSync(Context context) {
        // All three services are built on the calling thread before subscribing; only the reads
        // themselves run on io.
        LovService lovService = new LovService(CallPresenter.provider(context, "LovService", CallPresenter.LOV_URL));
        app.odata.entities.LovService lcvLovService = new app.odata.entities.LovService(CallPresenter.provider(context, "LovService", LcvCallsPresenter.LCV_LOV_URL));
        CustomerService customerService = new CustomerService(CallPresenter.provider(context, "CustomerService", CallPresenter.BP_DETAIL_URL));
        getCompositeDisposable().add(Observable.fromCallable(() -> {
                    // The data lands in the shared MasterOfflineData singleton, written from the
                    // io thread, so the offline screens read whatever this sync last stored.
                    MasterOfflineData data = MasterOfflineData.getInstance();
                    data.setBItems(lovService.listCtypes());
                    // Customer types reuse the very list just stored as BItems, so this line must
                    // stay after setBItems.
                    data.setCustomerTypes(data.getBItems());
                    data.setPartItems(lovService.listParts());
                    data.setDItems(lcvLovService.getAllTypes());
                    data.setGItems(lcvLovService.getAllCustClasses());
                    data.setFItems(customerService.getCustomers());
                    // Success is set only after every read returned; a throw part way skips the
                    // remaining setters but leaves the lists already stored in place.
                    ServerRespondDo srd = new ServerRespondDo();
                    srd.setSuccess(true);
                    return srd;
                })
                .onErrorReturn(throwable -> new ServerRespondDo())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(srd -> getMvpView().onFirstTimeResponse(srd)));
    }

    @Override
    public void getLoginResponse(String loginKey, int loginCnt, Context context) {
        // The same REST login answers two view methods: loginCnt 0 goes to initialLoginResponse
        // and any other count, negative included, to loginRequestResponse.
        getDataManager().login(loginKey, context, new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                if (response.body() == null) {
                    // An empty body with status 401 reports the fixed text Unauthorized; any other
                    // empty body reports the HTTP reason phrase.
                    getMvpView().didReceiveError(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED ? "Unauthorized" : response.message());
                } else if (loginCnt == 0) {
                    getMvpView().initialLoginResponse(response.body());
                } else {
                    getMvpView().loginRequestResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                getMvpView().didReceiveError(t.getMessage());
            }
        });
    }

    @Override
    public void organizationalDetails(Context context, String strKey) {
        // strKey is passed after the callback as the last argument of getOrgDetails; a body means
        // success, an empty one reports the HTTP reason phrase.
        getDataManager().getOrgDetails(context, new Callback<OrgDetResponse>() {
            @Override
            public void onResponse(Call<OrgDetResponse> call, Response<OrgDetResponse> response) {
                if (response.body() != null) {
                    getMvpView().onOrganizationalDetails(response.body());
                } else {
                    getMvpView().onOrganizationalDetailsFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<OrgDetResponse> call, Throwable t) {
                getMvpView().onOrganizationalDetailsFailure(t.getMessage());
            }
        }, strKey);
    }

    @Override
    public void cseDpeDetails(Context context, CseDpeDetailsRequest cseDpeDetailsRequest, String data) {
        // data travels as the trailing argument next to the request object; success and failure
        // follow the same null-body rule as the other REST steps.
        getDataManager().getCseDpeDetails(context, cseDpeDetailsRequest, new Callback<CseDpeDetailsResponse>() {
            @Override
            public void onResponse(Call<CseDpeDetailsResponse> call, Response<CseDpeDetailsResponse> response) {
                if (response.body() != null) {
                    getMvpView().onCseDpeDetails(response.body());
                } else {
                    getMvpView().onCseDpeDetailsFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<CseDpeDetailsResponse> call, Throwable t) {
                getMvpView().onCseDpeDetailsFailure(t.getMessage());
            }
        }, data);
    }

    @Override
    public void alAuthenticate(Context context, AlAuthenticateRequest alAuthenticateRequest) {
        // Only the request object parameterises this call; the answer is chosen by whether a body
        // came back.
        getDataManager().authenticateAlfresco(context, alAuthenticateRequest, new Callback<AlAuthenticateResponse>() {
            @Override
            public void onResponse(Call<AlAuthenticateResponse> call, Response<AlAuthenticateResponse> response) {
                if (response.body() != null) {
                    getMvpView().onAlAuthenticateResponse(response.body());
                } else {
                    getMvpView().onAlAuthenticateFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AlAuthenticateResponse> call, Throwable t) {
                getMvpView().onAlAuthenticateFailure(t.getMessage());
            }
        });
    }

    @Override
    public void alRoleAccess(Context context, String alLoginId) {
        // alLoginId is the trailing argument; transport errors and empty bodies both end in
        // onRoleAccessResponseFailure, with the throwable's message or the reason phrase.
        getDataManager().getRoleAccess(context, new Callback<RoleAccessResponse>() {
            @Override
            public void onResponse(Call<RoleAccessResponse> call, Response<RoleAccessResponse> response) {
                if (response.body() != null) {
                    getMvpView().onRoleAccessResponse(response.body());
                } else {
                    getMvpView().onRoleAccessResponseFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<RoleAccessResponse> call, Throwable t) {
                getMvpView().onRoleAccessResponseFailure(t.getMessage());
            }
        }, alLoginId);
    }
}
