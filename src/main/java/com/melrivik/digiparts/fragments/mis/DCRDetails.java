/*
 * Runs a daily call report (DCR) screen. The user picks a period from two radio groups (Call Date
 * range, Next Call Date range, Current Month or Current Week) and can add a customer type, then
 * DCR rows are requested through the hosting MISActivity's presenter. The radio listeners keep
 * only one group checked and enable the date fields only for range choices, while dateListner
 * fills the displayed and yyyyMMdd request dates and rejects inverted ranges. radio_button_check
 * turns the choice into the mwc and icurrmw codes before serviceCall2 sends the request. The reply
 * arrives in onDcrDetails, which fills the summary counts and hands the mapped rows to
 * setNewDetails, which builds the grouped expandable list.
 */
package com.melrivik.digiparts.fragments.mis;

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

import app.entity.CustomerUser;
import app.entity.Description;
import app.entity.ContactInfo;
import app.entity.LovService;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.models.DcrChildItem;
import com.melrivik.digiparts.models.DcrGroup;
import com.melrivik.digiparts.models.DcrExpandableAdapter;
import com.melrivik.digiparts.models.OrderStatusItem;
import com.melrivik.digiparts.models.PartsRecyclerAdapter;
import com.sap.cloud.mobile.odata.OnlineODataProvider;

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
import app.coupon.CustomerInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import parts.DigibsPart;
import parts.AlternatePart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import okhttp3.OkHttpClient;

import app.belrara.model.CustomerService;
import app.belrara.model.Customer;

import app.service.RetailerShop;
import app.service.SaleRecord;
import app.service.ActivitySummary;

import app.melnetor.ShopInfo;
import app.melnetor.PlanSaveRequest;
import app.melnetor.PlanActualItem;
import app.melnetor.YtdMtdItem;

public class DCRDetails extends BaseFragment implements MISActivity.DataPasser {
    @BindView(R.id.tv_dcr_filtered_by_customer_code)
    TextView tvDcrFilteredByCustomerCode;
    private OnlineODataProvider onlineODataProvider;
    private String filtered_by_val;
    private boolean isToSelected = false;
    private boolean isSearchSelectable = false;
    private boolean isSearchable = true;
    /**
     * Call-range code sent to getDcrDetails: "C" for Call Date, "N" for Next Call Date, and empty
     * for the month and week choices.
     */
    private String mwc = "";
    /**
     * Period code sent with the request: "M" for Current Month, "W" for Current Week, and empty
     * for the date-range choices. It starts as "M" to match the default Current Month selection,
     * and clear_onclick and dropdown_onclick reset it to that.
     */
    private String icurrmw = "M";
    private Boolean isPaused = false;
    /**
     * Holds the rows of the current response. The Search click clears it before each request and
     * onDcrDetails appends to it, so results from an earlier search do not pile onto new ones.
     */
    private ArrayList<OrderStatusItem> dcrdetailsarraylist = new ArrayList<>();
    private String customer_code = "";
    String LoginID = "";
    private static final String TAG = "DCRDetails";


    @BindView(R.id.tv_dcr_filtered_by)
    TextView tvDcrFilteredBy;
    @BindView(R.id.tv_dcr_filtered_by_val)
    TextView tvDcrFilteredByVal;
    @BindView(R.id.tv_dcr_visits)
    TextView tvDcrVisits;
    @BindView(R.id.tv_dcr_visits_val)
    TextView tvDcrVisitsVal;
    @BindView(R.id.tv_dcr_customers)
    TextView tvDcrCustomers;
    @BindView(R.id.tv_dcr_customers_val)
    TextView tvDcrCustomersVal;
    public static final String mypreference = "mypref";
    @BindView(R.id.tie_dcr_details_customer_code)
    AutoCompleteTextView tieDcrDetailsCustomerCode;
    @BindView(R.id.til_dcr_details_customer_code)
    TextInputLayout tilDcrDetailsCustomerCode;
    @BindView(R.id.tv_searchby)
    TextView tvSearchby;

    @BindView(R.id.guideline5)
    Guideline guideline5;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;

    @BindView(R.id.constraintLayout_dcr_details)
    ConstraintLayout constraintLayout;
    @BindView(R.id.cnt_dcr_details_title)
    ConstraintLayout constraintLayoutDcrDetailsTitle;

    @BindView(R.id.cnt_dcr_details_report)
    ConstraintLayout cntDcrDetailsReport;
    @BindView(R.id.cnt_dcrdetails_input_data)
    ConstraintLayout cntDcrdetailsInputData;
    @BindView(R.id.constraintLayout_dcr_details_input)
    ConstraintLayout constraintLayoutPartsInput;

    @BindView(R.id.rv_dcr_details)
    ExpandableListView rvDcrDetails;

    @BindView(R.id.btn_dcr_details_search)
    Button btnDcrDetailsSearch;
    @BindView(R.id.btn_dcr_details_clear)
    Button btnDcrDetailsClear;

    @BindView(R.id.btn_dcr_details_dropdown)
    ImageView btnDcrDetailsDropdown;

    @BindView(R.id.rg_dcr_1)
    RadioGroup rgDcr1;
    @BindView(R.id.rg_dcr_2)
    RadioGroup rgDcr2;

    /**
     * Maps a customer type description to its cid, so serviceCall2 can turn the typed description
     * into the code the request needs.
     */
    HashMap<String, String> ctype = new HashMap<>();
    /**
     * Reverse of ctype (cid to description). It is handed to DcrExpandableAdapter together with
     * the grouped rows.
     */
    HashMap<String, String> cust_type = new HashMap<>();
    /**
     * Descriptions shown in the customer type dropdown. radio_button_check accepts only these, or
     * an empty field.
     */
    ArrayList<String> ctype_list = new ArrayList<>();

    /**
     * Request dates in yyyyMMdd form, set by dateListner. They stay empty until a date is picked
     * and refresh_data empties them again.
     */
    private String fromdate = "";
    private String todate = "";

    /**
     * Id of the checked button across both radio groups. radio_button_check reads it to decide
     * which request to make.
     */
    int realCheck;

    private LovService lovServiceContainer;
    private RetailService misServiceContainer;
    private CustomerService belraRaServiceContainer;

    private Boolean isUp;
    private DatePickerDialog mDatePickerDialog;
    private int mEditDate;
    private int mYear, mMonth, mDay;
    private ArrayList<OrderStatusItem> dcrDetailList;
    private DcrExpandableAdapter listAdapter;
    private List<DcrGroup> listDataHeader;
    private DcrGroup groupdataItem;
    private List<DcrChildItem> listChild;
    private DcrChildItem childItem;
    private HashMap<DcrGroup, List<DcrChildItem>> listDataChild;

    private OkHttpClient myOkHttpClient;
    SharedPreferences sharedpreferences;

    private PartsRecyclerAdapter adapter;

    public static DCRDetails newInstance() {
        return new DCRDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUp(View view) {

    }

    @BindView(R.id.tie_dcr_details_to)
    TextInputEditText tieDcrDetailsTo;
    @BindView(R.id.tie_dcr_details_from)
    TextInputEditText tieDcrDetailsFrom;
    @BindView(R.id.til_dcr_details_to)
    TextInputLayout tilDcrDetailsTo;
    @BindView(R.id.til_dcr_details_from)
    TextInputLayout tilDcrDetailsFrom;
    int scroll_flag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_dcr_details, container, false);
        ButterKnife.bind(this, view);
        isUp = false;

        // Seeds realCheck with whatever rgDcr2 has checked in the inflated layout. RadioGroup
        // reports -1 when nothing is checked.
        realCheck = rgDcr2.getCheckedRadioButtonId();

        rgDcr1.setOnCheckedChangeListener(listener1);
        rgDcr2.setOnCheckedChangeListener(listener2);
        btnDcrDetailsDropdown.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_dropdown_up));
        sharedpreferences = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        try {
            CryptLib cryptLib = new CryptLib();
            // Recovers the login id stored under "loginKey" with CryptLib. If decryption throws,
            // the exception is swallowed and LoginID keeps its empty value, which is then sent
            // with the request.
            LoginID = cryptLib.decrypt(sharedpreferences.getString("loginKey", ""), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
        } catch (Exception e) {
        }
        // Passing null removes the default expand arrows on group rows and child rows.
        rvDcrDetails.setGroupIndicator(null);
        rvDcrDetails.setChildIndicator(null);
        tieDcrDetailsCustomerCode.setOnClickListener(null);
        // Picking a suggestion locks the customer type field. Only clear_onclick and refresh_data
        // (run on any radio change) enable it again.
        tieDcrDetailsCustomerCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                tieDcrDetailsCustomerCode.setEnabled(false);
            }
        });
        return view;
    }

    @OnClick({R.id.cnt_dcr_details_title, R.id.btn_dcr_details_search, R.id.btn_dcr_details_clear, R.id.tie_dcr_details_from, R.id.tie_dcr_details_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cnt_dcr_details_title:
                dropdown_onclick();
                break;
            case R.id.btn_dcr_details_search:
                // Old rows are dropped before the search so the coming response is not appended to
                // the previous list.
                dcrdetailsarraylist.clear();
                hideKeyboard();
                radio_button_check();
                break;
            case R.id.btn_dcr_details_clear:
                clear_onclick();
                break;
            case R.id.tie_dcr_details_from:
                // The flags tell dateListner which field the picked date belongs to and which
                // partner field to check the range against. mEditDate is set after the dialog
                // opens, but it is read only when the user confirms a date, so it is already in
                // place by then.
                isFromSelected = true;
                isToSelected = false;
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
     * Returns the form to its empty state. Checking radioButton2 and setting icurrmw to "M"
     * restores the same default that dropdown_onclick sets.
     */
    private void clear_onclick() {
        rvDcrDetails.setAdapter((ExpandableListAdapter) null);
        tieDcrDetailsFrom.setText("");
        tieDcrDetailsTo.setText("");
        tieDcrDetailsCustomerCode.setText("");
        rgDcr1.clearCheck();
        rgDcr2.clearCheck();
        radioButton2.setChecked(true);
        icurrmw = "M";
        tieDcrDetailsCustomerCode.setEnabled(true);
    }

    /**
     * Loads the customer type list from MasterOfflineData into both lookup maps and the dropdown.
     * A threshold of 0 lets the suggestions appear without typing first. Repeated descriptions or
     * cids simply overwrite their map entries.
     */
    private void customerTypeSetRequest() {
        showLoading();
        // ctype_list is emptied first, so a second call does not repeat the types.
        ctype_list.clear();
        for (int i = 0; i < MasterOfflineData.getInstance().getCustomerTypes().size(); i++) {
            ctype.put(MasterOfflineData.getInstance().getCustomerTypes().get(i).getDescr(), MasterOfflineData.getInstance().getCustomerTypes().get(i).getCid());
            cust_type.put(MasterOfflineData.getInstance().getCustomerTypes().get(i).getCid(), MasterOfflineData.getInstance().getCustomerTypes().get(i).getDescr());
            ctype_list.add(MasterOfflineData.getInstance().getCustomerTypes().get(i).getDescr());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, ctype_list);
        tieDcrDetailsCustomerCode.setAdapter(arrayAdapter);
        tieDcrDetailsCustomerCode.setThreshold(0);
        hideLoading();
    }

    /**
     * Switches from the report view back to the input form. The list adapter is removed and the
     * summary labels are hidden, so a new search starts with the Current Month default.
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

    @Override
    public boolean onBackPressed() {
        // While results are showing, the dropdown button is visible, so back first returns to the
        // input form and consumes the event. Otherwise false lets the host handle back.
        if (btnDcrDetailsDropdown.getVisibility() == View.VISIBLE) {
            dropdown_onclick();
            return true;
        }
        return false;
    }

    private boolean isFromSelected = false;
    /**
     * Handles the date-based group (Call Date or Next Call Date). A choice here empties the form,
     * records which kind of date is wanted for openDatePicker, and enables both date fields.
     */
    private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                tieDcrDetailsFrom.setText("");
                tieDcrDetailsTo.setText("");
                // Clear the other group without triggering its listener
                rgDcr2.setOnCheckedChangeListener(null);
                rgDcr2.clearCheck();
                rgDcr2.setOnCheckedChangeListener(listener2);
                int checkedId1 = rgDcr1.getCheckedRadioButtonId();
                refresh_data();
                RadioButton rb_dcr1 = getActivity().findViewById(checkedId1);
                String val = rb_dcr1.getText().toString();
                // The button text decides the mode. Call Date limits the picker to today and
                // earlier, while Next Call Date allows any date.
                if ("Call Date".equals(val)) {
                    callDateSelected = true;
                    nextCallDateSelected = false;
                } else if ("Next Call Date".equals(val)) {
                    callDateSelected = false;
                    nextCallDateSelected = true;
                }
                int realCheck_1 = rgDcr2.getCheckedRadioButtonId();
                realCheck = checkedId1 != -1 ? checkedId1 : realCheck_1;
            }
            tieDcrDetailsFrom.setClickable(true);
            tieDcrDetailsFrom.setEnabled(true);
            tieDcrDetailsTo.setEnabled(true);
            tieDcrDetailsTo.setClickable(true);
        }
    };


    /**
     * Handles the period group (for example Current Month or Current Week). These choices need no
     * range, so the date fields are emptied and disabled even when the group is only being
     * cleared.
     */
    private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                // Clear the other group without triggering its listener
                rgDcr1.setOnCheckedChangeListener(null);
                rgDcr1.clearCheck();
                rgDcr1.setOnCheckedChangeListener(listener1);
                refresh_data();
                int checkedId1 = rgDcr1.getCheckedRadioButtonId();
                int checkedId2 = rgDcr2.getCheckedRadioButtonId();
                realCheck = checkedId1 != -1 ? checkedId1 : checkedId2;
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
     * Checks the inputs and maps the chosen button text to request codes. An unknown customer type
     * stops here with a message. Range choices also require both dates. For example, choosing
     * Current Week gives icurrmw "W" and mwc "" and calls serviceCall2 right away.
     */
    private void radio_button_check() {
        if (ctype_list.contains(tieDcrDetailsCustomerCode.getText().toString().trim()) || tieDcrDetailsCustomerCode.getText().toString().equals("")) {
            customer_code = tieDcrDetailsCustomerCode.getText().toString().trim();
        } else {
            showMessage("Enter a valid customer type");
            return;
        }
        int selectedId = realCheck;
        // realCheck starts from getCheckedRadioButtonId, so the "nothing checked" value it holds
        // there is -1 rather than 0.
        if (selectedId != 0) {
            RadioButton rb_dcr1 = getActivity().findViewById(selectedId);
            CharSequence val = rb_dcr1.getText();
            if ("Call Date".equals(val)) {
                mwc = "C";
                icurrmw = "";
                filtered_by_val = "Call Date";
                tvDcrFilteredByVal.setText("Call Date");
                // The date check reads the visible text fields, while the request itself sends the
                // yyyyMMdd values that dateListner stored alongside them.
                if ("".equals(tieDcrDetailsFrom.getText().toString()) || "".equals(tieDcrDetailsTo.getText().toString()))
                    Toast.makeText(getActivity().getApplicationContext(), "Please select From and To date", Toast.LENGTH_SHORT).show();
                else serviceCall2(customer_code);
            } else if ("Next Call Date".equals(val)) {
                filtered_by_val = "Next Call Date";
                mwc = "N";
                icurrmw = "";
                tvDcrFilteredByVal.setText("Call Date");
                if ("".equals(tieDcrDetailsFrom.getText().toString()) || "".equals(tieDcrDetailsTo.getText().toString()))
                    showMessage("Please select From and To date");
                else serviceCall2(customer_code);
            } else if ("Current Month".equals(val)) {
                icurrmw = "M";
                mwc = "";
                filtered_by_val = "Current Month";
                tvDcrFilteredByVal.setText("Call Date");
                serviceCall2(customer_code);
            } else if ("Current Week".equals(val)) {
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
     * Runs on every radio change so that dates and a customer type chosen for one mode are not
     * carried into another. It also unlocks the customer type field.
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

    private boolean callDateSelected = false;
    private boolean nextCallDateSelected = false;

    /**
     * Shows the picker only after a Call Date or Next Call Date choice. If neither flag is set,
     * tapping a date field opens nothing. Both modes open on the last date picked, because
     * dateListner writes it into myCalendar.
     */
    private void openDatePicker() {
        try {

            if (callDateSelected) {
                mDatePickerDialog = new DatePickerDialog(getActivity(), dateListner,
                        myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePickerDialog.show();
            } else if (nextCallDateSelected) {
                mDatePickerDialog = new DatePickerDialog(getActivity(), dateListner,
                        myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.show();
            }
        } catch (Exception e) {
            showMessage("");
        }
    }

    private Date fromDateObj = new Date(), toDateObj = new Date();


    /**
     * Stores the picked date in myCalendar. It writes the display text (dd-MM-yyyy) and the
     * request value (yyyyMMdd) for the field chosen by mEditDate, then checks the range only when
     * the other field already holds a date.
     */
    DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
            if (mEditDate == 1) {
                tieDcrDetailsFrom.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(myCalendar.getTime()).toString());
                fromdate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(myCalendar.getTime()).toString();
            } else if (mEditDate == 2) {
                tieDcrDetailsTo.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(myCalendar.getTime()).toString());
                todate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(myCalendar.getTime()).toString();
            }

            view.setMaxDate(System.currentTimeMillis());

            boolean flag = true;

            if (isToSelected) {
                isToSelected = false;
                // A date with "-" in the From field means a complete range exists to compare.
                // Otherwise the To date is kept without any check.
                flag = tieDcrDetailsFrom.getText().toString().contains("-");

                if (!flag) {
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

                // Equal dates pass, and only a From later than To is rejected. For example, From
                // on day 10 and To on day 9 of the same month clears the To field. The stored
                // todate value is not reset here.
                if ((!fromDateObj.before(toDateObj) && !fromDateObj.equals(toDateObj)) || mEditDate != 2) {
                    tieDcrDetailsTo.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (isFromSelected) {

                isFromSelected = false;
                flag = tieDcrDetailsTo.getText().toString().contains("-");

                if (!flag) {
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

                // The same check as above, run when the From date changes. Here the field just
                // picked (From) is the one cleared.
                if ((!fromDateObj.before(toDateObj) && !fromDateObj.equals(toDateObj)) || mEditDate != 1) {
                    tieDcrDetailsFrom.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                return;
            }

            isSearchable = true;
        }
    };


    /**
     * Turns the typed description into its cid through ctype. An empty or unmatched description
     * gives "". The fragment is registered as the activity's DataPasser before the presenter call,
     * and showLoading stays on until a callback hides it.
     */
    private void serviceCall2(String customer_code) {
        if (isNetworkConnected()) {
            String customer_type = ctype.get(customer_code) != null ? ctype.get(customer_code) : "";
            if (getActivity() != null) {
                showLoading();
                ((MISActivity) getActivity()).initialize(DCRDetails.this);
                ((MISActivity) getActivity()).mPresenter.getDcrDetails(getActivity(), mwc, fromdate, todate, customer_type, LoginID, icurrmw);
            }
        } else {
            showMessage("Please check your internet connectivity");
        }
    }

    /**
     * isPaused is set on the first pause and never reset, so customer types load on the first
     * resume, and again when a recreated view has no adapter yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isPaused || tieDcrDetailsCustomerCode.getAdapter() == null) {
            customerTypeSetRequest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onFailure(String message) {
        // A failed request only hides the loader and shows the message. The input form stays as it
        // is, so the user can retry.
        hideLoading();
        showMessage(message);
    }

    /**
     * The DataPasser callbacks for other MIS reports are left empty here. Of all the callbacks,
     * this fragment only acts on onFailure and onDcrDetails.
     */
    @Override
    public void onPartsStock(List<PartDiscount> parts) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> couponEntity) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> materialPoints) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> couponEntity) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> couponEntity) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlans) {

    }


    @Override
    public void onEmtirCoupan(List<CustomerDetail> couponEntity) {

    }

    @Override
    public void onCustomerType(List<Description> mItems) {

    }

    /**
     * Swaps the input panel for the report panel. The customer code label is set visible with the
     * rest, then hidden again when no customer type was entered.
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
        if (!"".equals(customer_code))
            tvDcrFilteredByCustomerCode.setVisibility(View.VISIBLE);
        else
            tvDcrFilteredByCustomerCode.setVisibility(View.GONE);
    }

    /**
     * A first row with message type "E" is treated as a server error and only its message is
     * shown. Otherwise the visit count is the number of rows and the customer count is the number
     * of distinct names. For example, names A, A, B, C, C give 5 visits and 3 customers. Any
     * exception here, including one thrown by setNewDetails, ends in a generic message.
     */
    @Override
    public void onDcrDetails(List<CustomerStatus> customerStatusList) {
        try {
            hideLoading();
            if (customerStatusList != null && customerStatusList.size() > 0) {
                if (customerStatusList.get(0) != null
                        && (customerStatusList.get(0).getMessageType().equalsIgnoreCase("E"))) {
                    showMessage(customerStatusList.get(0).getMessage());
                } else {
                    showViews();
                    List<String> customerCOunt = new ArrayList<>();

                    for (int j = 0; j < customerStatusList.size(); j++) {
                        customerCOunt.add(customerStatusList.get(j).getName());

                    }
                    // Distinct customer names give the customer count
                    Set<String> s = new LinkedHashSet<String>(customerCOunt);

                    tvDcrVisitsVal.setText(customerStatusList.size() + "");
                    tvDcrCustomersVal.setText(s.size() + "");
                    for (int i = 0; i < customerStatusList.size(); i++) {
                        OrderStatusItem orderStatus = new OrderStatusItem();
                        orderStatus.setRemarks(customerStatusList.get(i).getName());
                        // These setters reuse OrderStatusItem slots for unrelated values: invoice
                        // count goes into branch, next call date into customerName, customer type
                        // into eta. setNewDetails reads them back from the same slots, so a
                        // mapping change here must be mirrored there.
                        orderStatus.setBranch(customerStatusList.get(i).getInvoicecount());
                        orderStatus.setOrderId(customerStatusList.get(i).getKunnr());
                        orderStatus.setOrderDate(customerStatusList.get(i).getCaldt());
                        orderStatus.setEta(customerStatusList.get(i).getCtype());
                        orderStatus.setDescription(customerStatusList.get(i).getHubnm());
                        orderStatus.setCustomerName(customerStatusList.get(i).getNxtcldt());
                        // These toString calls run on the values returned for each row. An
                        // exception from them is caught by the catch block below, so the list is
                        // not built.
                        orderStatus.setSupplier(customerStatusList.get(i).getOrdval().toString());
                        orderStatus.setInvoiceNo(customerStatusList.get(i).getPaymntvl().toString());
                        orderStatus.setWarehouse(customerStatusList.get(i).getPrice());
                        orderStatus.setPartNo(customerStatusList.get(i).getAvail());
                        orderStatus.setCreatedBy(customerStatusList.get(i).getZorder());
                        orderStatus.setStatus(customerStatusList.get(i).getTecnicl());
                        orderStatus.setStatusCode(customerStatusList.get(i).getEmitrcopn());
                        orderStatus.setCategory(customerStatusList.get(i).getQualclm());
                        orderStatus.setOrderValue(customerStatusList.get(i).getAlfleet());
                        orderStatus.setQuantity(customerStatusList.get(i).getJobspermonth());
                        orderStatus.setValue(customerStatusList.get(i).getAlbus().toString());
                        orderStatus.setMobileNumber(customerStatusList.get(i).getCountbus().toString());
                        orderStatus.setRegion(customerStatusList.get(i).getScancode());
                        dcrdetailsarraylist.add(orderStatus);

                    }

                    setNewDetails(dcrdetailsarraylist);

                }
            }
        } catch (Exception e) {
            showMessage("Unable to show DCR details");
        }


    }


    @Override
    public void onHubAnalytics(List<HubSalesEntity> couponEntity) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReport) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> couponRedemption) {
    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> couponRedemption) {

    }

    @Override
    public void onPartfgSet(List<FgPart> cart) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> cart) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> cart) {

    }

    @Override
    public void onPartKitSet(List<KitPart> cart) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> cart) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> couponRedemption) {

    }


    @Override
    public void onMeetingHistory(List<CustomerInfo> customerInfo) {


    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> contactInfoList) {


    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> customerUserList) {


    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveSaveData) {


    }

    @Override
    public void onCustomerData(List<Customer> customerList) {


    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> summary) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> sales) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> retailerShops) {

    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> customerInfo) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> plan) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> ytd) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {

    }

    /**
     * Groups the rows under a header per distinct item and builds the expandable adapter. A header
     * reads "name - customer number" with the invoice count from the branch slot. Integer.parseInt
     * drops leading zeros (for example "007" becomes "7") and throws on a non-numeric count.
     */
    public void setNewDetails(ArrayList<OrderStatusItem> dcrDetailList) {
        ArrayList<OrderStatusItem> mArrayList = new ArrayList<>();
        this.dcrDetailList = dcrDetailList;
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        HashMap<OrderStatusItem, ArrayList<OrderStatusItem>> dataa = new LinkedHashMap<>();


        // Group equal entries together, keeping insertion order
        for (int i = 0; i < this.dcrDetailList.size(); i++) {
            // Whether two rows share a group depends only on OrderStatusItem's equals and hashCode.
            // The LinkedHashMap keeps the groups in order of first appearance.
            if (dataa.containsKey(this.dcrDetailList.get(i))) {
                dataa.get(this.dcrDetailList.get(i)).add(this.dcrDetailList.get(i));
            } else {
                ArrayList<OrderStatusItem> al = new ArrayList<>();
                al.add(this.dcrDetailList.get(i));
                dataa.put(this.dcrDetailList.get(i), al);
            }
        }
        // Each group gets a new child list, and listDataChild is keyed by the DcrGroup object
        // itself.
        for (OrderStatusItem key : dataa.keySet()) {
            listChild = new ArrayList<>();
            groupdataItem = new DcrGroup(key.getRemarks() + " - " + key.getOrderId(), "" + Integer.parseInt(key.getBranch()));
            listDataHeader.add(groupdataItem);
            ArrayList<OrderStatusItem> temp = dataa.get(key);
            for (int i = 0; i < temp.size(); i++) {
                StringBuilder orderDate = new StringBuilder();
                StringBuilder customerName = new StringBuilder();
                String ordrtDate = temp.get(i).getOrderDate();
                String custName = temp.get(i).getCustomerName();
                // yyyyMMdd -> dd/MM/yyyy
                if (!custName.equals("") && custName.length() == 8) {
                    customerName.append(custName.substring(6));
                    customerName.append("/");
                    customerName.append(custName.substring(4, 6));
                    customerName.append("/");
                    customerName.append(custName.substring(0, 4));
                } else customerName.append("");
                if (!ordrtDate.equals("") && ordrtDate.length() == 8) {
                    orderDate.append(ordrtDate.substring(6));
                    orderDate.append("/");
                    orderDate.append(ordrtDate.substring(4, 6));
                    orderDate.append("/");
                    orderDate.append(ordrtDate.substring(0, 4));
                } else orderDate.append("");
                // The arguments are read back from the slots that onDcrDetails filled, so their
                // order must stay aligned with the DcrChildItem constructor.
                childItem = new DcrChildItem(orderDate.toString(), temp.get(i).getEta(), temp.get(i).getDescription(),
                        customerName.toString(), temp.get(i).getSupplier(), temp.get(i).getInvoiceNo(), temp.get(i).getWarehouse(), temp.get(i).getPartNo(),
                        temp.get(i).getCreatedBy(), temp.get(i).getStatus(), temp.get(i).getStatusCode(), temp.get(i).getCategory(),
                        temp.get(i).getOrderValue(), temp.get(i).getQuantity(), temp.get(i).getValue(), temp.get(i).getMobileNumber(), temp.get(i).getRegion());
                listChild.add(childItem);
            }
            listDataChild.put(groupdataItem, listChild);
        }
        // cust_type goes to the adapter with the groups and children, and the new adapter replaces
        // whatever the list showed before.
        listAdapter = new DcrExpandableAdapter(getActivity(), listDataHeader, listDataChild,cust_type);
        rvDcrDetails.setAdapter(listAdapter);
    }
}
