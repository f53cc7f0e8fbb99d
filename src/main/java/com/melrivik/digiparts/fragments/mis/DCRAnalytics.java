/*
 * Runs a DCR analytics search through MISActivity's presenter and shows the result in a list. The
 * issue type boxes become a fixed-order array of "X" or empty flags, and the open and closed boxes
 * become a one-letter status. These go to loadDcrAnalytics with the trimmed customer code and
 * name. The answer returns to onDcrAnalytics, and a failure goes to an anonymous FailurePasser
 * registered just before the call; either one hides the loading indicator. showInput switches
 * between the form and the results.
 */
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
import com.sap.cloud.mobile.odata.ze;
import butterknife.ButterKnife;

/**
 * DCR analytics report: the issues raised in DCRs (availability, claim, EMITR, price, technical,
 * credit limit), open, closed or all, for a customer or for every customer.
 */
public class DCRAnalytics extends BaseFragment {

    /**
     * None of these views is assigned in this class; onCreateView relies on ButterKnife.bind to
     * set them before it uses them.
     */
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
        // The list needs a layout manager before onDcrAnalytics sets its adapter.
        rvDcrAnalyticsDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        showInput(true);
        return view;
    }

    /**
     * Clear empties both text fields and all nine boxes but leaves the last results in the list.
     * The search button and the search icon both run search.
     */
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
        // The position of each flag stands for its issue type, from availability through to all.
        // With only claim ticked, the array is "", "X", "", "", "", "", "".
        String[] issueFlags = {flag(cBAvailability), flag(cBClaim), flag(cBEmitr), flag(cBPrice), flag(cBTechnical),
                flag(cBCreditLimit), flag(cBAll)};
        // Joining the flags gives an empty string only when no issue box is ticked.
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
        // Both boxes give "A", only open gives "O", and only closed gives "C".
        String status = cBOpen.isChecked() && cBClosed.isChecked() ? "A" : cBOpen.isChecked() ? "O" : "C";
        hideKeyboard();
        showLoading();
        ((MISActivity) requireActivity()).initialize(new FailurePasser() {
            @Override
            public void onFailure(String failureMessage) {
                hideLoading();
                showMessage(failureMessage);
            }
        });
        ((MISActivity) requireActivity()).mPresenter.loadDcrAnalytics(getActivity(), tieDcrAnalyticsCustCode.getText().toString().trim(),
                tieDcrAnalyticsCustName.getText().toString().trim(), issueFlags, status, this::onDcrAnalytics);
    }

    void onDcrAnalytics(List<ServiceIssue> issues) {
        hideLoading();
        List<ServiceIssue> shown = new ArrayList<>();
        String error = null;
        for (ServiceIssue issue : issues) {
            // Rows whose ze.g0 of l0(ServiceIssue.type) equals "E", in any case, are error rows.
            // They are left out, and the message of the last one is kept in case nothing else is
            // left.
            if ("E".equalsIgnoreCase(ze.g0(issue.l0(ServiceIssue.type)))) {
                error = issue.getMessage();
            } else {
                shown.add(issue);
            }
        }
        if (shown.isEmpty()) {
            // An empty or error-only answer keeps the form open and shows the error text or "No
            // Data Found".
            showMessage(error != null && !error.isEmpty() ? error : "No Data Found");
            return;
        }
        rvDcrAnalyticsDetails.setAdapter(new DcrAnalyticsAdapter(getActivity(), shown));
        // The count shown is the number of rows kept, with error rows excluded.
        tvDcrAnalyticsFilteredByVal.setText(String.valueOf(shown.size()));
        showInput(false);
    }

    /**
     * true shows the form only; false shows the results and the dropdown button that reopens the
     * form.
     */
    private void showInput(boolean input) {
        cntDcrAnalyticsInput.setVisibility(input ? View.VISIBLE : View.GONE);
        cntDcrAnalyticsScroll.setVisibility(input ? View.GONE : View.VISIBLE);
        btnDcranalyticsDropdown.setVisibility(input ? View.GONE : View.VISIBLE);
    }
}
