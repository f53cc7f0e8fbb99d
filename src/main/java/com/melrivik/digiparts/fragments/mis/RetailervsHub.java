/*
 * Fragment for an MIS screen that compares a retailer's sales with its hub's sales in two
 * side-by-side pie charts. onCreateView loads customers so onCustomerData can fill the code and
 * name suggestions; btnSearch validates the inputs through setFilterText and asks MISActivity's
 * presenter for summaries, which arrive in onRetailVsHub. loadData sorts each summary row by its
 * flag into four temp list pairs, and the four set* methods merge rows with the same name into
 * parent nodes whose children keep the single rows. The radio group picks which merged pair is
 * drawn and the toggle picks amount or quantity; openChartDummyHub caps each pie at ten slices by
 * folding the tail into a tappable "Others" slice. Many of the list callbacks further down have
 * empty bodies.
 */
package com.melrivik.digiparts.fragments.mis;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.activity.mis.MISView;
import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.SuggestionAdapter;
import com.melrivik.digiparts.models.TreeNode;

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
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import parts.DigibsPart;
import parts.AlternatePart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import app.belrara.model.Customer;

import app.service.RetailerShop;
import app.service.SaleRecord;
import app.service.ActivitySummary;

import app.melnetor.ShopInfo;
import app.melnetor.PlanSaveRequest;
import app.melnetor.PlanActualItem;
import app.melnetor.YtdMtdItem;

import app.util2.AppUtils;

public class RetailervsHub extends BaseFragment implements MISActivity.DataPasser {

    /**
     * Suggestion and input fields for the search; the item-click listeners in setUp keep the code,
     * name and hub fields in step.
     */
    @BindView(R.id.actvHubName)
    AppCompatAutoCompleteTextView actvHubName;

    @BindView(R.id.actvRetailerCode)
    AppCompatAutoCompleteTextView actvRetailerCode;

    @BindView(R.id.actvRetailerName)
    AppCompatAutoCompleteTextView actvRetailerName;

    /**
     * Whole sorted hub list, used as the table source when "Others" is tapped; openChartDummyHub
     * replaces it only when more than ten items fell into "Others", otherwise it keeps whatever an
     * earlier draw left (null before any such draw).
     */
    private ArrayList<TreeNode> arrayListAllHubTable;

    /**
     * Retailer counterpart of arrayListAllHubTable, set from the sorted retailer copy under the
     * same more-than-ten rule.
     */
    private ArrayList<TreeNode> arrayListAllRetailTable;

    /**
     * Hub items from sorted position 9 onward, rebuilt on every draw; they make up the "Others"
     * slice and are what a tap on that slice drills into.
     */
    private ArrayList<TreeNode> arrayListOtherHubPie;

    /**
     * Retailer items from sorted position 9 onward, rebuilt on every draw, behind the retailer
     * "Others" slice.
     */
    private ArrayList<TreeNode> arrayListOtherRetailPie;

    @BindView(R.id.btnClear)
    Button btnClear;

    @BindView(R.id.btnDropDownRetailerHub)
    ImageView btnDropDownRetailerHub;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    @BindView(R.id.clFilter)
    ConstraintLayout clFilter;

    @BindView(R.id.clSearchResult)
    ConstraintLayout clSearchResult;

    @BindView(R.id.constraintLayout_SearchBy)
    ConstraintLayout constraintLayoutSearchBy;

    /**
     * Holds one SimpleSeriesRenderer per slice of distributionSeriesHubMain; the click listener
     * indexes it by the tapped point index, so both must be rebuilt together.
     */
    private DefaultRenderer defaultHubRendererMain;

    /**
     * Shared by the hub and retailer sub-charts; each call to displayOtherPieChart replaces it.
     */
    private DefaultRenderer defaultRendererOther;

    private DefaultRenderer defaultRetailRendererMain;

    /**
     * Slice names and values of the main hub pie; "Others" is a real category name here that the
     * click listener tests for.
     */
    private CategorySeries distributionSeriesHubMain;

    private CategorySeries distributionSeriesHubOther;

    private CategorySeries distributionSeriesRetailMain;

    private CategorySeries distributionSeriesRetailOther;

    /**
     * Name of the first missing search input, set by setFilterText and shown as "Please fill the
     * ..." when the search is refused.
     */
    private String filterText;

    /**
     * Merged lists, one node per distinct name compared case-insensitively; a name seen more than
     * once becomes a parent whose amount and order are the sums and whose children are the single
     * rows. AG, PG, LP and P come from rows flagged A, P, L and M.
     */
    private ArrayList<TreeNode> finalHubListAG;

    private ArrayList<TreeNode> finalHubListLP;

    private ArrayList<TreeNode> finalHubListP;

    private ArrayList<TreeNode> finalHubListPG;

    private ArrayList<TreeNode> finalRetailListAG;

    private ArrayList<TreeNode> finalRetailListLP;

    private ArrayList<TreeNode> finalRetailListP;

    private ArrayList<TreeNode> finalRetailListPG;

    /**
     * Main chart views; each draw creates new ones and swaps them into pieChartHub and
     * pieChartRetailer.
     */
    private GraphicalView graphicalHubViewMain;

    private GraphicalView graphicalRetailViewMain;

    /**
     * Sub-chart built by displayOtherPieChart and shown in a dialog by
     * displayOtherPieChartOrTable.
     */
    private GraphicalView graphicalViewOther;

    private AlertDialog mAlert;

    private DatePickerDialog mDatePickerDialog;

    /**
     * Which date field the open picker writes to: 1 for From, 2 for To, set in onViewClicked just
     * before the picker opens.
     */
    private int mEditDate;

    @BindView(R.id.pieChartHub)
    ConstraintLayout pieChartHub;

    @BindView(R.id.pieChartRetailer)
    ConstraintLayout pieChartRetailer;

    @BindView(R.id.radioGroupRetailerHub)
    RadioGroup radioGroupRetailerHub;

    @BindView(R.id.tb_value_or_quantity)
    ToggleButton tbValueOrQuantity;

    /**
     * Raw rows from loadData, one node per row with a non-empty name, before merging; the merge
     * methods put these same node objects into the final lists and add to their totals.
     */
    private ArrayList<TreeNode> tempHubListAG;

    private ArrayList<TreeNode> tempHubListLP;

    private ArrayList<TreeNode> tempHubListP;

    private ArrayList<TreeNode> tempHubListPG;

    private ArrayList<TreeNode> tempRetailListAG;

    private ArrayList<TreeNode> tempRetailListLP;

    private ArrayList<TreeNode> tempRetailListP;

    private ArrayList<TreeNode> tempRetailListPG;

    @BindView(R.id.tieFromDate)
    TextInputEditText tieFromDate;

    @BindView(R.id.tieToDate)
    TextInputEditText tieToDate;

    @BindView(R.id.tilFromDate)
    TextInputLayout tilFromDate;

    @BindView(R.id.tilHubName)
    TextInputLayout tilHubName;

    @BindView(R.id.tilRetailerCode)
    TextInputLayout tilRetailerCode;

    @BindView(R.id.tilRetailerName)
    TextInputLayout tilRetailerName;

    @BindView(R.id.tilToDate)
    TextInputLayout tilToDate;

    @BindView(R.id.tvFilterMsgRetailerHub)
    TextView tvFilterMsgRetailerHub;

    /**
     * "VALUE" or "QUANTITY", taken from the toggle in loadData and in the radio group listener.
     */
    private String toggleType;

    /**
     * Customers from the last non-empty onCustomerData call; the item-click listeners search it to
     * fill the other fields.
     */
    private List<Customer> zCustomerDataList;

    /**
     * Result of setFilterText: true only when every search input is filled.
     */
    private boolean searchable = false;

    /**
     * One calendar shared by both date fields, so each picker opens on the last date picked in
     * either field.
     */
    private Calendar myCalendar = Calendar.getInstance();

    /**
     * Tell the date listener which field was just picked so it checks the range once; each is
     * cleared when handled.
     */
    private boolean isFromSelected = false;

    private boolean isToSelected = false;

    private boolean isPaused = false;

    /**
     * Last parsed From and To dates; a failed parse leaves the previous value, which starts as the
     * creation time.
     */
    private Date fromDateObj = new Date();

    private Date toDateObj = new Date();

    private String myFormat = "dd-MM-yyyy";

    /**
     * Same pattern writes the fields and parses them back, so the range check compares exactly
     * what is shown; the fixed English locale keeps the digits stable.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(this.myFormat, Locale.ENGLISH);

    /**
     * Writes the picked day into the field named by mEditDate, then checks that From is not after
     * To and clears the field just edited when it is.
     */
    private DatePickerDialog.OnDateSetListener dateListner = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // The picker's month is zero-based, which is what Calendar expects. myCalendar keeps
            // the pick, so the next dialog opens on it.
            RetailervsHub.this.myCalendar.set(Calendar.YEAR, year);
            RetailervsHub.this.myCalendar.set(Calendar.MONTH, month);
            RetailervsHub.this.myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // With mEditDate still 0 (no field tapped yet) neither field changes, but myCalendar
            // still moves.
            if (RetailervsHub.this.mEditDate == 1) {
                RetailervsHub.this.tieFromDate.setText(RetailervsHub.this.sdf.format(RetailervsHub.this.myCalendar.getTime()).toString());
            } else if (RetailervsHub.this.mEditDate == 2) {
                RetailervsHub.this.tieToDate.setText(RetailervsHub.this.sdf.format(RetailervsHub.this.myCalendar.getTime()).toString());
            }
            // Checks the range after a To pick; the flag is reset first so a later pick on the
            // other field takes the other branch.
            if (RetailervsHub.this.isToSelected) {
                RetailervsHub.this.isToSelected = false;
                Editable fromText = RetailervsHub.this.tieFromDate.getText();
                Objects.requireNonNull(fromText);
                // An empty From field has no dash, so there is nothing to compare yet and the To
                // date stays.
                if (!fromText.toString().contains("-")) {
                    return;
                }
                // A parse failure is ignored and the previous fromDateObj is used for the
                // comparison.
                try {
                    RetailervsHub retailervsHub = RetailervsHub.this;
                    retailervsHub.fromDateObj = retailervsHub.sdf.parse(RetailervsHub.this.tieFromDate.getText().toString());
                } catch (ParseException unused) {
                }
                try {
                    RetailervsHub retailervsHub2 = RetailervsHub.this;
                    DateFormat dateFormat = retailervsHub2.sdf;
                    Editable toText = RetailervsHub.this.tieToDate.getText();
                    Objects.requireNonNull(toText);
                    retailervsHub2.toDateObj = dateFormat.parse(toText.toString());
                } catch (ParseException unused2) {
                }
                // Keeps To when From is the same day or earlier. Example: From day 12 and To day
                // 10 of one month make before and equals both false, so To is cleared and the
                // message shows.
                if ((RetailervsHub.this.fromDateObj.before(RetailervsHub.this.toDateObj)
                        || RetailervsHub.this.fromDateObj.equals(RetailervsHub.this.toDateObj))
                        && RetailervsHub.this.mEditDate == 2) {
                    return;
                }
                RetailervsHub.this.tieToDate.setText("");
                RetailervsHub.this.showMessage("From Date Should Be Lesser Than To Date");
            } else if (RetailervsHub.this.isFromSelected) {
                RetailervsHub.this.isFromSelected = false;
                if (!RetailervsHub.this.tieToDate.getText().toString().contains("-")) {
                    return;
                }
                try {
                    RetailervsHub retailervsHub4 = RetailervsHub.this;
                    retailervsHub4.fromDateObj = retailervsHub4.sdf.parse(RetailervsHub.this.tieFromDate.getText().toString());
                } catch (ParseException unused3) {
                }
                try {
                    RetailervsHub retailervsHub5 = RetailervsHub.this;
                    retailervsHub5.toDateObj = retailervsHub5.sdf.parse(RetailervsHub.this.tieToDate.getText().toString());
                } catch (ParseException unused4) {
                }
                // Equal days pass; From on day 15 with To on day 14 of one month clears From.
                if ((RetailervsHub.this.fromDateObj.before(RetailervsHub.this.toDateObj)
                        || RetailervsHub.this.fromDateObj.equals(RetailervsHub.this.toDateObj))
                        && RetailervsHub.this.mEditDate == 1) {
                    return;
                }
                RetailervsHub.this.tieFromDate.setText("");
                RetailervsHub.this.showMessage("From Date Should Be Less Than To Date");
            }
        }
    };

    /**
     * Gives back clickability to the field onViewClicked turned off before opening the picker, so
     * a field cannot open a second picker while one is up. From is checked first; a single tap
     * turns off only one of the two.
     */
    private DialogInterface.OnDismissListener dismisslistner = new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialogInterface) {
            if (!RetailervsHub.this.tieFromDate.isClickable()) {
                RetailervsHub.this.tieFromDate.setClickable(true);
            } else if (!RetailervsHub.this.tieToDate.isClickable()) {
                RetailervsHub.this.tieToDate.setClickable(true);
            }
        }
    };

    /**
     * Resets the search form: re-enables every input that a search locked and empties all five.
     * Called by the clear button, the back press and the drop-down that reopens the filter.
     */
    private void clearTheFields() {
        disableAutoCompleteTextView(this.actvRetailerCode, true);
        disableAutoCompleteTextView(this.actvRetailerName, true);
        disableAutoCompleteTextView(this.actvHubName, true);
        this.tieFromDate.setEnabled(true);
        this.tieToDate.setEnabled(true);
        this.actvRetailerName.setText("");
        this.actvRetailerCode.setText("");
        this.actvHubName.setText("");
        this.tieFromDate.setText("");
        this.tieToDate.setText("");
    }

    /**
     * Sets both enabled and clickable to the given flag, so true re-enables the field; a null view
     * is skipped.
     */
    private void disableAutoCompleteTextView(AutoCompleteTextView autoCompleteTextView, boolean enabled) {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setEnabled(enabled);
            autoCompleteTextView.setClickable(enabled);
        }
    }

    /**
     * Builds the drill-down pie in graphicalViewOther from items: amounts when the toggle is
     * checked, order counts otherwise. Only displayOtherPieChartOrTable calls it, and only with
     * ten or fewer items, which stays inside the 17-entry color array indexed per slice.
     */
    private void displayOtherPieChart(ArrayList<TreeNode> items, String type) {
        int[] colors;
        type.hashCode();
        if (type.equals("RETAIL")) {
            colors = new int[]{Color.BLUE, Color.MAGENTA, Color.DKGRAY, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW, Color.GRAY, Color.BLACK, Color.LTGRAY, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW, Color.GRAY, Color.BLACK, Color.LTGRAY};
            this.distributionSeriesRetailOther = new CategorySeries("Sub-TITLE");
            if (this.tbValueOrQuantity.isChecked()) {
                for (int i = 0; i < items.size(); i++) {
                    this.distributionSeriesRetailOther.add(items.get(i).getName(), items.get(i).getAmount().doubleValue());
                }
            } else if (!this.tbValueOrQuantity.isChecked()) {
                for (int i = 0; i < items.size(); i++) {
                    this.distributionSeriesRetailOther.add(items.get(i).getName(), (double) items.get(i).getOrder());
                }
            }
            this.defaultRendererOther = new DefaultRenderer();
            // One renderer per slice, colored by position; the slice order is the order of items.
            for (int i = 0; i < this.distributionSeriesRetailOther.getItemCount(); i++) {
                SimpleSeriesRenderer simpleSeriesRenderer = new SimpleSeriesRenderer();
                simpleSeriesRenderer.setColor(colors[i]);
                simpleSeriesRenderer.setDisplayChartValues(true);
                // The retailer sub-chart sets a value spacing of 100; the hub branch below leaves
                // the library default.
                simpleSeriesRenderer.setChartValuesSpacing(100.0f);
                this.defaultRendererOther.setStartAngle(270.0f);
                this.defaultRendererOther.addSeriesRenderer(simpleSeriesRenderer);
            }
            this.defaultRendererOther.setDisplayValues(true);
            this.defaultRendererOther.setChartTitleTextSize(20.0f);
            this.defaultRendererOther.setLabelsColor(Color.BLACK);
            this.defaultRendererOther.setPanEnabled(false);
            this.defaultRendererOther.setClickEnabled(true);
            this.defaultRendererOther.setZoomEnabled(true);
            this.defaultRendererOther.setZoomButtonsVisible(true);
            this.graphicalViewOther = ChartFactory.getPieChartView(getActivity(), this.distributionSeriesRetailOther, this.defaultRendererOther);
        } else if (type.equals("HUB")) {
            colors = new int[]{Color.BLUE, Color.MAGENTA, Color.DKGRAY, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW, Color.GRAY, Color.BLACK, Color.LTGRAY, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW, Color.GRAY, Color.BLACK, Color.LTGRAY};
            this.distributionSeriesHubOther = new CategorySeries("Sub-TITLE");
            if (this.tbValueOrQuantity.isChecked()) {
                for (int i = 0; i < items.size(); i++) {
                    this.distributionSeriesHubOther.add(items.get(i).getName(), items.get(i).getAmount().doubleValue());
                }
            } else if (!this.tbValueOrQuantity.isChecked()) {
                for (int i = 0; i < items.size(); i++) {
                    this.distributionSeriesHubOther.add(items.get(i).getName(), (double) items.get(i).getOrder());
                }
            }
            this.defaultRendererOther = new DefaultRenderer();
            for (int i = 0; i < this.distributionSeriesHubOther.getItemCount(); i++) {
                SimpleSeriesRenderer simpleSeriesRenderer = new SimpleSeriesRenderer();
                simpleSeriesRenderer.setColor(colors[i]);
                simpleSeriesRenderer.setDisplayChartValues(true);
                this.defaultRendererOther.setStartAngle(270.0f);
                this.defaultRendererOther.addSeriesRenderer(simpleSeriesRenderer);
            }
            this.defaultRendererOther.setDisplayValues(true);
            this.defaultRendererOther.setChartTitleTextSize(20.0f);
            this.defaultRendererOther.setLabelsColor(Color.BLACK);
            this.defaultRendererOther.setPanEnabled(false);
            this.defaultRendererOther.setClickEnabled(true);
            this.defaultRendererOther.setZoomEnabled(true);
            this.defaultRendererOther.setZoomButtonsVisible(true);
            this.graphicalViewOther = ChartFactory.getPieChartView(getActivity(), this.distributionSeriesHubOther, this.defaultRendererOther);
        }
    }

    /**
     * Decides how a drill-down is shown: more than ten items go to displayOtherTable with
     * tableItems and no chart appears; ten or fewer are drawn as a pie inside an AlertDialog.
     * Example: an "Others" group of 6 opens a 6-slice dialog, one of 14 takes the table path. A
     * type other than "RETAIL" or "HUB" does nothing.
     */
    private void displayOtherPieChartOrTable(ArrayList<TreeNode> items, ArrayList<TreeNode> tableItems, String type) {
        type.hashCode();
        if (!type.equals("RETAIL")) {
            if (!type.equals("HUB")) {
                return;
            }
            if (items.size() > 10) {
                if (items.size() > 10) {
                    displayOtherTable(tableItems, "HUB");
                }
                return;
            }
        } else if (items.size() > 10) {
            if (items.size() > 10) {
                displayOtherTable(tableItems, "RETAIL");
            }
            return;
        }
        displayOtherPieChart(items, type);
        // The dialog only hosts the chart view that displayOtherPieChart just stored; each tap
        // makes a new dialog.
        new AlertDialog.Builder(getActivity()).setView(this.graphicalViewOther).show();
    }

    private void displayOtherTable(ArrayList<TreeNode> items, String type) {
        type.hashCode();
        type.equals("RETAIL");
    }

    /**
     * Switches the screen from the filter form to the results and rebuilds all sixteen lists from
     * scratch, so nothing from an earlier search remains. Each row can add a hub node and a
     * retailer node, each only when its side's aggregate name is non-empty; the node's name is
     * that aggregate name and its code the matching material description.
     */
    private void loadData(List<MaterialHubSummary> list) {
        this.constraintLayoutSearchBy.setBackgroundColor(Color.parseColor("#E9EBF5"));
        this.btnDropDownRetailerHub.setVisibility(View.VISIBLE);
        this.tvFilterMsgRetailerHub.setVisibility(View.VISIBLE);
        this.clFilter.setVisibility(View.GONE);
        this.clSearchResult.setVisibility(View.VISIBLE);
        this.finalHubListAG = new ArrayList<>();
        this.finalHubListP = new ArrayList<>();
        this.finalHubListPG = new ArrayList<>();
        this.finalHubListLP = new ArrayList<>();
        this.finalRetailListAG = new ArrayList<>();
        this.finalRetailListLP = new ArrayList<>();
        this.finalRetailListPG = new ArrayList<>();
        this.finalRetailListP = new ArrayList<>();
        this.tempHubListAG = new ArrayList<>();
        this.tempHubListLP = new ArrayList<>();
        this.tempHubListP = new ArrayList<>();
        this.tempHubListPG = new ArrayList<>();
        this.tempRetailListAG = new ArrayList<>();
        this.tempRetailListLP = new ArrayList<>();
        this.tempRetailListP = new ArrayList<>();
        this.tempRetailListPG = new ArrayList<>();
        // The flag decides the bucket, compared without case: A to aggregate groups, P to product
        // groups, L to the LP pair, M to the P pair; any other flag drops the row.
        for (MaterialHubSummary next : list) {
            if (next.getFlag().equalsIgnoreCase("A")) {
                if (!TextUtils.isEmpty(next.getAggProdnameH())) {
                    TreeNode treeNode = new TreeNode();
                    treeNode.setName(next.getAggProdnameH());
                    treeNode.setCode(next.getMaterialdescH());
                    treeNode.setAmount(next.getAmountH().doubleValue());
                    // Quantity is stored through intValue() as the node's order, the figure the
                    // QUANTITY charts sort and sum.
                    treeNode.setOrder(next.getQuantityH().intValue());
                    this.tempHubListAG.add(treeNode);
                }
                if (!TextUtils.isEmpty(next.getAggProdnameR())) {
                    TreeNode treeNode2 = new TreeNode();
                    treeNode2.setName(next.getAggProdnameR());
                    treeNode2.setCode(next.getMaterialdescR());
                    treeNode2.setAmount(next.getAmountR().doubleValue());
                    treeNode2.setOrder(next.getQuantityR().intValue());
                    this.tempRetailListAG.add(treeNode2);
                }
            } else if (next.getFlag().equalsIgnoreCase("P")) {
                if (!TextUtils.isEmpty(next.getAggProdnameH())) {
                    TreeNode treeNode3 = new TreeNode();
                    treeNode3.setName(next.getAggProdnameH());
                    treeNode3.setCode(next.getMaterialdescH());
                    treeNode3.setAmount(next.getAmountH().doubleValue());
                    treeNode3.setOrder(next.getQuantityH().intValue());
                    this.tempHubListPG.add(treeNode3);
                }
                if (!TextUtils.isEmpty(next.getAggProdnameR())) {
                    TreeNode treeNode4 = new TreeNode();
                    treeNode4.setName(next.getAggProdnameR());
                    treeNode4.setCode(next.getMaterialdescR());
                    treeNode4.setAmount(next.getAmountR().doubleValue());
                    treeNode4.setOrder(next.getQuantityR().intValue());
                    this.tempRetailListPG.add(treeNode4);
                }
            } else if (next.getFlag().equalsIgnoreCase("L")) {
                if (!TextUtils.isEmpty(next.getAggProdnameH())) {
                    TreeNode treeNode5 = new TreeNode();
                    treeNode5.setName(next.getAggProdnameH());
                    treeNode5.setCode(next.getMaterialdescH());
                    treeNode5.setAmount(next.getAmountH().doubleValue());
                    treeNode5.setOrder(next.getQuantityH().intValue());
                    this.tempHubListLP.add(treeNode5);
                }
                if (!TextUtils.isEmpty(next.getAggProdnameR())) {
                    TreeNode treeNode6 = new TreeNode();
                    treeNode6.setName(next.getAggProdnameR());
                    treeNode6.setCode(next.getMaterialdescR());
                    treeNode6.setAmount(next.getAmountR().doubleValue());
                    treeNode6.setOrder(next.getQuantityR().intValue());
                    this.tempRetailListLP.add(treeNode6);
                }
            } else if (next.getFlag().equalsIgnoreCase("M")) {
                if (!TextUtils.isEmpty(next.getAggProdnameH())) {
                    TreeNode treeNode7 = new TreeNode();
                    treeNode7.setName(next.getAggProdnameH());
                    treeNode7.setCode(next.getMaterialdescH());
                    treeNode7.setAmount(next.getAmountH().doubleValue());
                    treeNode7.setOrder(next.getQuantityH().intValue());
                    this.tempHubListP.add(treeNode7);
                }
                if (!TextUtils.isEmpty(next.getAggProdnameR())) {
                    TreeNode treeNode8 = new TreeNode();
                    treeNode8.setName(next.getAggProdnameR());
                    treeNode8.setCode(next.getMaterialdescR());
                    treeNode8.setAmount(next.getAmountR().doubleValue());
                    treeNode8.setOrder(next.getQuantityR().intValue());
                    this.tempRetailListP.add(treeNode8);
                }
            }
        }
        // Each merge method reads and writes only its own list pair, so their order does not
        // matter; drawing is left to the delayed task in onRetailVsHub.
        setAggregateGroups();
        setLeyPartsValueParts();
        setProductGroup();
        setParts();
        this.toggleType = this.tbValueOrQuantity.isChecked() ? "VALUE" : "QUANTITY";
    }

    public static RetailervsHub newInstance() {
        return new RetailervsHub();
    }

    // The hub chart is drawn from the first list; the retailer chart uses a sorted copy of the second.
    private void openChartDummyHub(final ArrayList<TreeNode> hubList, ArrayList<TreeNode> retailList, String type) {
        // hubList is sorted in place, so the caller's final hub list is reordered too. Both sides
        // are sorted descending by order count (QUANTITY) or amount (VALUE); ten or fewer items
        // become one slice each, more become nine slices plus "Others" holding the sum of the
        // rest. Example: 14 hub items give slices 0 to 8 and an "Others" slice totalling items 9
        // to 13. Any other type leaves both series empty.
        ArrayList<TreeNode> arrayList3 = new ArrayList<>();
        // This is a shallow copy of retailList. Sorting it does not reorder retailList, but both
        // lists share the same TreeNode objects.
        final ArrayList<TreeNode> sortedRetailList = (ArrayList<TreeNode>) (ArrayList) retailList.clone();
        int[] colors = {Color.BLUE, Color.MAGENTA, Color.parseColor("#FFA500"), Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW, Color.GRAY, Color.parseColor("#007ED6"), Color.LTGRAY, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW, Color.GRAY, Color.parseColor("#007ED6"), Color.LTGRAY};
        this.distributionSeriesHubMain = new CategorySeries("Main-TITLE");
        this.distributionSeriesRetailMain = new CategorySeries("Main-TITLE");
        this.arrayListOtherHubPie = new ArrayList<>();
        this.arrayListOtherRetailPie = new ArrayList<>();
        // Starts at zero; a Double is immutable, so seeding hubOthersTotal from it below starts
        // that sum at zero too without linking the two totals.
        Double retailOthersTotal = Double.valueOf(0.0d);
        int hubSize = hubList.size();
        int retailSize = sortedRetailList.size();
        type.hashCode();
        if (type.equals("QUANTITY")) {
            // Descending by order: the second node is compared with the first. Example: orders 3,
            // 9, 5 come out as 9, 5, 3, so the largest slices come first and the tail goes to
            // "Others".
            Collections.sort(hubList, new Comparator<TreeNode>() {
                public int compare(TreeNode treeNode, TreeNode treeNode2) {
                    return Integer.valueOf(treeNode2.getOrder()).compareTo(Integer.valueOf(treeNode.getOrder()));
                }
            });
            Collections.sort(sortedRetailList, new Comparator<TreeNode>() {
                public int compare(TreeNode treeNode, TreeNode treeNode2) {
                    return Integer.valueOf(treeNode2.getOrder()).compareTo(Integer.valueOf(treeNode.getOrder()));
                }
            });
            if (hubSize <= 10) {
                for (int i = 0; i < hubSize; i++) {
                    this.distributionSeriesHubMain.add(hubList.get(i).getName(), (double) hubList.get(i).getOrder());
                }
            } else if (hubSize > 10) {
                // Nine named slices plus "Others" keep the pie at ten slices, the most the
                // renderer loop below ever colors.
                for (int i = 0; i < 9; i++) {
                    this.distributionSeriesHubMain.add(hubList.get(i).getName(), (double) hubList.get(i).getOrder());
                }
                Double hubOthersTotal = retailOthersTotal;
                for (int i = 9; i < hubSize; i++) {
                    hubOthersTotal = Double.valueOf(hubOthersTotal.doubleValue() + ((double) hubList.get(i).getOrder()));
                    this.arrayListOtherHubPie.add(hubList.get(i));
                }
                this.distributionSeriesHubMain.add("Others", hubOthersTotal.doubleValue());
            }
            if (retailSize <= 10) {
                for (int i = 0; i < retailSize; i++) {
                    this.distributionSeriesRetailMain.add(sortedRetailList.get(i).getName(), (double) sortedRetailList.get(i).getOrder());
                }
            } else if (retailSize > 10) {
                for (int i = 0; i < 9; i++) {
                    this.distributionSeriesRetailMain.add(sortedRetailList.get(i).getName(), (double) sortedRetailList.get(i).getOrder());
                }
                for (int i = 9; i < retailSize; i++) {
                    retailOthersTotal = Double.valueOf(retailOthersTotal.doubleValue() + ((double) sortedRetailList.get(i).getOrder()));
                    this.arrayListOtherRetailPie.add(sortedRetailList.get(i));
                }
                this.distributionSeriesRetailMain.add("Others", retailOthersTotal.doubleValue());
            }
        } else if (type.equals("VALUE")) {
            // Same descending sort by amount for the VALUE measure.
            Collections.sort(hubList, new Comparator<TreeNode>() {
                public int compare(TreeNode treeNode, TreeNode treeNode2) {
                    return treeNode2.getAmount().compareTo(treeNode.getAmount());
                }
            });
            Collections.sort(sortedRetailList, new Comparator<TreeNode>() {
                public int compare(TreeNode treeNode, TreeNode treeNode2) {
                    return treeNode2.getAmount().compareTo(treeNode.getAmount());
                }
            });
            if (hubSize <= 10) {
                for (int i = 0; i < hubSize; i++) {
                    this.distributionSeriesHubMain.add(hubList.get(i).getName(), hubList.get(i).getAmount().doubleValue());
                }
            } else if (hubSize > 10) {
                for (int i = 0; i < 9; i++) {
                    this.distributionSeriesHubMain.add(hubList.get(i).getName(), hubList.get(i).getAmount().doubleValue());
                }
                Double hubOthersTotal = retailOthersTotal;
                for (int i = 9; i < hubSize; i++) {
                    hubOthersTotal = Double.valueOf(hubOthersTotal.doubleValue() + hubList.get(i).getAmount().doubleValue());
                    this.arrayListOtherHubPie.add(hubList.get(i));
                }
                this.distributionSeriesHubMain.add("Others", hubOthersTotal.doubleValue());
            }
            if (retailSize <= 10) {
                for (int i = 0; i < retailSize; i++) {
                    this.distributionSeriesRetailMain.add(sortedRetailList.get(i).getName(), sortedRetailList.get(i).getAmount().doubleValue());
                }
            } else if (retailSize > 10) {
                for (int i = 0; i < 9; i++) {
                    this.distributionSeriesRetailMain.add(sortedRetailList.get(i).getName(), sortedRetailList.get(i).getAmount().doubleValue());
                }
                for (int i = 9; i < retailSize; i++) {
                    retailOthersTotal = Double.valueOf(retailOthersTotal.doubleValue() + sortedRetailList.get(i).getAmount().doubleValue());
                    this.arrayListOtherRetailPie.add(sortedRetailList.get(i));
                }
                this.distributionSeriesRetailMain.add("Others", retailOthersTotal.doubleValue());
            }
        }
        // More than ten "Others" items, that is a list of 20 or more, means a drill-down would
        // take the table path, so the full sorted list is kept as its source. Example: 25 items
        // put 16 in "Others" and keep all 25.
        if (this.arrayListOtherHubPie.size() > 10) {
            this.arrayListAllHubTable = new ArrayList<>();
            this.arrayListAllHubTable = hubList;
        }
        if (this.arrayListOtherRetailPie.size() > 10) {
            this.arrayListAllRetailTable = new ArrayList<>();
            this.arrayListAllRetailTable = sortedRetailList;
        }
        // Slice values show at most two decimals, so 1234.567 is drawn as 1234.57 and 40.0 as 40.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        this.defaultHubRendererMain = new DefaultRenderer();
        this.defaultRetailRendererMain = new DefaultRenderer();
        // Renderer count matches slice count, and colors are taken by slice position, so the
        // largest slice always gets the first color.
        for (int i = 0; i < this.distributionSeriesHubMain.getItemCount(); i++) {
            SimpleSeriesRenderer simpleSeriesRenderer = new SimpleSeriesRenderer();
            simpleSeriesRenderer.setColor(colors[i]);
            simpleSeriesRenderer.setDisplayChartValues(true);
            simpleSeriesRenderer.setChartValuesFormat(decimalFormat);
            simpleSeriesRenderer.setChartValuesSpacing(10.0f);
            this.defaultHubRendererMain.addSeriesRenderer(simpleSeriesRenderer);
        }
        for (int i = 0; i < this.distributionSeriesRetailMain.getItemCount(); i++) {
            SimpleSeriesRenderer simpleSeriesRenderer = new SimpleSeriesRenderer();
            simpleSeriesRenderer.setColor(colors[i]);
            simpleSeriesRenderer.setDisplayChartValues(true);
            simpleSeriesRenderer.setChartValuesFormat(decimalFormat);
            simpleSeriesRenderer.setChartValuesSpacing(10.0f);
            this.defaultRetailRendererMain.addSeriesRenderer(simpleSeriesRenderer);
        }
        this.defaultHubRendererMain.setDisplayValues(true);
        this.defaultHubRendererMain.setChartTitleTextSize(20.0f);
        this.defaultHubRendererMain.setLabelsColor(Color.BLACK);
        this.defaultHubRendererMain.setPanEnabled(false);
        this.defaultHubRendererMain.setClickEnabled(true);
        this.defaultHubRendererMain.setZoomEnabled(true);
        this.defaultHubRendererMain.setZoomButtonsVisible(true);
        // Labels and legend are 10sp and follow the user's font scale.
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, getResources().getDisplayMetrics());
        this.defaultHubRendererMain.setLabelsTextSize(applyDimension);
        this.defaultHubRendererMain.setLegendTextSize(applyDimension);
        this.defaultRetailRendererMain.setDisplayValues(true);
        this.defaultRetailRendererMain.setChartTitleTextSize(20.0f);
        this.defaultRetailRendererMain.setLabelsColor(Color.BLACK);
        this.defaultRetailRendererMain.setPanEnabled(false);
        this.defaultRetailRendererMain.setClickEnabled(true);
        this.defaultRetailRendererMain.setZoomEnabled(true);
        this.defaultRetailRendererMain.setZoomButtonsVisible(true);
        this.defaultRetailRendererMain.setLabelsTextSize(applyDimension);
        this.defaultRetailRendererMain.setLegendTextSize(applyDimension);
        // Clearing the containers first makes each redraw replace the old charts instead of
        // stacking a new view beside them.
        this.pieChartHub.removeAllViews();
        this.pieChartRetailer.removeAllViews();
        this.graphicalHubViewMain = ChartFactory.getPieChartView(getActivity(), this.distributionSeriesHubMain, this.defaultHubRendererMain);
        this.graphicalRetailViewMain = ChartFactory.getPieChartView(getActivity(), this.distributionSeriesRetailMain, this.defaultRetailRendererMain);
        this.pieChartHub.addView(this.graphicalHubViewMain);
        this.pieChartRetailer.addView(this.graphicalRetailViewMain);
        // A tap highlights only the touched slice. Tapping "Others" drills into the overflow
        // items; tapping a named slice opens a sub-chart of that node's children, but only for
        // names that merged two or more rows, since single rows have fewer than two children. No
        // slice under the touch gives null and nothing happens.
        this.graphicalHubViewMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SeriesSelection currentSeriesAndPoint = RetailervsHub.this.graphicalHubViewMain.getCurrentSeriesAndPoint();
                if (currentSeriesAndPoint != null) {
                    int pointIndex = currentSeriesAndPoint.getPointIndex();
                    for (int i = 0; i < RetailervsHub.this.distributionSeriesHubMain.getItemCount(); i++) {
                        RetailervsHub.this.defaultHubRendererMain.getSeriesRendererAt(i).setHighlighted(false);
                    }
                    RetailervsHub.this.defaultHubRendererMain.getSeriesRendererAt(pointIndex).setHighlighted(true);
                    String category = RetailervsHub.this.distributionSeriesHubMain.getCategory(pointIndex);
                    if (category.equalsIgnoreCase("Others")) {
                        RetailervsHub retailervsHub = RetailervsHub.this;
                        retailervsHub.displayOtherPieChartOrTable(retailervsHub.arrayListOtherHubPie, RetailervsHub.this.arrayListAllHubTable, "HUB");
                    } else if (!category.equalsIgnoreCase("Others")) {
                        // Searches the list captured at draw time by name; the loop does not stop
                        // at the first hit, so every node with the tapped name and at least two
                        // children opens a dialog.
                        for (int i = 0; i < hubList.size(); i++) {
                            if (hubList.get(i).getName().equalsIgnoreCase(category) && hubList.get(i).getChildren().size() > 1) {
                                RetailervsHub.this.displayOtherPieChartOrTable(hubList.get(i).getChildren(), hubList.get(i).getChildren(), "HUB");
                            }
                        }
                    }
                }
            }
        });
        // Retailer side works like the hub listener but searches the sorted copy, since that is
        // the list whose order matches the slices.
        this.graphicalRetailViewMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SeriesSelection currentSeriesAndPoint = RetailervsHub.this.graphicalRetailViewMain.getCurrentSeriesAndPoint();
                if (currentSeriesAndPoint != null) {
                    int pointIndex = currentSeriesAndPoint.getPointIndex();
                    for (int i = 0; i < RetailervsHub.this.distributionSeriesRetailMain.getItemCount(); i++) {
                        RetailervsHub.this.defaultRetailRendererMain.getSeriesRendererAt(i).setHighlighted(false);
                    }
                    RetailervsHub.this.defaultRetailRendererMain.getSeriesRendererAt(pointIndex).setHighlighted(true);
                    String category = RetailervsHub.this.distributionSeriesRetailMain.getCategory(pointIndex);
                    if (category.equalsIgnoreCase("Others")) {
                        RetailervsHub retailervsHub = RetailervsHub.this;
                        retailervsHub.displayOtherPieChartOrTable(retailervsHub.arrayListOtherRetailPie, RetailervsHub.this.arrayListAllRetailTable, "RETAIL");
                    } else if (!category.equalsIgnoreCase("Others")) {
                        for (int i = 0; i < sortedRetailList.size(); i++) {
                            if (sortedRetailList.get(i).getName().equalsIgnoreCase(category) && sortedRetailList.get(i).getChildren().size() > 1) {
                                RetailervsHub.this.displayOtherPieChartOrTable(sortedRetailList.get(i).getChildren(), sortedRetailList.get(i).getChildren(), "RETAIL");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Flattens the LP lists before drawing, so the pie shows one slice per material description
     * instead of per aggregate name. A node without children becomes a new node named by its code
     * with the same totals; a merged node contributes its children, which the merge already named
     * by code. Example: X with code c1 and no children, plus Y with children c2 and c3, give
     * leaves c1, c2, c3.
     */
    private void openChartForLeyParts(ArrayList<TreeNode> hubList, ArrayList<TreeNode> retailList, String type) {
        ArrayList<TreeNode> hubLeaves = new ArrayList<>();
        ArrayList<TreeNode> retailLeaves = new ArrayList<>();
        for (int i = 0; i < hubList.size(); i++) {
            if (hubList.get(i).getChildren().size() == 0) {
                TreeNode treeNode = new TreeNode();
                treeNode.setName(hubList.get(i).getCode());
                treeNode.setOrder(hubList.get(i).getOrder());
                treeNode.setAmount(hubList.get(i).getAmount());
                hubLeaves.add(treeNode);
            } else {
                hubLeaves.addAll(hubList.get(i).getChildren());
            }
        }
        for (int i = 0; i < retailList.size(); i++) {
            if (retailList.get(i).getChildren().size() == 0) {
                TreeNode treeNode2 = new TreeNode();
                treeNode2.setName(retailList.get(i).getCode());
                treeNode2.setOrder(retailList.get(i).getOrder());
                treeNode2.setAmount(retailList.get(i).getAmount());
                retailLeaves.add(treeNode2);
            } else {
                retailLeaves.addAll(retailList.get(i).getChildren());
            }
        }
        openChartDummyHub(hubLeaves, retailLeaves, type);
    }

    /**
     * Opens the picker on myCalendar's date. Future days cannot be chosen, and the earliest day is
     * a fixed one built with the year-offset Date constructor. Without an attached activity
     * nothing opens.
     */
    private void openDatePicker() {
        if (getActivity() != null) {
            this.mDatePickerDialog = new DatePickerDialog(getActivity(), this.dateListner, this.myCalendar.get(Calendar.YEAR), this.myCalendar.get(Calendar.MONTH), this.myCalendar.get(Calendar.DAY_OF_MONTH));
            this.mDatePickerDialog.setOnDismissListener(this.dismisslistner);
            this.mDatePickerDialog.getDatePicker().setMinDate(new Date(116, 0, 1).getTime());
            this.mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            this.mDatePickerDialog.show();
        }
    }

    /**
     * Merges tempHubListAG and tempRetailListAG into their final lists by name, without case.
     * Example: rows (Brakes, c1, 100, 2), (Brakes, c2, 50, 1), (Clutch, c3, 30, 4) give Brakes
     * with amount 150, order 3 and children c1 and c2, plus Clutch with 30 and 4 and no children.
     * The first spelling of a name is kept. Each row is compared with every merged node so far.
     */
    private void setAggregateGroups() {
        this.finalRetailListAG.clear();
        this.finalHubListAG.clear();
        for (int i = 0; i < this.tempHubListAG.size(); i++) {
            int matchIndex = 0;
            boolean found = false;
            for (int j = 0; j < this.finalHubListAG.size(); j++) {
                if (this.tempHubListAG.get(i).getName().equalsIgnoreCase(this.finalHubListAG.get(j).getName())) {
                    found = true;
                    matchIndex = j;
                    break;
                }
            }
            if (found) {
                // When a parent absorbs its second row, its own first-row figures are saved as a
                // child before its totals change, so the children always add up to the parent.
                if (this.finalHubListAG.get(matchIndex).getChildren().size() == 0) {
                    TreeNode treeNode = new TreeNode();
                    treeNode.setName(this.finalHubListAG.get(matchIndex).getCode());
                    treeNode.setAmount(this.finalHubListAG.get(matchIndex).getAmount());
                    treeNode.setOrder(this.finalHubListAG.get(matchIndex).getOrder());
                    this.finalHubListAG.get(matchIndex).getChildren().add(treeNode);
                }
                TreeNode treeNode2 = new TreeNode();
                treeNode2.setName(this.tempHubListAG.get(i).getCode());
                treeNode2.setAmount(this.tempHubListAG.get(i).getAmount());
                treeNode2.setOrder(this.tempHubListAG.get(i).getOrder());
                this.finalHubListAG.get(matchIndex).getChildren().add(treeNode2);
                // Adds the child just appended to the running total: in the example, 50 + 100
                // gives 150, and the order line below gives 1 + 2 = 3.
                this.finalHubListAG.get(matchIndex).setAmount(Double.valueOf(this.finalHubListAG.get(matchIndex).getChildren().get(this.finalHubListAG.get(matchIndex).getChildren().size() - 1).getAmount().doubleValue() + this.finalHubListAG.get(matchIndex).getAmount().doubleValue()));
                ArrayList<TreeNode> arrayList = this.finalHubListAG;
                arrayList.get(matchIndex).setOrder(arrayList.get(matchIndex).getChildren().get(this.finalHubListAG.get(matchIndex).getChildren().size() - 1).getOrder() + this.finalHubListAG.get(matchIndex).getOrder());
            } else {
                // A new name adds the temp node itself, so later merges change that same object.
                this.finalHubListAG.add(this.tempHubListAG.get(i));
            }
        }
        // Same merge for the retailer side; the hub and retailer lists are merged independently.
        for (int i = 0; i < this.tempRetailListAG.size(); i++) {
            int matchIndex = 0;
            boolean found = false;
            for (int j = 0; j < this.finalRetailListAG.size(); j++) {
                if (this.tempRetailListAG.get(i).getName().equalsIgnoreCase(this.finalRetailListAG.get(j).getName())) {
                    found = true;
                    matchIndex = j;
                    break;
                }
            }
            if (found && this.finalRetailListAG.size() > 0) {
                if (this.finalRetailListAG.get(matchIndex).getChildren().size() == 0) {
                    TreeNode treeNode3 = new TreeNode();
                    treeNode3.setName(this.finalRetailListAG.get(matchIndex).getCode());
                    treeNode3.setAmount(this.finalRetailListAG.get(matchIndex).getAmount());
                    treeNode3.setOrder(this.finalRetailListAG.get(matchIndex).getOrder());
                    this.finalRetailListAG.get(matchIndex).getChildren().add(treeNode3);
                }
                TreeNode treeNode4 = new TreeNode();
                treeNode4.setName(this.tempRetailListAG.get(i).getCode());
                treeNode4.setAmount(this.tempRetailListAG.get(i).getAmount());
                treeNode4.setOrder(this.tempRetailListAG.get(i).getOrder());
                this.finalRetailListAG.get(matchIndex).getChildren().add(treeNode4);
                this.finalRetailListAG.get(matchIndex).setAmount(Double.valueOf(this.finalRetailListAG.get(matchIndex).getChildren().get(this.finalRetailListAG.get(matchIndex).getChildren().size() - 1).getAmount().doubleValue() + this.finalRetailListAG.get(matchIndex).getAmount().doubleValue()));
                ArrayList<TreeNode> arrayList2 = this.finalRetailListAG;
                arrayList2.get(matchIndex).setOrder(arrayList2.get(matchIndex).getChildren().get(this.finalRetailListAG.get(matchIndex).getChildren().size() - 1).getOrder() + this.finalRetailListAG.get(matchIndex).getOrder());
            } else {
                this.finalRetailListAG.add(this.tempRetailListAG.get(i));
            }
        }
    }

    /**
     * Names the first missing search input: retailer name, then retailer code, then From date,
     * then To date. searchable is set to true first and only the early return with both dates
     * filled keeps it; every other path ends with it false. Example: name filled and code empty
     * gives filterText "Retailer Code" and no search.
     */
    private void setFilterText() {
        String retailerCode = this.actvRetailerCode.getText().toString();
        String retailerName = this.actvRetailerName.getText().toString();
        String codeLabel = "Retailer Code";
        String nameLabel = "Retailer Name";
        this.searchable = true;
        if (retailerName.equalsIgnoreCase("")) {
            this.filterText = nameLabel;
        } else if (retailerCode.equalsIgnoreCase("")) {
            this.filterText = codeLabel;
        } else if (retailerName.equalsIgnoreCase("") && retailerCode.equalsIgnoreCase("")) {
            this.filterText = nameLabel + ", " + codeLabel;
        } else {
            Editable fromText = this.tieFromDate.getText();
            Objects.requireNonNull(fromText);
            if (fromText.toString().equalsIgnoreCase("")) {
                this.filterText = "FromDate";
            } else {
                Editable toText = this.tieToDate.getText();
                Objects.requireNonNull(toText);
                if (toText.toString().equalsIgnoreCase("")) {
                    this.filterText = "ToDate";
                } else {
                    if (!this.tieFromDate.getText().toString().equalsIgnoreCase("") || !this.tieToDate.getText().toString().equalsIgnoreCase("")) {
                        return;
                    }
                    this.filterText = "FromDate, ToDate";
                }
            }
        }
        this.searchable = false;
    }

    /**
     * Same name merge as setAggregateGroups for the pair from rows flagged L; openChartForLeyParts
     * flattens the result again into per-code slices.
     */
    private void setLeyPartsValueParts() {
        this.finalHubListLP.clear();
        this.finalRetailListLP.clear();
        for (int i = 0; i < this.tempHubListLP.size(); i++) {
            int matchIndex = 0;
            boolean found = false;
            for (int j = 0; j < this.finalHubListLP.size(); j++) {
                if (this.tempHubListLP.get(i).getName().equalsIgnoreCase(this.finalHubListLP.get(j).getName())) {
                    found = true;
                    matchIndex = j;
                    break;
                }
            }
            if (found) {
                if (this.finalHubListLP.get(matchIndex).getChildren().size() == 0) {
                    TreeNode treeNode = new TreeNode();
                    treeNode.setName(this.finalHubListLP.get(matchIndex).getCode());
                    treeNode.setAmount(this.finalHubListLP.get(matchIndex).getAmount());
                    treeNode.setOrder(this.finalHubListLP.get(matchIndex).getOrder());
                    this.finalHubListLP.get(matchIndex).getChildren().add(treeNode);
                }
                TreeNode treeNode2 = new TreeNode();
                treeNode2.setName(this.tempHubListLP.get(i).getCode());
                treeNode2.setAmount(this.tempHubListLP.get(i).getAmount());
                treeNode2.setOrder(this.tempHubListLP.get(i).getOrder());
                this.finalHubListLP.get(matchIndex).getChildren().add(treeNode2);
                this.finalHubListLP.get(matchIndex).setAmount(Double.valueOf(this.finalHubListLP.get(matchIndex).getChildren().get(this.finalHubListLP.get(matchIndex).getChildren().size() - 1).getAmount().doubleValue() + this.finalHubListLP.get(matchIndex).getAmount().doubleValue()));
                ArrayList<TreeNode> arrayList = this.finalHubListLP;
                arrayList.get(matchIndex).setOrder(arrayList.get(matchIndex).getChildren().get(this.finalHubListLP.get(matchIndex).getChildren().size() - 1).getOrder() + this.finalHubListLP.get(matchIndex).getOrder());
            } else {
                this.finalHubListLP.add(this.tempHubListLP.get(i));
            }
        }
        for (int i = 0; i < this.tempRetailListLP.size(); i++) {
            int matchIndex = 0;
            boolean found = false;
            for (int j = 0; j < this.finalRetailListLP.size(); j++) {
                if (this.tempRetailListLP.get(i).getName().equalsIgnoreCase(this.finalRetailListLP.get(j).getName())) {
                    found = true;
                    matchIndex = j;
                    break;
                }
            }
            if (found) {
                if (this.finalRetailListLP.size() > 0) {
                    if (this.finalRetailListLP.get(matchIndex).getChildren().size() == 0) {
                        TreeNode treeNode3 = new TreeNode();
                        treeNode3.setName(this.finalRetailListLP.get(matchIndex).getCode());
                        treeNode3.setAmount(this.finalRetailListLP.get(matchIndex).getAmount());
                        treeNode3.setOrder(this.finalRetailListLP.get(matchIndex).getOrder());
                        this.finalRetailListLP.get(matchIndex).getChildren().add(treeNode3);
                    }
                    TreeNode treeNode4 = new TreeNode();
                    treeNode4.setName(this.tempRetailListLP.get(i).getCode());
                    treeNode4.setAmount(this.tempRetailListLP.get(i).getAmount());
                    treeNode4.setOrder(this.tempRetailListLP.get(i).getOrder());
                    this.finalRetailListLP.get(matchIndex).getChildren().add(treeNode4);
                    this.finalRetailListLP.get(matchIndex).setAmount(Double.valueOf(this.finalRetailListLP.get(matchIndex).getChildren().get(this.finalRetailListLP.get(matchIndex).getChildren().size() - 1).getAmount().doubleValue() + this.finalRetailListLP.get(matchIndex).getAmount().doubleValue()));
                    ArrayList<TreeNode> arrayList2 = this.finalRetailListLP;
                    arrayList2.get(matchIndex).setOrder(arrayList2.get(matchIndex).getChildren().get(this.finalRetailListLP.get(matchIndex).getChildren().size() - 1).getOrder() + this.finalRetailListLP.get(matchIndex).getOrder());
                }
            } else {
                this.finalRetailListLP.add(this.tempRetailListLP.get(i));
            }
        }
    }

    /**
     * Same name merge for the pair from rows flagged M; drawn directly when rb_parts is selected.
     */
    private void setParts() {
        this.finalRetailListP.clear();
        this.finalHubListP.clear();
        for (int i = 0; i < this.tempHubListP.size(); i++) {
            int matchIndex = 0;
            boolean found = false;
            for (int j = 0; j < this.finalHubListP.size(); j++) {
                if (this.tempHubListP.get(i).getName().equalsIgnoreCase(this.finalHubListP.get(j).getName())) {
                    found = true;
                    matchIndex = j;
                    break;
                }
            }
            if (found) {
                if (this.finalHubListP.get(matchIndex).getChildren().size() == 0) {
                    TreeNode treeNode = new TreeNode();
                    treeNode.setName(this.finalHubListP.get(matchIndex).getCode());
                    treeNode.setAmount(this.finalHubListP.get(matchIndex).getAmount());
                    treeNode.setOrder(this.finalHubListP.get(matchIndex).getOrder());
                    this.finalHubListP.get(matchIndex).getChildren().add(treeNode);
                }
                TreeNode treeNode2 = new TreeNode();
                treeNode2.setName(this.tempHubListP.get(i).getCode());
                treeNode2.setAmount(this.tempHubListP.get(i).getAmount());
                treeNode2.setOrder(this.tempHubListP.get(i).getOrder());
                this.finalHubListP.get(matchIndex).getChildren().add(treeNode2);
                this.finalHubListP.get(matchIndex).setAmount(Double.valueOf(this.finalHubListP.get(matchIndex).getChildren().get(this.finalHubListP.get(matchIndex).getChildren().size() - 1).getAmount().doubleValue() + this.finalHubListP.get(matchIndex).getAmount().doubleValue()));
                ArrayList<TreeNode> arrayList = this.finalHubListP;
                arrayList.get(matchIndex).setOrder(arrayList.get(matchIndex).getChildren().get(this.finalHubListP.get(matchIndex).getChildren().size() - 1).getOrder() + this.finalHubListP.get(matchIndex).getOrder());
            } else {
                this.finalHubListP.add(this.tempHubListP.get(i));
            }
        }
        for (int i = 0; i < this.tempRetailListP.size(); i++) {
            int matchIndex = 0;
            boolean found = false;
            for (int j = 0; j < this.finalRetailListP.size(); j++) {
                if (this.tempRetailListP.get(i).getName().equalsIgnoreCase(this.finalRetailListP.get(j).getName())) {
                    found = true;
                    matchIndex = j;
                    break;
                }
            }
            if (found) {
                if (this.finalRetailListP.size() > 0) {
                    if (this.finalRetailListP.get(matchIndex).getChildren().size() == 0) {
                        TreeNode treeNode3 = new TreeNode();
                        treeNode3.setName(this.finalRetailListP.get(matchIndex).getCode());
                        treeNode3.setAmount(this.finalRetailListP.get(matchIndex).getAmount());
                        treeNode3.setOrder(this.finalRetailListP.get(matchIndex).getOrder());
                        this.finalRetailListP.get(matchIndex).getChildren().add(treeNode3);
                    }
                    TreeNode treeNode4 = new TreeNode();
                    treeNode4.setName(this.tempRetailListP.get(i).getCode());
                    treeNode4.setAmount(this.tempRetailListP.get(i).getAmount());
                    treeNode4.setOrder(this.tempRetailListP.get(i).getOrder());
                    this.finalRetailListP.get(matchIndex).getChildren().add(treeNode4);
                    this.finalRetailListP.get(matchIndex).setAmount(Double.valueOf(this.finalRetailListP.get(matchIndex).getChildren().get(this.finalRetailListP.get(matchIndex).getChildren().size() - 1).getAmount().doubleValue() + this.finalRetailListP.get(matchIndex).getAmount().doubleValue()));
                    ArrayList<TreeNode> arrayList2 = this.finalRetailListP;
                    arrayList2.get(matchIndex).setOrder(arrayList2.get(matchIndex).getChildren().get(this.finalRetailListP.get(matchIndex).getChildren().size() - 1).getOrder() + this.finalRetailListP.get(matchIndex).getOrder());
                }
            } else {
                this.finalRetailListP.add(this.tempRetailListP.get(i));
            }
        }
    }

    /**
     * Same name merge for the pair from rows flagged P; drawn when rb_product_group is selected.
     */
    private void setProductGroup() {
        this.finalHubListPG.clear();
        this.finalRetailListPG.clear();
        for (int i = 0; i < this.tempHubListPG.size(); i++) {
            int matchIndex = 0;
            boolean found = false;
            for (int j = 0; j < this.finalHubListPG.size(); j++) {
                if (this.tempHubListPG.get(i).getName().equalsIgnoreCase(this.finalHubListPG.get(j).getName())) {
                    found = true;
                    matchIndex = j;
                    break;
                }
            }
            if (found) {
                if (this.finalHubListPG.get(matchIndex).getChildren().size() == 0) {
                    TreeNode treeNode = new TreeNode();
                    treeNode.setName(this.finalHubListPG.get(matchIndex).getCode());
                    treeNode.setAmount(this.finalHubListPG.get(matchIndex).getAmount());
                    treeNode.setOrder(this.finalHubListPG.get(matchIndex).getOrder());
                    this.finalHubListPG.get(matchIndex).getChildren().add(treeNode);
                }
                TreeNode treeNode2 = new TreeNode();
                treeNode2.setName(this.tempHubListPG.get(i).getCode());
                treeNode2.setAmount(this.tempHubListPG.get(i).getAmount());
                treeNode2.setOrder(this.tempHubListPG.get(i).getOrder());
                this.finalHubListPG.get(matchIndex).getChildren().add(treeNode2);
                this.finalHubListPG.get(matchIndex).setAmount(Double.valueOf(this.finalHubListPG.get(matchIndex).getChildren().get(this.finalHubListPG.get(matchIndex).getChildren().size() - 1).getAmount().doubleValue() + this.finalHubListPG.get(matchIndex).getAmount().doubleValue()));
                ArrayList<TreeNode> arrayList = this.finalHubListPG;
                arrayList.get(matchIndex).setOrder(arrayList.get(matchIndex).getChildren().get(this.finalHubListPG.get(matchIndex).getChildren().size() - 1).getOrder() + this.finalHubListPG.get(matchIndex).getOrder());
            } else {
                this.finalHubListPG.add(this.tempHubListPG.get(i));
            }
        }
        for (int i = 0; i < this.tempRetailListPG.size(); i++) {
            int matchIndex = 0;
            boolean found = false;
            for (int j = 0; j < this.finalRetailListPG.size(); j++) {
                if (this.tempRetailListPG.get(i).getName().equalsIgnoreCase(this.finalRetailListPG.get(j).getName())) {
                    found = true;
                    matchIndex = j;
                    break;
                }
            }
            if (found && this.finalRetailListPG.size() > 0) {
                if (this.finalRetailListPG.get(matchIndex).getChildren().size() == 0) {
                    TreeNode treeNode3 = new TreeNode();
                    treeNode3.setName(this.finalRetailListPG.get(matchIndex).getCode());
                    treeNode3.setAmount(this.finalRetailListPG.get(matchIndex).getAmount());
                    treeNode3.setOrder(this.finalRetailListPG.get(matchIndex).getOrder());
                    this.finalRetailListPG.get(matchIndex).getChildren().add(treeNode3);
                }
                TreeNode treeNode4 = new TreeNode();
                treeNode4.setName(this.tempRetailListPG.get(i).getCode());
                treeNode4.setAmount(this.tempRetailListPG.get(i).getAmount());
                treeNode4.setOrder(this.tempRetailListPG.get(i).getOrder());
                this.finalRetailListPG.get(matchIndex).getChildren().add(treeNode4);
                this.finalRetailListPG.get(matchIndex).setAmount(Double.valueOf(this.finalRetailListPG.get(matchIndex).getChildren().get(this.finalRetailListPG.get(matchIndex).getChildren().size() - 1).getAmount().doubleValue() + this.finalRetailListPG.get(matchIndex).getAmount().doubleValue()));
                ArrayList<TreeNode> arrayList2 = this.finalRetailListPG;
                arrayList2.get(matchIndex).setOrder(arrayList2.get(matchIndex).getChildren().get(this.finalRetailListPG.get(matchIndex).getChildren().size() - 1).getOrder() + this.finalRetailListPG.get(matchIndex).getOrder());
            } else {
                this.finalRetailListPG.add(this.tempRetailListPG.get(i));
            }
        }
    }

    private void showError(String message, boolean success) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View inflate = View.inflate(getActivity(), R.layout.alert_builder, null);
        builder.setView(inflate).setCancelable(false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvMsg);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgStatus);
        if (success) {
            imageView.setBackgroundResource(R.drawable.ic_success);
        } else {
            imageView.setImageResource(R.drawable.ic_failure);
        }
        textView.setText(message);
        inflate.findViewById(R.id.btnOk);
        inflate.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RetailervsHub.this.clearTheFields();
                RetailervsHub.this.mAlert.dismiss();
            }
        });
        this.mAlert = builder.create();
        if (this.mAlert == null || !this.mAlert.isShowing()) {
            this.mAlert = builder.create();
            this.mAlert.show();
        }
    }

    /**
     * Returns true when it used the press: with results on screen it goes back to an empty,
     * unlocked filter form. Otherwise it returns false and leaves the press to the caller.
     */
    public boolean onBackPressed() {
        if (this.clSearchResult.getVisibility() == View.VISIBLE) {
            this.clSearchResult.setVisibility(View.GONE);
            clearTheFields();
            this.constraintLayoutSearchBy.setBackgroundColor(Color.parseColor("#FFFFFF"));
            this.btnDropDownRetailerHub.setVisibility(View.GONE);
            this.tvFilterMsgRetailerHub.setVisibility(View.GONE);
            this.clFilter.setVisibility(View.VISIBLE);
            this.clSearchResult.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Binds views before anything reads them. The host must be MISActivity because of the casts;
     * the loader shown here is hidden again in onCustomerData or onFailure.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.mis_retailer_vs_hub, viewGroup, false);
        ButterKnife.bind(this, inflate);
        showLoading();
        ((MISActivity) getActivity()).initialize(this);
        ((MISActivity) getActivity()).mPresenter.loadCustomerData(getActivity());
        return inflate;
    }

    /**
     * Fills the code and name suggestions from parallel lists, one entry per customer, codes from
     * getKunnr and names from getName. An empty list changes nothing and keeps any earlier
     * zCustomerDataList. Any exception thrown while filling, such as a null list, is caught and
     * the fields stay without suggestions.
     */
    public void onCustomerData(List<Customer> list) {
        hideLoading();
        try {
            if (list.size() > 0) {
                this.zCustomerDataList = list;
                ArrayList customerCodes = new ArrayList();
                ArrayList customerNames = new ArrayList();
                for (Customer next : this.zCustomerDataList) {
                    customerCodes.add(next.getKunnr());
                    customerNames.add(next.getName());
                }
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                SuggestionAdapter suggestionAdapter = new SuggestionAdapter(activity, android.R.layout.simple_dropdown_item_1line, new ArrayList(customerCodes));
                FragmentActivity activity2 = getActivity();
                Objects.requireNonNull(activity2);
                SuggestionAdapter suggestionAdapter2 = new SuggestionAdapter(activity2, android.R.layout.simple_dropdown_item_1line, new ArrayList(customerNames));
                this.actvRetailerCode.setAdapter(suggestionAdapter);
                // Android applies a threshold of 1 for values of 0 or less, so suggestions start
                // after one typed character.
                this.actvRetailerCode.setThreshold(0);
                this.actvRetailerName.setAdapter(suggestionAdapter2);
                this.actvRetailerName.setThreshold(0);
            }
        } catch (Exception unused) {
        }
    }

    public void onCustomerSetResponse(List<RetailerShop> list) {
    }

    public void onCustomerType(List<Description> list) {
    }

    public void onDcrDetails(List<CustomerStatus> list) {
    }

    public void onEmtirCoupan(List<CustomerDetail> list) {
    }

    /**
     * Hides the loader that onCreateView or a search started and shows the message as given.
     */
    public void onFailure(String message) {
        hideLoading();
        showMessage(message);
    }

    public void onHubAnalytics(List<HubSalesEntity> list) {
    }

    public void onLbwAnalytics(List<CustomerReport> list) {
    }

    public void onMcaBpAdherence(List<WeeklyVisitPlan> list) {
    }

    public void onMechanicPartRange(List<CseRedemption> list) {
    }

    public void onMechanicPoint(List<CseRedemptionTarget> list) {
    }

    public void onMeetingHistory(List<CustomerInfo> list) {
    }

    public void onMobileNumberListResponse(List<ContactInfo> list) {
    }

    public void onPGCseSalesSetResponse(List<PlanActualItem> list) {
    }

    public void onPGDpeSalesSetResponse(List<YtdMtdItem> list) {
    }

    public void onPartAlternateSet(List<AlternatePart> list) {
    }

    public void onPartDigiBS6Set(List<DigibsPart> list) {
    }

    public void onPartKitSet(List<KitPart> list) {
    }

    public void onPartLoyalitySet(List<PartLoyalty> list) {
    }

    public void onPartfgSet(List<FgPart> list) {
    }

    public void onPartsLoyaltyPoints(List<MaterialPoints> list) {
    }

    public void onPartsMechYTDOrMTD(List<CouponEntity> list) {
    }

    public void onPartsStock(List<PartDiscount> list) {
    }

    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    public void onPgCustomerSet(List<ShopInfo> list) {
    }

    public void onPostLeaveResponse(LeaveRequest leaveRequest) {
    }

    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {
    }

    public void onPredictiveAnalytics(List<PartStock> list) {
    }

    public void onQRCodeStatus(List<CouponRedemption> list) {
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Handles the search result. A null or empty list shows "No Data Found"; a first row whose
     * type is exactly "E" shows that row's message and nothing is drawn; only the first row's type
     * is checked.
     */
    public void onRetailVsHub(List<MaterialHubSummary> list) {
        hideLoading();
        if (list == null || list.size() <= 0) {
            showMessage("No Data Found");
        } else if (!list.get(0).getType().equals("E")) {
            loadData(list);
            // Drawing waits 1000 ms after loadData. Checking the first radio button can fire the
            // group listener, which draws with the toggle's measure. The explicit call after it
            // draws the aggregate groups with the toggle's measure, so that chart is the one left on screen.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ((RadioButton) RetailervsHub.this.radioGroupRetailerHub.getChildAt(0)).setChecked(true);
                    RetailervsHub retailervsHub = RetailervsHub.this;
                    retailervsHub.openChartDummyHub(retailervsHub.finalHubListAG, RetailervsHub.this.finalRetailListAG, retailervsHub.tbValueOrQuantity.isChecked() ? "VALUE" : "QUANTITY");
                }
            }, 1000);
        } else {
            showMessage(list.get(0).getMessage());
        }
    }

    public void onSalesSetResponse(List<SaleRecord> list) {
    }

    public void onSummarySetResponse(List<ActivitySummary> list) {
    }

    public void onTransactionIdListResponse(List<CustomerUser> list) {
    }

    @OnClick({R.id.btnClear, R.id.btnDropDownRetailerHub, R.id.btnSearch, R.id.tieFromDate, R.id.tieToDate})
    public void onViewClicked(View view) {
        // View clicks bound by ButterKnife: clear, filter drop-down, search and the two date
        // fields.
        switch (view.getId()) {
            case R.id.btnClear:
                clearTheFields();
                return;
            // The drop-down hides the filter when it is open; otherwise it resets to an empty
            // filter form and hides the results, as a back press does.
            case R.id.btnDropDownRetailerHub:
                if (this.clFilter.getVisibility() == View.VISIBLE) {
                    this.clFilter.setVisibility(View.GONE);
                } else {
                    clearTheFields();
                    this.constraintLayoutSearchBy.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    this.btnDropDownRetailerHub.setVisibility(View.GONE);
                    this.tvFilterMsgRetailerHub.setVisibility(View.GONE);
                    this.clFilter.setVisibility(View.VISIBLE);
                    this.clSearchResult.setVisibility(View.GONE);
                }
                return;
            // A search needs a connection and all four inputs. The inputs are then locked so they
            // match the request while it loads, and they stay locked until clearTheFields runs.
            // The request sends the retailer code and both dates converted by
            // AppUtils.toCompactDate.
            case R.id.btnSearch:
                if (isNetworkConnected()) {
                    setFilterText();
                    if (this.searchable) {
                        disableAutoCompleteTextView(this.actvRetailerCode, false);
                        disableAutoCompleteTextView(this.actvRetailerName, false);
                        disableAutoCompleteTextView(this.actvHubName, false);
                        this.tieFromDate.setEnabled(false);
                        this.tieToDate.setEnabled(false);
                        if (getActivity() != null) {
                            showLoading();
                            ((MISActivity) getActivity()).initialize(this);
                            MisPresenter<MISView> mPresenter = ((MISActivity) getActivity()).mPresenter;
                            FragmentActivity activity = getActivity();
                            String retailerCode = this.actvRetailerCode.getText().toString();
                            String compactDate = AppUtils.toCompactDate(this.tieFromDate.getText().toString());
                            Editable toText = this.tieToDate.getText();
                            Objects.requireNonNull(toText);
                            mPresenter.loadRetailVsHub(activity, retailerCode, compactDate, AppUtils.toCompactDate(toText.toString()));
                            return;
                        }
                        return;
                    }
                    // filterText names the missing input, for example "Please fill the ToDate".
                    showMessage("Please fill the " + this.filterText);
                    return;
                }
                showMessage(getString(R.string.no_internet_connection));
                return;
            // Marks From as the field the picker writes to and turns it off until the dismiss
            // listener turns it back on, so a double tap opens one picker.
            case R.id.tieFromDate:
                this.isFromSelected = true;
                this.isToSelected = false;
                this.mEditDate = 1;
                this.tieFromDate.setClickable(false);
                openDatePicker();
                return;
            // Same for To, with mEditDate 2 so the listener writes to tieToDate and runs the To
            // range check.
            case R.id.tieToDate:
                this.isToSelected = true;
                this.isFromSelected = false;
                this.mEditDate = 2;
                this.tieToDate.setClickable(false);
                openDatePicker();
                return;
            default:
                return;
        }
    }

    protected void setUp(View view) {
        // Choosing a suggested code fills the name and hub from each customer whose code matches
        // exactly, so the last match wins.
        this.actvRetailerCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                for (Customer customer : RetailervsHub.this.zCustomerDataList) {
                    if (customer.getKunnr().equals(RetailervsHub.this.actvRetailerCode.getText().toString())) {
                        RetailervsHub.this.actvRetailerName.setText(customer.getName());
                        RetailervsHub.this.actvRetailerCode.setText(customer.getKunnr());
                        RetailervsHub.this.actvHubName.setText(customer.getHubnm());
                    }
                }
            }
        });
        // Choosing a suggested name fills the code and hub the same way, matching the name
        // exactly.
        this.actvRetailerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                for (Customer customer : RetailervsHub.this.zCustomerDataList) {
                    if (customer.getName().equals(RetailervsHub.this.actvRetailerName.getText().toString())) {
                        RetailervsHub.this.actvRetailerCode.setText(customer.getKunnr());
                        RetailervsHub.this.actvRetailerName.setText(customer.getName());
                        RetailervsHub.this.actvHubName.setText(customer.getHubnm());
                    }
                }
            }
        });
        // Redraws the selected grouping with the new measure: checked means amounts, unchecked
        // means order counts. Ley parts are flattened first; aggregate, product group and parts go
        // straight to openChartDummyHub; with no button selected nothing is redrawn.
        this.tbValueOrQuantity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int checkedRadioButtonId = RetailervsHub.this.radioGroupRetailerHub.getCheckedRadioButtonId();
                if (isChecked) {
                    if (checkedRadioButtonId == R.id.rb_leypart) {
                        RetailervsHub retailervsHub = RetailervsHub.this;
                        retailervsHub.openChartForLeyParts(retailervsHub.finalHubListLP, RetailervsHub.this.finalRetailListLP, "VALUE");
                    } else if (checkedRadioButtonId != R.id.rb_parts) {
                        switch (checkedRadioButtonId) {
                            case R.id.rb_aggregate_group:
                                RetailervsHub retailervsHub2 = RetailervsHub.this;
                                retailervsHub2.openChartDummyHub(retailervsHub2.finalHubListAG, RetailervsHub.this.finalRetailListAG, "VALUE");
                                return;
                            case R.id.rb_product_group:
                                RetailervsHub retailervsHub3 = RetailervsHub.this;
                                retailervsHub3.openChartDummyHub(retailervsHub3.finalHubListPG, RetailervsHub.this.finalRetailListPG, "VALUE");
                                return;
                            default:
                                return;
                        }
                    } else {
                        RetailervsHub retailervsHub4 = RetailervsHub.this;
                        retailervsHub4.openChartDummyHub(retailervsHub4.finalHubListP, RetailervsHub.this.finalRetailListP, "VALUE");
                    }
                } else if (checkedRadioButtonId == R.id.rb_leypart) {
                    RetailervsHub retailervsHub5 = RetailervsHub.this;
                    retailervsHub5.openChartForLeyParts(retailervsHub5.finalHubListLP, RetailervsHub.this.finalRetailListLP, "QUANTITY");
                } else if (checkedRadioButtonId != R.id.rb_parts) {
                    switch (checkedRadioButtonId) {
                        case R.id.rb_aggregate_group:
                            RetailervsHub retailervsHub6 = RetailervsHub.this;
                            retailervsHub6.openChartDummyHub(retailervsHub6.finalHubListAG, RetailervsHub.this.finalRetailListAG, "QUANTITY");
                            return;
                        case R.id.rb_product_group:
                            RetailervsHub retailervsHub7 = RetailervsHub.this;
                            retailervsHub7.openChartDummyHub(retailervsHub7.finalHubListPG, RetailervsHub.this.finalRetailListPG, "QUANTITY");
                            return;
                        default:
                            return;
                    }
                } else {
                    RetailervsHub retailervsHub8 = RetailervsHub.this;
                    retailervsHub8.openChartDummyHub(retailervsHub8.finalHubListP, RetailervsHub.this.finalRetailListP, "QUANTITY");
                }
            }
        });
        // Redraws when the grouping changes, reading the measure from the toggle at that moment
        // and keeping it in toggleType. Ley parts go through openChartForLeyParts; an id outside
        // the four buttons, such as the -1 from a cleared group, redraws nothing.
        this.radioGroupRetailerHub.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb_leypart) {
                    RetailervsHub retailervsHub = RetailervsHub.this;
                    retailervsHub.toggleType = !retailervsHub.tbValueOrQuantity.isChecked() ? "QUANTITY" : "VALUE";
                    RetailervsHub retailervsHub2 = RetailervsHub.this;
                    retailervsHub2.openChartForLeyParts(retailervsHub2.finalHubListLP, RetailervsHub.this.finalRetailListLP, retailervsHub.toggleType);
                } else if (checkedRadioButtonId != R.id.rb_parts) {
                    switch (checkedRadioButtonId) {
                        case R.id.rb_aggregate_group:
                            RetailervsHub retailervsHub3 = RetailervsHub.this;
                            retailervsHub3.toggleType = !retailervsHub3.tbValueOrQuantity.isChecked() ? "QUANTITY" : "VALUE";
                            RetailervsHub retailervsHub4 = RetailervsHub.this;
                            retailervsHub4.openChartDummyHub(retailervsHub4.finalHubListAG, RetailervsHub.this.finalRetailListAG, retailervsHub3.toggleType);
                            return;
                        case R.id.rb_product_group:
                            RetailervsHub retailervsHub5 = RetailervsHub.this;
                            retailervsHub5.toggleType = !retailervsHub5.tbValueOrQuantity.isChecked() ? "QUANTITY" : "VALUE";
                            RetailervsHub retailervsHub6 = RetailervsHub.this;
                            retailervsHub6.openChartDummyHub(retailervsHub6.finalHubListPG, RetailervsHub.this.finalRetailListPG, retailervsHub5.toggleType);
                            return;
                        default:
                            return;
                    }
                } else {
                    RetailervsHub retailervsHub7 = RetailervsHub.this;
                    retailervsHub7.toggleType = !retailervsHub7.tbValueOrQuantity.isChecked() ? "QUANTITY" : "VALUE";
                    RetailervsHub retailervsHub8 = RetailervsHub.this;
                    retailervsHub8.openChartDummyHub(retailervsHub8.finalHubListP, RetailervsHub.this.finalRetailListP, retailervsHub7.toggleType);
                }
            }
        });
    }
}
