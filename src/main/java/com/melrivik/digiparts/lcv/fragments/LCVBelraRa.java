/*
 * Shows a customer visit list for the current prism week, with colour-flag filters. onResume asks
 * the host activity's presenter for prism weeks and customer types. getPrismWeekSetRequest stores
 * the weeks, builds the week-label map and asks for the visit rows. getBelraRaRequest then runs
 * getLists, which finds the week that holds today and fills the date and week fields.
 * getOfflineDCRDetails merges appointments read from the local contacts database into the rows.
 * prepareListData and setListData order and filter the rows by flag for the adapter. The adapter
 * calls back into onCallOption and onEditBelraRa.
 */
package com.melrivik.digiparts.lcv.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.LovSchema;
import app.entity.LovService;
import app.entity.SalesRep;
import app.entity.WeekSchedule;

import com.al.digipartsprd2.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity;
import com.melrivik.digiparts.fragments.calls.WeekOption;
import com.melrivik.digiparts.lcv.models.LCVBelraRaAdapter;
import com.melrivik.digiparts.models.PartInfo;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;
import com.sap.cloud.mobile.foundation.common.ClientProvider;
import com.sap.cloud.mobile.odata.DataQuery;
import app.config.ServiceSettings;
import com.sap.cloud.mobile.odata.OnlineODataProvider;

import app.model.TabOutput;
import app.odata.entities.ItemCategory;
import app.odata.entities.PricingItem;
import app.odata.entities.TypeEntity;
import app.customer.CustomerDetail;
import app.belrara.model.BelraRaEntity;
import app.network.HttpClientFactory;
import app.storage.ContactsDatabaseHelper;
import app.util2.AppUtils;
import app.util2.DateFormatter;
import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.SeasonRecommendation;
import app.melnetor.MaterialStatus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * Acts as the activity's data listener and the adapter's row listener; most listener methods have
 * empty bodies here.
 */
public class LCVBelraRa extends BaseFragment implements LCVCallManagementActivity.DataPassListener, BelraRaListener {

    private static final String TAG = "BelraRa";
    /**
     * Static, so every instance of this fragment shares it; getOfflineDCRDetails appends to it and
     * setListData rewrites it after an ALL pass.
     */
    private static List<BelraRaEntity> belraRaDCRDetailsList = new ArrayList<>();
    @BindView(R.id.rv_beat_plan)
    RecyclerView rvBelraRa;

    @BindView(R.id.btn_filter)
    ImageButton btnFilter;

    @BindView(R.id.beat_plan_empty_text_view)
    TextView emptyTextView;

    @BindView(R.id.beat_plan_something_wrong_text_view)
    TextView somethingWrongTextView;

    @BindView(R.id.week_no)
    TextInputLayout weekNo;

    @BindView(R.id.start_date)
    TextInputLayout startDate;

    @BindView(R.id.end_date)
    TextInputLayout endDate;

    @BindView(R.id.start_date_val)
    TextInputEditText startDate_Val;

    @BindView(R.id.end_date_val)
    TextInputEditText endDate_Val;

    @BindView(R.id.week_no_val)
    TextInputEditText weekNo_Val;

    @BindView(R.id.beat_plan_swipe_refresh_layout)
    SwipeRefreshLayout belraRaSwipeRefreshLayout;

    @BindView(R.id.belrara_overlayout)
    LinearLayout lFilterLayout;
    private View root;
    /**
     * Holds the last picked date, so the next date picker opens on it.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * 1 means the start field is being edited and 2 means the end field; dateListener reads it to
     * pick the target field.
     */
    private int mEditDate;
    private boolean isPaused = false, isFromSelected = false, isToSelected = false;
    private Date fromDateObj = new Date(), toDateObj = new Date();
    /**
     * Working list handed to the adapter; setListData clears it, refills it and returns this same
     * object.
     */
    private ArrayList<BelraRaEntity> belraRaDCRListItem = new ArrayList<>();
    private LCVBelraRaAdapter belraRaAdapter;
    private List<BelraRaEntity> globalBelraRaList = new ArrayList<>();
    private List<WeekSchedule> zprismdataList;
    private ArrayList<PartInfo> nextAppointmentDateArrayList = new ArrayList<>();
    private HashMap<String, String> weekListHaspMap;
    private ArrayList<WeekSchedule> weekValues = new ArrayList<>();
    /**
     * Fixed stage order for the ALL view: R rows come first, then B, Y and G.
     */
    private String[] stageList = {"R", "B", "Y", "G"};
    /**
     * Per-stage row counts as strings, in stageList order, filled by an ALL pass of setListData
     * and shown as the circle counts in setFilter; entries stay null until that pass runs.
     */
    private String[] flagSizes = new String[4];
    public LCVBelraRa() {
    }

    public static LCVBelraRa newInstance() {
        return new LCVBelraRa();
    }

    private String prismWeekNo, sDate, eDate;

    /**
     * Sorts in place in descending string order of getNpDat, so a row whose value is non-empty
     * comes before a row with "" because "x".compareTo("") is positive; a null on either side
     * counts as equal.
     */
    private void comparision(ArrayList<BelraRaEntity> belraRa2Items) {

        Collections.sort(belraRa2Items, new Comparator<BelraRaEntity>() {
            @Override
            public int compare(BelraRaEntity u1, BelraRaEntity u2) {
                if (u2.getNpDat() == null || u1.getNpDat() == null) {
                    return 0;
                }
                return u2.getNpDat().compareTo(u1.getNpDat());
            }
        });
    }

    /**
     * Rebuilds the list shown for the current prism week; it is called by getBelraRaRequest after
     * globalBelraRaList is set.
     */
    @SuppressLint("SetTextI18n")
    private void getLists() {

        String currentDate = AppUtils.getCurrentDateCompact();
        // Besides the result, this call sets sDate, eDate and prismWeekNo, which the steps below
        // read, so it must run first.
        boolean isValidate = nexAppointmentDateValidation(currentDate);

                // getOfflineDCRDetails appends to the shared list, so the list is emptied first to
                // keep rows from piling up across reloads.
                belraRaDCRDetailsList.clear();

                if (isValidate) {

                    belraRaDCRDetailsList = getOfflineDCRDetails();

                    // sDate is yyyyMMdd; it is cut into dd/MM/yyyy, parsed and shown as "dd MMM
                    // yyyy"; a parse failure leaves formatedDate null.
                    if (sDate != null) {
                        String sYear = sDate.substring(0, 4);
                        String sMonth = sDate.substring(4, 6);
                        String sDay = sDate.substring(6);
                        String date = sDay + "/" + sMonth + "/" + sYear;
                        // convert dateStr to Date type.
                        DateFormat inFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date formatedDate = null;
                        try {
                            formatedDate = inFormat.parse(date);
                        } catch (ParseException e) {
                        }
                        String formatStr = DateFormatter.formatWithPattern(formatedDate, "dd MMM yyyy");
                        startDate_Val.setText(formatStr);
                    }

                    if (eDate != null) {
                        String sYear = eDate.substring(0, 4);
                        String sMonth = eDate.substring(4, 6);
                        String sDay = eDate.substring(6);
                        String date = sDay + "/" + sMonth + "/" + sYear;
                        // convert dateStr to Date type.
                        DateFormat inFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date formatedDate = null;
                        try {
                            formatedDate = inFormat.parse(date);
                        } catch (ParseException e) {
                        }
                        String formatStr = DateFormatter.formatWithPattern(formatedDate, "dd MMM yyyy");
                        endDate_Val.setText(formatStr);
                    }
                    // The week number is shown through weekListHaspMap, so "01" appears as "W1".
                    if (prismWeekNo != null && !prismWeekNo.equals("")) {
                        String value = getWeekValue(prismWeekNo);
                        weekNo_Val.setText(value);
                    }


                    // With no rows the empty view is shown and the working list is cleared.
                    // Otherwise the ALL ordering is built first, because it fills flagSizes, which
                    // setFilter writes into the count badges.
                    if (belraRaDCRDetailsList.size() == 0) {
                        hideLoading();
                        belraRaDCRListItem.clear();
                        rvBelraRa.setVisibility(View.GONE);
                        emptyTextView.setVisibility(View.VISIBLE);
                    } else {
                        rvBelraRa.setVisibility(View.VISIBLE);
                        emptyTextView.setVisibility(View.GONE);
                        prepareListData("ALL");
                        setFilter(root);
                    }
                } else {
                    hideLoading();
                    showEmptyData();
                }

    }

    /**
     * Reorders yyyyMMdd into dd/MM/yyyy by fixed positions; the input needs at least six
     * characters or substring throws.
     */
    private String getNextAppointmentDate(String nextAppointmentDate) {

        String withDash = null;
        String nextyr = nextAppointmentDate.substring(0, 4);
        String nextmnth = nextAppointmentDate.substring(4, 6);
        String nextdt = nextAppointmentDate.substring(6);
        withDash = nextdt + "/" + nextmnth + "/" + nextyr;

        return withDash;

    }

    /**
     * Builds the display rows from globalBelraRaList. It sets each stage flag and attaches any
     * stored appointment that falls within the row's from/to range.
     */
    private List<BelraRaEntity> getOfflineDCRDetails() {

        try {

            // Every stored row is copied into nextAppointmentDateArrayList, which is never cleared
            // here, so it grows on each call; a database failure is swallowed and the rows are
            // built without appointments.
            ContactsDatabaseHelper db = new ContactsDatabaseHelper(getContext());
            List<PartInfo> contacts = db.getAllContacts();
            for (PartInfo cn : contacts) {
                String log = "Id: " + cn.getQuantity() + " ,Name: " + cn.getCategory() + " ,Phone: " +
                        cn.getDescription()+cn.getBranchName();
                PartInfo partInfo = new PartInfo();
                partInfo.setQuantity(cn.getQuantity());
                partInfo.setPartNumber(cn.getPartNumber());
                partInfo.setDescription(cn.getDescription());
                partInfo.setCategory(cn.getCategory());
                partInfo.setBranchName(cn.getBranchName());
                partInfo.setTotalStock(cn.getTotalStock());
                nextAppointmentDateArrayList.add(partInfo);
                // Writing Contacts to log
                Log.e(LCVBelraRa.class.getSimpleName(), log);
            }
        } catch (Exception e) {
        }

        // Flag mapping: "L1" becomes "R"; "Y" and "G" stay as they are; any other value, for
        // example "L2", becomes "B".
        for (BelraRaEntity belraRa2 : globalBelraRaList) {


            if (!belraRa2.getFlagv().equals("L1")) {
                if (!belraRa2.getFlagv().equals("Y") &&
                        !belraRa2.getFlagv().equals("G")) {
                    belraRa2.setFlagv("B");
                } else {
                    belraRa2.setFlagv(belraRa2.getFlagv());
                }
            } else {
                belraRa2.setFlagv("R");
            }
            belraRa2.getNpDat().equals("00000000");


            // npDat is reset so that only an appointment matched below can give a row a value;
            // otherwise it sorts as "".
            belraRa2.setNpDat("");
            if (nextAppointmentDateArrayList != null && nextAppointmentDateArrayList.size() > 0) {
                // A stored entry matches when its getDescription equals the customer number and
                // its getTotalStock date lies in the row's Sdate..Edate range. A match then copies
                // getCategory into npDat and getBranchName into the flag. Later matches overwrite
                // earlier ones.
                for (int i = 0; i < nextAppointmentDateArrayList.size(); i++) {
                    if (belraRa2.getCustomerNo().equals(nextAppointmentDateArrayList.get(i).getDescription())) {
                        boolean isValid = isDateInCurrentPrismWeek(belraRa2.getSdate(), belraRa2.getEdate(), nextAppointmentDateArrayList.get(i).getTotalStock());
                        if (isValid) {

                            belraRa2.setNpDat(nextAppointmentDateArrayList.get(i).getCategory());
                            belraRa2.setFlagv(nextAppointmentDateArrayList.get(i).getBranchName());
                        }
                    }
                }
            }
            belraRaDCRDetailsList.add(belraRa2);
        }
        return belraRaDCRDetailsList;
    }

    /**
     * Finds the first prism week that contains today and appends a copy of it to the weekValues
     * field, which it returns.
     */
    private ArrayList<WeekSchedule> getWeekDetails() {


        String currentDate = AppUtils.getCurrentDateCompact();
        String currentfrmyr1 = null;
        String currentfrmmnth1 = null;
        String currentfrmdt1 = null;
        // Today is rewritten from yyyyMMdd to yyyy/MM/dd to match the bounds below. The parts have
        // fixed widths, so comparing the strings gives the same order as comparing the dates.
        if (!currentDate.equals("")) {
            currentfrmyr1 = currentDate.substring(0, 4);
            currentfrmmnth1 = currentDate.substring(4, 6);
            currentfrmdt1 = currentDate.substring(6);
            currentDate = currentfrmyr1 + "/" + currentfrmmnth1 + "/" + currentfrmdt1;

        } else {
            currentDate = null;
        }

        if (zprismdataList != null && zprismdataList.size() > 0) {
            // the last non-empty bounds are kept when an entry has an empty date
            String formattedFromDate = null;
            String formattedToDate = null;
            for (int i = 0; i < zprismdataList.size(); i++) {

                String currentfrmdt = null,currentfrmyr = null,currentfrmmnth= null,currelasttdt = null,currentlastyr= null,currentlastmnth= null;

                String fromDate = zprismdataList.get(i).getStartDate();
                String toDate = zprismdataList.get(i).getEndDate();

                if (!fromDate.equals("")) {
                    currentfrmyr = fromDate.substring(0, 4);
                    currentfrmmnth = fromDate.substring(4, 6);
                    currentfrmdt = fromDate.substring(6);
                    formattedFromDate = currentfrmyr + "/" + currentfrmmnth + "/" + currentfrmdt;

                }

                if (!toDate.equals("")) {
                    currentlastyr = toDate.substring(0, 4);
                    currentlastmnth = toDate.substring(4, 6);
                    currelasttdt = toDate.substring(6);

                    formattedToDate = currentlastyr + "/" + currentlastmnth + "/" + currelasttdt;

                }
                // The range is inclusive at both ends; the loop stops at the first week that
                // contains today.
                if (currentDate.compareTo(formattedFromDate) >= 0 && currentDate.compareTo(formattedToDate) <= 0) {

                    WeekSchedule weekSchedule = new WeekSchedule();
                    weekSchedule.setStartDate(zprismdataList.get(i).getStartDate());
                    weekSchedule.setEndDate(zprismdataList.get(i).getEndDate());
                    weekSchedule.setWeekNo(zprismdataList.get(i).getWeekNo());
                    weekSchedule.setYear(zprismdataList.get(i).getYear());
                    weekValues.add(weekSchedule);

                    break;
                }

            }
        } else {

            Snackbar.make(Objects.requireNonNull(this.getView()), "No Data available for prism week", Snackbar.LENGTH_LONG).show();
        }
        return weekValues;
    }

    /**
     * Returns null for any code not put in the map by weekListvalues, that is anything other than
     * "01" to "05".
     */
    private String getWeekValue(String weekType) {
        return this.weekListHaspMap.get(weekType);
    }

    // true when currentDatePeps lies between frmDate and toDate (all yyyyMMdd)
    private boolean isDateInCurrentPrismWeek(String frmDate, String toDate, String currentDatePeps) {

        DateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
        boolean state = false;
        try {
            Date dateSt = formatter.parse(frmDate);
            Date dateEnd = formatter.parse(toDate);
            Date currentDate = formatter.parse(currentDatePeps);

            // The product is zero or positive only when the date is between the bounds. With start
            // before date and date before end it is -1 times -1 = 1, true. When the date equals
            // the end it is x times 0 = 0, true. When the date is after the end it is -1 times 1 =
            // -1, false.
            state = (dateSt.compareTo(currentDate) * currentDate.compareTo(dateEnd) >= 0);
            return state;
        } catch (ParseException e) {
            String errorMsg = e.getMessage();
            Objects.requireNonNull(errorMsg);
            Log.e(TAG, errorMsg);
            return false;
        }

    }

    /**
     * Same inclusive range test as isDateInCurrentPrismWeek, but an empty date returns false and a
     * parse error is thrown to the caller.
     */
    private boolean isDateInCurrentWeek(String frmDate, String toDate, String currentDatePeps) throws ParseException {

        if (TextUtils.isEmpty(currentDatePeps)) {
            return false;
        }

        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        DateFormat formatterB = new SimpleDateFormat("ddMMyyyy");

        Date dateSt = formatter.parse(frmDate);
        Date dateEnd = formatter.parse(toDate);
        Date currentDate = formatter.parse(currentDatePeps);

        boolean state = (dateSt.compareTo(currentDate) * currentDate.compareTo(dateEnd) >= 0);

        return state;

    }

    /**
     * Returns true at the first week whose start..end holds currentDate and records that week's
     * bounds and number in the fields. A week that fails to parse is skipped.
     */
    private boolean nexAppointmentDateValidation(String currentDate) {
        ArrayList<WeekSchedule> weekDetails = new ArrayList<>();
        weekDetails = getWeekDetails();
        boolean isValid = false;
        for (int i = 0; i < weekDetails.size(); i++) {
            String sDate = weekDetails.get(i).getStartDate();
            String eDate = weekDetails.get(i).getEndDate();

            if (sDate != null && eDate != null) {
                try {
                    isValid = isDateInCurrentWeek(sDate, eDate, currentDate);

                } catch (ParseException e) {
                }

                if (isValid) {
                    this.sDate = sDate;
                    this.eDate = eDate;
                    prismWeekNo = weekDetails.get(i).getWeekNo();
                    return true;
                }
            }

        }
        return false;

    }

    /**
     * Installs a freshly built OkHttpClient through ClientProvider.set. It then passes the cached
     * MasterOfflineData items to the adapter when there are any; an exception shows the no-data
     * message.
     */
    private void onCtypeRequest() {
        HttpClientFactory factory = new HttpClientFactory();
        Objects.requireNonNull(getActivity());
        OkHttpClient httpClient = factory.createHttpClient(getActivity().getApplicationContext(), this);
        ClientProvider.set(httpClient);
        OnlineODataProvider provider = new OnlineODataProvider("LovService", ServiceSettings.url("https://odata-service.example/com.example.app.getLOVDetails"), httpClient);
        LovService lovService = new LovService(provider);
        DataQuery query = new DataQuery()
                .y(LovSchema.LovEntitySets.ctypeSet);
        hideLoading();
        try {
            if (MasterOfflineData.getInstance().getDItems().size() > 0) {
                belraRaAdapter.setCustomerTypes(MasterOfflineData.getInstance().getDItems());
            }
        } catch (Exception e) {
            showMessage("No Data found for customer type");
        }
    }

    /**
     * Wires the five overlay entries. Each one slides the overlay out, makes it INVISIBLE,
     * re-enables the list and applies its stage filter. setFilter calls this again on every
     * reload, which replaces the listeners.
     */
    private void onTouchLayout() {
        LinearLayout redFlag = (LinearLayout) lFilterLayout.findViewById(R.id.ll_redflag);
        LinearLayout blueFlag = (LinearLayout) lFilterLayout.findViewById(R.id.ll_blueflag);
        LinearLayout yellowFlag = (LinearLayout) lFilterLayout.findViewById(R.id.ll_yellowflag);
        LinearLayout greenFlag = (LinearLayout) lFilterLayout.findViewById(R.id.ll_greenflag);
        LinearLayout allLayout = (LinearLayout) lFilterLayout.findViewById(R.id.ll_all);
        redFlag.setOnClickListener(view1 -> {
            lFilterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
            lFilterLayout.setVisibility(View.INVISIBLE);
            rvBelraRa.setEnabled(true);
            rvBelraRa.setClickable(true);
            prepareListData("R");
        });
        yellowFlag.setOnClickListener(view1 -> {
            lFilterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
            lFilterLayout.setVisibility(View.INVISIBLE);
            rvBelraRa.setEnabled(true);
            rvBelraRa.setClickable(true);
            prepareListData("Y");
        });
        greenFlag.setOnClickListener(view1 -> {
            lFilterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
            lFilterLayout.setVisibility(View.INVISIBLE);
            rvBelraRa.setEnabled(true);
            rvBelraRa.setClickable(true);
            prepareListData("G");
        });
        blueFlag.setOnClickListener(view1 -> {
            lFilterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
            lFilterLayout.setVisibility(View.INVISIBLE);
            rvBelraRa.setEnabled(true);
            rvBelraRa.setClickable(true);
            prepareListData("B");
        });
        allLayout.setOnClickListener(view1 -> {
            lFilterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
            lFilterLayout.setVisibility(View.INVISIBLE);
            rvBelraRa.setEnabled(true);
            rvBelraRa.setClickable(true);
            prepareListData("ALL");
        });

    }

    /**
     * The picker cannot go past today; the result arrives in dateListener.
     */
    private void openDatePicker() {

        DatePickerDialog picker = new DatePickerDialog(Objects.requireNonNull(getActivity()), dateListener,
                myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar
                        .get(Calendar.DAY_OF_MONTH));
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }

    /**
     * Any unknown filter value falls back to ALL. With no detail rows the working list is cleared,
     * so the empty view is shown.
     */
    private void prepareListData(String sFilterType) {
        if (belraRaDCRDetailsList != null && belraRaDCRDetailsList.size() > 0) {
            switch (sFilterType) {
                case "ALL":
                    belraRaDCRListItem = setListData("ALL");
                    break;
                case "R":
                    belraRaDCRListItem = setListData("R");
                    break;
                case "B":
                    belraRaDCRListItem = setListData("B");
                    break;
                case "Y":
                    belraRaDCRListItem = setListData("Y");
                    break;
                case "G":
                    belraRaDCRListItem = setListData("G");
                    break;
                default:
                    belraRaDCRListItem = setListData("ALL");
                    break;
            }
        } else {
            belraRaDCRListItem.clear();
        }
        // belraRaDCRListItem is both the argument and the list handed to the adapter.
        setBelraRaAdapter(belraRaDCRListItem);
    }


    private void setAdapter() {
        belraRaAdapter = new LCVBelraRaAdapter(getActivity(), this);
        // A layout manager and adapter are set once here. Later reloads only replace the adapter's
        // data through setBeatPlans.
        rvBelraRa.setHasFixedSize(true);
        rvBelraRa.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBelraRa.setAdapter(belraRaAdapter);
    }

    private void setBelraRaAdapter(List<BelraRaEntity> belraRaRouteList) {
        if (belraRaRouteList.size() > 0) {
            rvBelraRa.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            somethingWrongTextView.setVisibility(View.GONE);
            belraRaAdapter.setBeatPlans(belraRaDCRListItem);
        } else {
            rvBelraRa.setVisibility(View.GONE);
            somethingWrongTextView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    /**
     * Fills belraRaDCRListItem and returns it; callers get the field itself, not a copy.
     */
    private ArrayList<BelraRaEntity> setListData(String stage) {
        if (belraRaDCRListItem.size() > 0) {
            belraRaDCRListItem.clear();
        }
        // The ALL pass keeps only rows whose flag is one of R, B, Y, G and whose name is
        // non-empty. It groups them in stageList order, sorts each group and counts each group
        // into flagSizes.
        if (stage.equalsIgnoreCase("ALL")) {
            ArrayList<BelraRaEntity> stagedata = new ArrayList<>();
            for (int j = 0; j < stageList.length; j++) {
                stagedata.clear();
                for (int i = 0; i < belraRaDCRDetailsList.size(); i++) {
                    if (belraRaDCRDetailsList.get(i).getFlagv().equalsIgnoreCase(stageList[j]) && !belraRaDCRDetailsList.get(i).getFname().equals("")) {

                        stagedata.add(belraRaDCRDetailsList.get(i));

                    }
                }
                flagSizes[j] = String.valueOf(stagedata.size());
                comparision(stagedata);
                for (int i = 0; i < stagedata.size(); i++) {
                    belraRaDCRListItem.add(stagedata.get(i));

                }
            }
            // The shared detail list is replaced by the ALL ordering. Later single-stage filters
            // therefore see only the rows this pass kept, already grouped and sorted.
            belraRaDCRDetailsList.clear();
            belraRaDCRDetailsList.addAll(belraRaDCRListItem);
        } else {
            for (int i = 0; i < belraRaDCRDetailsList.size(); i++) {
                // Single-stage filters match on getFlagv, the stage flag set in
                // getOfflineDCRDetails.
                if (belraRaDCRDetailsList.get(i).getFlagv().equalsIgnoreCase(stage)) {

                    belraRaDCRListItem.add(belraRaDCRDetailsList.get(i));

                }
            }
            // A single-stage result is sorted as one group, with the same descending npDat order
            // as the ALL groups.
            comparision(belraRaDCRListItem);
        }
        return belraRaDCRListItem;
    }

    /**
     * Writes the picked day into the field chosen by mEditDate, first without padding, for example
     * "5-3-yyyy". It then checks the pair against the other field.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            if (mEditDate == 1) {
                startDate_Val.setText(day + "-" + (month + 1) + "-" + year);
            } else if (mEditDate == 2) {
                endDate_Val.setText(day + "-" + (month + 1) + "-" + year);
            }
            view.setMaxDate(System.currentTimeMillis());
            // The return leaves the unpadded text when the start field has no "-", which happens
            // while it is still empty. A parse failure keeps the previous fromDateObj or
            // toDateObj, so the check can run on stale values.
            if (isToSelected) {
                isToSelected = false;
                if (!Objects.requireNonNull(startDate_Val.getText()).toString().contains("-")) {
                    return;
                }
                try {
                    fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(startDate_Val.getText().toString());
                } catch (ParseException e) {
                }
                try {
                    toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(endDate_Val.getText().toString());

                } catch (ParseException e) {
                }

                // Equal dates are allowed. On success the field is rewritten zero-padded.
                // Otherwise the end field, the one being edited, is cleared.
                if ((fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) && mEditDate == 2) {
                    endDate_Val.setText(String.format(Locale.ENGLISH, "%02d", day) + "-"
                            + String.format(Locale.ENGLISH, "%02d", month + 1) + "-"
                            + year);
                } else {
                    endDate_Val.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                }
            } else if (isFromSelected) {

                isFromSelected = false;
                if (!Objects.requireNonNull(endDate_Val.getText()).toString().contains("-")) {
                    return;
                }
                try {
                    fromDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(Objects.requireNonNull(startDate_Val.getText()).toString());
                } catch (ParseException e) {
                }
                try {
                    toDateObj = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(endDate_Val.getText().toString());
                } catch (ParseException e) {
                }
                if ((fromDateObj.before(toDateObj) || fromDateObj.equals(toDateObj)) && mEditDate == 1) {
                    startDate_Val.setText(String.format(Locale.ENGLISH, "%02d", day) + "-"
                            + String.format(Locale.ENGLISH, "%02d", month + 1) + "-"
                            + year);
                } else {
                    startDate_Val.setText("");
                    Toast.makeText(getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Views are bound before setAdapter, because it uses rvBelraRa; the edit fields are made
     * non-clickable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.calls_beat_plan, container, false);
        ButterKnife.bind(this, root);
        weekNo_Val.setClickable(false);
        startDate_Val.setClickable(false);
        endDate_Val.setClickable(false);
        setAdapter();

        return root;
    }

    /**
     * Only the start and end layouts act here; the other listed ids fall through the switch
     * without effect. mEditDate is set after openDatePicker returns, but before the user can pick
     * a date.
     */
    @OnClick({R.id.week_no, R.id.start_date, R.id.end_date, R.id.btn_filter, R.id.ll_yellowflag, R.id.ll_blueflag, R.id.ll_greenflag, R.id.ll_redflag, R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                isFromSelected = true;
                isToSelected = false;
                openDatePicker();
                mEditDate = 1;
                break;
            case R.id.end_date:
                isToSelected = true;
                isFromSelected = false;
                openDatePicker();
                mEditDate = 2;
                break;
        }
    }

    /**
     * A null list is ignored. An empty list shows the empty view. Any exception thrown while
     * building the list shows the error view instead.
     */
    @Override
    public void getBelraRaRequest(List<BelraRaEntity> belraRaList) {
        if (belraRaList != null) {
            try {
                if (belraRaList.size() > 0) {
                    somethingWrongTextView.setVisibility(View.GONE);
                    globalBelraRaList = belraRaList;
                    getLists();
                } else {
                    somethingWrongTextView.setVisibility(View.GONE);
                    rvBelraRa.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                hideLoading();
                somethingWrongTextView.setVisibility(View.VISIBLE);
                rvBelraRa.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getPrismWeekSetRequest(List<WeekSchedule> zprismdataList) {
        try {

            // A null list throws inside the try and ends in the "Something went wrong" snackbar.
            if (zprismdataList.size() > 0) {

                this.zprismdataList = zprismdataList;
                // The week map must exist before requestBelraRa, because its result reaches
                // getLists, which looks up the week label.
                weekListvalues();
                Objects.requireNonNull(getActivity());
                ((LCVCallManagementActivity) getActivity()).mPresenter.requestBelraRa(getActivity());
                showLoading();

            } else {
                hideLoading();
                Snackbar.make(Objects.requireNonNull(this.getView()), "No Data available for prism week", Snackbar.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            hideLoading();
            Snackbar.make(Objects.requireNonNull(this.getView()), "Something went wrong, please try again", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the cached items from MasterOfflineData, not its argument; an exception hides loading
     * and shows a message.
     */
    @Override
    public void getCustomerType(List<TypeEntity> itemCategories) {
        try {
            if (MasterOfflineData.getInstance().getDItems().size() > 0) {
                belraRaAdapter.setCustomerTypes(MasterOfflineData.getInstance().getDItems());
            }
        } catch (Exception e) {
            hideLoading();
            showMessage("No Data found for customer type");
        }
    }

    @Override
    protected void setUp(View view) {

    }
    @Override
    public void getCustomerDataRequest(List<CustomerDetail> customerDetailList) {
    }

    /**
     * isPaused is set here; nothing in this class reads it.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the activity reports it was paused, this resume skips reloading once and clears the
        // flag. Otherwise the chain starts here: prism weeks, then the beat plan in
        // getPrismWeekSetRequest, then the list in getBelraRaRequest.
        if (getActivity() == null) {

        } else if (!((LCVCallManagementActivity) getActivity()).isActivityPaused) {
            // Loading is shown and hidden around the presenter calls. The results come back
            // through getPrismWeekSetRequest and getCustomerType.
            showLoading();
            ((LCVCallManagementActivity) getActivity()).initialize(this);
            ((LCVCallManagementActivity) getActivity()).mPresenter.requestPrismWeekSet(getActivity());
            ((LCVCallManagementActivity) getActivity()).mPresenter.requestCustomerType(getActivity());
            hideLoading();
        } else {
            ((LCVCallManagementActivity) getActivity()).isActivityPaused = false;
        }
    }

    /**
     * Opens the dialer with "tel:" plus the trimmed number and does not place the call. An empty
     * number only shows a message.
     */
    @Override
    public void onCallOption(String customerNumber) {
        if (!customerNumber.equals("")) {
            String number = "tel:" + customerNumber.trim();
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(number));
            startActivity(callIntent);
        } else {
            showMessage("Number doesnot exists");
        }
    }

    /**
     * Copies the row's fields and the given gstin into the CustomerDetails singleton. A yyyyMMdd
     * appointment becomes dd/MM/yyyy, and an empty one stores "". The activity is then told to
     * move on with dataParcel(2).
     */
    @Override
    public void onEditBelraRa(BelraRaEntity belraRa2, String gstin, String nextAppointmentDate) {
        CustomerDetails.getInstance().setState(belraRa2.getPhone());
        CustomerDetails.getInstance().setCustomerName(belraRa2.getFname());
        CustomerDetails.getInstance().setCustomerId(belraRa2.getCustomerNo());
        CustomerDetails.getInstance().setContactPerson(belraRa2.getCclas());
        CustomerDetails.getInstance().setTradeName(belraRa2.getCctgy());
        CustomerDetails.getInstance().setGstin(gstin);
        if (!nextAppointmentDate.equals("")) {
            CustomerDetails.getInstance().setDealerCode(getNextAppointmentDate(nextAppointmentDate));
        } else {
            CustomerDetails.getInstance().setDealerCode("");
        }

        CustomerDetails.getInstance().setPanNumber(belraRa2.getHubnm());
        CustomerDetails.getInstance().setOutstanding(belraRa2.getAlbus());
        CustomerDetails.getInstance().setRegion(belraRa2.getAlflt());
        CustomerDetails.getInstance().setBalance(belraRa2.getCbuss());
        CustomerDetails.getInstance().setCustomerType(belraRa2.getJobpm());
        CustomerDetails.getInstance().setBranchCode(belraRa2.getSapcd());
        CustomerDetails.getInstance().setRemarks(belraRa2.getBillingAddrs());
        CustomerDetails.getInstance().setStatus(belraRa2.getShippingAddrs());
        Objects.requireNonNull(getActivity());
        ((LCVCallManagementActivity) getActivity()).dataParcel(2);
    }
    @Override
    public void onVerifyOTPResponse(StatusMessageResponse statusMessageResponse) {

    }

    @Override
    public void onVerifyOTPFailure(String errorMessage) {

    }
    @Override
    public void onHubResponse(List<SalesRep> salesReps) {

    }

    @Override
    public void onSendOTPResponse(SendOtpResponse sendOTPResponse) {

    }

    @Override
    public void onPartsRecomSeasonal(List<SeasonRecommendation> seasonRecommendations) {

    }

    @Override
    public void onSendOTPFailure(String errorMessage) {

    }

    @Override
    public void onPartsRecomWorkshop(List<PartsRecomWorkshop> partsRecomWorkshops) {

    }
    @Override
    public void onPartsRecomMarket(List<MarketRecommendation> marketRecommendations) {

    }

    @Override
    public void onScanQRCouponResponse(String errorMessage) {

    }

    @Override
    public void onCheckValidPartNumber(List<MaterialStatus> melneTorItems) {

    }
    @Override
    public void onFrequentlyPurchasedparts(List<TabOutput> TabOutputs) {

    }

    @Override
    public void onPartStockResponse(List<PricingItem> pricingItems) {

    }

    @Override
    public void onResultAddOrderToCart(String errorMessage, boolean addOrderToCart) {

    }

    @Override
    public void onSendTransMsgFailure(String errorMessage) {

    }

    @Override
    public void onSendTransMsgResponse(StatusResponse sendOTPResponse) {

    }


    @Override
    public void onMobileNumberResponse(List<ContactInfo> contactInfo) {

    }

    /**
     * Looks up the overlay and badges from the given root and reassigns lFilterLayout. The badge
     * text comes from flagSizes, whose R, B, Y, G order matches red, blue, yellow, green. A null
     * root does nothing.
     */
    public void setFilter(View root) {

        if (root != null) {
            ImageButton btnFilter = (ImageButton) root.findViewById(R.id.btn_filter);
            lFilterLayout = (LinearLayout) root.findViewById(R.id.belrara_overlayout);

            TextView redisize = (TextView) root.findViewById(R.id.tv_redFlagcircle);
            TextView bluesize = (TextView) root.findViewById(R.id.tv_blueFlagcircle);
            TextView yellowsize = (TextView) root.findViewById(R.id.tv_yellowFlagcircle);
            TextView greensize = (TextView) root.findViewById(R.id.tv_greenFlagcircle);

            redisize.setText(flagSizes[0]);
            bluesize.setText(flagSizes[1]);
            yellowsize.setText(flagSizes[2]);
            greensize.setText(flagSizes[3]);

            // The overlay opens only when it is GONE; in any other state a tap makes it GONE and
            // re-enables the list.
            btnFilter.setOnClickListener(view -> {
                if (lFilterLayout.getVisibility() == View.GONE) {
                    lFilterLayout.setVisibility(View.VISIBLE);
                    Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
                    lFilterLayout.setAnimation(slideDown);
                    rvBelraRa.setEnabled(false);
                    rvBelraRa.setClickable(false);
                    rvBelraRa.setFocusable(false);
                } else {
                    lFilterLayout.setVisibility(View.GONE);
                    rvBelraRa.setEnabled(true);
                    rvBelraRa.setClickable(true);
                }
            });
            onTouchLayout();
        }
    }

    /**
     * Maps week codes "01" to "05" onto labels "W1" to "W5"; getPrismWeekSetRequest builds it
     * before the visit rows are requested.
     */
    private void weekListvalues() {

        List<WeekOption> mStrings = new ArrayList<>();
        mStrings.add(new WeekOption("01", "W1"));
        mStrings.add(new WeekOption("02", "W2"));
        mStrings.add(new WeekOption("03", "W3"));
        mStrings.add(new WeekOption("04", "W4"));
        mStrings.add(new WeekOption("05", "W5"));
        if (mStrings.size() > 0) {
            weekListHaspMap = new HashMap<>();
            for (WeekOption nameIdSpinner : mStrings) {
                weekListHaspMap.put(nameIdSpinner.getCode(), nameIdSpinner.getLabel());
            }
        }
    }

    /**
     * A failed request hides the list and empty views and shows the error view.
     */
    @Override
    public void onErrorResponse(String msg, String statusCode) {
        hideLoading();
        rvBelraRa.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
        somethingWrongTextView.setVisibility(View.VISIBLE);

    }

    @Override
    public void getVisitRequest(List<ItemCategory> itemCategories) {

    }

    /**
     * Hides the list and shows the empty view; getLists calls it when no prism week covers today.
     */
    public void showEmptyData() {
        rvBelraRa.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
    }
}
