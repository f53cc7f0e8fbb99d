/*
 * Each method builds an LCV service on the DCR or part-stock endpoint, builds its filter with
 * MisPresenter.where, and runs the call through read. getDcrDetails, postLeave and fetchPartsStock
 * answer through LCVMISView. loadOrderStatus hands its rows to the caller's Consumer. The two
 * endpoint constants are public because LcvCallsPresenter reuses PART_STK_URL.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis;

import android.content.Context;

import com.melrivik.digiparts.activity.calls.CallPresenter;
import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.melrivik.digiparts.base.BasePresenter;
import com.sap.cloud.mobile.odata.DataQuery;

import java.util.List;
import java.util.concurrent.Callable;

import app.dcr.odata.DcrDetail;
import app.dcr.odata.DcrService;
import app.dcr.odata.LeaveRequest;
import app.dcr.odata.OrderStatusEntity;
import app.di.ApiService;
import app.odata.model3.PartStock;
import app.odata.model3.PartStockService;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import scheduler.SchedulerProvider;

/**
 * Requests of the LCV MIS tabs, read from the LCV services the way MisPresenter reads the MIS ones:
 * on the io scheduler, answered on the ui one, a failure answering onFailure.
 */
public class LCVMISPresenter<V extends LCVMISView> extends BasePresenter<V> {

    public static final String DCR_DET_URL = "https://sap.example/sap/opu/odata/SAP/ZDBM_DCR_DET_LCV_SRV";
    public static final String PART_STK_URL = "https://sap.example/sap/opu/odata/SAP/ZDBM_PART_STK_LCV_SRV";

    public LCVMISPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Unlike LcvCallsPresenter.read, a failure drops the throwable's message and sends only the
     * fixed text to onFailure.
     */
    private <T> void read(Callable<T> call, Consumer<T> answer) {
        getCompositeDisposable().add(Observable.fromCallable(call)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(answer, throwable -> getMvpView().onFailure("Something went wrong, please try again")));
    }

    /**
     * A new DcrService is built on every call. It is shared by the DCR details, leave and order
     * status requests.
     */
    private DcrService dcr(Context context) {
        return new DcrService(CallPresenter.provider(context, "DcrService", DCR_DET_URL));
    }

    public void getDcrDetails(Context context, String mwc, String fromDate, String toDate, String customerType,
                              String loginId, String icurrmw) {
        DcrService service = dcr(context);
        // The parameters are mapped onto the DCR filter here: loginId goes into iuName, icurrmw
        // into iCurrMw, and mwc into iNextCallDate.
        DataQuery query = MisPresenter.where(DcrDetail.iuName, loginId, DcrDetail.iStartDate, fromDate, DcrDetail.iEndDate, toDate,
                DcrDetail.iCtype, customerType, DcrDetail.iCurrMw, icurrmw, DcrDetail.iNextCallDate, mwc);
        read(() -> service.getDcrDetails(query), list -> getMvpView().onDcrDetails(list));
    }

    public void postLeave(Context context, LeaveRequest leaveRequest) {
        DcrService service = dcr(context);
        // The callable returns the request it was given. The view therefore gets back the same
        // object it passed in, and only once service.E has returned without throwing.
        read(() -> {
            service.E(leaveRequest);
            return leaveRequest;
        }, saved -> getMvpView().onPostLeaveResponse(saved));
    }

    public void fetchPartsStock(Context context, String part1, String part2, String part3, String part4) {
        PartStockService service = new PartStockService(CallPresenter.provider(context, "PartStockService", PART_STK_URL));
        // Only four part slots are set here, against five in LcvCallsPresenter.requestPartRows on
        // the same endpoint.
        DataQuery query = MisPresenter.where(PartStock.iPart1, part1, PartStock.iPart2, part2, PartStock.iPart3, part3,
                PartStock.iPart4, part4);
        read(() -> service.readAll(query), list -> getMvpView().onPartsStock(list));
    }

    /**
     * The order status rows have no callback of their own on the view; the screen takes them.
     */
    public void loadOrderStatus(Context context, String customerCode, String customerName, String mobileNumber,
                                String orderNumber, String partNumber, String fromDate, String toDate,
                                Consumer<List<OrderStatusEntity>> answer) {
        DcrService service = dcr(context);
        // Seven property/value pairs filter the order statuses by customer, order, part and date
        // range.
        DataQuery query = MisPresenter.where(OrderStatusEntity.iKunnr, customerCode, OrderStatusEntity.icName, customerName,
                OrderStatusEntity.iMobno, mobileNumber, OrderStatusEntity.iZorder, orderNumber, OrderStatusEntity.iPartno, partNumber,
                OrderStatusEntity.iStartDate, fromDate, OrderStatusEntity.iEndDate, toDate);
        read(() -> service.getOrderStatuses(query), answer);
    }
}
