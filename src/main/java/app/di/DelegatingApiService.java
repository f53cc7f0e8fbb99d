/*
 * Implements the combined ApiService by forwarding each DigipartsApi call to the DigipartsApi held
 * in cache, with arguments unchanged and in the same order. No method returns a value. Results
 * reach the caller only through the Retrofit Callback passed in, so when and on which thread they
 * arrive depends on the cache implementation.
 */
package app.di;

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

import app.network.DigipartsApi;
import remote.NetworkSource;
import storage.LocalSource;

import retrofit2.Callback;

public class DelegatingApiService implements ApiService {


    private final Context context;
    private final LocalSource localSource;
    private final NetworkSource networkSource;
    /**
     * Every forwarding method below calls this object, so it decides how and when each callback is
     * invoked.
     */
    private final DigipartsApi cache;

    public DelegatingApiService(
            Context context,
            LocalSource localSource,
            NetworkSource networkSource,
            DigipartsApi cache) {
        this.context = context;
        this.localSource = localSource;
        this.networkSource = networkSource;
        this.cache = cache;
    }


    /**
     * The context parameter shadows the field of the same name, so the context given with this
     * call is the one forwarded.
     */
    @Override
    public void reportProblem(Context context, ReportProblemRequest reportProblemRequest, Callback<ReportResponse> callback) {
        cache.reportProblem( context, reportProblemRequest, callback);
    }

    /**
     * Takes no request argument; the leaflet product list arrives only through the callback.
     */
    @Override
    public void getLeafletProducts(Callback<LeafletProductResponse> callback) {
        cache.getLeafletProducts( callback);
    }

    /**
     * The request object is handed on as it is; nothing here copies or checks it.
     */
    @Override
    public void checkProductBulletinPackage(ProductBulCheckPackageRequest checkPackageRequest, Callback<ProductBulCheckPackageResponse> callback) {
        cache.checkProductBulletinPackage( checkPackageRequest, callback);
    }

    /**
     * Keeps the callback before rId, as the cache method does; in most methods here the callback
     * comes last.
     */
    @Override
    public void getRoleAccess(Context context, Callback<RoleAccessResponse> callback, String rId) {
        cache.getRoleAccess( context, callback, rId);
    }

    /**
     * Username, ContractId and uniqueId are forwarded by position, so the compiler would not catch
     * two of these Strings swapped at a call site.
     */
    @Override
    public void getStatusMessage(Context context, String Username, String ContractId, String uniqueId, Callback<StatusMessageResponse> callback) {
        cache.getStatusMessage( context, Username,  ContractId,  uniqueId,callback);
    }

    /**
     * Like the other CVP lookups, the request goes straight to cache with no handling here.
     */
    @Override
    public void getExplodedViewCvp(ExplodedViewAlfrescoCvpRequest evCVPRequest, Callback<ExplodedViewAlfrescoCvpResponse> callback) {
        cache.getExplodedViewCvp( evCVPRequest, callback);
    }

    /**
     * Same shape as getExplodedViewCvp, using the app manual request and response types.
     */
    @Override
    public void getAppManualCvp(AppManualAlfrescoCvpRequest cvpRequest, Callback<AppManualAlfrescoCvpResponse> callback) {
        cache.getAppManualCvp( cvpRequest, callback);
    }

    /**
     * As in reportProblem, the context parameter is forwarded, not the field.
     */
    @Override
    public void sendInitialRequest(Context context, InitialRequest initialRequest, Callback<InitialResponse> callback) {
        cache.sendInitialRequest( context, initialRequest, callback);
    }

    /**
     * Mirrors checkProductBulletinPackage for exploded-view packages; only the request and
     * response types differ.
     */
    @Override
    public void checkExplodedViewPackage(ExplodedViewCheckPackageRequest checkPackageRequest, Callback<ExplodedViewCheckPackageResponse> callback) {
        cache.checkExplodedViewPackage( checkPackageRequest, callback);
    }

    /**
     * The parameter is called loginRequest but has type CvpRequestModel, and it is forwarded as
     * that type.
     */
    @Override
    public void getCvp(CvpRequestModel loginRequest, Callback<CvpResponseModel> callback) {
        cache.getCvp( loginRequest, callback);
    }

    /**
     * The authorization string comes before the context here, matching the order of the cache
     * method.
     */
    @Override
    public void login(String authorization, Context context, Callback<LoginResponseModel> callback) {
        cache.login( authorization, context, callback);
    }

    /**
     * Takes no request argument; the cache call alone decides which products come back.
     */
    @Override
    public void getProductBulletinProducts(Callback<ProductBulletinProductResponse> callback) {
        cache.getProductBulletinProducts( callback);
    }

    /**
     * Same no-argument pattern as getProductBulletinProducts, for app manual products.
     */
    @Override
    public void getAppManualProducts(Callback<AppManualProductResponse> callback) {
        cache.getAppManualProducts( callback);
    }

    /**
     * Package check for app manuals: the request is passed on, and the typed response comes back
     * through the callback.
     */
    @Override
    public void checkAppManualPackage(AppManualCheckPackageRequest checkPackageRequest, Callback<AppManualCheckPackageResponse> callback) {
        cache.checkAppManualPackage( checkPackageRequest, callback);
    }

    /**
     * serialNo follows the callback, the same trailing order as getRoleAccess.
     */
    @Override
    public void getOrgDetails(Context context, Callback<OrgDetResponse> callback, String serialNo) {
        cache.getOrgDetails( context, callback, serialNo);
    }

    /**
     * CVP lookup for product bulletins, forwarded unchanged like getAppManualCvp.
     */
    @Override
    public void getProductBulletinCvp(ProductBulAlfrescoCvpRequest cvpRequest, Callback<ProductBulAlfrescoCvpResponse> callback) {
        cache.getProductBulletinCvp( cvpRequest, callback);
    }

    /**
     * Takes both a request object and a trailing sNo string after the callback, and forwards all
     * of them by position.
     */
    @Override
    public void getCseDpeDetails(Context context, CseDpeDetailsRequest cseDpeDetailsRequest, Callback<CseDpeDetailsResponse> callback, String sNo) {
        cache.getCseDpeDetails( context, cseDpeDetailsRequest, callback, sNo);
    }

    /**
     * Six values come before the callback and five of them are Strings, so only their order at
     * call sites keeps authorization, accept, headerModel, machineId and timeStamp apart.
     */
    @Override
    public void getStatus(Context context, String authorization, String accept, String headerModel, String machineId, String timeStamp, Callback<StatusResponse> callback) {
        cache.getStatus( context, authorization,  accept,  headerModel,  machineId,  timeStamp, callback);
    }

    /**
     * The only method here whose callback receives a Gson JsonObject instead of a typed response
     * model, so the caller reads any fields from it by name.
     */
    @Override
    public void getAlfrescoCvp(AlfrescoCvpRequest cvpRequest, Callback<JsonObject> callback) {
        cache.getAlfrescoCvp( cvpRequest, callback);
    }

    @Override
    public void getExplodedViewProducts(Callback<ExplodedViewProductResponse> callback) {
        cache.getExplodedViewProducts( callback);
    }

    /**
     * deviceModel and deviceMacId are forwarded by position, after the context.
     */
    @Override
    public void sendOtp(Context context, String deviceModel, String deviceMacId, Callback<SendOtpResponse> callback) {
        cache.sendOtp( context, deviceModel, deviceMacId, callback);
    }

    @Override
    public void authenticateAlfresco(Context context, AlAuthenticateRequest authReq, Callback<AlAuthenticateResponse> callback) {
        cache.authenticateAlfresco( context, authReq, callback);
    }
}
