/*
 * Implements DigipartsApi by mapping each method onto the matching method of a Retrofit-generated
 * Endpoints proxy and enqueuing the resulting Call. Every request therefore runs on the OkHttp
 * client's dispatcher threads, and its outcome returns through the caller's Callback. The
 * constructor builds the proxy once from four parts: the resolved base address, the supplied
 * OkHttpClient, Gson conversion for bodies and responses, and a main-thread callback executor. All
 * methods then share that single endpoints field. None of the methods inspects a response, so HTTP
 * error codes, empty bodies and network failures all reach the callback as Retrofit reports them.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

import app.config.ServiceSettings;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * DigipartsApi over Retrofit and OkHttp: each call goes to the path of its name under the REST
 * server, whose address comes through the one service setting.
 */
public class DigipartsApiClient implements DigipartsApi {

    /**
     * This is the address passed to ServiceSettings.url when Retrofit is built. Whatever that call
     * returns must end in a slash, because Retrofit's baseUrl rejects one that does not. The field
     * is package-private, so code in app.network can read it.
     */
    static final String BASE_URL = "https://mobile.example/api/";

    /** The REST operations as Retrofit builds them. */
    interface Endpoints {
        @POST("reportProblem")
        Call<ReportResponse> reportProblem(@Body ReportProblemRequest reportProblemRequest);

        @GET("getLeafletProducts")
        Call<LeafletProductResponse> getLeafletProducts();

        @POST("checkProductBulletinPackage")
        Call<ProductBulCheckPackageResponse> checkProductBulletinPackage(@Body ProductBulCheckPackageRequest checkPackageRequest);

        /**
         * GET methods here take no body, so every input travels in the query string or in headers.
         */
        @GET("getRoleAccess")
        Call<RoleAccessResponse> getRoleAccess(@Query("rId") String rId);

        @GET("getStatusMessage")
        Call<StatusMessageResponse> getStatusMessage(@Query("Username") String username, @Query("ContractId") String contractId, @Query("uniqueId") String uniqueId);

        @POST("getExplodedViewCvp")
        Call<ExplodedViewAlfrescoCvpResponse> getExplodedViewCvp(@Body ExplodedViewAlfrescoCvpRequest evCVPRequest);

        @POST("getAppManualCvp")
        Call<AppManualAlfrescoCvpResponse> getAppManualCvp(@Body AppManualAlfrescoCvpRequest cvpRequest);

        @POST("sendInitialRequest")
        Call<InitialResponse> sendInitialRequest(@Body InitialRequest initialRequest);

        @POST("checkExplodedViewPackage")
        Call<ExplodedViewCheckPackageResponse> checkExplodedViewPackage(@Body ExplodedViewCheckPackageRequest checkPackageRequest);

        @POST("getCvp")
        Call<CvpResponseModel> getCvp(@Body CvpRequestModel loginRequest);

        /**
         * The header value is sent exactly as given; Retrofit omits the header if the value is
         * null.
         */
        @POST("login")
        Call<LoginResponseModel> login(@Header("Authorization") String authorization);

        @GET("getProductBulletinProducts")
        Call<ProductBulletinProductResponse> getProductBulletinProducts();

        @GET("getAppManualProducts")
        Call<AppManualProductResponse> getAppManualProducts();

        @POST("checkAppManualPackage")
        Call<AppManualCheckPackageResponse> checkAppManualPackage(@Body AppManualCheckPackageRequest checkPackageRequest);

        @GET("getOrgDetails")
        Call<OrgDetResponse> getOrgDetails(@Query("serialNo") String serialNo);

        @POST("getProductBulletinCvp")
        Call<ProductBulAlfrescoCvpResponse> getProductBulletinCvp(@Body ProductBulAlfrescoCvpRequest cvpRequest);

        /**
         * One request carries both a JSON body and a query parameter.
         */
        @POST("getCseDpeDetails")
        Call<CseDpeDetailsResponse> getCseDpeDetails(@Body CseDpeDetailsRequest cseDpeDetailsRequest, @Query("sNo") String sNo);

        /**
         * Each of the five headers is omitted when its value is null, so a caller can leave one
         * out by passing null.
         */
        @GET("getStatus")
        Call<StatusResponse> getStatus(@Header("Authorization") String authorization, @Header("Accept") String accept, @Header("Model") String headerModel, @Header("MachineId") String machineId, @Header("TimeStamp") String timeStamp);

        /**
         * GsonConverterFactory can produce a JsonObject directly. A body that is valid JSON but
         * not an object fails conversion, and Retrofit reports that through onFailure.
         */
        @POST("getAlfrescoCvp")
        Call<JsonObject> getAlfrescoCvp(@Body AlfrescoCvpRequest cvpRequest);

        @GET("getExplodedViewProducts")
        Call<ExplodedViewProductResponse> getExplodedViewProducts();

        /**
         * This POST has only query parameters, so Retrofit sends it with an empty request body.
         */
        @POST("sendOtp")
        Call<SendOtpResponse> sendOtp(@Query("deviceModel") String deviceModel, @Query("deviceMacId") String deviceMacId);

        @POST("authenticateAlfresco")
        Call<AlAuthenticateResponse> authenticateAlfresco(@Body AlAuthenticateRequest authReq);
    }

    /**
     * Set once in the constructor and shared by every method. Each invocation builds a fresh Call
     * from it, which matters because a Call that has already been enqueued cannot be enqueued
     * again.
     */
    private final Endpoints endpoints;

    /**
     * The caller supplies the OkHttpClient. ApiClientProvider passes a newly constructed one each
     * time, so clients built that way do not share a connection pool or dispatcher.
     */
    public DigipartsApiClient(OkHttpClient client) {
        // baseUrl throws for a malformed address or one without a trailing slash, and build throws
        // if no base URL was set. A bad service setting therefore fails here at construction
        // rather than on the first request.
        endpoints = new Retrofit.Builder()
                .baseUrl(ServiceSettings.url(BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // answers reach the screens on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Endpoints.class);
    }

    /**
     * Every method below follows one pattern: create a Call from endpoints, enqueue it, and return
     * at once. The callback later runs on the main thread through the executor set in the
     * constructor. onResponse fires for any HTTP reply, including 4xx and 5xx codes, and onFailure
     * fires for I/O errors or conversion failures.
     */
    @Override
    public void reportProblem(Context context, ReportProblemRequest reportProblemRequest, Callback<ReportResponse> callback) {
        endpoints.reportProblem(reportProblemRequest).enqueue(callback);
    }

    @Override
    public void getLeafletProducts(Callback<LeafletProductResponse> callback) {
        endpoints.getLeafletProducts().enqueue(callback);
    }

    @Override
    public void checkProductBulletinPackage(ProductBulCheckPackageRequest checkPackageRequest, Callback<ProductBulCheckPackageResponse> callback) {
        endpoints.checkProductBulletinPackage(checkPackageRequest).enqueue(callback);
    }

    @Override
    public void getRoleAccess(Context context, Callback<RoleAccessResponse> callback, String rId) {
        // Only rId goes into the request; the Endpoints method takes no callback, which is instead
        // handed to enqueue.
        endpoints.getRoleAccess(rId).enqueue(callback);
    }

    @Override
    public void getStatusMessage(Context context, String Username, String ContractId, String uniqueId, Callback<StatusMessageResponse> callback) {
        // Arguments are forwarded by position. The @Query strings on Endpoints, not the parameter
        // names, decide which server parameter each value fills.
        endpoints.getStatusMessage(Username, ContractId, uniqueId).enqueue(callback);
    }

    @Override
    public void getExplodedViewCvp(ExplodedViewAlfrescoCvpRequest evCVPRequest, Callback<ExplodedViewAlfrescoCvpResponse> callback) {
        endpoints.getExplodedViewCvp(evCVPRequest).enqueue(callback);
    }

    @Override
    public void getAppManualCvp(AppManualAlfrescoCvpRequest cvpRequest, Callback<AppManualAlfrescoCvpResponse> callback) {
        endpoints.getAppManualCvp(cvpRequest).enqueue(callback);
    }

    @Override
    public void sendInitialRequest(Context context, InitialRequest initialRequest, Callback<InitialResponse> callback) {
        endpoints.sendInitialRequest(initialRequest).enqueue(callback);
    }

    @Override
    public void checkExplodedViewPackage(ExplodedViewCheckPackageRequest checkPackageRequest, Callback<ExplodedViewCheckPackageResponse> callback) {
        endpoints.checkExplodedViewPackage(checkPackageRequest).enqueue(callback);
    }

    @Override
    public void getCvp(CvpRequestModel loginRequest, Callback<CvpResponseModel> callback) {
        endpoints.getCvp(loginRequest).enqueue(callback);
    }

    @Override
    public void login(String authorization, Context context, Callback<LoginResponseModel> callback) {
        // The authorization string is forwarded verbatim as the header value.
        endpoints.login(authorization).enqueue(callback);
    }

    @Override
    public void getProductBulletinProducts(Callback<ProductBulletinProductResponse> callback) {
        endpoints.getProductBulletinProducts().enqueue(callback);
    }

    @Override
    public void getAppManualProducts(Callback<AppManualProductResponse> callback) {
        endpoints.getAppManualProducts().enqueue(callback);
    }

    @Override
    public void checkAppManualPackage(AppManualCheckPackageRequest checkPackageRequest, Callback<AppManualCheckPackageResponse> callback) {
        endpoints.checkAppManualPackage(checkPackageRequest).enqueue(callback);
    }

    @Override
    public void getOrgDetails(Context context, Callback<OrgDetResponse> callback, String serialNo) {
        endpoints.getOrgDetails(serialNo).enqueue(callback);
    }

    @Override
    public void getProductBulletinCvp(ProductBulAlfrescoCvpRequest cvpRequest, Callback<ProductBulAlfrescoCvpResponse> callback) {
        endpoints.getProductBulletinCvp(cvpRequest).enqueue(callback);
    }

    @Override
    public void getCseDpeDetails(Context context, CseDpeDetailsRequest cseDpeDetailsRequest, Callback<CseDpeDetailsResponse> callback, String sNo) {
        // Arguments go body first, then sNo, matching the Endpoints order even though the public
        // signature puts the callback between them.
        endpoints.getCseDpeDetails(cseDpeDetailsRequest, sNo).enqueue(callback);
    }

    @Override
    public void getStatus(Context context, String authorization, String accept, String headerModel, String machineId, String timeStamp, Callback<StatusResponse> callback) {
        // The strings are forwarded in the order of the headers they fill. Shifting them by one
        // would, for example, put the model value into the MachineId header.
        endpoints.getStatus(authorization, accept, headerModel, machineId, timeStamp).enqueue(callback);
    }

    @Override
    public void getAlfrescoCvp(AlfrescoCvpRequest cvpRequest, Callback<JsonObject> callback) {
        // The callback receives the parsed JsonObject itself; no model class sits between it and
        // the caller.
        endpoints.getAlfrescoCvp(cvpRequest).enqueue(callback);
    }

    @Override
    public void getExplodedViewProducts(Callback<ExplodedViewProductResponse> callback) {
        endpoints.getExplodedViewProducts().enqueue(callback);
    }

    @Override
    public void sendOtp(Context context, String deviceModel, String deviceMacId, Callback<SendOtpResponse> callback) {
        // deviceModel and deviceMacId are passed straight through as query values; either one is
        // dropped from the URL if it is null.
        endpoints.sendOtp(deviceModel, deviceMacId).enqueue(callback);
    }

    @Override
    public void authenticateAlfresco(Context context, AlAuthenticateRequest authReq, Callback<AlAuthenticateResponse> callback) {
        endpoints.authenticateAlfresco(authReq).enqueue(callback);
    }
}
