package com.melrivik.digiparts.fragments.mis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.DcrAnalyticsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.coupon.ServiceIssue;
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
import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;
import com.sap.cloud.mobile.odata.ze;
import butterknife.ButterKnife;

/**
 * DCR analytics report: the issues raised in DCRs (availability, claim, EMITR, price, technical,
 * credit limit), open, closed or all, for a customer or for every customer.
 */
public class DCRAnalytics extends BaseFragment implements MISActivity.DataPasser {

    Button btnDcranalyticsDropdown;
    TextView tvSearchby;
    ConstraintLayout constraintLayoutDcrAnalyticsTitle;
    AutoCompleteTextView tieDcrAnalyticsCustCode;
    TextInputLayout tilDcrAnalyticsCustCode;
    AutoCompleteTextView tieDcrAnalyticsCustName;
    TextInputLayout tilDcrAnalyticsCustName;
    Button btnLbwClear;
    Button btnDcranalyticsSearch;
    CheckBox cBAvailability;
    CheckBox cBClaim;
    CheckBox cBEmitr;
    CheckBox cBPrice;
    CheckBox cBTechnical;
    CheckBox cBCreditLimit;
    CheckBox cBAll;
    CheckBox cBOpen;
    CheckBox cBClosed;
    TextView tvDcrAnalyticsIssueType;
    TextView tvDcrAnalyticsStatus;
    ConstraintLayout constraintLayoutDcrPendingInput;
    ConstraintLayout constraintLayout;
    ConstraintLayout cntDcrAnalyticsInput;
    TextView tvDcrAnalyticsFilteredBy;
    TextView tvDcrAnalyticsFilteredByVal;
    RecyclerView rvDcrAnalyticsDetails;
    ConstraintLayout cntDcrAnalyticsScroll;
    ConstraintLayout cvDcrAnalytics;
    ImageView ivDcrAnalyticsSearch;

    public static DCRAnalytics newInstance() {
        return new DCRAnalytics();
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_dcr_analytics, container, false);
        ButterKnife.bind(this, view);
        rvDcrAnalyticsDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        showInput(true);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dcranalytics_dropdown:
                showInput(true);
                break;
            case R.id.btn_lbw_clear:
                tieDcrAnalyticsCustCode.setText("");
                tieDcrAnalyticsCustName.setText("");
                for (CheckBox box : new CheckBox[]{cBAvailability, cBClaim, cBEmitr, cBPrice, cBTechnical, cBCreditLimit, cBAll, cBOpen, cBClosed}) {
                    box.setChecked(false);
                }
                break;
            case R.id.btn_dcranalytics_search:
            case R.id.iv_dcr_analytics_search:
                search();
                break;
        }
    }

    private static String flag(CheckBox box) {
        return box.isChecked() ? "X" : "";
    }

    /**
     * Needs an issue type and a status (open, closed, or both for all).
     */
    private void search() {
        String[] issueFlags = {flag(cBAvailability), flag(cBClaim), flag(cBEmitr), flag(cBPrice), flag(cBTechnical),
                flag(cBCreditLimit), flag(cBAll)};
        if (String.join("", issueFlags).isEmpty()) {
            showMessage("Please select atleast one issue type");
            return;
        }
        if (!cBOpen.isChecked() && !cBClosed.isChecked()) {
            showMessage("Please select the status");
            return;
        }
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        String status = cBOpen.isChecked() && cBClosed.isChecked() ? "A" : cBOpen.isChecked() ? "O" : "C";
        hideKeyboard();
        showLoading();
        ((MISActivity) requireActivity()).initialize(this);
        ((MISActivity) requireActivity()).mPresenter.loadDcrAnalytics(getActivity(), tieDcrAnalyticsCustCode.getText().toString().trim(),
                tieDcrAnalyticsCustName.getText().toString().trim(), issueFlags, status, this::onDcrAnalytics);
    }

    void onDcrAnalytics(List<ServiceIssue> issues) {
        hideLoading();
        List<ServiceIssue> shown = new ArrayList<>();
        String error = null;
        for (ServiceIssue issue : issues) {
            if ("E".equalsIgnoreCase(ze.g0(issue.l0(ServiceIssue.type)))) {
                error = issue.getMessage();
            } else {
                shown.add(issue);
            }
        }
        if (shown.isEmpty()) {
            showMessage(error != null && !error.isEmpty() ? error : "No Data Found");
            return;
        }
        rvDcrAnalyticsDetails.setAdapter(new DcrAnalyticsAdapter(getActivity(), shown));
        tvDcrAnalyticsFilteredByVal.setText(String.valueOf(shown.size()));
        showInput(false);
    }

    private void showInput(boolean input) {
        cntDcrAnalyticsInput.setVisibility(input ? View.VISIBLE : View.GONE);
        cntDcrAnalyticsScroll.setVisibility(input ? View.GONE : View.VISIBLE);
        btnDcranalyticsDropdown.setVisibility(input ? View.GONE : View.VISIBLE);
    }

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

    /**
     * A failed read comes back here through MISActivity.onFailure.
     */
    @Override
    public void onFailure(String failureMessage) {
        hideLoading();
        showMessage(failureMessage);
    }
}
