/*
 * Shows a two-level MIS screen of customers and their PG-wise MTD and YTD sales for the current
 * user code. On a fresh resume it asks the MISActivity presenter for the customer set.
 * onPgCustomerSet stores that set in zpgCustomerList and lists it at level 1, where typing in the
 * SAP code box filters the list. Tapping a DBM or SAP code in a level-1 row calls callSalesDpe,
 * which stores the chosen code and requests sales. onPGDpeSalesSetResponse then switches to level
 * 2, where it lists the matching customers, one row per PG item, and the MTD and YTD totals. Back
 * from level 2 returns to level 1, and a response whose first item has type E is shown as a
 * message instead.
 */
package com.melrivik.digiparts.fragments.mis;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;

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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import app.util2.AppUtils;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import app.belrara.model.Customer;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

/**
 * Implements MISActivity.DataPasser so that presenter results can arrive here. Only
 * onPgCustomerSet, onPGDpeSalesSetResponse and onFailure act; every other callback is empty.
 */
public class PgWisePlanActualDpe extends BaseFragment implements MISActivity.DataPasser {

    @BindView(R.id.rv_customer_details_level2)
    RecyclerView rvCustomerDetailsLevel2;
    @BindView(R.id.rv_customer_details)
    RecyclerView rvCustomerDetails;
    @BindView(R.id.rv_pg_plan_details)
    RecyclerView rvMelneTorDetails;
    /**
     * These show the YTD and MTD sums of the current sales response, filled by getTotalYTD and
     * getTotalMTD.
     */
    @BindView(R.id.tvYTDPlanTotalLabel)
    TextView tvYTDPlanTotalLabel;
    @BindView(R.id.tvMTDPlanTotalLabel)
    TextView tvMTDPlanTotalLabel;

    /**
     * The code always switches clLevel1 (the searchable customer list) and clLevel2 (the
     * drill-down) as a pair. showErrorMsg hides both.
     */
    @BindView(R.id.clLevel1)
    ConstraintLayout clLevel1;
    @BindView(R.id.clLevel2)
    ConstraintLayout clLevel2;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;

    /**
     * True between onPause and the next onResume, so a resume that follows a pause skips the
     * reload. onDestroyView resets it, so a recreated view loads again.
     */
    private boolean isPaused = false;
    /**
     * Full customer list of the last non-error response. Both the search filter and the level-2
     * filter read from it, and it is replaced only when a new non-error customer set arrives.
     */
    private List<ShopInfo> zpgCustomerList = new ArrayList<>();
    /**
     * callSalesDpe sets one selection code to the tapped code and the other to an empty string.
     * onBackPressed clears both to empty. They stay null until the first tap.
     */
    private String selectedSapCode;
    private String selectedDBMCode;
    @BindView(R.id.clPgWisePlanActualErrorLayout)
    ConstraintLayout clPgWisePlanActualErrorLayout;
    @BindView(R.id.tilSapCodeSearch)
    TextInputLayout tilSapCodeSearch;
    @BindView(R.id.actvSapCode)
    AppCompatEditText actvSapCode;
    @BindView(R.id.tvNoRecordsFound)
    TextView tvNoRecordsFound;

    public static PgWisePlanActualDpe newInstance() {
        return new PgWisePlanActualDpe();
    }

    /**
     * Consumes back only while level 2 is shown. It clears the selection and returns to level 1
     * without a new request, because the level-1 adapter and zpgCustomerList are kept. Otherwise
     * it returns false, leaving back to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (clLevel2.getVisibility() == View.VISIBLE) {
            selectedDBMCode = "";
            selectedSapCode = "";
            clLevel2.setVisibility(View.GONE);
            clLevel1.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_pg_wise_plan_actual_dpe, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Re-filters the level-1 list after every edit. An emptied box passes an empty string,
        // which restores the full list.
        actvSapCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    filterCustomerFilteredListbasedSapCode(editable.toString());
                } else {
                    filterCustomerFilteredListbasedSapCode("");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isPaused here makes the next onResume, after the view is recreated, fetch the
        // customer set again.
        isPaused = false;
        hideLoading();
    }

    /**
     * Replaces both levels with the error layout. It is used only when the device is offline at
     * resume.
     */
    private void showErrorMsg(String msg) {
        tvErrorMsg.setText(msg);
        clLevel1.setVisibility(View.GONE);
        clLevel2.setVisibility(View.GONE);
        clPgWisePlanActualErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The load runs only on a resume not preceded by onPause, such as the first one after the
        // view is created. Returning from another screen keeps the current list and level.
        // isPaused is cleared in either case.
        if (getActivity() != null) {
            if (!isPaused) {
                if (isNetworkConnected()) {
                    showLoading();
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) getActivity()).mPresenter.getPgCustomerSet(getActivity());
                } else {
                    // Offline, no request is made and the error layout replaces both levels.
                    showErrorMsg(getString(R.string.no_internet_connection));
                }
            }
            isPaused = false;
        }
    }

    /* Requests the PG wise sales for the chosen DBM code or SAP code. */
    private void callSalesDpe(String selectedDBMCode, String selectedSapCode) {
        // The codes are stored before the request because onPGDpeSalesSetResponse filters the
        // level-2 customers with them. Exactly one code is non-empty: a DBM tap passes ("D1", "")
        // and a SAP tap passes ("", "S1"). Offline, only a message is shown, and the stored codes
        // and the current level stay as they were.
        if (isNetworkConnected()) {
            showLoading();
            this.selectedDBMCode = selectedDBMCode;
            this.selectedSapCode = selectedSapCode;
            ((MISActivity) Objects.requireNonNull(getActivity())).initialize(this);
            ((MISActivity) getActivity()).mPresenter.getPgDpeSalesSet(getActivity(), selectedSapCode, AppUtils.getUserCode(), selectedDBMCode);
        } else {
            showMessage(getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> transaction) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> customerInfoSet) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> summary) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> transactionIdList) {

    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> contactInfoList) {

    }

    @Override
    public void onCustomerData(List<Customer> customerList) {

    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> reportVs) {

    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubSaleList) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> partStockList) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> meetingHistorySet) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> cutomsetReport) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> qrCodeList) {

    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> emtriCoupan) {

    }

    @Override
    public void onCustomerType(List<Description> customerTypeList) {

    }

    @Override
    public void onPartfgSet(List<FgPart> partList) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> partLoyaltyList) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> partAlternateList) {

    }

    @Override
    public void onPartKitSet(List<KitPart> partKitList) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> partDigiBS6List) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> mcaBPAdherenceList) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> dcrDetailsList) {

    }

    /**
     * An empty list only hides the loading indicator. If the first item's type is E, only its
     * message is shown and the previous list stays. Otherwise the list is copied into
     * zpgCustomerList, shown clickable at level 1, and the SAP search box is revealed. Any
     * exception, such as from a null list or a null type, is caught after hideLoading has already
     * run.
     */
    @Override
    public void onPgCustomerSet(List<ShopInfo> customerList) {
        try {
            hideLoading();
            if (!customerList.isEmpty()) {
                if (!customerList.get(0).getType33().equalsIgnoreCase("E")) {
                    zpgCustomerList.clear();
                    zpgCustomerList.addAll(customerList);
                    PGWiseActualCustomerAdapter planCustomerAdapter = new PGWiseActualCustomerAdapter(getActivity(), customerList, true);
                    rvCustomerDetails.setHasFixedSize(true);
                    rvCustomerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvCustomerDetails.setAdapter(planCustomerAdapter);
                    tilSapCodeSearch.setVisibility(View.VISIBLE);
                } else {
                    showMessage(customerList.get(0).getMessage());
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> pgSaleItemList) {

    }

    /**
     * Follows the same pattern as onPgCustomerSet. An empty list only hides the loading indicator,
     * and a first item of type E shows its message and keeps the current level. A good response
     * switches to level 2 and shows the customers matching the stored code, the PG rows and the
     * summed MTD and YTD values. The levels switch before the sums are taken, so an exception
     * thrown while summing is caught with level 2 already visible.
     */
    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> pgSaleItemList) {
        try {
            hideLoading();
            if (!pgSaleItemList.isEmpty()) {
                if (!pgSaleItemList.get(0).getType37().equalsIgnoreCase("E")) {
                    clLevel1.setVisibility(View.GONE);
                    clLevel2.setVisibility(View.VISIBLE);
                    // This adapter is not clickable, so the level-2 customer codes are drawn in
                    // black and taps on them do nothing.
                    PGWiseActualCustomerAdapter planCustomerAdapter = new PGWiseActualCustomerAdapter(getActivity(), getCustomerFilteredList(), false);
                    rvCustomerDetailsLevel2.setHasFixedSize(true);
                    rvCustomerDetailsLevel2.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvCustomerDetailsLevel2.setAdapter(planCustomerAdapter);

                    PGWiseActualSalesAdapter pgWiseActualSalesAdapter = new PGWiseActualSalesAdapter(getActivity(), pgSaleItemList);
                    rvMelneTorDetails.setHasFixedSize(true);
                    rvMelneTorDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvMelneTorDetails.setAdapter(pgWiseActualSalesAdapter);

                    tvMTDPlanTotalLabel.setText(String.valueOf(getTotalMTD(pgSaleItemList)));
                    tvYTDPlanTotalLabel.setText(String.valueOf(getTotalYTD(pgSaleItemList)));
                } else {
                    showMessage(pgSaleItemList.get(0).getMessage());
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> couponList) {
    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> couponList) {
    }

    @Override
    public void onPartsStock(List<PartDiscount> partStockList) {
    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> pointBalance) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> pointRange) {

    }

    /**
     * Ends any loading started by either request and shows the error text as a message. The
     * current level is left as it is.
     */
    @Override
    public void onFailure(String errorType) {
        hideLoading();
        showMessage(errorType);
    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest isChecked) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveSave) {

    }

    /**
     * Builds a new clickable adapter on each call rather than updating the old one. Only the
     * search filter uses it.
     */
    private void loadCustomerData(List<ShopInfo> customerList) {
        PGWiseActualCustomerAdapter planCustomerAdapter = new PGWiseActualCustomerAdapter(getActivity(), customerList, true);
        rvCustomerDetails.setHasFixedSize(true);
        rvCustomerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCustomerDetails.setAdapter(planCustomerAdapter);
    }

    /**
     * Keeps customers whose SAP code equals selectedSapCode, or whose DBM code equals
     * selectedDBMCode, ignoring case; an empty code matches nothing. For example, after a DBM tap
     * with ("D1", ""), every customer whose DBM code is d1 or D1 is kept.
     */
    private List<ShopInfo> getCustomerFilteredList() {
        List<ShopInfo> list = new ArrayList<>();
        for (ShopInfo item : zpgCustomerList) {
            if ((!"".equals(selectedSapCode) && item.getSapCode().equalsIgnoreCase(selectedSapCode))
                    || (!"".equals(selectedDBMCode) && item.getDbmCode().equalsIgnoreCase(selectedDBMCode))) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Sums getMtdActual over the records, starting from 0.0. BigDecimal addition keeps the larger
     * scale, so 12.50 and 3 give 15.50. An empty list gives 0.0, and a null value throws
     * NullPointerException.
     */
    private BigDecimal getTotalMTD(List<YtdMtdItem> records) {
        BigDecimal totalMTD = new BigDecimal("0.0");
        for (YtdMtdItem item : records) {
            totalMTD = totalMTD.add(item.getMtdActual());
        }
        return totalMTD;
    }

    /**
     * Works like getTotalMTD but over getYtdActual: 100 and 0.25 give 100.25.
     */
    private BigDecimal getTotalYTD(List<YtdMtdItem> records) {
        BigDecimal totalYTD = new BigDecimal("0.0");
        for (YtdMtdItem item : records) {
            totalYTD = totalYTD.add(item.getYtdActual());
        }
        return totalYTD;
    }

    /**
     * Keeps customers whose SAP code contains the typed text, case-sensitively, so typing 12 keeps
     * 10012 and 1200; empty text keeps the whole list. With no match, the list is hidden, the
     * no-records text is shown and an empty adapter is set. Only zpgCustomerList is read, so
     * before the first customer response every search shows no records.
     */
    private void filterCustomerFilteredListbasedSapCode(String sapCode) {
        List<ShopInfo> list = new ArrayList<>();
        if (!sapCode.isEmpty()) {
            for (ShopInfo item : zpgCustomerList) {
                if (item.getSapCode().contains(sapCode)) {
                    list.add(item);
                }
            }
        } else {
            list.addAll(zpgCustomerList);
        }
        if (list.size() > 0) {
            tvNoRecordsFound.setVisibility(View.GONE);
            rvCustomerDetails.setVisibility(View.VISIBLE);
            loadCustomerData(list);
        } else {
            tvNoRecordsFound.setVisibility(View.VISIBLE);
            rvCustomerDetails.setVisibility(View.GONE);
            loadCustomerData(new ArrayList<>());
        }
    }

    /**
     * An inner rather than static class, because its taps call the fragment's callSalesDpe.
     * clickable is true for the level-1 list and false for the level-2 list.
     */
    public class PGWiseActualCustomerAdapter extends RecyclerView.Adapter<PgWisePlanActualDpe.PGWiseActualCustomerAdapter.ViewHolder> {
        private final List<ShopInfo> items;
        private final LayoutInflater inflater;
        private final boolean clickable;

        public PGWiseActualCustomerAdapter(Context context, List<ShopInfo> items, boolean clickable) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
            this.clickable = clickable;
        }

        /**
         * An empty shop name is shown as "-". Click listeners are set on every bind but act only
         * when clickable. Any exception, such as from a null shop name, is caught, which can leave
         * the row partly filled.
         */
        @Override
        public void onBindViewHolder(PgWisePlanActualDpe.PGWiseActualCustomerAdapter.ViewHolder holder, int position) {
            try {
                final ShopInfo shopInfo = items.get(position);
                holder.tvSapCode.setText(shopInfo.getSapCode());
                holder.tvDBMCode.setText(shopInfo.getDbmCode());
                holder.tvShop.setText((!shopInfo.getShopName().isEmpty()) ? shopInfo.getShopName() : "-");
                holder.tvHubName.setText(shopInfo.getHubName());

                holder.tvDBMCode.setOnClickListener(view -> onDbmCodeClick(shopInfo, view));
                holder.tvSapCode.setOnClickListener(view -> onSapCodeClick(shopInfo, view));

                // Only the non-clickable list sets black. Each adapter instance is always one
                // kind, so recycled rows never need their colour reset.
                if (!clickable) {
                    holder.tvSapCode.setTextColor(Color.BLACK);
                    holder.tvDBMCode.setTextColor(Color.BLACK);
                }
            } catch (Exception e) {

            }
        }

        /**
         * A DBM tap drills down to all customers of that DBM, and a SAP tap to that one SAP code.
         * Each passes an empty string for the other code.
         */
        private void onDbmCodeClick(final ShopInfo shopInfo, View view) {
            if (clickable)
                callSalesDpe(shopInfo.getDbmCode(),"");
        }

        private void onSapCodeClick(final ShopInfo shopInfo, View view) {
            if (clickable)
                callSalesDpe("",shopInfo.getSapCode());
        }

        @Override
        public PgWisePlanActualDpe.PGWiseActualCustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_pg_plan_customer_dpe, parent, false);
            return new PgWisePlanActualDpe.PGWiseActualCustomerAdapter.ViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvSapCode)
            TextView tvSapCode;
            @BindView(R.id.tvDBMCode)
            TextView tvDBMCode;
            @BindView(R.id.tvShop)
            TextView tvShop;
            @BindView(R.id.tvHubName)
            TextView tvHubName;
            @BindView(R.id.clListItem)
            ConstraintLayout clListItem;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /* ============================== PG Wise Actual Sales Adapter start ===============================*/

    public static class PGWiseActualSalesAdapter extends RecyclerView.Adapter<PGWiseActualSalesAdapter.ViewHolder> {
        /**
         * A static class, since it reads no fragment state. It shows one row per YtdMtdItem with
         * the PG name and the raw MTD and YTD values.
         */
        private final List<YtdMtdItem> items;
        private final LayoutInflater inflater;

        public PGWiseActualSalesAdapter(Context context, List<YtdMtdItem> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        /**
         * Values are printed with String.valueOf, so a null value shows as "null" and a BigDecimal
         * keeps its scale, for example 15.50. An exception is caught and the row is left as it is.
         */
        @Override
        public void onBindViewHolder(PGWiseActualSalesAdapter.ViewHolder holder, int position) {
            try {
                final YtdMtdItem item = items.get(position);
                holder.tvPGName.setText(item.getPgName());
                holder.tvMTDValue.setText(String.valueOf(item.getMtdActual()));
                holder.tvYTDValue.setText(String.valueOf(item.getYtdActual()));

            } catch (Exception e) {

            }
        }

        @Override
        public PgWisePlanActualDpe.PGWiseActualSalesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_pg_plan_sales_dpe, parent, false);
            return new PGWiseActualSalesAdapter.ViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvPGName)
            TextView tvPGName;

            @BindView(R.id.tvMTDValue)
            TextView tvMTDValue;
            @BindView(R.id.tvYTDValue)
            TextView tvYTDValue;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /*============================== PG Wise Actual Sales Adapter closed =============================== */

}
