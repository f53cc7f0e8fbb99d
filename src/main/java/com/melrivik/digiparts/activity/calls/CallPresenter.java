/*
 * Every OData request builds a fresh client and provider from the screen context, wraps it in a
 * service object, and passes a blocking fetch to read(). That fetch reports its list either to a
 * view callback or to a Consumer supplied by the caller. Each subscription joins the
 * CompositeDisposable held by BasePresenter, so all pending reads share one lifetime. The OTP and
 * transaction requests instead go through ApiService with Retrofit callbacks. A parsed body goes
 * to the success callback; an HTTP error or a transport failure goes to the matching failure
 * callback.
 */
package com.melrivik.digiparts.activity.calls;

import android.content.Context;

import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;
import com.sap.cloud.mobile.foundation.common.ClientProvider;
import com.sap.cloud.mobile.odata.OnlineODataProvider;
import com.sap.cloud.mobile.odata.DataQuery;

import java.util.List;
import java.util.concurrent.Callable;

import app.belrara.model.BillingItem;
import app.belrara.model.CustomerService;
import app.config.ServiceSettings;
import app.coupon.PartDiscount;
import app.coupon.RetailService;
import app.di.ApiService;
import app.entity.BillShipAddEntity;
import app.entity.LovService;
import app.melnetor.MaterialStatus;
import app.melnetor.MelnetorService;
import app.model.DigiPartsService;
import app.network.HttpClientFactory;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import recommendation.RecommendationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import scheduler.SchedulerProvider;

/**
 * Requests of the call-management tabs. The OData reads run on the io scheduler and answer the
 * CallManagementView on the ui one; a failed read answers onErrorResponse. The context handed in is
 * the screen, which also answers the server's sign-in challenge. OTP and transaction messages go
 * through the REST calls.
 */
public class CallPresenter<V extends CallManagementView> extends BasePresenter<V> {

    /**
     * Base service locations. Every read against a service passes its constant through provider(),
     * so changing one constant moves all requests to that service.
     */
    public static final String LOV_URL = "https://mobile.example/getLOVDetails";
    public static final String BP_DETAIL_URL = "https://sap.example/sap/opu/odata/SAP/ZDBM_BP_DETAIL_SRV";
    public static final String MELNETOR_URL = "https://sap.example/sap/opu/odata/SAP/ZDP_MELNETOR_SRV";
    public static final String PART_RECOM_URL = "https://sap.example/sap/opu/odata/SAP/ZDBM_PART_RECOM_SRV";
    public static final String DIGIPARTS_URL = "https://sap.example/sap/opu/odata/SAP/ZDBM_DIGIPARTS_SRV";

    public CallPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The context must also implement okhttp3.Authenticator, or the cast throws
     * ClassCastException; only its application context goes to the client factory.
     * ClientProvider.set replaces a process-wide client on every call, so whichever request built
     * a provider last leaves its client there. The url passes through ServiceSettings.url before
     * the provider uses it.
     */
    public static OnlineODataProvider provider(Context context, String name, String url) {
        OkHttpClient okHttpClient = new HttpClientFactory().createHttpClient(context.getApplicationContext(), (Authenticator) context);
        ClientProvider.set(okHttpClient);
        return new OnlineODataProvider(name, ServiceSettings.url(url), okHttpClient);
    }

    /**
     * fromCallable runs the blocking fetch once, on the io scheduler. Adding the Disposable to the
     * shared composite lets the presenter's owner cancel every pending read together. The error
     * lambda looks up the view when the failure arrives, and it may pass on a null message.
     */
    private <T> void read(Callable<T> call, Consumer<T> answer) {
        getCompositeDisposable().add(Observable.fromCallable(call)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(answer, throwable -> getMvpView().onErrorResponse("Something went wrong, please try again", throwable.getMessage())));
    }

    /**
     * A new provider and HTTP client are built on each call; nothing is reused between requests.
     */
    private LovService lov(Context context) {
        return new LovService(provider(context, "LovService", LOV_URL));
    }

    /**
     * The ten search values (name, code, city, district, state, pincode, two mobiles, type, hub)
     * are matched by the screen on the rows it gets; the read brings every customer.
     */
    public void requestCustomerData(Context context, String name, String code, String city, String district, String state,
                                    String pincode, String mobile1, String mobile2, String type, String hub) {
        CustomerService service = new CustomerService(provider(context, "CustomerService", BP_DETAIL_URL));
        read(service::getCustomers, list -> getMvpView().onCustomerDataResponse(list));
    }

    public void requestCustomerTypes(Context context) {
        LovService service = lov(context);
        // The list goes into MasterOfflineData before the view is told, so code that reads the
        // cache after onCustomerType finds it filled.
        read(service::listCtypes, list -> {
            MasterOfflineData.getInstance().setCustomerTypes(list);
            getMvpView().onCustomerType(list);
        });
    }

    /**
     * The beat plan's master data: the customer types its rows are shown with.
     */
    public void requestMasterData(Context context) {
        LovService service = lov(context);
        // This is the same fetch as in requestCustomerTypes, but it caches under setBItems instead
        // of setCustomerTypes, while the view gets the same onCustomerType callback.
        read(service::listCtypes, list -> {
            MasterOfflineData.getInstance().setBItems(list);
            getMvpView().onCustomerType(list);
        });
    }

    /**
     * The fast-moving items have no callback of their own on the view; the daily call hands them
     * to its quick view.
     */
    public void requestFastMovingItems(Context context, Consumer<List<BillingItem>> answer) {
        CustomerService service = new CustomerService(provider(context, "CustomerService", BP_DETAIL_URL));
        read(service::getFastMoveItems, answer);
    }

    public void requestBelraRa(Context context) {
        CustomerService service = new CustomerService(provider(context, "CustomerService", BP_DETAIL_URL));
        read(service::getBeatPlans, list -> getMvpView().onBelraRaResponse(list));
    }

    public void requestPrismWeekSet(Context context) {
        LovService service = lov(context);
        read(service::listPrismweeks, list -> getMvpView().onPrismWeekSetResponse(list));
    }

    public void requestVisitTypes(Context context) {
        LovService service = lov(context);
        read(service::listVists, list -> getMvpView().onVisitResponse(list));
    }

    public void requestHubs(Context context) {
        LovService service = lov(context);
        read(service::listHubs, list -> getMvpView().onHubResponse(list));
    }

    public void requestMobileNumbers(Context context) {
        LovService service = lov(context);
        read(service::listMobiles, list -> getMvpView().onMobileNumberResponse(list));
    }

    public void requestPartStock(Context context) {
        LovService service = lov(context);
        read(service::listParts, list -> getMvpView().onPartStockReponse(list));
    }

    /**
     * The bill-to and ship-to addresses of the sales rep's customers, offered for an order; like the
     * fast-moving items, they have no callback of their own on the view.
     */
    public void requestBillShipAddresses(Context context, String srpId, Consumer<List<BillShipAddEntity>> answer) {
        LovService service = lov(context);
        // The filter is salesRepId equal to srpId. The two nulls below are passed to
        // queryBillShipAdds unchanged.
        DataQuery query = MisPresenter.where(BillShipAddEntity.salesRepId, srpId);
        read(() -> service.queryBillShipAdds(query, null, null), answer);
    }

    /**
     * The part stock rows (rate, discount, taxes, plant) of up to five parts, which price the cart;
     * like the fast-moving items, they have no callback of their own on the view.
     */
    public void requestPartRows(Context context, String part1, String part2, String part3, String part4, String part5,
                                Consumer<List<PartDiscount>> answer) {
        RetailService service = new RetailService(provider(context, "RetailService", MisPresenter.MIS_URL));
        // All five part numbers go into one filter, one pair per input field, so a single read
        // returns the rows for up to five cart lines.
        DataQuery query = MisPresenter.where(PartDiscount.iPart1, part1, PartDiscount.iPart2, part2, PartDiscount.iPart3, part3,
                PartDiscount.iPart4, part4, PartDiscount.iPart5, part5);
        read(() -> service.fetchPartDiscounts(query), answer);
    }

    public void checkValidPartNumber(Context context, String partNumber, String srpId) {
        MelnetorService service = new MelnetorService(provider(context, "MelnetorService", MELNETOR_URL));
        // Validity is asked for the pair of material number and sales rep id, not for the part
        // alone.
        DataQuery query = MisPresenter.where(MaterialStatus.matnr, partNumber, MaterialStatus.srpid, srpId);
        read(() -> service.getPartValidations(query), list -> getMvpView().onCheckValidPartNumber(list));
    }

    public void requestPartsRecommendation(Context context) {
        RecommendationService service = new RecommendationService(provider(context, "RecommendationService", PART_RECOM_URL));
        // The three reads share one provider but are subscribed separately. A failure in one does
        // not cancel the others, and each failure calls onErrorResponse on its own.
        read(() -> service.fetchMarkets(null), list -> getMvpView().onPartsRecomMarket(list));
        read(() -> service.fetchSeasons(null), list -> getMvpView().onPartsRecomSeasonal(list));
        read(() -> service.fetchWorkshops(null), list -> getMvpView().onPartsRecomWorkshop(list));
    }

    public void requestFrequentlyPurchasedParts(Context context) {
        DigiPartsService service = new DigiPartsService(provider(context, "DigiPartsService", DIGIPARTS_URL));
        // The null is passed straight to fetchPartSales, and no filter is built, unlike the
        // part-row and validation reads.
        read(() -> service.fetchPartSales(null), list -> getMvpView().onFrequentlyPurchasedparts(list));
    }

    public void sendOtp(Context context, String deviceModel, String deviceMacId) {
        getDataManager().sendOtp(context, deviceModel, deviceMacId, new Callback<SendOtpResponse>() {
            @Override
            public void onResponse(Call<SendOtpResponse> call, Response<SendOtpResponse> response) {
                // Retrofit leaves body null for a non-2xx reply, so that case reports the HTTP
                // reason message instead of a parsed response.
                if (response.body() != null) {
                    getMvpView().onSendOTPResponse(response.body());
                } else {
                    getMvpView().onSendOTPFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SendOtpResponse> call, Throwable t) {
                // This covers I/O errors and cancellation, where no HTTP reply exists; the
                // throwable's message may be null.
                getMvpView().onSendOTPFailure(t.getMessage());
            }
        });
    }

    public void verifyOtp(Context context, String userName, String otp, String uniqueId) {
        // OTP verification goes through getStatusMessage with the user name, OTP and unique id;
        // the reply follows the same body-or-message split as sendOtp.
        getDataManager().getStatusMessage(context, userName, otp, uniqueId, new Callback<StatusMessageResponse>() {
            @Override
            public void onResponse(Call<StatusMessageResponse> call, Response<StatusMessageResponse> response) {
                if (response.body() != null) {
                    getMvpView().onVerifyOTPResponse(response.body());
                } else {
                    getMvpView().onVerifyOTPFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResponse> call, Throwable t) {
                getMvpView().onVerifyOTPFailure(t.getMessage());
            }
        });
    }

    public void sendTransMsg(Context context, String authorization, String headerModel, String machineId, String timeStamp) {
        // The content type is fixed to JSON here; the authorization, model, machine id and time
        // stamp headers come from the caller as given.
        getDataManager().getStatus(context, authorization, "application/json", headerModel, machineId, timeStamp, new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.body() != null) {
                    getMvpView().onSendTransMsgResponse(response.body());
                } else {
                    getMvpView().onSendTransMsgFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                getMvpView().onSendTransMsgFailure(t.getMessage());
            }
        });
    }
}
