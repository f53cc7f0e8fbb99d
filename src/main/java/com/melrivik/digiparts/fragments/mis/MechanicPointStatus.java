/*
 * Fragment screen that shows mechanic point figures for a month and financial year, optionally
 * narrowed to one SAP code. It has a row of totals and, after a search, a list of records. When
 * the screen resumes without an onPause before it, and on every clear, the filters reset to the
 * current month and the first financial year, and the host MISActivity's presenter is asked for
 * customer data. onCustomerData then builds the SAP code to name lookup and the dropdowns, and
 * requests the default records. search() checks the inputs against that lookup and the month and
 * year lists before sending a narrower request. Replies come back in onMechanicPoint, where
 * isFromSearch picks what is shown, and in onFailure, where requestType decides whether the error
 * layout replaces the screen.
 */
package com.melrivik.digiparts.fragments.mis;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.Description;
import app.entity.CustomerUser;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.MechanicPointAdapter;
import com.melrivik.digiparts.models.SuggestionAdapter;

import app.coupon.CustomerInfo;
import app.coupon.HubSalesEntity;
import app.coupon.CouponEntity;
import app.coupon.PartDiscount;
import app.coupon.CustomerReport;
import app.coupon.CustomerStatus;
import app.coupon.CustomerDetail;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.MaterialPoints;
import app.coupon.MaterialHubSummary;
import app.coupon.CouponRedemption;
import app.coupon.LeaveRequest;
import app.coupon.PartStock;
import app.coupon.WeeklyVisitPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import parts.DigibsPart;
import parts.AlternatePart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import app.melnetor.PlanActualItem;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;
import app.melnetor.PlanSaveRequest;

import app.util2.AppUtils;

import app.belrara.model.Customer;

import app.service.RetailerShop;
import app.service.SaleRecord;
import app.service.ActivitySummary;

/**
 * Each presenter request in this class is preceded by initialize(this) on the host MISActivity,
 * and replies come back through the DataPasser methods implemented here.
 */
public class MechanicPointStatus extends BaseFragment implements MISActivity.DataPasser {
    @BindView(R.id.actvSapCode)
    AutoCompleteTextView actvSapCode;
    @BindView(R.id.actvShopName)
    AutoCompleteTextView actvShopName;
    @BindView(R.id.actvMonth)
    AutoCompleteTextView actvMonth;
    @BindView(R.id.actvFinancialYear)
    AutoCompleteTextView actvFinancialYear;
    @BindView(R.id.tvRedeemTargetVal)
    TextView tvRedeemTargetVal;
    @BindView(R.id.tvNoOfMachanicsVal)
    TextView tvNoOfMachanicsVal;
    @BindView(R.id.tvNoOfRedemMech)
    TextView tvNoOfRedemMech;
    @BindView(R.id.tvNonRedeenedMechanics)
    TextView tvNonRedeenedMechanics;
    @BindView(R.id.clSearchResult)
    ConstraintLayout clSearchResult;
    @BindView(R.id.clFilter)
    ConstraintLayout clFilter;
    @BindView(R.id.tvTotalNoOfRecrods)
    TextView tvTotalNoOfRecrods;
    @BindView(R.id.rvMechanicPointStatus)
    RecyclerView rvMechanicPointStatus;
    @BindView(R.id.btnDropDownMechPointStatus)
    ImageView btnDropDownMechPointStatus;
    @BindView(R.id.clMainLayoutMechPoint)
    ConstraintLayout clMainLayoutMechPoint;
    @BindView(R.id.clErrorLayoutMechPoint)
    ConstraintLayout clErrorLayoutMechPoint;
    @BindView(R.id.tvErrorMsgMechPoint)
    TextView tvErrorMsgMechPoint;
    @BindView(R.id.tvFilterMsgMechPoint)
    TextView tvFilterMsgMechPoint;
    @BindView(R.id.constraintLayout_SearchBy)
    ConstraintLayout constraintLayout_SearchBy;

    /**
     * SAP code to customer name, rebuilt on each non-empty customer reply. A repeated SAP code
     * keeps the name of its last customer. search() and both item-click listeners test input
     * against it, and it stays null until the first non-empty reply.
     */
    private HashMap<String, String> sapCodeCustNameMap;
    private List<Customer> customerDataList;
    /**
     * True after search() sends a request and false after the default request from onCustomerData,
     * so onMechanicPoint knows which rows to show.
     */
    private boolean isFromSearch;
    /**
     * LOAD_ON_DEFAULT for reloads started by clear() or onResume, and LOAD_ON_SEARCH once search()
     * gets past the empty-criteria check. Only onFailure reads it.
     */
    private RequestType requestType;
    /**
     * Set in onPause and cleared in onResume and onDestroyView, so returning from a pause keeps
     * the user's filters and results instead of resetting them.
     */
    private boolean isPaused = false;

    /**
     * Resets the four total views so figures from an earlier reply never stay on screen when a new
     * record leaves a value out.
     */
    private void clearPrepopulateFields() {
        AppUtils.clearText(tvRedeemTargetVal);
        AppUtils.clearText(tvNoOfMachanicsVal);
        AppUtils.clearText(tvNoOfRedemMech);
        AppUtils.clearText(tvNonRedeenedMechanics);

        // Set zero as default
        tvRedeemTargetVal.setText("0");
        tvNoOfMachanicsVal.setText("0");
        tvNoOfRedemMech.setText("0");
        tvNonRedeenedMechanics.setText("0");
    }

    /**
     * Hides the result panel and its toggle, empties all four inputs and the totals, and unlocks
     * the SAP code and shop name fields that an item click may have locked.
     */
    private void clearSearchFields() {
        clSearchResult.setVisibility(View.GONE);
        btnDropDownMechPointStatus.setVisibility(View.GONE);

        AppUtils.clearAutoComplete(actvSapCode);
        AppUtils.clearAutoComplete(actvShopName);

        AppUtils.clearAutoComplete(actvMonth);
        AppUtils.clearAutoComplete(actvFinancialYear);

        clearPrepopulateFields();

        enableSearchFields(true);
    }

    /**
     * Shows the result panel and fills the list. It also shows the filter message and the toggle
     * button and tints the search bar, which displaySearchData sets back to "#FFFFFF".
     */
    private void displayResultData(CseRedemptionTarget mhCurrentMonth, List<CseRedemptionTarget> mhFeads) {

        tvFilterMsgMechPoint.setVisibility(View.VISIBLE);
        constraintLayout_SearchBy.setBackgroundColor(Color.parseColor("#E9EBF5"));
        btnDropDownMechPointStatus.setVisibility(View.VISIBLE);

        clSearchResult.setVisibility(View.VISIBLE);

        // The list and count are filled only when a current-month record exists and the list is
        // non-empty. Otherwise the panel appears with whatever adapter and count it had before.
        if (mhCurrentMonth != null) {

            if (mhFeads.size() > 0) {
                // Counts every row left in the list, the current-month row included, since the
                // caller removes only the total row.
                tvTotalNoOfRecrods.setText(String.valueOf(mhFeads.size()));
                MechanicPointAdapter mechanicPointAdapter = new MechanicPointAdapter(getActivity(), mhFeads);
                rvMechanicPointStatus.setHasFixedSize(true);
                rvMechanicPointStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvMechanicPointStatus.setAdapter(mechanicPointAdapter);
            }
        }
    }

    /**
     * Fills the total views from the given record, which callers always pass as the total row.
     * Clearing first means the views read "0" when the record is null.
     */
    private void displaySearchData(CseRedemptionTarget mhCurrentMonth) {
        constraintLayout_SearchBy.setBackgroundColor(Color.parseColor("#FFFFFF"));
        clearPrepopulateFields();

        if (mhCurrentMonth != null) {
            AppUtils.setTextViewIfNotEmpty(tvRedeemTargetVal, String.valueOf(mhCurrentMonth.getRedemTarget()));
            AppUtils.setTextViewIfNotEmpty(tvNoOfMachanicsVal, String.valueOf(mhCurrentMonth.getMechanic()));
            AppUtils.setTextViewIfNotEmpty(tvNoOfRedemMech, String.valueOf(mhCurrentMonth.getRedemMechanic()));
            AppUtils.setTextViewIfNotEmpty(tvNonRedeenedMechanics, String.valueOf(mhCurrentMonth.getNRedemMechanic()));
        }
    }

    private void enableSearchFields(boolean isEnabled) {
        AppUtils.setViewEnabled(actvSapCode, isEnabled);
        AppUtils.setViewEnabled(actvShopName, isEnabled);
    }

    /**
     * Builds request parameters from the month and year inputs. A filled input that is not in its
     * allowed list adds its label to alertList and leaves its key out. An empty input adds
     * nothing, so the caller later gets null for that key.
     */
    private HashMap<String, String> getDefaultSearchList(ArrayList<String> alertList) {
        HashMap<String, String> searchList = new HashMap<>();
        String monthNumVal = "";

        // The month is read first because its number, stored in monthNumVal, is also needed to
        // derive the year value below.
        if (!TextUtils.isEmpty(actvMonth.getText().toString())) {

            if (AppUtils.getMonthNumberMap().containsKey(actvMonth.getText().toString())) {
                monthNumVal = AppUtils.getMonthNumberMap().get(actvMonth.getText().toString());
                searchList.put("IMonth", "" + monthNumVal);
            } else {
                alertList.add("Month");
            }
        }

        if (!TextUtils.isEmpty(actvFinancialYear.getText().toString())) {

            if (AppUtils.getFinancialYears().contains(actvFinancialYear.getText().toString().trim())) {
                String financialYearVal = actvFinancialYear.getText().toString();
                // An empty or unmatched month leaves monthNumVal as "", and this parse result is
                // then passed on.
                int finialYYVal = AppUtils.parseIntOrMinusOne(monthNumVal);
                // The IYear value sent comes from AppUtils.getHyphenPart applied to the chosen
                // year text and the parsed month number, so the same year text can send different
                // values for different months.
                financialYearVal = AppUtils.getHyphenPart(financialYearVal, finialYYVal);
                searchList.put("IYear", financialYearVal);
            } else {
                alertList.add("Year");
            }
        }

        return searchList;
    }

    /**
     * Returns the first record whose flag matches case-insensitively, skipping null records and
     * blank flags. It returns null for a null or empty list, an empty flag, or no match.
     */
    private CseRedemptionTarget getRecord(List<CseRedemptionTarget> result, String flag) {

        if (result != null && result.size() > 0 && !TextUtils.isEmpty(flag)) {

            for (CseRedemptionTarget target : result) {

                if (target != null && !TextUtils.isEmpty(target.getFlag()) && target.getFlag().equalsIgnoreCase(flag)) {
                    return target;
                }
            }
        }

        return null;
    }

    /**
     * Prefills the month with the entry at position current month minus one in the month map's key
     * order. For example, a current month of 3 picks index 2. The year gets the first financial
     * year in the list.
     */
    private void loadDefaultData() {
        int currentMonth = AppUtils.getCurrentMonth();
        ArrayList<String> monthList = new ArrayList<>(AppUtils.getMonthNumberMap().keySet());

        // This guard skips the month prefill when the map has fewer keys than the current month
        // number.
        if (monthList.size() >= currentMonth) {
            AppUtils.setTextIfNotEmpty(actvMonth, monthList.get(currentMonth - 1));

        }
        AppUtils.setTextIfNotEmpty(actvFinancialYear, AppUtils.getFinancialYears().get(0));
    }

    public static MechanicPointStatus newInstance() {
        return new MechanicPointStatus();
    }

    /**
     * true swaps the main layout for the error layout with msg; false shows the main layout again
     * and ignores msg.
     */
    private void showErrorMsg(boolean flag, String msg) {

        if (flag) {
            this.tvErrorMsgMechPoint.setText(msg);
            this.clMainLayoutMechPoint.setVisibility(View.GONE);
            this.clErrorLayoutMechPoint.setVisibility(View.VISIBLE);
        } else {
            this.clMainLayoutMechPoint.setVisibility(View.VISIBLE);
            this.clErrorLayoutMechPoint.setVisibility(View.GONE);
        }
    }

    /* ----- Accessible Methods ------- */

    public void clear() {
        hideKeyboard();
        clearSearchFields();
        loadDefaultData();

        // Marks the reload as a default load, so a failure in it, or in the record request that
        // follows it, shows the full error layout.
        requestType = RequestType.LOAD_ON_DEFAULT;
        ((MISActivity) getActivity()).initialize(this);
        ((MISActivity) getActivity()).mPresenter.loadCustomerData(getActivity());
    }

    /**
     * While results are shown, Back returns to the filter and reloads defaults and reports true so
     * the host does not act on it. Otherwise it returns false.
     */
    @Override
    public boolean onBackPressed() {

        if (clSearchResult.getVisibility() == View.VISIBLE) {
            clSearchResult.setVisibility(View.GONE);
            clFilter.setVisibility(View.VISIBLE);
            clear();
            return true;
        }

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideLoading();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mis_mechanic_point_status, container, false);

        // Binding must happen here before any listener in setUp or any reply touches the views.
        // All the @BindView fields are null until then.
        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * An empty customer list changes nothing: no dropdowns, no lookup map and no record request.
     * Any exception in this path hides the loader and shows a generic message.
     */
    @Override
    public void onCustomerData(List<Customer> result) {

        try {
            if (result.size() > 0) {
                this.customerDataList = result;

                sapCodeCustNameMap = new HashMap<>();

                for (Customer customer : customerDataList) {
                    sapCodeCustNameMap.put(customer.getSapcd(), customer.getName());
                }


                // SAP code suggestions are the map keys and shop name suggestions are its values,
                // so a name shared by several codes appears only as often as the map holds it.
                SuggestionAdapter adapter = new SuggestionAdapter((Context) Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, new ArrayList<>(sapCodeCustNameMap.keySet()));
                SuggestionAdapter adapter2 = new SuggestionAdapter((Context) Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, new ArrayList<>(sapCodeCustNameMap.values()));
                SuggestionAdapter adapter3 = new SuggestionAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<>(AppUtils.getMonthNumberMap().keySet()));
                SuggestionAdapter adapter4 = new SuggestionAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, AppUtils.getFinancialYears());

                actvSapCode.setAdapter(adapter);

                // A threshold of 0 is passed to each dropdown so that its suggestions are not held
                // back until the user has typed several characters.
                actvSapCode.setThreshold(0);

                actvShopName.setAdapter(adapter2);
                actvShopName.setThreshold(0);

                actvMonth.setAdapter(adapter3);
                actvMonth.setThreshold(0);

                actvFinancialYear.setAdapter(adapter4);
                actvFinancialYear.setThreshold(0);

                if (isNetworkConnected()) {
                    showLoading();
                    isFromSearch = false;

                    // The default request uses the prefilled month and year, and any problems
                    // found are put in a throwaway list and ignored. An empty SAP code asks for
                    // all customers.
                    HashMap<String, String> searchList = getDefaultSearchList(new ArrayList<>());
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) Objects.requireNonNull(getActivity())).mPresenter.loadMechanicPoint(getActivity(), searchList.get("IYear"), searchList.get("IMonth"), "");
                } else {
                    // Without a network connection no record request is sent.
                    showMessage(getString(R.string.no_data_found));
                }
            }
        } catch (Exception e) {
            hideLoading();
            showMessage("Something went wrong! Please try again later.");
        }
    }

    /**
     * Of the callbacks overridden in this class, only onCustomerData, onMechanicPoint and
     * onFailure have bodies. This one and the other empty ones leave the screen unchanged.
     */
    @Override
    public void onCustomerSetResponse(List<RetailerShop> list) {
    }

    @Override
    public void onCustomerType(List<Description> list) {
    }

    @Override
    public void onDcrDetails(List<CustomerStatus> list) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // Resetting here means that when the view is rebuilt, its next onResume runs the full
        // default reload.
        isPaused = false;
    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> list) {
    }

    /**
     * Every failure hides the loader and shows msg as a message. Only a failure during a default
     * load also replaces the screen with the error layout.
     */
    @Override
    public void onFailure(String msg) {
        hideLoading();

        if (requestType != null && requestType == RequestType.LOAD_ON_DEFAULT) {
            showErrorMsg(true, "Something went wrong! Please try again later.");
        }

        showMessage(msg);
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> list) {
    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> list) {
    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> list) {
    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> list) {
    }

    /**
     * Handles records for both default and search requests. A first row of type "E" means no data.
     * Otherwise the row flagged "H" carries totals and, for searches, the row flagged "I" decides
     * whether the list is filled. Exceptions here are caught and nothing is shown.
     */
    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> result) {

        try {
            // The loader is hidden before any check, so it closes even when the parsing below
            // fails.
            hideLoading();

            // An empty list is treated as no data. Lists of one or more rows go on to the
            // record checks.
            if (result.size() == 0) {
                showMessage("No data found");
            } else {
                if (result.size() > 0) {

                    //Condition to check data exist
                    if (!TextUtils.isEmpty(result.get(0).getType()) && result.get(0).getType().equalsIgnoreCase("E")) {
                        showMessage(getString(R.string.no_data_found));
                    } else {
                        //Condition to check request on search
                        if (isFromSearch) {
                            // For example, rows [I, H, row1, row2] leave [I, row1, row2] after the
                            // removal below. The totals come from H, and the list shows three
                            // rows.
                            CseRedemptionTarget mhCurrentMonth = getRecord(result, "I");
                            CseRedemptionTarget mhFeadTotal = getRecord(result, "H");

                            // The total row is removed so that it is not listed or counted with
                            // the other rows. The "I" row stays in the list.
                            result.remove(mhFeadTotal);
                            boolean isError = false;

                            // Having neither row counts as no data. Because the else branch below
                            // still runs, the result panel is shown without a list before the
                            // message appears.
                            if (mhCurrentMonth == null && mhFeadTotal == null) {
                                isError = true;
                            }
                            //Check data exist
                            if (mhCurrentMonth != null && mhFeadTotal != null && !TextUtils.isEmpty(mhCurrentMonth.getType()) && mhCurrentMonth.getType().equalsIgnoreCase("E") && !TextUtils.isEmpty(mhFeadTotal.getType()) && mhFeadTotal.getType().equalsIgnoreCase("E")) {
                                isError = true;
                            } else {
                                // With only a total row, just the totals change. With only a
                                // current-month row, just the list is shown.
                                if (mhCurrentMonth != null && mhFeadTotal != null) {
                                    displaySearchData(mhFeadTotal);
                                    displayResultData(mhCurrentMonth, result);
                                } else if (mhFeadTotal != null) {
                                    displaySearchData(mhFeadTotal);
                                } else {
                                    displayResultData(mhCurrentMonth, result);
                                }
                            }

                            if (isError) {
                                showMessage(getString(R.string.no_data_found));
                            }
                        } else {
                            // A default load only fills the totals, whatever other rows the reply
                            // holds.
                            CseRedemptionTarget mhFeadTotal = getRecord(result, "H");

                            //Condition to check data exist
                            if (mhFeadTotal == null || (!TextUtils.isEmpty(mhFeadTotal.getType()) && mhFeadTotal.getType().equalsIgnoreCase("E"))) {
                                // This message also shows when the total row itself has type "E".
                                showMessage(getString(R.string.no_data_found));
                            } else {
                                displaySearchData(mhFeadTotal);
                            }
                        }
                    }
                } else {
                    showMessage(getString(R.string.no_data_found));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> list) {
    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> list) {
    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> list) {
    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> list) {
    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> list) {
    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> list) {
    }

    @Override
    public void onPartKitSet(List<KitPart> list) {
    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> list) {
    }

    @Override
    public void onPartfgSet(List<FgPart> list) {
    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> list) {
    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> list) {
    }

    @Override
    public void onPartsStock(List<PartDiscount> list) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only this flag tells onResume that the fragment is coming back from a pause.
        isPaused = true;
    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> list) {
    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveRequest) {
    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveResult) {
    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> list) {
    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> list) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reset and reload run only on a resume that is not preceded by onPause, so switching
        // away and back keeps the current screen.
        if (!isPaused) {
            showErrorMsg(false, "");
            clear();
            // These repeat steps that clear() has just done, and a second customer data request is
            // sent.
            clearPrepopulateFields();
            loadDefaultData();

            requestType = RequestType.LOAD_ON_DEFAULT;
            ((MISActivity) getActivity()).initialize(this);
            ((MISActivity) getActivity()).mPresenter.loadCustomerData(getActivity());
        }

        // This clears the flag so that the next resume, unless another pause comes first, reloads
        // defaults.
        isPaused = false;
    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> list) {
    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> list) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> list) {
    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> list) {
    }

    @OnClick({R.id.btnSearch, R.id.btnClear,R.id.btnDropDownMechPointStatus})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnSearch:
                search();
                break;
            case R.id.btnDropDownMechPointStatus:
                // Pressing the toggle while the filter is shown just hides the filter and keeps
                // the results.
                if (clFilter.getVisibility() == View.VISIBLE) {
                    clFilter.setVisibility(View.GONE);
                    break;
                }
                // With no break, this case falls through to btnClear, so showing the filter also
                // runs clear() and hides the results.
                clFilter.setVisibility(View.VISIBLE);
                // Showing the filter again also resets the search

            case R.id.btnClear:
                clear();
                break;
        }
    }

    /**
     * Sends a search request only when month or year is given, every filled field is valid, and
     * the network is up. Otherwise it shows the alert, validation or no-connection message. Any
     * exception hides the loader and shows a generic message.
     */
    public void search() {

        try {
            hideKeyboard();
            String sapCode = actvSapCode.getText().toString().trim();
            String shopName = actvShopName.getText().toString().trim();

            String month = actvMonth.getText().toString().trim();
            String financialYear = actvFinancialYear.getText().toString().trim();
            String msg = "";

            // Leaving both month and year empty stops the search, even when a SAP code is filled.
            if (AppUtils.isEmptyString(month) && AppUtils.isEmptyString(financialYear)) {
                msg = getString(R.string.search_criteria_alert);
            } else {
                requestType = RequestType.LOAD_ON_SEARCH;
                ArrayList<String> alertList = new ArrayList<>();


                // Month and year problems are added to alertList first, so they appear before "SAP
                // code" and "Shop Name" in the message.
                HashMap<String, String> searchList = getDefaultSearchList(alertList);

                if (!TextUtils.isEmpty(sapCode)) {
                    // Only a SAP code that is a key in the customer map is sent. This needs
                    // onCustomerData to have built the map.
                    if (sapCodeCustNameMap.containsKey(sapCode)) {
                        searchList.put("ISapcode", sapCode);
                    } else {
                        alertList.add("SAP code");
                    }
                }

                if (!TextUtils.isEmpty(shopName)) {
                    // The shop name is only checked against the map values. It is never sent, so
                    // it narrows nothing unless its SAP code is filled too.
                    if (!sapCodeCustNameMap.containsValue(shopName)) {
                        alertList.add("Shop Name");
                    }
                }

                if (alertList.size() > 0) {
                    msg = AppUtils.buildValidationMessage(alertList);
                } else {
                    if (isNetworkConnected()) {
                        showLoading();
                        isFromSearch = true;
                        ((MISActivity) Objects.requireNonNull(getActivity())).initialize(this);
                        ((MISActivity) Objects.requireNonNull(getActivity())).mPresenter.loadMechanicPoint(getActivity(), searchList.get("IYear"), searchList.get("IMonth"), searchList.get("ISapcode"));
                        // Returning here skips the showMessage below, because msg is still empty
                        // on this path.
                        return;
                    } else {
                        msg =  Objects.requireNonNull(getActivity()).getString(R.string.no_internet_connection);
                    }
                }
            }

            showMessage(msg);
        } catch (Exception e) {
            hideLoading();
            showMessage("Something went wrong! Please try again later.");
        }
    }

    @Override
    protected void setUp(View view) {
        // Picking a SAP code fills in its shop name and locks both fields, so the pair cannot
        // drift apart until clear() unlocks them.
        actvSapCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sapCodeVal = (String) parent.getItemAtPosition(position);

                if (!TextUtils.isEmpty(sapCodeVal) && sapCodeCustNameMap != null && sapCodeCustNameMap.containsKey(sapCodeVal)) {
                    AppUtils.setTextIfNotEmpty(actvShopName, sapCodeCustNameMap.get(sapCodeVal));
                    enableSearchFields(false);
                }
            }
        });

        // Picking a shop name finds its SAP code by scanning the map. If several codes share the
        // name, each is written in turn, so the last one in the map's iteration order stays.
        actvShopName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String shopNameVal = (String) parent.getItemAtPosition(position);

                if (!TextUtils.isEmpty(shopNameVal) && sapCodeCustNameMap != null && sapCodeCustNameMap.containsValue(shopNameVal)) {
                    for (Map.Entry<String, String> entry : sapCodeCustNameMap.entrySet()) {

                        if (entry != null && !TextUtils.isEmpty(entry.getValue()) && entry.getValue().equals(shopNameVal)) {
                            AppUtils.setTextIfNotEmpty(actvSapCode, entry.getKey());
                            enableSearchFields(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Tells onFailure whether the failed request was the default load (full error layout) or a
     * user search (message only).
     */
    public enum RequestType {
        LOAD_ON_DEFAULT,
        LOAD_ON_SEARCH
    }
}
