/*
 * Shows hub-wise sales as a bar chart on one page of a view flipper; the second page, for product
 * groups, only reports "No Data Found" on search. On a filter card the user picks a period: last
 * 90 days, month to date, or a custom From/To range. search() sends the matching code to the host
 * MISActivity's presenter, and the answer arrives in onHubAnalytics, which replaces the filter
 * card with the result panel and calls openChart. The filter icon and a back press return to the
 * filter card and clear both dates. Both date fields share one calendar and one listener, steered
 * by mEditDate and the two flags that onViewClicked sets.
 */
package com.melrivik.digiparts.fragments.mis;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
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

import app.util2.AppUtils;

import app.belrara.model.Customer;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Implements every DataPasser callback, but only onFailure and onHubAnalytics do anything; the
 * other callbacks are left empty.
 */
public class MarketMap extends BaseFragment implements MISActivity.DataPasser {

    private static final String TAG = "Market Map";

    @BindView(R.id.radioGroup)
    RadioGroup radioGroupHub;

    @BindView(R.id.rg_marketmap)
    RadioGroup rg_marketmap;

    @BindView(R.id.ViewFlipper)
    ViewFlipper ViewFlipper;

    @BindView(R.id.agg_group)
    AutoCompleteTextView agg_group;

    @BindView(R.id.prod_group)
    AutoCompleteTextView prod_group;

    @BindView(R.id.last90_radioButton)
    RadioButton last90_radioButton;

    @BindView(R.id.mtd_radioButton)
    RadioButton mtd_radioButton;

    @BindView(R.id.calldate_radioButton)
    RadioButton calldate_radioButton;

    @BindView(R.id.tie_hubanalytics_to)
    TextInputEditText tieToDate;

    @BindView(R.id.tie_hubanalytics_from)
    TextInputEditText tieFromDate;

    @BindView(R.id.barChartHubAnalytics)
    ConstraintLayout barChartHubAnalytics;

    @BindView(R.id.cardView3)
    CardView cardView3;

    @BindView(R.id.clSearchResultHubAnalytics)
    ConstraintLayout clSearchResultHubAnalytics;

    @BindView(R.id.iv_mis_hubanalytics_search)
    ImageView imFilterIcon;

    /**
     * The chart view now inside barChartHubAnalytics; each openChart call replaces it.
     */
    private View mChart;
    private DatePickerDialog mDatePickerDialog;
    /**
     * 1 while the From field's picker is open and 2 for the To field, as set in onViewClicked;
     * onDateSet reads it but never resets it.
     */
    private int mEditDate;
    /**
     * Each flag is set when its field's picker opens and is reset inside onDateSet or when the
     * other field's picker opens, so at most one flag is raised at a time.
     */
    private boolean isFromSelected = false, isToSelected = false;
    /**
     * The pattern both writes picked dates into the fields and parses them back for the range
     * check, so the "-" tests in onDateSet depend on this separator.
     */
    private String myFormat = "dd-MM-yyyy";
    private SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
    /**
     * These hold the last parsed From and To dates and start at the current time; a field that
     * fails to parse leaves its previous value, which the comparison then uses.
     */
    private Date fromDateObj = new Date();
    private Date toDateObj = new Date();
    private Integer mYear, mMonth;

    /**
     * Shared by every picker: onDateSet overwrites its year, month and day in place, so the next
     * dialog opens on the last date picked in either field.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Writes the picked date into the field being edited, then checks that From is not after To
     * and blanks the just-picked field when it is.
     */
    DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Any value of mEditDate other than 1 or 2 writes nothing, though the range check
            // below still runs.
            if (mEditDate == 1) {
                tieFromDate.setText(sdf.format(myCalendar.getTime()).toString());
            } else if (mEditDate == 2) {
                tieToDate.setText(sdf.format(myCalendar.getTime()).toString());
            }
            // The To flag is tested before the From flag. Opening either picker lowers the other
            // field's flag, so only the branch of the field being picked runs.
            if (isToSelected) {
                isToSelected = false;
                // The range is only checked when From already holds a formatted date; with From
                // empty, any To date stands.
                if (tieFromDate.getText().toString().contains("-")) {
                    try {
                        fromDateObj = sdf.parse(tieFromDate.getText().toString());
                    } catch (ParseException exception) {
                        //Do Nothing
                    }
                    try {
                        toDateObj = sdf.parse(tieToDate.getText().toString());
                    } catch (ParseException exception) {
                        //Do Nothing
                    }
                    // To is kept when From is on or before it, for example From on the 5th and To
                    // on the 10th; From on the 10th with To on the 5th falls through, clears To
                    // and shows the warning.
                    if ((fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) && mEditDate == 2)
                        return;
                    tieToDate.setText("");
                    showMessage("From Date Should Be Lesser Than To Date");
                }
            } else if (isFromSelected) {
                isFromSelected = false;
                // As in the To branch, the check only runs once the other field, here To, already
                // holds a formatted date.
                if (tieToDate.getText().toString().contains("-")) {
                    try {
                        fromDateObj = sdf.parse(tieFromDate.getText().toString());
                    } catch (ParseException exception) {
                        //Do Nothing
                    }
                    try {
                        toDateObj = sdf.parse(tieToDate.getText().toString());
                    } catch (ParseException exception) {
                        //Do Nothing
                    }
                    // From is kept when it is on or before To; otherwise From is cleared, so an
                    // out-of-order pair never stays in both fields.
                    if ((fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) && mEditDate == 1)
                        return;
                    tieFromDate.setText("");
                    showMessage("From Date Should Be Less Than To Date");
                }
            }
        }
    };

    private void clearAllFields() {
        tieFromDate.setText("");
        tieToDate.setText("");
    }

    public static MarketMap newInstance() {
        return new MarketMap();
    }

    /**
     * Builds one bar per hub from the list's order, with hub names as x labels and sales values in
     * lakh on the y axis. onHubAnalytics calls it only with a non-empty list.
     */
    private void openChart(List<HubSalesEntity> hubSalesEntities) {
        ArrayList<String> shopNames = new ArrayList<>();
        ArrayList<Integer> shopCounts = new ArrayList<>();
        double maxY = 0;
        // shopCounts only holds the indexes 0 to n-1, which serve as the x positions of the bars
        // and of their name labels.
        for (int i = 0; i < hubSalesEntities.size(); i++) {
            shopNames.add(hubSalesEntities.get(i).getHubNm());
            shopCounts.add(i);
        }

        // Values are plotted in lakh
        XYSeries incomeSeries = new XYSeries("Hub Wise");
        for (int i = 0; i < shopCounts.size(); i++) {
            // Example: a salVal of 250000 plots as 2.5 and becomes maxY if it is the largest. maxY
            // stays 0 when every value is zero or negative.
            incomeSeries.add(i, hubSalesEntities.get(i).getSalVal().doubleValue() / 100000);
            if ((hubSalesEntities.get(i).getSalVal().doubleValue() / 100000) > maxY)
                maxY = (hubSalesEntities.get(i).getSalVal().doubleValue() / 100000);
        }

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(incomeSeries);

        XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
        incomeRenderer.setColor(Color.rgb(178, 211, 185));
        incomeRenderer.setFillPoints(true);
        incomeRenderer.setLineWidth(2);
        incomeRenderer.setDisplayChartValues(true);
        incomeRenderer.setDisplayChartValuesDistance(1);

        XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
        multipleRenderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
        // Zero numeric x labels, so only the hub-name text labels added below appear under the
        // bars.
        multipleRenderer.setXLabels(0);
        multipleRenderer.setDisplayValues(true);
        multipleRenderer.setDisplayChartValues(true);
        multipleRenderer.setXTitle("Hub");
        multipleRenderer.setYTitle("Sales Value Lakh");
        multipleRenderer.setShowLabels(true);
        multipleRenderer.setAxisTitleTextSize(20);
        multipleRenderer.setLabelsTextSize(16);
        multipleRenderer.setXLabelsColor(Color.BLACK);
        multipleRenderer.setYLabelsColor(0, Color.BLACK);
        multipleRenderer.setZoomButtonsVisible(true);
        // Panning is bounded to x from -1 to n and y from 0 to the largest value. This matches the
        // axis range set below.
        double[] range = new double[]{-1.0D, (double) hubSalesEntities.size(), 0.0D, maxY};
        multipleRenderer.setPanLimits(range);
        multipleRenderer.setZoomEnabled(true, true);
        multipleRenderer.setShowGridY(true);
        multipleRenderer.setShowGridX(true);
        multipleRenderer.setFitLegend(true);
        multipleRenderer.setShowGrid(true);
        multipleRenderer.setAntialiasing(true);
        multipleRenderer.setInScroll(false);
        multipleRenderer.setXLabelsAlign(Paint.Align.CENTER);
        multipleRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        multipleRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);
        // The y axis tops out at the largest value rounded up to a whole lakh, so 2.5 gives 3 and
        // the tallest bar stays under the top line.
        multipleRenderer.setYAxisMax((double) (int) Math.ceil(maxY));
        multipleRenderer.setYAxisMin(0);
        // With x running from -1 to n, the first bar at 0 and the last at n-1 each keep one empty
        // slot beside them.
        multipleRenderer.setXAxisMin(-1.0);
        multipleRenderer.setXAxisMax((double) hubSalesEntities.size());
        multipleRenderer.setLabelsColor(Color.BLACK);
        multipleRenderer.setBarSpacing(hubSalesEntities.size());
        multipleRenderer.setBackgroundColor(Color.TRANSPARENT);
        multipleRenderer.setMarginsColor(getResources().getColor(R.color.transparent_background));
        multipleRenderer.setApplyBackgroundColor(true);
        multipleRenderer.setBarWidth(40);
        multipleRenderer.setMargins(new int[]{50, 50, 50, 50});

        for (int i = 0; i < shopCounts.size(); i++)
            multipleRenderer.addXTextLabel(i, shopNames.get(i));

        multipleRenderer.addSeriesRenderer(incomeRenderer);

        // Clearing the container first makes a repeated search replace the previous chart rather
        // than stack a second one under it.
        barChartHubAnalytics.removeAllViews();

        mChart = ChartFactory.getBarChartView(getActivity(), dataset, multipleRenderer, BarChart.Type.DEFAULT);
        barChartHubAnalytics.addView(mChart);

        for (int r = 0; r < multipleRenderer.getSeriesRendererCount(); r++) {
            SimpleSeriesRenderer renderer = multipleRenderer.getSeriesRendererAt(r);
            renderer.setDisplayChartValues(true);
            renderer.setChartValuesTextSize(16);
            // DecimalFormat("##.##") prints at most two decimals, so 2.456 shows as 2.46 and 3.0
            // shows as 3.
            renderer.setChartValuesFormat(new DecimalFormat("##.##"));
        }
    }

    private void openDatePicker() {
        //DatePickerDialog
        mDatePickerDialog = new DatePickerDialog(MarketMap.this.getActivity(), dateListner, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        // Earliest selectable date
        Calendar cal = Calendar.getInstance();
        // Only the year, month and day are set, so the earliest selectable moment keeps the
        // current time of day.
        cal.set(Calendar.YEAR, 2016);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 01);
        Date newDate = cal.getTime();
        mDatePickerDialog.getDatePicker().setMinDate(newDate.getTime());
        // The latest selectable date is the present moment, so neither field can hold a future
        // date.
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePickerDialog.show();
    }

    /**
     * Sends one hub-analytics request for the checked period: "L" for last 90 days, "M" for month
     * to date, both with empty dates, or "C" with both field texts passed through
     * AppUtils.toCompactDate. With no period button checked, nothing is sent and no loader shows.
     */
    private void search() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        if (last90_radioButton.isChecked()) {
            // The loader goes up before each request; onHubAnalytics or onFailure takes it down.
            showLoading();
            ((MISActivity) Objects.requireNonNull(getActivity())).initialize(this);
            ((MISActivity) Objects.requireNonNull(getActivity())).mPresenter.loadHubAnalytics(getActivity(), "L", "", "");
        } else if (mtd_radioButton.isChecked()) {
            showLoading();
            ((MISActivity) Objects.requireNonNull(getActivity())).initialize(this);
            ((MISActivity) Objects.requireNonNull(getActivity())).mPresenter.loadHubAnalytics(getActivity(), "M", "", "");
        } else if (calldate_radioButton.isChecked()) {
            // Both fields must hold text. onDateSet has already blanked a field whose date broke
            // the order, so this check also catches a rejected pick.
            if (!TextUtils.isEmpty(tieFromDate.getText().toString()) && !TextUtils.isEmpty(tieToDate.getText().toString())) {
                showLoading();
                ((MISActivity) Objects.requireNonNull(getActivity())).initialize(this);
                ((MISActivity) Objects.requireNonNull(getActivity())).mPresenter.loadHubAnalytics(getActivity(), "C",  AppUtils.toCompactDate(tieFromDate.getText().toString()), AppUtils.toCompactDate(tieToDate.getText().toString()));
            } else {
                showMessage("Please enter from date and to date");
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        // Returns true, consuming the press, only when it has just switched from the result panel
        // back to a cleared filter card; otherwise it returns false.
        if (clSearchResultHubAnalytics.getVisibility() == View.VISIBLE) {
            clearAllFields();
            clSearchResultHubAnalytics.setVisibility(View.GONE);
            cardView3.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_marketmap, container, false);

        // Fills the @BindView fields and wires the @OnClick handler; none of them may be used
        // before this line.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCustomerData(List<Customer> customers) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> retailerShops) {

    }

    @Override
    public void onCustomerType(List<Description> descriptions) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> retailerShops) {

    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> customerDetails) {

    }

    @Override
    public void onFailure(String message) {
        // Hides the loader that search() showed, then shows the presenter's message as is.
        hideLoading();
        showMessage(message);
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubSalesEntities) {
        hideLoading();
        // A null or empty list, or a first element of type "E", leaves the filter card on screen.
        // Only the first element's type and message are read to make this choice.
        if (hubSalesEntities != null && hubSalesEntities.size() > 0) {
            if (!hubSalesEntities.get(0).getType().equals("E")) {
                cardView3.setVisibility(View.GONE);
                imFilterIcon.setVisibility(View.VISIBLE);
                clSearchResultHubAnalytics.setVisibility(View.VISIBLE);
                openChart(hubSalesEntities);
            } else {
                showMessage(hubSalesEntities.get(0).getMessage());
            }
        } else {
            showMessage("No Data Found");
        }
    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReports) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> customerReports) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> cseRedemptionTargets) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> customerInfoList) {

    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> contactInfos) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> pgCSESales) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> pgDPESales) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> alternateParts) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> digibsParts) {

    }

    @Override
    public void onPartKitSet(List<KitPart> kitParts) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> partLoyalties) {

    }

    @Override
    public void onPartfgSet(List<FgPart> fgParts) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> materialPoints) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> materialPoints) {

    }

    @Override
    public void onPartsStock(List<PartDiscount> partDiscounts) {

    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> shopInfos) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveResponse) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> partStocks) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> couponRedemptions) {

    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> retailVsHubSummary) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> saleRecords) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> customerSummaryList) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> customerUsers) {

    }

    /**
     * One handler serves both date fields, the hub-analytics search and clear buttons, the filter
     * icon, and the product-group buttons, with a switch on the clicked view's id.
     */
    @OnClick({R.id.tie_hubanalytics_from, R.id.tie_hubanalytics_to, R.id.iv_mis_hubanalytics_search, R.id.btn_hubanalytics_search, R.id.btn_hubanalytics_clear, R.id.btn_pg_analytics_clear, R.id.btn_pg_analytics_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tie_hubanalytics_from:
                // Raising this field's flag and lowering the other before the picker opens is what
                // lets onDateSet run only this field's range check.
                isFromSelected = true;
                isToSelected = false;
                mEditDate = 1;
                openDatePicker();
                break;
            case R.id.tie_hubanalytics_to:
                isToSelected = true;
                isFromSelected = false;
                mEditDate = 2;
                openDatePicker();
                break;
            // The filter icon does what a back press does on the result panel: it clears the dates
            // and shows the filter card again.
            case R.id.iv_mis_hubanalytics_search:
                clearAllFields();
                cardView3.setVisibility(View.VISIBLE);
                imFilterIcon.setVisibility(View.GONE);
                clSearchResultHubAnalytics.setVisibility(View.GONE);
                break;
            case R.id.btn_hubanalytics_search:
                // With no network, search() is not called, so no loader shows and no request goes
                // out.
                if (isNetworkConnected()) {
                    search();
                } else {
                    showMessage("No Network is Available, Please check Internet connection");
                }
                break;
            case R.id.btn_hubanalytics_clear:
                clearAllFields();
                break;
            case R.id.btn_pg_analytics_clear:
                // Clears only the two product-group inputs; the hub date fields keep their values.
                prod_group.setText("");
                agg_group.setText("");
                break;
            case R.id.btn_pg_analytics_search:
                // The product-group search sends no request and always shows the same message.
                showMessage("No Data Found");
                break;
        }
    }

    @Override
    protected void setUp(View view) {
        // The top radio group shows flipper page 0 for hub analytics and page 1 for product-group
        // analytics; any other id leaves the page as it is.
        rg_marketmap.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.hub_analytics:
                    ViewFlipper.setDisplayedChild(0);
                    break;
                case R.id.pg_analytics:
                    ViewFlipper.setDisplayedChild(1);
                    break;
            }
        });
    }

}
