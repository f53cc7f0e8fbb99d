/*
 * Lets the user choose a customer by code or name, with suggestions drawn from the cached customer
 * list in MasterOfflineData, and a period: current week, current month, or a from/to call-date
 * range. It then asks the hosting MISActivity's presenter to load LBW analytics and shows the
 * result in one of two report cards, picked by the user role stored in shared preferences. The
 * flow is: onCreateView wires the views and decrypts the login id, and onResume fills the
 * suggestion lists. The search button then runs validate_input_data, search and serviceCall, and
 * the presenter answers through onLbwAnalytics or onFailure. The dropdown button and the back key
 * return from the report to the input form. The fragment-wide state these steps share includes
 * realCheck, fromdate/todate and filterText.
 */
package com.melrivik.digiparts.fragments.mis;

import android.animation.LayoutTransition;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.CustomerUser;
import app.entity.ContactInfo;
import app.entity.Description;
import app.entity.LovService;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.models.SuggestionAdapter;
import com.sap.cloud.mobile.odata.OnlineODataProvider;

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
import app.coupon.RetailService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import parts.DigibsPart;

import okhttp3.OkHttpClient;

import app.belrara.model.CustomerService;
import app.belrara.model.Customer;

import app.service.RetailerShop;
import app.service.SaleRecord;
import app.service.ActivitySummary;

import app.melnetor.PlanActualItem;
import app.melnetor.YtdMtdItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;

import parts.AlternatePart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import app.util2.AppUtils;

/**
 * Implements MISActivity.DataPasser so the activity can hand results back. Of its callbacks, only
 * onLbwAnalytics and onFailure have bodies here; all the others are empty.
 */
public class LBWAnalytics extends BaseFragment implements MISActivity.DataPasser {
    /**
     * Name of the private preferences file that onCreateView (login id) and isCSE (role) both
     * read.
     */
    public static final String mypreference = "mypref";
    /**
     * Role code compared case-insensitively with the stored "roleKey" in isCSE; a match selects
     * the CSE report card, anything else the DPE card.
     */
    public static String ROLE_CSE = "S";
    private static final String TAG = "LBWAnalytics";
    /**
     * Views of the DPE report card, filled from the totals in the non-CSE branch of
     * onLbwAnalytics.
     */
    @BindView(R.id.cv_lbw_reports_dpe)
    ConstraintLayout cvLbwReportsDpe;
    @BindView(R.id.tv_lbw_dpe_total_cust_available)
    TextView tvLbwDpeTotalCustAvailable;
    @BindView(R.id.tv_lbw_dpe_total_cust_val)
    TextView tvLbwDpeTotalCustVal;
    @BindView(R.id.tv_lbw_dpe_cust_transacting_val)
    TextView tvLbwDpeCustTransactingVal;
    @BindView(R.id.tv_lbw_dpe_unique_parts_redeeming_val)
    TextView tvLbwDpeUniquePartsRedeemingVal;
    @BindView(R.id.tv_lbw_dpe_percent_cust_redeeming_val)
    TextView tvLbwDpePercentCustRedeemingVal;
    @BindView(R.id.tv_lbw_dpe_total_order_collected_val)
    TextView tvLbwDpeTotalOrderCollectedVal;
    @BindView(R.id.tv_lbw_dpe_total_invoice_amt_in_lac_val)
    TextView tvLbwDpeTotalInvoiceAmtInLacVal;
    @BindView(R.id.tv_lbw_dpe_payment_collected_as_per_dcr_val)
    TextView tvLbwDpePaymentCollectedAsPerDcrVal;
    @BindView(R.id.tv_lbw_dpe_total_money_receipt_in_system_val)
    TextView tvLbwDpeTotalMoneyReceiptInSystemVal;
    @BindView(R.id.tv_lbw_dpe_no_cust_transacting)
    TextView tvLbwDpeNoCustTransacting;
    @BindView(R.id.tv_lbw_dpe_unique_parts_sold)
    TextView tvLbwDpeUniquePartsSold;
    @BindView(R.id.tv_lbw_dpe_percent_cust_redeeming)
    TextView tvLbwDpePercentCustRedeeming;
    @BindView(R.id.tv_lbw_dpe_total_order_collected)
    TextView tvLbwDpeTotalOrderCollected;
    @BindView(R.id.tv_lbw_dpe_total_invoice_amt_in_lac)
    TextView tvLbwDpeTotalInvoiceAmtInLac;
    @BindView(R.id.tv_lbw_dpe_payment_collected_as_per_dcr)
    TextView tvLbwDpePaymentCollectedAsPerDcr;
    @BindView(R.id.tv_lbw_dpe_total_money_receipt_in_system)
    TextView tvLbwDpeTotalMoneyReceiptInSystem;
    /**
     * Views of the CSE report card, filled in the CSE branch of onLbwAnalytics.
     */
    @BindView(R.id.cv_lbw_reports_cse)
    ConstraintLayout cvLbwReportsCse;
    @BindView(R.id.tv_lbw_total_cust_val)
    TextView tvLbwTotalCustVal;
    @BindView(R.id.tv_lbw_cust_redeeming_val)
    TextView tvLbwCustRedeemingVal;
    @BindView(R.id.tv_lbw_percent_cust_redeeming_val)
    TextView tvLbwPercentCustRedeemingVal;
    @BindView(R.id.tv_lbw_unique_parts_redeeming_val)
    TextView tvLbwUniquePartsRedeemingVal;
    @BindView(R.id.tv_lbw_total_coupon_value_val)
    TextView tvLbwTotalCouponValueVal;
    @BindView(R.id.tv_lbw_coupon_redemption_no_val)
    TextView tvLbwCouponRedemptionNoVal;
    @BindView(R.id.tv_lbw_total_sales_amt_val)
    TextView tvLbwTotalSalesAmtVal;
    @BindView(R.id.tv_lbw_total_cust_available)
    TextView tvLbwTotalCustAvailable;
    @BindView(R.id.tv_lbw_no_cust_redeeming)
    TextView tvLbwNoCustRedeeming;
    @BindView(R.id.tv_lbw_unique_parts_redeeming)
    TextView tvLbwUniquePartsRedeeming;
    @BindView(R.id.tv_lbw_percent_cust_redeeming)
    TextView tvLbwPercentCustRedeeming;
    @BindView(R.id.tv_lbw_total_coupon_value)
    TextView tvLbwTotalCouponValue;
    @BindView(R.id.tv_lbw_coupon_redemption_no)
    TextView tvLbwCouponRedemptionNo;
    @BindView(R.id.tv_lbw_total_sales_amt)
    TextView tvLbwTotalSalesAmt;
    @BindView(R.id.cnt_lbw_input_data)
    ConstraintLayout cntLbwInputData;
    @BindView(R.id.cnt_lbw_reports)
    ConstraintLayout cntLbwReports;
    @BindView(R.id.guideline5)
    Guideline guideline5;
    /**
     * Customer code and name fields. Picking a suggestion in either one fills both from the same
     * cached customer and then disables both.
     */
    @BindView(R.id.tie_lbw_customer_code)
    AutoCompleteTextView tieLbwCustomerCode;
    @BindView(R.id.til_lbw_customer_code)
    TextInputLayout tilLbwCustomerCode;
    @BindView(R.id.tie_lbw_customer_name)
    AutoCompleteTextView tieLbwCustomerName;
    @BindView(R.id.til_lbw_customer_name)
    TextInputLayout tilLbwCustomerName;
    /**
     * Read in validate_input_data to build the "filtered by" text: radioButton adds "Current
     * Week", radioButton2 "Current Month", radioButton3 "Call Date".
     */
    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.tie_lbw_from)
    TextInputEditText tieLbwFrom;
    @BindView(R.id.til_lbw_from)
    TextInputLayout tilLbwFrom;
    @BindView(R.id.tie_lbw_to)
    TextInputEditText tieLbwTo;
    @BindView(R.id.til_lbw_to)
    TextInputLayout tilLbwTo;
    @BindView(R.id.constraintLayout_lbw)
    ConstraintLayout constraintLayout;
    @BindView(R.id.btn_lbw_clear)
    Button btnLbwClear;
    @BindView(R.id.btn_lbw_search)
    Button btnLbwSearch;
    @BindView(R.id.btn_lbw_dropdown)
    ImageView btnLbwDropdown;

    @BindView(R.id.constraintLayout_parts_input)
    ConstraintLayout constraintLayoutPartsInput;
    @BindView(R.id.constraintLayout_parts_title)
    ConstraintLayout constraintLayoutPartsTitle;
    @BindView(R.id.tv_lbw_filtered_by_val)
    TextView tvLbwFilteredByVal;
    @BindView(R.id.tv_lbw_filtered_by)
    TextView tvLbwFilteredBy;
    /**
     * The same two radio groups are looked up again as rg1 and rg2 in onCreateView, and the
     * checked-change listeners are attached to those references.
     */
    @BindView(R.id.rg_lbw_1)
    RadioGroup rgLbw1;
    @BindView(R.id.rg_lbw_2)
    RadioGroup rgLbw2;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.tv_searchby)
    TextView tvSearchby;
    @BindView(R.id.tv_lbw_length)
    TextView tvLbwLength;
    @BindView(R.id.tv_lbw_width)
    TextView tvLbwWidth;
    @BindView(R.id.tv_lbw_breadth)
    TextView tvLbwBreadth;
    HashMap<String, String> ctype = new HashMap<>();
    SharedPreferences sharedpreferences;
    RadioButton checkedButton;
    /**
     * Two separate groups that listener1 and listener2 make behave as one single choice.
     */
    RadioGroup rg1, rg2;
    /**
     * Id of the radio button checked across both groups. search treats 0 as no choice made and
     * finds the button by this id to read its label.
     */
    int realCheck;
    /**
     * Decrypted from the "loginKey" preference in onCreateView. It stays empty when decryption
     * throws, and it is sent twice in every presenter request.
     */
    String LoginID = "";
    /**
     * Holds the last picked date, so each new date dialog opens on the previous choice rather than
     * on today.
     */
    Calendar myCalendar = Calendar.getInstance();
    private LovService lovServiceContainer;
    private RetailService misServiceContainer;
    private CustomerService belraRaServiceContainer;
    private OkHttpClient myOkHttpClient;
    private OnlineODataProvider onlineODataProvider;

    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Dates in yyyyMMdd form for the service. They are written only by onDateSet, and only the
     * Call Date search sends them.
     */
    private String fromdate;
    private String todate;
    /**
     * Tells onDateSet which field the dialog belongs to: 1 for From, 2 for To. It is set in
     * onViewClicked right after show(), which still precedes any pick because the dialog reports
     * back later.
     */
    private int mEditDate;
    /**
     * Which field opened the picker. onDateSet reads the flag and resets it, so each pick is
     * checked against the other field only once.
     */
    private boolean isFromSelected = false;
    private boolean isToSelected = false;
    /**
     * Set to true by onDateSet only after a pick passes the from-not-after-to check.
     */
    private boolean isSearchSelectable = false;
    /**
     * Parsed display dates used for the range check. If parsing throws, the previous values are
     * kept.
     */
    private Date fromDateObj = new Date();
    private Date toDateObj = new Date();
    private int scroll_flag = 0;
    /**
     * Period code sent to the presenter: "C" for call date, "M" for current month, "W" for current
     * week.
     */
    private String IMonWeek = "M";
    private boolean isSearchable = true;
    /**
     * Parallel suggestion sources, one code and one name per cached customer at the same index.
     * They are emptied and rebuilt in customerDataSetRequest.
     */
    private ArrayList<String> cust_code_list = new ArrayList<>();
    private ArrayList<String> cust_name_list = new ArrayList<>();
    private List<Customer> zCustomerDataList;
    /**
     * Labels of the active filters. The search button clears them and validate_input_data joins
     * them with ", " into filterText, which onLbwAnalytics shows above the report.
     */
    ArrayList<String> filteredByList = new ArrayList<>();
    private String filterText = "";
    /**
     * Set by onPause and read by onResume to decide whether the suggestion lists need loading.
     */
    private Boolean isPaused = false;

    /**
     * Resets the input form and hides both report cards, and re-enables the customer fields a
     * suggestion pick may have locked. The radio choice, realCheck, the input/report containers
     * and the dropdown button are left as they are.
     */
    private void clear_lbw() {
        filteredByList.clear();
        filterText = "";
        tieLbwCustomerCode.setText("");
        tieLbwCustomerName.setText("");
        tieLbwFrom.setText("");
        tieLbwTo.setText("");
        cvLbwReportsCse.setVisibility(View.GONE);
        cvLbwReportsDpe.setVisibility(View.GONE);
        tieLbwCustomerCode.setEnabled(true);
        tieLbwCustomerName.setEnabled(true);

    }

    /**
     * Copies every cached customer's code and name into the two lists and attaches one
     * SuggestionAdapter to each field. AutoCompleteTextView treats a threshold of 0 as 1, so
     * suggestions appear from the first typed character.
     */
    private void customerDataSetRequest() {
        showLoading();
        cust_code_list.clear();
        cust_name_list.clear();

        for (int i = 0; i < MasterOfflineData.getInstance().getFItems().size(); i++) {
            cust_code_list.add(MasterOfflineData.getInstance().getFItems().get(i).getKunnr());
            cust_name_list.add(MasterOfflineData.getInstance().getFItems().get(i).getName());
        }

        // getActivity is wrapped in requireNonNull, so building the adapters throws at once if the
        // fragment is not attached.
        SuggestionAdapter adapter = new SuggestionAdapter(
                Objects.requireNonNull(getActivity()),
                android.R.layout.simple_dropdown_item_1line,
                cust_code_list);
        SuggestionAdapter adapter2 = new SuggestionAdapter(
                Objects.requireNonNull(getActivity()),
                android.R.layout.simple_dropdown_item_1line,
                cust_name_list);
        tieLbwCustomerCode.setAdapter(adapter);
        tieLbwCustomerCode.setThreshold(0);

        tieLbwCustomerName.setAdapter(adapter2);
        tieLbwCustomerName.setThreshold(0);

        adapter.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        hideLoading();

    }

    /**
     * Leaves the report view and shows the input form again, clearing the filter labels, dates and
     * customer fields and unlocking the customer fields. The radio choice and realCheck are kept,
     * so the user can search again with the same period.
     */
    private void dropdown() {
        filteredByList.clear();
        filterText = "";
        btnLbwDropdown.setVisibility(View.GONE);
        cntLbwReports.setVisibility(View.GONE);
        cntLbwInputData.setVisibility(View.VISIBLE);
        tvLbwFilteredBy.setVisibility(View.GONE);
        tvLbwFilteredByVal.setVisibility(View.GONE);
        tieLbwFrom.setText("");
        tieLbwTo.setText("");

        tieLbwCustomerCode.setText("");
        tieLbwCustomerName.setText("");

        tieLbwCustomerName.setEnabled(true);
        tieLbwCustomerCode.setEnabled(true);

    }

    public static LBWAnalytics newInstance() {
        return new LBWAnalytics();
    }

    /**
     * Checking a button in the first group clears the second group with its listener detached, so
     * listener2 neither fires nor disables the date fields, then reattaches it. It also enables
     * the From/To fields and resets the customer fields.
     */
    private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                rg2.setOnCheckedChangeListener(null);
                rg2.clearCheck();
                rg2.setOnCheckedChangeListener(listener2);
                // Re-reads the first group. Because the second was just cleared, realCheck ends up
                // as this group's checked id, and holder is only used if the first group is
                // somehow empty.
                checkedId = rg1.getCheckedRadioButtonId();
                int holder = rg2.getCheckedRadioButtonId();
                realCheck = (checkedId == -1) ? holder : checkedId;
            }

            tieLbwFrom.setClickable(true);
            tieLbwFrom.setEnabled(true);
            tieLbwTo.setEnabled(true);
            tieLbwTo.setClickable(true);
            // Changing the period always empties both customer fields and unlocks them.
            tieLbwCustomerCode.setText("");
            tieLbwCustomerName.setText("");
            tieLbwCustomerCode.setEnabled(true);
            tieLbwCustomerName.setEnabled(true);
        }
    };
    /**
     * Mirror of listener1 for the second group: it clears the first group quietly, then empties
     * and disables the From/To fields, since these periods are searched without a date range. The
     * yyyyMMdd strings in fromdate/todate are not cleared.
     */
    private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                rg1.setOnCheckedChangeListener(null);
                rg1.clearCheck();
                rg1.setOnCheckedChangeListener(listener1);
                // The first group was just cleared, so checkedId is -1 here and realCheck takes
                // the second group's checked id.
                checkedId = rg1.getCheckedRadioButtonId();
                int holder = rg2.getCheckedRadioButtonId();
                realCheck = (checkedId == -1) ? holder : checkedId;
            }
            tieLbwFrom.setText("");
            tieLbwTo.setText("");
            tieLbwFrom.setClickable(false);
            tieLbwFrom.setEnabled(false);
            tieLbwTo.setEnabled(false);
            tieLbwTo.setClickable(false);
            tieLbwCustomerCode.setText("");
            tieLbwCustomerName.setText("");

            tieLbwCustomerCode.setEnabled(true);
            tieLbwCustomerName.setEnabled(true);


        }
    };

    /**
     * Opens a date dialog seeded from myCalendar. Its maximum date is the current time, so future
     * days cannot be picked.
     */
    private void openDatePicker() {
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getActivity(), dateListner, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        fromDatePickerDialog.show();
    }

    /**
     * Stores the pick in myCalendar. It writes the dd-MM-yyyy text into the field named by
     * mEditDate and the yyyyMMdd form into fromdate or todate. If the other field already holds a
     * date, it checks that From is not after To.
     */
    DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            if (mEditDate == 1) {
                tieLbwFrom.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                        myCalendar.getTime()).toString());
                fromdate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(myCalendar.getTime()).toString();

            } else if (mEditDate == 2) {
                tieLbwTo.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                        myCalendar.getTime()).toString());
                todate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(myCalendar.getTime()).toString();
            }

            view.setMaxDate(System.currentTimeMillis());

            // The To field opened the picker. With no From date yet (no "-" in its text) there is
            // nothing to compare, so the method returns without setting isSearchSelectable.
            if (isToSelected) {
                isToSelected = false;
                if (!tieLbwFrom.getText().toString().contains("-")) {
                    return;
                }
                try {
                    fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieLbwFrom.getText().toString());
                } catch (ParseException e) {
                }
                try {
                    toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieLbwTo.getText().toString());
                } catch (ParseException e) {
                }
                // Rejects the pick when From is after To or when the dialog was not opened for To.
                // For example, From on the 20th and To picked as the 5th of the same month gives
                // before false and equals false, so To is cleared and the toast shown. Equal dates
                // pass.
                if (!(fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) || mEditDate != 2) {
                    tieLbwTo.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (isFromSelected) {
                isFromSelected = false;
                if (!tieLbwTo.getText().toString().contains("-")) {
                    return;
                }
                try {
                    fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieLbwFrom.getText().toString());
                } catch (ParseException e) {
                }
                try {
                    toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieLbwTo.getText().toString());
                } catch (ParseException e) {
                }
                // Here a From date later than the chosen To clears the From field instead of the
                // To field.
                if (!(fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) || mEditDate != 1) {
                    tieLbwFrom.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else
                return;
            isSearchSelectable = true;
        }
    };

    /**
     * Stops without a network connection. When either customer field has text, the trimmed,
     * upper-cased code must equal some cached code and the trimmed name must equal some cached
     * name. Each is matched separately and case-sensitively. It then maps the label of the button
     * with id realCheck to a period and calls serviceCall.
     */
    private void search() {
        if (!isNetworkConnected()) {
            showMessage("Please check your internet connection");
            return;
        }
        hideKeyboard();

        // Only the code is upper-cased, so a lower-case "m" prefix still matches; the name is
        // compared exactly as typed, apart from trimming.
        String codeTxt = tieLbwCustomerCode.getText().toString().toUpperCase().trim();
        String nameTxt = tieLbwCustomerName.getText().toString().trim();

        if(!(nameTxt.equals("") && codeTxt.equals(""))){
            boolean isCodeValid= false;
            boolean isNameValid = false;

            for (int i = 0; i < MasterOfflineData.getInstance().getFItems().size(); i++) {
                if (MasterOfflineData.getInstance().getFItems().get(i).getKunnr().trim().equals(codeTxt.trim())) {
                    isCodeValid=true;
                    break;
                }
            }
            for (int i = 0; i < MasterOfflineData.getInstance().getFItems().size(); i++) {
                if (MasterOfflineData.getInstance().getFItems().get(i).getName().trim().equals(nameTxt.trim())) {
                    isNameValid=true;
                    break;
                }
            }

            if(!isCodeValid){
                showMessage("Please enter a valid customer code and customer name");
                return;
            }
            if(!isNameValid){
                showMessage("Please enter a valid customer code and customer name");
                return;
            }

        }
        if (realCheck != 0) {
            RadioButton checkedButton = getActivity().findViewById(realCheck);
            // The period is chosen by the button's displayed text, so a label that matches none of
            // the three strings makes the search do nothing.
            if ("Call Date".equals(checkedButton.getText())) {

                // Checks the display text of both fields, but sends the yyyyMMdd strings stored by
                // onDateSet.
                if ("".equals(tieLbwFrom.getText().toString()) || "".equals(tieLbwTo.getText().toString())) {
                    Toast.makeText(getActivity().getApplicationContext(), "Please select From and To date", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    IMonWeek = "C";
                    serviceCall(fromdate, todate, IMonWeek, codeTxt, nameTxt);
                }
            } else if ("Current Month".equals(checkedButton.getText())) {
                IMonWeek = "M";
                // The month search sends "00000000" for both dates, and the week search below
                // sends empty strings.
                serviceCall("00000000", "00000000", IMonWeek, codeTxt, nameTxt);
            }
            else if ("Current Week".equals(checkedButton.getText())) {
                IMonWeek = "W";
                serviceCall("", "", IMonWeek, codeTxt, nameTxt);
                // Only the week branch switches to the report view right away; the other branches
                // wait for onLbwAnalytics to do it.
                btnLbwDropdown.setVisibility(View.VISIBLE);
                cntLbwReports.setVisibility(View.VISIBLE);
                cntLbwInputData.setVisibility(View.GONE);
            }
        } else {
            showMessage("Please select week/date/month");
        }

    }

    /**
     * Passes this fragment to the activity's initialize, then asks the activity's presenter to
     * load the analytics. The arguments are the role flag, the login id, the two dates, the
     * customer code and name, a fixed "S", the period code, the login id again and the period code
     * again. The loading indicator is hidden in onLbwAnalytics or onFailure.
     */
    private void serviceCall(String startDate, String endDate, String IMonWeek, String custCode, String name) {
        showLoading();
        if (getActivity() != null) {
            showLoading();
            ((MISActivity) getActivity()).initialize(this);
            ((MISActivity) getActivity()).mPresenter.loadLbwAnalytics(getActivity(), isCSE(), LoginID, startDate, endDate, custCode, name, "S", IMonWeek, LoginID, IMonWeek);
        }
    }

    private void setFilter() {
        // Only 'M' and digits are accepted in the customer code
        InputFilter[] filterArray = new InputFilter[1];
        // If any character of an inserted chunk is outside the allowed set, returning "" drops the
        // whole chunk; returning null keeps it unchanged. Pasting "M12a" therefore inserts
        // nothing, while "M12" is inserted whole.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (end > start) {
                char[] allowedChars = new char[]{'M', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                String allow = new String(allowedChars);
                for (int i = start; i < end; i++) {
                    if (!allow.contains(String.valueOf(source.charAt(i)))) {
                        return "";
                    }
                }
            }
            return null;
        };

        filterArray[0] = filter;
        tieLbwCustomerCode.setFilters(filterArray);
    }

    /**
     * Trimmed snapshots of the customer fields taken by validate_input_data.
     */
    private String c_name = "";
    private String c_code = "";

    /**
     * Builds the "filtered by" text, then runs search. The customer label is added only when both
     * customer fields are filled. For example, a name and code with Call Date checked gives "Cust.
     * Name/ Cust. Code, Call Date". The caller clears filteredByList and filterText first, so
     * repeated searches do not pile up labels.
     */
    private void validate_input_data() {
        c_name = tieLbwCustomerName.getText().toString().trim();
        c_code = tieLbwCustomerCode.getText().toString().trim();
        if(!c_name.isEmpty() && !c_code.isEmpty()){
            filteredByList.add("Cust. Name/ Cust. Code");
        }
        if (radioButton.isChecked()) {
            filteredByList.add("Current Week");
        }
        if (radioButton2.isChecked()) {
            filteredByList.add("Current Month");
        }
        if (radioButton3.isChecked()) {
            filteredByList.add("Call Date");
        }
        for (int i = 0; i < filteredByList.size(); i++) {
            if (i != 0) {
                filterText += ", ";
            }
            filterText += filteredByList.get(i);
        }
        search();
    }

    /**
     * Click handler bound by ButterKnife. Clicking From resets isToSelected, but clicking To does
     * not reset isFromSelected. onDateSet tests isToSelected first, so a To pick is still checked
     * against From.
     */
    @OnClick({R.id.btn_lbw_dropdown, R.id.btn_lbw_search, R.id.btn_lbw_clear, R.id.tie_lbw_from, R.id.tie_lbw_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_lbw_dropdown:
                dropdown();
                break;
            case R.id.btn_lbw_search:
                filteredByList.clear();
                filterText = "";
                validate_input_data();
                break;
            case R.id.btn_lbw_clear:
                clear_lbw();
                break;
            case R.id.tie_lbw_from:
                isFromSelected = true;
                isToSelected = false;
                openDatePicker();
                mEditDate = 1;
                break;
            case R.id.tie_lbw_to:
                isToSelected = true;
                openDatePicker();
                mEditDate = 2;
                break;
        }
    }


    /**
     * Reads the stored role on every call, so a role saved later is picked up by the next search
     * or response. A missing "roleKey" gives an empty string, which is not the CSE role.
     */
    public boolean isCSE() {
        String userRole = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE).getString("roleKey", "");
        if (userRole != null) {
            return (userRole.equalsIgnoreCase(ROLE_CSE));
        } else {
            return false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.bind must run first, because every later step uses the bound views. The date
     * fields start disabled until a choice in the first radio group enables them. For non-CSE
     * users the customer code field accepts digits only.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mis_lbw_analytics, container, false);

        ButterKnife.bind(this, root);

        rg1 = (RadioGroup) root.findViewById(R.id.rg_lbw_1);
        rg2 = (RadioGroup) root.findViewById(R.id.rg_lbw_2);
        // Starts from the second group's checked button, so a choice preset in the layout counts
        // before any listener fires.
        realCheck = rgLbw2.getCheckedRadioButtonId();
        rg1.setOnCheckedChangeListener(listener1);
        rg2.setOnCheckedChangeListener(listener2);

        sharedpreferences = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        try {
            CryptLib _crypt = new CryptLib();
            // A failed decryption is swallowed, leaving LoginID empty for the requests.
            LoginID = _crypt.decrypt(sharedpreferences.getString("loginKey", ""),
                    "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
        } catch (Exception e) {
        }

        // set layout changing animation
        constraintLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        tieLbwFrom.setClickable(false);
        tieLbwFrom.setEnabled(false);
        tieLbwTo.setClickable(false);
        tieLbwTo.setEnabled(false);
        // The dropdown image is only made visible once a report is shown, by the week search or by
        // onLbwAnalytics.
        btnLbwDropdown.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_chevron_left_gray_24dp));


        // For non-CSE users this also relabels the DPE percentage row as "transacting" instead of
        // "redeeming".
        if (!isCSE()) {
            tieLbwCustomerCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            tieLbwCustomerCode.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            tvLbwDpePercentCustRedeeming.setText("% of customers transacting");
        } else {
            tvLbwDpePercentCustRedeeming.setText("% of customers redeeming");
        }

        tieLbwCustomerCode.setOnClickListener(null);
        // Finds the first cached customer whose code equals the picked suggestion, ignoring case,
        // and writes its code and name into the two fields. Both fields are then locked so they
        // stay a matching pair. Clear, dropdown or a period change unlocks them.
        tieLbwCustomerCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();
                selection = selection.trim();
                // Process selected selection
                if (!TextUtils.isEmpty(selection)) {
                    if (MasterOfflineData.getInstance().getFItems()!=null){
                        for(Customer item : MasterOfflineData.getInstance().getFItems()){
                            if(item.getKunnr().equalsIgnoreCase(selection)){
                                tieLbwCustomerCode.setText(item.getKunnr().trim());
                                tieLbwCustomerName.setText(item.getName().trim());
                                tieLbwCustomerCode.setEnabled(false);
                                tieLbwCustomerName.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
            }
        });

        tieLbwCustomerName.setOnClickListener(null);
        // Same lookup by name. When names repeat, the first cached customer with that name decides
        // which code is filled in.
        tieLbwCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();
                selection = selection.trim();
                // Process selected selection
                if (!TextUtils.isEmpty(selection)) {
                    if (MasterOfflineData.getInstance().getFItems() != null) {
                        for (Customer item : MasterOfflineData.getInstance().getFItems()) {
                            if (item.getName().equalsIgnoreCase(selection)) {
                                tieLbwCustomerCode.setText(item.getKunnr().trim());
                                tieLbwCustomerName.setText(item.getName().trim());
                                tieLbwCustomerCode.setEnabled(false);
                                tieLbwCustomerName.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
            }
        });

        return root;
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * While the report is showing (the dropdown button is visible), back returns to the input form
     * and reports the event as handled. Otherwise it returns false so the activity handles the
     * key.
     */
    @Override
    public boolean onBackPressed() {
        if (btnLbwDropdown.getVisibility() == View.VISIBLE) {
            dropdown();
            return true;
        }
        return false;
    }

    /**
     * The callbacks for other MIS reports are left empty; this fragment only reacts to
     * onLbwAnalytics and onFailure.
     */
    @Override
    public void onSalesSetResponse(List<SaleRecord> dpeSales) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> dpeSummary) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> custList) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> dcrDetails) {

    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> customersList) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest responseMessage) {

    }

    @Override
    public void onPartsStock(List<PartDiscount> partsList) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> partsList) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> partsList) {

    }

    @Override
    public void onPartKitSet(List<KitPart> partsList) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> partsList) {

    }

    @Override
    public void onPartfgSet(List<FgPart> partsList) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> partsList) {

    }

    /**
     * Hides the loading indicator that serviceCall showed and displays the error text.
     */
    @Override
    public void onFailure(String errMsg) {
        hideLoading();
        showMessage(errMsg);
    }

    @Override
    public void onCustomerData(List<Customer> customersList) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> customersList) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> couponsList) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> couponsList) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> couponsList) {

    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> paytmResponse) {

    }

    /**
     * Uses only the first record of the list. A record whose message type is "E", in any case,
     * shows its message instead of a report. Otherwise it switches to the report view and fills
     * the CSE or DPE card, depending on the role when the response arrives. Any exception is
     * swallowed, so the fields set before a failing getter keep their new values.
     */
    @Override
    public void onLbwAnalytics(List<CustomerReport> lbwData) {
        try {
            hideLoading();
            if (lbwData != null && lbwData.size() > 0) {
                if (lbwData.get(0) != null &&
                        lbwData.get(0).getMessageType().equalsIgnoreCase("E")) {
                    showMessage(lbwData.get(0).getMessage());
                } else {
                    if (isCSE()) {
                        btnLbwDropdown.setVisibility(View.VISIBLE);
                        cntLbwReports.setVisibility(View.VISIBLE);
                        cntLbwInputData.setVisibility(View.GONE);
                        cvLbwReportsDpe.setVisibility(View.GONE);
                        cvLbwReportsCse.setVisibility(View.VISIBLE);
                        tvLbwTotalCustVal.setText(AppUtils.removeLeadingZeros(lbwData.get(0).getOutMitrSo()));
                        tvLbwCustRedeemingVal.setText(AppUtils.removeLeadingZeros(lbwData.get(0).getOutMitrSoMap()));
                        // Percentages are shown as the record's value followed by " %", with no
                        // rounding here.
                        tvLbwPercentCustRedeemingVal.setText(lbwData.get(0).getOutMitrPercent().toString() + " %");
                        tvLbwUniquePartsRedeemingVal.setText(AppUtils.removeLeadingZeros(lbwData.get(0).getOutPartsRedm()));
                        tvLbwTotalCouponValueVal.setText(lbwData.get(0).getOutRedmValue().toString());
                        tvLbwCouponRedemptionNoVal.setText(AppUtils.formatDecimalPlain(lbwData.get(0).getOutCoupRedm()));
                        tvLbwTotalSalesAmtVal.setText(AppUtils.formatDecimalPlain(lbwData.get(0).getOutRedmNdvVal().toString()));
                        tvLbwFilteredBy.setVisibility(View.VISIBLE);
                        tvLbwFilteredByVal.setVisibility(View.VISIBLE);
                        tvLbwFilteredByVal.setText(filterText);
                        scroll_flag = 0;
                    } else {
                        btnLbwDropdown.setVisibility(View.VISIBLE);
                        cntLbwReports.setVisibility(View.VISIBLE);
                        cntLbwInputData.setVisibility(View.GONE);
                        cvLbwReportsCse.setVisibility(View.GONE);
                        cvLbwReportsDpe.setVisibility(View.VISIBLE);
                        tvLbwDpeTotalCustVal.setText(AppUtils.removeLeadingZeros(lbwData.get(0).getTotCustL()));
                        tvLbwDpeCustTransactingVal.setText(AppUtils.removeLeadingZeros(lbwData.get(0).getTransCustL()));
                        tvLbwDpePercentCustRedeemingVal.setText(lbwData.get(0).getTransPerL().toString() + " %");
                        tvLbwDpeUniquePartsRedeemingVal.setText(AppUtils.removeLeadingZeros(lbwData.get(0).getTotCustB()));
                        // Order and invoice totals are shown in lakh: the amount is divided by
                        // 100000 and rounded HALF_UP to two decimals. For example, 1234567 becomes
                        // 12.34567 and is displayed as 12.35.
                        tvLbwDpeTotalOrderCollectedVal.setText("" + AppUtils.formatDecimalPlain(String.valueOf(new BigDecimal(lbwData.get(0).getTotOrdW().toString()).divide(new BigDecimal(100000), 2, RoundingMode.HALF_UP))));
                        tvLbwDpeTotalInvoiceAmtInLacVal.setText("" + AppUtils.formatDecimalPlain(String.valueOf(new BigDecimal(lbwData.get(0).getTotInvW().toString()).divide(new BigDecimal(100000), 2, RoundingMode.HALF_UP))));
                        // The DCR payment and money-receipt totals are formatted as they arrive,
                        // without the lakh division.
                        tvLbwDpePaymentCollectedAsPerDcrVal.setText(AppUtils.formatDecimalPlain(lbwData.get(0).getPayDcrW().toString()));
                        tvLbwDpeTotalMoneyReceiptInSystemVal.setText(AppUtils.formatDecimalPlain(lbwData.get(0).getTotCouW().toString()));
                        tvLbwFilteredBy.setVisibility(View.VISIBLE);
                        tvLbwFilteredByVal.setVisibility(View.VISIBLE);
                        tvLbwFilteredByVal.setText(filterText);
                    }
                    scroll_flag = 0;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubData) {

    }

    @Override
    public void onCustomerType(List<Description> customerType) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> meetingHistory) {

    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> hubLvData) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> lvmcaBpAdherence) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> lvPredictiveAnalytics) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> pgCseSalesSummary) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> pgDpeSalesSummary) {

    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> getPgCustomerInfo) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> ytdMtdInfo) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveSave) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // isPaused is set in onPause and never reset, so the customer lists load on the first
        // resume, and again when a recreated view has no adapter yet. customerDataSetRequest()
        // empties cust_code_list and cust_name_list before filling them, so no suggestion repeats.
        if (!isPaused || tieLbwCustomerCode.getAdapter() == null) {
            customerDataSetRequest();
        }
    }

    /**
     * Marks that the fragment has been paused once, so later resumes skip reloading suggestions
     * while the field still has an adapter.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }
}
