/*
 * Lets a user pick up to four part numbers, asks the host MIS activity for their stock, and shows
 * the reply grouped by part in an expandable list. Suggestions for the four inputs come from the
 * offline part master and are built in onResume the first time after each view is created; picking
 * a suggestion locks that field until Clear. Search packs the filled fields into partarray and
 * passes them to the activity's presenter. The reply arrives through onPartsStock, which copies
 * each row into a DcrCall and has setNewDetails group the rows by part number. The screen switches
 * between an input panel and a results view, and the dropdown button's visibility records which
 * one is showing.
 */
package com.melrivik.digiparts.fragments.mis;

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
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.models.DcrCall;
import com.melrivik.digiparts.models.GroupItem;
import com.melrivik.digiparts.models.PartStock;
import com.melrivik.digiparts.models.PartsStockAdapter;
import com.melrivik.digiparts.models.PartsStockExpandableAdapter;

import app.belrara.model.Customer;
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
import app.coupon.WeeklyVisitPlan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import app.util2.AppUtils;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

/**
 * Acts as the activity's DataPasser. While results are shown, btnPartsDropdown is VISIBLE and
 * constraintLayoutPartsInput is GONE, and dropdown_onclick switches both back.
 */
public class PartsStock extends BaseFragment implements MISActivity.DataPasser {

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
    @BindView(R.id.constraintLayout_parts_input)
    ConstraintLayout constraintLayoutPartsInput;
    @BindView(R.id.rv_parts_stock)
    ExpandableListView rvPartsStock;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_parts_stock_filtered_by)
    TextView tvPartsStockFilteredBy;
    @BindView(R.id.tv_parts_stock_part_number)
    TextView tvPartsStockPartNumber;

    private PartsStockAdapter adapter;
    private PartsStockExpandableAdapter listAdapter;
    private int scroll_flag=0;
    private Boolean connected;
    /**
     * isPaused is reset to false when the view is created and set at the first onPause, so
     * onResume builds the suggestion list once per view. onPartSetRequest clears partNoList
     * before filling it, so running it again does not duplicate entries.
     */
    private Boolean isUp,isPaused=false;
    /**
     * Rows of the latest reply, converted to DcrCall. search_onclick and dropdown_onclick empty
     * it, so rows from one reply are not merged with the next.
     */
    private ArrayList<DcrCall> partsStockarraylist;
    /**
     * The four part numbers sent with a search, packed from slot 0. Slots after the last filled
     * field hold an empty string.
     */
    private String[] partarray={"","","",""};
    /**
     * Backing list for the suggestion adapter that all four inputs share, with one "number :
     * description" string per part item.
     */
    ArrayList<String> partNoList=new ArrayList<>();
    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    String ciphertextString;
    String LoginID="";
    private static final String TAG = "PartsStock";


    /**
     * The list is created with the fragment, not the view, because onPartsStock and
     * dropdown_onclick use it whether or not a view has just been built.
     */
    public PartsStock() {
        partsStockarraylist=new ArrayList<>();
    }

    public static PartsStock newInstance(){
        return new PartsStock();
    }

    /**
     * Back first returns from the results view to the input form and consumes the event. Only when
     * the form is already showing does it return false, leaving the back press to the default
     * handling.
     */
    @Override
    public boolean onBackPressed() {
        if (btnPartsDropdown.getVisibility() == View.VISIBLE) {
            dropdown_onclick();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_parts_stock, container, false);
        ButterKnife.bind(this,view);

        isUp=false;
        isPaused=false;
        // Decrypts the stored login key into LoginID. If reading or decrypting throws, the
        // exception is dropped and LoginID keeps its earlier value.
        try {
            sharedpreferences = getActivity().getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);
            String ciphertextString = sharedpreferences.getString("loginKey", "");
            CryptLib _crypt = new CryptLib();
            LoginID = _crypt.decrypt(ciphertextString, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
        } catch (Exception e) {
        }

        btnPartsDropdown.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.arrow_down));
        // Removing both indicators stops the list from drawing its default expand arrows on group
        // and child rows.
        rvPartsStock.setGroupIndicator(null);
        rvPartsStock.setChildIndicator(null);
        // Suggestions have the form "number : description", so the text up to the first ':' is
        // kept. For example, "12345 : Filter" becomes "12345 " with its trailing space, and the
        // cursor is placed at 5, the trimmed length. The field is then disabled so the chosen
        // number cannot be edited until clear_onclick enables it again. search_onclick trims the
        // trailing space off before sending.
        tiePartnumber1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                if (selectedItem != null) {
                    tiePartnumber1.setText(selectedItem.substring(0, selectedItem.indexOf(':')));
                    tiePartnumber1.setSelection(tiePartnumber1.getText().toString().trim().length());
                    tiePartnumber1.setEnabled(false);
                }
            }
        });
        // Same pick-and-lock handling as the first input, for the second field.
        tiePartnumber2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                if (selectedItem != null) {
                    tiePartnumber2.setText(selectedItem.substring(0, selectedItem.indexOf(':')));
                    tiePartnumber2.setSelection(tiePartnumber2.getText().toString().trim().length());
                    tiePartnumber2.setEnabled(false);
                }
            }
        });
        // Same pick-and-lock handling, for the third field.
        tiePartnumber3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                if (selectedItem != null) {
                    tiePartnumber3.setText(selectedItem.substring(0, selectedItem.indexOf(':')));
                    tiePartnumber3.setSelection(tiePartnumber3.getText().toString().trim().length());
                    tiePartnumber3.setEnabled(false);
                }
            }
        });
        // Same pick-and-lock handling, for the fourth field.
        tiePartnumber4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                if (selectedItem != null) {
                    tiePartnumber4.setText(selectedItem.substring(0, selectedItem.indexOf(':')));
                    tiePartnumber4.setSelection(tiePartnumber4.getText().toString().trim().length());
                    tiePartnumber4.setEnabled(false);
                }
            }
        });
        return view;
    }

    /**
     * Adds a row's stock (the second argument, which holds the row's quantity) to a group's
     * running total and returns the sum as a string. For example, "5" and "3" give "8". If either
     * string is empty, the total is returned unchanged, so "5" and "" give "5".
     */
    private String addStock(String totalStock, String visitDate) {
        String result = totalStock;
        if (!TextUtils.isEmpty(totalStock) && !TextUtils.isEmpty(visitDate)) {
            BigDecimal total = AppUtils.parseBigDecimalSafe(totalStock);
            BigDecimal value = AppUtils.parseBigDecimalSafe(visitDate);
            result = String.valueOf(total.add(value));
        }
        return result;
    }

    /**
     * Blanks the inputs, re-enables the fields that a suggestion pick disabled, and resets
     * partarray. The results list is not touched.
     */
    private void clear_onclick() {
        tiePartnumber1.setText("");
        tiePartnumber1.setEnabled(true);
        tiePartnumber2.setText("");
        tiePartnumber2.setEnabled(true);
        tiePartnumber3.setText("");
        tiePartnumber3.setEnabled(true);
        tiePartnumber4.setText("");
        tiePartnumber4.setEnabled(true);
        partarray[0]="";
        partarray[1]="";
        partarray[2]="";
        partarray[3]="";
    }

    /**
     * Goes from the results view back to the input form. It clears the inputs and the stored rows
     * and detaches the list adapter, so no old result stays visible.
     */
    private void dropdown_onclick() {
        clear_onclick();
        constraintLayoutPartsInput.setVisibility(View.VISIBLE);
        tvPartsStockFilteredBy.setVisibility(View.GONE);
        tvPartsStockPartNumber.setVisibility(View.GONE);
        partsStockarraylist.clear();
        // ExpandableListView has two setAdapter overloads, so the null must be cast to pick the
        // ExpandableListAdapter one.
        rvPartsStock.setAdapter((ExpandableListAdapter)null);
        btnPartsDropdown.setVisibility(View.GONE);
    }

    private void initView() {
        // Turns off nested scrolling on the list before results are shown.
        ViewCompat.setNestedScrollingEnabled(rvPartsStock,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onInternetConnectivityChanged(boolean isInternetConnected) {
        connected = isInternetConnected ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isPaused)
        {
            onPartSetRequest();
        }
        // While the root view has focus, a BACK key event is consumed here and only shows a
        // message.
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    showMessage("Back Pressed");
                    return true;
                }
                return false;
            }
        } );
    }

    /**
     * Rebuilds the suggestion strings from the offline part master, trimming the part number and
     * description of each item. Because the list is cleared first, running this again does not add
     * duplicates.
     */
    private void onPartSetRequest() {
        showLoading();
        partNoList.clear();
        for (int i=0;i<MasterOfflineData.getInstance().getPartItems().size();i++)
        {
            partNoList.add(MasterOfflineData.getInstance().getPartItems().get(i).getPartNumber().trim()+" : " +MasterOfflineData.getInstance().getPartItems().get(i).getPartDescription().trim());
        }
        // Throws if the fragment is not attached to an activity at this point.
        Context context=Objects.requireNonNull(getActivity());
        // A single adapter serves all four inputs, so they always offer the same suggestions.
        ArrayAdapter<String> itemsAdapter =
                new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, partNoList);
        tiePartnumber1.setAdapter(itemsAdapter);
        tiePartnumber2.setAdapter(itemsAdapter);
        tiePartnumber3.setAdapter(itemsAdapter);
        tiePartnumber4.setAdapter(itemsAdapter);
        // AutoCompleteTextView treats a threshold of zero or below as one, so suggestions appear
        // after the first typed character.
        tiePartnumber1.setThreshold(0);
        tiePartnumber2.setThreshold(0);
        tiePartnumber3.setThreshold(0);
        tiePartnumber4.setThreshold(0);
        itemsAdapter.notifyDataSetChanged();
        hideLoading();
    }

    /**
     * Of the result callbacks in this class, only onPartsStock and onFailure act on what they
     * receive. The empty overrides here and further down have no effect on this screen.
     */
    @Override
    public void onMechanicPartRange(List<CseRedemption> reports) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> sales) {

    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> sales) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest sales) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveResponse) {

    }

    @Override
    public void onPredictiveAnalytics(List<app.coupon.PartStock> predictiveList) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> sales) {

    }
    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> sales) {
    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> activitySummary) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> retailerShops) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> partsStocks) {

    }

    /**
     * Closes the loading indicator that search_onclick opened and shows the failure text.
     */
    @Override
    public void onFailure(String mMessage) {
        hideLoading();
        showMessage(mMessage);
    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> sales) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> alternateSet) {
    }

    /**
     * Handles the stock reply. A null or empty list changes nothing on screen. If the first
     * element's type11 is "E", ignoring case, its message is shown and the list is hidden.
     * Otherwise the results view replaces the input panel and the rows are grouped for display.
     */
    @Override
    public void onPartsStock(List<PartDiscount> PartsStock) {
        try {
            // Loading is hidden before any other step. An exception later in the block is caught
            // below, and the indicator would otherwise stay open.
            hideLoading();
            if (PartsStock != null) {
                if (PartsStock.size() > 0) {
                    if (PartsStock.get(0) != null && PartsStock.get(0).getType11().equalsIgnoreCase("E")) {
                        showMessage(PartsStock.get(0).getMessage());
                        rvPartsStock.setVisibility(View.GONE);
                    } else {
                        rvPartsStock.setVisibility(View.VISIBLE);
                        tvPartsStockFilteredBy.setVisibility(View.VISIBLE);
                        tvPartsStockPartNumber.setVisibility(View.VISIBLE);
                        adapter = new PartsStockAdapter(getActivity().getApplicationContext(), PartsStock);
                        btnPartsDropdown.setVisibility(View.VISIBLE);
                        scroll_flag = 0;
                        constraintLayoutPartsInput.setVisibility(View.GONE);
                        initView();
                        // Copies each reply row into a DcrCall. setNewDetails reads the part
                        // number from callKey, the stock quantity from visitDate, the plant from
                        // hubCode and the branch name from nextCallDate.
                        for (int i = 0; i < PartsStock.size(); i++) {
                            DcrCall partsStockInfo = new DcrCall();
                            partsStockInfo.setCity(PartsStock.get(i).getRate().toString());
                            partsStockInfo.setNextCallDate(PartsStock.get(i).getBranchname());
                            partsStockInfo.setCallKey(PartsStock.get(i).getPart1());
                            partsStockInfo.setVisitDate(PartsStock.get(i).getLbkum().toString());
                            partsStockInfo.setPhone(PartsStock.get(i).getDescription());
                            partsStockInfo.setCustomerName(PartsStock.get(i).getMaktx());
                            partsStockInfo.setSalesCode(PartsStock.get(i).getArea());
                            partsStockInfo.setRegion(PartsStock.get(i).getBranchcode());
                            partsStockInfo.setCallerName(PartsStock.get(i).getDoulet());
                            partsStockInfo.setRank(PartsStock.get(i).getSgst().toString());
                            partsStockInfo.setFleetSize(PartsStock.get(i).getCgst().toString());
                            partsStockInfo.setHubCode(PartsStock.get(i).getPlant());
                            partsStockarraylist.add(partsStockInfo);
                        }
                        setNewDetails(partsStockarraylist);
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Groups rows by part number (callKey) and builds two parallel maps for the adapter.
     * collectionHashMap is keyed by the part's GroupItem, and map is keyed by the part-number
     * string. Each row adds a separate PartStock instance to each map. Rows that are null or have
     * a null callKey are skipped. With a null or empty list, the adapter gets empty maps.
     */
    private void setNewDetails(ArrayList<DcrCall> arrlist) {
        HashMap<GroupItem, ArrayList<PartStock>> collectionHashMap = new HashMap<>();
        HashMap<String, GroupItem> group_item = new HashMap<String, GroupItem>();
        HashMap<String, ArrayList<PartStock>> map = new HashMap<String, ArrayList<PartStock>>();
        if (arrlist != null && arrlist.size() > 0) {
            //loop to check separate parts in the list
            for (DcrCall partsStockDetails : arrlist) {
                if (partsStockDetails != null) {
                    if (partsStockDetails.getCallKey() != null) {
                        if ((group_item).containsKey(partsStockDetails.getCallKey())) {
                            PartStock partStock = new PartStock(partsStockDetails.getHubCode(), partsStockDetails.getCallerName(), partsStockDetails.getVisitDate(), partsStockDetails.getReason(), partsStockDetails.getDealerCode());
                            PartStock partStock1 = new PartStock(partsStockDetails.getHubCode(), partsStockDetails.getCallerName(), partsStockDetails.getVisitDate(), partsStockDetails.getReason(), partsStockDetails.getDealerCode());
                            //part already grouped: add the row and sum up its stock
                            collectionHashMap.get(group_item.get(partsStockDetails.getCallKey())).add(partStock);
                            map.get(partsStockDetails.getCallKey()).add(partStock1);
                            GroupItem value = group_item.get(partsStockDetails.getCallKey());
                            // Adds the row's quantity to the group's total. For example, if part
                            // 12345 has rows with quantities "5" and "3", the first row creates
                            // the group and the second raises the total through addStock("5","3")
                            // to "8".
                            value.setTotalStock(this.addStock(value.getTotalStock(),partsStockDetails.getVisitDate()));
                        }
                        else {
                            //first row of this part: create its group and store it in the maps
                            ArrayList<PartStock> array = new ArrayList<>();
                            ArrayList<PartStock> array1 = new ArrayList<>();
                            PartStock partStock = new PartStock(partsStockDetails.getHubCode(), partsStockDetails.getCallerName(), partsStockDetails.getVisitDate(), partsStockDetails.getReason(), partsStockDetails.getDealerCode());
                            PartStock partStock1 = new PartStock(partsStockDetails.getHubCode(), partsStockDetails.getCallerName(), partsStockDetails.getVisitDate(), partsStockDetails.getReason(), partsStockDetails.getDealerCode());
                            array.add(partStock);
                            GroupItem groupItem = new GroupItem(partsStockDetails.getNextCallDate(), partsStockDetails.getCallKey(), partsStockDetails.getJobsPerMonth(), partsStockDetails.getVisitDate(), partsStockDetails.getPhone(), partsStockDetails.getCustomerName(), partsStockDetails.getHubCode());
                            collectionHashMap.put(groupItem, array);
                            array1.add(partStock1);
                            map.put(partsStockDetails.getCallKey(), array1);
                            group_item.put(partsStockDetails.getCallKey(), groupItem);
                        }
                    }
                }

            }
        }
        // The fragment itself is passed to the adapter along with both maps.
        listAdapter = new PartsStockExpandableAdapter(getActivity(),collectionHashMap,map,this);
        rvPartsStock.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife routes clicks on the search button, the clear button and the title bar here. A
     * click on the title bar returns to the input form.
     */
    @OnClick({R.id.btn_parts_search, R.id.btn_parts_clear, R.id.constraintLayout_parts_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_parts_search:
                search_onclick();
                break;
            case R.id.btn_parts_clear:
                clear_onclick();
                break;
            case R.id.constraintLayout_parts_title:
                dropdown_onclick();
                break;
        }
    }

    /**
     * Needs at least one filled field. The request is sent only when a network is available and
     * the fragment is attached. The reply comes back through onPartsStock, or through onFailure.
     */
    private void search_onclick() {
        partsStockarraylist.clear();
        if (tiePartnumber1.getText().toString().isEmpty() && tiePartnumber2.getText().toString().isEmpty() && tiePartnumber3.getText().toString().isEmpty() && tiePartnumber4.getText().toString().isEmpty()) {
            showMessage("Please select atleast one part number to search");
        }
        else {
            // Filled fields are packed from the left. For example, if only fields 2 and 4 are
            // filled, they land in partarray[0] and [1]. All slots are blanked first, so slots
            // past the filled count are empty. The fourth field does not
            // advance index because it is the last slot.
            partarray[0]="";partarray[1]="";partarray[2]="";partarray[3]="";
            int index=0;
            if(!tiePartnumber1.getText().toString().isEmpty()){partarray[index]=tiePartnumber1.getText().toString().trim();index++;}
            if(!tiePartnumber2.getText().toString().isEmpty()){partarray[index]=tiePartnumber2.getText().toString().trim();index++;}
            if(!tiePartnumber3.getText().toString().isEmpty()){partarray[index]=tiePartnumber3.getText().toString().trim();index++;}
            if(!tiePartnumber4.getText().toString().isEmpty()){partarray[index]=tiePartnumber4.getText().toString().trim();}
            hideKeyboard();
            // The fields are already packed into partarray and the keyboard is hidden before this
            // check, so failing it only leaves partarray filled and sends nothing.
            if (!isNetworkConnected()) {
                showMessage("Please check your internet connection");
            } else {
                if (getActivity() != null) {
                    // Passes this fragment to the activity before sending the request. The four
                    // partarray slots go in order, and unfilled slots are blank.
                    showLoading();
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) getActivity()).mPresenter.loadPartsStock(getActivity(), partarray[0], partarray[1], partarray[2], partarray[3]);
                }

            }
        }

    }

    @Override
    public void onCustomerData(List<Customer> customers) {

    }

    @Override
    public void onCustomerType(List<Description> customers) {

    }

    @Override
    public void onPartKitSet(List<KitPart> sales) {

    }

    @Override
    public void onPartfgSet(List<FgPart> sales) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> sales) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> partDiscount) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> activations) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> mrpSetResponse) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> pgReport) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> partDiscount) {

    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> mrpSetResponse) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReport) {

    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubSalesEntity) {

    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> hubSummery) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> customerBPs) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> reports) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> meetingHistory) {

    }

    @Override
    protected void setUp(View view) {

    }

}
