/*
 * Fetches the LCV order status report through the hosting LCVMISActivity's presenter and turns
 * each returned order into a display row for the inherited OrderStatus screen. request registers a
 * Failures receiver with the activity, then asks the presenter to load with five filter values and
 * a date range. The answer arrives in onOrderStatus, which separates error entries from data rows
 * and hands both to show. Failures ignores every data callback and passes only failure messages
 * back to the fragment.
 */
package com.melrivik.digiparts.lcv.fragments.mis;

import com.melrivik.digiparts.fragments.mis.OrderStatus;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;

import java.util.ArrayList;
import java.util.List;

import app.dcr.odata.OrderStatusEntity;
import app.belrara.model.Customer;
import app.coupon.CouponEntity;
import app.coupon.CouponRedemption;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.CustomerDetail;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.HubSalesEntity;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.PartStock;
import app.coupon.WeeklyVisitPlan;
import app.dcr.odata.DcrDetail;
import app.dcr.odata.LeaveRequest;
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
import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

/**
 * The LCV order status report: the order status screen, read from the LCV DCR service.
 */
public class LCVOrderStatus extends OrderStatus {

    /**
     * Creates the fragment with no arguments; the filter values arrive later as request's
     * arguments.
     */
    public static LCVOrderStatus newInstance() {
        return new LCVOrderStatus();
    }

    /**
     * Both casts throw ClassCastException unless the host activity is an LCVMISActivity. The
     * receiver is registered with initialize before the load starts, so it is in place when the
     * activity reports back. values must hold at least five entries, else values[4] throws, and
     * they are used in order as the first five load arguments. from and to pass through unchanged,
     * and the answer comes to onOrderStatus.
     */
    @Override
    protected void request(String[] values, String from, String to) {
        ((LCVMISActivity) requireActivity()).initialize(new Failures());
        ((LCVMISActivity) requireActivity()).mPresenter.loadOrderStatus(getActivity(), values[0], values[1], values[2],
                values[3], values[4], from, to, this::onOrderStatus);
    }

    /**
     * Clears the loading state first, then builds one eight-column row per data entry in the
     * column order value, order number, mobile number, ETA, part number, document date, name,
     * status.
     */
    private void onOrderStatus(List<OrderStatusEntity> orders) {
        hideLoading();
        List<String[]> rows = new ArrayList<>();
        // Stays null when no entry is an error; with several error entries, the last one's message
        // wins.
        String error = null;
        for (OrderStatusEntity order : orders) {
            // The literal comes first, so a null message type is treated as data rather than
            // throwing, and the match ignores case, so "e" counts too. For the entries [data
            // entry, error entry "No data"], rows gets one row and error is "No data".
            if ("E".equalsIgnoreCase(order.getMessageType())) {
                error = order.getMessage();
            } else {
                rows.add(new String[]{String.valueOf(order.getValue()), order.getZorder(), order.getMobno(), order.getEta(),
                        order.getPartno(), order.getDocDate(), order.getName1(), order.getStatus()});
            }
        }
        // An empty list reaches show as no rows and a null error.
        show(rows, error);
    }

    /**
     * Takes a failed read that comes back through LCVMISActivity.onFailure (this report's rows come
     * through its answer callback; the two activities' receivers cannot both be this class).
     */
    private class Failures implements LCVMISActivity.DataPasser {

        /**
         * Only onFailure does anything in this receiver; every data callback has an empty body, so
         * answers meant for other reports are ignored here.
         */
        @Override
        public void onDcrDetails(List<DcrDetail> dcrDetailList) {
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
        public void onPartsStock(List<app.odata.model3.PartStock> partStocks) {
        }

        @Override
        public void onPredictiveAnalytics(List<PartStock> predictiveStockList) {
        }

        @Override
        public void onPostLeaveResponse(LeaveRequest leaveRequest) {
        }

        @Override
        public void onPgCustomerSet(List<ShopInfo> shopInfoList) {
        }

        @Override
        public void onPGCseSalesSetResponse(List<PlanActualItem> planActualItemList) {
        }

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

        @Override
        public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList) {
        }

        @Override
        public void onFailure(String failureMessage) {
            // The qualified call reaches the fragment's own onFailure; an unqualified call would
            // resolve to this method and call itself forever.
            LCVOrderStatus.this.onFailure(failureMessage);
        }
    }

}
