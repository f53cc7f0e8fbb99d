/*
 * Leave-application screen: on view creation it clears the form, fills today's date into both date
 * fields, shows the user name and ID decrypted from the "mypref" preferences, and starts a fresh
 * LeaveRequest. Tapping a date field opens a picker, and the chosen day goes into the field that
 * mEditDate points at. Tapping the apply button runs validateDates, which parses both fields into
 * fromDateObj and toDateObj, and then saveApplyleave, which fills the request and posts it through
 * the hosting MISActivity's presenter. The reply arrives through onPostLeaveResponse or onFailure,
 * and the OK button on the result popup resets the form via setDefaultData.
 */
package com.melrivik.digiparts.fragments.mis;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.commonlib.aes.CryptLib;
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

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

import app.belrara.model.Customer;

import app.service.RetailerShop;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import app.service.ActivitySummary;
import app.service.SaleRecord;

import app.util2.AppUtils;

public class ApplyLeave extends BaseFragment implements MISActivity.DataPasser {
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserID)
    TextView tvUserID;
    @BindView(R.id.tieFromDate)
    TextInputEditText tieFromDate;
    @BindView(R.id.tieToDate)
    TextInputEditText tieToDate;
    @BindView(R.id.radioGroupLeaveType)
    RadioGroup radioGroupLeaveType;
    @BindView(R.id.tieReason)
    TextInputEditText tieReason;
    @BindView(R.id.btnApplyLeave)
    Button btnApplyLeave;
    /**
     * Which date field the next picker result goes to: 1 for the from field, 2 for the to field;
     * any other value discards the pick.
     */
    private int mEditDate;
    private AlertDialog mAlert;
    /**
     * Set by validateDates just before each save; the day counts read these parsed dates, not the
     * text fields, so they reflect the values as of the last apply tap.
     */
    private Date fromDateObj = new Date();
    private Date toDateObj = new Date();
    /**
     * Shared by the picker and setDefaultData; onDateSet leaves the last picked day in it, so the
     * next picker opens on that day.
     */
    private Calendar myCalendar = Calendar.getInstance();
    @BindView(R.id.rbFullDay)
    RadioButton rbFullDay;
    @BindView(R.id.rbFirstHalf)
    RadioButton rbFirstHalf;
    @BindView(R.id.rbSecondHalf)
    RadioButton rbSecondHalf;
    /**
     * The request being built; setDefaultData replaces it on each reset, the radio listener sets
     * its day count and session, and saveApplyleave sets reason and dates.
     */
    private LeaveRequest zleavesave;


    public static ApplyLeave newInstance() {
        return new ApplyLeave();
    }

    private DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Stores the chosen day and formats it as dd-MM-yyyy, the same pattern validateDates
            // parses back.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);

            if (mEditDate == 1)
                tieFromDate.setText(sdf.format(myCalendar.getTime()));
            else if (mEditDate == 2)
                tieToDate.setText(sdf.format(myCalendar.getTime()));

            view.setMaxDate(System.currentTimeMillis());
        }
    };

    private void openDatePicker() {
        // The dialog takes its starting date from myCalendar before the lines below move it, so it
        // opens on the last picked date or today.
        DatePickerDialog dialog = new DatePickerDialog(Objects.requireNonNull(getActivity()), dateListner, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Dates can be picked up to one month ahead
        myCalendar.setTimeInMillis(System.currentTimeMillis() - 3000);
        // Example: on 15-03 the latest selectable day is 15-04; on 31-01 Calendar clamps to the
        // last day of February.
        myCalendar.add(Calendar.MONTH, 1);
        long sinceLastMonth = myCalendar.getTimeInMillis();
        // Steps back a month so myCalendar is left near the present rather than one month ahead.
        myCalendar.add(Calendar.MONTH, -1);
        dialog.getDatePicker().setMaxDate(sinceLastMonth);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_apply_leave, container, false);
        ButterKnife.bind(this, view);
        hideLoading();
        // The radio group listener is attached in onViewCreated, which runs after this, so
        // checking rbFullDay inside setDefaultData fills no leave details here; saveApplyleave
        // sets them for full days.
        setDefaultData();
        disableSaveForAlLogin();
        return view;
    }

    /**
     * Order of checks: reason present, network available, then fill the request. Any exception
     * ends the attempt with a message.
     */
    private void saveApplyleave() {
        try {
            if (TextUtils.isEmpty(tieReason.getText().toString())) {
                showMessage("Please fill reason");
                return;
            }
            if (!isNetworkConnected()) {
                showMessage(getString(R.string.no_internet_connection));
                return;
            }
            zleavesave.setReason(tieReason.getText().toString());
            zleavesave.setBeginDate(AppUtils.toCompactDate(tieFromDate.getText().toString()));
            zleavesave.setEndDate(AppUtils.toCompactDate(tieToDate.getText().toString()));
            // Full day: the inclusive count comes from calculateNumberOfDays, e.g. 01-03 to 03-03
            // gives 2 + 1 = 3. Half day: the 0.5 and session code were set by the radio listener
            // when the button was checked, so here only a range longer than one day is rejected.
            if (rbFullDay.isChecked()) {
                setLeaveDetails(calculateNumberOfDays(), "");
            } else if (rbFirstHalf.isChecked() || rbSecondHalf.isChecked()) {
                if (calculateDatesDifference() > 0) {
                    showLeavePopUp("Half Day leave can be applied for same date", false);
                    return;
                }
            }

            // This fragment is handed to initialize before the post; the presenter's result comes
            // back through the DataPasser callbacks below.
            if (getActivity() != null) {
                showLoading();
                ((MISActivity) getActivity()).initialize(ApplyLeave.this);
                ((MISActivity) getActivity()).mPresenter.postLeave(getActivity(), zleavesave);
            }
        } catch (Exception e) {
            // Any exception from the steps above clears the loading indicator and shows a generic
            // message.
            hideLoading();
            showMessage("Unable to apply leave");
        }
    }

    /**
     * Resets the form for a new request; it also runs after each result popup is closed.
     */
    private void setDefaultData() {
        try {
            clearData();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            myCalendar.setTimeInMillis(System.currentTimeMillis());
            String currentDate = simpleDateFormat.format(myCalendar.getTime());
            tieFromDate.setText(currentDate);
            tieToDate.setText(currentDate);


            try {
                // Login key and user name are stored encrypted; both are decrypted with CryptLib
                // and shown only if neither comes out empty.
                SharedPreferences preferences = Objects.requireNonNull(getActivity()).getSharedPreferences("mypref", Context.MODE_PRIVATE);
                CryptLib _crypt = new CryptLib();
                String key_refno = preferences.getString("loginKey", "");
                key_refno = _crypt.decrypt(key_refno, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
                String loginUserNameEnc = preferences.getString("loginUserName", "");
                String loginUserNameDec = _crypt.decrypt(loginUserNameEnc, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");

                if (!key_refno.isEmpty() && !loginUserNameDec.isEmpty()) {
                    tvUserName.setText(loginUserNameDec);
                    tvUserID.setText(key_refno);
                }
            } catch (Exception ignored) {
                // name and ID stay empty
            }

            zleavesave = new LeaveRequest();
            zleavesave.setLeaveType("LE");
            // The case code is read back from the ID view, so it is empty when decryption failed
            // or gave an empty value.
            zleavesave.setCaseCode(tvUserID.getText().toString());
            // The device's ANDROID_ID is sent in the request's ImeNo field.
            String imeiNo = Settings.Secure.getString(Objects.requireNonNull(getActivity()).getContentResolver(), Settings.Secure.ANDROID_ID);
            zleavesave.setImeNo(imeiNo);

            rbFullDay.setChecked(true);

        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Whole days between the parsed dates, rounded: 01-03 to 04-03 is 72 hours (71 over a clock
     * change), giving 3. With either date null the result is 0.
     */
    private long calculateDatesDifference() {
        long difference = 0;

        if (fromDateObj != null && toDateObj != null) {
            difference = ((toDateObj.getTime() - fromDateObj.getTime()) / 1000) / 60 / 60;
            difference = Math.round(difference / 24.0);
        }

        return difference;
    }

    /**
     * Inclusive day count: a same-day range gives 0 + 1 = 1.
     */
    private BigDecimal calculateNumberOfDays() {
        return new BigDecimal(calculateDatesDifference() + 1);
    }

    private void clearData() {
        tieToDate.setText("");
        tieFromDate.setText("");
        tvUserID.setText("");
        tvUserName.setText("");
        tieReason.setText("");
    }

    /**
     * Full days pass an empty value, half days pass 0.5 with "F" or "A"; the same value goes to
     * both session and half-day. Nothing happens before a request exists.
     */
    private void setLeaveDetails(BigDecimal attendanceAbsDays, String halfDayVal) {
        if (zleavesave != null) {
            zleavesave.setAttendanceAbsDays(attendanceAbsDays);
            zleavesave.setSession(halfDayVal);
            zleavesave.setHalfDay(halfDayVal);
        }
    }


    @OnClick(value = {R.id.tieFromDate, R.id.tieToDate, R.id.btnApplyLeave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tieFromDate:
                openDatePicker();
                // Setting this after show still works, because the date listener only runs once
                // the user picks a day.
                mEditDate = 1;
                break;
            case R.id.tieToDate:
                openDatePicker();
                mEditDate = 2;
                break;
            case R.id.btnApplyLeave:
                // Saving runs only when validateDates passes, which also refreshes fromDateObj and
                // toDateObj for the day counts.
                if (validateDates())
                    saveApplyleave();
                break;
        }
    }

    /**
     * A string that does not parse leaves the previous Date in place, since the ParseException is
     * swallowed.
     */
    private boolean validateDates() {
        String fromDate = Objects.requireNonNull(tieFromDate.getText()).toString();
        String toDate = Objects.requireNonNull(tieToDate.getText()).toString();

        if (TextUtils.isEmpty(fromDate) || TextUtils.isEmpty(toDate)) {
            Toast.makeText(getActivity(), "Please select valid dates", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            try {
                fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(fromDate);
            } catch (ParseException ignored) {
                // ignored
            }
            try {
                toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(toDate);
            } catch (ParseException ignored) {
                // ignored
            }
            // Equal dates are allowed; a to-date before the from-date clears the to field so it
            // has to be picked again.
            if (fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) {
                return true;
            } else {
                tieToDate.setText("");
                Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the request's day count and session in step with the checked button; full day
        // recomputes from the dates parsed at the last validation.
        radioGroupLeaveType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbFullDay:
                        setLeaveDetails(calculateNumberOfDays(), "");
                        break;
                    case R.id.rbFirstHalf:
                        setLeaveDetails(BigDecimal.valueOf(0.5), "F");
                        break;
                    case R.id.rbSecondHalf:
                        setLeaveDetails(BigDecimal.valueOf(0.5), "A");
                        break;
                }
            }
        });
    }

    /**
     * When AppUtils.isAlLogin is true the apply button is disabled, so onViewClicked never reaches
     * saveApplyleave for that login.
     */
    void disableSaveForAlLogin() {
        if (AppUtils.isAlLogin(getActivity())) {
            btnApplyLeave.setClickable(false);
            btnApplyLeave.setEnabled(false);
        }
    }

    /**
     * Of the DataPasser callbacks, only onPostLeaveResponse and onFailure have bodies; this screen
     * uses only the leave post reply.
     */
    @Override
    public void onTransactionIdListResponse(List<CustomerUser> results) {

    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> results) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> results) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> results) {

    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> results) {

    }

    /**
     * A return code of "S", in any letter case, shows the success icon; any other code shows the
     * failure icon. Both show the returned text. A null reply only hides the loading indicator.
     */
    @Override
    public void onPostLeaveResponse(LeaveRequest zleavesave) {

        hideLoading();
        if (zleavesave != null) {
            boolean isSuccess = zleavesave.getReturnCode().equalsIgnoreCase("S");
            showLeavePopUp(zleavesave.getReturnText(), isSuccess);
        }
    }

    /**
     * The popup cannot be cancelled, so its OK button is the only way out, and that button resets
     * the form through setDefaultData.
     */
    private void showLeavePopUp(String message, boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View view = View.inflate(getActivity(), R.layout.alert_builder, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        ImageView Iv = view.findViewById(R.id.imgStatus);
        if (isSuccess) {
            Iv.setBackgroundResource(R.drawable.ic_success);
        } else {
            Iv.setImageResource(R.drawable.ic_failure);
        }

        tvMsg.setText(message);
        view.findViewById(R.id.btnOk);
        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlert.dismiss();
                setDefaultData();
            }
        });

        mAlert = builder.create();

        if ((mAlert == null) || (!mAlert.isShowing())) {
            mAlert = builder.create();
            mAlert.show();
        }
    }

    @Override
    public void onFailure(final String errorMeesage) {
        try {
            // Moves to the UI thread before touching views; if the fragment has no activity,
            // requireNonNull throws and the message is dropped.
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    showMessage(errorMeesage);
                }
            });
        } catch (Exception ignored) {
            // ignored
        }
    }

    @Override
    public void onCustomerType(List<Description> results) {

    }

    @Override
    public void onCustomerData(List<Customer> results) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> results) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> results) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> results) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> results) {

    }

    @Override
    public void onPartKitSet(List<KitPart> results) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> results) {

    }

    @Override
    public void onPartfgSet(List<FgPart> results) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> results) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> couponEntityArrayList) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> partStockArrayList) {

    }


    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> partLoyalitySet) {

    }

    @Override
    public void onPartsStock(List<PartDiscount> partDiscountList) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> customerMeetingHistory) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> cseRedemptionTarget) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {

    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> results) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> results) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> bpAdherenceInfoLst) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> qrCodeStatusList) {

    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubAnalyticsList) {

    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> retailerVsHubSalesList) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> results) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> results) {

    }

}
