/*
 * Declares the callbacks a presenter uses to hand results back to the MIS screen: one method per
 * report or request, each taking the parsed result, and onFailure for errors. MISActivity
 * implements it and relays each call to its DataPasser under the same name, except onMechPoints,
 * onMechPartRange, onPartMechYTDOrMTD and onHubAnalyticsResponse, which are renamed on the way
 * through.
 */
package com.melrivik.digiparts.activity.mis;

import app.belrara.model.Customer;
import app.coupon.CouponEntity;
import app.coupon.CouponRedemption;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.CustomerDetail;
import app.coupon.CustomerInfo;
import app.coupon.WeeklyVisitPlan;
import app.coupon.CustomerReport;
import app.coupon.CustomerStatus;
import app.coupon.HubSalesEntity;
import app.coupon.LeaveRequest;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.PartDiscount;
import app.coupon.PartStock;
import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;
import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.YtdMtdItem;
import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;
import com.melrivik.digiparts.base.MvpView;
import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import java.util.List;

public interface MISView extends MvpView {

    /**
     * Most callbacks take a List of the result entity; only onPostLeaveResponse and
     * onPostPlanSaveSet take a single object.
     */
    void onDcrDetails(List<CustomerStatus> DCRDetails);
    void onSalesSetResponse(List<SaleRecord> sales);
    /**
     * MISActivity relays this as onMechanicPoint, and onMechPartRange below as
     * onMechanicPartRange.
     */
    void onMechPoints(List<CseRedemptionTarget> cseRedemptionTargets);
    void onMechPartRange(List<CseRedemption> cseRedemptionList);
    void onPartMechYTDOrMTD(List<CouponEntity> couponEntityList);

    void onQRCodeStatus(List<CouponRedemption> qrScannedDcrList);

    void onSummarySetResponse(List<ActivitySummary> summaryList);
    void onCustomerType(List<Description> customerTypeList);
    void onCustomerSetResponse(List<RetailerShop> customerList);
    void onCustomerData (List<Customer> customerList);
    void onRetailVsHub(List<MaterialHubSummary> retailVsHubList);
    /**
     * Relayed as DataPasser.onHubAnalytics, so renaming one side needs the other updated by hand.
     */
    void onHubAnalyticsResponse(List<HubSalesEntity> hubItemList);
    void onPartsLoyaltyPoints(List<MaterialPoints> materialPointsList);
    void onPartsStock(List<PartDiscount> discountParts);
    void onPredictiveAnalytics(List<PartStock> predictiveStockList);

    /**
     * The leave post result arrives as the request object itself rather than a list.
     */
    void onPostLeaveResponse(LeaveRequest leaveRequest);

    /**
     * ShopInfo is named fully qualified here; it is the same type MISActivity imports.
     */
    void onPgCustomerSet(List<app.melnetor.ShopInfo> shopInfoList);
    void onPGCseSalesSetResponse(List<PlanActualItem> planActualItemList);
    void onPostPlanSaveSet(PlanSaveRequest planSaveRequest);
    void onPGDpeSalesSetResponse( List<YtdMtdItem> sales);
    void onTransactionIdListResponse(List<CustomerUser> customerUserList);
    void onMobileNumberListResponse(List<ContactInfo> contactInfoList);
    void onLbwAnalytics(List<CustomerReport> sales);
    void onPartKitSet(List<KitPart>kitPartsList);
    void onPartfgSet(List<FgPart>fgPartList);
    void onPartLoyalitySet(List<PartLoyalty>partLoyalitieSet);
    void onPartDigiBS6Set(List<DigibsPart>digiPartSet);
    void onPartAlternateSet(List<AlternatePart>alternatePartList);
    void onEmtirCoupan(List<CustomerDetail>emtirCoupanList);
    void onMeetingHistory(List<CustomerInfo> emtirCoupanList);
    void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList);
    /**
     * Carries only a message string; MISActivity forwards it to the listener without display or
     * logging.
     */
    void onFailure(String failureMessage);
}
