/*
 * Shows a three-level retailer report inside the MIS activity: level 1 holds summary counts, level
 * 2 lists the retailers behind one count, and level 3 shows sales figures for one retailer. Each
 * step first registers this fragment with the activity through initialize and then sends a request
 * through the activity's presenter. The summary, customer-set and sales-set DataPasser callbacks
 * fill and reveal the matching level. onResume fetches the summary, a tap on a count fetches the
 * retailer list, and a tap on a code in that list fetches the sales figures. onBackPressed walks
 * back up the levels, and isPaused stops a resume after a pause from fetching the summary again.
 */
package com.melrivik.digiparts.fragments.mis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;

import app.coupon.CustomerStatus;
import app.coupon.CouponEntity;
import app.coupon.CouponRedemption;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.CustomerDetail;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.HubSalesEntity;
import app.coupon.LeaveRequest;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.PartDiscount;
import app.coupon.PartStock;
import app.coupon.WeeklyVisitPlan;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

import app.belrara.model.Customer;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import java.util.List;

/**
 * Implements the whole DataPasser interface, but only the summary, customer-set, sales-set and
 * failure callbacks do anything here; the rest are left empty.
 */
public class ActiveRetailerReport extends BaseFragment implements MISActivity.DataPasser {

    /**
     * Level 1 summary counts. Each of these five views is both a display and a click target that
     * opens the retailer list for its count.
     */
    @BindView(R.id.tv_cdb)
    TextView tvCdb;
    @BindView(R.id.tv_mtd_active)
    TextView tvMtdActive;
    @BindView(R.id.tv_mtd_inactive)
    TextView tvMtdInactive;
    @BindView(R.id.tv_ytd_active)
    TextView tvYtdActive;
    @BindView(R.id.tv_ytd_inactive)
    TextView tvYtdInactive;
    /**
     * Level 2 list of retailers. Its adapter is replaced on every successful customer-set
     * response.
     */
    @BindView(R.id.rv_customer_details)
    RecyclerView rvCustomerDetails;
    /**
     * The three report levels. The callbacks toggle their visibility so that only the current
     * level is shown.
     */
    @BindView(R.id.clLevel1)
    ConstraintLayout clLevel1;
    @BindView(R.id.clLevel2)
    ConstraintLayout clLevel2;
    @BindView(R.id.clLevel3)
    ConstraintLayout clLevel3;
    /**
     * Shown with tvErrorMsg only when the summary cannot be requested for lack of a network.
     */
    @BindView(R.id.clErrorLayoutRetailer)
    ConstraintLayout clErrorLayoutRetailer;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    /**
     * True between onPause and the next onResume, so a resume that follows a pause does not
     * request the summary again and the levels the user has drilled into stay as they are.
     */
    private boolean isPaused;

    /**
     * Level 3 sales figures for the MTD and YTD rows, each with last year's actual, this year's
     * plan and this year's actual.
     */
    @BindView(R.id.tvLYActualMTD)
    TextView tvLYActualMTD;
    @BindView(R.id.tvCYPlanMTD)
    TextView tvCYPlanMTD;
    @BindView(R.id.tvCYActualMTD)
    TextView tvCYActualMTD;
    @BindView(R.id.tvLYActualYTD)
    TextView tvLYActualYTD;
    @BindView(R.id.tvCYPlanYTD)
    TextView tvCYPlanYTD;
    @BindView(R.id.tvCYActualYTD)
    TextView tvCYActualYTD;

    /**
     * Level 3 figures for the FPG_MTD and FPG_YTD rows, in the same three columns.
     */
    @BindView(R.id.tvLYActualMTDFPG)
    TextView tvLYActualMTDFPG;
    @BindView(R.id.tvCYActualMTDFPG)
    TextView tvCYActualMTDFPG;
    @BindView(R.id.tvLYActualYTDFPG)
    TextView tvLYActualYTDFPG;
    @BindView(R.id.tvCYActualYTDFPG)
    TextView tvCYActualYTDFPG;
    @BindView(R.id.tvCYPlanMTDFPG)
    TextView tvCYPlanMTDFPG;
    @BindView(R.id.tvCYPlanYTDFPG)
    TextView tvCYPlanYTDFPG;


    /**
     * Requests the retailer list for one summary category, such as "CDB" or "MTD_ACTIVE". With no
     * network it shows only a message, so the current level stays on screen, unlike the error
     * layout used in onResume.
     */
    private void callCustomerData(String type) {
        if (isNetworkConnected()) {
            //show progress dialog
            showLoading();
            //initialise presenter
            ((MISActivity) getActivity()).initialize(this);
            //make API call
            ((MISActivity) getActivity()).mPresenter.getRetailerCustomerSet(getActivity(), type);
        } else {
            //show no internet alert
            showMessage(getString(R.string.no_internet_connection));
        }
    }

    /**
     * Creates the fragment with no arguments. All of its data comes from the requests it makes
     * once it is shown.
     */
    public static ActiveRetailerReport newInstance() {
        return new ActiveRetailerReport();
    }

    /**
     * Puts the message in the error layout, hides level 1 and reveals the error layout.
     */
    private void showErrorMsg(String msg) {
        tvErrorMsg.setText(msg);
        clLevel1.setVisibility(View.GONE);
        clLevel1.setVisibility(View.GONE);
        clLevel1.setVisibility(View.GONE);
        clErrorLayoutRetailer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Returns true when it has stepped back a level, so the caller knows the back press was used
     * up. Level 2 is checked first; level 3 normally shows with level 2 hidden, and backing out of
     * it reveals level 2.
     */
    @Override
    public boolean onBackPressed() {
        //step back one level if a detail level is shown
        if (clLevel2.getVisibility() == View.VISIBLE) {
            clLevel2.setVisibility(View.GONE);
            clLevel1.setVisibility(View.VISIBLE);
            return true;
        } else if (clLevel3.getVisibility() == View.VISIBLE) {
            clLevel3.setVisibility(View.GONE);
            clLevel2.setVisibility(View.VISIBLE);
            return true;
        }

        // Already at level 1, or at the error layout, so the caller handles the back press itself.
        return false;
    }

    /**
     * Binding here must happen before onResume, because the callbacks and the click handler write
     * to the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //create view for the fragment
        View view = inflater.inflate(R.layout.mis_active_retailer_report, container, false);
        //bind views
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Empty callbacks like this one belong to other MIS screens that share the DataPasser
     * interface.
     */
    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {

    }

    @Override
    public void onPartsStock(List<PartDiscount> partDiscountList) {

    }

    @Override
    public void onCustomerData(List<Customer> customerList) {

    }

    /**
     * Handles the retailer list for a tapped count. The first element's type decides the outcome:
     * "E", in any case, means the API reported an error and its message is shown. Otherwise the
     * list is shown at level 2.
     */
    @Override
    public void onCustomerSetResponse(List<RetailerShop> customerResList) {
        //check if customer list is empty or not
        try {
            // The loading indicator is hidden before the checks, so it clears even when the list
            // is empty and nothing else changes.
            hideLoading();
            if (!customerResList.isEmpty()) {
                //check for success or error response
                if (!customerResList.get(0).getType().equalsIgnoreCase("E")) {
                    clLevel1.setVisibility(View.GONE);
                    clLevel2.setVisibility(View.VISIBLE);
                    //set RecyclerView customer list adapter
                    RetailerCustomerAdapter adapter = new RetailerCustomerAdapter(getActivity(), customerResList);
                    //get list of customers from response and set up the adapter
                    rvCustomerDetails.setHasFixedSize(true);
                    rvCustomerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvCustomerDetails.setAdapter(adapter);
                } else {
                    //show error message from API response
                    showMessage(customerResList.get(0).getMessage());
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> mobileNumberList) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> transactionIdList) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReportList) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> customerInfoList) {

    }

    /**
     * Fills the level 1 counts from the first element only. An "E" type there shows that element's
     * message and leaves the counts unchanged.
     */
    @Override
    public void onSummarySetResponse(List<ActivitySummary> activitySummaryList) {
        try {
            hideLoading();
            if (!activitySummaryList.isEmpty()) {
                //check for success or error response
                if (!activitySummaryList.get(0).getType().equalsIgnoreCase("E")) {
                    // Counts are turned into text with String.valueOf, so whatever values the
                    // record holds are shown as they are.
                    tvCdb.setText(String.valueOf(activitySummaryList.get(0).getCdb()));
                    tvMtdActive.setText(String.valueOf(activitySummaryList.get(0).getMtdActive()));
                    tvMtdInactive.setText(String.valueOf(activitySummaryList.get(0).getMtdInactive()));
                    tvYtdActive.setText(String.valueOf(activitySummaryList.get(0).getYtdActive()));
                    tvYtdInactive.setText(String.valueOf(activitySummaryList.get(0).getYtdInactive()));

                } else {
                    //show error message from API response
                    showMessage(activitySummaryList.get(0).getMessage());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets isPaused so that a newly created view requests the summary again in its first
     * onResume.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
        hideLoading();
        isPaused = false;
    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> emtirCoupanList) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> callResponseListenerList) {

    }

    /**
     * Shows level 3 sales figures for one retailer. As with the other responses, only the first
     * element's type is checked for "E". On success, each record fills the row named by its sale
     * type.
     */
    @Override
    public void onSalesSetResponse(List<SaleRecord> productDetailList) {
        try {
            hideLoading();
            if (!productDetailList.isEmpty()) {
                //check for success or error response
                if (!productDetailList.get(0).getType().equalsIgnoreCase("E")) {
                    // All three levels are set explicitly here, so level 3 appears alone whichever
                    // level was visible before.
                    clLevel1.setVisibility(View.GONE);
                    clLevel2.setVisibility(View.GONE);
                    clLevel3.setVisibility(View.VISIBLE);

                    // Records are applied in list order. If two records share a type, the later
                    // one overwrites the earlier one's text. For example, two "MTD" records leave
                    // the second record's values on screen.
                    for (SaleRecord saleRecord : productDetailList) {
                        switch (saleRecord.getSaleType()) {
                            case "MTD":
                                tvLYActualMTD.setText(String.valueOf(saleRecord.getLyActual()));
                                tvCYPlanMTD.setText(String.valueOf(saleRecord.getCyPlan()));
                                tvCYActualMTD.setText(String.valueOf(saleRecord.getCyActual()));
                                break;
                            case "YTD":
                                tvLYActualYTD.setText(String.valueOf(saleRecord.getLyActual()));
                                tvCYPlanYTD.setText(String.valueOf(saleRecord.getCyPlan()));
                                tvCYActualYTD.setText(String.valueOf(saleRecord.getCyActual()));
                                break;
                            case "FPG_MTD":
                                tvLYActualMTDFPG.setText(String.valueOf(saleRecord.getLyActual()));
                                tvCYActualMTDFPG.setText(String.valueOf(saleRecord.getCyActual()));
                                tvCYPlanMTDFPG.setText(String.valueOf(saleRecord.getCyPlan()));
                                break;
                            case "FPG_YTD":
                                tvLYActualYTDFPG.setText(String.valueOf(saleRecord.getLyActual()));
                                tvCYActualYTDFPG.setText(String.valueOf(saleRecord.getCyActual()));
                                tvCYPlanYTDFPG.setText(String.valueOf(saleRecord.getCyPlan()));
                                break;
                            // Records with any other sale type are skipped, and their rows keep
                            // whatever text they had.
                            default:
                        }
                    }

                } else {
                    //show error message from API response
                    showMessage(productDetailList.get(0).getMessage());
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCustomerType(List<Description> descriptionList) {

    }


    @Override
    public void onPgCustomerSet(List<ShopInfo> retailerList) {

    }

    @Override
    public void onPartfgSet(List<FgPart> partfgList) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> alternatePartList) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> digibsPartList) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> partLoyaltyList) {

    }

    @Override
    public void onPartKitSet(List<KitPart> kitPartList) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> mechanicPointsList) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> cseRedemptionList) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> materialPointsList) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> couponEntityList) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> couponRedemptionList) {

    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubSalesList) {

    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> materialHubSummaryList) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> partStockList) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveSaveRes) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> ytdMtdItemList) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> planActualItemList) {

    }

    /**
     * Any failed request ends here: the loading indicator is hidden and the message is shown, with
     * no change to which level is visible.
     */
    @Override
    public void onFailure(String msg) {
        hideLoading();
        showMessage(msg);
    }

    /**
     * Requests the level 1 summary only when the fragment is attached and this resume does not
     * follow a pause. For example, after opening the screen the summary is requested, but after
     * switching away and back (onPause sets isPaused) nothing is requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (!isPaused) {
                if (isNetworkConnected()) {
                    //show progress dialog
                    showLoading();
                    //initialise presenter
                    ((MISActivity) getActivity()).initialize(this);
                    //make API call

                    ((MISActivity) getActivity()).mPresenter.getRetailerSummarySet(getActivity());
                } else {
                    //show no internet alert
                    showErrorMsg(getString(R.string.no_internet_connection));
                }
            }
            // Cleared after every attached resume, fetch or not, so only the pause right before a
            // resume suppresses the request.
            isPaused = false;
        }
    }

    /**
     * Marks the pause so the following onResume skips the summary request.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Maps each tapped count to the category string sent with the customer-set request. Any id
     * outside these five does nothing.
     */
    @OnClick({R.id.tv_cdb, R.id.tv_mtd_active, R.id.tv_mtd_inactive, R.id.tv_ytd_active,
            R.id.tv_ytd_inactive})
    public void onViewInfo(View v) {
        switch (v.getId()) {
            case R.id.tv_cdb:
                callCustomerData("CDB");
                break;
            case R.id.tv_mtd_active:
                callCustomerData("MTD_ACTIVE");
                break;
            case R.id.tv_mtd_inactive:
                callCustomerData("MTD_INACTIVE");
                break;
            case R.id.tv_ytd_active:
                callCustomerData("YTD_ACTIVE");
                break;
            case R.id.tv_ytd_inactive:
                callCustomerData("YTD_INACTIVE");
                break;
        }
    }

    /**
     * Lists retailers at level 2. It is an inner class so its click handlers can use the
     * fragment's network check, loading indicator and activity to request sales figures.
     */
    public class RetailerCustomerAdapter extends RecyclerView.Adapter<RetailerCustomerAdapter.ViewHolder> {

        private final LayoutInflater inflater;
        private final List<RetailerShop> customers;

        /**
         * Holds the caller's list itself rather than a copy, and getItemCount reads its size.
         */
        public RetailerCustomerAdapter(Context context, List<RetailerShop> customers) {
            inflater = LayoutInflater.from(context);
            this.customers = customers;
        }

        /**
         * Requests sales figures for one retailer. Exactly one of the two codes is filled by the
         * callers, and the other is passed as an empty string. With no network only a message is
         * shown.
         */
        private void requestCustomerData(String salesCode, String sapCode) {
            if (isNetworkConnected()) {
                //show progress dialog
                showLoading();
                //initialise presenter
                ((MISActivity) getActivity()).initialize(ActiveRetailerReport.this);
                //make API call
                ((MISActivity) getActivity()).mPresenter.getRetailerSalesSet(getActivity(), salesCode, sapCode);
            } else {
                //show no internet alert
                showMessage(getString(R.string.no_internet_connection));
            }
        }

        /*Handle click for Sap code*/
        private void onSapCodeClick(RetailerShop retailerShop, View view) {
            // A tap on the SAP code sends an empty sales code together with the retailer's SAP
            // code.
            requestCustomerData("", retailerShop.getSapCode());
        }

        /*Handle click for DBM code*/
        private void onDbmCodeClick(RetailerShop retailerShop, View view) {
            // A tap on the DBM code sends it as the sales code, together with an empty SAP code.
            requestCustomerData(retailerShop.getDbmCode(), "");
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
           // Fills one row and attaches its two click handlers. The row is read with
           // getAdapterPosition rather than the index argument.
           try {
               //get current positioned customer object from List
               final RetailerShop customer = customers.get(viewHolder.getAdapterPosition());
               //set Sap code
               viewHolder.tvSapCode.setText(customer.getSapCode());
               //set DBM code
               viewHolder.tvDBMCode.setText(customer.getDbmCode());
               //set shop name
               viewHolder.tvShop.setText(!customer.getShopName().isEmpty() ? customer.getShopName() : "-");
               //set HUB name
               viewHolder.tvHubName.setText(customer.getHubName());
               //handle for sap code click
               viewHolder.tvSapCode.setOnClickListener(view -> onSapCodeClick(customer, view));
               //handle for dbm code click
               viewHolder.tvDBMCode.setOnClickListener(view -> onDbmCodeClick(customer, view));

           }catch (Exception e){

           }
        }

        /**
         * Inflates a row layout, and the holder binds its four views as soon as it is created.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = inflater.inflate(R.layout.list_item_retailer_customer, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return customers.size();
        }

        /**
         * Holds the four text views of one row, bound through the generated binding class when the
         * holder is created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvSapCode)
            TextView tvSapCode;
            @BindView(R.id.tvDBMCode)
            TextView tvDBMCode;
            @BindView(R.id.tvShop)
            TextView tvShop;
            @BindView(R.id.tvHubName)
            TextView tvHubName;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
