/*
 * Hosts the MIS screen: a ViewPager of report tabs with a TabLayout strip, plus a relay between a
 * presenter and whatever component registers as listener. onCreate injects and attaches the
 * presenter, wires the home and report-problem buttons, builds the tab title list from the LCV
 * check and the stored role, and hands it to the pager adapter. Each MISView callback the
 * presenter makes is passed unchanged to the single DataPasser set through initialize, so that
 * listener has to be registered before any result or failure comes back.
 */
package com.melrivik.digiparts.activity.mis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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
import com.al.digipartsprd2.R;
import com.google.android.material.tabs.TabLayout;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.models.MISPagerAdapter;
import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MISActivity extends BaseActivity implements MISView {

    ImageView home, reportProblem;

    /**
     * Set by injection in onCreate before onAttach(this); public so the members injector in this
     * package can assign it.
     */
    public MisPresenter<MISView> mPresenter;
    private TabLayout tabs;
    private ViewPager viewPager;
    /**
     * Index of the tab to open first, taken from the "mis" extra (0 when absent); it indexes the
     * built title list, so the same number can land on a different tab for a CSE user than for
     * others.
     */
    int clickPosition;
    private int misBack;
    private MISPagerAdapter misPagerAdapter;
    /**
     * Becomes true once onPause runs; public so other components can read it.
     */
    public boolean isActivityPaused = false;

    /**
     * Listener that receives every result this activity gets from the presenter. Most method names
     * match MISView, but onMechanicPoint, onMechanicPartRange, onPartsMechYTDOrMTD and
     * onHubAnalytics receive what arrives as onMechPoints, onMechPartRange, onPartMechYTDOrMTD and
     * onHubAnalyticsResponse.
     */
    public interface DataPasser {

        void onDcrDetails(List<CustomerStatus> DCRDetails);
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
        void onPartsStock(List<PartDiscount> discountParts);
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

        void onFailure(String failureMessage);
    }

    /**
     * Role code compared case-insensitively with the stored "roleKey", so "s" also counts as CSE.
     */
    public static String ROLE_CSE ="S";
    /**
     * Only one listener is kept; calling initialize again replaces the previous one, and every
     * forwarding method dereferences it without a check.
     */
    MISActivity.DataPasser dataPasser;
    public void initialize( MISActivity.DataPasser dataPasser){
        this.dataPasser=dataPasser;
    }
    // True when the role stored in preferences is the CSE role.
    public boolean isCSE(){
        // Read from preferences on every call, so each of onCreate's repeated calls reads the
        // stored role again; a missing key yields the "" default, which never equals the role
        // code.
        SharedPreferences sharedPref = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        String roleKey =sharedPref.getString("roleKey","");
        return (roleKey!=null && roleKey.equalsIgnoreCase(ROLE_CSE));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In demo mode FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        if (AppUtils.isDemoMode()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.fragment_mis);
        // Injection must come before onAttach, which uses mPresenter.
        getActivityComponent().injectMis(this);
        mPresenter.onAttach(this);
        home = findViewById(R.id.iv_mis_home);
        reportProblem = findViewById(R.id.iv_report_problem_mis);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MISActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops the existing task, so MainActivity becomes the
                // new root and Back cannot return here.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        reportProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportAlertDialog(MISActivity.this);
            }
        });
        // Any exception while building the tabs is logged and swallowed, leaving the activity on
        // screen without a pager adapter.
        try {
            Intent i = getIntent();
            clickPosition = i.getIntExtra("mis", 0);
            // Tabs shown depend on AppUtils.isLcv and on the user's role.
            final ArrayList<Integer> titleList = new ArrayList<>();
            // Worked counts: LCV builds three tabs; otherwise a CSE user gets twelve (1, 2, 3, 4,
            // 5, 7, 8, 10, 11, 12, 19, 20) and anyone else ten (1, 2, 3, 5, 7, 10, 14, 18, 19,
            // 20), with tabs 14 and 18 shown only to non-CSE users.
            if (!AppUtils.isLcv(getApplicationContext())) {
                titleList.add(R.string.mis_tab_text_1);
                titleList.add(R.string.mis_tab_text_2);
                titleList.add(R.string.mis_tab_text_3);

                if (isCSE()){
                    titleList.add(R.string.mis_tab_text_4);
                }
                titleList.add(R.string.mis_tab_text_5);
                titleList.add(R.string.mis_tab_text_7);
                if (isCSE()){
                    titleList.add(R.string.mis_tab_text_8);
                }
                titleList.add(R.string.mis_tab_text_10);
                if (isCSE()){
                    titleList.add(R.string.mis_tab_text_11);
                    titleList.add(R.string.mis_tab_text_12);
                }

                if (!isCSE()){
                    titleList.add(R.string.mis_tab_text_14);
                    titleList.add(R.string.mis_tab_text_18);
                }
                titleList.add(R.string.mis_tab_text_19);
                titleList.add(R.string.mis_tab_text_20);
            } else {
                titleList.add(R.string.mis_tab_text_1);
                titleList.add(R.string.mis_tab_text_2);
                titleList.add(R.string.mis_tab_text_3);
            }
            // The adapter is built from the finished list before tabChanges, which needs it to
            // attach to the pager.
            misPagerAdapter = new MISPagerAdapter(this, getSupportFragmentManager(), titleList);
            tabChanges(clickPosition);
        } catch (Exception e) {
            Log.e("MISActivity", "Failed to set up MIS tabs", e);
        }
    }

    @Override
    protected void setUp() {
    }

    /**
     * Failures also go straight to the listener; nothing is shown or logged here.
     */
    @Override
    public void onFailure(String failureMessage) {
        dataPasser.onFailure(failureMessage);
    }

    @Override
    protected void onPause() {
        super.onPause();

        isActivityPaused = true;
    }

    /**
     * Order matters: the adapter goes on the pager before setCurrentItem, since a ViewPager
     * without an adapter ignores the selection and one with pages clamps it to the last index (an
     * extra of 11 on the ten-tab list opens tab 20), and setupWithViewPager runs last so the tabs
     * are built from the adapter's pages and follow the chosen page.
     */
    private void tabChanges(int clickPosition) {
        this.viewPager = findViewById(R.id.mis_view_pager);
        this.viewPager.setAdapter(misPagerAdapter);
        this.viewPager.setCurrentItem(clickPosition);
        this.tabs = findViewById(R.id.tabs);
        this.tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each method below passes the presenter's MISView call straight to dataPasser with the same
     * list or object, with no copying or filtering.
     */
    @Override
    public void onDcrDetails(List<CustomerStatus> DCRDetails) {
        dataPasser.onDcrDetails(DCRDetails);
    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> sales) {
        dataPasser.onSalesSetResponse(sales);
    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> sales) {
        dataPasser.onLbwAnalytics(sales);
    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> contactInfoList) {
        dataPasser.onMobileNumberListResponse(contactInfoList);
    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> customerUserList) {
        dataPasser.onTransactionIdListResponse(customerUserList);
    }

    /**
     * Name change at this boundary: MISView's onMechPoints arrives as DataPasser.onMechanicPoint.
     */
    @Override
    public void onMechPoints(List<CseRedemptionTarget> cseRedemptionTargets) {
        dataPasser.onMechanicPoint(cseRedemptionTargets);
    }

    @Override
    public void onMechPartRange(List<CseRedemption> cseRedemptionList) {
        dataPasser.onMechanicPartRange(cseRedemptionList);
    }

    /**
     * onPartMechYTDOrMTD is relayed as onPartsMechYTDOrMTD.
     */
    @Override
    public void onPartMechYTDOrMTD(List<CouponEntity> couponEntityList) {
        dataPasser.onPartsMechYTDOrMTD(couponEntityList);
    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> qrScannedDcrList) {
        dataPasser.onQRCodeStatus(qrScannedDcrList);
    }

    @Override
    public void onCustomerType(List<Description> customerTypeList) {
        dataPasser.onCustomerType(customerTypeList);
    }
    @Override
    public void onCustomerData(List<Customer> customerList) {
        dataPasser.onCustomerData(customerList);
    }
    @Override
    public void onCustomerSetResponse(List<RetailerShop> customerList) {
        dataPasser.onCustomerSetResponse(customerList);
    }

    public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList) {
        dataPasser.onMcaBpAdherence(weeklyVisitPlanList);
    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> summaryList) {
        dataPasser.onSummarySetResponse(summaryList);
    }


    /**
     * onHubAnalyticsResponse maps to DataPasser.onHubAnalytics.
     */
    @Override
    public void onHubAnalyticsResponse(List<HubSalesEntity> hubItemList) {
        dataPasser.onHubAnalytics(hubItemList);
    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> materialPointsList) {
        dataPasser.onPartsLoyaltyPoints(materialPointsList);
    }

    @Override
    public void onPartsStock(List<PartDiscount> discountParts) {
        dataPasser.onPartsStock(discountParts);
    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> predictiveStockList) {
        dataPasser.onPredictiveAnalytics(predictiveStockList);
    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> retailVsHubList) {
        dataPasser.onRetailVsHub(retailVsHubList);
    }

    /**
     * Unlike most callbacks this carries one LeaveRequest rather than a list.
     */
    @Override
    public void onPostLeaveResponse(LeaveRequest leaveRequest) {
        dataPasser.onPostLeaveResponse(leaveRequest);
    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> shopInfoList) {
        dataPasser.onPgCustomerSet(shopInfoList);
    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> planActualItemList) {
        dataPasser.onPGCseSalesSetResponse(planActualItemList);
    }

    /**
     * Also a single object, the PlanSaveRequest, rather than a list.
     */
    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {
        dataPasser.onPostPlanSaveSet(planSaveRequest);
    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> sales) {
        dataPasser.onPGDpeSalesSetResponse(sales);
    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail>emtirCoupanList)
    {
        dataPasser.onEmtirCoupan(emtirCoupanList);
    }

    /**
     * Relays CustomerInfo entries despite the parameter name shared with onEmtirCoupan.
     */
    @Override
    public void onMeetingHistory(List<CustomerInfo> emtirCoupanList)
    {
        dataPasser.onMeetingHistory(emtirCoupanList);
    }

    @Override
    public void onPartKitSet(List<KitPart>kitPartsList)
    {
        dataPasser.onPartKitSet(kitPartsList);
    }

    @Override
    public void onPartfgSet(List<FgPart>fgPartList)
    {dataPasser.onPartfgSet(fgPartList);}

    @Override
    public void onPartLoyalitySet(List<PartLoyalty>partLoyalitieSet)
    { dataPasser.onPartLoyalitySet(partLoyalitieSet);}

    @Override
    public void onPartDigiBS6Set(List<DigibsPart>digiPartSet)
    { dataPasser.onPartDigiBS6Set(digiPartSet);}

    /**
     * Last pass-through; a new result type needs a method in MISView, one in DataPasser and a
     * relay here.
     */
    @Override
    public void onPartAlternateSet(List<AlternatePart>alternatePartList)
    {
        dataPasser.onPartAlternateSet(alternatePartList);
    }

}
