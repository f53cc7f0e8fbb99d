/*
 * Runs one of two market coverage searches through MISActivity's presenter and fills the matching
 * panel. The beat plan adherence search sends the month number from the picked month and writes up
 * to five weekly rows into a fixed table. The market coverage search asks for the hubs' customers
 * and lists them with a customer type map from MasterOfflineData. Both searches register the same
 * passer with initialize before the presenter call. Adherence rows come back through that passer,
 * hub rows through a method reference, and failures through the passer. The radio buttons flip
 * between the two panels.
 */
package com.melrivik.digiparts.fragments.mis;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.models.MarketCoverageAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.entity.Description;
import app.coupon.CustomerHub;
import app.coupon.WeeklyVisitPlan;
import butterknife.ButterKnife;

/**
 * Market coverage analytics: the beat plan adherence of a month, week by week (beat plans, visits,
 * customers met, customers with and without a plan, adherence), or the market coverage, the
 * customers of the hubs with the days since their last visit.
 */
public class MarketCoverageAnalytics extends BaseFragment {

    /** Hears the beat plan adherence and a failed read, through MISActivity. */
    private final FailurePasser passer = new FailurePasser() {
        // Forwards to the fragment method of the same name; without this override the adherence
        // rows would land in FailurePasser's empty body.
        @Override
        public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList) {
            MarketCoverageAnalytics.this.onMcaBpAdherence(weeklyVisitPlanList);
        }

        // Hides the loading indicator and shows the message, for either search.
        @Override
        public void onFailure(String failureMessage) {
            MarketCoverageAnalytics.this.onFailure(failureMessage);
        }
    };

    /**
     * None of these views is assigned in this class; onCreateView relies on ButterKnife.bind to
     * set them.
     */
    RadioButton radioBelraraAdherence;
    RadioButton radioMarketCoverage;
    RadioGroup rgMca;
    TextInputEditText tieMcaFrom;
    TextInputLayout tilMcaFrom;
    Button btnMcaBeatSearch;
    Button btnPartsDropdown;
    TextView tvSearchby;
    ConstraintLayout constraintLayoutPartsTitle;
    RadioButton radioButton4;
    RadioButton radioButton5;
    RadioGroup radioGroup;
    ViewFlipper ViewFlipper;
    ConstraintLayout constraintLayout;
    Button btnMcaMcSearch;
    RecyclerView rvMcaMcCustomer;
    CardView cardView3;
    ConstraintLayout cntCustomerHub;
    ConstraintLayout cntFilteredByMonth;
    ConstraintLayout cntMcaTable;
    CardView cardView4;
    TextView tvMcaFilteredByMonth;
    TextView tvMcaFilteredByMonthVal;
    TextView tvMonthYear;
    TextView tvMcaFilteredBy;
    TextView tvMcaFilteredByVal;
    TextView tvMcaTop;
    TextView tvMcaTopVal;
    TextView tvMcaCustomers;
    TextView tvBpW1;
    TextView tvBpW2;
    TextView tvBpW3;
    TextView tvBpW4;
    TextView tvBpW5;
    TextView tvVW1;
    TextView tvVW2;
    TextView tvVW3;
    TextView tvVW4;
    TextView tvVW5;
    TextView tvCmW1;
    TextView tvCmW2;
    TextView tvCmW3;
    TextView tvCmW4;
    TextView tvCmW5;
    TextView tvCwpW1;
    TextView tvCwpW2;
    TextView tvCwpW3;
    TextView tvCwpW4;
    TextView tvCwpW5;
    TextView tvCuW1;
    TextView tvCuW2;
    TextView tvCuW3;
    TextView tvCuW4;
    TextView tvCuW5;
    TextView tvAW1;
    TextView tvAW2;
    TextView tvAW3;
    TextView tvAW4;
    TextView tvAW5;
    TableLayout tlResult;
    TextView tvMcaHubHubCode;
    TextView tvMcaHubHubName;
    TextView tvMcaHubHubDaysSinceLastVisit;
    ImageView ivMisMcaSearch;
    ImageView ivMisBelraraSearch;
    ConstraintLayout linearBarChart;

    public static MarketCoverageAnalytics newInstance() {
        return new MarketCoverageAnalytics();
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_market_coverage_analytics, container, false);
        ButterKnife.bind(this, view);
        // Set before any adapter, which onMcaHubs supplies.
        rvMcaMcCustomer.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_belrara_adherence:
                // Flipping changes only which panel is visible; results already shown in the other
                // panel stay.
                ViewFlipper.setDisplayedChild(0);
                break;
            case R.id.radio_market_coverage:
                ViewFlipper.setDisplayedChild(1);
                break;
            case R.id.tie_mca_from:
                Calendar calendar = Calendar.getInstance();
                // The picker's month is zero-based, so month 2 writes "03-" and then the
                // four-digit year: seven characters, which searchBpAdherence checks for. The day
                // picked is ignored.
                new DatePickerDialog(requireActivity(), (picker, year, month, day) ->
                        tieMcaFrom.setText(String.format(Locale.ENGLISH, "%02d-%04d", month + 1, year)),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_mca_beat_search:
            case R.id.iv_mis_belrara_search:
                searchBpAdherence();
                break;
            case R.id.btn_mca_mc_search:
            case R.id.iv_mis_mca_search:
                // Market coverage needs no form input; only connectivity is checked.
                if (!isNetworkConnected()) {
                    showMessage(getString(R.string.no_internet_connection));
                    return;
                }
                showLoading();
                ((MISActivity) requireActivity()).initialize(passer);
                ((MISActivity) requireActivity()).mPresenter.loadMcaHubs(getActivity(), "", this::onMcaHubs);
                break;
        }
    }

    /**
     * Needs the month, as MM-yyyy; the month number is sent.
     */
    private void searchBpAdherence() {
        String month = tieMcaFrom.getText().toString().trim();
        // Only the length is checked, which the picker's "MM-yyyy" text meets for four-digit
        // years.
        if (month.length() != 7) {
            showMessage("Please select the month");
            return;
        }
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        showLoading();
        ((MISActivity) requireActivity()).initialize(passer);
        ((MISActivity) requireActivity()).mPresenter.loadMcaBpAdherence(getActivity(), month.substring(0, 2));
    }

    /**
     * An empty answer, or one whose first row has type "E", leaves the table as it was and shows
     * "No Data Found" or that row's message.
     */
    void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList) {
        hideLoading();
        if (weeklyVisitPlanList.isEmpty() || "E".equalsIgnoreCase(weeklyVisitPlanList.get(0).getType())) {
            showMessage(weeklyVisitPlanList.isEmpty() ? "No Data Found" : weeklyVisitPlanList.get(0).getMessage());
            return;
        }
        // One row per week, with columns in the order beat plans, visits, customers met, unplanned
        // plans, unplanned customers and adherence percent, matching the values array below.
        TextView[][] table = {{tvBpW1, tvVW1, tvCmW1, tvCwpW1, tvCuW1, tvAW1}, {tvBpW2, tvVW2, tvCmW2, tvCwpW2, tvCuW2, tvAW2},
                {tvBpW3, tvVW3, tvCmW3, tvCwpW3, tvCuW3, tvAW3}, {tvBpW4, tvVW4, tvCmW4, tvCwpW4, tvCuW4, tvAW4},
                {tvBpW5, tvVW5, tvCmW5, tvCwpW5, tvCuW5, tvAW5}};
        for (int i = 0; i < table.length; i++) {
            // Weeks missing from the answer get blank cells, so a four-week answer clears a row
            // five left from an earlier search. A sixth week or later is not shown.
            if (i >= weeklyVisitPlanList.size()) {
                for (TextView cell : table[i]) {
                    cell.setText("");
                }
                continue;
            }
            WeeklyVisitPlan week = weeklyVisitPlanList.get(i);
            String[] values = {String.valueOf(week.getBpCount()), String.valueOf(week.getVisitCount()), String.valueOf(week.getCustomerCount()),
                    String.valueOf(week.getUnplannedPlanCount()), String.valueOf(week.getUnplannedCustomerCount()), String.valueOf(week.getAdherencePercent())};
            for (int j = 0; j < values.length; j++) {
                table[i][j].setText(values[j]);
            }
        }
        // The filter label repeats the picked month text.
        tvMcaFilteredByMonthVal.setText(tieMcaFrom.getText());
        cntMcaTable.setVisibility(View.VISIBLE);
    }

    void onMcaHubs(List<CustomerHub> hubs) {
        hideLoading();
        if (hubs.isEmpty()) {
            showMessage("No Data Found");
            return;
        }
        // Maps customer type id to description for the adapter; a repeated id keeps the last
        // description.
        HashMap<String, String> customerTypes = new HashMap<>();
        for (Description type : MasterOfflineData.getInstance().getCustomerTypes()) {
            customerTypes.put(type.getCid(), type.getDescr());
        }
        rvMcaMcCustomer.setAdapter(new MarketCoverageAdapter(getActivity(), hubs, customerTypes));
        // The count is the number of hubs returned.
        tvMcaFilteredByVal.setText(String.valueOf(hubs.size()));
        cntCustomerHub.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from both searches through the passer.
     */
    public void onFailure(String failureMessage) {
        hideLoading();
        showMessage(failureMessage);
    }
}
