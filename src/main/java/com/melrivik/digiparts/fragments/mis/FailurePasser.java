/*
 * Lets a screen hand MISActivity.initialize a listener that reacts only to failures. Each result
 * callback here has an empty body, so a result delivered through one of them is dropped. onFailure
 * gets no body here, so each concrete subclass must supply it. Being package-private, the class
 * can be extended only from this package.
 */
package com.melrivik.digiparts.fragments.mis;

import app.belrara.model.Customer;
import app.coupon.CouponEntity;
import app.coupon.CouponRedemption;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.CustomerDetail;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.CustomerStatus;
import app.coupon.HubSalesEntity;
import app.coupon.LeaveRequest;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.PartDiscount;
import app.coupon.PartStock;
import app.coupon.WeeklyVisitPlan;
import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;
import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;
import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;
import com.melrivik.digiparts.activity.mis.MISActivity;
import java.util.List;
import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

/**
 * A MISActivity.DataPasser whose answers are all empty but onFailure, which each subclass gives:
 * OrderStatus and DCRAnalytics take their answers through callbacks of their own and need onFailure
 * alone; MarketCoverageAnalytics also overrides onMcaBpAdherence for its beat plan.
 */
abstract class FailurePasser implements MISActivity.DataPasser {
    /**
     * Neither the DCR analytics, the order status nor the market coverage passer overrides this,
     * so DCR details delivered here are dropped.
     */
    @Override
    public void onDcrDetails(List<CustomerStatus> DCRDetails) {
    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> sales) {
    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> sales) {
    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> contactInfoList) {
    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> customerUserList) {
    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> cseRedemptionTargets) {
    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> cseRedemptionList) {
    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> couponEntityList) {
    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> qrScannedDcrList) {
    }

    /**
     * Customer data sent here is ignored; a screen that needs it must override this or receive the
     * data through a callback of its own.
     */
    @Override
    public void onCustomerData(List<Customer> customerList) {
    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> customerList) {
    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> summaryList) {
    }

    @Override
    public void onCustomerType(List<Description> customerTypeList) {
    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> retailVsHubList) {
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubItemList) {
    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> materialPointsList) {
    }

    @Override
    public void onPartsStock(List<PartDiscount> discountParts) {
    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> predictiveStockList) {
    }

    /**
     * A single leave request, not a list, is ignored here in the same way.
     */
    @Override
    public void onPostLeaveResponse(LeaveRequest leaveRequest) {
    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> shopInfoList) {
    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> planActualItemList) {
    }

    /**
     * The plan save answer is likewise dropped unless a subclass overrides this.
     */
    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {
    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> sales) {
    }

    @Override
    public void onPartKitSet(List<KitPart> kitPartsList) {
    }

    @Override
    public void onPartfgSet(List<FgPart> fgPartList) {
    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> partLoyalitieSet) {
    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> digiPartSet) {
    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> alternatePartList) {
    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> emtirCoupanList) {
    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> emtirCoupanList) {
    }

    /**
     * The market coverage passer overrides this to forward the adherence rows; the DCR and order
     * status passers leave it empty.
     */
    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList) {
    }
}
