/*
 * Runs a two-level plan-versus-actual screen: level one lists customers by SAP code with a search
 * box, and level two shows one customer's per-PG plan and actual figures with editable plan
 * quantities. On resume the fragment asks the MISActivity presenter for the customer set. Tapping
 * a SAP code requests that customer's sales set for today, and the response fills
 * zSalesCSEModelList and switches to level two. Editing a plan quantity writes into the matching
 * TransactionSummary and marks it active, and Submit posts only the active rows. Every presenter
 * call is preceded by passing this fragment to MISActivity.initialize, and results come back
 * through the DataPasser callbacks, most of which are empty here.
 */
package com.melrivik.digiparts.fragments.mis;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.TransactionSummary;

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
import app.coupon.PartStock;
import app.coupon.WeeklyVisitPlan;

import app.belrara.model.Customer;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util2.AppUtils;

/**
 * Moving between the two levels only toggles the visibility of clLevel1 and clLevel2 inside one
 * view; no fragment transaction is involved.
 */
public class PgWisePlanActualCse extends BaseFragment implements MISActivity.DataPasser {
    @BindView(R.id.tilSapCodeSearch)
    TextInputLayout tilSapCodeSearch;
    @BindView(R.id.tvNoRecordsFound)
    TextView tvNoRecordsFound;
    @BindView(R.id.clLevel2)
    ConstraintLayout clLevel2;
    @BindView(R.id.tvCouponQtyPlanTotalLabel)
    TextView tvCouponQtyPlanTotalLabel;
    @BindView(R.id.tvCouponQtyActualTotalLabel)
    TextView tvCouponQtyActualTotalLabel;
    @BindView(R.id.tvCouponValueActualTotalLabel)
    TextView tvCouponValueActualTotalLabel;
    @BindView(R.id.rv_customer_details)
    RecyclerView rvCustomerDetails;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.rv_pg_plan_details)
    RecyclerView rvMelneTorDetails;
    @BindView(R.id.clLevel1)
    ConstraintLayout clLevel1;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.clPgWisePlanActualErrorLayout)
    ConstraintLayout clPgWisePlanActualErrorLayout;
    @BindView(R.id.actvSapCode)
    AppCompatEditText actvSapCode;
    @BindView(R.id.rv_customer_details_level2)
    RecyclerView rvCustomerDetailsLevel2;
    /**
     * Set when a level-one SAP code is tapped, used to pick the level-two header row and sent as
     * the sapcode of the save request; back from level two resets it to "".
     */
    private String selectedSapCode;
    /**
     * Set by onPause so the following onResume skips the reload and keeps the loaded lists; it
     * starts false and is reset in onDestroyView, so a recreated view requests data again.
     */
    private boolean isPaused = false;
    /**
     * Full customer list from the last successful onPgCustomerSet; the search filter and the
     * level-two header row are both taken from it.
     */
    private List<ShopInfo> zpgCustomerList = new ArrayList<>();
    /**
     * Level-two rows, shared by reference with PGWiseActualSalesAdapter: the adapter writes edited
     * plan quantities and the active flag into these objects, and Submit and checkStatus read them
     * back.
     */
    private List<TransactionSummary> zSalesCSEModelList = new ArrayList<>();
    /**
     * Last dialog built by showPopUp; its OK handler dismisses it through this field.
     */
    private AlertDialog mAlert;

    /**
     * Takes no arguments; all data is requested once the fragment resumes.
     */
    public static PgWisePlanActualCse newInstance() {
        return new PgWisePlanActualCse();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.mis_pg_wise_plan_actual_cse, container, false);
        // The @BindView fields stay null until this bind runs, and setUp and every callback below
        // use them.
        ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    protected void setUp(View view) {

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkStatus is true only if at least one row was marked active by a plan edit;
                // with none, the validation message is shown and nothing is sent.
                if(! checkStatus()) {
                    showMessage(getString(R.string.pg_plan_validation));
                    return;
                }

                // srpid is obtained by decrypting the stored "loginKey" preference with a fixed
                // key and IV; if decryption throws, the exception is dropped and an empty srpid is
                // sent.
                SharedPreferences mypref = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
                String srpid = "";
                try {
                    srpid = new CryptLib().decrypt(mypref.getString("loginKey", ""), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
                } catch (Exception e) {
                }

                // Only rows whose plan quantity was edited are submitted.
                List<PlanItem> tPlanSet = new ArrayList<>();
                // Each PlanItem is read from the TransactionSummary slots filled in
                // onPGCseSalesSetResponse: code and label, total (the plan quantity, possibly
                // edited), subtotal (plan value) and id (SAP code).
                for (TransactionSummary sales : zSalesCSEModelList) {
                        if(sales.isActive()) {
                            PlanItem plan = new PlanItem();
                            plan.setGpcode(sales.getCode());
                            plan.setKunnr(sales.getLabel());
                            plan.setPlanQty(sales.getTotal());
                            plan.setPlanValue(sales.getSubtotal());
                            plan.setSapCode(sales.getId());
                            tPlanSet.add(plan);
                        }
                }
                PlanSaveRequest planSaveRequest = new PlanSaveRequest();
                planSaveRequest.setSapcode(selectedSapCode);
                planSaveRequest.setSrpid(srpid);
                // Dated with the same compact today helper used when the sales set was requested.
                planSaveRequest.setDate(AppUtils.getTodayDateCompact());
                planSaveRequest.setTPlanSet(tPlanSet);
                // The loading indicator is hidden again in onPostPlanSaveSet or onFailure.
                showLoading();
                ((MISActivity) getActivity()).initialize(PgWisePlanActualCse.this);
                ((MISActivity) getActivity()).mPresenter.postPlanSaveSet(getActivity(), planSaveRequest);
            }

        });

        actvSapCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches pass the text through unchanged, and the filter treats an empty
                // string as the full list.
                if (!s.toString().isEmpty()) {
                    filterCustomerFilteredListbasedSapCode(s.toString());
                } else {
                    filterCustomerFilteredListbasedSapCode("");
                }
            }
        });

        disableSaveForAlLogin();
    }

    /**
     * When AppUtils.isAlLogin reports true, Submit is both disabled and made unclickable, so
     * level-two plans can be edited on screen but not posted.
     */
    void disableSaveForAlLogin(){
        if(AppUtils.isAlLogin(getActivity())){
            btnSubmit.setClickable(false);
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * Matching is a case-sensitive substring test on the SAP code: with "12", a code "1001234" is
     * kept and "1003456" dropped. An empty query copies every customer. A new adapter replaces the
     * old one on each keystroke.
     */
    private void filterCustomerFilteredListbasedSapCode(String sapCode) {

        List<ShopInfo> filteredCustomerList = new ArrayList<>();
        if (!sapCode.isEmpty()) {
            for (ShopInfo customer : zpgCustomerList) {
                if (customer.getSapCode().contains(sapCode)) {
                    filteredCustomerList.add(customer);
                }
            }
        } else {
            filteredCustomerList.addAll(zpgCustomerList);
        }

        // With no matches, the "no records" text replaces the list, and an empty adapter is still
        // set so rows from the previous query do not stay behind the hidden view.
        if (filteredCustomerList.size() > 0) {
            tvNoRecordsFound.setVisibility(View.GONE);
            rvCustomerDetails.setVisibility(View.VISIBLE);
            loadCustomerData(filteredCustomerList);
        } else {
            tvNoRecordsFound.setVisibility(View.VISIBLE);
            rvCustomerDetails.setVisibility(View.GONE);
            loadCustomerData(new ArrayList<ShopInfo>());
        }

    }

    /**
     * The adapter is selectable, so filtered rows still open level two when their SAP code is
     * tapped.
     */
    private void loadCustomerData(List<ShopInfo> customerList) {
        final PGWiseActualCustomerAdapter mAdapter = new PGWiseActualCustomerAdapter(getActivity(), customerList, true);
        rvCustomerDetails.setHasFixedSize(true);
        rvCustomerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCustomerDetails.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting isPaused here makes the next onResume on a recreated view request the customer
        // set again.
        isPaused = false;
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The request is made only when no pause preceded this resume, i.e. after creation or
            // view recreation; coming back from a pause keeps the current level and data.
            if (!isPaused) {
                // When offline, showErrorMsg replaces both levels with the error layout instead of
                // requesting data.
                if (isNetworkConnected()) {
                    showLoading();
                    ((MISActivity) getActivity()).initialize(PgWisePlanActualCse.this);
                    ((MISActivity) getActivity()).mPresenter.getPgCustomerSet(getActivity());
                } else
                    showErrorMsg(getString(R.string.no_internet_connection));
            }
            // Cleared after every resume, so one pause skips exactly one reload.
            isPaused = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest planSaveRequest) {
        try {
            hideLoading();
            String message = "";
            boolean isSuccess = false;
            if (planSaveRequest != null) {
                // A type35 of "S", in any case, counts as success and any other value as failure;
                // the server message is shown in the popup either way. A null request shows
                // nothing beyond hiding the loading indicator.
                if (planSaveRequest.getType35().equalsIgnoreCase("S")) {
                    isSuccess = true;
                    message = planSaveRequest.getMessage();
                } else {
                    isSuccess = false;
                    message = planSaveRequest.getMessage();
                }
                showPopUp(message, isSuccess);
            }
        } catch (Exception e) { }
    }


    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> planSet) {
        try {
            hideLoading();
            // An empty list only hides loading. A first item whose type36 is "E" marks an error
            // response: its message is shown and level one stays visible.
            if (!planSet.isEmpty()) {
            if (!planSet.get(0).getType36().equalsIgnoreCase("E")) {
                clLevel1.setVisibility(View.GONE);
                clLevel2.setVisibility(View.VISIBLE);

                // The previous customer's rows are dropped and the same list object is refilled,
                // so the sales adapter built below and Submit see one shared list.
                zSalesCSEModelList.clear();
                for (PlanActualItem zPGSaleCSEModel : planSet) {
                    // Slot mapping that the sales adapter and Submit rely on: tax = actual qty,
                    // balance = actual value, total = plan qty, subtotal = plan value, id = SAP
                    // code, label = PG code, code = PG name, reference = DBM code.
                    TransactionSummary salesCSEModel = new TransactionSummary();
                    salesCSEModel.setTax(zPGSaleCSEModel.getActualQty());
                    salesCSEModel.setBalance(zPGSaleCSEModel.getActualValue());
                    salesCSEModel.setTotal(zPGSaleCSEModel.getPlanQty());
                    salesCSEModel.setSubtotal(zPGSaleCSEModel.getPlanValue());
                    salesCSEModel.setId(zPGSaleCSEModel.getSapCode());
                    salesCSEModel.setLabel(zPGSaleCSEModel.getPgCode());
                    salesCSEModel.setCode(zPGSaleCSEModel.getPgName());
                    salesCSEModel.setReference(zPGSaleCSEModel.getDbmCode());
                    zSalesCSEModelList.add(salesCSEModel);
                }

                // Level two's header row is the customer whose SAP code matches selectedSapCode,
                // built non-selectable so tapping it does not trigger another request.
                final PGWiseActualCustomerAdapter mAdapter = new PGWiseActualCustomerAdapter(getActivity(), getCustomerFilteredList(), false);
                rvCustomerDetailsLevel2.setHasFixedSize(true);
                rvCustomerDetailsLevel2.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvCustomerDetailsLevel2.setAdapter(mAdapter);

                final PGWiseActualSalesAdapter salesAdapter = new PGWiseActualSalesAdapter(getActivity(), zSalesCSEModelList);
                rvMelneTorDetails.setHasFixedSize(true);
                rvMelneTorDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvMelneTorDetails.setAdapter(salesAdapter);

                // Totals are summed from the response, not from zSalesCSEModelList, so plan edits
                // made afterwards do not change them; only the plan total goes through
                // AppUtils.formatDecimal.
                tvCouponQtyPlanTotalLabel.setText(String.valueOf(AppUtils.formatDecimal(getTotalPlanCoupanQty(planSet))));
                tvCouponQtyActualTotalLabel.setText(String.valueOf(getTotalActualCoupanQty(planSet)));
                tvCouponValueActualTotalLabel.setText(String.valueOf(getTotalActualCoupanValue(planSet)));
            } else {
                showMessage(planSet.get(0).getMessage());
             }
           }
        } catch (Exception e) {
        }
    }


    @Override
    public void onFailure(String transID) {
        hideLoading();
        // The failure text is shown in the failure popup, whose OK button also returns the screen
        // to level one.
        showPopUp(transID, false);
    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> zPGCustomer) {

        try {
            hideLoading();
            if (!zPGCustomer.isEmpty()) {
                // A first item whose type33 is "E" marks an error response whose message is shown;
                // otherwise the list becomes the full customer list used by search and level two.
                if (!zPGCustomer.get(0).getType33().equalsIgnoreCase("E")) {

                    zpgCustomerList.clear();
                    zpgCustomerList = zPGCustomer;

                    // Loading shows the full unfiltered set, and the SAP code search box appears
                    // only after a successful load.
                    final PGWiseActualCustomerAdapter mAdapter = new PGWiseActualCustomerAdapter(getActivity(), zPGCustomer, true);
                    rvCustomerDetails.setHasFixedSize(true);
                    rvCustomerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvCustomerDetails.setAdapter(mAdapter);
                    hideLoading();
                    tilSapCodeSearch.setVisibility(View.VISIBLE);
                } else {
                    hideLoading();
                    showMessage(zPGCustomer.get(0).getMessage());
             }
           }
        } catch (Exception e) {
            hideLoading();
        }
    }

    /**
     * Compares the whole code against selectedSapCode, ignoring case: "abc123" matches "ABC123",
     * but "ABC1234" does not. If several customers share the code, every one of them is kept.
     */
    private List<ShopInfo> getCustomerFilteredList() {
        List<ShopInfo> zpgCustomerFilteredList = new ArrayList<>();
        for (ShopInfo zPGCustomer : zpgCustomerList) {
            if (zPGCustomer.getSapCode().equalsIgnoreCase(selectedSapCode)) {
                zpgCustomerFilteredList.add(zPGCustomer);
            }
        }
        return zpgCustomerFilteredList;
    }

    /**
     * Sums start from BigDecimal "0.0", which has scale 1, and add keeps the larger scale, so
     * quantities 5 and 2.50 give 7.50, and an empty list gives 0.0.
     */
    private BigDecimal getTotalActualCoupanQty(List<PlanActualItem> planSet) {
        BigDecimal totalQty = new BigDecimal("0.0");
        for (PlanActualItem zPGSaleCSEModel : planSet) {
            totalQty = totalQty.add(zPGSaleCSEModel.getActualQty());
        }
        return totalQty;
    }

    /**
     * Sums actual values in the same way; the caller shows the result through String.valueOf
     * without formatting.
     */
    private BigDecimal getTotalActualCoupanValue(List<PlanActualItem> salesCSEModels) {
        BigDecimal totalValue = new BigDecimal("0.0");
        for (PlanActualItem salesCSEModel : salesCSEModels) {
            totalValue = totalValue.add(salesCSEModel.getActualValue());
        }
        return totalValue;
    }

    /**
     * Sums plan quantities in the same way; the caller formats this one through
     * AppUtils.formatDecimal.
     */
    private BigDecimal getTotalPlanCoupanQty(List<PlanActualItem> salesCSEModels) {
        BigDecimal totalQty = new BigDecimal("0.0");
        for (PlanActualItem salesCSEModel : salesCSEModels) {
            totalQty = totalQty.add(salesCSEModel.getPlanQty());
        }
        return totalQty;
    }

    /**
     * Sums plan values in the same way, starting from 0.0.
     */
    private BigDecimal getTotalPlanCoupanValue(List<PlanActualItem> salesCSEModels) {
        BigDecimal totalValue = new BigDecimal("0.0");
        for (PlanActualItem salesCSEModel : salesCSEModels) {
            totalValue = totalValue.add(salesCSEModel.getPlanValue());
        }
        return totalValue;
    }

    /**
     * From here on the DataPasser callbacks are left empty; this screen reacts only to the
     * customer set, the sales set, the plan save and failures.
     */
    @Override
    public void onCustomerSetResponse(List<RetailerShop> customerSummary) {
    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> saleRecordList) {
    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> summaryList) {
    }

    @Override
    public void onCustomerData(List<Customer> customerList) {
    }

    @Override
    public void onDcrDetails(List<CustomerStatus> customerStatusList) {
    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> couponRedemptionList) {
    }

    @Override
    public void onPartsStock(List<PartDiscount> partDiscountList) {
    }

    @Override
    public void onPostLeaveResponse(LeaveRequest leaveSave) {
    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> couponRedemptionList) {
    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> list) {
    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> list) {
    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> materialPointsList) {
    }

    @Override
    public void onPartDigiBS6Set(List<DigibsPart> materialPointsList) {
    }

    @Override
    public void onPartAlternateSet(List<AlternatePart> materialPointsList) {
    }

    @Override
    public void onPartfgSet(List<FgPart> materialPointsList) {
    }

    @Override
    public void onPartLoyalitySet(List<PartLoyalty> materialPointsList) {
    }

    @Override
    public void onPartKitSet(List<KitPart> materialPointsList) {
    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> list) {
    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> customerUser) {
    }
    @Override
    public void onPredictiveAnalytics(List<PartStock> partStock) {
    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> planSet) {
    }

    @Override
    public void onCustomerType(List<Description> description) {
    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> cusomerInfo) {
    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> cusomerInfo) {
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> list) {
    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> list) {
    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> list) {        }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> list) {
    }


    @Override
    public boolean onBackPressed() {
        // At level two, back is consumed: selectedSapCode is cleared and level one is shown again.
        // At level one it returns false, leaving back unhandled here.
        if (clLevel2.getVisibility() == View.VISIBLE) {
            selectedSapCode = "";
            clLevel2.setVisibility(View.GONE);
            clLevel1.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used when the resume-time load finds no network; it hides both levels and shows only the
     * error layout with the message.
     */
    private void showErrorMsg(String errMsg) {
        tvErrorMsg.setText(errMsg);
        clLevel1.setVisibility(View.GONE);
        clLevel2.setVisibility(View.GONE);
        clPgWisePlanActualErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Declared as an inner class because row taps use the fragment's selectedSapCode, presenter
     * and messages. With selectable true (level one), tapping a SAP code loads that customer's
     * sales set; with false (level two), the code is drawn black and taps are ignored.
     */
    public class PGWiseActualCustomerAdapter extends RecyclerView.Adapter<PGWiseActualCustomerAdapter.ViewHolder> {

        private final LayoutInflater inflater;
        private final List<ShopInfo> customers;
        private final boolean selectable;

        public PGWiseActualCustomerAdapter(Context context, List<ShopInfo> customers, boolean selectable) {
            inflater = LayoutInflater.from(context);
            this.customers = customers;
            this.selectable = selectable;

        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            try {
                // Reads by the bind position, which is valid even while the layout changes.
                final ShopInfo customer = customers.get(position);
                holder.tvSapCode.setText(customer.getSapCode());
                // An empty shop name is shown as "-".
                holder.tvShop.setText(!customer.getShopName().isEmpty() ? customer.getShopName() : "-");
                holder.tvHubName.setText(customer.getHubName());
                // The listener is attached on every bind, and onCustomerClicked checks selectable,
                // so level-two rows get a listener that does nothing.
                holder.tvSapCode.setOnClickListener(v -> onCustomerClicked(customer, v));
                if (!selectable) {
                    holder.tvSapCode.setTextColor(Color.BLACK);
                }
            } catch (Exception e) {
            }
        }

        private void onCustomerClicked(ShopInfo pgCustomer, View view) {
            if (selectable)
                selectCustomer(pgCustomer.getSapCode());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_pg_plan_customer_cse, parent, false);
            return new ViewHolder(view);
        }

        private void selectCustomer(String sapCode) {
            if (isNetworkConnected()) {
                showLoading();
                // selectedSapCode is stored before the request so getCustomerFilteredList can find
                // this customer when onPGCseSalesSetResponse arrives. When offline, only a message
                // is shown and level one stays.
                selectedSapCode = sapCode;
                ((MISActivity) Objects.requireNonNull(getActivity())).initialize(PgWisePlanActualCse.this);
                ((MISActivity) getActivity()).mPresenter.getPgCseSalesSet(getActivity(), sapCode, AppUtils.getTodayDateCompact());
            } else {
                showMessage(getString(R.string.no_internet_connection));
            }
        }

        @Override
        public int getItemCount() {
            return customers.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvSapCode)
            TextView tvSapCode;
            @BindView(R.id.tvShop)
            TextView tvShop;
            @BindView(R.id.tvHubName)
            TextView tvHubName;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Declared static, so it works only on the list it is given; since that list is
     * zSalesCSEModelList itself, edits made through it are exactly what Submit reads.
     */
    public static class PGWiseActualSalesAdapter extends RecyclerView.Adapter<PGWiseActualSalesAdapter.ViewHolder> {

        private final LayoutInflater inflater;
        private final List<TransactionSummary> items;

        public PGWiseActualSalesAdapter(Context context, List<TransactionSummary> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            try {
                final TransactionSummary customer = items.get(position);
                holder.tvPGName.setText(customer.getCode());
                if (holder.planWatcher != null) {
                    holder.tvCouponQtyPlan.removeTextChangedListener(holder.planWatcher);
                }
                // The plan quantity goes through AppUtils.formatDecimal, while the actual quantity
                // and value use plain String.valueOf of their BigDecimals.
                holder.tvCouponQtyPlan.setText(String.valueOf(AppUtils.formatDecimal(customer.getTotal())));
                holder.tvCouponQtyActual.setText(String.valueOf(customer.getTax()));
                holder.tvCouponValueActual.setText(String.valueOf(customer.getBalance()));

                // Added after the text is set, and any earlier watcher is removed first, so the
                // value written on bind does not mark the row edited.
                holder.planWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Only positive numbers are stored. "abc" or "1.2.3" fail to parse and
                        // return, "0" or "-3" are ignored, and "5" sets total to 5 and marks the
                        // row active. A row that was marked active stays active, keeping its last
                        // positive value, even if the text is later cleared or zeroed.
                        if (!s.toString().isEmpty()) {
                            BigDecimal qty;
                            try {
                                qty = new BigDecimal(s.toString());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            if (qty.compareTo(BigDecimal.ZERO) > 0) {
                                // The position is read at edit time through getAdapterPosition,
                                // not captured at bind, so the edit lands on the item this
                                // recycled holder currently shows.
                                items.get(holder.getAdapterPosition()).setTotal(qty);
                                items.get(holder.getAdapterPosition()).setActive(true);
                            }
                        }
                    }
                };
                holder.tvCouponQtyPlan.addTextChangedListener(holder.planWatcher);

            } catch (Exception e) {
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_pg_plan_sales_cse, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvPGName)
            TextView tvPGName;
            @BindView(R.id.tvCouponQtyPlan)
            TextView tvCouponQtyPlan;
            @BindView(R.id.tvCouponQtyActual)
            TextView tvCouponQtyActual;
            @BindView(R.id.tvCouponValueActual)
            TextView tvCouponValueActual;
            /**
             * Holds the watcher attached in the last bind, so the next bind can remove it before
             * attaching a new one.
             */
            TextWatcher planWatcher;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * True as soon as any row is active; the loop stops at the first match, and an empty list
     * gives false.
     */
    private boolean checkStatus() {
        boolean isCorrect = false;
        for (TransactionSummary model : zSalesCSEModelList) {
            if(model.isActive()) {
                isCorrect = true;
                break;
            }
        }
        return isCorrect;
    }

    private void showPopUp(String message, boolean isSuccess) {
        // Builds a non-cancelable dialog, so only OK closes it. OK also returns to level one
        // whatever the result, leaving level two behind.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View mView = View.inflate(getActivity(), R.layout.alert_builder, null);
        mBuilder.setView(mView).setCancelable(false);

        TextView tvMsg = mView.findViewById(R.id.tvMsg);
        ImageView imgStatus = mView.findViewById(R.id.imgStatus);
        if (isSuccess)
            imgStatus.setBackgroundResource(R.drawable.ic_success);
        else
            imgStatus.setImageResource(R.drawable.ic_failure);

        tvMsg.setText(message);

        Button btnOk = mView.findViewById(R.id.btnOk);
        mView.findViewById(R.id.btnOk).setOnClickListener(v ->
        {
            mAlert.dismiss();
            clLevel1.setVisibility(View.VISIBLE);
            clLevel2.setVisibility(View.GONE);
        });
        mAlert = mBuilder.create();
        if (mAlert == null || !mAlert.isShowing()) {
            mAlert = mBuilder.create();
            mAlert.show();
        }
    }
}
