/*
 * Runs a call-report search screen: the user picks one filter, either a date range (Call Date or
 * Next Call Date in rgDcr1) or a period (the buttons of rgDcr2), plus an optional customer type,
 * then searches. The two radio groups are kept mutually exclusive by listener1 and listener2, and
 * realCheck records whichever button is active. A search is turned into the codes mwc and icurrmw,
 * the yyyyMMdd strings fromdate and todate, and a customer-type id, then sent through the
 * presenter of the hosting LCVMISActivity. The rows come back in onDcrDetails and are copied into
 * OrderStatusItem objects, and setNewDetails groups them into an expandable list. The host must be
 * an LCVMISActivity, because serviceCall2 casts to it.
 */
package com.melrivik.digiparts.lcv.fragments.mis;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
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

import app.entity.ContactInfo;
import app.entity.Description;
import app.entity.CustomerUser;
import app.entity.LovService;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;
import com.melrivik.digiparts.models.DcrChildItem;
import com.melrivik.digiparts.models.DcrExpandableAdapter;
import com.melrivik.digiparts.models.DcrGroup;
import com.melrivik.digiparts.models.OrderStatusItem;
import com.melrivik.digiparts.models.PartsRecyclerAdapter;
import com.sap.cloud.mobile.odata.OnlineODataProvider;

import app.coupon.CouponRedemption;
import app.coupon.CouponEntity;
import app.coupon.CustomerDetail;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.HubSalesEntity;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.RetailService;
import app.coupon.WeeklyVisitPlan;

import app.dcr.odata.DcrDetail;
import app.dcr.odata.LeaveRequest;


import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import okhttp3.OkHttpClient;

import app.belrara.model.Customer;
import app.belrara.model.CustomerService;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Receives data callbacks from LCVMISActivity through DataPasser. Only onDcrDetails and onFailure
 * do any work here; every other callback is left empty.
 */
public class LCVDCRDetails extends BaseFragment implements LCVMISActivity.DataPasser {

    private static final String TAG = "LCVDCRDetails";

    private OkHttpClient myOkHttpClient;
    private OnlineODataProvider onlineODataProvider;
    private RetailService misServiceContainer;
    private CustomerService belraRaServiceContainer;
    private LovService lovServiceContainer;
    @BindView(R.id.btn_dcr_details_dropdown)
    ImageView btnDcrDetailsDropdown;
    @BindView(R.id.cnt_dcr_details_title)
    ConstraintLayout constraintLayoutDcrDetailsTitle;
    @BindView(R.id.cnt_dcrdetails_input_data)
    ConstraintLayout cntDcrdetailsInputData;
    @BindView(R.id.cnt_dcr_details_report)
    ConstraintLayout cntDcrDetailsReport;

    @BindView(R.id.rg_dcr_1)
    RadioGroup rgDcr1;

    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;
    @BindView(R.id.rg_dcr_2)
    RadioGroup rgDcr2;
    @BindView(R.id.til_dcr_details_from)
    TextInputLayout tilDcrDetailsFrom;
    @BindView(R.id.tie_dcr_details_from)
    TextInputEditText tieDcrDetailsFrom;
    @BindView(R.id.til_dcr_details_to)
    TextInputLayout tilDcrDetailsTo;
    @BindView(R.id.tie_dcr_details_to)
    TextInputEditText tieDcrDetailsTo;
    @BindView(R.id.til_dcr_details_customer_code)
    TextInputLayout tilDcrDetailsCustomerCode;
    @BindView(R.id.tie_dcr_details_customer_code)
    AutoCompleteTextView tieDcrDetailsCustomerCode;
    @BindView(R.id.tv_dcr_filtered_by)
    TextView tvDcrFilteredBy;
    @BindView(R.id.tv_dcr_filtered_by_val)
    TextView tvDcrFilteredByVal;
    @BindView(R.id.tv_dcr_filtered_by_customer_code)
    TextView tvDcrFilteredByCustomerCode;
    @BindView(R.id.tv_dcr_visits)
    TextView tvDcrVisits;
    @BindView(R.id.tv_dcr_visits_val)
    TextView tvDcrVisitsVal;
    @BindView(R.id.tv_dcr_customers)
    TextView tvDcrCustomers;
    @BindView(R.id.tv_dcr_customers_val)
    TextView tvDcrCustomersVal;
    @BindView(R.id.btn_dcr_details_search)
    Button btnDcrDetailsSearch;
    @BindView(R.id.btn_dcr_details_clear)
    Button btnDcrDetailsClear;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.guideline5)
    Guideline guideline5;

    private DatePickerDialog mDatePickerDialog;
    @BindView(R.id.constraintLayout_dcr_details)
    ConstraintLayout constraintLayout;
    @BindView(R.id.constraintLayout_dcr_details_input)
    ConstraintLayout constraintLayoutPartsInput;

    @BindView(R.id.rv_dcr_details)
    ExpandableListView rvDcrDetails;
    private List<DcrChildItem> listChild;
    private List<DcrGroup> listDataHeader;
    private HashMap<DcrGroup, List<DcrChildItem>> listDataChild;
    private DcrExpandableAdapter listAdapter;
    private DcrGroup groupdataItem;
    private DcrChildItem childItem;
    private PartsRecyclerAdapter adapter;
    @BindView(R.id.tv_searchby)
    TextView tvSearchby;
    private String filtered_by_val;

    /**
     * mEditDate is 1 while the From field is being edited and 2 while the To field is; dateListner
     * reads it to decide which field and which request string to fill.
     */
    private int mYear, mMonth, mDay, mEditDate;
    int scroll_flag = 0;
    private boolean isFromSelected = false;
    private boolean isToSelected = false;
    private boolean isSearchSelectable = false;
    private boolean isSearchable = true;
    private Date fromDateObj = new Date();
    private Date toDateObj = new Date();
    /**
     * fromdate and todate hold the chosen range as yyyyMMdd and are sent as they are; refresh_data
     * empties them, and they are never built from the visible dd-MM-yyyy text.
     */
    private String fromdate = "";
    private String todate = "";
    /**
     * mwc is "C" for a Call Date range, "N" for a Next Call Date range and "" for period searches;
     * icurrmw is "M" or "W" for the month and week periods and "" for date ranges.
     */
    private String mwc = "";
    private String icurrmw = "M";
    /**
     * Set on the first pause, so onResume loads customer types only once and does not append them
     * to ctype_list a second time.
     */
    private Boolean isPaused = false;
    public static final String mypreference = "mypref";
    private ArrayList<OrderStatusItem> dcrdetailsarraylist = new ArrayList<>();
    private String customer_code = "";
    private boolean callDateSelected = false;
    private boolean nextCallDateSelected = false;
    String LoginID = "";
    SharedPreferences sharedpreferences;
    /**
     * ctype maps a customer-type description to its id and is used to turn the typed text into the
     * id sent with the request; cust_type is the reverse map and goes to the list adapter.
     */
    HashMap<String, String> ctype = new HashMap<String, String>();
    HashMap<String, String> cust_type = new HashMap<String, String>();
    /**
     * The descriptions in load order; they feed the autocomplete and decide whether typed text
     * counts as a valid customer type.
     */
    ArrayList<String> ctype_list = new ArrayList<>();
    private ArrayList<OrderStatusItem> dcrDetailList;
    /**
     * Id of the active filter button across both radio groups; 0 or -1 means nothing is selected
     * and the search is refused.
     */
    int realCheck;

    public static LCVDCRDetails newInstance() {
        return new LCVDCRDetails();
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public boolean onBackPressed() {
        // The dropdown chevron is visible only in results mode, so here Back returns to the input
        // form and the event is consumed; otherwise the host handles it.
        if (btnDcrDetailsDropdown.getVisibility() == View.VISIBLE) {
            // closing Input view
            dropdown_onclick();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private Boolean isUp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_dcr_details, container, false);
        ButterKnife.bind(this, view);

        isUp = false;
        // Takes any button the layout checks by default in rgDcr2, so a search works before the
        // user touches either group.
        realCheck = rgDcr2.getCheckedRadioButtonId();
        rgDcr1.setOnCheckedChangeListener(listener1);
        rgDcr2.setOnCheckedChangeListener(listener2);

        btnDcrDetailsDropdown.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_chevron_left_24px_24));

        // The login id is stored encrypted under "loginKey"; it is decrypted with the key and IV
        // below and sent with each request.
        sharedpreferences = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);

        final String passwrdkey = "YOUR_AES_KEY_PLACEHOLDER_32CHARS";
        final String ivkey = "YOUR_IV_16_CHARS";
        try {
            CryptLib _crypt = new CryptLib();
            // A missing preference gives "" to decrypt; any exception is swallowed and LoginID
            // stays "", which is then sent as is.
            LoginID = _crypt.decrypt(sharedpreferences.getString("loginKey", ""), passwrdkey, ivkey);
        } catch (Exception e) {

        }

        // Removing both indicators leaves the expand and collapse cues to the adapter's own row
        // layouts.
        rvDcrDetails.setGroupIndicator(null);
        rvDcrDetails.setChildIndicator(null);

        tieDcrDetailsCustomerCode.setOnClickListener(null);
        // Picking a suggestion locks the field so the chosen description is not edited;
        // refresh_data and clear_onclick enable it again.
        tieDcrDetailsCustomerCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tieDcrDetailsCustomerCode.setEnabled(false);
            }
        });
        return view;
    }

    /**
     * Rebuilds the customer-type lookups from the offline master list. Duplicate descriptions
     * would leave the last id in ctype and repeat the entry in ctype_list. Called from onResume
     * only before the first pause.
     */
    private void customerTypeSetRequest() {
        showLoading();
        for (int i = 0; i < MasterOfflineData.getInstance().getCustomerTypeList().size(); i++) {
            ctype.put(MasterOfflineData.getInstance().getCustomerTypeList().get(i).getDescr(), MasterOfflineData.getInstance().getCustomerTypeList().get(i).getCmid());
            cust_type.put(MasterOfflineData.getInstance().getCustomerTypeList().get(i).getCmid(), MasterOfflineData.getInstance().getCustomerTypeList().get(i).getDescr());
            ctype_list.add(MasterOfflineData.getInstance().getCustomerTypeList().get(i).getDescr());
        }
        // requireNonNull throws if the fragment is no longer attached to an activity.
        ArrayAdapter<String> autocompleteAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, ctype_list);
        tieDcrDetailsCustomerCode.setAdapter(autocompleteAdapter);
        tieDcrDetailsCustomerCode.setThreshold(0);
        hideLoading();
    }

    @OnClick({R.id.cnt_dcr_details_title, R.id.tie_dcr_details_from, R.id.tie_dcr_details_to, R.id.btn_dcr_details_search, R.id.btn_dcr_details_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_dcr_details_search:
                // onDcrDetails appends to this list, so it must be emptied before each search or
                // old rows would be grouped with the new ones.
                dcrdetailsarraylist.clear();
                hideKeyboard();
                radio_button_check();
                break;
            case R.id.btn_dcr_details_clear:
                clear_onclick();
                break;
            case R.id.cnt_dcr_details_title:
                dropdown_onclick();
                break;
            case R.id.tie_dcr_details_from:
                isFromSelected = true;
                isToSelected = false;
                // mEditDate is set after the dialog is shown, which still works because
                // dateListner runs only when the user confirms a date.
                openDatePicker();
                mEditDate = 1;
                break;
            case R.id.tie_dcr_details_to:
                isToSelected = true;
                isFromSelected = false;
                openDatePicker();
                mEditDate = 2;
                break;
        }
    }

    /**
     * Resets the form to its default state. rgDcr1.clearCheck fires listener1 with -1, which
     * enables the date fields; rgDcr2.clearCheck then fires listener2, which clears and disables
     * them; checking radioButton2 fires listener2 again, which sets realCheck to that button.
     */
    private void clear_onclick() {
        rvDcrDetails.setAdapter((ExpandableListAdapter) null);
        tieDcrDetailsFrom.setText("");
        tieDcrDetailsTo.setText("");
        tieDcrDetailsCustomerCode.setText("");
        rgDcr1.clearCheck();
        rgDcr2.clearCheck();
        // Checking a button in rgDcr2 goes through listener2, so realCheck is updated and the date
        // fields stay disabled.
        radioButton2.setChecked(true);
        icurrmw = "M";
        tieDcrDetailsCustomerCode.setEnabled(true);
    }

    /**
     * Switches back from results to the input form and resets the period filter to radioButton2
     * with icurrmw "M". The list adapter is dropped, so the old rows disappear.
     * cntDcrDetailsReport is not hidden here.
     */
    private void dropdown_onclick() {
        radioButton2.setChecked(true);
        icurrmw = "M";
        rvDcrDetails.setAdapter((ExpandableListAdapter) null);
        btnDcrDetailsDropdown.setVisibility(View.GONE);
        cntDcrdetailsInputData.setVisibility(View.VISIBLE);
        tvDcrFilteredBy.setVisibility(View.GONE);
        tvDcrFilteredByVal.setVisibility(View.GONE);
        tvDcrFilteredByCustomerCode.setVisibility(View.GONE);
        tvDcrVisits.setVisibility(View.GONE);
        tvDcrVisitsVal.setVisibility(View.GONE);
        tvDcrCustomers.setVisibility(View.GONE);
        tvDcrCustomersVal.setVisibility(View.GONE);
    }

    /**
     * Handles a choice in the date-range group. rgDcr2 is cleared with its listener detached,
     * because listener2 would otherwise disable the date fields this group needs. The checked
     * button's text sets the flags that openDatePicker reads.
     */
    private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int check2;
            // clearCheck also calls this listener with -1; that path skips the state changes but
            // still enables the date fields below.
            if (checkedId != -1) {
                tieDcrDetailsFrom.setText("");
                tieDcrDetailsTo.setText("");
                rgDcr2.setOnCheckedChangeListener(null);
                rgDcr2.clearCheck();
                rgDcr2.setOnCheckedChangeListener(listener2);
                check2 = rgDcr1.getCheckedRadioButtonId();
                refresh_data();
                // Looked up through the activity, so the button must be part of the activity's
                // view tree, or button is null and getText throws.
                RadioButton button = getActivity().findViewById(check2);
                String btnText = button.getText().toString();

                if ("Call Date".equals(btnText)) {
                    callDateSelected = true;
                    nextCallDateSelected = false;
                } else if ("Next Call Date".equals(btnText)) {
                    callDateSelected = false;
                    nextCallDateSelected = true;
                }

                int check1 = rgDcr2.getCheckedRadioButtonId();
                // Inside this branch check2 is the button just checked, so realCheck normally
                // takes it; the rgDcr2 id is only a fallback.
                if (check2 == -1) realCheck = check1;
                else realCheck = check2;
            }
            tieDcrDetailsFrom.setClickable(true);
            tieDcrDetailsFrom.setEnabled(true);
            tieDcrDetailsTo.setEnabled(true);
            tieDcrDetailsTo.setClickable(true);
        }
    };

    /**
     * Handles a choice in the period group, mirroring listener1: rgDcr1 is cleared with its
     * listener detached so it cannot enable the date fields again. Periods need no dates, so the
     * fields are emptied and disabled on every change, including clears with -1.
     */
    private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                rgDcr1.setOnCheckedChangeListener(null);
                rgDcr1.clearCheck();
                rgDcr1.setOnCheckedChangeListener(listener1);
                refresh_data();
                int check1 = rgDcr1.getCheckedRadioButtonId();
                int check2 = rgDcr2.getCheckedRadioButtonId();
                if (check1 == -1) realCheck = check2;
                else realCheck = check1;
            }
            tieDcrDetailsFrom.setText("");
            tieDcrDetailsTo.setText("");
            tieDcrDetailsFrom.setClickable(false);
            tieDcrDetailsFrom.setEnabled(false);
            tieDcrDetailsTo.setEnabled(false);
            tieDcrDetailsTo.setClickable(false);
        }
    };


    /**
     * Called on every filter change so that an old date range or customer type is not sent with a
     * different filter.
     */
    private void refresh_data() {
        tieDcrDetailsFrom.setText("");
        tieDcrDetailsTo.setText("");
        fromdate = "";
        todate = "";
        tieDcrDetailsCustomerCode.setText("");
        tieDcrDetailsCustomerCode.setEnabled(true);
    }

    Calendar myCalendar = Calendar.getInstance();

    /**
     * Checks the inputs and starts the request. The customer type must be empty or, after
     * trimming, exactly one of ctype_list's descriptions; for example "X " passes if "X" is
     * listed, but a partial "X" does not. The active button is then matched by its label text.
     */
    private void radio_button_check() {
        if (ctype_list.contains(tieDcrDetailsCustomerCode.getText().toString().trim()) || tieDcrDetailsCustomerCode.getText().toString().equals("")) {
        } else {
            showMessage("Enter a valid customer type");
            return;
        }
        customer_code = tieDcrDetailsCustomerCode.getText().toString().trim();
        // realCheck is -1 after both groups are cleared, and 0 when nothing has assigned it yet.
        if (realCheck != 0 && realCheck != -1) {
            RadioButton btn = getActivity().findViewById(realCheck);
            CharSequence btnText = btn.getText();

            if ("Call Date".equals(btnText)) {
                mwc = "C";
                icurrmw = "";
                filtered_by_val = "Call Date";
                tvDcrFilteredByVal.setText("Call Date");
                // A date-range search needs both visible fields filled; the request itself sends
                // fromdate and todate, not this text.
                if (!"".equals(tieDcrDetailsFrom.getText().toString()) && !"".equals(tieDcrDetailsTo.getText().toString())) {
                    serviceCall2(customer_code);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please select From and To date", Toast.LENGTH_SHORT).show();
                }
            } else if ("Next Call Date".equals(btnText)) {
                filtered_by_val = "Next Call Date";
                mwc = "N";
                icurrmw = "";
                // showViews later replaces this label with filtered_by_val, so the results show
                // "Next Call Date".
                tvDcrFilteredByVal.setText("Call Date");
                if (!"".equals(tieDcrDetailsFrom.getText().toString()) && !"".equals(tieDcrDetailsTo.getText().toString())) {
                    serviceCall2(customer_code);
                } else {
                    showMessage("Please select From and To date");
                }
            } else if ("Current Month".equals(btnText)) {
                icurrmw = "M";
                mwc = "";
                filtered_by_val = "Current Month";
                tvDcrFilteredByVal.setText("Call Date");
                // Period searches need no dates; fromdate and todate were emptied by refresh_data
                // when the filter changed, so "" is sent for both.
                serviceCall2(customer_code);
            } else if ("Current Week".equals(btnText)) {
                icurrmw = "W";
                mwc = "";
                filtered_by_val = "Current Week";
                tvDcrFilteredByVal.setText("Call Date");
                serviceCall2(customer_code);
            }
        } else {
            showMessage("Please select week/date/month");
        }
    }

    /**
     * Receives the picked date, writes it to the field named by mEditDate as dd-MM-yyyy and to
     * fromdate or todate as yyyyMMdd, then checks the range once both fields hold a date.
     * monthOfYear is zero-based: day 5 with monthOfYear 2 shows as 05-03-yyyy and is sent as
     * yyyy0305.
     */
    DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // myCalendar keeps the last picked date, so the next picker opens on it rather than on
            // today.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);

            if (mEditDate == 1) {
                tieDcrDetailsFrom.setText(
                        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                                .format(myCalendar.getTime())
                                .toString());
                fromdate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                        .format(myCalendar.getTime())
                        .toString();
            }//from
            else if (mEditDate == 2) {
                tieDcrDetailsTo.setText(
                        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                                .format(myCalendar.getTime())
                                .toString());
                todate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                        .format(myCalendar.getTime())
                        .toString();
            } //to

            view.setMaxDate(System.currentTimeMillis());

            // Only the flag of the field just edited is set; it is reset here so a later pick is
            // judged fresh.
            if (isToSelected) {
                isToSelected = false;
                // With the other field still empty (no "-") there is nothing to compare yet, so
                // the pick is accepted.
                if (!tieDcrDetailsFrom.getText().toString().contains("-")) {
                    return;
                }

                // A parse failure keeps the Date from the previous comparison.
                try {
                    fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieDcrDetailsFrom.getText().toString());
                } catch (ParseException e) {
                }

                try {
                    toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieDcrDetailsTo.getText().toString());
                } catch (ParseException e) {
                }

                // Equal dates are a valid one-day range. A reversed range clears only the field
                // just edited, here To; the request string todate keeps the rejected value until
                // the user picks again.
                if (fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) {
                    if (mEditDate == 2) {
                        isSearchable = true;
                    } else {
                        tieDcrDetailsTo.setText("");
                        Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tieDcrDetailsTo.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                }
            } else if (isFromSelected) {
                isFromSelected = false;
                // Same check for a From pick: when To is still empty, nothing is compared.
                if (!tieDcrDetailsTo.getText().toString().contains("-")) {
                    return;
                }


                try {
                    fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieDcrDetailsFrom.getText().toString());
                } catch (ParseException e) {
                }

                try {
                    toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieDcrDetailsTo.getText().toString());
                } catch (ParseException e) {
                }

                if (fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) {
                    if (mEditDate == 1) {
                        isSearchable = true;
                    } else {
                        tieDcrDetailsFrom.setText("");
                        Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // From is after To, so the From field just picked is cleared.
                    tieDcrDetailsFrom.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Opens the picker only when a date-range filter is active. Call Date is capped at the current
     * time; Next Call Date may be any date, including future ones. With neither flag set, tapping
     * a date field does nothing.
     */
    private void openDatePicker() {
        try {
            if (callDateSelected) {
                mDatePickerDialog = new DatePickerDialog(getActivity(), dateListner, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePickerDialog.show();
            } else if (nextCallDateSelected) {
                mDatePickerDialog = new DatePickerDialog(getActivity(), dateListner, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.show();
            } else {
            }

        } catch (Exception e) {
            // Any failure while building or showing the dialog ends with an empty message.
            showMessage("");
        }
    }

    /**
     * Sends the search through the host activity. An unknown or empty customer type maps to id "".
     * The fragment registers itself with initialize before the request so the presenter's reply
     * reaches onDcrDetails or onFailure, which hide the loading indicator shown here.
     */
    private void serviceCall2(String ctype_code) {

        if (!isNetworkConnected()) {
            showMessage("Please check your internet connectivity");
        } else {
            String ctype_no = "";
            if (ctype.get(ctype_code) != null) {
                ctype_no = ctype.get(ctype_code);
            }
            if (getActivity() != null) {
                showLoading();
                ((LCVMISActivity) getActivity()).initialize(this);
                ((LCVMISActivity) getActivity()).mPresenter.getDcrDetails(getActivity(), mwc, fromdate, todate, ctype_no, LoginID, icurrmw);
            }
        }
    }

    /**
     * Switches to results mode: the report area and summary labels appear, the input form is
     * hidden, and the filter label shows filtered_by_val. The customer-type label appears only
     * when a type was entered.
     */
    private void showViews() {
        btnDcrDetailsDropdown.setVisibility(View.VISIBLE);
        cntDcrDetailsReport.setVisibility(View.VISIBLE);
        tvDcrFilteredBy.setVisibility(View.VISIBLE);
        tvDcrFilteredByVal.setVisibility(View.VISIBLE);
        tvDcrFilteredByCustomerCode.setVisibility(View.VISIBLE);
        tvDcrVisits.setVisibility(View.VISIBLE);
        tvDcrVisitsVal.setVisibility(View.VISIBLE);
        tvDcrCustomers.setVisibility(View.VISIBLE);
        tvDcrCustomersVal.setVisibility(View.VISIBLE);
        cntDcrdetailsInputData.setVisibility(View.GONE);
        tvDcrFilteredByVal.setText(filtered_by_val);
        if (!"".equals(customer_code)) {
            tvDcrFilteredByCustomerCode.setVisibility(View.VISIBLE);
        } else {
            tvDcrFilteredByCustomerCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> customerSet) {

    }

    @Override
    public void onPartsStock(List<app.odata.model3.PartStock> zpcds009Set) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest zpcbd002) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> mapInfos) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> z002InputParamSet) {

    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> resultPerformerSet) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> redeemPerformerSet) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> customerInfos) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> cseRedemptionTargets) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> cseRedemptions) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReports) {

    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> materialSummaryInfos) {

    }

    @Override
    public void onPredictiveAnalytics(List<app.coupon.PartStock> predictiveAnalyticsItems) {

    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubSalesEntities) {

    }

    @Override
    public void onPartfgSet(List<FgPart> fgPartList) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> alternatePartList) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> digiBSPartList) {

    }

    @Override
    public void onPartKitSet(List<KitPart> kitPartList) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> kitPartList) {

    }

    /**
     * Marks that the fragment has been paused, so customer types are not loaded again when it
     * resumes.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Ends the loading state started in serviceCall2 and shows the presenter's error text.
     */
    @Override
    public void onFailure(String failMessage) {
        hideLoading();
        showMessage(failMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only on the first resume, so the lookups are filled once per fragment instance.
        if (!isPaused) {
            customerTypeSetRequest();
        }
    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> responseList) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> responseList) {

    }

    @Override
    public void onCustomerType(List<Description> customerTypes) {

    }

    /**
     * Builds the report from the server rows. An "E" message type on the first row means an error
     * and only its message is shown. A null or empty list changes nothing on screen. Any
     * exception, for example a null numeric field that gets toString, ends processing quietly,
     * with loading already hidden.
     */
    @Override
    public void onDcrDetails(List<DcrDetail> dcrDetailList) {
        try {
            hideLoading();
            if (dcrDetailList != null && dcrDetailList.size() > 0) {
                if (dcrDetailList.get(0) != null && dcrDetailList.get(0).getMessageType().equalsIgnoreCase("E")) {
                    showMessage(dcrDetailList.get(0).getMessage());
                } else {
                    showViews();
                    // Visits count every row; customers count distinct names, so names A, B, A
                    // give 3 visits and 2 customers. The LinkedHashSet drops the duplicates.
                    String mNoOfCustomers[] = new String[dcrDetailList.size()];
                    for (int l = 0; l < dcrDetailList.size(); l++) {
                        mNoOfCustomers[l] = dcrDetailList.get(l).getName();
                    }
                    Set<String> uniqueCustomers = new LinkedHashSet<String>(Arrays.asList(mNoOfCustomers));
                    tvDcrVisitsVal.setText(dcrDetailList.size() + "");
                    tvDcrCustomersVal.setText(uniqueCustomers.size() + "");
                    for (int i = 0; i < dcrDetailList.size(); i++) {
                        // The DcrDetail fields are stored in OrderStatusItem setters with
                        // unrelated names, for example the next call date in customerName and the
                        // invoice count in branch; setNewDetails reads them back through the
                        // matching getters, so both methods must change together.
                        OrderStatusItem new_item = new OrderStatusItem();
                        new_item.setRemarks(dcrDetailList.get(i).getName());
                        new_item.setBranch(dcrDetailList.get(i).getInvoiceCount());
                        new_item.setOrderId(dcrDetailList.get(i).getCustomerNumber());
                        new_item.setOrderDate(dcrDetailList.get(i).getCallDate());
                        new_item.setEta(dcrDetailList.get(i).getCallType());
                        new_item.setDescription(dcrDetailList.get(i).getHubNumber());
                        new_item.setCustomerName(dcrDetailList.get(i).getNextCallDate());
                        new_item.setSupplier(dcrDetailList.get(i).getOrderValue().toString());
                        new_item.setInvoiceNo(dcrDetailList.get(i).getPaymentValue().toString());
                        new_item.setWarehouse(dcrDetailList.get(i).getPrice());
                        new_item.setPartNo(dcrDetailList.get(i).getAvailable());
                        new_item.setCreatedBy(dcrDetailList.get(i).getZOrder());
                        new_item.setStatus(dcrDetailList.get(i).getTechnical());
                        new_item.setStatusCode(dcrDetailList.get(i).getEmitReceipt());
                        new_item.setCategory(dcrDetailList.get(i).getQualClaim());
                        new_item.setOrderValue(dcrDetailList.get(i).getAlFleet());
                        new_item.setQuantity(dcrDetailList.get(i).getJobsPerMonth());
                        new_item.setValue(dcrDetailList.get(i).getAlBus().toString());
                        new_item.setMobileNumber(dcrDetailList.get(i).getCountBus().toString());
                        new_item.setRegion(dcrDetailList.get(i).getScanCode());
                        dcrdetailsarraylist.add(new_item);
                    }
                    // The whole accumulated list is passed on, which is why the search button
                    // clears it first.
                    setNewDetails(dcrdetailsarraylist);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> planActualItems) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> responseList) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest response) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> activitySummaries) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> saleRecords) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> customerSetRecords) {

    }

    @Override
    public void onCustomerData(List<Customer> customers) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlans) {

    }

    /**
     * Groups the rows into headers and children for the expandable list. Each header shows "name -
     * customer number" and the invoice count, parsed as an int, so a non-numeric count throws and
     * ends onDcrDetails. Each child holds one row's fields with both dates turned into dd/MM/yyyy.
     */
    public void setNewDetails(ArrayList<OrderStatusItem> dcrDetailList) {
        ArrayList<OrderStatusItem> uppList = new ArrayList<>();
        this.dcrDetailList = dcrDetailList;
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        // Rows fall into one group only when OrderStatusItem counts them as equal keys. The
        // LinkedHashMap keeps groups in the order the server returned them.
        HashMap<OrderStatusItem, ArrayList<OrderStatusItem>> map = new LinkedHashMap<>();
        for (int i = 0; i < this.dcrDetailList.size(); i++) {
            if (map.containsKey(this.dcrDetailList.get(i))) {
                map.get(this.dcrDetailList.get(i)).add(this.dcrDetailList.get(i));
            } else {
                ArrayList<OrderStatusItem> list = new ArrayList<>();
                list.add(this.dcrDetailList.get(i));
                map.put(this.dcrDetailList.get(i), list);
            }
        }
        Set<OrderStatusItem> keys = map.keySet();
        for (OrderStatusItem item : keys) {
            listChild = new ArrayList<>();
            // Integer.parseInt also strips leading zeros, so a count "007" is shown as "7".
            groupdataItem = new DcrGroup(item.getRemarks() + " - " + item.getOrderId(), "" + Integer.parseInt(item.getBranch()));
            listDataHeader.add(groupdataItem);
            ArrayList<OrderStatusItem> orderStatuses = map.get(item);
            for (int m = 0; m < orderStatuses.size(); m++) {
                // yyyyMMdd dates are shown as dd/MM/yyyy
                StringBuilder call_date = new StringBuilder();
                StringBuilder next_call_date = new StringBuilder();
                String call_date_ = orderStatuses.get(m).getOrderDate();
                String next_call_date_ = orderStatuses.get(m).getCustomerName();
                // The next call date (from getCustomerName) is built into call_date and the call
                // date (from getOrderDate) into next_call_date. Only 8-character values are
                // converted, taking characters 6–7, 4–5 and 0–3, so YYYYMMDD becomes DD/MM/YYYY;
                // any other length gives "".
                if (!"".equals(next_call_date_) && next_call_date_.length() == 8) {
                    call_date.append(next_call_date_.substring(6));
                    call_date.append("/");
                    call_date.append(next_call_date_.substring(4, 6));
                    call_date.append("/");
                    call_date.append(next_call_date_.substring(0, 4));
                } else {
                    call_date.append("");
                }

                if (!"".equals(call_date_) && call_date_.length() == 8) {
                    next_call_date.append(call_date_.substring(6));
                    next_call_date.append("/");
                    next_call_date.append(call_date_.substring(4, 6));
                    next_call_date.append("/");
                    next_call_date.append(call_date_.substring(0, 4));
                } else {
                    next_call_date.append("");
                }

                // The call date goes in as the first argument and the next call date as the
                // fourth, matching the swapped builders above.
                childItem = new DcrChildItem(next_call_date.toString(), orderStatuses.get(m).getEta(), orderStatuses.get(m).getDescription(), call_date.toString(), orderStatuses.get(m).getSupplier(), orderStatuses.get(m).getInvoiceNo(), orderStatuses.get(m).getWarehouse(), orderStatuses.get(m).getPartNo(), orderStatuses.get(m).getCreatedBy(), orderStatuses.get(m).getStatus(), orderStatuses.get(m).getStatusCode(), orderStatuses.get(m).getCategory(), orderStatuses.get(m).getOrderValue(), orderStatuses.get(m).getQuantity(), orderStatuses.get(m).getValue(), orderStatuses.get(m).getMobileNumber(), orderStatuses.get(m).getRegion());
                listChild.add(childItem);
            }
            listDataChild.put(groupdataItem, listChild);
        }

        // The adapter also gets cust_type, the id-to-description map built in
        // customerTypeSetRequest.
        listAdapter = new DcrExpandableAdapter(getActivity(), listDataHeader, listDataChild, cust_type);
        rvDcrDetails.setAdapter(listAdapter);
    }
}
