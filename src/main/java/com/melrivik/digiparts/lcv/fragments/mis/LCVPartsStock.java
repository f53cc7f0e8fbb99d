/*
 * Lets the user pick up to four part numbers from suggestions built from offline master data, asks
 * the hosting LCVMISActivity's presenter for their stock, and shows the reply as an expandable
 * list grouped by part. The first onResume after the view is created fills the four
 * AutoCompleteTextViews with suggestions, and picking one leaves only the number in that field.
 * Search packs the filled numbers into partarray, passes this fragment to the activity, then calls
 * fetchPartsStock; the reply arrives in onPartsStock or onFailure. onPartsStock maps rows into
 * DcrCall objects and setNewDetails groups them into the list adapter. The title bar or back press
 * returns to the input form.
 */
package com.melrivik.digiparts.lcv.fragments.mis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;
import com.melrivik.digiparts.lcv.models.PartsStockAdapter;
import com.melrivik.digiparts.models.PartsStockExpandableAdapter;
import com.melrivik.digiparts.models.DcrCall;
import com.melrivik.digiparts.models.GroupItem;
import com.melrivik.digiparts.models.PartStock;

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

import app.belrara.model.Customer;
import app.dcr.odata.DcrDetail;
import app.dcr.odata.LeaveRequest;
import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;
import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;
import app.util2.AppUtils;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements the whole DataPasser interface, but only onPartsStock and onFailure act; the other
 * callbacks have empty bodies because this screen only ever requests parts stock.
 */
public class LCVPartsStock extends BaseFragment implements LCVMISActivity.DataPasser {

    private static final String TAG = "PartsStock";
    private int scroll_flag = 0;
    /**
     * Set false in onCreateView and true in onPause, so a newly created view builds suggestions on
     * its first resume.
     */
    private Boolean isPaused = false;
    /**
     * Rows of the current reply converted to DcrCall; cleared before each search and when the form
     * is reopened, so rows from different replies never mix.
     */
    private ArrayList<DcrCall> partsStockarraylist = new ArrayList<>();
    private PartsStockAdapter adapter;
    String ciphertextString;
    /**
     * Name of the private SharedPreferences file that holds the encrypted login key read in
     * onCreateView.
     */
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    private Boolean connected;
    /**
     * Four search slots, filled from the front with the non-empty fields; slots left over stay ""
     * and are still passed to fetchPartsStock.
     */
    private String[] partarray = new String[]{"", "", "", ""};
    private PartsStockExpandableAdapter listAdapter;
    private Boolean isUp;
    /**
     * Decrypted login value; keeps its "" initial value if reading or decrypting throws.
     */
    String LoginID = "";

    /**
     * Close icon that is visible only while results show; onBackPressed reads its visibility to
     * decide whether back should return to the form.
     */
    @BindView(R.id.btn_parts_dropdown)
    ImageView btnPartsDropdown;
    @BindView(R.id.tv_searchby)
    TextView tvSearchby;
    @BindView(R.id.constraintLayout_parts_title)
    ConstraintLayout constraintLayoutPartsTitle;
    @BindView(R.id.tie_partnumber_1)
    AutoCompleteTextView tiePartnumber1;
    @BindView(R.id.til_partnumber_1)
    TextInputLayout tilPartnumber1;
    @BindView(R.id.tie_partnumber_2)
    AutoCompleteTextView tiePartnumber2;
    @BindView(R.id.til_partnumber_2)
    TextInputLayout tilPartnumber2;
    @BindView(R.id.tie_partnumber_3)
    AutoCompleteTextView tiePartnumber3;
    @BindView(R.id.til_partnumber_3)
    TextInputLayout tilPartnumber3;
    @BindView(R.id.tie_partnumber_4)
    AutoCompleteTextView tiePartnumber4;
    @BindView(R.id.til_partnumber_4)
    TextInputLayout tilPartnumber4;
    @BindView(R.id.btn_parts_search)
    Button btnPartsSearch;
    @BindView(R.id.btn_parts_clear)
    Button btnPartsClear;
    /**
     * Input form; hidden when a result arrives and shown again by dropdown_onclick.
     */
    @BindView(R.id.constraintLayout_parts_input)
    ConstraintLayout constraintLayoutPartsInput;
    /**
     * Its adapter is replaced by each successful reply and set to null when the form is reopened.
     */
    @BindView(R.id.rv_parts_stock)
    ExpandableListView rvPartsStock;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_parts_stock_filtered_by)
    TextView tvPartsStockFilteredBy;
    @BindView(R.id.tv_parts_stock_part_number)
    TextView tvPartsStockPartNumber;
    /**
     * Cleared and refilled in onPartSetRequest. The isPaused guard in onResume keeps it from being
     * rebuilt on every resume.
     */
    ArrayList<String> partNoList = new ArrayList<>();

    public static LCVPartsStock newInstance() {
        return new LCVPartsStock();
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Rebuilds partNoList from the offline master data and attaches one ArrayAdapter, built on
     * that list, to all four fields; it is called only from onResume while isPaused is false.
     */
    private void onPartSetRequest() {
        showLoading();
        partNoList.clear();

        // Suggestions are "part number : description" from the offline master data
        for (int i = 0; i < MasterOfflineData.getInstance().getGItems().size(); i++) {
            // Example: part1 " 123 " with description "FILTER " becomes "123 : FILTER"; because
            // every entry contains " : ", the pick handlers always find the ':' they cut at.
            partNoList.add(MasterOfflineData.getInstance().getGItems().get(i).getPart1().trim() + " : " +
                    MasterOfflineData.getInstance().getGItems().get(i).getPartDesc().trim());
        }
        // requireNonNull throws if the fragment has no activity, before any field gets the
        // adapter, and hideLoading is then never reached.
        ArrayAdapter adapter = new ArrayAdapter(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, partNoList);
        tiePartnumber1.setAdapter(adapter);
        tiePartnumber2.setAdapter(adapter);
        tiePartnumber3.setAdapter(adapter);
        tiePartnumber4.setAdapter(adapter);

        tiePartnumber1.setThreshold(0);
        tiePartnumber2.setThreshold(0);
        tiePartnumber3.setThreshold(0);
        tiePartnumber4.setThreshold(0);
        adapter.notifyDataSetChanged();

        hideLoading();
    }

    /**
     * Binds the views, resets isPaused so the next onResume builds suggestions, reads the login
     * key and installs one pick handler per field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mis_parts_stock, container, false);

        // Fills every @BindView field and wires the three clickable views to onViewClicked; every
        // later view access depends on this having run.
        ButterKnife.bind(this, view);

        isUp = false;
        isPaused = false;
        try {
            // Any exception here, including a failed decrypt or a null activity, is swallowed and
            // the fragment continues with LoginID unchanged.
            sharedpreferences = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            String decryptMsg = sharedpreferences.getString("loginKey", "");
            CryptLib cryptLib = new CryptLib();
            LoginID = cryptLib.decrypt(decryptMsg, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
        } catch (Exception ignored) {

        }

        // The close icon is set once here; its visibility, not its image, is what later code
        // changes.
        btnPartsDropdown.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.res_ic_close));
        // Removes the list's built-in group and child indicator drawables.
        rvPartsStock.setGroupIndicator(null);
        rvPartsStock.setChildIndicator(null);

        // Picking a suggestion keeps only the part number and locks the field
        tiePartnumber1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String regNo = (String) parent.getItemAtPosition(position);
                if (regNo != null) {
                    // Trace: picking "123 : FILTER" sets the text to "123 " (everything before the
                    // ':' including the space); search_onclick trims it to "123".
                    tiePartnumber1.setText(regNo.substring(0, regNo.indexOf(":")));

                    // Puts the cursor after the trimmed length, then disables the field; only
                    // clear_onclick enables it again.
                    int pos = tiePartnumber1.getText().toString().trim().length();
                    tiePartnumber1.setSelection(pos);
                    tiePartnumber1.setEnabled(false);
                }
            }
        });
        // Same handling as field 1, applied to field 2.
        tiePartnumber2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String regNo = (String) parent.getItemAtPosition(position);
                if (regNo != null) {
                    tiePartnumber2.setText(regNo.substring(0, regNo.indexOf(":")));

                    int pos = tiePartnumber2.getText().toString().trim().length();
                    tiePartnumber2.setSelection(pos);
                    tiePartnumber2.setEnabled(false);
                }
            }
        });
        // Same handling as field 1, applied to field 3.
        tiePartnumber3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String regNo = (String) parent.getItemAtPosition(position);
                if (regNo != null) {
                    tiePartnumber3.setText(regNo.substring(0, regNo.indexOf(":")));

                    int pos = tiePartnumber3.getText().toString().trim().length();
                    tiePartnumber3.setSelection(pos);
                    tiePartnumber3.setEnabled(false);
                }
            }
        });
        // Same handling as field 1, applied to field 4.
        tiePartnumber4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String regNo = (String) parent.getItemAtPosition(position);
                if (regNo != null) {
                    tiePartnumber4.setText(regNo.substring(0, regNo.indexOf(":")));

                    int pos = tiePartnumber4.getText().toString().trim().length();
                    tiePartnumber4.setSelection(pos);
                    tiePartnumber4.setEnabled(false);
                }
            }
        });

        return view;
    }

    /**
     * One handler for the title bar, Search and Clear, chosen by view id; the binding class
     * attaches a debouncing listener to each of the three views.
     */
    @OnClick({R.id.constraintLayout_parts_title, R.id.btn_parts_search, R.id.btn_parts_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraintLayout_parts_title:
                dropdown_onclick();
                break;
            case R.id.btn_parts_search:
                search_onclick();
                break;
            case R.id.btn_parts_clear:
                clear_onclick();
                break;
        }
    }

    /**
     * Goes back from results to an empty form: it clears the fields, shows the input area, hides
     * both result labels, drops the rows and the list adapter, and hides the close icon, so the
     * next onBackPressed returns false.
     */
    private void dropdown_onclick() {
        clear_onclick();
        constraintLayoutPartsInput.setVisibility(View.VISIBLE);
        tvPartsStockFilteredBy.setVisibility(View.GONE);
        tvPartsStockPartNumber.setVisibility(View.GONE);
        partsStockarraylist.clear();
        rvPartsStock.setAdapter((ExpandableListAdapter) null);
        btnPartsDropdown.setVisibility(View.GONE);
    }

    /**
     * Re-enables the fields as well as emptying them, since a picked suggestion leaves its field
     * disabled, and blanks all four partarray slots.
     */
    private void clear_onclick() {
        tiePartnumber1.setText("");
        tiePartnumber2.setText("");
        tiePartnumber3.setText("");
        tiePartnumber4.setText("");
        tiePartnumber1.setEnabled(true);
        tiePartnumber2.setEnabled(true);
        tiePartnumber3.setEnabled(true);
        tiePartnumber4.setEnabled(true);
        partarray[0] = "";
        partarray[1] = "";
        partarray[2] = "";
        partarray[3] = "";
    }

    /**
     * Needs at least one non-empty field, otherwise it shows a prompt; it then needs a network
     * connection before it shows loading and calls the presenter.
     */
    private void search_onclick() {
        int i = 0;
        partsStockarraylist.clear();
        // A new array for each search, so a number from an earlier search cannot stay in a slot
        // that this search leaves empty.
        partarray = new String[]{"", "", "", ""};
        // Checks the untrimmed text, so a field holding only spaces counts as filled and its slot
        // gets "" after trimming.
        if (!tiePartnumber1.getText().toString().isEmpty() ||
                !tiePartnumber2.getText().toString().isEmpty() ||
                !tiePartnumber3.getText().toString().isEmpty() ||
                !tiePartnumber4.getText().toString().isEmpty()) {
            // Filled part numbers are packed into the front of partarray
            if (!tiePartnumber1.getText().toString().isEmpty()) {
                // Example: fields 1 and 3 filled and 2 and 4 empty gives partarray {p1, p3, "",
                // ""}, with i ending at 2.
                partarray[i] = tiePartnumber1.getText().toString().trim();
                i = i + 1;
            }
            if (!tiePartnumber2.getText().toString().isEmpty()) {
                partarray[i] = tiePartnumber2.getText().toString().trim();
                i = i + 1;
            }
            if (!tiePartnumber3.getText().toString().isEmpty()) {
                partarray[i] = tiePartnumber3.getText().toString().trim();
                i = i + 1;
            }
            if (!tiePartnumber4.getText().toString().isEmpty()) {
                // No increment here, because no later field could use another slot.
                partarray[i] = tiePartnumber4.getText().toString().trim();
            }
            hideKeyboard();
            // showLoading runs only on the connected path, so the no-network branch has no loading
            // state to end.
            if (!isNetworkConnected()) {
                showMessage("Please check your internet connection");
            } else if (getActivity() != null) {
                // Loading stays until onPartsStock or onFailure hides it; this fragment is handed
                // to the activity's initialize before fetchPartsStock, which always gets all four
                // slots, empty ones included.
                showLoading();
                ((LCVMISActivity) getActivity()).initialize(this);
                ((LCVMISActivity) getActivity()).mPresenter.fetchPartsStock(getActivity(), partarray[0], partarray[1], partarray[2], partarray[3]);
            }
        } else {
            showMessage("Please select atleast one part number to search");
        }
    }

    /**
     * Ends the loading state that search started and shows the presenter's message; the form and
     * any list already shown stay unchanged.
     */
    @Override
    public void onFailure(String message) {
        hideLoading();
        showMessage(message);
    }

    public void onInternetConnectivityChanged(boolean isConnected) {
        connected = (isConnected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Suggestions are built only on the first resume after the view is created. After any
        // pause, later resumes skip the rebuild.
        if (!isPaused) {
            onPartSetRequest();
        }
        // getView() is set because onResume follows onCreateView; only BACK is consumed (true),
        // and every other key returns false so normal handling goes on.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    showMessage("Back Pressed");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once set, it stays true for this view; only onCreateView clears it.
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from onPartsStock each time a successful reply is shown.
     */
    private void initView() {
        ViewCompat.setNestedScrollingEnabled(rvPartsStock, false);
    }

    /**
     * While results show (close icon visible), back reopens the form and is consumed; otherwise
     * false leaves the back press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (btnPartsDropdown.getVisibility() == View.VISIBLE) {
            dropdown_onclick();
            return true;
        }
        return false;
    }

    // Groups stock rows by part number; the group's total stock is the sum over its rows
    private void setNewDetails(ArrayList<DcrCall> detList) {
        // Three maps: callKey to its GroupItem, that GroupItem to its child rows, and callKey to a
        // parallel list; each row is built twice, so the two lists hold separate but equal
        // PartStock objects.
        HashMap<GroupItem, ArrayList<PartStock>> childList = new HashMap<>();
        HashMap<String, GroupItem> stringGrpItemHashMap = new HashMap<>();
        HashMap<String, ArrayList<PartStock>> stringArrayListHashMap = new HashMap<>();
        ArrayList<PartStock> partStocks;
        PartStock stock;
        ArrayList<PartStock> partStocks1;
        PartStock stock1;
        GroupItem groupItem;
        if (detList != null && detList.size() > 0) {
            for (DcrCall det : detList) {
                // Null rows and rows without a callKey (part number) are skipped.
                if (det != null && det.getCallKey() != null) {
                    if (stringGrpItemHashMap.containsKey(det.getCallKey())) {
                        stock = new PartStock(det.getHubCode(), det.getCallerName(), det.getVisitDate(), det.getReason(), det.getDealerCode());
                        stock1 = new PartStock(det.getHubCode(), det.getCallerName(), det.getVisitDate(), det.getReason(), det.getDealerCode());
                        // The GroupItem stored under this callKey is the same instance used as the
                        // childList key, so this lookup finds the list added when the group was
                        // created.
                        partStocks = childList.get(stringGrpItemHashMap.get(det.getCallKey()));
                        partStocks.add(stock);
                        partStocks1 = stringArrayListHashMap.get(det.getCallKey());
                        partStocks1.add(stock1);
                        groupItem = stringGrpItemHashMap.get(det.getCallKey());
                        // Example: if the group's total is "5" and this row's visitDate (stock) is
                        // "3", and both parse as numbers, the total becomes "8".
                        groupItem.setTotalStock(addStock(groupItem.getTotalStock(), det.getVisitDate()));
                    } else {
                        partStocks = new ArrayList<>();
                        partStocks1 = new ArrayList<>();
                        stock = new PartStock(det.getHubCode(), det.getCallerName(), det.getVisitDate(), det.getReason(), det.getDealerCode());
                        stock1 = new PartStock(det.getHubCode(), det.getCallerName(), det.getVisitDate(), det.getReason(), det.getDealerCode());
                        partStocks.add(stock);
                        // The first row of a part builds the group from its own fields; later rows
                        // with the same callKey take the branch above.
                        groupItem = new GroupItem(det.getNextCallDate(), det.getCallKey(), det.getCity(), det.getVisitDate(), det.getPhone(), det.getCustomerName(), det.getHubCode());
                        childList.put(groupItem, partStocks);
                        partStocks1.add(stock1);
                        stringArrayListHashMap.put(det.getCallKey(), partStocks1);
                        stringGrpItemHashMap.put(det.getCallKey(), groupItem);
                    }

                }

            }
        }

        // A new adapter replaces the old one for every reply; it receives both child maps and this
        // fragment.
        listAdapter = new PartsStockExpandableAdapter(getActivity(), childList, stringArrayListHashMap, this);
        rvPartsStock.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();


    }

    /**
     * Returns s1 unchanged when either argument is null or empty; otherwise it returns the decimal
     * sum as text, e.g. "5" and "3.5" give "8.5".
     */
    private String addStock(String s1, String s2) {
        String value = s1;
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            value = String.valueOf(AppUtils.parseBigDecimalSafe(s1).add(AppUtils.parseBigDecimalSafe(s2)));
        }
        return value;
    }

    /**
     * Empty: nothing in this fragment requests detail data, and the same holds for the other empty
     * callbacks below.
     */
    @Override
    public void onDcrDetails(List<DcrDetail> data) {

    }

    @Override
    public void onCustomerData(List<Customer> data) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> data) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest data) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest data) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> data) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> data) {

    }

    @Override
    public void onCustomerType(List<Description> data) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> data) {

    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> data) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> data) {

    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> data) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> data) {

    }

    /**
     * Hides loading first, then either shows the server's error or switches to result mode and
     * builds the list; any exception thrown while doing so is swallowed, leaving whatever state
     * was set up to that point.
     */
    @Override
    public void onPartsStock(List<app.odata.model3.PartStock> partStocks) {
        try {
            hideLoading();

            // A null or empty reply only hides loading; the form stays open.
            if (partStocks != null && partStocks.size() > 0) {

                // A Type32 of "E" on the first row, in any letter case, marks the whole reply as
                // an error: its message is shown and the list is hidden.
                if (partStocks.get(0) != null && partStocks.get(0).getType32().equalsIgnoreCase("E")) {
                    showMessage(partStocks.get(0).getMessage());
                    rvPartsStock.setVisibility(View.GONE);
                } else {
                    rvPartsStock.setVisibility(View.VISIBLE);
                    tvPartsStockFilteredBy.setVisibility(View.VISIBLE);
                    tvPartsStockPartNumber.setVisibility(View.VISIBLE);
                    adapter = new PartsStockAdapter(getActivity().getApplicationContext(), partStocks);
                    btnPartsDropdown.setVisibility(View.VISIBLE);
                    scroll_flag = 0;
                    constraintLayoutPartsInput.setVisibility(View.GONE);
                    initView();
                    // DcrCall carries each row: part1 goes to callKey (the group key), lbkum to
                    // visitDate (the stock summed per group), plant to hubCode, doulet to
                    // callerName, and so on. setNewDetails reads these same setters' fields, so a
                    // change to the mapping must be made in both places.
                    for (int i = 0; i < partStocks.size(); i++) {
                        DcrCall dcrCall = new DcrCall();
                        dcrCall.setCity(partStocks.get(i).getRate().toString());
                        dcrCall.setNextCallDate(partStocks.get(i).getBranchname());
                        dcrCall.setCallKey(partStocks.get(i).getPart1());
                        dcrCall.setVisitDate(partStocks.get(i).getLbkum().toString());
                        dcrCall.setPhone(partStocks.get(i).getDescription());
                        dcrCall.setCustomerName(partStocks.get(i).getMaktx());
                        dcrCall.setSalesCode(partStocks.get(i).getArea());
                        dcrCall.setRegion(partStocks.get(i).getBranchcode());
                        dcrCall.setCallerName(partStocks.get(i).getDoulet());
                        dcrCall.setRank(partStocks.get(i).getSgst().toString());
                        dcrCall.setFleetSize(partStocks.get(i).getCgst().toString());
                        dcrCall.setHubCode(partStocks.get(i).getPlant());
                        partsStockarraylist.add(dcrCall);
                    }
                    // partsStockarraylist was cleared by search_onclick, so it holds only this
                    // reply's rows.
                    setNewDetails(partsStockarraylist);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty, like every callback in this class except onPartsStock and onFailure.
     */
    @Override
    public void onRetailVsHub(List<MaterialHubSummary> data) {

    }

    @Override
    public void onPartfgSet(List<FgPart> data) {

    }

    @Override
    public void onPartKitSet(List<KitPart> data) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> data) {

    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> data) {

    }

    @Override
    public void onPredictiveAnalytics(List<app.coupon.PartStock> data) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> data) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> data) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> data) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> data) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> data) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> data) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> data) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> data) {

    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> data) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> data) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> data) {

    }
}
