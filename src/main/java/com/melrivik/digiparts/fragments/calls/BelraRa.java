/*
 * Shows a sales rep's call plan for the current prism week as a colour-flagged list with filter
 * badges and date fields. onResume asks the hosting CallManagementActivity's presenter for the
 * prism week set and master data. getPrismWeekSetRequest stores the weeks, builds the week-label
 * map and asks for the plans. getBelraRaRequest then hands the plans to getLists, which finds the
 * week holding today, merges appointments saved locally and lets setListData group and sort the
 * rows for the adapter. Tapping a row copies its data into CallSession and moves the activity on,
 * while the date fields go through a shared DatePickerDialog listener.
 */
package com.melrivik.digiparts.fragments.calls;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.entity.Description;
import app.entity.VistEntity;
import app.entity.ContactInfo;
import app.entity.WeekSchedule;
import app.entity.LovService;
import app.entity.LovSchema;
import app.entity.SalesRep;
import app.entity.PartEntity;
import app.model.TabOutput;
import app.melnetor.MaterialStatus;
import app.belrara.model.BelraRaEntity;
import app.belrara.model.Customer;
import app.storage.ContactsDatabaseHelper;
import app.network.HttpClientFactory;
import app.util2.AppUtils;
import app.util2.DateFormatter;
import recommendation.MarketRecommendation;
import recommendation.SeasonRecommendation;
import recommendation.PartsRecomWorkshop;

import com.al.digipartsprd2.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.calls.CallManagementActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.models.BelraRaAdapter;
import com.melrivik.digiparts.models.PartInfo;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.sap.cloud.mobile.foundation.common.ClientProvider;
import com.sap.cloud.mobile.odata.OnlineODataProvider;
import com.sap.cloud.mobile.odata.DataQuery;
import app.config.ServiceSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;

public class BelraRa extends BaseFragment implements CallManagementActivity.CallDataListener, CallActionListener {
    private static final String TAG = "BelraRa";
    /**
     * Static, so every instance of this fragment shares the list; after an "ALL" pass it holds the
     * plans already grouped by stage, and the single-stage filters read from it.
     */
    private static List<BelraRaEntity> belraRaDCRDetailsList = new ArrayList();
    /**
     * Week code of the prism week holding today, set by nexAppointmentDateValidation and turned
     * into a label such as "W2" through weekListHaspMap.
     */
    private String prismWeekNo;
    @BindView(R.id.beat_plan_swipe_refresh_layout)
    SwipeRefreshLayout belraRaSwipeRefreshLayout;
    @BindView(R.id.btn_filter)
    ImageButton btnFilter;
    @BindView(R.id.beat_plan_empty_text_view)
    TextView emptyTextView;
    @BindView(R.id.end_date)
    TextInputLayout endDate;
    @BindView(R.id.end_date_val)
    TextInputEditText endDate_Val;
    @BindView(R.id.belrara_overlayout)
    LinearLayout lFilterLayout;
    @BindView(R.id.rv_beat_plan)
    RecyclerView rvBelraRa;
    @BindView(R.id.beat_plan_something_wrong_text_view)
    TextView somethingWrongTextView;
    @BindView(R.id.start_date)
    TextInputLayout startDate;
    @BindView(R.id.start_date_val)
    TextInputEditText startDate_Val;
    @BindView(R.id.week_no)
    TextInputLayout weekNo;
    @BindView(R.id.week_no_val)
    TextInputEditText weekNo_Val;
    private Calendar myCalendar=Calendar.getInstance();
    private Date fromDateObj=new Date();
    private Date toDateObj=new Date();
    /**
     * Set by onViewClicked to say which date field opened the picker; onDateSet clears it again
     * once it has checked the range.
     */
    private boolean isFromSelected=false;
    private boolean isToSelected=false;
    private BelraRaAdapter belraRaAdapter;
    private ArrayList<BelraRaEntity> belraRaDCRListItem;
    private HashMap<String, String> weekListHaspMap;
    private boolean isPaused;
    /**
     * Prism weeks from the last getPrismWeekSetRequest; getWeekDetails needs it to be set first,
     * or it shows the "no data" snackbar instead.
     */
    private List<WeekSchedule> zprismdataList;
    private List<BelraRaEntity> globalBelraRaList;
    /**
     * Appointments read back from ContactsDatabaseHelper; getOfflineDCRDetails appends to it on
     * each call and matches its entries to plans by customer number.
     */
    private ArrayList<PartInfo> nextAppointmentDateArrayList;
    private ArrayList<WeekSchedule> weekValues;
    private View root;
    private String[] stageList;
    /**
     * 1 while the start field is being edited and 2 for the end field; onDateSet uses it to decide
     * which text field gets the picked date.
     */
    private int mEditDate;
    private String[] flagSizes;
    /**
     * Bounds of the current prism week in compact yyyyMMdd form, e.g. "20240311"; both stay null
     * until a week holding today is found.
     */
    private String sDate;
    private String eDate;

  /**
   * Sets up the empty lists and the single date listener that both date fields share, so the
   * fields must set mEditDate and the selection flags before a pick is confirmed.
   */
  public BelraRa() {
    this.belraRaAdapter = null;
    this.belraRaDCRListItem = new ArrayList();
    this.isPaused = false;
    this.globalBelraRaList = new ArrayList();
    this.nextAppointmentDateArrayList = new ArrayList();
    this.weekValues = new ArrayList();
    // Fixed order red, blue, yellow, green; setListData lists the stages in this order and writes
    // each count to the same index of flagSizes.
    this.stageList = new String[] {"R", "B", "Y", "G"};
    this.flagSizes = new String[4];
    this.dateListener = new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        BelraRa.this.myCalendar.set(Calendar.YEAR, year);
        BelraRa.this.myCalendar.set(Calendar.MONTH, monthOfYear);
        BelraRa.this.myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (BelraRa.this.mEditDate == 1) {
          BelraRa.this.startDate_Val.setText(new StringBuilder().append(dayOfMonth).append("-").append(monthOfYear + 1).append("-").append(year));
        } else if (BelraRa.this.mEditDate == 2) {
          BelraRa.this.endDate_Val.setText(new StringBuilder().append(dayOfMonth).append("-").append(monthOfYear + 1).append("-").append(year));
        }
        // Only limits this picker view; openDatePicker sets the same cap of today on every new
        // dialog.
        view.setMaxDate(System.currentTimeMillis());
        if (BelraRa.this.isToSelected) {
          BelraRa.this.isToSelected=false;

          // getLists fills the fields in the form "15 Mar 2024", which has no hyphen, so no range
          // check is made until the other field has also been picked here.
          if (!BelraRa.this.startDate_Val.getText().toString().contains("-"))  {
            return;

          }
          try {
              // A parse failure leaves fromDateObj as it was, so the check below then compares
              // against the last good value or the time the fragment was built.
              BelraRa.this.fromDateObj = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)).parse(BelraRa.this.startDate_Val.getText().toString());

          }catch (ParseException e) {

          }

          try{
            BelraRa.this.toDateObj = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)).parse(BelraRa.this.endDate_Val.getText().toString());

          } catch(ParseException e) {

          }

          // only a valid range picked from the "to" field is written back
          if (((BelraRa.this.fromDateObj.before(BelraRa.this.toDateObj)) || (BelraRa.this.fromDateObj.equals(BelraRa.this.toDateObj))) && BelraRa.this.mEditDate == 2) {
              BelraRa.this.endDate_Val.setText(new StringBuilder().append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(dayOfMonth))).append("-").append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(monthOfYear + 1))).append("-").append(year));

          } else {
              // In both branches a bad range clears the start field, so the user has to pick the
              // start again.
              BelraRa.this.startDate_Val.setText("");
              Toast.makeText(BelraRa.this.getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
          }

        }  else if (BelraRa.this.isFromSelected) {
          BelraRa.this.isFromSelected=false;

          // Same guard as the "to" branch, but here it is the end field that must already hold a
          // picked date.
          if (!BelraRa.this.endDate_Val.getText().toString().contains("-")) {
            return;

          }

          try {
               BelraRa.this.fromDateObj = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)).parse(BelraRa.this.startDate_Val.getText().toString());

          }catch (ParseException e) {

          }

          try {
               BelraRa.this.toDateObj = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)).parse(BelraRa.this.endDate_Val.getText().toString());

          }catch(ParseException e) { }

          // only a valid range picked from the "from" field is written back
          if (((BelraRa.this.fromDateObj.before(BelraRa.this.toDateObj)) || (BelraRa.this.fromDateObj.equals(BelraRa.this.toDateObj))) && BelraRa.this.mEditDate == 1) {
              BelraRa.this.startDate_Val.setText(new StringBuilder().append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(dayOfMonth))).append("-").append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(monthOfYear + 1))).append("-").append(year));

          } else {
               BelraRa.this.startDate_Val.setText("");
               Toast.makeText(BelraRa.this.getActivity(), "From Date Should Be Lesser Than To Date", Toast.LENGTH_SHORT).show();
          }

        }

      }
    };
  }

  private DatePickerDialog.OnDateSetListener dateListener;

  private void comparision(ArrayList<BelraRaEntity> plans) {
      Collections.sort(plans, new Comparator<BelraRaEntity>() {
          @Override
          public int compare(BelraRaEntity first, BelraRaEntity second) {
              if ((second.getNpDat()== null || first.getNpDat()== null)) {
                  return 0;
              }
                  return second.getNpDat().compareTo(first.getNpDat());
              }
          });
  }

  /**
   * Runs after the plans arrive and shows them only when today falls in a known prism week; if it
   * does not, the shared list is just cleared and the views stay as they were.
   */
  @SuppressLint("SetTextI18n")
  private void getLists() {
    // Besides the yes or no result, this call sets sDate, eDate and prismWeekNo, which are read
    // below.
    boolean inPrismWeek=nexAppointmentDateValidation(AppUtils.getCurrentDateCompact());
    this.belraRaDCRDetailsList.clear();
    if (inPrismWeek) {
        Date startDateObj=null, endDateObj=null;
        // Replaces the just-cleared shared list with the flag-mapped plans, since
        // getOfflineDCRDetails returns the static list itself.
        this.belraRaDCRDetailsList = this.getOfflineDCRDetails();
        if (this.sDate != null) {
            // Splits the compact week start, e.g. "20240311" becomes "11/03/2024", before it is
            // parsed and shown as "11 Mar 2024".
            String year= sDate.substring(0, 4);
            String month= sDate.substring(4, 6);
            String day=sDate.substring(6);
            String formattedStartDate = day + "/" + month + "/" + year;
            try {
              startDateObj = new SimpleDateFormat("dd/MM/yyyy").parse(formattedStartDate);
            } catch (ParseException e) {
            }

          // If the parse fails, startDateObj stays null and is handed to DateFormatter as it is.
          startDate_Val.setText(DateFormatter.formatWithPattern(startDateObj,"dd MMM yyyy"));
          }

          if (this.eDate != null) {
            String year= eDate.substring(0, 4);
            String month= eDate.substring(4, 6);
            String day=eDate.substring(6);
            String formattedEndDate = day +"/"+month+"/"+year;
            try {
              endDateObj = new SimpleDateFormat("dd/MM/yyyy").parse(formattedEndDate);
            } catch (ParseException e) {
            }
            endDate_Val.setText(DateFormatter.formatWithPattern(endDateObj,"dd MMM yyyy"));
          }

          // weekListHaspMap must already be built by weekListvalues, which getPrismWeekSetRequest
          // runs before it asks for the plans.
          if ((prismWeekNo != null) && (!prismWeekNo.equals("")))
              weekNo_Val.setText(getWeekValue(prismWeekNo));

              if (belraRaDCRDetailsList.size() == 0) {
                  hideLoading();
                  belraRaDCRListItem.clear();
                  rvBelraRa.setVisibility(View.GONE);
                  emptyTextView.setVisibility(View.VISIBLE);
              }else {
                  rvBelraRa.setVisibility(View.VISIBLE);
                  emptyTextView.setVisibility(View.GONE);
                  // "ALL" also works out the per-stage counts in flagSizes, which setFilter then
                  // puts on the badges.
                  this.prepareListData("ALL");
                  setFilter(root);
              }

    }
  }

    /**
     * Turns a compact yyyyMMdd string into dd/MM/yyyy, e.g. "20240320" becomes "20/03/2024"; the
     * input must have at least six characters or substring throws.
     */
    private String getNextAppointmentDate(String compactDate) {
        String year = compactDate.substring(0, 4);
        String month  = compactDate.substring(4, 6);
        String day  = compactDate.substring(6);
        return day + "/" + month + "/" + year;
    }

  /**
   * Merges the server plans in globalBelraRaList with appointments stored on the device and
   * appends each plan to the shared list, whose contents it then returns.
   */
  private List<BelraRaEntity> getOfflineDCRDetails() {
    String logLine;
     try {
        // In a stored record the description holds the customer number, total stock the date
        // checked against the plan's week, category the next appointment date and branch name the
        // flag, as the matching below reads them.
        Iterator<PartInfo> iterator = new ContactsDatabaseHelper(this.getContext()).getAllContacts().iterator();
        while (iterator.hasNext()) {
             PartInfo contact = iterator.next();
             // logLine only feeds the log line.
             logLine="Id: " + contact.getQuantity() + " ,Name: " + contact.getCategory() + " ,Phone: " + contact.getDescription() + contact.getBranchName();
             // Copies only the fields the matching needs; a failure while reading the database is
             // caught, and the plans are then kept with their server values.
             PartInfo partInfo = new PartInfo();
             partInfo.setQuantity(contact.getQuantity());
             partInfo.setPartNumber(contact.getPartNumber());
             partInfo.setDescription(contact.getDescription());
             partInfo.setCategory(contact.getCategory());
             partInfo.setBranchName(contact.getBranchName());
             partInfo.setTotalStock(contact.getTotalStock());
             this.nextAppointmentDateArrayList.add(partInfo);
             Log.e(BelraRa.class.getSimpleName(), logLine);

        }

    } catch (Exception exception) {

    }

        // Changes each plan in place, so the objects in globalBelraRaList carry the mapped flag
        // too.
        for (BelraRaEntity belraRa : this.globalBelraRaList) {
            // map the server flag to a stage colour
            String flag = "";
            // "L1" becomes "R", "Y" and "G" stay as they are, and any other value becomes "B"; a
            // null flag throws here.
            if (!belraRa.getFlagv().equals("L1")) {
                if (!belraRa.getFlagv().equals("Y")) {
                    if (!belraRa.getFlagv().equals("G")) {
                        flag = "B";
                        belraRa.setFlagv(flag);
                    } else {
                        belraRa.setFlagv("G");
                    }
                } else {
                    belraRa.setFlagv("Y");
                }
            } else {
                flag = "R";
                belraRa.setFlagv(flag);
            }

            belraRa.getNpDat().equals("00000000");

                belraRa.setNpDat("");

           // a locally stored appointment within the plan's week overrides date and flag
           if (this.nextAppointmentDateArrayList != null && this.nextAppointmentDateArrayList.size() > 0) {
                // Every matching record is applied in order, so when one customer has several
                // stored records that fall in the week, the last one sets the date and flag.
                for (int i=0;i< this.nextAppointmentDateArrayList.size();i++) {
                    if (belraRa.getCustomerNo().equals(this.nextAppointmentDateArrayList.get(i).getDescription())) {

                        // The record's date must lie within the plan's own sdate to edate,
                        // inclusive, for it to override.
                        if (this.isDateInCurrentPrismWeek(belraRa.getSdate(),belraRa.getEdate(),
                                this.nextAppointmentDateArrayList.get(i).getTotalStock())) {

                            belraRa.setNpDat(nextAppointmentDateArrayList.get(i).getCategory());
                            belraRa.setFlagv(this.nextAppointmentDateArrayList.get(i).getBranchName());
                        }
                    }
                 }
            }

            // Appends to the shared list, which getLists cleared just before this call.
            this.belraRaDCRDetailsList.add(belraRa);
        }

        return this.belraRaDCRDetailsList;
    }

    /**
     * Finds the single prism week whose bounds include today and appends it to weekValues, which
     * is returned, so several calls build up entries.
     */
    private ArrayList<WeekSchedule> getWeekDetails() {

        String todayCompact = AppUtils.getCurrentDateCompact();
        String today = null;
        if (!todayCompact.equals("")) {
            String year  = todayCompact.substring(0, 4);
            String month  = todayCompact.substring(4, 6);
            String day  = todayCompact.substring(6);
            // yyyy/MM/dd is fixed-width and most significant first, so comparing the strings as
            // text orders them the same as the dates do.
            today= (year + "/" + month + "/" + day);
        }
        // an empty bound keeps the value of the previous week
        String weekEndDate = null;
        String weekStartDate = null;
        // With no weeks loaded it shows a snackbar and returns weekValues unchanged.
        if (this.zprismdataList != null && zprismdataList.size() > 0) {
        for (int i = 0; i < this.zprismdataList.size(); i++) {
            String weekStart = zprismdataList.get(i).getStartDate();
            String weekEnd = zprismdataList.get(i).getEndDate();
            if (!weekStart.equals("")) {
                String year  = weekStart.substring(0, 4);
                String month  = weekStart.substring(4, 6);
                String day  = weekStart.substring(6);
                weekStartDate= (year + "/" + month + "/" + day);
            }

            if (!weekEnd.equals("")) {
                String year = weekEnd.substring(0, 4);
                String month= weekEnd.substring(4, 6);
                String day = weekEnd.substring(6);
                weekEndDate= (year + "/" + month + "/" + day);
            }

            // An empty current date leaves today null and throws NullPointerException here, as
            // does a first week with an empty start date.
            Objects.requireNonNull(today);
            Objects.requireNonNull(weekStartDate);
            // Inclusive on both ends: for a week 2024/03/11 to 2024/03/17, both 2024/03/11 and
            // 2024/03/17 match.
            if (today.compareTo(weekStartDate) >= 0) {
                Objects.requireNonNull(weekEndDate);
                if (today.compareTo(weekEndDate) <= 0) {
                    WeekSchedule weekSchedule = new WeekSchedule();
                    weekSchedule.setStartDate(zprismdataList.get(i).getStartDate());
                    weekSchedule.setEndDate(zprismdataList.get(i).getEndDate());
                    weekSchedule.setWeekNo(zprismdataList.get(i).getWeekNo());
                    weekSchedule.setYear(zprismdataList.get(i).getYear());
                    this.weekValues.add(weekSchedule);
                    // Stops at the first matching week, so overlapping weeks later in the list are
                    // never taken.
                    break;
                }
            }
        }

    } else {
          View view = this.getView();
          Objects.requireNonNull(view);
          Snackbar.make(view, "No Data available for prism week", Snackbar.LENGTH_LONG).show();
       }
    return this.weekValues;
  }

    /**
     * Returns null for a code not in the map, e.g. "06", since weekListvalues only adds "01" to
     * "05".
     */
    private String getWeekValue(String weekKey) {
       return this.weekListHaspMap.get(weekKey);
    }

  // true when the third date lies between the first two
  private boolean isDateInCurrentPrismWeek(String weekStart, String weekEnd, String dateToCheck) {
    // The parser has no try/catch per date, so one bad date among the three makes the result
    // false, after logging the message.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    boolean inWeek=false;
        try {

                Date startDate = simpleDateFormat.parse(weekStart);
                Date endDate = simpleDateFormat.parse(weekEnd);
                Date checkDate = simpleDateFormat.parse(dateToCheck);
                // Start 20240311, end 20240317, check 20240315 gives -1 times -1, which is 1, so
                // true; check 20240320 gives -1 times 1, which is -1, so false.
                if ((startDate.compareTo(checkDate) * checkDate.compareTo(endDate) >= 0)) {
                    inWeek=true;
                } else {
                     inWeek=false;
                }

        }  catch (ParseException parseException) {
            Log.e(TAG, parseException.getMessage());
            inWeek=false;

        }

        return inWeek;
    }

    /**
     * Unlike isDateInCurrentPrismWeek, an empty date gives false at once, and parse errors are
     * thrown to the caller instead of being logged.
     */
    private boolean isDateInCurrentWeek(String dateStart, String dateStop, String dateToCheck) throws ParseException {
        boolean inWeek=false;
        if (TextUtils.isEmpty(dateToCheck))
        { inWeek=false; }
        else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("ddMMyyyy");
            Date startDate = simpleDateFormat.parse(dateStart);
            Date endDate = simpleDateFormat.parse(dateStop);
            Date checkDate = simpleDateFormat.parse(dateToCheck);
            // This is the same inclusive test: both factors share a sign, or one is zero, only
            // when dateToCheck lies on or between dateStart and dateStop, whichever of the two is
            // earlier.
            if (startDate.compareTo(checkDate) * checkDate.compareTo(endDate) >= 0) {
                inWeek=true;
            }

        }
        return inWeek;
    }

  /**
   * Plain factory; the fragment gets its data through the activity callbacks, not through
   * arguments.
   */
  public static BelraRa newInstance() {
    return new BelraRa();
  }

  /**
   * Checks the date against each week from getWeekDetails and stores the first match's bounds and
   * week number in fields for getLists.
   */
  private boolean nexAppointmentDateValidation(String date) {
    boolean inWeek=false;
    ArrayList<WeekSchedule> weeks = new ArrayList();
     weeks = this.getWeekDetails();
          for (int i = 0; i < weeks.size(); i++) {
            String dateStart = weeks.get(i).getStartDate();
            String dateStop = weeks.get(i).getEndDate();
            if (dateStart != null && dateStop != null) {
                try {
                  // A parse error leaves inWeek false, so that week is skipped and the loop goes
                  // on to the next.
                  inWeek = this.isDateInCurrentWeek(dateStart, dateStop, date);
                } catch (ParseException e) {
                }
                    if (inWeek) {
                       this.sDate = dateStart;
                       this.eDate = dateStop;
                       this.prismWeekNo  = weeks.get(i).getWeekNo();
                       return true;
                  }

              }
            }

        return false;
    }

    /**
     * Creates an OkHttp client and sets it on ClientProvider, then builds an OData provider and a
     * query for the customer type set; the adapter's lookup items come from MasterOfflineData.
     */
    private void onCtypeRequest() {

        HttpClientFactory httpClientFactory = new HttpClientFactory();
        OkHttpClient okHttpClient = httpClientFactory.createHttpClient(this.getActivity().getApplicationContext(), BelraRa.this);
        ClientProvider.set(okHttpClient);
        OnlineODataProvider onlineODataProvider = new OnlineODataProvider("LovService", ServiceSettings.url("https://mobile.example/getLOVDetails"), okHttpClient);
        LovService lovService = new LovService(onlineODataProvider);

        DataQuery dataQuery = new DataQuery();
        dataQuery.y(LovSchema.LovEntitySets.ctypeSet);
        this.hideLoading();
        try {
            // The catch turns a failure in reading the cached items into a user message instead of
            // a crash.
            if (MasterOfflineData.getInstance().getBItems().size() > 0) {
                this.belraRaAdapter.setLookupItems(MasterOfflineData.getInstance().getBItems());
            }

         } catch (Exception exception) {
            this.showMessage("No Data found for customer type");
        }

    }

    /**
     * Gives each flag row in the filter overlay the same handling: slide the overlay out, make the
     * list usable again and show only that stage, or all stages from the "all" row.
     */
    private void onTouchLayout() {
        LinearLayout linearLayout = this.lFilterLayout.findViewById(R.id.ll_redflag);
        LinearLayout linearLayout2 = this.lFilterLayout.findViewById(R.id.ll_blueflag);
        LinearLayout linearLayout3 = this.lFilterLayout.findViewById(R.id.ll_yellowflag);
        LinearLayout linearLayout4 = this.lFilterLayout.findViewById(R.id.ll_greenflag);
        LinearLayout linearLayout5 = this.lFilterLayout.findViewById(R.id.ll_all);
        // The red row's listener shows the overlay hiding as the other four rows do; only the
        // stage passed to prepareListData differs.
        linearLayout.setOnClickListener( view -> {
                BelraRa.this.lFilterLayout.setAnimation(AnimationUtils.loadAnimation((Context)BelraRa.this.getActivity(), R.anim.slide_out_right));
                BelraRa.this.lFilterLayout.setVisibility(View.INVISIBLE);
                BelraRa.this.rvBelraRa.setEnabled(true);
                BelraRa.this.rvBelraRa.setClickable(true);
                BelraRa.this.prepareListData("R");

        });

        linearLayout3.setOnClickListener(view -> {
            BelraRa.this.lFilterLayout.setAnimation(AnimationUtils.loadAnimation(BelraRa.this.getActivity(), R.anim.slide_out_right));
            BelraRa.this.lFilterLayout.setVisibility(View.INVISIBLE);
            BelraRa.this.rvBelraRa.setEnabled(true);
            BelraRa.this.rvBelraRa.setClickable(true);
            BelraRa.this.prepareListData("Y");
        });

        linearLayout4.setOnClickListener(view -> {
            BelraRa.this.lFilterLayout.setAnimation(AnimationUtils.loadAnimation(BelraRa.this.getActivity(), R.anim.slide_out_right));
            BelraRa.this.lFilterLayout.setVisibility(View.INVISIBLE);
            BelraRa.this. rvBelraRa.setEnabled(true);
            BelraRa.this. rvBelraRa.setClickable(true);
            BelraRa.this. prepareListData("G");

        });

        linearLayout2.setOnClickListener(view -> {
           BelraRa.this. lFilterLayout.setAnimation(AnimationUtils.loadAnimation(BelraRa.this.getActivity(), R.anim.slide_out_right));
           BelraRa.this. lFilterLayout.setVisibility(View.INVISIBLE);
           BelraRa.this. rvBelraRa.setEnabled(true);
           BelraRa.this. rvBelraRa.setClickable(true);
           BelraRa.this. prepareListData("B");

        });

        linearLayout5.setOnClickListener(view -> {
            BelraRa.this.lFilterLayout.setAnimation(AnimationUtils.loadAnimation(BelraRa.this.getActivity(), R.anim.slide_out_right));
            BelraRa.this.lFilterLayout.setVisibility(View.INVISIBLE);
            BelraRa.this. rvBelraRa.setEnabled(true);
            BelraRa.this. rvBelraRa.setClickable(true);
            BelraRa.this. prepareListData("ALL");

        });
    }

    /**
     * Opens at the date in myCalendar, which onDateSet updates, so each new dialog starts at the
     * last date picked.
     */
    private void openDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(BelraRa.this.getActivity() , dateListener, this.myCalendar.get(Calendar.YEAR),
                this.myCalendar.get(Calendar.MONTH), this.myCalendar.get(Calendar.DAY_OF_MONTH));

        // Stops any future date being picked, whichever field opened the dialog.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
  }

    /**
     * Chooses which rows the adapter shows; with no plans loaded it clears the rows so the empty
     * view appears.
     */
    private void prepareListData(String stage) {
         if (this.belraRaDCRDetailsList != null && this.belraRaDCRDetailsList.size() > 0) {
            switch (stage) {
                // Any value other than the four stage letters, "ALL" included, runs the full
                // grouped listing.
                default:
                belraRaDCRListItem = setListData("ALL");
                break;
                 case "R":
                belraRaDCRListItem = setListData("R");
                break;
                case "B":
                belraRaDCRListItem = setListData("B");
                break;
                case "G":
                belraRaDCRListItem = setListData("G");
                break;
                case "Y":
                belraRaDCRListItem = setListData("Y");
                break;
            }

        } else {
            this.belraRaDCRListItem.clear();
        }

         // Runs in both branches, so the empty or list view always matches the rows just prepared.
         setBelraRaAdapter(this.belraRaDCRListItem);
    }

    /**
     * Must run before any data arrives, since setBelraRaAdapter and the lookup updates call
     * belraRaAdapter without a null check.
     */
    private void setAdapter() {
        this.belraRaAdapter = new BelraRaAdapter(this.getActivity() , BelraRa.this);
        this.rvBelraRa.setHasFixedSize(true);
        this.rvBelraRa.setLayoutManager(new LinearLayoutManager(this.getActivity() ));
        this.rvBelraRa.setAdapter(this.belraRaAdapter);
    }

    /**
     * The size of plans decides which view shows; the rows handed to the adapter come from
     * belraRaDCRListItem, which prepareListData has just set to the same list.
     */
    private void setBelraRaAdapter(List<BelraRaEntity> plans) {
        if (plans.size() > 0) {
            this.rvBelraRa.setVisibility(View.VISIBLE);
            this.emptyTextView.setVisibility(View.GONE);
            this.somethingWrongTextView.setVisibility(View.GONE);
            // Also hides the loading view, so a call with no rows ends loading as well.
            this.belraRaAdapter.setBeatPlans(this.belraRaDCRListItem);
        } else {
            this.rvBelraRa.setVisibility(View.GONE);
            this.somethingWrongTextView.setVisibility(View.GONE);
            this.emptyTextView.setVisibility(View.VISIBLE);
        }
        this.hideLoading();
    }

  // "ALL" groups the plans by stage, counting each stage for the filter badges
  private ArrayList<BelraRaEntity> setListData(String stage) {

        // setListData fills and returns this same field, so earlier results held by a caller are
        // cleared here too.
        if (this.belraRaDCRListItem.size() > 0)  this.belraRaDCRListItem.clear();

    if (stage.equalsIgnoreCase("ALL")) {
      ArrayList<BelraRaEntity> stagePlans=new ArrayList<BelraRaEntity>();
        for (int i=0;i<this.stageList.length;i++) {
            // One buffer is reused per stage; its contents are copied into the result before the
            // next clear, so nothing is lost.
            stagePlans.clear();
             for (int j=0;j<this.belraRaDCRDetailsList.size();j++) {
                // Plans with an empty first name are left out of the grouped list and of the badge
                // counts.
                if ((belraRaDCRDetailsList.get(j).getFlagv().equalsIgnoreCase(stageList[i])) && (!belraRaDCRDetailsList.get(j).getFname().equals(""))) {
                    stagePlans.add(belraRaDCRDetailsList.get(j));
                }
            }

            flagSizes[i]=String.valueOf(stagePlans.size());
            // Sorts each stage on its own, so the result keeps the R, B, Y, G blocks, each with
            // the latest appointment first.
            comparision(stagePlans);
            for (int j=0;j<stagePlans.size();j++) {
               this.belraRaDCRListItem.add(stagePlans.get(j));
            }

        }
     // From here on the shared list holds only the grouped rows, so single-stage filters also
     // leave out plans with an empty first name.
     this.belraRaDCRDetailsList.clear();
     this.belraRaDCRDetailsList.addAll(this.belraRaDCRListItem);

    }  else {

          for (int j=0;j<this.belraRaDCRDetailsList.size();j++) {

                // Stage letters match without regard to case; the first name is not checked here.
                if (belraRaDCRDetailsList.get(j).getFlagv().equalsIgnoreCase(stage))  belraRaDCRListItem.add(belraRaDCRDetailsList.get(j));
           }

            // Orders the newest next appointment first, e.g. "20240320" ahead of "20240315", since
            // the compact dates compare the same as text and as dates.
            comparision(this.belraRaDCRListItem);

    }
        // Returns the field itself, not a copy.
        return this.belraRaDCRListItem;
  }

    /**
     * Builds the fixed map from week codes "01" to "05" to the labels "W1" to "W5", which getLists
     * uses to fill the week field.
     */
    private void weekListvalues() {
       List<WeekOption> arrayList = new ArrayList();
       arrayList.add(new WeekOption("01", "W1"));
       arrayList.add(new WeekOption("02", "W2"));
       arrayList.add(new WeekOption("03", "W3"));
       arrayList.add(new WeekOption("04", "W4"));
       arrayList.add(new WeekOption("05", "W5"));
       if (arrayList.size() > 0) {
           this.weekListHaspMap = new HashMap();
        Iterator<WeekOption> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            WeekOption weekValue = iterator.next();
            this.weekListHaspMap.put(weekValue.getCode(), weekValue.getLabel());

        }
        }
    }

  /**
   * Gets the plans from the presenter: an empty list shows the empty view, while any exception in
   * building the list switches to the error view.
   */
  @Override
  public void getBelraRaRequest(List<BelraRaEntity> paramList) {

    if (paramList!=null) {
        try {
            if (paramList.size() > 0) {
                somethingWrongTextView.setVisibility(View.GONE);
                // Keeps the caller's list, not a copy, so the flag mapping in getOfflineDCRDetails
                // also changes the caller's plan objects.
                globalBelraRaList  = paramList;
                getLists();

            } else {
                    somethingWrongTextView.setVisibility(View.GONE);
                    rvBelraRa.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                }
        } catch (Exception exception) {
                    hideLoading();
                    somethingWrongTextView.setVisibility(View.VISIBLE);
                    rvBelraRa.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.GONE);
        }


    }

  }

    @Override
    public void getCustomerDataRequest(List<Customer> paramList) {}

   /**
    * Updates the adapter's customer type lookup from the cached master data; the list passed in is
    * not read.
    */
   @Override
   public void getCustomerType(List<Description> paramList) {
      try {
            if (MasterOfflineData.getInstance().getBItems().size() > 0)
            {belraRaAdapter.setLookupItems(MasterOfflineData.getInstance().getBItems());}

        }catch (Exception exception) {
            this.hideLoading();
            this.showMessage("No Data found for customer type");
        }
  }

  /**
   * Step two of loading: only when weeks are returned does it build the week map and then ask for
   * the plans, so getLists never runs without zprismdataList.
   */
  @Override
  public void getPrismWeekSetRequest(List<WeekSchedule> paramList) {

      try {
            if (paramList.size() > 0) {
                this.zprismdataList = paramList;
                // Must come before the plan request, because getLists reads weekListHaspMap when
                // the plans arrive.
                weekListvalues();
                ((CallManagementActivity)getActivity()).mPresenter.requestBelraRa(getActivity());
                showLoading();
            } else {
                 this.hideLoading();
                 View view = this.getView();
                 Objects.requireNonNull(view);
                 Snackbar.make(view, "No Data available for prism week", Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
          this.hideLoading();
          View view = this.getView();
          Objects.requireNonNull(view);
          Snackbar.make(view, "Something went wrong, please try again", Snackbar.LENGTH_LONG).show();
        }


  }

    @Override
    public void getVisitRequest(List<VistEntity> paramList) {}

    /**
     * Opens the dialer with the trimmed number filled in, which needs no call permission, and
     * shows a message when the number is empty.
     */
    @Override
    public void onCallOption(String s) {

      if (!s.equals("")) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + s.trim()));
        startActivity(intent);
       } else {
        showMessage("Number doesnot exists");
      }
  }

    @Override
    public void onCheckValidPartNumber(List<MaterialStatus> paramList) {}

   @Override
   public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
  }

    /**
     * Binds the views with ButterKnife and makes the three fields not clickable by themselves, so
     * only the bound wrapper layouts open the date picker.
     */
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.root =  paramLayoutInflater.inflate(R.layout.calls_beat_plan, paramViewGroup, false);
        ButterKnife.bind(this, this.root);
        this.weekNo_Val.setClickable(false);
        this.startDate_Val.setClickable(false);
        this.endDate_Val.setClickable(false);
        // Runs on every new view, so the adapter and its listener are in place before onResume
        // starts loading.
        this.setAdapter();
      return this.root;
    }

    /**
     * Copies the chosen plan's details into the CallSession singleton, with the next appointment
     * turned from yyyyMMdd into dd/MM/yyyy, then asks the activity to move on through
     * dataParcel(2).
     */
    @Override
    public void onEditBelraRa(BelraRaEntity paramBelraRa, String flag, String npDate) {
    CallSession.getInstance().setPhone(paramBelraRa.getPhone());
    CallSession.getInstance().setFname(paramBelraRa.getFname());
    CallSession.getInstance().setCustomerNo(paramBelraRa.getCustomerNo());
    CallSession.getInstance().setCclas(paramBelraRa.getCclas());
    CallSession.getInstance().setCctgy(paramBelraRa.getCctgy());
    // The adapter hands the row's customer type as the flag; the stage kept with a call is the row's own.
    CallSession.getInstance().setEmailAddress(flag);
    CallSession.getInstance().setFlag(paramBelraRa.getFlagv());
    // An empty date is stored as an empty string so the next screen gets no stale value from an
    // earlier call.
    if (!npDate.equals(""))  CallSession.getInstance().setNextAppointmentDate(this.getNextAppointmentDate(npDate));
    else  CallSession.getInstance().setNextAppointmentDate("");
    CallSession.getInstance().setHubnm(paramBelraRa.getHubnm());
    CallSession.getInstance().setAlbus(paramBelraRa.getAlbus());
    CallSession.getInstance().setAlflt(paramBelraRa.getAlflt());
    CallSession.getInstance().setCbuss(paramBelraRa.getCbuss());
    CallSession.getInstance().setJobpm(paramBelraRa.getJobpm());
    CallSession.getInstance().setSapcd(paramBelraRa.getSapcd());
    CallSession.getInstance().setBillingAddrs(paramBelraRa.getBillingAddrs());
    CallSession.getInstance().setShippingAddrs(paramBelraRa.getShippingAddrs());
    ((CallManagementActivity)getActivity()).dataParcel(2);
    }

    /**
     * Any presenter error shows only the error view, hiding both the list and the empty view.
     */
    @Override
    public void onErrorResponse(String s, String z) {
      this.hideLoading();
      this.rvBelraRa.setVisibility(View.GONE);
      this.emptyTextView.setVisibility(View.GONE);
      this.somethingWrongTextView.setVisibility(View.VISIBLE);
  }

    @Override
    public void onFrequentlyPurchasedparts(List<TabOutput> paramList) {}

    @Override
    public void onHubResponse(List<SalesRep> paramList) {}

   @Override
   public void onMobileNumberResponse(List<ContactInfo> paramList) {}

    @Override
    public void onPartStockResponse(List<PartEntity> paramList) {}

    @Override
    public void onPartsRecomMarket(List<MarketRecommendation> paramList) {}

    @Override
    public void onPartsRecomSeasonal(List<SeasonRecommendation> paramList) {}

    @Override
    public void onPartsRecomWorkshop(List<PartsRecomWorkshop> paramList) {}

    /**
     * Records the pause, but onResume reads the activity's isActivityPaused flag and not this
     * field.
     */
    @Override
    public void onPause() {
    super.onPause();
    this.isPaused = true;
  }

    @Override
    public void onResultAddOrderToCart(String paramString, boolean paramBoolean) {}

    /**
     * When the activity was not marked paused, it registers this fragment and starts the chain of
     * requests; otherwise it only clears the flag, so the next resume reloads.
     */
    @Override
    public void onResume() {
    super.onResume();
    if (getActivity() != null)
      if (!((CallManagementActivity)getActivity()).isActivityPaused) {
        // Loading is shown and hidden within the same call; getPrismWeekSetRequest shows it again
        // while the plan request runs.
        this.showLoading();
        ((CallManagementActivity)getActivity()).initialize(this);
        ((CallManagementActivity)getActivity()).mPresenter.requestPrismWeekSet(getActivity());
        ((CallManagementActivity)getActivity()).mPresenter.requestMasterData(getActivity());
        this.hideLoading();
      } else {
        ((CallManagementActivity)getActivity()).isActivityPaused = false;
      }
  }

    @Override
    public void onScanQRCouponResponse(String paramString) {}

    @Override
    public void onSendOTPFailure(String paramString) {}

    @Override
    public void onSendOTPResponse(SendOtpResponse paramSendOtpResponse) {}

    @Override
    public void onSendTransMsgFailure(String paramString) {}

    @Override
    public void onSendTransMsgResponse(StatusResponse paramStatusResponse) {}

    @Override
    public void onVerifyOTPFailure(String paramString) {}

    @Override
    public void onVerifyOTPResponse(StatusMessageResponse paramStatusMessageResponse) {}

   /**
    * Only the two date fields are handled; the week field, filter button and flag rows bound here
    * have no case.
    */
   @OnClick({R.id.week_no, R.id.start_date, R.id.end_date, R.id.btn_filter, R.id.ll_yellowflag, R.id.ll_blueflag, R.id.ll_greenflag, R.id.ll_redflag, R.id.ll_all})
  public void onViewClicked( View view) {

        switch ( view.getId()) {
            case R.id.end_date:
                // The listener reads mEditDate only once the user confirms a date, so setting it
                // after the dialog opens still takes effect.
                this.isToSelected=true;
                this.openDatePicker();
                this.mEditDate = 2;
                break;
            case R.id.start_date:
               this.isFromSelected=true;
               this.isToSelected=false;
               this.openDatePicker();
               this.mEditDate = 1;
               break;
        }


  }

    /**
     * Puts the per-stage counts on the overlay badges and wires the filter button and flag rows;
     * it needs flagSizes filled by an "ALL" pass first.
     */
    public void setFilter( View view) {
        if(view!=null)
        {
            ImageButton btnfilter=(ImageButton)view.findViewById(R.id.btn_filter);
            this.lFilterLayout=view.findViewById(R.id.belrara_overlayout);

            TextView redFlagCircleTextView = view.findViewById(R.id.tv_redFlagcircle);
            TextView blueFlagCircleTextView =view.findViewById(R.id.tv_blueFlagcircle);
            TextView yellowFlagCircleTextView = view.findViewById(R.id.tv_yellowFlagcircle);
            TextView greenFlagCircleTextView = view.findViewById(R.id.tv_greenFlagcircle);

            // flagSizes follows the order of stageList, so index 0 is red, 1 blue, 2 yellow and 3
            // green.
            redFlagCircleTextView.setText(flagSizes[0]);
            blueFlagCircleTextView.setText(flagSizes[1]);
            yellowFlagCircleTextView.setText(flagSizes[2]);
            greenFlagCircleTextView.setText(flagSizes[3]);

            // The overlay opens only from GONE; the flag rows hide it with INVISIBLE, so after a
            // flag pick the next tap runs the else branch and sets it GONE, and a further tap
            // opens it.
            btnfilter.setOnClickListener(view14 -> {
                if (BelraRa.this.lFilterLayout.getVisibility() == View.GONE) {
                    BelraRa.this.lFilterLayout.setVisibility(View.VISIBLE);
                    BelraRa.this.lFilterLayout.setAnimation(AnimationUtils.loadAnimation(BelraRa.this.getActivity(), R.anim.slide_in_right));
                    BelraRa.this.rvBelraRa.setEnabled(false);
                    BelraRa.this.rvBelraRa.setClickable(false);
                    BelraRa.this.rvBelraRa.setFocusable(false);
                } else {
                    BelraRa.this.lFilterLayout.setVisibility(View.GONE);
                    BelraRa.this.rvBelraRa.setEnabled(true);
                    BelraRa.this.rvBelraRa.setClickable(true);
                }
            });

            // Runs on each call, so the flag row listeners are set again every time the list is
            // reloaded.
            onTouchLayout();

        }

    }

    @Override
    protected void setUp( View paramView) {}

    /**
     * Shows the empty view without touching the adapter's rows or the error view.
     */
    public void showEmptyData() {
    this.rvBelraRa.setVisibility(View.GONE);
    this.emptyTextView.setVisibility(View.VISIBLE);
  }


}
