/*
 * Screen for applying for leave. It fills the form with today's date and the stored user, lets the
 * user pick from and to dates up to one month ahead and choose full or half day, then validates
 * the dates and reason. It posts a LeaveRequest through the hosting LCVMISActivity's presenter.
 * The single request in zleavesave is rebuilt by setDefaultData, updated by the leave-type radio
 * listener, and completed by saveApplyleave. Results come back through DataPasser callbacks, where
 * onPostLeaveResponse and onFailure hide the loader. Pressing OK on the result popup resets the
 * form.
 */
package com.melrivik.digiparts.lcv.fragments.mis;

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
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;

import app.coupon.CouponEntity;
import app.coupon.CouponRedemption;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.CustomerDetail;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.HubSalesEntity;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.WeeklyVisitPlan;

import app.dcr.odata.DcrDetail;
import app.dcr.odata.LeaveRequest;

import app.util2.AppUtils;

import app.belrara.model.Customer;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;


import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LCVApplyLeave extends BaseFragment implements LCVMISActivity.DataPasser {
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
    @BindView(R.id.rbFullDay)
    RadioButton rbFullDay;
    @BindView(R.id.rbFirstHalf)
    RadioButton rbFirstHalf;
    @BindView(R.id.rbSecondHalf)
    RadioButton rbSecondHalf;
    /**
     * Selects the field the picked date goes to: 1 writes the from-date and 2 writes the to-date.
     * onViewClicked sets it.
     */
    private int mEditDate;
    /**
     * Recreated by each setDefaultData call; saveApplyleave and setLeaveDetails write into
     * whichever instance is current.
     */
    private LeaveRequest zleavesave;
    private AlertDialog mAlert;
    /**
     * Both dates start as the current time and are replaced only when validateDates parses the
     * text fields. The day count uses whatever was parsed last.
     */
    private Date fromDateObj = new Date();
    private Date toDateObj = new Date();

    /**
     * Shared by the picker's initial date, onDateSet and setDefaultData. onDateSet changes only
     * year, month and day, so the time of day stays from the last reset.
     */
    private Calendar myCalendar = Calendar.getInstance();

    public LCVApplyLeave() {
    }

    private DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DATE, dayOfMonth);
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String mindate = format.format(myCalendar.getTime());
            // mEditDate values other than 1 and 2, such as the initial 0, leave both fields
            // unchanged.
            if (mEditDate == 1) {
                tieFromDate.setText(mindate);
            } else if (mEditDate == 2) {
                tieToDate.setText(mindate);
            }
            datePicker.setMaxDate(System.currentTimeMillis());
        }
    };

    /**
     * Whole days from fromDateObj to toDateObj, rounded to the nearest day. Example: 01-03 to 03-03 is
     * 172,800,000 ms, which is 48 hours and gives 2 days. A span of 47 hours also gives 2 days.
     */
    private long calculateDatesDifference() {
        long diff = 0;
        // validateDates keeps the previous value when parsing fails, so these fields never become
        // null in the code shown.
        if (fromDateObj != null && toDateObj != null) {


            diff = toDateObj.getTime() - fromDateObj.getTime();
            // Truncates to whole hours before rounding to days. A 23-hour span, as across a clock
            // change, gives 23 / 24.0 = 0.958, which rounds to 1 day.
            diff = (int) (diff / 1000 / 60 / 60);
            diff = Math.round(diff / 24.0);
        }
        return diff;
    }

    private BigDecimal calculateNumberOfDays() {
        // Counts both ends inclusively. Same from and to date gives 0 + 1 = 1 day, and 01-03 to
        // 03-03 gives 3.
        return new BigDecimal(calculateDatesDifference() + 1);
    }

    /**
     * Clears only text fields; the leave-type radio selection is left as it is.
     */
    private void clearData() {
        tieToDate.setText("");
        tieFromDate.setText("");
        tvUserID.setText("");
        tvUserName.setText("");
        tieReason.setText("");
    }

    public static LCVApplyLeave newInstance() {
        return new LCVApplyLeave();
    }

    /**
     * The dialog opens on myCalendar's current date, which is the last picked date or the time of
     * the last reset.
     */
    private void openDatePicker() {
        DatePickerDialog.OnDateSetListener date = dateListner;
        DatePickerDialog mOpenDialog = new DatePickerDialog(Objects.requireNonNull(getActivity()), date,
                myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // Sets the max selectable date to one month after now minus three seconds.
        myCalendar.setTimeInMillis(System.currentTimeMillis() - 3000);
        myCalendar.add(Calendar.MONTH, 1);
        mOpenDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        // Moves back the month so myCalendar is left at roughly now, ready for the next onDateSet.
        myCalendar.add(Calendar.MONTH, -1);

        if (!mOpenDialog.isShowing()) {
            mOpenDialog.show();
        }
    }

    private void saveApplyleave() {
        try {
            // Requires a non-empty reason, then a network connection, before anything is written
            // into zleavesave.
            if (!TextUtils.isEmpty(Objects.requireNonNull(tieReason.getText()).toString())) {
                if (isNetworkConnected()) {
                    zleavesave.setReason(tieReason.getText().toString());
                    zleavesave.setBegda(AppUtils.toCompactDate(Objects.requireNonNull(tieFromDate.getText()).toString()));
                    zleavesave.setEndda(AppUtils.toCompactDate(Objects.requireNonNull(tieToDate.getText()).toString()));
                    // Full day recomputes the day count from the freshly validated dates. A half
                    // day keeps the 0.5 and session code the radio listener already stored.
                    if (rbFullDay.isChecked()) {
                        setLeaveDetails(calculateNumberOfDays(), "");
                    } else if ((rbFirstHalf.isChecked() || rbSecondHalf.isChecked()) && calculateDatesDifference() > 0) {
                        showLeavePopUp("Half Day leave can be applied for same date", false);
                        return;
                    }
                    // initialize(this) registers this screen for the presenter's callbacks before
                    // postLeave runs, so the result reaches onPostLeaveResponse or onFailure. The
                    // host must be an LCVMISActivity.
                    if (getActivity() != null) {
                        showLoading();
                        ((LCVMISActivity) getActivity()).initialize(this);
                        ((LCVMISActivity) getActivity()).mPresenter.postLeave(getActivity(), zleavesave);
                    }
                } else {
                    showMessage(getString(R.string.no_internet_connection));
                }
            } else {
                showMessage("Please fill reason");
            }
        } catch (Exception e) {
            hideLoading();
            showMessage("Unable to apply leave, please try again");
        }

    }

    /**
     * Resets the form to today and the stored user, then builds a fresh LeaveRequest. Runs at view
     * creation and after each popup OK.
     */
    private void setDefaultData() {
        try {
            clearData();
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            myCalendar.setTimeInMillis(System.currentTimeMillis());
            String defaultdate = format.format(myCalendar.getTime());
            tieFromDate.setText(defaultdate);
            tieToDate.setText(defaultdate);
            SharedPreferences preferences = getActivity().getSharedPreferences("mypref",
                    Context.MODE_PRIVATE);
            CryptLib _crypt = new CryptLib();
            String uid = _crypt.decrypt(preferences.getString("loginKey", ""), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
            String username = _crypt.decrypt(preferences.getString("loginUserName", ""), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");

            // The name and id are shown only when both decrypted values are non-empty; otherwise
            // the cleared fields stay empty.
            if (!uid.isEmpty() && !username.isEmpty()) {
                tvUserName.setText(username);
                tvUserID.setText(uid);
            }
            zleavesave = new LeaveRequest();
            zleavesave.setTypeOfLeave("LE");
            // Reads the id back from the text view, so the CSE code is empty whenever the user was
            // not shown.
            zleavesave.setCseCode(tvUserID.getText().toString());
            String imeNo = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            zleavesave.setImeNo(imeNo);
            // At view creation the radio listener is not yet attached, so this does not trigger
            // setLeaveDetails then.
            rbFullDay.setChecked(true);
        } catch (Exception e) {
        }
    }

    private void setLeaveDetails(BigDecimal leavedays, String session) {
        if (zleavesave != null) {
            zleavesave.setAttAbsDays(leavedays);
            // The same session code, empty, "F" or "A", is written to both zsession and zhalfDay.
            // Nothing is written while zleavesave is null.
            zleavesave.setZsession(session);
            zleavesave.setZhalfDay(session);
        }

    }

    private void showLeavePopUp(String message, boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View view = View.inflate(getActivity(), R.layout.alert_builder, null);
        builder.setView(view);
        builder.setCancelable(false);

        TextView tvMsg = view.findViewById(R.id.tvMsg);
        ImageView imageView = view.findViewById(R.id.imgStatus);
        // Success sets the icon as background and failure sets it as image content.
        if (status) {
            imageView.setBackgroundResource(R.drawable.ic_success);
        } else {
            imageView.setImageResource(R.drawable.ic_failure);
        }
        tvMsg.setText(message);
        view.findViewById(R.id.btnOk);
        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK resets the form whatever the outcome, so a failed or rejected request also
                // loses the entered reason and dates.
                mAlert.dismiss();
                setDefaultData();

            }
        });

        mAlert = builder.create();
        // A freshly created dialog is not showing, so the condition holds and a second dialog is
        // built and shown. mAlert refers to the shown one, which the OK listener dismisses.
        if (mAlert == null || !mAlert.isShowing()) {
            mAlert = builder.create();
            mAlert.show();
        }
    }

    /**
     * Parses both fields as dd-MM-yyyy into fromDateObj and toDateObj, which later drive the day
     * count. Equal dates are accepted; a to-date earlier than the from-date is cleared.
     */
    private boolean validateDates() {
        boolean success = false;
        String tofrom = Objects.requireNonNull(tieFromDate.getText()).toString();
        String toDate = Objects.requireNonNull(tieToDate.getText()).toString();
        if (!TextUtils.isEmpty(tofrom) && !TextUtils.isEmpty(toDate)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                fromDateObj = sdf.parse(tofrom);
            } catch (ParseException e) {
            }

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                toDateObj = sdf.parse(toDate);
            } catch (ParseException e) {
            }

            if (fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) {
                success = true;
            } else {
                tieToDate.setText("");
                Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Please select valid dates", Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    /**
     * When AppUtils.isAlLogin returns true, the apply button is disabled and cannot post.
     */
    void disableSaveForAlLogin() {
        if (AppUtils.isAlLogin(getActivity())) {
            btnApplyLeave.setClickable(false);
            btnApplyLeave.setEnabled(false);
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

    /**
     * Views must be bound before setDefaultData writes to them; disabling the button comes after
     * the form is filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_apply_leave, container, false);
        ButterKnife.bind(this, view);
        hideLoading();
        setDefaultData();
        disableSaveForAlLogin();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This and the following empty overrides exist only to satisfy DataPasser; this screen acts on
     * onPostLeaveResponse and onFailure.
     */
    @Override
    public void onCustomerData(List<Customer> customerDetailList) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> reports) {

    }

    @Override
    public void onDcrDetails(List<DcrDetail> reports) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> reports) {
    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> reports) {
    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveRequest) {
        hideLoading();
        if (leaveRequest != null) {
            // Return code "S", in any case, counts as success. The popup shows the server's return
            // text either way; a null response only hides the loader.
            boolean status = leaveRequest.getReturnCode().equalsIgnoreCase("S");
            showLeavePopUp(leaveRequest.getReturnText(), status);
        }
    }

    @Override
    public void onPartsStock(List<app.odata.model3.PartStock> partStocks) {
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> stockQuantities) {
    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> analyticsPoints) {
    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> alternateParts) {
    }

    @Override
    public void onPartfgSet(List<FgPart> fgParts) {
    }

    @Override
    public void onPartKitSet(List<KitPart> kitParts) {
    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> digibsParts) {
    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> partLoyalities) {
    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> couponUrls) {
    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> pointPartCodes) {
    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> couponDetails) {
    }


    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> planList) {
    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReports) {
    }

    @Override
    public void onPredictiveAnalytics(List<app.coupon.PartStock> stocks) {
    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> cseRedemptionTargetList) {
    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> status) {
    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> status) {
    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> reports) {
    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> reports) {
    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> reports) {
    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {
    }

    @Override
    public void onCustomerType(List<Description> descriptions) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> reports) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> customerInfos) {

    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> contactInfos) {

    }

    @Override
    public void onFailure(String msg) {
        try {
            // Posts to the UI thread so it can be called from any thread. If the screen is
            // detached, getActivity is null and the exception is swallowed.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    showMessage(msg);
                }
            });
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.tieFromDate, R.id.tieToDate, R.id.btnApplyLeave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnApplyLeave:
                if (validateDates()) {
                    saveApplyleave();
                }
                break;
            case R.id.tieFromDate:
                openDatePicker();
                // mEditDate is set after the dialog is shown. This is still in time because
                // onDateSet runs only once the user confirms a date.
                mEditDate = 1;
                break;
            case R.id.tieToDate:
                openDatePicker();
                mEditDate = 2;
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Installed after onCreateView's setDefaultData, so it reacts only to later radio changes.
        // A half day sets 0.5 with "F" or "A"; a full day recounts days from the last parsed
        // dates.
        radioGroupLeaveType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbFirstHalf:
                        setLeaveDetails(BigDecimal.valueOf(0.5), "F");
                        break;
                    case R.id.rbSecondHalf:
                        setLeaveDetails(BigDecimal.valueOf(0.5), "A");
                        break;
                    case R.id.rbFullDay:
                        setLeaveDetails(calculateNumberOfDays(), "");
                        break;
                }
            }
        });
    }
}
