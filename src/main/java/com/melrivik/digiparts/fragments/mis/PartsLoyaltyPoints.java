/*
 * Shows loyalty points for each part in the MIS screen. When the fragment resumes fresh, it resets
 * the filter and asks the hosting MISActivity's presenter to fetch the points list; when offline
 * it shows an error layout instead. The list arrives in onPartsLoyaltyPoints, which stores it in
 * zpLoyalityList and fills the part-number field with "number : description" suggestions. search
 * then shows either the whole stored list or only the rows whose number matches the typed text in
 * a RecyclerView. clear, the back key and the dropdown button return to the filter and fetch
 * again. Of the response callbacks, only onPartsLoyaltyPoints and onFailure do any work.
 */
package com.melrivik.digiparts.fragments.mis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.entity.Description;
import app.entity.CustomerUser;
import app.entity.ContactInfo;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.PartsLoyaltyAdapter;
import com.melrivik.digiparts.models.SuggestionAdapter;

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

import app.melnetor.PlanActualItem;
import app.melnetor.YtdMtdItem;
import app.melnetor.ShopInfo;
import app.melnetor.PlanSaveRequest;

import java.util.ArrayList;
import java.util.List;

import parts.DigibsPart;
import parts.AlternatePart;
import parts.KitPart;
import parts.PartLoyalty;
import parts.FgPart;

import app.belrara.model.Customer;

import app.service.RetailerShop;
import app.service.SaleRecord;
import app.service.ActivitySummary;

/**
 * Receives fetch results through the callbacks below, and is passed to the activity's initialize
 * before each fetch.
 */
public class PartsLoyaltyPoints extends BaseFragment implements MISActivity.DataPasser {
    @BindView(R.id.actvPartNumber)
    AutoCompleteTextView actvPartNumber;
    @BindView(R.id.rvPartsLoyality)
    RecyclerView rvPartsLoyality;
    @BindView(R.id.clFilter)
    ConstraintLayout clFilter;
    @BindView(R.id.clErrorLayoutPartsLoyality)
    ConstraintLayout clErrorLayoutPartsLoyality;
    @BindView(R.id.clMainLayoutPartsLoyality)
    ConstraintLayout clMainLayoutPartsLoyality;
    @BindView(R.id.btnDropDownLoyaltyPoints)
    ImageView btnDropDownLoyaltyPoints;
    @BindView(R.id.constraintLayout_SearchBy)
    ConstraintLayout constraintLayout_SearchBy;

    @BindView(R.id.tvNoOfPartsValue)
    TextView tvNoOfPartsValue;

    @BindView(R.id.tvNoOfparts)
    TextView tvNoOfparts;
    @BindView(R.id.tvTotalRecords)
    TextView tvTotalRecords;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    /**
     * Full points list from the last non-empty response. It is null until then and is kept
     * unchanged when an empty list arrives; search filters a copy of its rows and never modifies
     * it.
     */
    private List<MaterialPoints> zpLoyalityList;
    /**
     * True between onPause and the next onResume, so returning to the fragment keeps the shown
     * results instead of fetching again. onDestroyView resets it so that a newly created view
     * loads the list again.
     */
    private boolean isPaused = false;
    private final String TAG = PartsLoyaltyPoints.class.getCanonicalName();

    /**
     * Returns the screen to its filter state. It re-enables the part field, which picking a
     * suggestion disables, clears the field text and the part count, and hides the dropdown
     * button, the totals and the results list. zpLoyalityList and the field's suggestion adapter
     * are left as they are.
     */
    private void clearInputFiels() {
        btnDropDownLoyaltyPoints.setVisibility(View.GONE);
        constraintLayout_SearchBy.setBackgroundColor(Color.parseColor("#FFFFFF"));
        disableAutoCompleteTextView(actvPartNumber, true);
        clFilter.setVisibility(View.VISIBLE);
        tvNoOfPartsValue.setText("");
        tvNoOfPartsValue.setVisibility(View.GONE);
        tvNoOfparts.setVisibility(View.GONE);
        tvTotalRecords.setVisibility(View.GONE);
        btnDropDownLoyaltyPoints.setVisibility(View.GONE);
        rvPartsLoyality.setVisibility(View.GONE);
        actvPartNumber.setText("");
    }

    /**
     * Despite the name, action true enables the field and false disables it; a null view is
     * ignored.
     */
    private void disableAutoCompleteTextView(AutoCompleteTextView view, boolean action) {
        if (view != null) {
            view.setEnabled(action);
            view.setClickable(action);
        }
    }

    public static PartsLoyaltyPoints newInstance() {
        return new PartsLoyaltyPoints();
    }

    /**
     * Switches between the main and error layouts; msg is used only when isVisible is true.
     */
    private void showErrorMsg(boolean isVisible, String msg) {
        if (isVisible) {
            tvErrorMsg.setText(msg);
            clMainLayoutPartsLoyality.setVisibility(View.GONE);
            clErrorLayoutPartsLoyality.setVisibility(View.VISIBLE);
        } else {
            clMainLayoutPartsLoyality.setVisibility(View.VISIBLE);
            clErrorLayoutPartsLoyality.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to btnClear, and also called from the back key and the dropdown button. It resets the
     * filter and fetches the list again, showing the loading indicator until onPartsLoyaltyPoints
     * or onFailure hides it. When no activity is attached, only the reset happens.
     */
    @OnClick(R.id.btnClear)
    public void clear() {
        clearInputFiels();
        if (getActivity() != null) {
            showLoading();
            ((MISActivity) getActivity()).initialize(this);
            ((MISActivity) getActivity()).mPresenter.fetchPartsLoyaltyPoints(getActivity());
        }
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back key only when the search-by panel is hidden and the error layout is
        // showing; it then resets and fetches again through clear. Every other case returns false.
        if (constraintLayout_SearchBy.getVisibility() != View.VISIBLE) {
            if (clErrorLayoutPartsLoyality.getVisibility() == View.VISIBLE) {
                constraintLayout_SearchBy.setVisibility(View.GONE);
                clear();
                clFilter.setVisibility(View.VISIBLE);
                return true;
            }
        } else return false;

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_parts_loyalty_points, container, false);
        // Binds the annotated fields and the btnSearch and btnClear clicks to this inflated view;
        // every method below that touches a view depends on it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCustomerData(List<Customer> customers) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> retailerShops) {

    }

    @Override
    public void onCustomerType(List<Description> data) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
        hideLoading();
        // Resetting here means a view created later runs the reset and fetch in onResume.
        isPaused = false;
    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> customerDetails) {

    }

    @Override
    public void onFailure(String errorMessage) {
        // Hides the loading indicator started by clear or onResume before showing the error text;
        // the stored list and the filter state are left unchanged.
        hideLoading();
        showMessage(errorMessage);
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubSalesEntities) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReport) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> weeklyVisitPlan) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> redemptionList) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> redemptionList) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> customerInfo) {

    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> data) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> items) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> data) {

    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> data) {

    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> data) {

    }

    @Override
    public void onPartKitSet(List<KitPart> data) {

    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> data) {

    }

    @Override
    public void onPartfgSet(List<FgPart> data) {

    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> data) {
        try {
            hideLoading();
            // An empty list only hides loading: the count stays blank and zpLoyalityList keeps its
            // earlier value, possibly null.
            if (data.size() > 0) {
                tvNoOfPartsValue.setVisibility(View.VISIBLE);
                tvNoOfparts.setVisibility(View.VISIBLE);
                constraintLayout_SearchBy.setBackgroundColor(Color.parseColor("#E9EBF5"));
                tvNoOfPartsValue.setText(String.valueOf(data.size()));
                zpLoyalityList = data;
                // Each suggestion reads "number : description", for example "P100 : Filter".
                // search later cuts at the colon and trims, so picking this searches for "P100".
                List<String> materialDescriptions = new ArrayList<>();
                for (MaterialPoints materialPoint : zpLoyalityList) {
                    materialDescriptions.add(materialPoint.getMatnr() + " : " + materialPoint.getMaktx());
                }
                SuggestionAdapter adapter = new SuggestionAdapter(getActivity(),
                        android.R.layout.simple_dropdown_item_1line, materialDescriptions);
                actvPartNumber.setAdapter(adapter);
                // A threshold of 0 asks for suggestions without requiring a minimum typed length.
                actvPartNumber.setThreshold(0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> data) {

    }

    @Override
    public void onPartsStock(List<PartDiscount> partDiscounts) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so that the next onResume skips the reset and the fetch.
        isPaused = true;
    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> data) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest response) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest data) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> partStock) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> data) {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // Only a fresh start, not a return from a pause, resets the views and fetches;
            // offline, the error layout is shown and nothing is fetched.
            if (!isPaused) {
                showErrorMsg(false, "");
                clearInputFiels();
                if (isNetworkConnected()) {
                    showLoading();
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) getActivity()).mPresenter.fetchPartsLoyaltyPoints(getActivity());
                } else {
                    showErrorMsg(true, getString(R.string.no_internet_connection));
                }
            }
            // Cleared after every resume so that each pause and resume cycle is tracked on its
            // own.
            isPaused = false;
        }
    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> data) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> data) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> data) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> customerUsers) {

    }

    @OnClick(R.id.btnSearch)
    public void search() {
        try {
            hideKeyboard();
            // Until a non-empty list has arrived, a search only shows a toast.
            if (zpLoyalityList != null && zpLoyalityList.size() > 0) {
                // An empty field shows every stored row, and the total shows the full list size.
                if (actvPartNumber.getText().toString().isEmpty()) {
                    clFilter.setVisibility(View.GONE);
                    btnDropDownLoyaltyPoints.setVisibility(View.VISIBLE);
                    rvPartsLoyality.setVisibility(View.VISIBLE);
                    tvTotalRecords.setVisibility(View.VISIBLE);
                    tvTotalRecords.setText(getString(R.string.total_records_place_holder, zpLoyalityList.size()));
                    PartsLoyaltyAdapter adapter = new PartsLoyaltyAdapter(getActivity(), zpLoyalityList);
                    rvPartsLoyality.setHasFixedSize(true);
                    rvPartsLoyality.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvPartsLoyality.setAdapter(adapter);
                } else {
                    // The typed text is cut at the first colon and trimmed: "P100 : Filter" gives
                    // "P100", and plain "p100" also matches because the comparison ignores case.
                    // Text with no colon is matched whole. Text made only of colons splits to an
                    // empty array, so nothing happens and no toast appears.
                    String[] args = actvPartNumber.getText().toString().split(":");
                    if (args.length > 0) {
                        String issue = args[0].trim();
                        List<MaterialPoints> materialPointsList = new ArrayList<>();
                        for (MaterialPoints materialPoints : zpLoyalityList) {
                            if (materialPoints.getMatnr().equalsIgnoreCase(issue))
                                materialPointsList.add(materialPoints);
                        }
                        // When there is any match, the filter is replaced by the results with a
                        // fresh adapter and layout manager; with no match, the filter stays open
                        // and a toast is shown.
                        if (materialPointsList.size() > 0) {
                            clFilter.setVisibility(View.GONE);
                            btnDropDownLoyaltyPoints.setVisibility(View.VISIBLE);
                            rvPartsLoyality.setVisibility(View.VISIBLE);
                            tvTotalRecords.setVisibility(View.VISIBLE);
                            tvTotalRecords.setText(getString(R.string.total_records_place_holder, materialPointsList.size()));
                            PartsLoyaltyAdapter adapter = new PartsLoyaltyAdapter(getActivity(), materialPointsList);
                            rvPartsLoyality.setHasFixedSize(true);
                            rvPartsLoyality.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rvPartsLoyality.setAdapter(adapter);
                        } else
                            Toast.makeText(getActivity(), "No Records found", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "No Records found", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {

        }
    }

    @Override
    protected void setUp(View view) {
        // Picking a suggestion disables the field, so the chosen text cannot be edited until
        // clearInputFiels enables it again.
        actvPartNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position,
                                    long id) {
                disableAutoCompleteTextView(actvPartNumber, false);
            }
        });

        // The dropdown button toggles the filter. Reopening it also calls clear, which empties the
        // field, hides the results and fetches again.
        btnDropDownLoyaltyPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clFilter.getVisibility() == View.VISIBLE) {
                    clFilter.setVisibility(View.GONE);
                } else {
                    clFilter.setVisibility(View.VISIBLE);
                    clear();
                }
            }
        });
    }
}
