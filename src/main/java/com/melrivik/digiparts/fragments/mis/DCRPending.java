/*
 * Lists locally stored daily-call records whose CurrentDate falls in a user-chosen range, skipping
 * type 'S', and lets the user delete rows. Two dd-MM-yyyy text fields are preset to one month back
 * plus a day through today, and tapping either opens a date picker whose listener writes the date
 * and checks that from is not after to. The search button hides the input panel, stores both
 * converted dates in Defaults.defaultCode and Defaults.defaultKey, queries and rebuilds the list
 * adapter. The dropdown icon, onEditItem and back press swap back to the input panel. onResume
 * reruns the query from the stored Defaults values when Defaults.defaultFlag is set, and a
 * confirmed delete removes the row and searches again.
 */
package com.melrivik.digiparts.fragments.mis;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.DcrErrorReportAdapter;
import com.melrivik.digiparts.models.DcrItem;
import com.melrivik.digiparts.models.DcrRecord;
import com.sap.cloud.mobile.odata.OnlineODataProvider;

import app.coupon.RetailService;
import app.entity.LovService;
import app.storage.DailyCallDatabase;
import app.storage.QrCodeDatabaseHelper;
import app.util2.AppUtils;
import app.util2.Defaults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * Implements the adapter's delete callback, so each adapter built in search passes this fragment
 * and row deletions come back to onDeleteItem.
 */
public class DCRPending extends BaseFragment implements DcrErrorReportAdapter.DeleteItemListener{

    private static final String TAG = "DCRPending";
    /**
     * Replaced by a new adapter on every search, never updated in place.
     */
    DcrErrorReportAdapter listAdapter;

    ListAdapter mAdapter;

    private int scroll_flag = 0;

    /**
     * Set by the click handler just before the picker opens and cleared by onDateSet, which uses
     * them to decide which field to range-check.
     */
    private boolean isFromSelected = false;
    private boolean isToSelected = false;
    private boolean isSearchSelectable = false;

    /**
     * Hold the last dates parsed from the two text fields for the from-before-to check; both start
     * as the current time.
     */
    private Date fromDateObj = new Date();
    private Date toDateObj = new Date();
    private Boolean isPaused = false;

    DatePickerDialog picker;

    /**
     * Written by onDateSet with the picked day; month is zero-based as DatePicker reports it.
     */
    private int mYear, mMonth, mDay;


    /**
     * Compact yyyyMMdd forms of the last picked from and to dates, filled by onDateSet alongside
     * the displayed dd-MM-yyyy text.
     */
    private String fromdate = "";
    private String todate = "";
    private boolean isSearchable = true;

    @BindView(R.id.btn_dcrpending_search)
    Button btnDcrpendingSearch;
    @BindView(R.id.tie_dcr_from)
    TextInputEditText tieDcrFrom;
    @BindView(R.id.tie_dcr_to)
    TextInputEditText tieDcrTo;
    @BindView(R.id.til_dcr_from)
    TextInputLayout tilDcrFrom;
    @BindView(R.id.til_dcr_to)
    TextInputLayout tilDcrTo;
    @BindView(R.id.list)
    ListView list_view;
    @BindView(R.id.view_underline1)
    View viewUnderline1;
    @BindView(R.id.dcr_pending_input)
    LinearLayout dcrPendingInput;
    @BindView(R.id.btn_dcr_pending_dropdown)
    ImageView btnDcrPendingDropdown;
    @BindView(R.id.tv_total_records)
    TextView tvTotalRecords;
    @BindView(R.id.linearTotalRecords)
    ConstraintLayout linearTotalRecords;

    private LovService lovServiceContainer;
    private RetailService misServiceContainer;
    private OnlineODataProvider onlineODataProvider;
    private OkHttpClient myOkHttpClient;


    private DcrItem itemModel;
    private List<DcrItem> rowItems = new ArrayList<DcrItem>();
    /**
     * One calendar shared by both fields: onDateSet moves it to each picked date, so the next
     * picker, for either field, opens on the last date chosen.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * 1 means the from field is being edited, 2 the to field; onDateSet writes the date only into
     * the field this selects.
     */
    private int mEditDate;

    /**
     * Runs after the user confirms a date, writes it into the field chosen by mEditDate, then
     * checks the order of the two dates if the other field already holds one.
     */
    DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            mYear=year;
            mMonth=month;
            mDay=dayOfMonth;

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            if (mEditDate == 1) {

                tieDcrFrom.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(myCalendar.getTime()).toString());

                fromdate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(myCalendar.getTime()).toString();
            }

            else if (mEditDate == 2) {
                tieDcrTo.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(myCalendar.getTime()).toString());
                todate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(myCalendar.getTime()).toString();
            }


            long now = System.currentTimeMillis();
            datePicker.setMaxDate(now);


            // isToSelected is tested first, so when both flags are still set the to branch wins.
            // The check only runs if the from field has a dash, that is, holds a date.
            if (isToSelected) {
                isToSelected = false;
                if(tieDcrFrom.getText().toString().contains("-"))
                {
                    try {
                        fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieDcrFrom.getText().toString());
                    } catch (ParseException e) {
                    }
                    try {
                        toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieDcrTo.getText().toString());
                    } catch (ParseException e) {
                    }

                    // Equal dates pass. Example: from on day 10 and to on day 3 of the same month
                    // gives neither before nor equals, so the to field is cleared and a toast
                    // shown.
                    if ((fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) && mEditDate == 2) {
                        isSearchable = true;
                    } else {
                        tieDcrTo.setText("");
                        Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (isFromSelected) {
                isFromSelected = false;
                if(tieDcrTo.getText().toString().contains("-"))
                {

                    try {
                        fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieDcrFrom.getText().toString());



                    } catch (ParseException e) {
                    }
                    try {
                        toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(tieDcrTo.getText().toString());


                    } catch (ParseException e) {
                    }

                    // Also requires mEditDate 1, so the from field is only kept when this callback
                    // came from the from picker.
                    if ((fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) && mEditDate == 1) {
                        isSearchable = true;
                    } else {
                        tieDcrFrom.setText("");
                        Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    };

    /**
     * Takes no arguments; all state is built in onCreateView.
     */
    public static DCRPending newInstance() {
        return new DCRPending();
    }


    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Reruns the last query from the shared Defaults bounds. The flag is cleared only after a
     * rerun, so if either bound still equals the constant checked here the flag stays set for the
     * next resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (Defaults.defaultFlag) {
            if(!Defaults.defaultCode.equals("00000000") && !Defaults.defaultKey.equals("00000000")){
                search_on_resume();
                Defaults.defaultFlag = false;
            }

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.bind must run before any field access here. The underline, total row and
     * dropdown icon stay hidden until the first search shows them, and set_date prefills the range
     * so a search works without picking dates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_dcr_pending_old, container, false);
        ButterKnife.bind(this, view);

        viewUnderline1.setVisibility(View.INVISIBLE);
        linearTotalRecords.setVisibility(View.INVISIBLE);
        btnDcrPendingDropdown.setVisibility(View.INVISIBLE);
        set_date();
        return view;
    }

    /**
     * The dropdown icon returns to the input panel, hiding the result list and totals.
     */
    @OnClick(R.id.btn_dcr_pending_dropdown)
    public void onViewClicked() {
        dcrPendingInput.setVisibility(View.VISIBLE);
        linearTotalRecords.setVisibility(View.GONE);
        btnDcrPendingDropdown.setVisibility(View.GONE);
        list_view.setVisibility(View.GONE);
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Opens on myCalendar's date; the max date is the current time, so future days cannot be
     * chosen.
     */
    private void openDatePicker() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateListner, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        long now = System.currentTimeMillis();
        datePickerDialog.getDatePicker().setMaxDate(now);

        datePickerDialog.show();
    }

    /**
     * show() returns at once, so mEditDate is assigned before the user can pick, even though it
     * follows openDatePicker.
     */
    @OnClick({R.id.tie_dcr_from, R.id.tie_dcr_to, R.id.btn_dcrpending_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tie_dcr_to:
                isToSelected = true;
                openDatePicker();
                mEditDate = 2;

                break;
            case R.id.tie_dcr_from:
                // Clears a to flag left set by a cancelled to picker; otherwise onDateSet, which
                // checks isToSelected first, would run the to branch for a from date.
                isToSelected = false;
                isFromSelected = true;
                openDatePicker();
                mEditDate = 1;

                break;
            // Swaps the input panel for the list before querying; search itself shows the totals
            // and dropdown.
            case R.id.btn_dcrpending_search:
                dcrPendingInput.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);
                search();
                break;
        }
    }


    /**
     * Called by the adapter; nothing is deleted until the user confirms in the dialog.
     */
    @Override
    public void onDeleteItem(int id, String from, String to, String module) {
        showAlertDialogForQR(id, from, to, module);
    }


    /**
     * requireNonNull throws if the fragment is no longer attached to an activity. Only Yes
     * deletes; No just closes the dialog.
     */
    protected void showAlertDialogForQR(final int id, final String date, final String date1, final String module) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        // Setting Dialog Message
        alertDialog.setMessage("Do you want to delete the record?");

        alertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteDcrRecord(id, date, date1, module);
            }
        });

        alertDialog.setNegativeButton("No",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }

        });

        // Showing Alert Message
        alertDialog.create().show();
    }

    /**
     * Deletes the row by id passed as a string. For users with the S role, QR codes matching the
     * two date strings and module are removed too. The search afterwards rebuilds the list and
     * total from the database.
     */
    private void deleteDcrRecord(int id, String date, String date1, String module) {


        DailyCallDatabase database = new DailyCallDatabase(getActivity());
        database.deleteRecord(id+"");

        if(AppUtils.isSRole(getActivity()))
        {
            QrCodeDatabaseHelper.getInstance(getActivity()).deleteQrCodes(date, date1, module);
        }

        search();
    }

    /**
     * The total row and dropdown are shown even when the query is skipped. The query runs only if
     * both fields hold exactly 10 characters, the length of a dd-MM-yyyy date.
     */
    private void search() {

        DailyCallDatabase database = new DailyCallDatabase(getActivity());

        linearTotalRecords.setVisibility(View.VISIBLE);
        btnDcrPendingDropdown.setVisibility(View.VISIBLE);

        if (tieDcrTo != null &&  this.tieDcrFrom != null && this.tieDcrFrom.getText().toString().length() == 10 && this.tieDcrTo.getText().toString().length() == 10) {

            // Stored in the shared Defaults fields so onResume can rerun this same range later
            // without reading the fields.
            Defaults.defaultCode = AppUtils.toIsoDate(this.tieDcrFrom.getText().toString());
            Defaults.defaultKey = AppUtils.toIsoDate(this.tieDcrTo.getText().toString());

            // BETWEEN includes both bounds, so records dated on the from or to day are listed.
            ArrayList<DcrRecord> list = database
                    .queryRecords("where type !='S' AND (CurrentDate BETWEEN '" + Defaults.defaultCode + "' AND '"
                            + Defaults.defaultKey + "')");


            // A fresh list each time, so the new adapter never shares rows with the previous one.
            rowItems = new ArrayList<>();

            // The total is the query's row count, set before the rows are built; zero results show
            // 0 and an empty list.
            tvTotalRecords.setText(String.format(Locale.getDefault(), "%d", list.size()));
            for (int i = 0; i < list.size(); i++) {
                DcrRecord record = list.get(i);

                // Arguments follow the record's values 1 to 38 in order, except the fourth slot,
                // which always gets the literal "Synced" instead of getValue04.
                itemModel = new DcrItem(record.getValue01(), record.getValue02(), record.getValue03(), "Synced",record.getValue05(),
                record



                        .getValue06(), record



                        .getValue07(), record



                        .getValue08(), record



                        .getValue09(), record



                        .getValue10(), record.getValue11(), record



                        .getValue12(), record



                        .getValue13(), record



                        .getValue14(), record



                        .getValue15(), record



                        .getValue16(), record



                        .getValue17(), record



                        .getValue18(), record



                        .getValue19(), record



                        .getValue20(), record.getValue21(), record



                        .getValue22(), record.getValue23(), record



                        .getValue24(), record



                        .getValue25(), record



                        .getValue26(), record



                        .getValue27(), record



                        .getValue28(), record



                        .getValue29(), record



                        .getValue30(), record.getValue31(), record



                        .getValue32(), record



                        .getValue33(), record.getValue34(), record



                        .getValue35(), record.getValue36(), record



                        .getValue37(), record



                        .getValue38());

                // Keeps the source record on the item alongside the copied values.
                itemModel.setRecord(record);

              rowItems.add(itemModel);



            }

            listAdapter = new DcrErrorReportAdapter(getActivity(), rowItems, DCRPending.this);
            list_view.setAdapter(listAdapter);
            viewUnderline1.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Same row building as search but with the stored Defaults bounds instead of reconverting the
     * fields, and without changing the visibility of the totals or dropdown; the 10-character
     * field check still gates it.
     */
    private void search_on_resume() {

        DailyCallDatabase database = new DailyCallDatabase(getActivity());

        if (tieDcrTo != null && this.tieDcrFrom != null && this.tieDcrFrom.getText().toString().length() == 10 && this.tieDcrTo.getText().toString().length() == 10) {



            ArrayList<DcrRecord> list = database
                    .queryRecords("where type !='S' AND (CurrentDate BETWEEN '" + Defaults.defaultCode + "' AND '"
                            + Defaults.defaultKey + "')");


            rowItems = new ArrayList<>();

            tvTotalRecords.setText(String.format(Locale.getDefault(), "%d", list.size()));

            for (int i = 0; i < list.size(); i++) {
                DcrRecord record = list.get(i);

                itemModel = new DcrItem(record.getValue01(), record.getValue02(), record.getValue03(), "Synced",record.getValue05(),
                        record



                                .getValue06(), record



                                .getValue07(), record



                                .getValue08(), record



                                .getValue09(), record



                                .getValue10(), record.getValue11(), record



                                .getValue12(), record



                                .getValue13(), record



                                .getValue14(), record



                                .getValue15(), record



                                .getValue16(), record



                                .getValue17(), record



                                .getValue18(), record



                                .getValue19(), record



                                .getValue20(), record.getValue21(), record



                                .getValue22(), record.getValue23(), record



                                .getValue24(), record



                                .getValue25(), record



                                .getValue26(), record



                                .getValue27(), record



                                .getValue28(), record



                                .getValue29(), record



                                .getValue30(), record.getValue31(), record



                                .getValue32(), record



                                .getValue33(), record.getValue34(), record



                                .getValue35(), record.getValue36(), record



                                .getValue37(), record



                                .getValue38());

                itemModel.setRecord(record);
                rowItems.add(itemModel);



            }

            // notifyDataSetChanged follows setAdapter here, after the freshly built adapter is
            // attached.
            listAdapter = new DcrErrorReportAdapter(getActivity(), rowItems, DCRPending.this);
            list_view.setAdapter(listAdapter);
            viewUnderline1.setVisibility(View.VISIBLE);
            listAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Prefills the range: from is one month back plus one day, to is today, both as dd-MM-yyyy.
     */
    private void set_date() {


        Calendar lastMonth = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String dateofToday = df.format(today.getTime());

        // In January, going back one month moves to December of the previous year. A day past
        // the end of the shorter month is clamped to its last day.
        lastMonth.add(Calendar.MONTH, -1);
        // Example: on the 31st of a month after a 30-day month, going back clamps to the 30th, and
        // adding a day gives the 1st of the current month.
        lastMonth.add(Calendar.DATE, 1);
        String dateofLastMonth = df.format(lastMonth.getTime());

        tieDcrFrom.setText(dateofLastMonth);
        tieDcrTo.setText(dateofToday);

    }

    /**
     * Public entry that shows the input panel and hides the list, totals and dropdown, like the
     * dropdown click.
     */
    public void onEditItem() {
        dcrPendingInput.setVisibility(View.VISIBLE);
        linearTotalRecords.setVisibility(View.GONE);
        btnDcrPendingDropdown.setVisibility(View.GONE);
        list_view.setVisibility(View.GONE);
    }

    /**
     * A visible dropdown icon means results are showing; back then returns to the input panel and
     * reports the press as handled. Otherwise false lets the default back handling run.
     */
    @Override
    public boolean onBackPressed() {
        if (btnDcrPendingDropdown.getVisibility() == View.VISIBLE) {
            dcrPendingInput.setVisibility(View.VISIBLE);
            linearTotalRecords.setVisibility(View.GONE);
            btnDcrPendingDropdown.setVisibility(View.GONE);
            list_view.setVisibility(View.GONE);

            return true;
        }
        return false;
    }
}
