/*
 * Every report takes one path. A factory builds a fresh service object from CallPresenter.provider
 * and a URL constant, where turns alternating property and value arguments into a DataQuery, and
 * read runs the blocking fetch as a Callable and delivers its result to a lambda on the view. read
 * treats the view as a MISActivity, taking its dataPasser when the request starts and passing it
 * to initialize as notifications arrive. Three reports give their rows to a caller's Consumer
 * instead of a view method, and both posts answer with the object they sent.
 */
package com.melrivik.digiparts.activity.mis;

import android.content.Context;

import com.melrivik.digiparts.activity.calls.CallPresenter;
import com.melrivik.digiparts.base.BasePresenter;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryFilter;
import com.sap.cloud.mobile.odata.DataQuery;

import java.util.List;
import java.util.concurrent.Callable;

import app.belrara.model.CustomerService;
import app.coupon.CouponEntity;
import app.coupon.CouponRedemption;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.CustomerContact;
import app.coupon.CustomerDetail;
import app.coupon.CustomerHub;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.CustomerStatus;
import app.coupon.HubSalesEntity;
import app.coupon.LeaveRequest;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.PartDiscount;
import app.coupon.PartStock;
import app.coupon.RetailService;
import app.coupon.ServiceIssue;
import app.coupon.WeeklyVisitPlan;
import app.di.ApiService;
import app.entity.LovService;
import app.melnetor.MelnetorService;
import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.YtdMtdItem;
import app.service.RetailerService;
import app.service.RetailerShop;
import app.service.SaleRecord;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;
import parts.PartsService;
import scheduler.SchedulerProvider;

/**
 * Requests of the MIS tabs. Each report is read from its OData service on the io scheduler, with
 * the report's inputs as the filter on the set's input properties (an empty input is left out),
 * and answered to the MISView on the ui one; a failed request answers onFailure. The context handed
 * in is the screen, which also answers the server's sign-in challenge.
 */
public class MisPresenter<V extends MISView> extends BasePresenter<V> {

    /**
     * Service roots handed to CallPresenter.provider by the factories below; every RetailService
     * request in this class goes to MIS_URL.
     */
    public static final String MIS_URL = "https://sap.example/sap/opu/odata/SAP/ZDBM_MIS_MOB_SRV";
    public static final String RETAILER_URL = "https://mobile-tenant.example/com.example.retailer.getRetailerDetails";
    public static final String PARTS_URL = "https://sap.example/sap/opu/odata/SAP/ZDP_PARTS_DET_SRV";

    public MisPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * A query whose filter is "property eq value" for each pair given with a non-empty value.
     */
    public static DataQuery where(Object... pairs) {
        // Pairs alternate property and value, so an odd count throws
        // ArrayIndexOutOfBoundsException and a value that is not a String throws
        // ClassCastException. A null or empty value drops its pair. The first kept term starts the
        // filter, and each later one is passed to W of the filter so far.
        QueryFilter filter = null;
        for (int i = 0; i < pairs.length; i += 2) {
            String value = (String) pairs[i + 1];
            if (value != null && !value.isEmpty()) {
                QueryFilter term = ((Property) pairs[i]).e0(value);
                filter = filter == null ? term : filter.W(term);
            }
        }
        // With no pairs, or every value empty, the query from B0 is returned without w1, so the
        // read is unfiltered; for example where(WeeklyVisitPlan.filterMonth, "") applies no
        // filter.
        DataQuery query = DataQuery.B0(null);
        return filter == null ? query : query.w1(filter);
    }

    /**
     * Both here and in doOnEach the view is cast to MISActivity, so presenting any other MISView
     * throws ClassCastException.
     */
    private <T> void read(Callable<T> call, Consumer<T> answer) {
        // The tab that called initialize before this request hears the answer, though a tab the
        // pager creates meanwhile has taken its place.
        MISActivity.DataPasser asker = ((MISActivity) getMvpView()).dataPasser;
        // The view is looked up again as each notification arrives on the ui thread. doOnEach
        // fires for the item and again for completion, or once for an error, so initialize(asker)
        // runs before the answer and once more after it. An error, including a fetch that returns
        // null, always shows the same fixed message and drops the throwable's own text.
        getCompositeDisposable().add(Observable.fromCallable(call)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnEach(n -> ((MISActivity) getMvpView()).initialize(asker))
                .subscribe(answer, throwable -> getMvpView().onFailure("Something went wrong, please try again")));
    }

    /**
     * Each factory builds a new service object per request; none is cached between calls.
     */
    private RetailService mis(Context context) {
        return new RetailService(CallPresenter.provider(context, "RetailService", MIS_URL));
    }

    private LovService lov(Context context) {
        return new LovService(CallPresenter.provider(context, "LovService", CallPresenter.LOV_URL));
    }

    private MelnetorService melnetor(Context context) {
        return new MelnetorService(CallPresenter.provider(context, "MelnetorService", CallPresenter.MELNETOR_URL));
    }

    private RetailerService retailer(Context context) {
        return new RetailerService(CallPresenter.provider(context, "RetailerService", RETAILER_URL));
    }

    private PartsService parts(Context context) {
        return new PartsService(CallPresenter.provider(context, "PartsService", PARTS_URL));
    }

    /**
     * loginId fills iuname and mwc fills inxtcldt, the last term, so the parameter order differs
     * from the filter order; with only loginId set, for example, the filter has a single iuname
     * term.
     */
    public void getDcrDetails(Context context, String mwc, String fromDate, String toDate, String customerType,
                              String loginId, String icurrmw) {
        RetailService service = mis(context);
        DataQuery query = where(CustomerStatus.iuname, loginId, CustomerStatus.isdate, fromDate, CustomerStatus.iedate, toDate,
                CustomerStatus.ictype, customerType, CustomerStatus.icurrmw, icurrmw, CustomerStatus.inxtcldt, mwc);
        read(() -> service.fetchCustomerStatuses(query), list -> getMvpView().onDcrDetails(list));
    }

    /**
     * Same customer read as firstTimeSync in the login flow, but answered to onCustomerData
     * instead of stored offline.
     */
    public void getCustomerData(Context context) {
        CustomerService service = new CustomerService(CallPresenter.provider(context, "CustomerService", CallPresenter.BP_DETAIL_URL));
        read(service::getCustomers, list -> getMvpView().onCustomerData(list));
    }

    /**
     * Only a second name for getCustomerData.
     */
    public void loadCustomerData(Context context) {
        getCustomerData(context);
    }

    /**
     * The three list reads here and below take no filter; each method reference is called on the
     * io thread.
     */
    public void loadCustomerType(Context context) {
        LovService service = lov(context);
        read(service::listCtypes, list -> getMvpView().onCustomerType(list));
    }

    public void getMobileNumberList(Context context) {
        LovService service = lov(context);
        read(service::listMobiles, list -> getMvpView().onMobileNumberListResponse(list));
    }

    public void getTransactionIdList(Context context) {
        LovService service = lov(context);
        read(service::listEmitrs, list -> getMvpView().onTransactionIdListResponse(list));
    }

    /**
     * An empty where() sends the material points query unfiltered.
     */
    public void fetchPartsLoyaltyPoints(Context context) {
        RetailService service = mis(context);
        read(() -> service.fetchMaterialPoints(where()), list -> getMvpView().onPartsLoyaltyPoints(list));
    }

    /**
     * Up to four part numbers; empty ones are left out, so passing only part1 filters on iPart1
     * alone.
     */
    public void loadPartsStock(Context context, String part1, String part2, String part3, String part4) {
        RetailService service = mis(context);
        DataQuery query = where(PartDiscount.iPart1, part1, PartDiscount.iPart2, part2, PartDiscount.iPart3, part3,
                PartDiscount.iPart4, part4);
        read(() -> service.fetchPartDiscounts(query), list -> getMvpView().onPartsStock(list));
    }

    public void getMechanicPartRange(Context context, String year, String month, String sapCode) {
        RetailService service = mis(context);
        DataQuery query = where(CseRedemption.iYear, year, CseRedemption.iMonth, month, CseRedemption.iSapcode, sapCode);
        read(() -> service.fetchCseRedemptions(query), list -> getMvpView().onMechPartRange(list));
    }

    /**
     * Inputs go in as given: cse, then month to iMonat, year to iGjahr, and flag last.
     */
    public void getPartsMechYtdOrMtd(Context context, String cse, String month, String year, String flag) {
        RetailService service = mis(context);
        DataQuery query = where(CouponEntity.iCse, cse, CouponEntity.iMonat, month, CouponEntity.iGjahr, year, CouponEntity.iFlag, flag);
        read(() -> service.fetchCouponEntities(query), list -> getMvpView().onPartMechYTDOrMTD(list));
    }

    public void loadMechanicPoint(Context context, String year, String month, String sapCode) {
        RetailService service = mis(context);
        DataQuery query = where(CseRedemptionTarget.iYear, year, CseRedemptionTarget.iMonth, month, CseRedemptionTarget.iSapcode, sapCode);
        read(() -> service.fetchCseRedemptionTargets(query), list -> getMvpView().onMechPoints(list));
    }

    /**
     * All five inputs are optional; a lookup by transaction id alone, with the rest empty, filters
     * on filterTransId only.
     */
    public void getQRCodeStatus(Context context, String customerCode, String transactionId, String mobileNumber,
                                String fromDate, String toDate) {
        RetailService service = mis(context);
        DataQuery query = where(CouponRedemption.filterKunnr, customerCode, CouponRedemption.filterTransId, transactionId,
                CouponRedemption.filterMobno, mobileNumber, CouponRedemption.filterFdate, fromDate, CouponRedemption.filterEdate, toDate);
        read(() -> service.fetchCouponRedemptions(query), list -> getMvpView().onQRCodeStatus(list));
    }

    /**
     * period goes to iMonth beside the from and to dates; any of them may be blank.
     */
    public void loadHubAnalytics(Context context, String period, String fromDate, String toDate) {
        RetailService service = mis(context);
        DataQuery query = where(HubSalesEntity.iMonth, period, HubSalesEntity.iFdate, fromDate, HubSalesEntity.iTdate, toDate);
        read(() -> service.fetchHubSalesEntities(query), list -> getMvpView().onHubAnalyticsResponse(list));
    }

    /**
     * retailerCode goes to iKunnr, fromDate to iFdate and toDate to iEdate.
     */
    public void loadRetailVsHub(Context context, String retailerCode, String fromDate, String toDate) {
        RetailService service = mis(context);
        DataQuery query = where(MaterialHubSummary.iKunnr, retailerCode, MaterialHubSummary.iFdate, fromDate, MaterialHubSummary.iEdate, toDate);
        read(() -> service.fetchMaterialHubSummaries(query), list -> getMvpView().onRetailVsHub(list));
    }

    /**
     * The filter takes userName for iuname, plus the dates, customer code, name, flag and
     * monthWeek, each left out when empty.
     */
    public void loadLbwAnalytics(Context context, boolean isCse, String loginId, String fromDate, String toDate,
                                 String customerCode, String name, String flag, String monthWeek, String userName,
                                 String check) {
        RetailService service = mis(context);
        DataQuery query = where(CustomerReport.iuname, userName, CustomerReport.ifDate, fromDate, CustomerReport.itDate, toDate,
                CustomerReport.ikunnr, customerCode, CustomerReport.iname, name, CustomerReport.iflag, flag,
                CustomerReport.imonweek, monthWeek);
        read(() -> service.fetchCustomerReports(query), list -> getMvpView().onLbwAnalytics(list));
    }

    /**
     * The code goes to the customer-number input and the name to customerNameProperty; either may
     * be empty.
     */
    public void loadMeetingHistory(Context context, String customerCode, String customerName) {
        RetailService service = mis(context);
        DataQuery query = where(CustomerInfo.customerNoInputProperty, customerCode, CustomerInfo.customerNameProperty, customerName);
        read(() -> service.fetchCustomerInfos(query), list -> getMvpView().onMeetingHistory(list));
    }

    public void loadEmirCoupon(Context context, String customerCode, String customerName) {
        RetailService service = mis(context);
        DataQuery query = where(CustomerDetail.icustno, customerCode, CustomerDetail.icustname, customerName);
        read(() -> service.fetchCustomerDetails(query), list -> getMvpView().onEmtirCoupan(list));
    }

    /**
     * valueOrQuantity fills filterValqty next to the customer code and name.
     */
    public void loadPredictiveAnalytics(Context context, String customerCode, String customerName, String valueOrQuantity) {
        RetailService service = mis(context);
        DataQuery query = where(PartStock.filterCustno, customerCode, PartStock.filterCustname, customerName,
                PartStock.filterValqty, valueOrQuantity);
        read(() -> service.fetchPartStocks(query), list -> getMvpView().onPredictiveAnalytics(list));
    }

    /**
     * An empty month leaves the weekly visit plans unfiltered.
     */
    public void loadMcaBpAdherence(Context context, String month) {
        RetailService service = mis(context);
        read(() -> service.fetchWeeklyVisitPlans(where(WeeklyVisitPlan.filterMonth, month)),
                list -> getMvpView().onMcaBpAdherence(list));
    }

    /**
     * The market coverage hubs have no callback of their own on the view; the screen takes them.
     */
    public void loadMcaHubs(Context context, String hubId, Consumer<List<CustomerHub>> answer) {
        // The Consumer runs on the ui thread after initialize(asker), the same as the view
        // callbacks.
        RetailService service = mis(context);
        read(() -> service.fetchCustomerHubs(where(CustomerHub.customerHubIdProperty, hubId)), answer);
    }

    /**
     * The DCR analytics issues have no callback of their own on the view; the screen takes them.
     * The issue flags ("X" or "") are availability, claim, EMITR, price, technical, credit limit
     * and all; the status is open, closed or all.
     */
    public void loadDcrAnalytics(Context context, String customerCode, String customerName, String[] issueFlags,
                                 String status, Consumer<List<ServiceIssue>> answer) {
        RetailService service = mis(context);
        // issueFlags needs at least seven entries, read by index 0 to 6, or the method throws
        // before any request starts. An empty flag is left out, so {"X","","","","","",""} with
        // blank code, name and status filters on filterAvail alone.
        DataQuery query = where(ServiceIssue.filterKunnr, customerCode, ServiceIssue.filterName, customerName,
                ServiceIssue.filterAvail, issueFlags[0], ServiceIssue.filterClaim, issueFlags[1], ServiceIssue.filterEmitr, issueFlags[2],
                ServiceIssue.filterPrice, issueFlags[3], ServiceIssue.filterTechn, issueFlags[4], ServiceIssue.filterCredit, issueFlags[5],
                ServiceIssue.filterAll, issueFlags[6], ServiceIssue.filterOpclall, status);
        read(() -> service.fetchServiceIssues(query), answer);
    }

    /**
     * The order status rows have no callback of their own on the view; the screen takes them.
     */
    public void loadOrderStatus(Context context, String customerCode, String customerName, String mobileNumber,
                                String orderNumber, String partNumber, String fromDate, String toDate,
                                Consumer<List<CustomerContact>> answer) {
        RetailService service = mis(context);
        // Seven optional inputs mapped one to one, from customer code to end date; blank ones are
        // left out.
        DataQuery query = where(CustomerContact.iKunnr, customerCode, CustomerContact.iCname, customerName,
                CustomerContact.iMobno, mobileNumber, CustomerContact.iZorder, orderNumber, CustomerContact.iPartno, partNumber,
                CustomerContact.iSdate, fromDate, CustomerContact.iEdate, toDate);
        read(() -> service.fetchCustomerContacts(query), answer);
    }

    public void postLeave(Context context, LeaveRequest leaveRequest) {
        RetailService service = mis(context);
        // E is called with the request on the io thread, and the same request object, not a server
        // copy, goes to onPostLeaveResponse once E returns without throwing.
        read(() -> {
            service.E(leaveRequest);
            return leaveRequest;
        }, saved -> getMvpView().onPostLeaveResponse(saved));
    }

    public void getPgCustomerSet(Context context) {
        MelnetorService service = melnetor(context);
        // An unfiltered read of the MelnetorService customer set.
        read(() -> service.getCustomers(where()), list -> getMvpView().onPgCustomerSet(list));
    }

    public void getPgCseSalesSet(Context context, String sapCode, String date) {
        MelnetorService service = melnetor(context);
        // sapCode and date map to the plan-actual item inputs; getPgDpeSalesSet below adds the
        // user and DBM codes the same way.
        DataQuery query = where(PlanActualItem.iSapCodeProperty, sapCode, PlanActualItem.iDateProperty, date);
        read(() -> service.getSalesCses(query), list -> getMvpView().onPGCseSalesSetResponse(list));
    }

    public void getPgDpeSalesSet(Context context, String sapCode, String userCode, String dbmCode) {
        MelnetorService service = melnetor(context);
        DataQuery query = where(YtdMtdItem.iSapCodeProperty, sapCode, YtdMtdItem.iSrpidProperty, userCode, YtdMtdItem.iDbmCodeProperty, dbmCode);
        read(() -> service.getSalesDpes(query), list -> getMvpView().onPGDpeSalesSetResponse(list));
    }

    public void postPlanSaveSet(Context context, PlanSaveRequest planSaveRequest) {
        MelnetorService service = melnetor(context);
        // As in postLeave, the sent PlanSaveRequest itself is what onPostPlanSaveSet receives.
        read(() -> {
            service.E(planSaveRequest);
            return planSaveRequest;
        }, saved -> getMvpView().onPostPlanSaveSet(saved));
    }

    public void getRetailerSummarySet(Context context) {
        RetailerService service = retailer(context);
        read(() -> service.getSummaries(where()), list -> getMvpView().onSummarySetResponse(list));
    }

    public void getRetailerCustomerSet(Context context, String type) {
        RetailerService service = retailer(context);
        // type becomes the iColumn input; an empty type sends the query unfiltered.
        read(() -> service.getCustomers(where(RetailerShop.iColumn, type)), list -> getMvpView().onCustomerSetResponse(list));
    }

    public void getRetailerSalesSet(Context context, String salesCode, String sapCode) {
        RetailerService service = retailer(context);
        // salesCode goes to iDbmcode and sapCode to iSapcode.
        DataQuery query = where(SaleRecord.iDbmcode, salesCode, SaleRecord.iSapcode, sapCode);
        read(() -> service.getSales(query), list -> getMvpView().onSalesSetResponse(list));
    }

    public void loadAlternateParts(Context context, String partNumber) {
        PartsService service = parts(context);
        // The five part lookups here and below share one shape: a single part number filters its
        // set, and a blank number sends the query unfiltered.
        read(() -> service.getAlternates(where(AlternatePart.iPartno, partNumber)), list -> getMvpView().onPartAlternateSet(list));
    }

    public void loadFocusGroupParts(Context context, String partNumber) {
        PartsService service = parts(context);
        read(() -> service.getFg(where(FgPart.iPartno, partNumber)), list -> getMvpView().onPartfgSet(list));
    }

    public void loadKitParts(Context context, String partNumber) {
        PartsService service = parts(context);
        read(() -> service.getKits(where(KitPart.iPartno, partNumber)), list -> getMvpView().onPartKitSet(list));
    }

    public void loadLoyaltyPoints(Context context, String partNumber) {
        PartsService service = parts(context);
        read(() -> service.getLoyalties(where(PartLoyalty.iPartno, partNumber)), list -> getMvpView().onPartLoyalitySet(list));
    }

    public void loadDigiBs6Parts(Context context, String partNumber) {
        PartsService service = parts(context);
        read(() -> service.getDigibs(where(DigibsPart.iPartno, partNumber)), list -> getMvpView().onPartDigiBS6Set(list));
    }
}
