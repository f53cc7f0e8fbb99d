/*
 * Hosts the call screens in a three-tab pager and relays presenter results to one registered
 * listener. The presenter is injected and attached in onCreate; results arrive through the
 * CallManagementView methods, and all but onFailure forward unchanged to onDatatoPass, which must
 * be set through initialize first. Tab moves and the back prompt depend on redirection, misBack
 * and isPending, set by dataParcel, createAlertDialog and the "dcr_pending" extra. scanQRCoupan
 * hands the same listener to the scanner activity through a static field.
 */
package com.melrivik.digiparts.activity.calls;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.belrara.model.BelraRaEntity;
import app.belrara.model.Customer;
import app.entity.ContactInfo;
import app.entity.Description;
import app.entity.PartEntity;
import app.entity.SalesRep;
import app.entity.VistEntity;
import app.entity.WeekSchedule;
import app.model.TabOutput;
import app.melnetor.MaterialStatus;
import app.util2.AppUtils;

import com.al.digipartsprd2.R;
import com.google.android.material.tabs.TabLayout;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.fragments.calls.QuickViewFragment;
import com.melrivik.digiparts.models.CallsPagerAdapter;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;

import java.util.List;

import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.SeasonRecommendation;

public class CallManagementActivity extends BaseActivity implements CallManagementView {

    private CallsPagerAdapter callsPagerAdapter;
    public CallPresenter<CallManagementView> mPresenter;
    ImageView home;
    ImageView reportProblem;
    /**
     * Tab shown first, from the "calls" extra, with 0 as the default.
     */
    int clickPosition;
    /**
     * redirection holds the tab to return to, where 1 means tab 0 and 2 means tab 1, and 0 means
     * none; back shows the discard prompt only while misBack is 2.
     */
    private int redirection = 0, misBack = 0;
    /**
     * Copied from the "dcr_pending" extra; 3 opens tab 2 first and makes redirection() leave via
     * onBackPressed instead of switching tabs.
     */
    private int isPending;
    private TabLayout tabs;
    /**
     * Becomes true at the first onPause; nothing in this class sets it back to false.
     */
    public boolean isActivityPaused = false;

    /**
     * Sole receiver of forwarded results, null until initialize runs; the forwarding methods call
     * it directly, so it must be set before the presenter delivers anything.
     */
    public CallDataListener onDatatoPass;

    /**
     * Set of result callbacks that a receiver implements; this activity and
     * ContinuousQRCaptureActivity call the same instance.
     */
    public interface CallDataListener {
        void getCustomerDataRequest(List<Customer> response);

        void getBelraRaRequest(List<BelraRaEntity> response);

        void getVisitRequest(List<VistEntity> visit);

        void getPrismWeekSetRequest(List<WeekSchedule> weekSchedules);

        void onPartsRecomSeasonal(List<SeasonRecommendation> partsList);

        void onPartsRecomWorkshop(List<PartsRecomWorkshop> partsList);

        void onPartsRecomMarket(List<MarketRecommendation> partsList);

        void onCheckValidPartNumber(List<MaterialStatus> partQtyList);

        void onErrorResponse(String othrInfo, String errMessg);

        void onPartStockResponse(List<PartEntity> partQtyList);

        void onMobileNumberResponse(List<ContactInfo> response);

        void onHubResponse(List<SalesRep> response);

        void onResultAddOrderToCart(String mesg, boolean response);

        void getCustomerType(List<Description> response);

        void onSendOTPFailure(String message);

        void onVerifyOTPFailure(String message);

        void onSendOTPResponse(SendOtpResponse response);

        void onVerifyOTPResponse(StatusMessageResponse response);

        void onSendTransMsgFailure(String message);

        void onSendTransMsgResponse(StatusResponse response);

        void onScanQRCouponResponse(String responseCode);

        void onFrequentlyPurchasedparts(List<TabOutput> frequentlyPurchasedPartsList);

    }

    /**
     * Replaces any earlier listener, so only the last caller receives results.
     */
    public void initialize(CallDataListener call) {
        onDatatoPass = call;
    }

    /**
     * Yes moves to the tab recorded in redirection and clears it; No only dismisses, leaving all
     * state unchanged.
     */
    private void alertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Are you sure want to discard the change");

        alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (redirection == 1) {
                    redirection = 0;
                    // Clearing misBack along with the tab move means the next back press no longer
                    // prompts.
                    misBack = 0;
                    tabs.getTabAt(0).select();

                } else if (redirection == 2) {
                    redirection = 0;
                    misBack = 0;
                    tabs.getTabAt(1).select();

                } else {
                    redirection = 0;
                    tabs.getTabAt(2).select();
                }
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Sets misBack; a value of 2 arms the discard prompt while redirection is 1 or 2. Needs
     * onCreate to have assigned tabs, which is used here.
     */
    public void createAlertDialog(int isBack) {
        misBack = isBack;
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

    @Override
    public void onBackPressed() {
        // The fast-moving list over the daily call closes first. Then the prompt appears only while
        // a return to tab 0 or 1 is pending. Otherwise back behaves normally.
        QuickViewFragment quickView = (QuickViewFragment) getSupportFragmentManager().findFragmentByTag(QuickViewFragment.class.getSimpleName());
        // Example: misBack 2 with redirection 1 shows the prompt, while misBack 2 with redirection
        // 0 leaves the activity.
        if (quickView != null && quickView.isPopupVisible()) {
            quickView.closeFragment();
        } else if (misBack == 2 && (redirection == 1 || redirection == 2)) {
            alertDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Records the tab to return to (1 for tab 0, 2 for tab 1) and jumps to tab 2; redirection() or
     * the back prompt later reads that value.
     */
    public void dataParcel(int va) {
        redirection = va;
        tabs.getTabAt(2).select();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In demo mode FLAG_SECURE blocks screenshots and hides the window contents in the
        // recent-apps preview.
        if (AppUtils.isDemoMode()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.fragment_calls);

        // Injection fills mPresenter, so it has to come before onAttach.
        getActivityComponent().injectCallManagement(this);

        mPresenter.onAttach(this);

        callsPagerAdapter = new CallsPagerAdapter(this, getSupportFragmentManager());
        home = findViewById(R.id.iv_calls_home);
        reportProblem = findViewById(R.id.iv_report_problem_calls);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK with CLEAR_TASK empties the back stack, so MainActivity becomes the
                // only screen in its task.
                Intent SW = new Intent(CallManagementActivity.this, MainActivity.class);
                SW.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(SW);
            }
        });

        reportProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportAlertDialog(CallManagementActivity.this);
            }
        });

        Intent mainIntent = getIntent();
        clickPosition = mainIntent.getIntExtra("calls", 0);

        // getInt returns 0 for a missing key, so a missing bundle and a missing "dcr_pending" both
        // give 0.
        Bundle extras = mainIntent.getExtras();
        if (extras == null) {
            isPending = 0;
        } else {
            isPending = extras.getInt("dcr_pending");
        }

        ViewPager viewPager = findViewById(R.id.calls_view_pager);
        viewPager.setAdapter(callsPagerAdapter);
        // A pending value of 3 overrides "calls"; for example calls=1 with dcr_pending=3 opens tab
        // 2.
        viewPager.setCurrentItem(isPending == 3 ? 2 : clickPosition);

        // tabs is assigned only here, so dataParcel, redirection and both dialog methods must not
        // run before onCreate reaches this line.
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected void setUp() {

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
    public void onFailure(String message) {

    }

    @Override
    public void onCustomerDataResponse(List<Customer> response) {
        onDatatoPass.getCustomerDataRequest(response);
    }

    @Override
    public void onBelraRaResponse(List<BelraRaEntity> response) {
        onDatatoPass.getBelraRaRequest(response);
    }

    @Override
    public void onErrorResponse(String errMessg, String otherInfo) {
        onDatatoPass.onErrorResponse(errMessg, otherInfo);
    }

    @Override
    public void onPartStockReponse(List<PartEntity> partQtyList) {
        onDatatoPass.onPartStockResponse(partQtyList);
    }

    @Override
    public void onVisitResponse(List<VistEntity> visits) {
        onDatatoPass.getVisitRequest(visits);
    }

    @Override
    public void onCheckValidPartNumber(List<MaterialStatus> partQtyList) {
        onDatatoPass.onCheckValidPartNumber(partQtyList);
    }

    @Override
    public void onPrismWeekSetResponse(List<WeekSchedule> weekSchedules) {
        onDatatoPass.getPrismWeekSetRequest(weekSchedules);
    }

    @Override
    public void onPartsRecomWorkshop(List<PartsRecomWorkshop> partsList) {
        onDatatoPass.onPartsRecomWorkshop(partsList);
    }

    @Override
    public void onPartsRecomSeasonal(List<SeasonRecommendation> partsList) {
        onDatatoPass.onPartsRecomSeasonal(partsList);
    }

    @Override
    public void onPartsRecomMarket(List<MarketRecommendation> partsList) {
        onDatatoPass.onPartsRecomMarket(partsList);
    }

    @Override
    public void onMobileNumberResponse(List<ContactInfo> response) {
        onDatatoPass.onMobileNumberResponse(response);
    }

    @Override
    public void onHubResponse(List<SalesRep> response) {
        onDatatoPass.onHubResponse(response);
    }

    @Override
    public void onCustomerType(List<Description> response) {
        onDatatoPass.getCustomerType(response);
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
    public void onSendOTPResponse(SendOtpResponse response) {
        onDatatoPass.onSendOTPResponse(response);
    }

    @Override
    public void onVerifyOTPResponse(StatusMessageResponse response) {
        onDatatoPass.onVerifyOTPResponse(response);
    }

    @Override
    public void onSendTransMsgFailure(String message) {
        onDatatoPass.onSendTransMsgFailure(message);
    }

    @Override
    public void onSendTransMsgResponse(StatusResponse response) {
        onDatatoPass.onSendTransMsgResponse(response);
    }

    /**
     * Returns to the tab recorded by dataParcel; otherwise a pending entry (isPending 3) clears
     * its flag and goes back, and anything else reselects tab 2. The redirection checks come
     * first, so redirection 1 wins even when isPending is 3.
     */
    public void redirection(){
        if(redirection == 1){
            redirection = 0;
            tabs.getTabAt(0).select();
        }else if(redirection == 2){
            redirection = 0;
            tabs.getTabAt(1).select();
        }else if (isPending == 3){
            isPending = 0;
            onBackPressed();
        }else{
            redirection = 0;
            tabs.getTabAt(2).select();
        }
    }

    /**
     * The current listener is passed through the static field before the scanner starts, so scan
     * results reach the same receiver; an exception while starting is caught with no further
     * action.
     */
    public void scanQRCoupan() {

        try {
            ContinuousQRCaptureActivity.onDatatoPass = onDatatoPass;
            Intent scanIntent = new Intent(this, ContinuousQRCaptureActivity.class);
            startActivity(scanIntent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onFrequentlyPurchasedparts(List<TabOutput> frequentlyPurchasedPartsList) {
        onDatatoPass.onFrequentlyPurchasedparts(frequentlyPurchasedPartsList);
    }
}
