/*
 * Shows mechanic part-range redemption figures inside the MIS activity, driven by a chain of
 * presenter calls on that activity. onResume (and clear) fills default month and financial year
 * and asks for customer data. onCustomerData builds a SAP-code-to-name map, wires the autocomplete
 * fields and requests default figures. onMechanicPartRange then fills the counters or a result
 * list, and getMtdYtdPartResponse fetches rows that onPartsMechYTDOrMTD shows in a dialog. The
 * shared requestType field, set just before each request, tells the shared callbacks which request
 * they answer, and every presenter call is preceded by initialize(this) on the activity.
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

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.CustomerUser;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.MechPartRangeChildDialogAdapter;
import com.melrivik.digiparts.models.MechanicPartAdapter;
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

import app.util2.AppUtils;

import app.belrara.model.Customer;

import app.service.RetailerShop;

/**
 * Implements the activity's DataPasser callbacks. Only onCustomerData, onMechanicPartRange,
 * onPartsMechYTDOrMTD and onFailure do any work here.
 */
public class MechanicPartRange extends BaseFragment implements MISActivity.DataPasser {

    /**
     * Tags the request in flight. onMechanicPartRange acts only on LOAD_ON_DEFAULT and
     * LOAD_ON_SEARCH and returns at once for the others. onFailure shows the full error layout
     * only for LOAD_ON_CUSTOMER_DATA and LOAD_ON_DEFAULT.
     */
    public enum RequestType { LOAD_ON_CUSTOMER_DATA, LOAD_ON_DEFAULT, LOAD_ON_SEARCH, LOAD_ON_YTD, LOAD_ON_MTD }

    /**
     * SAP code and shop name fields are paired through sapCodeCustNameMap: choosing an item in
     * either fills the other and locks both.
     */
    @BindView(R.id.actvSapCode)
    AutoCompleteTextView actvSapCode;
    @BindView(R.id.actvShopName)
    AutoCompleteTextView actvShopName;
    /**
     * Summary counters filled from the "H" row by displayAutoData and reset to "0" by
     * clearAutoDataFields.
     */
    @BindView(R.id.tvNoOfMech)
    TextView tvNoOfMech;
    @BindView(R.id.tvUniquePartsRedeemPartsMTD)
    TextView tvUniquePartsRedeemPartsMTD;
    @BindView(R.id.tvUniquePartsRedeemPartsYTD)
    TextView tvUniquePartsRedeemPartsYTD;
    @BindView(R.id.tvTotalNoOfRecrods)
    TextView tvTotalNoOfRecrods;
    /**
     * Shown only together with the result panel. Tapping it toggles the search form.
     */
    @BindView(R.id.btnDropDownMechPartRange)
    ImageView btnDropDownMechPartRange;
    /**
     * Result panel holding the record count and list. Its visibility decides what the back button
     * does.
     */
    @BindView(R.id.clSearchResultMechPart)
    ConstraintLayout clSearchResultMechPart;
    @BindView(R.id.clErrorLayoutMechPart)
    ConstraintLayout clErrorLayoutMechPart;
    @BindView(R.id.clMainLayoutMechPart)
    ConstraintLayout clMainLayoutMechPart;
    @BindView(R.id.tvErrorMsgMechPart)
    TextView tvErrorMsgMechPart;
    @BindView(R.id.rvMechanicPartsRange)
    RecyclerView rvMechanicPartsRange;
    @BindView(R.id.actvMonth)
    AutoCompleteTextView actvMonth;
    @BindView(R.id.actvFinancialYear)
    AutoCompleteTextView actvFinancialYear;
    @BindView(R.id.clSearch)
    ConstraintLayout clSearch;
    @BindView(R.id.constraintLayout_SearchBy)
    ConstraintLayout constraintLayout_SearchBy;


    /**
     * Written just before each presenter request and read in onFailure and onMechanicPartRange, so
     * a reply is handled according to the latest request issued.
     */
    private RequestType requestType;
    /**
     * True from onPause until the next onResume, so coming back from the background keeps the
     * current screen instead of reloading. onDestroyView resets it so a rebuilt view reloads.
     */
    private boolean isPaused = false;

    /**
     * Last non-empty customer list received. Only used to build sapCodeCustNameMap.
     */
    private List<Customer> customerDataList;

    /**
     * SAP code to customer name. It stays null until the first non-empty customer data, which is
     * why every lookup checks for null. A repeated SAP code keeps the last name put.
     */
    private HashMap<String, String> sapCodeCustNameMap;

    public static MechanicPartRange newInstance() {
        return new MechanicPartRange();
    }

    /**
     * Installs the listeners that link the two customer fields. The fields stay disabled after a
     * pick until clearSearchFields enables them again.
     */
    @Override
    protected void setUp(View view) {
        actvSapCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                String sapCode = (String) parent.getItemAtPosition(pos);
                // Fills the shop name only for a code present in the map, then locks both fields
                // so the pair cannot be edited apart.
                if (!TextUtils.isEmpty(sapCode) && sapCodeCustNameMap != null && sapCodeCustNameMap.containsKey(sapCode)) {
                    AppUtils.setTextIfNotEmpty(actvShopName, sapCodeCustNameMap.get(sapCode));
                    enableSearchFields(false);
                }
            }
        });
        actvShopName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                String custName = (String) parent.getItemAtPosition(pos);
                // The map is keyed by code, so finding the code for a name means scanning every
                // entry. If two codes share a name, each match overwrites the SAP code field and
                // the last one in HashMap order wins.
                if (!TextUtils.isEmpty(custName) && sapCodeCustNameMap != null && sapCodeCustNameMap.containsValue(custName)) {
                    for (Map.Entry<String, String> customerPair : sapCodeCustNameMap.entrySet()) {
                        if (customerPair != null && !TextUtils.isEmpty(customerPair.getValue()) && customerPair.getValue().equals(custName)) {
                            AppUtils.setTextIfNotEmpty(actvSapCode, customerPair.getKey());
                            enableSearchFields(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dismisses any loading indicator left showing before the view is built.
        hideLoading();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_mechanic_part_range, container, false);
        // Fills the @BindView fields. They are null until this runs, so every method that touches
        // views depends on onCreateView having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // While results are shown, back returns to the search form and resets everything, and
        // returns true so the press is consumed. Otherwise it returns false and leaves back
        // handling to the caller.
        if (clSearchResultMechPart.getVisibility() == View.VISIBLE) {
            clSearchResultMechPart.setVisibility(View.GONE);
            clSearch.setVisibility(View.VISIBLE);
            clear();
            return true;
        }
        clErrorLayoutMechPart.getVisibility();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume and after a view rebuild, but not after a plain pause and
        // resume. It restores the main layout, resets the form and counters, then requests
        // customer data.
        if (!isPaused) {
            showErrorMsg(false, "");
            clear();
            clearAutoDataFields();
            loaddefaultData();
            // Set before the request so that a failure of this first load replaces the screen with
            // the error layout.
            requestType = RequestType.LOAD_ON_CUSTOMER_DATA;
            ((MISActivity) getActivity()).initialize(this);
            ((MISActivity) getActivity()).mPresenter.getCustomerData(getActivity());
        }
        // Cleared here so that only a pause immediately before this resume skips the reload.
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so the next onResume keeps the current state.
        isPaused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // A recreated view must reload from scratch, so the pause flag is dropped.
        isPaused = false;
    }

    @Override
    public void onFailure(String message) {
        hideLoading();
        // Failures of the initial customer or default load leave nothing to show, so the main
        // layout is swapped for the error text. Failures of a search or a detail request only show
        // the message, and the current screen stays.
        if (requestType == RequestType.LOAD_ON_CUSTOMER_DATA || requestType == RequestType.LOAD_ON_DEFAULT) {
            showErrorMsg(true, "Something went wrong! Please try again later.");
        }
        showMessage(message);
    }


    /**
     * Enables or disables both customer fields together.
     */
    private void enableSearchFields(boolean isEnable) {
        AppUtils.setViewEnabled(actvSapCode, isEnable);
        AppUtils.setViewEnabled(actvShopName, isEnable);
    }

    private void clearAutoDataFields() {
        AppUtils.clearText(tvNoOfMech);
        AppUtils.clearText(tvUniquePartsRedeemPartsMTD);
        AppUtils.clearText(tvUniquePartsRedeemPartsYTD);
        // Counters show "0" rather than blank until the "H" row arrives.
        tvNoOfMech.setText("0");
        tvUniquePartsRedeemPartsMTD.setText("0");
        tvUniquePartsRedeemPartsYTD.setText("0");
    }

    /**
     * Returns the screen to the search form: result panel and toggle hidden, all four fields
     * emptied and the customer fields unlocked.
     */
    private void clearSearchFields() {
        btnDropDownMechPartRange.setVisibility(View.GONE);
        clSearch.setVisibility(View.VISIBLE);
        clSearchResultMechPart.setVisibility(View.GONE);
        AppUtils.clearAutoComplete(actvSapCode);
        AppUtils.clearAutoComplete(actvShopName);
        AppUtils.clearAutoComplete(actvMonth);
        AppUtils.clearAutoComplete(actvFinancialYear);
        enableSearchFields(true);
    }

    public void clear() {
        btnDropDownMechPartRange.setVisibility(View.GONE);
        // Undoes the tinted background that a search result applies in onMechanicPartRange.
        constraintLayout_SearchBy.setBackgroundColor(Color.parseColor("#FFFFFF"));
        clearSearchFields();
        // The month and year were just emptied by clearSearchFields, so the defaults are filled in
        // again. Requesting customer data then leads onCustomerData to reload the default
        // counters.
        loaddefaultData();
        requestType = RequestType.LOAD_ON_CUSTOMER_DATA;
        ((MISActivity) getActivity()).initialize(this);
        ((MISActivity) getActivity()).mPresenter.getCustomerData(getActivity());
    }

    /**
     * Validates the four fields and, if they pass, requests the part range. The request sends
     * year, month and SAP code; the shop name is only checked. Any exception is swallowed, so a
     * failure here shows nothing.
     */
    public void search() {
        try {
            requestType = RequestType.LOAD_ON_SEARCH;
            hideKeyboard();

            String sapCode = actvSapCode.getText().toString().trim();
            String shopName = actvShopName.getText().toString().trim();
            String month = actvMonth.getText().toString().trim();
            String year = actvFinancialYear.getText().toString().trim();

            String message;
            // All four fields blank gives the search-criteria alert and no request.
            if (AppUtils.isEmptyString(sapCode) && AppUtils.isEmptyString(shopName)
                    && AppUtils.isEmptyString(month) && AppUtils.isEmptyString(year)) {
                message = getString(R.string.search_criteria_alert);
            } else {

                ArrayList<String> invalidFields = new ArrayList<>();
                // Collects "Month" or "Year" into invalidFields when the text is not a known
                // value. A blank month or year is simply left out of the map, so its get below
                // returns null.
                HashMap<String, String> parameterMap = getDefaultSearchList(invalidFields);

                if (!TextUtils.isEmpty(sapCode)) {
                    // A typed SAP code must be a known key. For example, an unknown code together
                    // with an unknown month gives invalidFields ["Month", "SAP code"], and
                    // buildValidationMessage turns that list into the message shown.
                    if (sapCodeCustNameMap != null && sapCodeCustNameMap.containsKey(sapCode)) {
                        parameterMap.put("ISapcode", sapCode);
                    } else {
                        invalidFields.add("SAP code");
                    }
                }

                if (!TextUtils.isEmpty(shopName) && (sapCodeCustNameMap == null || !sapCodeCustNameMap.containsValue(shopName)))
                    invalidFields.add("Shop Name");

                // Any invalid field stops the request and shows the validation message instead.
                if (invalidFields.size() > 0) {
                    message = AppUtils.buildValidationMessage(invalidFields);
                } else {
                    if (isNetworkConnected()) {
                        showLoading();
                        ((MISActivity) Objects.requireNonNull(getActivity())).initialize(this);
                        ((MISActivity) Objects.requireNonNull(getActivity())).mPresenter.getMechanicPartRange(
                               getActivity(),
                                parameterMap.get("IYear"),
                                parameterMap.get("IMonth"),
                                parameterMap.get("ISapcode"));
                        // Returns so the message at the end is skipped. The reply arrives in
                        // onMechanicPartRange with LOAD_ON_SEARCH.
                        return;
                    } else {
                        message = getString(R.string.no_internet_connection);
                    }
                }
            }
            showMessage(message);

        } catch (Exception e) {
        }
    }

    /**
     * Picks the month-map key at index currentMonth - 1, so month 3 selects the third key. The
     * size check skips the month if the map has fewer keys than that. The first financial year in
     * the list becomes the default year.
     */
    private void loaddefaultData() {
        int currentMonth = AppUtils.getCurrentMonth();
        ArrayList<String> months = new ArrayList<>(AppUtils.getMonthNumberMap().keySet());
        if (months.size() >= currentMonth) {
            AppUtils.setTextIfNotEmpty(actvMonth, months.get(currentMonth - 1));
        }
        AppUtils.setTextIfNotEmpty(actvFinancialYear, AppUtils.getFinancialYears().get(0));
    }


    @Override
    public void onCustomerData(List<Customer> data) {
        try {
            // An empty list changes nothing: no map, no adapters, and no default request.
            if (data.size() > 0) {
                customerDataList = data;
                // A fresh map replaces the old one, so codes missing from the new data stop
                // validating.
                sapCodeCustNameMap = new HashMap<>();
                for (Customer customer : customerDataList) {
                    sapCodeCustNameMap.put(customer.getSapcd(), customer.getName());
                }

                // Suggestion lists come from the map, so each SAP code appears once. A name shared
                // by several codes appears once per code.
                SuggestionAdapter sapCodeAdapter = new SuggestionAdapter(
                        Objects.requireNonNull(getActivity()),
                        android.R.layout.simple_dropdown_item_1line,
                        new ArrayList<>(sapCodeCustNameMap.keySet()));
                SuggestionAdapter shopNameAdapter = new SuggestionAdapter(
                        Objects.requireNonNull(getActivity()),
                        android.R.layout.simple_dropdown_item_1line,
                        new ArrayList<>(sapCodeCustNameMap.values()));

                SuggestionAdapter monthAdapter = new SuggestionAdapter(
                        getActivity(),
                        android.R.layout.simple_dropdown_item_1line,
                        new ArrayList<>(AppUtils.getMonthNumberMap().keySet()));

                SuggestionAdapter yearAdapter = new SuggestionAdapter(
                        getActivity(),
                        android.R.layout.simple_dropdown_item_1line,
                        AppUtils.getFinancialYears());

                actvSapCode.setAdapter(sapCodeAdapter);
                actvSapCode.setThreshold(0);

                actvShopName.setAdapter(shopNameAdapter);
                actvShopName.setThreshold(0);

                actvMonth.setAdapter(monthAdapter);
                actvMonth.setThreshold(0);

                actvFinancialYear.setAdapter(yearAdapter);
                actvFinancialYear.setThreshold(0);

                // After the adapters are set, the default figures are requested with a blank SAP
                // code. The validation list passed in is thrown away, so an invalid month or year
                // just drops that parameter.
                if (isNetworkConnected()) {
                    showLoading();
                    requestType = RequestType.LOAD_ON_DEFAULT;
                    HashMap<String, String> params = getDefaultSearchList(new ArrayList<>());
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) Objects.requireNonNull(getActivity())).mPresenter.getMechanicPartRange(
                           getActivity(), params.get("IYear"),
                            params.get("IMonth"),
                            "");
                } else {
                    showMessage(getString(R.string.no_data_found));
                }

            }

        } catch (Exception e) {
        }
    }

    /**
     * Turns the month and year text into request parameters, adding "IMonth" and "IYear" only for
     * recognised text. Otherwise it adds the field label to invalidFields; blank text adds
     * neither.
     */
    private HashMap<String, String> getDefaultSearchList(ArrayList<String> invalidFields) {
        HashMap<String, String> retVal = new HashMap<>();

        String selectedMonth = "";
        String selectedFY = "";

        if (!TextUtils.isEmpty(actvMonth.getText().toString())) {
            if (AppUtils.getMonthNumberMap().containsKey(actvMonth.getText().toString())) {
                selectedMonth = AppUtils.getMonthNumberMap().get(actvMonth.getText().toString());
                retVal.put("IMonth", selectedMonth + "");
            } else {
                invalidFields.add("Month");
            }
        }

        if (!TextUtils.isEmpty(actvFinancialYear.getText().toString())) {
            if (AppUtils.getFinancialYears().contains(actvFinancialYear.getText().toString().trim())) {
                // The year value depends on the month: getHyphenPart takes the year text and the
                // parsed month number, or -1 when the month is blank or unknown. The membership
                // check uses trimmed text, but the untrimmed text is what gets passed on.
                selectedFY = AppUtils.getHyphenPart(actvFinancialYear.getText().toString(), AppUtils.parseIntOrMinusOne(selectedMonth));
                retVal.put("IYear", selectedFY);
            } else {
                invalidFields.add("Year");
            }
        }

        return retVal;
    }

    /**
     * Rows flagged "H" carry the summary counters and a row flagged "I" heads the result list. A
     * type of "E" on these rows marks an error. Exceptions are swallowed.
     */
    @Override
    public void onMechanicPartRange(List<CseRedemption> data) {
        try {
            hideLoading();
            boolean isPrintNoData = false;
            if (data.size() > 0) {
                CseRedemption firstRowHeader = null;
                CseRedemption secondRowHeader = null;

                switch (requestType) {
                    case LOAD_ON_DEFAULT:
                        // For the default load only the "H" row matters. It is missing or typed
                        // "E" means no data; otherwise the counters are filled.
                        firstRowHeader = checkFlag(data, "H");
                        if (firstRowHeader == null || !TextUtils.isEmpty(firstRowHeader.getType()) && firstRowHeader.getType().equalsIgnoreCase("E")) {
                            isPrintNoData = true;
                        } else {
                            displayAutoData(firstRowHeader);
                            return;
                        }
                        break;
                    case LOAD_ON_SEARCH:
                        constraintLayout_SearchBy.setBackgroundColor(Color.parseColor("#E9EBF5"));
                        firstRowHeader = checkFlag(data, "H");
                        secondRowHeader = checkFlag(data, "I");
                        // The "H" row is taken out so the list holds the "I" row and the plain
                        // rows. For example, [H, I, r1, r2] fills the counters from H and shows
                        // three rows.
                        data.remove(firstRowHeader);
                        // No data only when neither header exists or both are typed "E". In every
                        // other case the headers that are present are displayed.
                        if ((firstRowHeader == null && secondRowHeader == null) || (firstRowHeader != null && secondRowHeader != null
                                && !TextUtils.isEmpty(firstRowHeader.getType())
                                && firstRowHeader.getType().equalsIgnoreCase("E")
                                && !TextUtils.isEmpty(secondRowHeader.getType())
                                && secondRowHeader.getType().equalsIgnoreCase("E"))) {
                            isPrintNoData = true;
                        } else {
                            if (firstRowHeader != null && secondRowHeader != null) {
                                displayAutoData(firstRowHeader);
                                displayResultData(secondRowHeader, data);
                            } else if (firstRowHeader != null) {
                                displayAutoData(firstRowHeader);
                            } else {
                                displayResultData(secondRowHeader, data);
                            }
                            return;
                        }
                        break;
                    default:
                        return;

                }
            } else {
                isPrintNoData = true;
            }

            if (isPrintNoData) {
                // A non-empty reply without usable headers shows the no-data string. An empty
                // reply shows "No Records found".
                showMessage(data.size() > 0 ? getString(R.string.no_data_found) : "No Records found");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first non-null row whose flag matches case-insensitively. It returns null for a
     * null or empty list or a blank flag.
     */
    private CseRedemption checkFlag(List<CseRedemption> list, String flag) {
        if (list != null && list.size() > 0) {
            if (!TextUtils.isEmpty(flag)) {
                for (CseRedemption item : list) {
                    if (item != null && !TextUtils.isEmpty(item.getFlag()) && item.getFlag().equalsIgnoreCase(flag)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Writes the mechanic count and the YTD and MTD redemption figures. A null row leaves the
     * counters as they are.
     */
    private void displayAutoData(CseRedemption item) {
        if (item != null) {
            AppUtils.setTextViewIfNotEmpty(tvNoOfMech, String.valueOf(item.getMechanic()));
            AppUtils.setTextViewIfNotEmpty(tvUniquePartsRedeemPartsYTD, String.valueOf(item.getRedeemedYtd()));
            AppUtils.setTextViewIfNotEmpty(tvUniquePartsRedeemPartsMTD, String.valueOf(item.getRedeemedMtd()));
        }
    }

    /**
     * The panel and toggle are shown even when the header is null or the list is empty. In that
     * case the count and list keep their previous contents. The adapter receives this fragment.
     */
    private void displayResultData(CseRedemption headerItem, List<CseRedemption> result) {
        btnDropDownMechPartRange.setVisibility(View.VISIBLE);
        clSearchResultMechPart.setVisibility(View.VISIBLE);
        if (headerItem != null && result.size() > 0) {
            tvTotalNoOfRecrods.setText(String.valueOf(result.size()));
            MechanicPartAdapter mechanicPartAdapter = new MechanicPartAdapter(getActivity(), result, this);
            rvMechanicPartsRange.setHasFixedSize(false);
            rvMechanicPartsRange.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvMechanicPartsRange.setAdapter(mechanicPartAdapter);
            mechanicPartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps between the main layout and the error layout, which are never both visible. The
     * message is used only when isError is true.
     */
    private void showErrorMsg(boolean isError, String msg) {
        if (isError) {
            tvErrorMsgMechPart.setText(msg);
            clMainLayoutMechPart.setVisibility(View.GONE);
            clErrorLayoutMechPart.setVisibility(View.VISIBLE);
        } else {
            clMainLayoutMechPart.setVisibility(View.VISIBLE);
            clErrorLayoutMechPart.setVisibility(View.GONE);
        }
    }

    /**
     * Requests detail rows for one code. Month and year are derived as in getDefaultSearchList,
     * but unknown text just becomes "" with no message. The code must be non-null because it is
     * trimmed.
     */
    public void getMtdYtdPartResponse(String ssapCode, boolean isMtd) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("ICse", ssapCode.trim());

        String selectedMonth = "";
        String selectedFY = "";

        if (!TextUtils.isEmpty(actvMonth.getText().toString())) {
            if (AppUtils.getMonthNumberMap().containsKey(actvMonth.getText().toString())) {
                selectedMonth = AppUtils.getMonthNumberMap().get(actvMonth.getText().toString());
            }
        }

        if (!TextUtils.isEmpty(actvFinancialYear.getText().toString())) {
            if (AppUtils.getFinancialYears().contains(actvFinancialYear.getText().toString().trim())) {
                selectedFY = AppUtils.getHyphenPart(actvFinancialYear.getText().toString(), AppUtils.parseIntOrMinusOne(selectedMonth));
            }
        }

        parameterMap.put("IGjahr", selectedFY);
        parameterMap.put("IMonat", selectedMonth);
        // The flag is "Y" when isMtd is true and "M" otherwise, and requestType follows the same
        // switch. Neither of these types is handled by onMechanicPartRange.
        parameterMap.put("IFlag", isMtd ? "Y" : "M");


        if (isMtd) {
            requestType = RequestType.LOAD_ON_YTD;
        } else {
            requestType = RequestType.LOAD_ON_MTD;
        }

        // The reply comes through onPartsMechYTDOrMTD, which hides this loading indicator.
        showLoading();
        ((MISActivity) Objects.requireNonNull(getActivity())).initialize(this);
        ((MISActivity) Objects.requireNonNull(getActivity())).mPresenter.getPartsMechYtdOrMtd(getActivity(),
                parameterMap.get("ICse"),
                parameterMap.get("IMonat"),
                parameterMap.get("IGjahr"),
                parameterMap.get("IFlag"));
    }


    @OnClick({R.id.btnDropDownMechPartRange, R.id.btnSearch, R.id.btnClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                search();
                break;
            case R.id.btnDropDownMechPartRange:
                // The toggle collapses the search form if it is showing. If the form is hidden, it
                // shows the form and fully resets through clear().
                if (clSearch.getVisibility() == View.VISIBLE) {
                    clSearch.setVisibility(View.GONE);
                    break;
                }
                clSearch.setVisibility(View.VISIBLE);
                clear();
                break;
            case R.id.btnClear:
                clear();
                break;
        }
    }


    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> list) {
        // The first row carries the status. Type "E" means its message is shown instead of the
        // list.
        hideLoading();// this is both for MTD and also YTD
        // Only the first row is checked for an error. A successful list goes to the dialog in
        // full, first row included.
        if (list.isEmpty())
            showMessage(getString(R.string.no_data_found));
        else if (list.get(0).getType() != null && list.get(0).getType().equalsIgnoreCase("E"))
            showMessage(list.get(0).getMessage());
        else
            showAlertDialog(getActivity(), list);
    }

    /**
     * Builds the dialog from dialog_part_range_child and lists the rows in it. A tap outside or
     * the close view dismisses it. An empty list shows nothing.
     */
    private void showAlertDialog(Context mContext, List<CouponEntity> list) {
        View view = View.inflate(mContext, R.layout.dialog_part_range_child, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        RecyclerView rvPartMechChild = view.findViewById(R.id.rvPartMechChild);

        if (list.size() > 0) {
            MechPartRangeChildDialogAdapter mechPartRangeChildDialogAdapter = new MechPartRangeChildDialogAdapter(getActivity(), list);
            rvPartMechChild.setHasFixedSize(false);
            rvPartMechChild.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvPartMechChild.setAdapter(mechPartRangeChildDialogAdapter);

            // The view is set before show(), and the close listener is attached to the same
            // inflated view the dialog displays.
            dialog.setView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The remaining DataPasser callbacks are empty, so any data delivered through them is ignored
     * by this fragment.
     */
    @Override
    public void onDcrDetails(List<CustomerStatus> list) {}

    @Override
    public void onEmtirCoupan(List<CustomerDetail> list) {}

    @Override
    public void onQRCodeStatus(List<CouponRedemption> list) {}

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> list) {}

    @Override
    public void onHubAnalytics(List<HubSalesEntity> list) {}

    @Override
    public void onPgCustomerSet(List<app.melnetor.ShopInfo> list) {}

    @Override
    public void onSalesSetResponse(List<app.service.SaleRecord> list) {}

    @Override
    public void onPGDpeSalesSetResponse(List<app.melnetor.YtdMtdItem> list) {}

    @Override
    public void onPGCseSalesSetResponse(List<app.melnetor.PlanActualItem> list) {}

    @Override
    public void onMeetingHistory(List<CustomerInfo> list) {}

    @Override
    public void onPredictiveAnalytics(List<PartStock> list) {}

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> list) {}

    @Override
    public void onLbwAnalytics(List<CustomerReport> list) {}

    @Override
    public void onSummarySetResponse(List<app.service.ActivitySummary> list) {}

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> list) {}

    @Override
    public void onPartsStock(List<PartDiscount> list) {}

    @Override
    public void onPartfgSet(List<parts.FgPart> list) {}

    @Override
    public void onPartKitSet(List<parts.KitPart> list) {}

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> list) {}

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> list) {}

    @Override
    public void onPartLoyalitySet(List<parts.PartLoyalty> list) {}

    @Override
    public void onPartAlternateSet(List<parts.AlternatePart> list) {}

    /**
     * onCustomerType through onPostPlanSaveSet likewise discard their arguments.
     */
    @Override
    public void onCustomerType(List<app.entity.Description> list) {}

    @Override
    public void onCustomerSetResponse(List<RetailerShop> list) {}

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> transactionIdList) {}

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> mobileNoList) {}

    @Override
    public void onPostLeaveResponse(LeaveRequest mLeaveRequest) {}

    @Override
    public void onPostPlanSaveSet(app.melnetor.PlanSaveRequest planSaveRequest) {}
}
