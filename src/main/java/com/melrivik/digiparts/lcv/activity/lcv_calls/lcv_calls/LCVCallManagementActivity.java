/*
 * Hosts the LCV call tabs in a ViewPager linked to a TabLayout and relays each data result from
 * the injected calls presenter to one DataPassListener registered through initialize. Callers
 * steer tab navigation through shared fields: dataParcel stores a return target and opens the
 * second tab, createAlertDialog sets the back-press mode, and redirection later uses the stored
 * target to pick a tab or, for a pending DCR, to leave. onBackPressed reads the same fields to
 * choose between closing the quick view, asking for discard confirmation, or a normal back.
 * scanQRCoupan hands the same listener to the QR scanner.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.entity.ContactInfo;
import app.entity.WeekSchedule;
import app.entity.SalesRep;
import app.model.TabOutput;
import app.odata.entities.ItemCategory;
import app.odata.entities.PricingItem;
import app.odata.entities.TypeEntity;
import app.belrara.model.BelraRaEntity;
import app.customer.CustomerDetail;
import app.util2.AppUtils;
import recommendation.MarketRecommendation;
import recommendation.SeasonRecommendation;
import recommendation.PartsRecomWorkshop;
import app.melnetor.MaterialStatus;

import com.al.digipartsprd2.R;
import com.google.android.material.tabs.TabLayout;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.lcv.fragments.LCVQuickViewFragment;
import com.melrivik.digiparts.lcv.models.LCVCallsPagerAdapter;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Call management screen
 * <p>
 * Hosts the call tabs in a view pager and forwards
 * the presenter results to the {@link DataPassListener}
 */

public class LCVCallManagementActivity extends
        BaseActivity implements LCVCallManagementView {

    private LCVCallsPagerAdapter callsPagerAdapter;
    /**
     * Tab index read from the "calls" extra, 0 when absent; it is the starting page unless a
     * pending DCR overrides it.
     */
    int clickPosition;
    /**
     * Return target: 1 means tab index 0, 2 means tab index 1, and any other value means tab index
     * 1, the daily calls.
     */
    private int redirection;
    /**
     * A value of 3 means the screen was opened for a pending DCR. The daily calls tab is then shown
     * first, and redirection() leaves the screen instead.
     */
    private int isPending;
    /**
     * Back-press mode set by createAlertDialog; only the value 2 makes onBackPressed ask for
     * confirmation, and a confirmed discard for target 1 or 2 resets it to 0.
     */
    private int misBack;
    private TabLayout tabs;
    /**
     * Public flag that onPause sets to true; this class never assigns false to it, so it only
     * records that a pause has happened.
     */
    public boolean isActivityPaused = false;

    /**
     * Assigned by injectLcvCallManagement in onCreate and null before that call, so nothing may
     * use it earlier.
     */
    @Inject
    public LcvCallsPresenter<LCVCallManagementView> mPresenter;

    ImageView home;
    ImageView reportProblem;

    @Override
    protected void setUp() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In demo mode FLAG_SECURE keeps the window out of screenshots and off non-secure
        // displays.
        if (AppUtils.isDemoMode())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_calls);
        // Injection must come before onAttach, because mPresenter is only set by the component.
        getActivityComponent().injectLcvCallManagement(this);
        mPresenter.onAttach(this);

        /**Use the {@link LCVCallsPagerAdapter} to
         *  display two pages */
        callsPagerAdapter = new LCVCallsPagerAdapter(this, getSupportFragmentManager());

        home = (ImageView) findViewById(R.id.iv_calls_home);
        reportProblem = (ImageView) findViewById(R.id.iv_report_problem_calls);

        home.setOnClickListener(v -> {

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

        reportProblem.setOnClickListener(v -> showReportAlertDialog(LCVCallManagementActivity.this));
        /**get
         * the position of clicked Item */
        Intent intent = getIntent();
        clickPosition = intent.getIntExtra("calls", 0);

        /**get
         * the pending DCR value */
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so isPending is 0 whenever dcr_pending is
        // absent, with or without extras.
        if (extras == null) {
            isPending = 0;
        } else {
            isPending = extras.getInt("dcr_pending");

        }

        /**
         * Find the view pager that will allow the
         * user to swipe bw tabs and
         * set the adapter on it */
        ViewPager viewPager = (ViewPager) findViewById(R.id.calls_view_pager);
        // The adapter must be set before the current page is chosen; for example, isPending 3 with
        // calls 0 opens page 1, while isPending 0 with calls 0 opens page 0.
        viewPager.setAdapter(callsPagerAdapter);

        /**
         * if opened from a pending DCR go to the
         * daily calls tab else
         * open with the clickedItem
         */
        viewPager.setCurrentItem(isPending == 3 ? 1 : clickPosition);

        /**
         * TabLayout helps to display
         * the pager tabs
         */
        tabs = (TabLayout) findViewById(R.id.tabs);
        // Linking the tabs to the pager creates the tabs that alertDialog, dataParcel and
        // redirection fetch by index, so those methods need onCreate to have run first.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPaused = true;
    }

    @Override
    public void onBackPressed() {
        // The fast-moving list over the daily call closes first. Confirmation only applies when
        // misBack is 2 and a return target of 1 or 2 is pending; any other state leaves normally.
        LCVQuickViewFragment quickView = (LCVQuickViewFragment) getSupportFragmentManager().findFragmentByTag(LCVQuickViewFragment.class.getSimpleName());
        // The quick view is found by its class simple name used as the fragment tag; when it is
        // absent or its popup is hidden, the later branches apply.
        if (quickView != null && quickView.isPopupVisible()) {
            quickView.closeFragment();
        } else if (misBack == 2 && (redirection == 1 || redirection == 2)) {
            // Example: after createAlertDialog(2) and dataParcel(1), back shows the dialog;
            // answering yes clears both fields and selects tab 0, so the next back press leaves
            // normally.
            alertDialog();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * On "yes" the flags are reset before the tab call, so the next back press no longer asks.
     * Redirection 1 picks index 0, and anything else picks index 1.
     */
    private void alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to discard the change");
        builder.setPositiveButton("yes", (dialog, id) -> {
            TabLayout.Tab tab;
            if (redirection == 1) {
                redirection = 0;
                misBack = 0;
                tab = tabs.getTabAt(0);
            } else if (redirection == 2) {
                redirection = 0;
                misBack = 0;
                tab = tabs.getTabAt(1);
            } else {
                redirection = 0;
                tab = tabs.getTabAt(1);
            }
            // getTabAt returns null for an index beyond the tab count, so this select relies on
            // the adapter supplying at least two tabs.
            tab.select();
        });
        builder.setNegativeButton("No", (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Stores the back-press mode read by onBackPressed; passing 2 turns on the discard
     * confirmation for pending targets 1 and 2.
     */
    public void createAlertDialog(int mIsBack) {
        misBack = mIsBack;
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }

    /**
     * Stores the return target for a later redirection() or back press and switches to tab index 1
     * now; for example, dataParcel(1) shows tab 1, and a later redirection() clears the target and
     * selects tab 0.
     */
    public void dataParcel(int i) {
        redirection = i;
        tabs.getTabAt(1).select();
    }

    /**
     * Consumes the stored target and resets it to 0 on every path that selects a tab.
     */
    public void redirection() {
        TabLayout.Tab tab;
        if (redirection == 1) {
            redirection = 0;
            tab = tabs.getTabAt(0);
        } else if (redirection == 2) {
            redirection = 0;
            tab = tabs.getTabAt(1);
        } else {
            // For a pending DCR with no 1 or 2 target, the flag is cleared and the screen goes
            // back; because redirection is then neither 1 nor 2, onBackPressed skips the
            // confirmation and either closes a visible quick view popup or leaves normally.
            if (isPending == 3) {
                isPending = 0;
                onBackPressed();
                return;
            }
            redirection = 0;
            tab = tabs.getTabAt(1);
        }
        tab.select();
    }

    /**
     * Receiver for every presenter result relayed by this screen and for scanned QR texts from
     * LCVContinuousQRCaptureActivity; several names change on the way, for example
     * onCustomerDataResponse arrives as getCustomerDataRequest.
     */
    public interface DataPassListener {
        void getBelraRaRequest(List<BelraRaEntity> serviceResults);

        void getCustomerType(List<TypeEntity> response);

        void getCustomerDataRequest(List<CustomerDetail> customerDetails);

        void onErrorResponse(String errorCode, String errorMessage);

        void getVisitRequest(List<ItemCategory> serviceResults);

        void getPrismWeekSetRequest(List<WeekSchedule> result);

        void onHubResponse(List<SalesRep> result);

        void onPartsRecomWorkshop(List<PartsRecomWorkshop> result);

        void onPartsRecomSeasonal(List<SeasonRecommendation> result);

        void onPartsRecomMarket(List<MarketRecommendation> result);

        void onPartStockResponse(List<PricingItem> result);

        void onFrequentlyPurchasedparts(List<TabOutput> result);

        void onCheckValidPartNumber(List<MaterialStatus> checkPlanRespons);

        void onSendOTPResponse(SendOtpResponse response);

        void onVerifyOTPResponse(StatusMessageResponse response);

        void onSendOTPFailure(String message);

        void onVerifyOTPFailure(String message);

        void onResultAddOrderToCart(String salesDocument, boolean allSuccessResponse);

        void onSendTransMsgResponse(StatusResponse response);

        void onSendTransMsgFailure(String message);

        void onScanQRCouponResponse(String result);

        void onMobileNumberResponse(List<ContactInfo> result);
    }

    /**
     * Set only through initialize; every relay below calls it without a null check, so initialize
     * must run before any presenter result or scan arrives.
     */
    public DataPassListener onDatatoPass;

    public void initialize(DataPassListener dataPassListener) {
        this.onDatatoPass = dataPassListener;
    }

    /**
     * The listener reaches the scanner through its static field, which is set before the activity
     * starts; any exception while starting is caught and ignored, so no scanner opens and nothing
     * is reported.
     */
    public void scanQRCoupan() {
        try {
            LCVContinuousQRCaptureActivity.onDatatoPass = onDatatoPass;
            Intent intent = new Intent(this, LCVContinuousQRCaptureActivity.class);
            LCVCallManagementActivity.this.startActivity(intent);
        } catch (Exception ex) {

        }
    }

    /**
     * This and the following overrides pass their arguments unchanged to the matching listener
     * method.
     */
    @Override
    public void onErrorResponse(String errorCode, String errorMessage) {
        onDatatoPass.onErrorResponse(errorCode, errorMessage);
    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onCustomerDataResponse(List<CustomerDetail> customerDetail) {
        onDatatoPass.getCustomerDataRequest(customerDetail);
    }

    @Override
    public void onCustomerType(List<TypeEntity> response) {
        onDatatoPass.getCustomerType(response);
    }

    @Override
    public void onBelraRaResponse(List<BelraRaEntity> beatplans) {
        onDatatoPass.getBelraRaRequest(beatplans);
    }


    @Override
    public void onVisitResponse(List<ItemCategory> visits) {
        onDatatoPass.getVisitRequest(visits);
    }

    @Override
    public void onPrismWeekSetResponse(List<WeekSchedule> result) {
        onDatatoPass.getPrismWeekSetRequest(result);
    }

    @Override
    public void onHubResponse(List<SalesRep> result) {
        onDatatoPass.onHubResponse(result);
    }


    @Override
    public void onPartsRecomWorkshop(List<PartsRecomWorkshop> result) {
        onDatatoPass.onPartsRecomWorkshop(result);
    }


    @Override
    public void onPartsRecomSeasonal(List<SeasonRecommendation> result) {
        onDatatoPass.onPartsRecomSeasonal(result);
    }


    @Override
    public void onPartsRecomMarket(List<MarketRecommendation> result) {
        onDatatoPass.onPartsRecomMarket(result);
    }

    /**
     * The presenter callback is spelled onPartStockReponse and forwards to the listener's
     * onPartStockResponse.
     */
    @Override
    public void onPartStockReponse(List<PricingItem> result) {
        onDatatoPass.onPartStockResponse(result);
    }

    @Override
    public void onFrequentlyPurchasedparts(List<TabOutput> result) {
        onDatatoPass.onFrequentlyPurchasedparts(result);
    }

    @Override
    public void onCheckValidPartNumber(List<MaterialStatus> checkPlanRespons) {
        onDatatoPass.onCheckValidPartNumber(checkPlanRespons);
    }

    @Override
    public void onSendOTPResponse(SendOtpResponse response) {
        onDatatoPass.onSendOTPResponse(response);
    }

    @Override
    public void onVerifyOTPResponse(StatusMessageResponse response) {
        onDatatoPass.onVerifyOTPResponse(response);
    }

    @Override
    public void onSendOTPFailure(String message) {
        onDatatoPass.onSendOTPFailure(message);
    }

    @Override
    public void onVerifyOTPFailure(String message) {
        onDatatoPass.onVerifyOTPFailure(message);
    }

    @Override
    public void onSendTransMsgResponse(StatusResponse response) {
        onDatatoPass.onSendTransMsgResponse(response);
    }

    @Override
    public void onSendTransMsgFailure(String message) {
        onDatatoPass.onSendTransMsgFailure(message);
    }

    /**
     * Like every other relay, this throws NullPointerException if initialize was never called.
     */
    @Override
    public void onMobileNumberResponse(List<ContactInfo> result) {
        onDatatoPass.onMobileNumberResponse(result);
    }
}
