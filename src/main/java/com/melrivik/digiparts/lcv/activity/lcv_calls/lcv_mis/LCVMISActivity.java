/*
 * Hosts the LCV MIS pager and acts as the presenter's view. onCreate runs in this order: optional
 * secure window, layout, injection, presenter attach, header buttons, then pager and tabs. Answers
 * from LCVMISPresenter arrive on the ui thread and are passed straight on to dataPasser. A
 * fragment must therefore call initialize before the presenter answers, because dataPasser is null
 * until then. The presenter is detached in onDestroy.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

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
import app.util2.AppUtils;
import com.al.digipartsprd2.R;
import com.google.android.material.tabs.TabLayout;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.lcv.models.LCVMISPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The LCV user's MIS screen: the LCV reports in a ViewPager (apply leave, DCR details, DCR
 * pending/error, order status and parts stock). Like MISActivity it implements the presenter's
 * view and forwards every callback to the one DataPasser that last called initialize.
 */
public class LCVMISActivity extends BaseActivity implements LCVMISView {

    /**
     * Header buttons of the MIS layout: one returns to the main screen, the other opens the
     * report-problem dialog.
     */
    ImageView home, reportProblem;

    /**
     * LCVMISActivityMembersInjector writes this field directly, so it must stay non-private.
     */
    public LCVMISPresenter<LCVMISView> mPresenter;

    /**
     * Receiver for the data forwarded by this activity, the LCV reports' version of
     * MISActivity.DataPasser.
     */
    public interface DataPasser {

        void onDcrDetails(List<DcrDetail> dcrDetailList);
        void onSalesSetResponse(List<SaleRecord> sales);
        void onLbwAnalytics(List<CustomerReport> sales);
        void onMobileNumberListResponse(List<ContactInfo> contactInfoList);
        void onTransactionIdListResponse(List<CustomerUser> customerUserList);
        void onMechanicPoint(List<CseRedemptionTarget> cseRedemptionTargets);
        void onMechanicPartRange(List<CseRedemption> cseRedemptionList);
        void onPartsMechYTDOrMTD(List<CouponEntity> couponEntityList);

        void onQRCodeStatus(List<CouponRedemption> qrScannedDcrList);

        void onCustomerData (List<Customer> customerList);
        void onCustomerSetResponse(List<RetailerShop> customerList);
        void onSummarySetResponse(List<ActivitySummary> summaryList);
        void onCustomerType(List<Description> customerTypeList);
        void onRetailVsHub(List<MaterialHubSummary> retailVsHubList);
        void onHubAnalytics(List<HubSalesEntity> hubItemList);
        void onPartsLoyaltyPoints(List<MaterialPoints> materialPointsList);
        /**
         * Fully qualified because app.coupon.PartStock is also imported; that other type is the
         * one onPredictiveAnalytics takes.
         */
        void onPartsStock(List<app.odata.model3.PartStock> partStocks);
        void onPredictiveAnalytics(List<PartStock> predictiveStockList);

        void onPostLeaveResponse(LeaveRequest leaveRequest);

        void onPgCustomerSet(List<ShopInfo> shopInfoList);
        void onPGCseSalesSetResponse(List<PlanActualItem> planActualItemList);
        void onPostPlanSaveSet(PlanSaveRequest planSaveRequest);
        void onPGDpeSalesSetResponse( List<YtdMtdItem> sales);
        void onPartKitSet(List<KitPart>kitPartsList);
        void onPartfgSet(List<FgPart>fgPartList);
        void onPartLoyalitySet(List<PartLoyalty>partLoyalitieSet);
        void onPartDigiBS6Set(List<DigibsPart>digiPartSet);
        void onPartAlternateSet(List<AlternatePart>alternatePartList);
        void onEmtirCoupan(List<CustomerDetail>emtirCoupanList);
        void onMeetingHistory(List<CustomerInfo> emtirCoupanList);

        void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList);

        /**
         * Receives the presenter's fixed user message only, without the throwable's text.
         */
        void onFailure(String failureMessage);
    }

    /**
     * Holds one receiver at a time; each initialize call replaces the previous one.
     */
    DataPasser dataPasser;

    public void initialize(DataPasser dataPasser) {
        this.dataPasser = dataPasser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview, and here it
        // is set only in demo mode.
        if (AppUtils.isDemoMode())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_mis);
        // Injection fills mPresenter. onAttach then registers this activity as the view that
        // getMvpView returns in the presenter.
        getActivityComponent().injectLcvMis(this);
        mPresenter.onAttach(this);
        home = findViewById(R.id.iv_mis_home);
        reportProblem = findViewById(R.id.iv_report_problem_mis);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LCVMISActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity becomes its
                // root and Back does not return to this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        reportProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportAlertDialog(LCVMISActivity.this);
            }
        });
        // The order of this list is the tab order handed to LCVMISPagerAdapter: five titles, the
        // last being mis_tab_text_11.
        ArrayList<Integer> titleList = new ArrayList<>();
        titleList.add(R.string.mis_tab_text_1);
        titleList.add(R.string.mis_tab_text_2);
        titleList.add(R.string.mis_tab_text_3);
        titleList.add(R.string.mis_tab_text_4);
        titleList.add(R.string.mis_tab_text_11);
        ViewPager viewPager = findViewById(R.id.mis_view_pager);
        viewPager.setAdapter(new LCVMISPagerAdapter(this, getSupportFragmentManager(), titleList));
        // The "mis" extra picks the opening page and defaults to 0. ViewPager clamps an index
        // beyond the last page, so an extra of 9 opens the fifth tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("mis", 0));
        TabLayout tabs = findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page and takes its text from the adapter's
        // page titles.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected void setUp() {
    }

    @Override
    protected void onDestroy() {
        // Detach comes before super.onDestroy, so the presenter stops addressing this activity as
        // it is torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onDcrDetails(List<DcrDetail> dcrDetailList) {
        // Like the three forwarders below, this dereferences dataPasser, which must already be set
        // by initialize.
        dataPasser.onDcrDetails(dcrDetailList);
    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveRequest) {
        dataPasser.onPostLeaveResponse(leaveRequest);
    }

    @Override
    public void onPartsStock(List<app.odata.model3.PartStock> partStocks) {
        dataPasser.onPartsStock(partStocks);
    }

    @Override
    public void onFailure(String failureMessage) {
        dataPasser.onFailure(failureMessage);
    }
}
