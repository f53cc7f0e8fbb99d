/*
 * Each request builds a fresh OData service from CallPresenter.provider, using a service name and
 * an endpoint constant, and runs one blocking call through read. Most answers go to a named
 * callback on the attached view. requestFastMovingItems, requestBillShipAddresses and
 * requestPartRows instead hand their rows to a Consumer the caller passes in. The three REST
 * methods go through the data manager's Retrofit callbacks rather than RxJava. All of these share
 * the presenter's CompositeDisposable and scheduler provider, and they need a view attached before
 * any answer lands.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

import android.content.Context;

import com.melrivik.digiparts.activity.calls.CallPresenter;
import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISPresenter;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;
import com.sap.cloud.mobile.odata.DataQuery;

import java.util.List;
import java.util.concurrent.Callable;

import app.belrara.model.BillingItem;
import app.belrara.model.CustomerService;
import app.di.ApiService;
import app.entity.BillShipAddEntity;
import app.melnetor.MaterialStatus;
import app.melnetor.MelnetorService;
import app.model.DigiPartsService;
import app.odata.entities.LovService;
import app.odata.model3.PartStock;
import app.odata.model3.PartStockService;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import recommendation.RecommendationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import scheduler.SchedulerProvider;

/**
 * Requests of the LCV call-management tabs, answered on LCVCallManagementView in the same way as
 * CallPresenter answers the dealer screens: OData reads on the io scheduler, answers on the ui one,
 * failures through onErrorResponse; OTP and transaction messages through the REST calls.
 */
public class LcvCallsPresenter<V extends LCVCallManagementView> extends BasePresenter<V> {

    /**
     * LOV endpoint for the LCV lookups, used by lcvLov. It is public, so other classes can reach
     * the same service.
     */
    public static final String LCV_LOV_URL = "https://odata-service.example/com.example.app.getLOVDetails";
    private static final String CUST_DET_URL = "https://sap.example/sap/opu/odata/SAP/ZDBM_CUST_DET_SRV";

    public LcvCallsPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The callable runs on the io scheduler and both outcomes are delivered on the ui scheduler,
     * so answer may touch views. Adding the subscription to the CompositeDisposable means clearing
     * or disposing that composite cancels any read still in flight. A failure passes a fixed user
     * text plus the throwable's own message as the second argument.
     */
    private <T> void read(Callable<T> call, Consumer<T> answer) {
        getCompositeDisposable().add(Observable.fromCallable(call)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(answer, throwable -> getMvpView().onErrorResponse("Something went wrong, please try again", throwable.getMessage())));
    }

    /**
     * Two LovService types exist: this one is app.odata.entities.LovService on the LCV endpoint.
     * lov below is app.entity.LovService on CallPresenter.LOV_URL.
     */
    private LovService lcvLov(Context context) {
        return new LovService(CallPresenter.provider(context, "LovService", LCV_LOV_URL));
    }

    private app.entity.LovService lov(Context context) {
        return new app.entity.LovService(CallPresenter.provider(context, "LovService", CallPresenter.LOV_URL));
    }

    /**
     * The ten search values are matched by the screen on the rows it gets; the read brings every
     * customer.
     */
    public void fetchCustomerData(Context context, String name, String code, String city, String district, String state,
                                  String pincode, String mobile1, String mobile2, String type, String hub) {
        // The service is built against the customer-detail endpoint each time, and getCustomers
        // takes no query.
        app.customer.CustomerService service = new app.customer.CustomerService(CallPresenter.provider(context, "CustomerService", CUST_DET_URL));
        read(service::getCustomers, list -> getMvpView().onCustomerDataResponse(list));
    }

    public void fetchCustomerTypes(Context context) {
        LovService service = lcvLov(context);
        // The types are stored in MasterOfflineData before the view hears of them. Code reacting
        // to onCustomerType can therefore already read them from that singleton.
        read(service::getAllTypes, list -> {
            MasterOfflineData.getInstance().setDItems(list);
            getMvpView().onCustomerType(list);
        });
    }

    /**
     * Same read and same storing as fetchCustomerTypes.
     */
    public void requestCustomerType(Context context) {
        fetchCustomerTypes(context);
    }

    /**
     * The rows go to the caller's answer on the ui thread, not to a view callback.
     */
    public void requestFastMovingItems(Context context, Consumer<List<BillingItem>> answer) {
        CustomerService service = new CustomerService(CallPresenter.provider(context, "CustomerService", CallPresenter.BP_DETAIL_URL));
        read(service::getFastMoveItems, answer);
    }

    public void requestBelraRa(Context context) {
        CustomerService service = new CustomerService(CallPresenter.provider(context, "CustomerService", CallPresenter.BP_DETAIL_URL));
        read(service::getBeatPlans, list -> getMvpView().onBelraRaResponse(list));
    }

    public void requestPrismWeekSet(Context context) {
        app.entity.LovService service = lov(context);
        read(service::listPrismweeks, list -> getMvpView().onPrismWeekSetResponse(list));
    }

    public void requestVisitTypes(Context context) {
        LovService service = lcvLov(context);
        read(service::getAllParts, list -> getMvpView().onVisitResponse(list));
    }

    public void requestHubs(Context context) {
        app.entity.LovService service = lov(context);
        read(service::listHubs, list -> getMvpView().onHubResponse(list));
    }

    public void requestMobileNumbers(Context context) {
        app.entity.LovService service = lov(context);
        read(service::listMobiles, list -> getMvpView().onMobileNumberResponse(list));
    }

    public void requestPartStock(Context context) {
        LovService service = lcvLov(context);
        read(service::getAllCustClasses, list -> getMvpView().onPartStockReponse(list));
    }

    public void requestBillShipAddresses(Context context, String srpId, Consumer<List<BillShipAddEntity>> answer) {
        app.entity.LovService service = lov(context);
        // The rows are narrowed to one sales rep by a query built with MisPresenter.where from
        // property/value pairs.
        DataQuery query = MisPresenter.where(BillShipAddEntity.salesRepId, srpId);
        read(() -> service.queryBillShipAdds(query, null, null), answer);
    }

    /**
     * The part stock rows (rate, discount, taxes, plant) of up to five parts, which price the cart.
     */
    public void requestPartRows(Context context, String part1, String part2, String part3, String part4, String part5,
                                Consumer<List<PartStock>> answer) {
        PartStockService service = new PartStockService(CallPresenter.provider(context, "PartStockService", LCVMISPresenter.PART_STK_URL));
        // Five property/value pairs, one per part slot. The endpoint is the same LCV part stock
        // service that LCVMISPresenter.fetchPartsStock reads with four slots.
        DataQuery query = MisPresenter.where(PartStock.iPart1, part1, PartStock.iPart2, part2, PartStock.iPart3, part3,
                PartStock.iPart4, part4, PartStock.iPart5, part5);
        read(() -> service.readAll(query), answer);
    }

    public void checkValidPartNumber(Context context, String partNumber, String srpId) {
        MelnetorService service = new MelnetorService(CallPresenter.provider(context, "MelnetorService", CallPresenter.MELNETOR_URL));
        // The validation rows are filtered on both the material number and the srp id.
        DataQuery query = MisPresenter.where(MaterialStatus.matnr, partNumber, MaterialStatus.srpid, srpId);
        read(() -> service.getPartValidations(query), list -> getMvpView().onCheckValidPartNumber(list));
    }

    public void requestPartsRecommendation(Context context) {
        RecommendationService service = new RecommendationService(CallPresenter.provider(context, "RecommendationService", CallPresenter.PART_RECOM_URL));
        // These are three separate subscriptions, so the three lists can arrive in any order. A
        // failure in one calls onErrorResponse on its own and does not stop the other two.
        read(() -> service.fetchMarkets(null), list -> getMvpView().onPartsRecomMarket(list));
        read(() -> service.fetchSeasons(null), list -> getMvpView().onPartsRecomSeasonal(list));
        read(() -> service.fetchWorkshops(null), list -> getMvpView().onPartsRecomWorkshop(list));
    }

    public void requestFrequentlyPurchasedParts(Context context) {
        DigiPartsService service = new DigiPartsService(CallPresenter.provider(context, "DigiPartsService", CallPresenter.DIGIPARTS_URL));
        read(() -> service.fetchPartSales(null), list -> getMvpView().onFrequentlyPurchasedparts(list));
    }

    public void sendOtp(Context context, String deviceModel, String deviceMacId) {
        getDataManager().sendOtp(context, deviceModel, deviceMacId, new Callback<SendOtpResponse>() {
            @Override
            public void onResponse(Call<SendOtpResponse> call, Response<SendOtpResponse> response) {
                // Retrofit leaves body() null on a non-2xx status, so an HTTP error reaches
                // onSendOTPFailure with the status message. Transport errors go through onFailure
                // instead.
                if (response.body() != null) {
                    getMvpView().onSendOTPResponse(response.body());
                } else {
                    getMvpView().onSendOTPFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SendOtpResponse> call, Throwable t) {
                // Covers no connection, timeouts and parse errors, none of which produce a
                // response.
                getMvpView().onSendOTPFailure(t.getMessage());
            }
        });
    }

    public void verifyOtp(Context context, String userName, String otp, String uniqueId) {
        getDataManager().getStatusMessage(context, userName, otp, uniqueId, new Callback<StatusMessageResponse>() {
            @Override
            public void onResponse(Call<StatusMessageResponse> call, Response<StatusMessageResponse> response) {
                // Same split as sendOtp: a null body, such as on an error status, is reported
                // through onVerifyOTPFailure with the response message.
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
        // The content type is fixed to JSON. LCVDailyCalls fills headerModel, machineId and
        // timeStamp with the device model, the mobile number and the transaction id.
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
