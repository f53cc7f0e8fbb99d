/*
 * Lets a user find customers in a list delivered by the host call-management activity, pick one,
 * and hand its details on for a call. onResume asks the activity's presenter for customer types
 * and customer data. getCustomerType then builds the type maps and suggestions, and
 * getCustomerDataRequest keeps the customer list, fills the autocomplete suggestions and registers
 * the pick listeners. Each pick, and each non-empty field when the search button is pressed,
 * appends matching customers as CustomerRecord rows to the shared filterDataModelList and skips
 * codes already there, so separate criteria add up as a union rather than narrowing the result.
 * The search button hands that list to CallSearchAdapter. onCustomerData, the listener callback
 * given to that adapter, copies a record into CallSession and calls the activity's dataParcel(1).
 */
package com.melrivik.digiparts.fragments.calls;

import app.entity.Description;
import app.entity.PartEntity;
import app.entity.SalesRep;
import app.entity.ContactInfo;
import app.entity.VistEntity;
import app.entity.WeekSchedule;
import app.model.TabOutput;
import app.melnetor.MaterialStatus;
import app.belrara.model.BelraRaEntity;
import app.belrara.model.Customer;
import app.util2.AppUtils;
import recommendation.MarketRecommendation;
import recommendation.SeasonRecommendation;
import recommendation.PartsRecomWorkshop;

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
import com.melrivik.digiparts.activity.calls.CallManagementActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.models.CallSearchAdapter;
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

/**
 * Serves both as the activity's CallDataListener and as the CustomerDataListener handed to
 * CallSearchAdapter. Of the listener callbacks shown, only getCustomerType,
 * getCustomerDataRequest, onErrorResponse and onCustomerData have bodies, and the rest are left
 * empty.
 */
public class CustomerData extends BaseFragment implements CallManagementActivity.CallDataListener, CustomerDataListener {
    /**
     * Shown after a successful search and hidden when the search form is opened again, and tapping
     * it runs dropdown_onclick.
     */
    @BindView(R.id.btn_dropdown)
    ImageView btnPartsDropdown;

    @BindView(R.id.rv_call_search_list)
    RecyclerView rv_call_search_list;

    @BindView(R.id.btn_filter)
    Button btnSearch;

    @BindView(R.id.customer_name)
    TextInputLayout customerName;

    @BindView(R.id.customer_code)
    TextInputLayout customerCode;

    @BindView(R.id.city)
    TextInputLayout city;

    @BindView(R.id.district)
    TextInputLayout district;

    @BindView(R.id.pincode)
    TextInputLayout pincode;

    @BindView(R.id.mobile_no1)
    TextInputLayout mobileNo1;

    @BindView(R.id.mobile_no2)
    TextInputLayout mobileNo2;

    @BindView(R.id.customer_type)
    TextInputLayout customerType;

    @BindView(R.id.hub)
    TextInputLayout hub;
    @BindView(R.id.state)
    TextInputLayout state;
    /**
     * Created anew in setAdapter for each inflated view. It receives the search results in
     * search_onclick and the customer type lookup items in getCustomerType.
     */
    private CallSearchAdapter callSearchAdapter;
    /**
     * Holds 0 while the result list is on screen and 1 after the search form has been opened from
     * it. dropdown_onclick flips it, and a successful search sets it back to 0.
     */
    private int scroll_flag = 0;
    /**
     * The suggestion sources for the autocomplete fields are rebuilt from each customer list in
     * getCustomerDataRequest. They keep one entry per customer, so a value shared by several
     * customers appears more than once.
     */
    private ArrayList<String> customerCityList = new ArrayList<>();
    private ArrayList<String> customerDistrictList = new ArrayList<>();
    private ArrayList<String> customerStateList = new ArrayList<>();
    private ArrayList<String> customerPinCodeList = new ArrayList<>();
    private ArrayList<String> customerMobNo1List = new ArrayList<>();
    private ArrayList<String> customerMobNo2List = new ArrayList<>();
    private ArrayList<String> customerCustTypeList = new ArrayList<>();
    /**
     * Uses a set rather than a list so that each hub name is stored once. It is copied into a list
     * before it is given to the hub adapter.
     */
    private Set<String> customerHubList = new HashSet<>();
    private ArrayList<String> customerNameList;
    /**
     * Maps each customer code, with leading zeroes removed, to the customer's name. It feeds both
     * the name and the code suggestions and turns a picked or typed name back into codes. It stays
     * null until the first non-empty customer list arrives.
     */
    private HashMap<String, String> customerCodeHashMap;
    /**
     * Maps a customer type description to its id and is built by customerTypeList. getCustomerDesc
     * looks up a picked or typed description here.
     */
    private HashMap<String, String> customerTypeHashMap;
    /**
     * cTypeMapValues holds description to id, and cust_type holds the reverse, both filled in
     * getCustomerType. Neither map is cleared there, so entries from earlier calls remain unless a
     * new entry with the same key replaces them.
     */
    private HashMap<String, String> cTypeMapValues = new HashMap<>();
    HashMap<String, String> cust_type = new HashMap<>();
    /**
     * Holds the customer type descriptions in the order received and serves as the customer type
     * suggestions. It is cleared before each refill.
     */
    ArrayList<String> ctype_list = new ArrayList<>();

    private List<Customer> zcustomerdataList = new ArrayList<>();
    /**
     * Holds the whole customer list from the last getCustomerDataRequest, not a filtered subset,
     * and every search method scans it. It is null until that callback runs, and search_onclick
     * checks for that before searching.
     */
    private List<Customer> filteredCustomerDataList;
    /**
     * Collects the result rows from picks and searches since it was last cleared. Rows are only
     * appended, and isAlreadyAdded keeps one row per customer code. It is emptied after results
     * are shown, when the form is reopened and on each reload in onResume.
     */
    private List<CustomerRecord> filterDataModelList = new ArrayList<>();

    /**
     * This is the first of the ten input fields. Each field gets its suggestion adapter when data
     * arrives (customer type in getCustomerType) and a pick listener from searchByClickAction.
     */
    @BindView(R.id.customer_name_val)
    AutoCompleteTextView customer_name_val;

    @BindView(R.id.customer_code_val)
    AutoCompleteTextView customer_code_val;

    @BindView(R.id.city_val)
    AutoCompleteTextView city_val;

    @BindView(R.id.district_val)
    AutoCompleteTextView district_val;

    @BindView(R.id.state_val)
    AutoCompleteTextView state_val;

    @BindView(R.id.pincode_val)
    AutoCompleteTextView pincode_val;

    @BindView(R.id.mobile_no1_val)
    AutoCompleteTextView mobile_no1_val;

    @BindView(R.id.mobile_no2_val)
    AutoCompleteTextView mobile_no2_val;

    @BindView(R.id.customer_type_val)
    AutoCompleteTextView customerType_val;

    @BindView(R.id.hub_val)
    AutoCompleteTextView hub_val;

    /**
     * Becomes visible only after onErrorResponse, and is hidden again when customer data arrives
     * or a search succeeds.
     */
    @BindView(R.id.some_thing_went_wrong_text_view)
    TextView someThingWentWrong;

    /**
     * recyclerViewConstraintLayout and searchConstraintLayout are shown one at a time. The search
     * form shows while criteria are entered, and the result area shows after a search, after the
     * form is closed again or after an error.
     */
    @BindView(R.id.recycler_view_constraint_layout)
    ConstraintLayout recyclerViewConstraintLayout;

    @BindView(R.id.search_constraint_Layout)
    ConstraintLayout searchConstraintLayout;

    /**
     * Holds trimmed snapshots of the ten fields, taken at the start of each search_onclick.
     */
    private String mCusname, mCode, mCity, mDistrict, mPinCode, mState, mContactNum1, mContactNum2, mCType, mHub;
    /**
     * Set to true in onPause and to false at the end of every onResume.
     */
    private boolean isPaused = false;


    public CustomerData() {
        //Required empty public constructor
    }

    public static CustomerData newInstance() {
        return new CustomerData();
    }

    /**
     * Empties all ten input fields. It runs after each search and whenever a new customer list
     * arrives, so stale criteria are not carried into the next search.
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
     * Registers one item-click listener per autocomplete field, so picking a suggestion appends
     * its matches to filterDataModelList at once instead of waiting for the search button. It runs
     * each time a non-empty customer list arrives, and setting a listener replaces the previous
     * one on that field. Any exception while registering is swallowed.
     */
    private void searchByClickAction() {
        try {
            customer_name_val.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The name suggestions are the values of customerCodeHashMap, so the picked
                    // name is turned back into codes by scanning every entry. Every code that
                    // carries that name is searched, so two customers with the same name give two
                    // rows.
                    String customerName = (String) adapterView.getItemAtPosition(i);
                    if (!TextUtils.isEmpty(customerName) && customerCodeHashMap != null) {
                        if (customerCodeHashMap.containsValue(customerName)) {
                            for (Map.Entry<String, String> entry : customerCodeHashMap.entrySet()) {
                                if (entry != null) {
                                    if (!TextUtils.isEmpty(entry.getValue()) && entry.getValue().equals(customerName)) {
                                        String customerCode = entry.getKey();
                                        searchByCode(customerCode);
                                    }

                                }
                            }

                        }
                    }
                }

            });
            customer_code_val.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The cast assumes the row view is a TextView. The code suggestions are the
                    // stripped keys of customerCodeHashMap, which is the form searchByCode
                    // compares against.
                    String customerCode = ((TextView) view).getText().toString();
                    searchByCode(customerCode);
                }
            });
            city_val.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String city = ((TextView) view).getText().toString();
                    searchByCity(city);
                }
            });
            district_val.setOnItemClickListener((parent, view, position, id) -> {
                String district = ((TextView) view).getText().toString();
                searchByDistrict(district);
            });
            state_val.setOnItemClickListener((parent, view, position, id) -> {
                String state = ((TextView) view).getText().toString();
                searchByState(state);
            });
            pincode_val.setOnItemClickListener((parent, view, position, id) -> {
                String pinCode = ((TextView) view).getText().toString();
                searchBypinCode(pinCode);
            });
            mobile_no1_val.setOnItemClickListener((parent, view, position, id) -> {
                String mobileNo = ((TextView) view).getText().toString();
                searchByMobiNo1(mobileNo);
            });
            mobile_no2_val.setOnItemClickListener((parent, view, position, id) -> {
                String mobileNo = ((TextView) view).getText().toString();
                searchByMobiNo2(mobileNo);
            });
            customerType_val.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The suggestions show descriptions, so the picked text is first turned into
                    // its type id. searchByCustType then looks for that id inside each customer's
                    // getCtype value.
                    String custType = ((TextView) view).getText().toString();
                    custType = getCustomerDesc(custType);
                    searchByCustType(custType);
                }
            });
            hub_val.setOnItemClickListener((parent, view, position, id) -> {
                String hub = ((TextView) view).getText().toString();
                searchByHub(hub);
            });
        } catch (Exception e) {

        }

    }

    /**
     * Rebuilds customerTypeHashMap from description to id. A null or empty list leaves the
     * existing map as it was, and when two entries share a description the later id wins.
     */
    private void customerTypeList(List<Description> customerTypeList) {
        if (customerTypeList != null) {
            if (customerTypeList.size() > 0) {
                customerTypeHashMap = new HashMap<>();
                for (Description typeItem : customerTypeList) {
                    customerTypeHashMap.put(typeItem.getDescr(), typeItem.getCid());
                }
            }
        }
    }

    /**
     * Scans the collected records for one whose part number equals the given code. The search
     * methods store getKunnr through setPartNumber, so this is the duplicate check by customer
     * code. Objects.equals lets two nulls match, and the cost grows with the number of rows
     * collected so far.
     */
    private boolean isAlreadyAdded(String kunnr) {
        for (CustomerRecord record : filterDataModelList) {
            if (Objects.equals(kunnr, record.getPartNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the type id for a description, or null when the description is unknown.
     * customerTypeHashMap must already be built, or the lookup throws.
     */
    private String getCustomerDesc(String customerDesc) {
        return customerTypeHashMap.get(customerDesc);
    }


    private void searchByHub(String customerHub) {
        // This is an exact match on getHubnm. The getter must not return null for any row, or
        // the loop throws.
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            // For example, picking hub "North" does not match a customer whose hub is "North East".
            if (filteredCustomerDataList.get(i).getHubnm().equals(customerHub) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                // Every search method builds its record with this same pairing of customer getters
                // to CustomerRecord setters, and the setter names differ from the data they carry:
                // getKunnr goes to part number, the city to delivery date, the state to phone, and
                // so on. onCustomerData reads the fields back by the same pairing, so a change
                // here must be made in every search method and there too.
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                // Records are appended during the scan, so a later row with the same getKunnr is
                // skipped by isAlreadyAdded and the first occurrence in the list wins.
                filterDataModelList.add(customerRecord);
            }

        }
    }

    /**
     * This appends every customer not yet collected whose first telephone number contains the
     * picked value.
     */
    private void searchByMobiNo1(String customerMobileNo) {
        // The test is a substring test, so typing 9876543210 also matches a stored 09876543210.
        // getTelNumber must not be null for any row.
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            if (filteredCustomerDataList.get(i).getTelNumber().contains(customerMobileNo) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(customerRecord);
            }

        }
    }

    /**
     * This appends every customer not yet collected whose second telephone number contains the
     * picked value.
     */
    private void searchByMobiNo2(String customerMobileNo) {
        // Works like searchByMobiNo1 but on getTelNumber2, and a customer found by both numbers
        // still gets only one row.
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            if (filteredCustomerDataList.get(i).getTelNumber2().contains(customerMobileNo) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(customerRecord);
            }

        }
    }

    /**
     * This appends every customer not yet collected whose state equals the picked value.
     */
    private void searchByState(String state) {
        // Unlike the pin code and phone searches, this is an exact, case-sensitive match. A typed
        // state that differs only in letter case finds nothing, and search_onclick trims its input
        // before calling here.
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            if (filteredCustomerDataList.get(i).getState().equals(state) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(customerRecord);
            }

        }
    }

    /**
     * This appends every customer not yet collected whose post code contains the picked value.
     */
    private void searchBypinCode(String pinCode) {
        // The test is a substring test, so a typed 411001 also matches a longer stored post code
        // that contains it. getPostCode must not be null for any row.
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            if (filteredCustomerDataList.get(i).getPostCode().contains(pinCode) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(customerRecord);
            }

        }
    }

    /**
     * This appends every customer not yet collected whose district equals the picked value.
     */
    private void searchByDistrict(String district) {
        // Matches getDistrict exactly. District values must not be null, or the scan throws before
        // it reaches later rows.
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            if (filteredCustomerDataList.get(i).getDistrict().equals(district) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(customerRecord);
            }

        }
    }

    /**
     * This appends every customer not yet collected whose city equals the picked value.
     */
    private void searchByCity(String city) {
        // Matches getCity exactly. A customer found here and also by another field in the same
        // search keeps the single row added first.
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            if (filteredCustomerDataList.get(i).getCity().equals(city) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(customerRecord);
            }
        }
    }

    /**
     * The argument must already be stripped of leading zeroes. search_onclick strips typed codes,
     * and the code suggestions come stripped from customerCodeHashMap.
     */
    private void searchByCode(String customerCode) {
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            // The code is compared with leading zeroes removed, which is why the stripped key
            // still finds its row. For example, "0000012345" is compared as "12345".
            if (removeLeadingZeroes(filteredCustomerDataList.get(i).getKunnr()).equals(customerCode) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                // Only this search fills extra info, taken from getSapcd, and the other searches
                // do not set it. onCustomerData passes this value to setBankCode.
                customerRecord.setExtraInfo(filteredCustomerDataList.get(i).getSapcd());
                filterDataModelList.add(customerRecord);
            }
        }
    }

    /**
     * custType is a type id, not a description. Matching uses a substring of getCtype, so id A
     * also matches a getCtype value of AB.
     */
    private void searchByCustType(String custType) {
        for (int i = 0; i < filteredCustomerDataList.size(); i++) {
            if (filteredCustomerDataList.get(i).getCtype().contains(custType) && !isAlreadyAdded(filteredCustomerDataList.get(i).getKunnr())) {
                CustomerRecord customerRecord = new CustomerRecord();
                customerRecord.setDescription(filteredCustomerDataList.get(i).getName());
                customerRecord.setPartNumber(filteredCustomerDataList.get(i).getKunnr());
                customerRecord.setDeliveryDate(filteredCustomerDataList.get(i).getCity());
                customerRecord.setDealerCode(filteredCustomerDataList.get(i).getDistrict());
                customerRecord.setPhone(filteredCustomerDataList.get(i).getState());
                customerRecord.setVehicleModel(filteredCustomerDataList.get(i).getPostCode());
                customerRecord.setSerialNumber(filteredCustomerDataList.get(i).getTelNumber());
                customerRecord.setInvoiceNumber(filteredCustomerDataList.get(i).getTelNumber2());
                customerRecord.setUnit(filteredCustomerDataList.get(i).getCtype());
                customerRecord.setBranchCode(filteredCustomerDataList.get(i).getHubnm());
                customerRecord.setTotalAmount(filteredCustomerDataList.get(i).getAlbus());
                customerRecord.setCustomerName(filteredCustomerDataList.get(i).getBillingAddrs());
                customerRecord.setAddress(filteredCustomerDataList.get(i).getShippingAddrs());
                customerRecord.setRemarks(filteredCustomerDataList.get(i).getCctgy());
                customerRecord.setOrderNumber(filteredCustomerDataList.get(i).getAlflt());
                customerRecord.setPrice(filteredCustomerDataList.get(i).getCbuss());
                customerRecord.setCustomerCode(filteredCustomerDataList.get(i).getNapdt());
                customerRecord.setState(filteredCustomerDataList.get(i).getCclas());
                customerRecord.setQuantity(filteredCustomerDataList.get(i).getJobpm());
                filterDataModelList.add(customerRecord);
            }
        }
    }

    /**
     * Wraps a suggestion list in a SuggestionAdapter with the platform's one-line dropdown row and
     * attaches it with a threshold of 0. The raw List cast lets lists of any element type through.
     */
    private void setDataAdapter(ArrayList<?> list, AutoCompleteTextView autoComplete) {
        SuggestionAdapter adapter = new SuggestionAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, (List) list);
        autoComplete.setAdapter(adapter);
        autoComplete.setThreshold(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run before setAdapter, which uses the bound RecyclerView. Data loading
        // starts in onResume, not here.
        View view = inflater.inflate(R.layout.calls_customer_data, container, false);
        ButterKnife.bind(this, view);
        setAdapter();
        return view;
    }

    /**
     * Drops leading '0' characters one at a time, so "00450" becomes "450" and "000" becomes an
     * empty string. s must not be null.
     */
    private String removeLeadingZeroes(String s) {
        while (s.indexOf("0") == 0) {
            s = s.substring(1);
        }
        return s;
    }

    /**
     * Runs when the search button is pressed. It validates the fields, searches every filled one
     * into filterDataModelList, and then either shows the results or reports that none were found.
     */
    private void search_onclick() {
        try {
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


            // At least one field must hold text. After that, a filled phone number needs 10 or
            // more characters and a filled pin code 6 or more. For example, a phone of 98765 is
            // rejected, while 12 digits pass because only a lower bound is checked.
            if (AppUtils.isEmptyString(mCusname) &&
                    AppUtils.isEmptyString(mCode) && AppUtils.isEmptyString(mCity) &&
                    AppUtils.isEmptyString(mContactNum1) && AppUtils.isEmptyString(mContactNum2) &&
                    AppUtils.isEmptyString(mDistrict) && AppUtils.isEmptyString(mHub) &&
                    AppUtils.isEmptyString(mPinCode) && AppUtils.isEmptyString(mState) &&
                    AppUtils.isEmptyString(mCType)) {
                showMessage("Please enter any one of the search criteria parameter to continue the search");
            } else if (!mContactNum1.isEmpty() && mContactNum1.length() < 10) {
                showMessage("Enter Valid Mobile/Phone Number");
            } else if (!mContactNum2.isEmpty() && mContactNum2.length() < 10) {
                showMessage("Enter Valid Mobile/Phone Number");
            } else if (!mPinCode.isEmpty() && mPinCode.length() < 6) {
                showMessage("Enter Valid Pin code");
            } else {
                // The fragment must be attached and its view created, because getActivity and
                // getView are dereferenced here.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                // The typed values are searched as a pick of them would be, and their rows join
                // those the suggestion click listeners in searchByClickAction have collected.
                if (filteredCustomerDataList != null) {
                    // A typed name must equal a stored name exactly, and every code that carries
                    // that name is searched.
                    if (!mCusname.isEmpty() && customerCodeHashMap != null) {
                        for (Map.Entry<String, String> entry : customerCodeHashMap.entrySet()) {
                            if (mCusname.equals(entry.getValue())) searchByCode(entry.getKey());
                        }
                    }
                    // Typed codes are stripped here because searchByCode compares against stripped
                    // stored codes, so 00450 and 450 find the same customer.
                    if (!mCode.isEmpty()) searchByCode(removeLeadingZeroes(mCode));
                    if (!mCity.isEmpty()) searchByCity(mCity);
                    if (!mDistrict.isEmpty()) searchByDistrict(mDistrict);
                    if (!mState.isEmpty()) searchByState(mState);
                    if (!mPinCode.isEmpty()) searchBypinCode(mPinCode);
                    if (!mContactNum1.isEmpty()) searchByMobiNo1(mContactNum1);
                    if (!mContactNum2.isEmpty()) searchByMobiNo2(mContactNum2);
                    // The customer type field is searched only when its whole text is a known
                    // description. Partial text is ignored without a message.
                    if (customerTypeHashMap != null && getCustomerDesc(mCType) != null) searchByCustType(getCustomerDesc(mCType));
                    if (!mHub.isEmpty()) searchByHub(mHub);
                }
                // Rows collected from earlier suggestion picks count here too, so a search can
                // show results even when the typed criteria alone match nothing.
                if (filterDataModelList.size() > 0) {
                    callSearchAdapter.setCustomers(filterDataModelList);
                    // Clearing the list after handing the rows over lets the next round of picks
                    // and searches start from an empty list, with no stale duplicate checks.
                    filterDataModelList.clear();

                    clearSearchFields();
                    btnPartsDropdown.setVisibility(View.VISIBLE);
                    scroll_flag = 0;

                    searchConstraintLayout.setVisibility(View.GONE);
                    recyclerViewConstraintLayout.setVisibility(View.VISIBLE);

                    rv_call_search_list.setVisibility(View.VISIBLE);
                    someThingWentWrong.setVisibility(View.GONE);
                } else {
                    // Nothing matched, so the fields are reset and the search form stays open.
                    clearSearchFields();
                    zcustomerdataList.clear();
                    Snackbar.make(Objects.requireNonNull(getView()), "No Data Found", Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any failure in validation or searching, such as a null field value during a scan,
            // ends here with a toast. Rows already appended stay in filterDataModelList.
            Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAdapter() {
        // Runs from onCreateView after binding, so each new view gets a fresh adapter and no rows
        // from a previous adapter are carried over. The adapter gets this fragment as its
        // CustomerDataListener.
        callSearchAdapter = new CallSearchAdapter(getActivity(), this);
        rv_call_search_list.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rv_call_search_list.setLayoutManager(mLayoutManager);
        rv_call_search_list.setAdapter(callSearchAdapter);
    }

    // toggles between the search form and the result list
    private void dropdown_onclick() {
        // State 0 means the results are on screen. Opening the form discards the shown rows and
        // any pending picks, so a new search starts empty.
        if (scroll_flag == 0) {
            scroll_flag = 1;
            btnPartsDropdown.setVisibility(View.GONE);
            searchConstraintLayout.setVisibility(View.VISIBLE);
            recyclerViewConstraintLayout.setVisibility(View.GONE);
            callSearchAdapter.clearItems();
            filterDataModelList.clear();

        } else if (scroll_flag == 1) {
            // State 1 returns to the result list without changing its rows.
            recyclerViewConstraintLayout.setVisibility(View.VISIBLE);
            searchConstraintLayout.setVisibility(View.GONE);
            btnPartsDropdown.setVisibility(View.GONE);
            scroll_flag = 0;

        }
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onCustomerData(int pos, CustomerRecord model, String email) {
        // Copies the chosen record into the CallSession singleton using the same field pairing the
        // search methods used, then calls the host activity's dataParcel(1). The host must be a
        // CallManagementActivity, or the cast throws.
        CallSession.getInstance().setCountryName(model.getSerialNumber());
        CallSession.getInstance().setBillingName(model.getDescription());
        CallSession.getInstance().setContactName(model.getPartNumber());
        CallSession.getInstance().setVatNumber(model.getState());
        CallSession.getInstance().setBankName(model.getRemarks());
        // setEmailAddress is called twice in this method, and the email argument is passed in the
        // later call.
        CallSession.getInstance().setEmailAddress(model.getUnit());
        CallSession.getInstance().setTaxNumber(model.getBranchCode());
        CallSession.getInstance().setCreditLimit(model.getTotalAmount());
        CallSession.getInstance().setAccountNumber(model.getOrderNumber());
        CallSession.getInstance().setBalance(model.getPrice());
        CallSession.getInstance().setCustomerType(model.getQuantity());
        CallSession.getInstance().setBankCode(model.getExtraInfo());
        // getCustomerCode carries the getNapdt value and must not be null, because equals is
        // called on it. An empty value is passed on as empty.
        CallSession.getInstance().setCurrencyCode(model.getCustomerCode().equals("") ? "" : model.getCustomerCode());
        CallSession.getInstance().setCompanyName(model.getDeliveryDate());
        CallSession.getInstance().setStreetAddress(model.getDealerCode());
        CallSession.getInstance().setPostalCode(model.getPhone());
        CallSession.getInstance().setCityName(model.getVehicleModel());
        CallSession.getInstance().setPhoneNumber(model.getInvoiceNumber());
        CallSession.getInstance().setEmailAddress(email);
        CallSession.getInstance().setStatus(model.getCustomerName());
        CallSession.getInstance().setPaymentTerms(model.getAddress());
        ((CallManagementActivity) Objects.requireNonNull(getActivity())).dataParcel(1);

    }

    @Override
    public void onResultAddOrderToCart(String message, boolean success) {

    }

    @Override
    public void onFrequentlyPurchasedparts(List<TabOutput> resultOutTab) {

    }

    @Override
    public void onPartsRecomWorkshop(List<PartsRecomWorkshop> resultOutTab) {

    }

    @Override
    public void onPartsRecomMarket(List<MarketRecommendation> resultOutTab) {

    }

    @Override
    public void onPartsRecomSeasonal(List<SeasonRecommendation> resultOutTab) {

    }

    @Override
    public void onScanQRCouponResponse(String message) {

    }

    @Override
    public void onPartStockResponse(List<PartEntity> partEntityList) {

    }

    @Override
    public void getBelraRaRequest(List<BelraRaEntity> belraRaModelResponse) {

    }

    @Override
    public void getCustomerDataRequest(List<Customer> customersDataresult) {
        // Loading is hidden first, so the indicator stops even when the list is empty or
        // processing throws.
        hideLoading();
        try {
            searchConstraintLayout.setVisibility(View.VISIBLE);
            recyclerViewConstraintLayout.setVisibility(View.GONE);
            rv_call_search_list.setVisibility(View.GONE);
            someThingWentWrong.setVisibility(View.GONE);
            // The old list is dropped before the size check, so an empty response leaves no
            // customers to search. A null customersDataresult reaches the catch and shows the
            // toast.
            filteredCustomerDataList = new ArrayList<>();
            clearSearchFields();
            if (customersDataresult.size() > 0) {
                // The received list itself is kept, so every search scans exactly what the
                // presenter returned.
                filteredCustomerDataList = customersDataresult;
                customerNameList = new ArrayList<>();
                customerCodeHashMap = new HashMap<>();
                customerCityList.clear();
                customerDistrictList.clear();
                customerStateList.clear();
                customerPinCodeList.clear();
                customerMobNo1List.clear();
                customerMobNo2List.clear();
                customerCustTypeList.clear();
                customerHubList.clear();
                for (Customer data : filteredCustomerDataList) {
                    // Only rows with both a name and a code go into the map, and the keys lose
                    // their leading zeroes. Two codes that differ only in leading zeroes therefore
                    // collapse into one entry holding the later name. Neither getter may return
                    // null.
                    if (!data.getName().equals("") && !data.getKunnr().equals("")) {
                        customerCodeHashMap.put(removeLeadingZeroes(data.getKunnr()), data.getName());
                    }
                    // The other suggestion lists take every row, including empty values and
                    // repeats.
                    customerCityList.add(data.getCity());
                    customerDistrictList.add(data.getDistrict());
                    customerStateList.add(data.getState());
                    customerPinCodeList.add(data.getPostCode());
                    customerMobNo1List.add(data.getTelNumber());
                    customerMobNo2List.add(data.getTelNumber2());
                    customerCustTypeList.add(data.getCtype());
                    customerHubList.add(data.getHubnm());
                }
                // Listeners are registered only once data exists, because they search
                // filteredCustomerDataList and customerCodeHashMap.
                searchByClickAction();
                // Name and code suggestions come from the same map, so both hold one entry per
                // stripped code. The name list can still repeat a name that several codes share.
                SuggestionAdapter spinnerAdapterCompName = new SuggestionAdapter(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line,
                        new ArrayList<>(customerCodeHashMap.values()));
                customer_name_val.setAdapter(spinnerAdapterCompName);
                customer_name_val.setThreshold(0);

                SuggestionAdapter spinnerAdapterCode = new SuggestionAdapter(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line,
                        new ArrayList<>(customerCodeHashMap.keySet()));
                customer_code_val.setAdapter(spinnerAdapterCode);
                customer_code_val.setThreshold(0);

                setDataAdapter(customerCityList, city_val);
                setDataAdapter(customerDistrictList, district_val);
                setDataAdapter(customerStateList, state_val);
                setDataAdapter(customerPinCodeList, pincode_val);
                setDataAdapter(customerMobNo1List, mobile_no1_val);
                setDataAdapter(customerMobNo2List, mobile_no2_val);
                // The hub set is copied to a list for the adapter, so the hub suggestions carry no
                // repeats, and their order follows HashSet iteration rather than the customer
                // list.
                setDataAdapter(new ArrayList<>(customerHubList), hub_val);
            } else {
                // An empty customer list leaves the form open with cleared fields and no
                // suggestions rebuilt.
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getVisitRequest(List<VistEntity> userVisitsResponse) {

    }

    @Override
    public void getPrismWeekSetRequest(List<WeekSchedule> prismWeekSetsDataresult) {

    }

    @Override
    public void getCustomerType(List<Description> customerDataresult) {
        try {
            // The argument is not read, and the customer types come from MasterOfflineData
            // instead. When types are present, they go to the result adapter as lookup items, into
            // customerTypeHashMap, and into the two type maps and the suggestion list. hideLoading
            // is not called on success, because getCustomerDataRequest calls it.
            if (MasterOfflineData.getInstance().getCustomerTypes().size() > 0) {
                callSearchAdapter.setLookupItems(MasterOfflineData.getInstance().getCustomerTypes());
                customerTypeList(MasterOfflineData.getInstance().getCustomerTypes());
                if (MasterOfflineData.getInstance().getCustomerTypes().size() > 0) {

                    ctype_list.clear();
                    for (int i = 0; i < MasterOfflineData.getInstance().getCustomerTypes().size(); i++) {
                        cTypeMapValues.put(MasterOfflineData.getInstance().getCustomerTypes().get(i).getDescr(), MasterOfflineData.getInstance().getCustomerTypes().get(i).getCid());
                        cust_type.put(MasterOfflineData.getInstance().getCustomerTypes().get(i).getCid(), MasterOfflineData.getInstance().getCustomerTypes().get(i).getDescr());
                        ctype_list.add(MasterOfflineData.getInstance().getCustomerTypes().get(i).getDescr());
                    }

                }

                // The customer type suggestions are descriptions, and a pick is mapped back to an
                // id by getCustomerDesc.
                SuggestionAdapter spinnerAdapterCTyype = new SuggestionAdapter(Objects.requireNonNull(getActivity()), android.R.layout.simple_dropdown_item_1line, ctype_list);
                customerType_val.setAdapter(spinnerAdapterCTyype);
                customerType_val.setThreshold(0);
            } else {
                // Having no types and any failure while building them both end with the same
                // message.
                hideLoading();
                showMessage("No Data Found");
            }
        } catch (Exception e) {
            hideLoading();
            showMessage("No Data Found");
        }
    }

    @Override
    public void onMobileNumberResponse(List<ContactInfo> result) {

    }

    @Override
    public void onErrorResponse(String failureMsg, String failureLoc) {
        // Shows the result area with the error text, and the presenter's failure message and
        // location are not shown. The list is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout while hidden.
        hideLoading();
        searchConstraintLayout.setVisibility(View.GONE);
        recyclerViewConstraintLayout.setVisibility(View.VISIBLE);
        rv_call_search_list.setVisibility(View.INVISIBLE);
        someThingWentWrong.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSendOTPResponse(SendOtpResponse response) {

    }

    @Override
    public void onSendOTPFailure(String failureMsg) {

    }

    @Override
    public void onVerifyOTPResponse(StatusMessageResponse response) {

    }

    @Override
    public void onVerifyOTPFailure(String failureMsg) {

    }

    @Override
    public void onSendTransMsgResponse(StatusResponse response) {

    }

    @Override
    public void onSendTransMsgFailure(String failureMsg) {

    }

    @Override
    public void onHubResponse(List<SalesRep> result) {

    }

    @Override
    public void onCheckValidPartNumber(List<MaterialStatus> materialStatusResponse) {

    }

    /**
     * ButterKnife binds this method to both buttons, and the view id picks the action.
     */
    @OnClick({R.id.btn_filter, R.id.btn_dropdown})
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
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            if (!((CallManagementActivity) getActivity()).isActivityPaused) {
                // The reload runs unless the activity's isActivityPaused flag is set. Pending
                // picks are dropped first because they refer to the previous customer list.
                // initialize receives this fragment before either request is made, and customer
                // types are requested before customer data. When the flag is set, this resume
                // skips the reload and resets the flag, so a later resume reloads again.
                showLoading();
                filterDataModelList.clear();
                ((CallManagementActivity) getActivity()).initialize(this);
                ((CallManagementActivity) getActivity()).mPresenter.requestCustomerTypes(getActivity());
                ((CallManagementActivity) getActivity()).mPresenter.requestCustomerData(getActivity(), "", "", "", "", "", "", "", "", "", "");
            } else {
                ((CallManagementActivity) getActivity()).isActivityPaused = false;
            }
        }
        // Reset on every resume, whichever branch ran.
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment as paused, and onResume clears the mark.
        isPaused = true;
    }

}
