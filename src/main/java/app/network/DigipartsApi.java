/*
 * Declares the app's asynchronous REST operations: none returns a value, and each takes a Retrofit
 * Callback that later receives either the parsed response or the failure. DigipartsApiClient
 * implements the interface, and ApiClientProvider hands out new instances of that implementation.
 * Argument order is not uniform. In most methods the callback comes last, but getRoleAccess,
 * getOrgDetails and getCseDpeDetails put it before a trailing string, and login takes its
 * authorization string before the Context.
 */
package app.network;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melrivik.digiparts.activity.login.LoginResponseModel;
import com.melrivik.digiparts.activity.main.CvpRequestModel;
import com.melrivik.digiparts.activity.main.CvpResponseModel;
import com.melrivik.digiparts.models.AlAuthenticateRequest;
import com.melrivik.digiparts.models.AlAuthenticateResponse;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageResponse;
import com.melrivik.digiparts.models.CVP.AppManualProductResponse;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ExplodedViewCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.ExplodedViewCheckPackageResponse;
import com.melrivik.digiparts.models.CVP.ExplodedViewProductResponse;
import com.melrivik.digiparts.models.CVP.LeafletProductResponse;
import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ProductBulCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.ProductBulCheckPackageResponse;
import com.melrivik.digiparts.models.CVP.ProductBulletinProductResponse;
import com.melrivik.digiparts.models.CseDpeDetailsRequest;
import com.melrivik.digiparts.models.CseDpeDetailsResponse;
import com.melrivik.digiparts.models.InitialRequest;
import com.melrivik.digiparts.models.InitialResponse;
import com.melrivik.digiparts.models.OrgDetResponse;
import com.melrivik.digiparts.models.ReportProblemRequest;
import com.melrivik.digiparts.models.ReportResponse;
import com.melrivik.digiparts.models.RoleAccessResponse;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;

import retrofit2.Callback;

/**
 * The app's REST calls. Each answers through its Retrofit callback.
 */
public interface DigipartsApi {

    /**
     * DigipartsApiClient sends the request object as the JSON body of a POST, serialized by Gson.
     */
    void reportProblem(Context context, ReportProblemRequest reportProblemRequest, Callback<ReportResponse> callback);

    void getLeafletProducts(Callback<LeafletProductResponse> callback);

    void checkProductBulletinPackage(ProductBulCheckPackageRequest checkPackageRequest, Callback<ProductBulCheckPackageResponse> callback);

    /**
     * rId comes after the callback; the client sends it as the rId query parameter of a GET, and
     * Retrofit leaves the parameter out when rId is null.
     */
    void getRoleAccess(Context context, Callback<RoleAccessResponse> callback, String rId);

    /**
     * The three strings become the Username, ContractId and uniqueId query parameters in the order
     * given. Swapping two arguments of the same type compiles fine but swaps the values the server
     * sees.
     */
    void getStatusMessage(Context context, String Username, String ContractId, String uniqueId, Callback<StatusMessageResponse> callback);

    void getExplodedViewCvp(ExplodedViewAlfrescoCvpRequest evCVPRequest, Callback<ExplodedViewAlfrescoCvpResponse> callback);

    void getAppManualCvp(AppManualAlfrescoCvpRequest cvpRequest, Callback<AppManualAlfrescoCvpResponse> callback);

    void sendInitialRequest(Context context, InitialRequest initialRequest, Callback<InitialResponse> callback);

    void checkExplodedViewPackage(ExplodedViewCheckPackageRequest checkPackageRequest, Callback<ExplodedViewCheckPackageResponse> callback);

    /**
     * The CvpRequestModel argument is sent as the POST body, whatever the parameter is called.
     */
    void getCvp(CvpRequestModel loginRequest, Callback<CvpResponseModel> callback);

    /**
     * The authorization string goes unchanged into the Authorization header of a POST that has no
     * body parameter, so any scheme prefix must already be part of it.
     */
    void login(String authorization, Context context, Callback<LoginResponseModel> callback);

    void getProductBulletinProducts(Callback<ProductBulletinProductResponse> callback);

    void getAppManualProducts(Callback<AppManualProductResponse> callback);

    void checkAppManualPackage(AppManualCheckPackageRequest checkPackageRequest, Callback<AppManualCheckPackageResponse> callback);

    /**
     * serialNo comes after the callback and is sent as the serialNo query parameter of a GET.
     */
    void getOrgDetails(Context context, Callback<OrgDetResponse> callback, String serialNo);

    void getProductBulletinCvp(ProductBulAlfrescoCvpRequest cvpRequest, Callback<ProductBulAlfrescoCvpResponse> callback);

    /**
     * Both a JSON body and the sNo query parameter go out on the same POST; the callback sits
     * between them in this signature.
     */
    void getCseDpeDetails(Context context, CseDpeDetailsRequest cseDpeDetailsRequest, Callback<CseDpeDetailsResponse> callback, String sNo);

    /**
     * The five strings fill the Authorization, Accept, Model, MachineId and TimeStamp headers in
     * that order.
     */
    void getStatus(Context context, String authorization, String accept, String headerModel, String machineId, String timeStamp, Callback<StatusResponse> callback);

    /**
     * Unlike the other CVP calls, this one answers with a raw Gson JsonObject, so the caller reads
     * fields by name.
     */
    void getAlfrescoCvp(AlfrescoCvpRequest cvpRequest, Callback<JsonObject> callback);

    void getExplodedViewProducts(Callback<ExplodedViewProductResponse> callback);

    /**
     * Model and id travel as query parameters of a POST, not in a body.
     */
    void sendOtp(Context context, String deviceModel, String deviceMacId, Callback<SendOtpResponse> callback);

    void authenticateAlfresco(Context context, AlAuthenticateRequest authReq, Callback<AlAuthenticateResponse> callback);
}
