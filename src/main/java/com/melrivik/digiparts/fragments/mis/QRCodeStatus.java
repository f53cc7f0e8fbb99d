/*
 * Lets the user look up coupon (QR code) redemption status by customer code, mobile number,
 * transaction id and a date range, as one screen hosted by MISActivity. On view creation it
 * registers itself with the activity and asks the activity's presenter for three suggestion lists.
 * Each response fills an autocomplete adapter, and the transaction-id response also fills the
 * default one-month date range. A search checks typed values against those lists, converts dates
 * to yyyyMMdd and calls the presenter's getQRCodeStatus. onQRCodeStatus groups the returned rows
 * by transaction id and displayData shows one expandable group per id, locking the filters until
 * back, Clear or the drop-down button restores the form.
 */
package com.melrivik.digiparts.fragments.mis;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melrivik.digiparts.models.SuggestionAdapter;
import com.melrivik.digiparts.models.CouponStatusExpandableAdapter;
import com.melrivik.digiparts.models.ProductSpec;
import com.melrivik.digiparts.models.CouponStatusHeader;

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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import app.util2.AppUtils;

import app.belrara.model.Customer;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

/**
 * Implements MISActivity.DataPasser so the presenter can hand results back. Only the customer,
 * mobile-number, transaction-id, QR-status and failure callbacks do anything here.
 */
public class QRCodeStatus extends BaseFragment implements MISActivity.DataPasser {
    /**
     * The three autocomplete inputs are sent to the server only when their text exactly matches an
     * entry in the suggestion list loaded for that field.
     */
    @BindView(R.id.actvCustomerCode)
    AutoCompleteTextView actvCustomerCode;
    @BindView(R.id.actvMobileNumber)
    AutoCompleteTextView actvMobileNumber;
    @BindView(R.id.actvTransactionID)
    AutoCompleteTextView actvTransactionID;
    /**
     * Holds one group per distinct transaction id once a search succeeds. It is emptied by setting
     * a null adapter on back press or when the filter is reopened.
     */
    @BindView(R.id.expListView)
    ExpandableListView expListView;
    /**
     * Shows the number of distinct transaction ids, which is the map size in displayData, not the
     * number of raw response rows.
     */
    @BindView(R.id.tvTotalNoOfRecrods)
    TextView tvTotalNoOfRecrods;
    @BindView(R.id.tieFromDate)
    TextInputEditText tieFromDate;
    @BindView(R.id.tieToDate)
    TextInputEditText tieToDate;
    /**
     * Its background is white while the form is editable and tinted once a search response has
     * been shown.
     */
    @BindView(R.id.clSearchByQRStatus)
    ConstraintLayout clSearchByQRStatus;
    /**
     * Panel holding the search inputs; displayData hides it when results arrive, and back or the
     * drop-down button shows it again.
     */
    @BindView(R.id.clFilter)
    ConstraintLayout clFilter;
    @BindView(R.id.clSearchResult)
    ConstraintLayout clSearchResult;
    /**
     * Visible only while results are displayed. clearFields hides it again.
     */
    @BindView(R.id.btnDropDownQRStatus)
    ImageView btnDropDownQRStatus;

    private boolean isPaused = false;
    /**
     * Records which date field opened the current picker. onViewClicked sets it, and the date
     * listener reads it and resets it to choose which range check to run.
     */
    private boolean isFromSelected = false;
    private boolean isToSelected = false;
    /**
     * Gate for btnSearch. It goes false when a pick makes the from date later than the to date,
     * and it is reset by a valid pick or by clear().
     */
    private boolean isSearchSelectable = true;

    /**
     * Last parsed range ends, starting at the current time. A failed parse keeps the previous
     * value, so a comparison can use a stale date.
     */
    private Date fromDateObj = new Date();
    private Date toDateObj = new Date();

    /**
     * Each list stays null until its presenter response arrives with at least one entry.
     * validateField rejects any typed value while the list is null, so that field then always
     * fails the search check.
     */
    private ArrayList<String> customerCodeList, transactionIdList, mobileNumberList;

    /**
     * 1 means the picker writes the from field, 2 the to field, and any other value writes
     * neither.
     */
    private int mEditDate;
    /**
     * Shared by the picker and the default range. The dialog opens at this calendar's date, each
     * pick is stored back into it, and setDefaultDate leaves it at the from date.
     */
    private Calendar myCalendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_qrcode_status, container, false);
        // Binding must come before loadData, because the response callbacks it triggers write to
        // the bound views.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Order matters: clearFields empties both date fields, and setDefaultDate then refills them
     * with the default range. It does not change clFilter visibility; callers do that.
     */
    private void clear() {
        isSearchSelectable = true;
        clearFields();
        setDefaultDate();
    }

    private void clearFields() {
        // Returns the form to its editable state, with a white background, hidden results and
        // empty inputs. The inputs are unlocked again after displayData locked them.
        clSearchByQRStatus.setBackgroundColor(Color.parseColor("#FFFFFF"));
        clSearchResult.setVisibility(View.GONE);
        btnDropDownQRStatus.setVisibility(View.GONE);
        actvTransactionID.setText("");
        actvMobileNumber.setText("");
        actvCustomerCode.setText("");
        tieToDate.setText("");
        tieFromDate.setText("");
        enableSearchFields(true);
    }

    /**
     * Tints the form on every call. It switches to the result layout only for a non-empty map, so
     * a response whose rows were all skipped during grouping leaves the form open but tinted.
     */
    private void displayData(HashMap<CouponStatusHeader, ProductSpec> statusByHeader) {
        clSearchByQRStatus.setBackgroundColor(Color.parseColor("#E9EBF5"));
        if (statusByHeader != null && statusByHeader.size() > 0) {
            enableSearchFields(false);
            clFilter.setVisibility(View.GONE);
            btnDropDownQRStatus.setVisibility(View.VISIBLE);
            clSearchResult.setVisibility(View.VISIBLE);
            tvTotalNoOfRecrods.setText(String.valueOf(statusByHeader.size()));
            // statusByHeader is built as a LinkedHashMap, so the groups keep the order in which
            // each transaction id first appeared in the response.
            ArrayList<CouponStatusHeader> expandableListTitle = new ArrayList<>(statusByHeader.keySet());
            CouponStatusExpandableAdapter couponAdapter = new CouponStatusExpandableAdapter(getActivity(), expandableListTitle, statusByHeader);
            if (expListView != null) {
                expListView.setAdapter(couponAdapter);
            }
        }
    }

    /**
     * AppUtils handles the autocomplete fields. The date fields also need their clickable flag
     * toggled, since a click on them opens the picker.
     */
    private void enableSearchFields(boolean enabled) {
        AppUtils.setViewEnabled(actvCustomerCode, enabled);
        AppUtils.setViewEnabled(actvMobileNumber, enabled);
        AppUtils.setViewEnabled(actvTransactionID, enabled);
        tieToDate.setEnabled(enabled);
        tieToDate.setClickable(enabled);
        tieFromDate.setEnabled(enabled);
        tieFromDate.setClickable(enabled);
    }

    // Converts "dd-MM-yyyy" (day and month may be unpadded) to "yyyyMMdd"; any other length
    // yields an empty string.
    private static String getDateYYYYMMDD(String date) {
        StringBuilder compact = new StringBuilder();
        String[] parts = date.split("-");
        if (parts.length == 3) {
            // Worked example: for "5-3-yyyy", the day and month are padded to give "05-03-yyyy"
            // (10 characters). Removing the dashes gives "0503yyyy", which is reordered to
            // "yyyy0305".
            date = (parts[0].length() == 1 ? "0" : "") + parts[0] + "-"
                    + (parts[1].length() == 1 ? "0" : "") + parts[1] + "-" + parts[2];
        }
        int dateLen = date.length();
        // Text that is not ten characters after padding, such as a two-digit year, returns an
        // empty string. search() then sends that empty string as the date.
        if (dateLen == 10) {
            String newDate = date.replace("-", "");
            String day = newDate.substring(0, 2);
            String month = newDate.substring(2, 4);
            String year = newDate.substring(4, 8);
            compact.append(year).append(month).append(day);
        }
        return compact.toString();
    }

    /**
     * True only for zero-length text. Callers trim first, so whitespace-only input also counts as
     * empty.
     */
    private static boolean isEmptyString(String text) {
        return text.isEmpty() && text.equals("");
    }

    /**
     * Registers this fragment with the activity before each presenter request, then asks for the
     * customer codes, mobile numbers and transaction ids. These feed the three suggestion lists.
     */
    private void loadData() {
        ((MISActivity) getActivity()).initialize(this);
        ((MISActivity) getActivity()).mPresenter.getCustomerData(getActivity());

        ((MISActivity) getActivity()).initialize(this);
        ((MISActivity) getActivity()).mPresenter.getMobileNumberList(getActivity());

        ((MISActivity) getActivity()).initialize(this);
        ((MISActivity) getActivity()).mPresenter.getTransactionIdList(getActivity());
    }

    public static QRCodeStatus newInstance() {
        return new QRCodeStatus();
    }

    @Override
    public void onCustomerData(List<Customer> shopInfoList) {
        try {
            if (shopInfoList.size() > 0) {
                customerCodeList = new ArrayList<>();
                for (Customer shopInfo : shopInfoList) {
                    customerCodeList.add(shopInfo.getKunnr());
                }
                Context context = getActivity();
                Objects.requireNonNull(context);
                // The adapter gets its own copy, so whatever it does to its list leaves
                // customerCodeList, which validateField checks, unchanged.
                ArrayList<String> filteredBanks = new ArrayList<>(customerCodeList);
                SuggestionAdapter adapter =
                        new SuggestionAdapter(context, android.R.layout.simple_dropdown_item_1line, filteredBanks);
                actvCustomerCode.setAdapter(adapter);
                // AutoCompleteTextView applies a threshold of 1 for values of zero or less, so
                // suggestions appear after the first typed character.
                actvCustomerCode.setThreshold(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * This and the DataPasser callbacks down to onPartDigiBS6Set do nothing on this screen.
     */
    @Override
    public void onPgCustomerSet(List<ShopInfo> shopInfoList) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> retailerShopList) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> saleRecordList) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> activitySummaryList) {

    }

    @Override
    public void onCustomerType(List<Description> descriptionList) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> planActualItemList) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> ytdMtdItemList) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> customerStatusList) {

    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubSalesEntityList) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReportList) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlanList) {

    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> materialHubSummaryList) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> partStockList) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> cseRedemptionList) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> cseRedemptionTargetList) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> alternatePartList) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> couponEntityList) {

    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> customerDetailList) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> materialPointsList) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> customerInfoList) {

    }

    @Override
    public void onPartsStock(List<PartDiscount> partDiscountList) {

    }

    @Override
    public void onPartKitSet(List<KitPart> kitPartList) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> partLoyaltyList) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveRequest) {

    }

    @Override
    public void onPartfgSet(List<FgPart> fgPartList) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> digibsPartList) {

    }

    /**
     * Hides the loading indicator that search() shows, then displays the presenter's error text.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        hideLoading();
        showMessage(appErrorMessage);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The dialog opens at myCalendar's date, which is the from date after setDefaultDate or the
     * last picked date after a pick. Future dates cannot be chosen.
     */
    private void openDatePicker() {
        Context context = getActivity();
        Objects.requireNonNull(context);
        DatePickerDialog.OnDateSetListener datePickerDialog = dateListner;
        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(context, datePickerDialog, year, month, day);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
    }

    /**
     * While results are showing, consumes the back press and restores the filter form with the
     * default dates. Otherwise returns false so the activity handles back.
     */
    @Override
    public boolean onBackPressed() {
        if (clSearchResult.getVisibility() == View.VISIBLE) {
            clSearchResult.setVisibility(View.GONE);
            // The cast selects the ExpandableListAdapter overload of setAdapter; a bare null would
            // be ambiguous with setAdapter(ListAdapter).
            expListView.setAdapter((ExpandableListAdapter) null);
            expListView.setVisibility(View.VISIBLE);
            clear();
            clFilter.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * First writes the picked date unpadded as d-M-yyyy into the field chosen by mEditDate. If the
     * other field already holds a date, it then checks the range and either rewrites the picked
     * field zero-padded or clears it.
     */
    private DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void
        onDateSet(DatePicker view, int year, int monthOfYear,
                  int dayOfMonth) {
            // Storing the pick means the next dialog opens at this date.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (mEditDate == 1) {
                tieFromDate.setText(new StringBuilder()
                        .append(dayOfMonth).append("-")
                        .append((monthOfYear + 1))
                        .append("-").append(year));
            } else if (mEditDate == 2) {
                tieToDate.setText(new StringBuilder()
                        .append(dayOfMonth).append("-")
                        .append((monthOfYear + 1))
                        .append("-").append(year));
            }
            view.setMaxDate(System.currentTimeMillis());

            if (isToSelected) {
                isToSelected = false;
                // If the from field holds no date yet, the to date stays unpadded and the search
                // gate is left as it was. getDateYYYYMMDD pads it later anyway.
                if (!tieFromDate.getText().toString().contains("-")) {
                    return;
                }
                try {
                    // SimpleDateFormat accepts the unpadded single-digit day and month written
                    // above, because pattern-letter counts do not force digit counts when parsing.
                    fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieFromDate.getText().toString());
                } catch (ParseException e) {
                }
                try {
                    toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieToDate.getText().toString());
                } catch (ParseException e) {
                }
                // Equal dates count as a valid range. For example, day 5 and month 3 of the to
                // date are rewritten as "05-03-yyyy".
                if ((fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) && mEditDate == 2) {
                    isSearchSelectable = true;
                    tieToDate.setText(
                            new StringBuilder()
                                    .append(String.format(Locale.ENGLISH,
                                            "%02d", dayOfMonth)).append("-")
                                    .append(String.format(Locale.ENGLISH,
                                            "%02d", monthOfYear + 1))
                                    .append("-").append(year));
                } else {
                    // A to date earlier than the from date clears the field just picked and blocks
                    // search until a valid pick or Clear.
                    tieToDate.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    isSearchSelectable = false;
                }
            } else if (isFromSelected) {
                isFromSelected = false;
                if (!tieToDate.getText().toString().contains("-")) {
                    return;
                }
                try {
                    fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieFromDate.getText().toString());
                } catch (ParseException e) {
                }
                try {
                    toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieToDate.getText().toString());
                } catch (ParseException e) {
                }
                if ((fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) && mEditDate == 1) {
                    tieFromDate.setText(
                            new StringBuilder()
                                    .append(String.format(Locale.ENGLISH,
                                            "%02d", dayOfMonth)).append("-")
                                    .append(String.format(Locale.ENGLISH,
                                            "%02d", monthOfYear + 1))
                                    .append("-").append(year));
                    isSearchSelectable = true;
                } else {
                    // A from date later than the to date clears the from field and blocks search.
                    tieFromDate.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    isSearchSelectable = false;
                }
            }
        }
    };


    @OnClick({R.id.btnDropDownQRStatus, R.id.tieToDate, R.id.tieFromDate, R.id.btnSearch, R.id.btnClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tieFromDate:
                isFromSelected = true;
                isToSelected = false;
                openDatePicker();
                // mEditDate is set after the dialog is shown, but before the user can pick, since
                // onDateSet runs only on a later user action.
                mEditDate = 1;
                break;
            case R.id.tieToDate:
                isToSelected = true;
                isFromSelected = false;
                openDatePicker();
                mEditDate = 2;
                break;
            case R.id.btnSearch:
                // Search is ignored while the last date pick produced a reversed range.
                if (isSearchSelectable) {
                    search();
                }
                break;
            case R.id.btnClear:
                clear();
                break;
            // If the filter is open, this only hides it. If it is closed, the form is reset and
            // the current results are discarded before the filter reappears.
            case R.id.btnDropDownQRStatus:
                if (clFilter.getVisibility() == View.VISIBLE) {
                    clFilter.setVisibility(View.GONE);
                } else {
                    clear();
                    expListView.setAdapter((ExpandableListAdapter) null);
                    clFilter.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Builds the request from whichever criteria are filled in. Message text stays empty until a
     * validation branch sets it. A valid search returns early, leaving the outcome to
     * onQRCodeStatus or onFailure, while every other path ends in showMessage.
     */
    private void search() {
        hideKeyboard();
        String msg = "", errorMsg = "Please enter the following details";
        boolean isValid = true;
        HashMap<String, String> params = new HashMap<>();
        // All five fields blank after trimming produces the search-criteria alert and sends no
        // request.
        if ((isEmptyString(tieToDate.getText().toString().trim())) &&
                (isEmptyString(tieFromDate.getText().toString().trim())) &&
                (isEmptyString(actvCustomerCode.getText().toString().trim())) &&
                (isEmptyString(actvMobileNumber.getText().toString().trim())) &&
                (isEmptyString(actvTransactionID.getText().toString().trim()))) {
            isValid = false;
            msg = getString(R.string.search_criteria_alert);
        } else {
            ArrayList<String> errorList = new ArrayList<>();
            // Date fields are checked without trimming, and any non-empty text is converted, even
            // if conversion yields an empty string.
            if (!TextUtils.isEmpty(tieFromDate.getText().toString())) {
                params.put("IFdate", getDateYYYYMMDD(tieFromDate.getText().toString()));
            }
            if (!TextUtils.isEmpty(tieToDate.getText().toString())) {
                params.put("IEdate", getDateYYYYMMDD(tieToDate.getText().toString()));
            }
            // Each filled autocomplete value must exactly match its suggestion list. Otherwise the
            // field's label is collected for the error message instead of being sent.
            if (!TextUtils.isEmpty(actvCustomerCode.getText().toString())) {
                if (validateField(actvCustomerCode.getText().toString(), customerCodeList)) {
                    params.put("IKunnr", actvCustomerCode.getText().toString());
                } else {
                    errorList.add(getActivity().getString(R.string.ma_customer_code));
                }
            }

            if (!TextUtils.isEmpty(actvMobileNumber.getText().toString())) {
                if (validateField(actvMobileNumber.getText().toString(), mobileNumberList)) {
                    params.put("IMobno", actvMobileNumber.getText().toString());
                } else {
                    errorList.add(getActivity().getString(R.string.mobile_no));
                }
            }

            if (!TextUtils.isEmpty(actvTransactionID.getText().toString())) {
                if (validateField(actvTransactionID.getText().toString(), transactionIdList)) {
                    params.put("ITransId", actvTransactionID.getText().toString());
                } else {
                    errorList.add(getActivity().getString(R.string.transaction_id));
                }
            }
            // No network connection replaces any field errors with the no-connection message.
            if (isNetworkConnected()) {
                if (errorList.size() > 0) {
                    isValid = false;
                    // The message starts with a space and puts ", " after every label. For labels
                    // A and B it reads "Please enter the following details A, B, ".
                    StringBuilder errorValues = new StringBuilder(" ");
                    for (int i = 0; i < errorList.size(); i++) {
                        errorValues.append(errorList.get(i));
                        errorValues.append(", ");
                    }
                    errorMsg = errorMsg + "" + errorValues.toString();
                }
            } else {
                isValid = false;
                errorMsg = getString(R.string.no_internet_connection);
            }
            if (isValid) {
                showLoading();
                ((MISActivity) getActivity()).initialize(this);
                // params.get returns null for criteria that were not set, so the presenter
                // receives null for each unused filter.
                Objects.requireNonNull(((MISActivity) getActivity())).mPresenter.getQRCodeStatus(getActivity(),
                        params.get("IKunnr"),
                        params.get("ITransId"),
                        params.get("IMobno"),
                        params.get("IFdate"),
                        params.get("IEdate"));
                return;
            } else {
                msg = errorMsg;
            }
        }
        showMessage(msg);
    }

    /**
     * False for a null or empty list or empty data. Otherwise it is an exact, case-sensitive match
     * against the list.
     */
    private boolean validateField(String data, ArrayList<String> list) {
        return ((list != null && list.size() > 0) && (!TextUtils.isEmpty(data))) && list.contains(data);
    }

    // Fills the range with one month back from today up to today.
    private void setDefaultDate() {
        String to, from;
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Starts from the current time, because myCalendar may still hold an earlier picked date.
        myCalendar.setTimeInMillis(System.currentTimeMillis());
        to = df.format(myCalendar.getTime());

        // In January, going back one month moves to December of the previous year. A day past
        // the end of the shorter month is clamped to its last day. myCalendar is left at the
        // from date, so the next picker opens there.
        myCalendar.add(Calendar.MONTH, -1);
        from = df.format(myCalendar.getTime());
        tieFromDate.setText(from);
        tieToDate.setText(to);
    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> customerUserList) {
        try {
            if (customerUserList.size() > 0) {
                transactionIdList = new ArrayList<>();
                for (CustomerUser user : customerUserList) {
                    transactionIdList.add(user.getZtrnId());
                }
                Context context = getActivity();
                Objects.requireNonNull(context);
                ArrayList<String> filteredBanks = new ArrayList<>(transactionIdList);
                SuggestionAdapter adapter =
                        new SuggestionAdapter(context, android.R.layout.simple_dropdown_item_1line, filteredBanks);
                actvTransactionID.setAdapter(adapter);
                actvTransactionID.setThreshold(0);
                setDefaultDate();
                hideLoading();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> contactInfoList) {
        try {
            if (contactInfoList.size() > 0) {
                mobileNumberList = new ArrayList<>();
                for (ContactInfo shopInfo : contactInfoList) {
                    mobileNumberList.add(shopInfo.getMobileNum());
                }
                Context context = getActivity();
                Objects.requireNonNull(context);
                ArrayList<String> filteredBanks = new ArrayList<>(mobileNumberList);
                SuggestionAdapter adapter =
                        new SuggestionAdapter(context, android.R.layout.simple_dropdown_item_1line, filteredBanks);
                actvMobileNumber.setAdapter(adapter);
                actvMobileNumber.setThreshold(0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> couponRedemptionList) {
        // Hides the loading indicator shown by search() before any branch runs.
        hideLoading();
        // An empty list, or "No Data Found" in the first element's message, shows the no-data
        // message.
        if (couponRedemptionList.isEmpty() || couponRedemptionList.get(0).getMessage().equals("No Data Found")) {
            showMessage("No Data Found");
        } else {
            if (couponRedemptionList.size() > 0) {
                // One map finds the header already created for a transaction id. The other maps
                // each header to its accumulated details, in response order.
                HashMap<String, CouponStatusHeader> couponRedemptionHashMap = new LinkedHashMap<>();
                HashMap<CouponStatusHeader, ProductSpec> statusByHeader = new LinkedHashMap<>();
                for (CouponRedemption response : couponRedemptionList) {
                    CouponStatusHeader couponRedemption = new CouponStatusHeader();
                    ProductSpec productSpec = new ProductSpec();
                    couponRedemption.setAmount(String.valueOf(response.getAmount()));
                    couponRedemption.setTransactionId(response.getTransactionId());
                    couponRedemption.setKunnr(response.getKunnr());
                    couponRedemption.setMobileNo(response.getMobileNo());
                    couponRedemption.setName1(response.getName1());
                    couponRedemption.setRedeemDate(response.getRedeemDate());
                    // Each row's counts and values are copied as strings into ProductSpec fields
                    // whose names differ from the response getters. This getter-to-setter pairing
                    // is the mapping any reader of ProductSpec must follow.
                    productSpec.setSerial(String.valueOf(response.getCouponCount()));
                    productSpec.setWarrantyNote(String.valueOf(response.getValidCouponValue()));
                    productSpec.setModel(String.valueOf(response.getInvalidCoupons()));
                    productSpec.setStock(String.valueOf(response.getRejectedCouponValue()));
                    productSpec.setPrice(String.valueOf(response.getExpiredCoupons()));
                    productSpec.setDiscount(String.valueOf(response.getMobileInvalid()));
                    productSpec.setGrade(String.valueOf(response.getInvalidCouponValue()));
                    productSpec.setBrand(String.valueOf(response.getValidCoupons()));
                    productSpec.setProductLine(String.valueOf(response.getRejectedCoupons()));
                    productSpec.setQuantity(String.valueOf(response.getExpiredCouponValue()));
                    // The status and coupon id are stored in the tag and comment fields, which
                    // validateAndUpdateCouponList reads to file the id under its status.
                    productSpec.setTag(response.getStatus());
                    productSpec.setComment(response.getCouponId());

                    // Rows are grouped by transaction id; coupon ids of later rows are merged into the first one.
                    if (!response.getType().equalsIgnoreCase("E")) {
                        if (!TextUtils.isEmpty(couponRedemption.getTransactionId())) {
                            ProductSpec productSpecObj = null;
                            if (couponRedemptionHashMap.containsKey(couponRedemption.getTransactionId())) {
                                // For a repeated id, the first row's header and details are
                                // reused. The later row's counts and header values are dropped,
                                // and only its coupon id is merged.
                                couponRedemption = couponRedemptionHashMap.get(couponRedemption.getTransactionId());
                                productSpecObj = statusByHeader.get(couponRedemption);
                            } else {
                                couponRedemptionHashMap.put(couponRedemption.getTransactionId(), couponRedemption);
                                productSpecObj = productSpec;
                            }
                            // For the first row of an id, both arguments are the same object, so
                            // its own coupon id is filed into its own list field.
                            validateAndUpdateCouponList(productSpecObj, productSpec);
                            // For a repeat, the key is the same header instance taken from the
                            // first map, so the lookup and the put find the existing entry.
                            statusByHeader.put(couponRedemption, productSpecObj);
                        }
                    }
                }
                displayData(statusByHeader);
            }
        }
    }

    /**
     * Appends the row's coupon id to one field of the accumulated details, chosen by status: EXP
     * to details, INV to extra, REJ to summary and MINV to origin. Ids are joined with " , ", so
     * ids C1 then C2 under EXP give "C1 , C2". Status matching is case-sensitive, and other
     * statuses, an empty status or an empty coupon id add nothing.
     */
    private void validateAndUpdateCouponList(ProductSpec productSpecObj, ProductSpec productSpec) {

        if (productSpec != null && !TextUtils.isEmpty(productSpec.getTag()) && !TextUtils.isEmpty(productSpec.getComment())) {
            if (productSpecObj != null) {
                switch (productSpec.getTag()) {
                    case "EXP":
                        if (TextUtils.isEmpty(productSpecObj.getDetails())) {
                            productSpecObj.setDetails(productSpec.getComment());
                        } else if (!TextUtils.isEmpty(productSpec.getComment())) {
                            productSpecObj.setDetails(productSpecObj.getDetails() + " , " + productSpec.getComment());
                        }

                        break;
                    case "INV":
                        if (TextUtils.isEmpty(productSpecObj.getExtra())) {
                            productSpecObj.setExtra(productSpec.getComment());
                        } else if (!TextUtils.isEmpty(productSpec.getComment())) {
                            productSpecObj.setExtra(productSpecObj.getExtra() + " , " + productSpec.getComment());
                        }
                        break;
                    case "REJ":
                        if (TextUtils.isEmpty(productSpecObj.getSummary())) {
                            productSpecObj.setSummary(productSpec.getComment());
                        } else if (!TextUtils.isEmpty(productSpec.getComment())) {
                            productSpecObj.setSummary(productSpecObj.getSummary() + " , " + productSpec.getComment());
                        }
                        break;
                    case "MINV":
                        if (TextUtils.isEmpty(productSpecObj.getOrigin())) {
                            productSpecObj.setOrigin(productSpec.getComment());
                        } else if (!TextUtils.isEmpty(productSpec.getComment())) {
                            productSpecObj.setOrigin(productSpecObj.getOrigin() + " , " + productSpec.getComment());
                        }
                        break;
                }
            }

        }
    }
}
