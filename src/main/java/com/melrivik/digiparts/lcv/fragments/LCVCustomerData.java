/*
 * Runs a customer search screen: it asks the hosting LCVCallManagementActivity's presenter for
 * customer types and the customer list, fills autocomplete dropdowns from the replies, and turns
 * picks or typed values into a list of result rows. onResume starts the fetches. Replies arrive in
 * getCustomerType and getCustomerDataRequest, which build the lookup maps and suggestion adapters.
 * Each dropdown pick runs one searchBy method, which appends matching rows, converted to
 * ServiceRecord, to filterDataModelList. The filter button checks the fields, searches the typed
 * values when nothing was picked, and passes the gathered rows to LCVCallSearchAdapter. Tapping a
 * row reaches onCustomerData, which copies it into the CustomerDetails singleton and signals the
 * activity.
 */
package com.melrivik.digiparts.lcv.fragments;

import app.customer.CustomerDetail;
import app.belrara.model.BelraRaEntity;
import app.entity.ContactInfo;
import app.entity.SalesRep;
import app.entity.WeekSchedule;
import app.model.TabOutput;
import app.odata.entities.ItemCategory;
import app.odata.entities.PricingItem;
import app.odata.entities.TypeEntity;
import app.util2.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digipartsprd2.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity;
import com.melrivik.digiparts.lcv.models.LCVCallSearchAdapter;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;
import com.melrivik.digiparts.models.SuggestionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.SeasonRecommendation;

import app.melnetor.MaterialStatus;

/**
 * The fragment is the activity's data listener and, through CustomerDataListener, the adapter's
 * row-tap listener. It registers itself with the activity in onResume and with the adapter in
 * setAdapter, so every callback below runs on this same instance.
 */
public class LCVCustomerData extends BaseFragment implements LCVCallManagementActivity.DataPassListener, CustomerDataListener {
    /**
     * Toggle state read by dropdown_onclick. 0 means the next tap on btnPartsDropdown opens the
     * search form again; 1 means the form is open. search_onclick sets it back to 0 after a search
     * that finds rows.
     */
    private int scroll_flag = 0;

    /**
     * Shown only after a successful search and hidden when the form reopens, so it is the way back
     * from the results to a new search.
     */
    @BindView(R.id.btn_dropdown)
    ImageView btnPartsDropdown;
    @BindView(R.id.city_val)
    AutoCompleteTextView city_val;
    @BindView(R.id.district_val)
    AutoCompleteTextView district_val;
    @BindView(R.id.state_val)
    AutoCompleteTextView state_val;
    @BindView(R.id.mobile_no1_val)
    AutoCompleteTextView mobile_no1_val;
    @BindView(R.id.mobile_no2_val)
    AutoCompleteTextView mobile_no2_val;
    @BindView(R.id.pincode_val)
    AutoCompleteTextView pincode_val;
    @BindView(R.id.customer_name_val)
    AutoCompleteTextView customer_name_val;
    @BindView(R.id.customer_code_val)
    AutoCompleteTextView customer_code_val;
    @BindView(R.id.customer_type_val)
    AutoCompleteTextView customerType_val;
    @BindView(R.id.hub_val)
    AutoCompleteTextView hub_val;
    @BindView(R.id.btn_filter)
    Button btnSearch;
    @BindView(R.id.rv_call_search_list)
    RecyclerView rv_call_search_list;
    /**
     * searchConstraintLayout holds the form and recyclerViewConstraintLayout holds the results.
     * Each handler that switches them shows one and hides the other.
     */
    @BindView(R.id.search_constraint_Layout)
    ConstraintLayout searchConstraintLayout;
    @BindView(R.id.recycler_view_constraint_layout)
    ConstraintLayout recyclerViewConstraintLayout;
    /**
     * Only onErrorResponse makes this error text visible; a data delivery or a successful search
     * hides it again.
     */
    @BindView(R.id.some_thing_went_wrong_text_view)
    TextView someThingWentWrong;

    @BindView(R.id.district)
    TextInputLayout district;
    @BindView(R.id.state)
    TextInputLayout state;
    @BindView(R.id.pincode)
    TextInputLayout pincode;
    @BindView(R.id.customer_name)
    TextInputLayout customerName;
    @BindView(R.id.customer_code)
    TextInputLayout customerCode;
    @BindView(R.id.city)
    TextInputLayout city;
    @BindView(R.id.mobile_no1)
    TextInputLayout mobileNo1;
    @BindView(R.id.mobile_no2)
    TextInputLayout mobileNo2;
    @BindView(R.id.customer_type)
    TextInputLayout customerType;
    @BindView(R.id.hub)
    TextInputLayout hub;

    private ArrayList<String> customerNameList;
    /**
     * Maps a customer code with its leading zeros removed to the customer name. Its values feed
     * the name dropdown and its keys feed the code dropdown. A name pick is turned back into codes
     * by scanning this map, because one name can belong to several codes.
     */
    private HashMap<String, String> customerCodeHashMap;
    /**
     * These per-field lists get one entry per delivered row, including empty values and repeats,
     * so a city shared by five customers is offered five times. They are rebuilt on each delivery
     * in getCustomerDataRequest.
     */
    private ArrayList<String> customerCityList = new ArrayList<>();
    private ArrayList<String> customerDistrictList = new ArrayList<>();
    private ArrayList<String> customerStateList = new ArrayList<>();
    private ArrayList<String> customerPinCodeList = new ArrayList<>();
    private ArrayList<String> customerMobNo1List = new ArrayList<>();
    private ArrayList<String> customerMobNo2List = new ArrayList<>();
    private ArrayList<String> customerCustTypeList = new ArrayList<>();
    /**
     * Maps a type description to its cmid. It stays null until getCustomerType receives items, and
     * getCustomerDesc depends on it.
     */
    private HashMap<String, String> customerTypeHashMap;
    /**
     * A set, so each hub name is offered once. Its iteration order is not the delivery order, so
     * the hub suggestions come out in no fixed order.
     */
    private Set<String> customerHubList = new HashSet<>();

    /**
     * Trimmed text of each search field, captured at the moment the filter button is pressed and
     * used only within that search.
     */
    private String mCusname;
    private String mCode;
    private String mCity;
    private String mDistrict;
    private String mState;
    private String mPinCode;
    private String mCType;
    private String mContactNum1;
    private String mContactNum2;
    private String mHub;

    /**
     * The customer rows from the latest delivery, held as the very list object passed in. Every
     * searchBy method scans it. It is null until the first delivery, which is why search_onclick
     * checks for null before running the typed-value searches.
     */
    private List<CustomerDetail> filteredCustomerDataList;
    /**
     * cTypeMapValues maps description to cmid and cust_type maps cmid to description. Both are
     * filled in getCustomerType and are never reset, so entries from earlier calls stay unless a
     * later call overwrites the same key.
     */
    private HashMap<String, String> cTypeMapValues = new HashMap<>();
    HashMap<String, String> cust_type = new HashMap<>();
    /**
     * Type descriptions shown in the customer-type dropdown, recreated on each getCustomerType
     * call in item order.
     */
    ArrayList<String> ctype_list = new ArrayList<>();
    private List<CustomerDetail> zcustomerdataList = new ArrayList<>();

    /**
     * Result rows collected by picks or by a typed search. Searches only append to it, so it grows
     * until it is cleared in onResume, after a successful search, or when dropdown_onclick reopens
     * the form.
     */
    private List<ServiceRecord> filterDataModelList = new ArrayList<>();

    private LCVCallSearchAdapter callSearchAdapter;
    private boolean isPaused = false;

    public static LCVCustomerData newInstance() {
        return new LCVCustomerData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.calls_customer_data, container, false);
        // Binding must happen before setAdapter, which configures rv_call_search_list, a field
        // that ButterKnife only assigns here.
        ButterKnife.bind(this, view);
        // The adapter must exist before onResume fetches data, because getCustomerType and
        // search_onclick call methods on callSearchAdapter.
        setAdapter();
        return view;
    }



    /**
     * This callback and the other empty interface callbacks do nothing on this screen. The shown
     * code handles only customer data, customer types, errors and row taps.
     */
    @Override
    public void onMobileNumberResponse(List<ContactInfo> mobileNumberResponse) {

    }

    @Override
    public void onPartsRecomSeasonal(List<SeasonRecommendation> seasonRecommendationList) {

    }

    @Override
    public void onPartsRecomMarket(List<MarketRecommendation> marketRecommendationList) {

    }

    @Override
    public void onPartsRecomWorkshop(List<PartsRecomWorkshop> partsRecomWorkshopList) {

    }

    @Override
    public void onHubResponse(List<SalesRep> hubResponse) {

    }

    @Override
    public void onFrequentlyPurchasedparts(List<TabOutput> opPartsList) {

    }

    @Override
    public void onPartStockResponse(List<PricingItem> partStockResponsesList) {

    }

    @Override
    public void onCheckValidPartNumber(List<MaterialStatus> mCheckPDResponse) {

    }

    @Override
    public void onResultAddOrderToCart(String mAddCartResponse, boolean isCartAdded) {

    }

    @Override
    public void onScanQRCouponResponse(String stringResponse) {

    }



    /**
     * The same handling applies to every apiName: the form is hidden and the error text appears in
     * the result area, with the list itself left invisible rather than gone.
     */
    @Override
    public void onErrorResponse(String errorMessage, String apiName) {
        // Ends the loading indicator that onResume started, since the customer fetch will not
        // produce data.
        hideLoading();
        searchConstraintLayout.setVisibility(View.GONE);
        recyclerViewConstraintLayout.setVisibility(View.VISIBLE);
        rv_call_search_list.setVisibility(View.INVISIBLE);
        someThingWentWrong.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCustomerDataRequest(List<CustomerDetail> zCustomerdatabeans) {
        // A successful customer reply ends the loading state that onResume showed.
        hideLoading();

        try {
            // A fresh delivery always returns to the form view with the list and error text
            // hidden, whatever was on screen before.
            searchConstraintLayout.setVisibility(View.VISIBLE);
            recyclerViewConstraintLayout.setVisibility(View.GONE);
            rv_call_search_list.setVisibility(View.GONE);
            someThingWentWrong.setVisibility(View.GONE);

            // The list is reset and the fields cleared before the size check. On an empty reply,
            // searches then find nothing, while the dropdowns keep their adapters from any earlier
            // delivery.
            filteredCustomerDataList = new ArrayList<>();
            clearSearchFields();

            // A null reply throws here, and the catch below turns that into a toast.
            if (zCustomerdatabeans.size() > 0) {
                // Keeps the delivered list object itself. Later searches read it directly, so any
                // change to it by its owner shows up in results.
                filteredCustomerDataList = zCustomerdatabeans;
                customerNameList = new ArrayList<>();
                customerCodeHashMap = new HashMap<>();
                customerCityList = new ArrayList<>();
                customerDistrictList = new ArrayList<>();
                customerStateList = new ArrayList<>();
                customerPinCodeList = new ArrayList<>();
                customerMobNo1List = new ArrayList<>();
                customerMobNo2List = new ArrayList<>();
                customerCustTypeList = new ArrayList<>();
                customerHubList = new HashSet<>();
                for (CustomerDetail customerData : filteredCustomerDataList){
                    // Only rows with both a name and a code enter the code map. For example, kunnr
                    // "0000104512" with name "A" is stored as key "104512". A later row whose
                    // stripped code is the same replaces the earlier name.
                    if (!customerData.getName1().equals("") && !customerData.getKunnr().equals("")){
                        customerCodeHashMap.put(removeLeadingZeroes(customerData.getKunnr()), customerData.getName1());
                    }
                    // Every row adds its values to these lists, whether or not it passed the name
                    // and code check above.
                    customerCityList.add(customerData.getCity());
                    customerDistrictList.add(customerData.getDistrict());
                    customerStateList.add(customerData.getState());
                    customerPinCodeList.add(customerData.getPostCode1());
                    customerMobNo1List.add(customerData.getTelNumber());
                    customerMobNo2List.add(customerData.getTelNumber2());
                    customerCustTypeList.add(customerData.getCtype());
                    customerHubList.add(customerData.getHubnm());
                }
                // The pick listeners are attached here, on each delivery, before the adapters are
                // set. A pick therefore always searches the data that was current when it was
                // made.
                searchByClickAction();
                // requireNonNull throws when the fragment is detached; the catch then shows the
                // toast.
                SuggestionAdapter cusName = new SuggestionAdapter(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, new ArrayList<String>(customerCodeHashMap.values()));
                customer_name_val.setAdapter(cusName);
                customer_name_val.setThreshold(0);
                SuggestionAdapter cusCode = new SuggestionAdapter(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, new ArrayList<String>(customerCodeHashMap.keySet()));
                customer_code_val.setAdapter(cusCode);
                customer_code_val.setThreshold(0);
                setDataAdapter(customerCityList, city_val);
                setDataAdapter(customerDistrictList, district_val);
                setDataAdapter(customerStateList, state_val);
                setDataAdapter(customerPinCodeList, pincode_val);
                setDataAdapter(customerMobNo1List, mobile_no1_val);
                setDataAdapter(customerMobNo2List, mobile_no2_val);
                setDataAdapter(new ArrayList<String>(customerHubList), hub_val);


            } else {
                // With no rows, the lists and maps from any previous delivery stay as they were,
                // but searches run over the new empty list.
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            // Catches any failure in the block above, for example a null reply or a detached
            // fragment, and shows a generic toast.
            Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getCustomerType(List<TypeEntity> ctypedatebeans) {
        try {
            // The types come from the MasterOfflineData singleton's items rather than from the
            // callback argument. With no items, the screen reports "No Data Found" and ends
            // loading.
            if (MasterOfflineData.getInstance().getDItems().size() > 0){
                // The same item list is given to the adapter and used to build
                // customerTypeHashMap. Both must be filled before a customer-type pick or a typed
                // type search can map a description to a cmid.
                callSearchAdapter.setCustomerTypes(MasterOfflineData.getInstance().getDItems());
                customerTypeList(MasterOfflineData.getInstance().getDItems());
                if (MasterOfflineData.getInstance().getDItems().size() > 0) {
                    ctype_list = new ArrayList<>();
                    for (int i=0;i<MasterOfflineData.getInstance().getDItems().size();i++)
                    {
                        // Duplicate descriptions keep the cmid of the last matching item, and
                        // duplicate cmids keep the last description.
                        cTypeMapValues.put(MasterOfflineData.getInstance().getDItems().get(i).getDescr(),
                                MasterOfflineData.getInstance().getDItems().get(i).getCmid());
                        cust_type.put(MasterOfflineData.getInstance().getDItems().get(i).getCmid(),
                                MasterOfflineData.getInstance().getDItems().get(i).getDescr());
                        ctype_list.add(MasterOfflineData.getInstance().getDItems().get(i).getDescr());
                    }
                }
                // The dropdown offers descriptions. The customer-type listener maps the chosen
                // text back to a cmid before searching, because rows store the cmid in ctype.
                SuggestionAdapter customerTypeAdapter = new SuggestionAdapter(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, ctype_list);
                customerType_val.setAdapter(customerTypeAdapter);
                customerType_val.setThreshold(0);
            } else {
              hideLoading();
              showMessage("No Data Found");
            }

        } catch (Exception e){
            // Any exception here, such as a detached activity, produces the same message as an
            // empty type list.
            hideLoading();
            showMessage("No Data Found");
        }
    }


    /**
     * Attaches a one-line suggestion list to a field. A threshold of 0 is treated by
     * AutoCompleteTextView as 1, so suggestions start after the first typed character.
     */
    private void setDataAdapter(ArrayList<String> dataList, AutoCompleteTextView autoCompleteTextView) {

        SuggestionAdapter adapter = new SuggestionAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, dataList);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setThreshold(0);
    }

    @Override
    public void getVisitRequest(List<ItemCategory> visitDataResponse) {

    }

    @Override
    public void getPrismWeekSetRequest(List<WeekSchedule> prismWeekSetResponse) {

    }

    @Override
    public void onVerifyOTPFailure(String message) {

    }

    @Override
    public void onVerifyOTPResponse(StatusMessageResponse onVerifyOTPResponse) {

    }

    @Override
    public void onSendOTPResponse(SendOtpResponse onSendOTPResponse) {

    }

    @Override
    public void onSendOTPFailure(String message) {

    }

    @Override
    public void onSendTransMsgResponse(StatusResponse onSendTransMsgResponse) {

    }

    @Override
    public void onSendTransMsgFailure(String message) {

    }

    /**
     * Sends the two bound button clicks to their handlers; other view ids fall through and do
     * nothing.
     */
    @OnClick({
            R.id.btn_filter, R.id.btn_dropdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_filter:
                search_onclick();
                break;
            case R.id.btn_dropdown:
                dropdown_onclick();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Reloads the screen on each resume unless the activity has flagged that it was only paused.
     * The reload covers types and customers, clearing any earlier picks.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When the fragment is detached nothing is fetched, but isPaused is still reset below.
        if (getActivity() != null){
            // When the activity's isActivityPaused is true, this resume skips the reload and
            // consumes the flag by setting it to false. The current form and results are kept, and
            // the next resume reloads.
            if (!((LCVCallManagementActivity) getActivity()).isActivityPaused){
                // The loading indicator stays up until getCustomerDataRequest or onErrorResponse
                // calls hideLoading.
                showLoading();
                // Drops rows picked before the pause. The fragment then registers itself with the
                // activity before asking the presenter for types and customers, with all ten
                // string arguments left empty.
                filterDataModelList.clear();
                ((LCVCallManagementActivity) getActivity()).initialize(this);
                ((LCVCallManagementActivity) getActivity()).mPresenter.fetchCustomerTypes(getActivity());
                ((LCVCallManagementActivity) getActivity()).mPresenter.fetchCustomerData(getActivity(),
                        "", "", "", "", "", "", "", "", "", "");
            } else {
                ((LCVCallManagementActivity) getActivity()).isActivityPaused = false;
            }
        }
        isPaused = false;
    }

    /**
     * Each pick listener appends matches and never clears, so picks across several fields combine.
     * After picking a city and then a state, the list holds the city matches followed by the state
     * matches, and a row matching both appears twice.
     */
    private void searchByClickAction() {

        try {
            customer_name_val
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View v,
                                                int pos, long id) {
                            // The name picked is read from the adapter. Every code whose stored
                            // name equals it is searched, so two customers with the same name both
                            // produce results.
                            String customerName = (String) parent
                                    .getItemAtPosition(pos);

                            if (!TextUtils.isEmpty(customerName)){
                                if (customerCodeHashMap != null && customerCodeHashMap.containsValue(customerName)){
                                    for (Map.Entry<String, String> entry : customerCodeHashMap.entrySet()) {
                                        if (entry != null) {
                                            if (!TextUtils.isEmpty(entry.getValue()) && entry.getValue().equals(customerName)){
                                                String code = entry.getKey();
                                                searchByCode(code);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });

            customer_code_val
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View v,
                                                int pos, long id) {
                            // The code is read from the tapped suggestion view's text, which is
                            // the stripped code from the map's keys.
                            String code_val = ((TextView) v).getText()
                                    .toString();
                            searchByCode(code_val);
                        }

                    });
            city_val.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v,
                                        int pos, long id) {
                    // The city, district, state, pincode, mobile and hub listeners all read the
                    // tapped view's text and pass it unchanged to their searchBy method.
                    String city_val = ((TextView) v).getText()
                            .toString();
                    searchByCity(city_val);
                }
            });

            district_val.setOnItemClickListener((parent, v, pos, id) -> {
                String district_val = ((TextView) v).getText()
                        .toString();
                searchByDistrict(district_val);
            });

            state_val.setOnItemClickListener((parent, v, pos, id) -> {
                String state_val = ((TextView) v).getText()
                        .toString();
                searchByState(state_val);
            });

            pincode_val.setOnItemClickListener((parent, v, pos, id) -> {
                String pincode_val = ((TextView) v).getText().toString();
                searchBypinCode(pincode_val);
            });

            mobile_no1_val.setOnItemClickListener((parent, v, pos, id) -> {
                String mobile_no1_val = ((TextView) v).getText().toString();
                searchByMobiNo1(mobile_no1_val);
            });

            mobile_no2_val.setOnItemClickListener((parent, v, pos, id) -> {
                String mobile_no2_val = ((TextView) v).getText().toString();
                searchByMobiNo2(mobile_no2_val);
            });
            customerType_val.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v,
                                        int pos, long id) {
                    // The picked description is turned into a cmid through customerTypeHashMap,
                    // because rows hold cmids in ctype. A description with no entry passes null to
                    // searchByCustType.
                    String customerType_val = ((TextView) v).getText().toString();
                    searchByCustType(getCustomerDesc(customerType_val));
                }
            });
            hub_val.setOnItemClickListener((parent, v, pos, id) -> {
                String hub_val = ((TextView) v).getText().toString();
                searchByHub(hub_val);
            });
        } catch (Exception ex) {

        }
    }

    /**
     * A row matches when its state contains the picked text as a case-sensitive substring. For
     * example, picking "North" also matches "North East".
     */
    private void searchByState(String state_val) {
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {

            if (filteredCustomerDataList.get(i).getState().contains(state_val)) {
                // Each match is copied field by field into a ServiceRecord: name to PartName,
                // kunnr to Quantity, city to TaxCode, district to Discount, state to HsnCode,
                // postcode to SerialNo, the two phone numbers to Warranty and EngineNo, ctype to
                // ChassisNo, hub to Model, and the remaining fields to the other slots.
                // onCustomerData reads these slots back, so both sides must change together.
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(fillerdatabean);
            }
        }
    }

    private void searchByCity(String city_val) {

        // A row matches when its city contains the picked or typed text as a case-sensitive
        // substring, and the row is copied with the same field mapping as searchByState.
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            if (filteredCustomerDataList.get(i).getCity().contains(city_val)) {
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(fillerdatabean);
            }
        }
    }

    private void searchByCode(String code_val) {

        for (int i = 0; i < filteredCustomerDataList.size(); i++) {

            // The search text is matched as a substring of the raw kunnr, which may still have
            // leading zeros. "104512" therefore matches "0000104512", and also any longer code
            // containing those digits, such as "0001045120".
            if (filteredCustomerDataList.get(i).getKunnr().contains(code_val)) {
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                // Only this search fills PartNo, which onCustomerData passes on as the branch
                // code. Rows found by any other field leave that slot as ServiceRecord holds it by
                // default.
                fillerdatabean.setPartNo(filteredCustomerDataList.get(i).getSapcd());
                filterDataModelList.add(fillerdatabean);
            }
        }
    }

    private void searchByDistrict(String district_val) {
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            // A district matches when it contains the text, using the same copy as the other
            // searches.
            if (filteredCustomerDataList.get(i).getDistrict().contains(district_val)) {
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(fillerdatabean);
            }
        }
    }

    private void searchBypinCode(String pincode_val) {
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            // The six-character minimum for pincodes applies only to typed values in
            // search_onclick. A picked pincode is searched whatever its length.
            if (filteredCustomerDataList.get(i).getPostCode1().contains(pincode_val)) {
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(fillerdatabean);
            }
        }
    }

    private void searchByMobiNo1(String mobile_no1_val) {

        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            // The first phone number matches by substring. The ten-character minimum is enforced
            // only for typed input in search_onclick.
            if (filteredCustomerDataList.get(i).getTelNumber().contains(mobile_no1_val)) {
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(fillerdatabean);
            }
        }
    }

    private void searchByMobiNo2(String mobile_no2_val) {
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            // Same as searchByMobiNo1, but tested against the second phone number.
            if (filteredCustomerDataList.get(i).getTelNumber2().contains(mobile_no2_val)) {
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(fillerdatabean);
            }
        }
    }

    private void searchByCustType(String customerType_val) {
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            // The argument is a cmid from getCustomerDesc, compared as a substring of each row's
            // ctype.
            if (filteredCustomerDataList.get(i).getCtype().contains(customerType_val)) {
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(fillerdatabean);
            }
        }
    }

    private void searchByHub(String hub_val) {
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            // A row matches when its hub name contains the picked text.
            if (filteredCustomerDataList.get(i).getHubnm().contains(hub_val)) {
                ServiceRecord fillerdatabean = new ServiceRecord();
                fillerdatabean.setPartName(filteredCustomerDataList.get(i).getName1());
                fillerdatabean.setQuantity(filteredCustomerDataList.get(i).getKunnr());
                fillerdatabean.setTaxCode(filteredCustomerDataList.get(i).getCity());
                fillerdatabean.setDiscount(filteredCustomerDataList.get(i).getDistrict());
                fillerdatabean.setHsnCode(filteredCustomerDataList.get(i).getState());
                fillerdatabean.setSerialNo(filteredCustomerDataList.get(i).getPostCode1());
                fillerdatabean.setWarranty(filteredCustomerDataList.get(i).getTelNumber());
                fillerdatabean.setEngineNo(filteredCustomerDataList.get(i).getTelNumber2());
                fillerdatabean.setChassisNo(filteredCustomerDataList.get(i).getCtype());
                fillerdatabean.setModel(filteredCustomerDataList.get(i).getHubnm());
                fillerdatabean.setAmount(filteredCustomerDataList.get(i).getAlbus());
                fillerdatabean.setNotes(filteredCustomerDataList.get(i).getBillingAddrs());
                fillerdatabean.setStatus(filteredCustomerDataList.get(i).getShippingAddrs());
                fillerdatabean.setCategory(filteredCustomerDataList.get(i).getCctgy());
                fillerdatabean.setReference(filteredCustomerDataList.get(i).getAlflt());
                fillerdatabean.setTotal(filteredCustomerDataList.get(i).getCbuss());
                fillerdatabean.setInvoiceNo(filteredCustomerDataList.get(i).getNapdt());
                fillerdatabean.setDescription(filteredCustomerDataList.get(i).getCclas());
                fillerdatabean.setRowCount(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(fillerdatabean);
            }
        }

    }

    /**
     * Validates the fields, runs the typed-value searches when no pick has collected rows, and
     * then shows either the results or "No Data Found".
     */
    private void search_onclick() {

        try {
            // The values are trimmed, so spaces alone count as empty in the check below.
            mCusname = customer_name_val.getText().toString().trim();
            mCode = customer_code_val.getText().toString().trim();
            mCity = city_val.getText().toString().trim();
            mDistrict = district_val.getText().toString().trim();
            mState = state_val.getText().toString().trim();
            mPinCode = pincode_val.getText().toString().trim();
            mContactNum1 = mobile_no1_val.getText().toString().trim();
            mContactNum2 = mobile_no2_val.getText().toString().trim();
            mCType = customerType_val.getText().toString().trim();
            mHub = hub_val.getText().toString().trim();

            // With every field empty, only a message is shown; the picked rows and the screen stay
            // as they were.
            if (AppUtils.isEmptyString(mCusname) && AppUtils.isEmptyString(mCode)
                    && AppUtils.isEmptyString(mCity) && AppUtils.isEmptyString(mContactNum1) && AppUtils.isEmptyString(mContactNum2)
                    && AppUtils.isEmptyString(mDistrict) && AppUtils.isEmptyString(mHub) && AppUtils.isEmptyString(mPinCode) && AppUtils.isEmptyString(mState)
                    && AppUtils.isEmptyString(mCType)) {
                showMessage("Please enter any one of the search criteria parameter to continue the search");
            } else {
                // Only length is checked. For example, "98765" (5 characters) is rejected, while
                // any text of 10 or more characters passes, digits or not.
                if (!mContactNum1.isEmpty()) {
                    if (mContactNum1.length() < 10) {
                        showMessage("Enter Valid Mobile/Phone Number");
                        return;
                    }
                }

                if (!mContactNum2.isEmpty()) {
                    if (mContactNum2.length() < 10) {
                        showMessage("Enter Valid Mobile/Phone Number");
                        return;
                    }
                }

                // A typed pincode such as "41101" (5 characters) is rejected; six or more
                // characters pass.
                if (!mPinCode.isEmpty()) {
                    if (mPinCode.length() < 6) {
                        showMessage("Enter Valid Pin code");
                        return;
                    }
                }

                // The keyboard is hidden before the results replace the form.
                InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(getView()).getWindowToken(), 0);

                // With no row collected by a pick, the typed values are searched as a pick of them
                // would be.
                if (filterDataModelList.isEmpty() && filteredCustomerDataList != null) {
                    // A typed name must equal a stored name exactly to search its codes; partial
                    // names find nothing through this branch.
                    if (!mCusname.isEmpty() && customerCodeHashMap != null) {
                        for (Map.Entry<String, String> entry : customerCodeHashMap.entrySet()) {
                            if (mCusname.equals(entry.getValue())) searchByCode(entry.getKey());
                        }
                    }
                    // Typed codes are stripped like the map keys: "000104512" becomes "104512"
                    // before the substring search.
                    if (!mCode.isEmpty()) searchByCode(removeLeadingZeroes(mCode));
                    if (!mCity.isEmpty()) searchByCity(mCity);
                    if (!mDistrict.isEmpty()) searchByDistrict(mDistrict);
                    if (!mState.isEmpty()) searchByState(mState);
                    if (!mPinCode.isEmpty()) searchBypinCode(mPinCode);
                    if (!mContactNum1.isEmpty()) searchByMobiNo1(mContactNum1);
                    if (!mContactNum2.isEmpty()) searchByMobiNo2(mContactNum2);
                    // The type text must equal a description exactly. The null check on the map
                    // avoids a failure before types have loaded. An empty field finds no cmid
                    // unless some description is itself empty.
                    if (customerTypeHashMap != null && getCustomerDesc(mCType) != null) searchByCustType(getCustomerDesc(mCType));
                    if (!mHub.isEmpty()) searchByHub(mHub);
                }
                // A non-empty result goes to the adapter. The picks are then emptied so the next
                // search starts from nothing, and the screen switches to the list with the
                // dropdown button shown.
                if (filterDataModelList.size() > 0) {
                    callSearchAdapter.setCustomers(filterDataModelList);
                    filterDataModelList.clear();
                    clearSearchFields();
                    btnPartsDropdown.setVisibility(View.VISIBLE);
                    // With the flag at 0, the next dropdown tap reopens the form.
                    scroll_flag = 0;
                    searchConstraintLayout.setVisibility(View.GONE);
                    recyclerViewConstraintLayout.setVisibility(View.VISIBLE);
                    rv_call_search_list.setVisibility(View.VISIBLE);
                    someThingWentWrong.setVisibility(View.GONE);
                } else {
                    // On no match, the typed text is cleared but the visible screen is not
                    // changed, so earlier results stay hidden behind the form.
                    clearSearchFields();
                    zcustomerdataList.clear();
                    Snackbar.make(Objects.requireNonNull(getView()), "No Data Found", Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Exception e){
            // Catches failures such as requireNonNull on a detached fragment and reports them with
            // a generic toast.
            Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties all ten search fields. It is used after each delivery and each search so stale text
     * is not searched again.
     */
    private void clearSearchFields() {
        customer_name_val.setText("");
        customer_code_val.setText("");
        city_val.setText("");
        district_val.setText("");
        pincode_val.setText("");
        state_val.setText("");
        mobile_no1_val.setText("");
        mobile_no2_val.setText("");
        customerType_val.setText("");
        hub_val.setText("");
    }

    /**
     * A null or empty list keeps the previous map, possibly null. Otherwise a new map replaces it,
     * and a repeated description keeps the last cmid.
     */
    private void customerTypeList(List<TypeEntity> zcustomerType) {
        if (zcustomerType != null && zcustomerType.size()> 0){
            customerTypeHashMap = new HashMap<>();
            for (TypeEntity zCustomerType : zcustomerType){
                customerTypeHashMap.put(zCustomerType.getDescr(),zCustomerType.getCmid());
            }
        }
    }

    /**
     * Switches between the result view and the form. Opening the form also empties the adapter and
     * the collected picks, so the previous results do not mix into the next search.
     */
    private void dropdown_onclick() {
        if (scroll_flag == 0) {
            scroll_flag = 1;
            btnPartsDropdown.setVisibility(View.GONE);
            searchConstraintLayout.setVisibility(View.VISIBLE);
            recyclerViewConstraintLayout.setVisibility(View.GONE);
            callSearchAdapter.clear();
            filterDataModelList.clear();
        } else if (scroll_flag == 1) {
            recyclerViewConstraintLayout.setVisibility(View.VISIBLE);
            searchConstraintLayout.setVisibility(View.GONE);
            btnPartsDropdown.setVisibility(View.GONE);
            scroll_flag = 0;
        }
    }

    /**
     * Creates the result adapter with this fragment as its row-tap listener and attaches it to the
     * list with a vertical LinearLayoutManager.
     */
    private void setAdapter() {
        callSearchAdapter = new LCVCallSearchAdapter (getActivity(), this);
        rv_call_search_list.setHasFixedSize(true);
        rv_call_search_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_call_search_list.setAdapter(callSearchAdapter);
    }

    /**
     * Returns the cmid stored for a type description, or null when the description is unknown. It
     * requires customerTypeHashMap to have been built by customerTypeList; otherwise the lookup
     * throws.
     */
    private String getCustomerDesc(String customerType){
        return customerTypeHashMap.get(customerType);
    }

    /**
     * Copies the tapped row into the shared CustomerDetails singleton by reading back the
     * ServiceRecord slots that the searchBy methods filled. It then calls dataParcel(1) on the
     * activity, after all values are set.
     */
    @Override
    public void onCustomerData(int position, ServiceRecord customerData, String landmark) {
        CustomerDetails.getInstance().setState(customerData.getWarranty());
        CustomerDetails.getInstance().setCustomerName(customerData.getPartName());
        CustomerDetails.getInstance().setCustomerId(customerData.getQuantity());
        CustomerDetails.getInstance().setContactPerson(customerData.getDescription());
        CustomerDetails.getInstance().setTradeName(customerData.getCategory());
        CustomerDetails.getInstance().setGstin(customerData.getChassisNo());
        CustomerDetails.getInstance().setPanNumber(customerData.getModel());
        CustomerDetails.getInstance().setOutstanding(customerData.getAmount());
        CustomerDetails.getInstance().setRegion(customerData.getReference());
        CustomerDetails.getInstance().setBalance(customerData.getTotal());
        CustomerDetails.getInstance().setCustomerType(customerData.getRowCount());
        CustomerDetails.getInstance().setBranchCode(customerData.getPartNo());
        CustomerDetails.getInstance().setDealerCode(customerData.getInvoiceNo().equals("") ? "" : customerData.getInvoiceNo());
        CustomerDetails.getInstance().setAddress(customerData.getTaxCode());
        CustomerDetails.getInstance().setPhone(customerData.getDiscount());
        CustomerDetails.getInstance().setCity(customerData.getHsnCode());
        CustomerDetails.getInstance().setEmail(customerData.getSerialNo());
        CustomerDetails.getInstance().setPincode(customerData.getEngineNo());
        CustomerDetails.getInstance().setGstin(landmark);
        CustomerDetails.getInstance().setRemarks(customerData.getNotes());
        CustomerDetails.getInstance().setStatus(customerData.getStatus());
        ((LCVCallManagementActivity) Objects.requireNonNull(getActivity())).dataParcel(1);
    }

    /**
     * Strips every leading '0' one character at a time. For example, "0000123" becomes "123" and
     * "000" becomes an empty string, where indexOf returns -1 and the loop ends. A null argument
     * throws.
     */
    private String removeLeadingZeroes(String s)  {

        while (s.indexOf("0") == 0) {
            s = s.substring(1);
        }

        return s;
    }

    @Override
    public void getBelraRaRequest(List<BelraRaEntity> zBelrara) {

    }
}
