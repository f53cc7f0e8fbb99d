/*
 * Shows one of five part lists (loyalty, focus group, kit, DigiBS6, alternate), chosen by radio
 * buttons that flip a ViewFlipper. For every mode except kit, the fragment passes itself to
 * MISActivity.initialize, asks the activity's presenter for the list, and gets it back through a
 * DataPasser callback. Each callback stores the list in a field, fills the part-number
 * autocomplete and binds a RecyclerView adapter. The search button, or a picked suggestion, then
 * looks the typed part up in the stored list of the current mode and opens a detail dialog. Kit
 * mode instead sends the typed number to the presenter. The mode flags decide which list search
 * reads, isPaused limits the automatic load to the first resume, and the single mAlert field lets
 * only one dialog show at a time.
 */
package com.melrivik.digiparts.fragments.mis;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import app.coupon.PartStock;
import app.coupon.WeeklyVisitPlan;
import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;
import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;
import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.PartAlternateAdapter;
import com.melrivik.digiparts.models.PartListDetail;
import com.melrivik.digiparts.models.PartListDetailsAdapter;
import com.melrivik.digiparts.models.PartsDigiBS6Adapter;
import com.melrivik.digiparts.models.PartsFocusGroupAdapter;
import com.melrivik.digiparts.models.PartsKitsAdapter;
import com.melrivik.digiparts.models.PartsLoyaltyAdapterDpe;
import com.melrivik.digiparts.models.SuggestionAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

/**
 * Of the DataPasser callbacks, only onFailure and the five part callbacks act. Every other
 * override has an empty body, so data of those kinds is ignored here.
 */
public class PartsAnalysis extends BaseFragment implements com.melrivik.digiparts.activity.mis.MISActivity.DataPasser {

    @BindView(R.id.rb_loyalty)
    RadioButton rbLoyality;
    @BindView(R.id.rb_focus_group)
    RadioButton rbFocusGroup;
    @BindView(R.id.rb_kit)
    RadioButton rbKit;
    @BindView(R.id.rb_digibs6)
    RadioButton rbDigiBs6;
    @BindView(R.id.rb_alternate)
    RadioButton rbAlternate;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.rvPartsLoyalityDPE)
    RecyclerView rvPartsLoyalityDPE;
    @BindView(R.id.rvPartFg)
    RecyclerView rvPartFg;
    @BindView(R.id.rvPartsKit)
    RecyclerView rvPartsKit;
    @BindView(R.id.rvPartDigiBS6)
    RecyclerView rvPartDigiBS6;
    @BindView(R.id.rvPartAlternate)
    RecyclerView rvPartAlternate;
    @BindView(R.id.actvPartNumber)
    AutoCompleteTextView actvPartNumber;
    @BindView(R.id.actvFPGName)
    AutoCompleteTextView actvFPGName;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tvNoOfparts)
    TextView tvNoOfparts;
    @BindView(R.id.tvNoOfPartsValue)
    TextView tvNoOfPartsValue;
    @BindView(R.id.tilPartNumber)
    TextInputLayout tilPartNumber;
    /**
     * Mode flags that route search. Loyalty, focus group, kit and DigiBS6 each set their own flag
     * and clear the others. Alternate mode clears all four, and that is what sends search to its
     * last branch.
     */
    private boolean isLoyalty;
    private boolean isFocusGroup;
    private boolean isKit;
    private boolean isDigiBS6;
    /**
     * Set in onPause. onResume reads it to skip the automatic reload when returning from a pause,
     * then clears it. onDestroyView also clears it, so a recreated view loads again.
     */
    private boolean isPaused = false;
    /**
     * Shared by all three dialog methods. A new dialog is created only when this one is null or no
     * longer showing, and each close or OK button dismisses whatever this field holds.
     */
    private AlertDialog mAlert;
    /**
     * Each callback replaces these lists with the presenter's list reference. search and the
     * focus-group filter read them, so a mode can only be searched once its callback has arrived.
     */
    private List<PartLoyalty> zPartloyaltyList = new ArrayList<>();
    private List<FgPart> zPartfgList = new ArrayList<>();
    /**
     * Holds the adapter last built by searchFPGGroup or by the FPG-name text watcher. onPartfgSet
     * binds a local adapter of the same name instead.
     */
    private PartsFocusGroupAdapter partsFocusGroupAdapter;
    private List<DigibsPart> zPartdigibs6List = new ArrayList<>();
    private List<AlternatePart> zPartalternateList = new ArrayList<>();

    /**
     * Runs on every tab switch before the new load. It hides the count, clears the part field, and
     * hides the part input and search button, so text and a count from the previous tab do not
     * carry over. The FPG-name field is left as it is.
     */
    private void disableTotalRecords() {
        tvNoOfPartsValue.setVisibility(View.GONE);
        tvNoOfparts.setVisibility(View.GONE);
        tvNoOfPartsValue.setText("");
        actvPartNumber.setText("");
        tilPartNumber.setVisibility(View.GONE);
        btnSearch.setVisibility(View.GONE);

    }

    /**
     * Called by the loyalty, focus-group, DigiBS6 and alternate callbacks with their list size,
     * and by the focus-group filter with the filtered size, so the count always matches the rows
     * bound.
     */
    private void enableTotalRecords(int count) {
        tvNoOfPartsValue.setVisibility(View.VISIBLE);
        tvNoOfparts.setVisibility(View.VISIBLE);
        tvNoOfPartsValue.setText(String.valueOf(count));
        tilPartNumber.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.VISIBLE);
    }

    public static PartsAnalysis newInstance() {
        return new PartsAnalysis();
    }

    /**
     * Filters the stored focus-group list by group name and rebinds rvPartFg with the result,
     * leaving zPartfgList itself untouched. Any exception is swallowed, and the screen then stays
     * as it was.
     */
    private void searchFPGGroup(String s) {
        try {
            List<FgPart> list = new ArrayList<>();
            for (FgPart fgPart : zPartfgList) {
                // Case-insensitive substring test. For example, "brake" keeps "Brake Pads" and
                // "BRAKE SHOE" but not "Clutch". An empty s keeps every row, because every string
                // contains "".
                if (fgPart.getGpname().toLowerCase().contains(s.toLowerCase()))
                    list.add(fgPart);
            }
            enableTotalRecords(list.size());
            // The count is set before the adapter swap, so an empty match shows 0 and an empty
            // list.
            partsFocusGroupAdapter = new PartsFocusGroupAdapter(getActivity(), list, this);
            rvPartFg.setHasFixedSize(false);
            rvPartFg.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvPartFg.setAdapter(partsFocusGroupAdapter);
        } catch (Exception e) {
        }
    }

    /**
     * Fills one detail dialog. Loyalty wins if it is non-null, then fgPart, and otherwise
     * digibsPart is used, so callers pass exactly one non-null part. The local variable names
     * differ from the view ids they hold, so any change should follow the id passed to
     * findViewById.
     */
    private void showDetailsDialog(PartLoyalty loyalty, FgPart fgPart, DigibsPart digibsPart) {

        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertTheme);
            final View subView = View.inflate(getActivity(), R.layout.parts_analysis_details_dialog, null);
            // With cancel turned off, back presses and taps outside do not close the dialog; only
            // the close icon does.
            builder.setView(subView).setCancelable(false);

            TextView tvPartNo = subView.findViewById(R.id.tvPartNo);
            TextView tvPartDesc = subView.findViewById(R.id.tvPartDesc);
            TextView tvTotalCseParts = subView.findViewById(R.id.tvPGName);
            TextView tvAvailableCseParts = subView.findViewById(R.id.tvPGNameLbl);
            TextView tvPGName = subView.findViewById(R.id.tvMechanicPointsLbl);
            TextView tvPointsValues = subView.findViewById(R.id.tvMechanicPoints);
            TextView tvPoints = subView.findViewById(R.id.tvReborerLbl);
            TextView tvPointsVal = subView.findViewById(R.id.tvReborerPoints);
            TextView tvReborerValues = subView.findViewById(R.id.tvRetailPointsLbl);
            TextView tvReborer = subView.findViewById(R.id.tvRetailPoints);
            TextView tvReborerVal = subView.findViewById(R.id.tvMRP);
            TextView tvMRP = subView.findViewById(R.id.tvMTDSecSale);
            TextView tvMTDSecSale = subView.findViewById(R.id.tvYTDSecSale);
            TextView tvYTDSecSaleLbl = subView.findViewById(R.id.tvMTDSecSaleLbl);
            TextView tvMTDSecSaleLblVal = subView.findViewById(R.id.tvYTDSecSaleLbl);
            // For the role AppUtils.isSRole checks, the views with ids tvMTDSecSaleLbl and
            // tvYTDSecSaleLbl get the MTD and YTD redeemed-coupon labels. This runs before the
            // branches below, which may hide them.
            if (AppUtils.isSRole(getActivity())) {
                tvYTDSecSaleLbl.setText(getString(R.string.mtd_redeemed_coupon));
                tvMTDSecSaleLblVal.setText(getString(R.string.ytd_redeemed_coupon));
            }
            // Loyalty mapping by view id: gpname goes to tvPGName, mechanic points to
            // tvMechanicPoints, reborer points to tvReborerPoints, dost points to tvRetailPoints,
            // mrp to tvMRP, mtd to tvMTDSecSale and ytd to tvYTDSecSale.
            if (loyalty != null) {

                tvPartNo.setText(loyalty.getMatnr());
                tvPartDesc.setText(loyalty.getMaktx());
                tvTotalCseParts.setText(loyalty.getGpname());
                tvPointsValues.setText(String.valueOf(loyalty.getMechanicPoints()));
                tvPointsVal.setText(String.valueOf(loyalty.getReborerPoints()));
                tvReborer.setText(String.valueOf(loyalty.getDostPoints()));
                tvReborerVal.setText(String.valueOf(loyalty.getMrp()));
                tvMRP.setText(String.valueOf(loyalty.getMtd()));
                tvMTDSecSale.setText(String.valueOf(loyalty.getYtd()));

            } else if (fgPart != null) {

                // Same mapping as loyalty, except that the label at id tvPGNameLbl is replaced
                // with the fpg_name string.
                tvPartNo.setText(fgPart.getMatnr());
                tvPartDesc.setText(fgPart.getMaktx());
                tvTotalCseParts.setText(fgPart.getGpname());
                tvAvailableCseParts.setText(getString(R.string.fpg_name));
                tvPointsValues.setText(String.valueOf(fgPart.getMechanicPoints()));
                tvPointsVal.setText(String.valueOf(fgPart.getReborerPoints()));
                tvReborer.setText(String.valueOf(fgPart.getDostPoints()));
                tvReborerVal.setText(String.valueOf(fgPart.getMrp()));
                tvMRP.setText(String.valueOf(fgPart.getMtd()));
                tvMTDSecSale.setText(String.valueOf(fgPart.getYtd()));

            } else {

                // Only the number, the description and the MRP (at id tvMRP) stay visible. The
                // group, the three points rows and both sales rows are hidden together with their
                // labels.
                tvPartNo.setText(digibsPart.getMatnr());
                tvPartDesc.setText(digibsPart.getMaktx());
                tvTotalCseParts.setVisibility(View.GONE);
                tvAvailableCseParts.setVisibility(View.GONE);
                tvPGName.setVisibility(View.GONE);
                tvPointsValues.setVisibility(View.GONE);
                tvPoints.setVisibility(View.GONE);
                tvPointsVal.setVisibility(View.GONE);
                tvReborerValues.setVisibility(View.GONE);
                tvReborer.setVisibility(View.GONE);
                tvReborerVal.setText(String.valueOf(digibsPart.getMrp()));
                tvYTDSecSaleLbl.setVisibility(View.GONE);
                tvMTDSecSale.setVisibility(View.GONE);
                tvMTDSecSaleLblVal.setVisibility(View.GONE);
                tvMRP.setVisibility(View.GONE);
            }


            subView.findViewById(R.id.iv_close);
            // The click dismisses through mAlert, which refers to this dialog only when the check
            // below created it.
            subView.findViewById(R.id.iv_close).setOnClickListener(view -> {

                mAlert.dismiss();

            });

            // If an earlier dialog is still on screen, this request is dropped and its builder is
            // discarded.
            if (mAlert == null || !mAlert.isShowing()) {

                mAlert = builder.create();
                mAlert.show();

            }

        } catch (Exception e) {
        }
    }

    /**
     * Lists the rows that search builds for alternate mode, with the standard part first and its
     * alternates after it. It follows the same single-dialog rule through mAlert.
     */
    private void showDetailsListDialog(List<PartListDetail> list) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertTheme);
            final View subView = View.inflate(getActivity(), R.layout.parts_analysis_details_list_dialog, null);
            builder.setView(subView).setCancelable(false);

            RecyclerView rvPartAlternateDialog = subView.findViewById(R.id.rvPartAlternateDialog);
            PartListDetailsAdapter alternateAdapter = new PartListDetailsAdapter(getActivity(), list);
            rvPartAlternateDialog.setHasFixedSize(false);
            rvPartAlternateDialog.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvPartAlternateDialog.setAdapter(alternateAdapter);


            subView.findViewById(R.id.iv_close);
            subView.findViewById(R.id.iv_close).setOnClickListener(view -> {

                mAlert.dismiss();

            });

            if (mAlert == null || !mAlert.isShowing()) {

                mAlert = builder.create();
                mAlert.show();

            }

        } catch (Exception e) {
        }
    }

    /**
     * The error text and the ViewFlipper are shown in turn, never together; passing false restores
     * the flipper.
     */
    private void showErrorMsg(boolean isShow, String msg) {

        if (isShow) {
            tvErrorMsg.setText(msg);
            tvErrorMsg.setVisibility(View.VISIBLE);
            viewFlipper.setVisibility(View.GONE);
        } else {
            tvErrorMsg.setVisibility(View.GONE);
            viewFlipper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows msg with the failure icon in a dialog that only OK closes. Objects.requireNonNull
     * throws if the fragment has no activity, and nothing here catches it.
     */
    private void showMessagePopUp(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        final View subView = View.inflate(getActivity(), R.layout.alert_builder, null);
        builder.setView(subView).setCancelable(false);

        TextView tvMsg = subView.findViewById(R.id.tvMsg);
        ImageView ivStatus = subView.findViewById(R.id.imgStatus);
        ivStatus.setImageResource(R.drawable.ic_failure);
        tvMsg.setText(msg);
        subView.findViewById(R.id.btnOk);

        subView.findViewById(R.id.btnOk).setOnClickListener(view -> {
            mAlert.dismiss();
        });

        // As in the other dialogs, a popup asked for while another dialog is showing is not
        // displayed.
        if (mAlert == null || !mAlert.isShowing()) {
            mAlert = builder.create();
            mAlert.show();
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mis_parts_analysis, container, false);
        // Binding here is what fills every @BindView field the other methods use.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCustomerData(List<Customer> retailerList) {

    }

    @Override
    public void onCustomerSetResponse(List<RetailerShop> retailerList) {

    }

    @Override
    public void onCustomerType(List<Description> descriptionList) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> list) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isPaused makes the next onResume on a new view load the loyalty list again, and
        // hideLoading keeps a spinner from outliving the view.
        isPaused = false;
        hideLoading();
    }

    @Override
    public void onEmtirCoupan(List<CustomerDetail> list) {

    }

    /**
     * Presenter errors hide the spinner and show the message. The stored lists and the adapters
     * keep their previous contents.
     */
    @Override
    public void onFailure(String msg) {
        hideLoading();
        showMessage(msg);
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> list) {

    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> list) {

    }

    @Override
    public void onMcaBpAdherence(List<WeeklyVisitPlan> list) {

    }

    @Override
    public void onMechanicPartRange(List<CseRedemption> list) {

    }

    @Override
    public void onMechanicPoint(List<CseRedemptionTarget> list) {

    }

    @Override
    public void onMeetingHistory(List<CustomerInfo> list) {

    }

    @Override
    public void onMobileNumberListResponse(List<ContactInfo> contactInfos) {

    }

    @Override
    public void onPGCseSalesSetResponse(List<PlanActualItem> list) {

    }

    @Override
    public void onPGDpeSalesSetResponse(List<YtdMtdItem> list) {

    }

    /**
     * On an empty list only the spinner is hidden. The field is still replaced, so a later
     * alternate search finds nothing.
     */
    @Override
    public void onPartAlternateSet(List<AlternatePart> list) {
        try {
            hideLoading();
            // Stored before the type check, so even a list whose first row is typed "E" becomes
            // the list that search reads.
            zPartalternateList = list;
            if (!zPartalternateList.isEmpty()) {
                // The first row's type alone decides. If it is "E" in any case, that row's message
                // is shown in a popup and no rows are bound.
                if (!zPartalternateList.get(0).getType().equalsIgnoreCase("E")) {
                    enableTotalRecords(zPartalternateList.size());
                    showErrorMsg(false, "");
                    List<String> suggestionStringList = new ArrayList<>();
                    for (AlternatePart dp : zPartalternateList) {
                        // Each suggestion reads "altMatnr : altMaktx". The pick handler in setUp
                        // keeps only the text before ":", so picking "A123 : Filter" searches
                        // "A123".
                        suggestionStringList.add(dp.getAltMatnr() + " : " + dp.getAltMaktx());
                    }
                    SuggestionAdapter adapter = new SuggestionAdapter(getActivity(),
                            android.R.layout.simple_dropdown_item_1line, suggestionStringList
                    );
                    actvPartNumber.setAdapter(adapter);
                    // AutoCompleteTextView applies a threshold of 1 to any value of 0 or less, so
                    // suggestions appear after the first typed character.
                    actvPartNumber.setThreshold(0);
                    if (list.size() > 0) {
                        PartAlternateAdapter alternateAdapter = new PartAlternateAdapter(getActivity(), zPartalternateList, this);
                        rvPartAlternate.setHasFixedSize(false);
                        rvPartAlternate.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvPartAlternate.setAdapter(alternateAdapter);
                    }
                } else {
                    // The popup takes the first row's message as it is, with no fallback text.
                    showMessagePopUp(zPartalternateList.get(0).getMessage());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same path as onPartAlternateSet, but suggestions and search use matnr and maktx,
     * and the rows are bound to rvPartDigiBS6.
     */
    @Override
    public void onPartDigiBS6Set(List<DigibsPart> list) {
        try {
            hideLoading();
            zPartdigibs6List = list;
            if (!zPartdigibs6List.isEmpty()) {
                if (!zPartdigibs6List.get(0).getType().equalsIgnoreCase("E")) {
                    enableTotalRecords(zPartdigibs6List.size());
                    showErrorMsg(false, "");
                    List<String> suggestionStringList = new ArrayList<>();
                    for (DigibsPart dp : zPartdigibs6List) {
                        // Suggestions put the part number before ":", which is the part the pick
                        // handler searches.
                        suggestionStringList.add(dp.getMatnr() + " : " + dp.getMaktx());
                    }
                    SuggestionAdapter adapter = new SuggestionAdapter(getActivity(),
                            android.R.layout.simple_dropdown_item_1line, suggestionStringList
                    );
                    actvPartNumber.setAdapter(adapter);
                    actvPartNumber.setThreshold(0);
                    if (list.size() > 0) {
                        PartsDigiBS6Adapter partsDigiBS6Adapter = new PartsDigiBS6Adapter(getActivity(), zPartdigibs6List, this);
                        rvPartDigiBS6.setHasFixedSize(false);
                        rvPartDigiBS6.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvPartDigiBS6.setAdapter(partsDigiBS6Adapter);
                    }
                } else {
                    showMessagePopUp(zPartdigibs6List.get(0).getMessage());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Kit results arrive after a search-button request. Unlike the other modes, they are not
     * stored, do not update the count or the suggestions, and cannot be searched locally.
     */
    @Override
    public void onPartKitSet(List<KitPart> list) {
        try {
            hideLoading();
            if (!list.isEmpty()) {
                if (!list.get(0).getType().equalsIgnoreCase("E")) {
                    showErrorMsg(false, "");
                    if (list.size() > 0) {
                        PartsKitsAdapter partsKitsAdapter = new PartsKitsAdapter(getActivity(), list);
                        rvPartsKit.setHasFixedSize(false);
                        rvPartsKit.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvPartsKit.setAdapter(partsKitsAdapter);
                    }
                } else {
                    // A message equal to "No Data Found" in any case becomes the kit-specific
                    // not-found popup. Any other message goes to showMessage as it is.
                    if (list.get(0).getMessage().equalsIgnoreCase("No Data Found")) {
                        showMessagePopUp(getString(R.string.part_no_error, "Kit Parts"));
                    } else {
                        showMessage(list.get(0).getMessage());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loyalty results, which are also what onResume loads automatically. They are stored for
     * search, counted, turned into suggestions and bound to rvPartsLoyalityDPE.
     */
    @Override
    public void onPartLoyalitySet(List<PartLoyalty> list) {
        try {
            hideLoading();
            zPartloyaltyList = list;
            if (!zPartloyaltyList.isEmpty()) {
                if (!zPartloyaltyList.get(0).getType().equalsIgnoreCase("E")) {
                    enableTotalRecords(zPartloyaltyList.size());
                    showErrorMsg(false, "");
                    List<String> suggestionStringList = new ArrayList<>();
                    for (PartLoyalty dp : zPartloyaltyList) {
                        suggestionStringList.add(dp.getMatnr() + " : " + dp.getMaktx());
                    }
                    SuggestionAdapter adapter = new SuggestionAdapter(getActivity(),
                            android.R.layout.simple_dropdown_item_1line, suggestionStringList
                    );
                    actvPartNumber.setAdapter(adapter);
                    actvPartNumber.setThreshold(0);
                    if (list.size() > 0) {
                        PartsLoyaltyAdapterDpe loyaltyAdapterDPE = new PartsLoyaltyAdapterDpe(getActivity(), zPartloyaltyList, this);
                        rvPartsLoyalityDPE.setHasFixedSize(false);
                        rvPartsLoyalityDPE.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvPartsLoyalityDPE.setAdapter(loyaltyAdapterDPE);
                    }
                } else {
                    showMessagePopUp(zPartloyaltyList.get(0).getMessage());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Focus-group results feed two autocompletes: part numbers for search, and group names for the
     * FPG filter.
     */
    @Override
    public void onPartfgSet(List<FgPart> list) {
        try {
            hideLoading();
            zPartfgList = list;
            if (!zPartfgList.isEmpty()) {
                if (!zPartfgList.get(0).getType().equalsIgnoreCase("E")) {
                    enableTotalRecords(zPartfgList.size());
                    showErrorMsg(false, "");
                    List<String> suggestionStringList = new ArrayList<>();
                    for (FgPart dp : zPartfgList) {
                        suggestionStringList.add(dp.getMatnr() + " : " + dp.getMaktx());
                    }
                    SuggestionAdapter adapter = new SuggestionAdapter(getActivity(),
                            android.R.layout.simple_dropdown_item_1line, suggestionStringList
                    );
                    actvPartNumber.setAdapter(adapter);
                    actvPartNumber.setThreshold(0);
                    // One group name per row, so names repeat until the HashSet below removes
                    // duplicates.
                    List<String> suggestionStringListFpg = new ArrayList<>();
                    for (FgPart dp : zPartfgList) {
                        suggestionStringListFpg.add(dp.getGpname());
                    }
                    // De-duplicates the group names. For example, "Brake", "Clutch", "Brake" give
                    // two suggestions. HashSet does not keep insertion order, so the suggestion
                    // order can differ from the list order.
                    HashSet hs = new HashSet(suggestionStringListFpg);
                    suggestionStringListFpg.clear();
                    suggestionStringListFpg.addAll(hs);
                    SuggestionAdapter suggestionAdapter = new SuggestionAdapter(getActivity(),
                            android.R.layout.simple_dropdown_item_1line, suggestionStringListFpg
                    );
                    actvFPGName.setAdapter(suggestionAdapter);
                    actvFPGName.setThreshold(0);
                    if (list.size() > 0) {
                        PartsFocusGroupAdapter partsFocusGroupAdapter = new PartsFocusGroupAdapter(getActivity(), zPartfgList, this);
                        rvPartFg.setHasFixedSize(false);
                        rvPartFg.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvPartFg.setAdapter(partsFocusGroupAdapter);
                    }
                } else {
                    showMessagePopUp(zPartfgList.get(0).getMessage());
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> list) {

    }

    @Override
    public void onPartsMechYTDOrMTD(List<CouponEntity> list) {

    }

    @Override
    public void onPartsStock(List<PartDiscount> list) {

    }

    /**
     * Marks the pause so the next onResume keeps the lists already loaded instead of reloading
     * them.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onPgCustomerSet(List<ShopInfo> list) {

    }

    @Override
    public void onPostLeaveResponse(LeaveRequest list) {

    }

    @Override
    public void onPostPlanSaveSet(PlanSaveRequest list) {

    }

    @Override
    public void onPredictiveAnalytics(List<PartStock> list) {

    }

    @Override
    public void onQRCodeStatus(List<CouponRedemption> list) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Loads only when not returning from a pause. The first showing loads the loyalty list
            // and sets isLoyalty so that search reads it; a later resume keeps the current mode
            // and data.
            if (!isPaused) {
                if (isNetworkConnected()) {
                    isLoyalty = true;
                    // Every request in this class follows the same order: show the spinner, pass
                    // this fragment to initialize, then call the presenter. The matching callback
                    // hides the spinner.
                    showLoading();
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) getActivity()).mPresenter.loadLoyaltyPoints(getActivity(), "");
                } else {
                    // Offline, the error text replaces the flipper. Switching tabs later restores
                    // the flipper through a successful part callback.
                    showErrorMsg(true, getString(R.string.no_internet_connection));
                }
            }
            isPaused = false;
        }
    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> materialHubSummarylist) {

    }

    @Override
    public void onSalesSetResponse(List<SaleRecord> list) {

    }

    @Override
    public void onSummarySetResponse(List<ActivitySummary> list) {

    }

    @Override
    public void onTransactionIdListResponse(List<CustomerUser> list) {

    }

    /**
     * All six controls go through one handler. Each radio case selects a flipper child, unchecks
     * the other four buttons, sets the mode flags, clears the count and input, and either loads
     * that list or, for kit, waits for a search.
     */
    @OnClick({R.id.rb_loyalty, R.id.rb_focus_group, R.id.rb_kit, R.id.rb_digibs6, R.id.rb_alternate, R.id.btn_search})
    public void onViewClicked(View view) {
        // Nothing runs offline, neither a tab switch nor a search; only the popup shows.
        if (isNetworkConnected()) {
            switch (view.getId()) {
                case R.id.rb_loyalty:
                    // Children 0 to 4 are loyalty, focus group, kit, DigiBS6 and alternate, and
                    // each radio case picks the matching index.
                    viewFlipper.setDisplayedChild(0);
                    rbFocusGroup.setChecked(false);
                    rbKit.setChecked(false);
                    rbDigiBs6.setChecked(false);
                    rbAlternate.setChecked(false);
                    isLoyalty = true;
                    isFocusGroup = false;
                    isKit = false;
                    isDigiBS6 = false;
                    disableTotalRecords();
                    showLoading();
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) getActivity()).mPresenter.loadLoyaltyPoints(getActivity(), "");
                    break;
                case R.id.rb_focus_group:
                    viewFlipper.setDisplayedChild(1);
                    rbLoyality.setChecked(false);
                    rbKit.setChecked(false);
                    rbDigiBs6.setChecked(false);
                    rbAlternate.setChecked(false);
                    isLoyalty = false;
                    isFocusGroup = true;
                    isKit = false;
                    isDigiBS6 = false;
                    disableTotalRecords();
                    showLoading();
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) getActivity()).mPresenter.loadFocusGroupParts(getActivity(), "");
                    break;
                // Kit mode loads nothing up front. It shows the part input and search button and
                // clears the kit rows and suggestions, so results from the last kit search or
                // another tab do not linger.
                case R.id.rb_kit:
                    viewFlipper.setDisplayedChild(2);
                    rbLoyality.setChecked(false);
                    rbFocusGroup.setChecked(false);
                    rbDigiBs6.setChecked(false);
                    rbAlternate.setChecked(false);
                    isLoyalty = false;
                    isFocusGroup = false;
                    isKit = true;
                    isDigiBS6 = false;
                    disableTotalRecords();
                    rvPartsKit.setAdapter(null);
                    tilPartNumber.setVisibility(View.VISIBLE);
                    btnSearch.setVisibility(View.VISIBLE);
                    actvPartNumber.setAdapter(null);
                    break;
                case R.id.rb_digibs6:
                    viewFlipper.setDisplayedChild(3);
                    rbLoyality.setChecked(false);
                    rbFocusGroup.setChecked(false);
                    rbKit.setChecked(false);
                    rbAlternate.setChecked(false);
                    isLoyalty = false;
                    isFocusGroup = false;
                    isKit = false;
                    isDigiBS6 = true;
                    disableTotalRecords();
                    showLoading();
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) getActivity()).mPresenter.loadDigiBs6Parts(getActivity(), "");
                    break;
                // All four flags end false here, which is what routes search to its alternate
                // branch.
                case R.id.rb_alternate:
                    viewFlipper.setDisplayedChild(4);
                    rbLoyality.setChecked(false);
                    rbFocusGroup.setChecked(false);
                    rbKit.setChecked(false);
                    rbDigiBs6.setChecked(false);
                    isLoyalty = false;
                    isFocusGroup = false;
                    isKit = false;
                    isDigiBS6 = false;
                    disableTotalRecords();
                    showLoading();
                    ((MISActivity) getActivity()).initialize(this);
                    ((MISActivity) getActivity()).mPresenter.loadAlternateParts(getActivity(), "");
                    break;
                case R.id.btn_search:
                    hideKeyboard();
                    // Holds the trimmed part-number text despite its name. A blank field stops
                    // here with the validation popup.
                    String startDate = actvPartNumber.getText().toString().trim();
                    if (startDate.isEmpty()) {
                        showMessagePopUp(getString(R.string.part_number_validaton));
                    } else {
                        // Only kit mode sends the number to the presenter, uppercased (for
                        // example, "ab12" becomes "AB12"). Every other mode searches its stored
                        // list locally through search.
                        if (!isLoyalty && !isFocusGroup && !isDigiBS6 && isKit) {
                            showLoading();
                            ((MISActivity) getActivity()).initialize(this);
                            ((MISActivity) getActivity()).mPresenter.loadKitParts(getActivity(), startDate.toUpperCase());
                        } else {
                            search(startDate);
                        }
                    }
                    break;
            }
        } else {
            showMessagePopUp(getString(R.string.no_internet_connection));
        }
    }

    /**
     * Also called by the suggestion pick in setUp, which does not check the network, since the
     * search is local. A blank token does nothing, and any exception is swallowed.
     */
    public void search(String tokens) {
        try {
            hideKeyboard();
            if (!tokens.isEmpty()) {
                boolean isFound = false;
                // A part matches when its number contains the token (any case) or its description
                // equals the token (any case). The first hit in list order wins, so the token "12"
                // picks "A1234" over a later "B12". An exact part number wins over any earlier hit.
                if (isLoyalty) {
                    // Placeholder only: the dialog opens only when isFound is set, and then this
                    // holds a real row.
                    PartLoyalty searchval = new PartLoyalty();
                    for (PartLoyalty lt : zPartloyaltyList) {
                        if (lt.getMatnr().equalsIgnoreCase(tokens)) {
                            searchval = lt;
                            isFound = true;
                            break;
                        }
                        if (!isFound && (lt.getMatnr().toLowerCase().contains(tokens.toLowerCase()) || lt.getMaktx().equalsIgnoreCase(tokens))) {
                            searchval = lt;
                            isFound = true;
                        }
                    }
                    // The not-found popup formats part_no_error with the name of the list that was
                    // searched.
                    if (isFound) {
                        showDetailsDialog(searchval, null, null);
                    } else {
                        showMessagePopUp(getString(R.string.part_no_error, "Parts Loyalty Points"));
                    }
                } else if (isFocusGroup) {
                    // Same matching rule as loyalty, but the dialog is filled through its
                    // focus-group branch.
                    FgPart searchval = new FgPart();
                    for (FgPart fg : zPartfgList) {
                        if (fg.getMatnr().equalsIgnoreCase(tokens)) {
                            searchval = fg;
                            isFound = true;
                            break;
                        }
                        if (!isFound && (fg.getMatnr().toLowerCase().contains(tokens.toLowerCase()) || fg.getMaktx().equalsIgnoreCase(tokens))) {
                            searchval = fg;
                            isFound = true;
                        }
                    }
                    if (isFound) {
                        showDetailsDialog(null, searchval, null);
                    } else {
                        showMessagePopUp(getString(R.string.part_no_error, "Focus Parts Group"));
                    }
                } else if (isDigiBS6) {
                    // Same matching rule, with the dialog filled through its DigiBS6 branch, which
                    // shows only the number, the description and the MRP.
                    DigibsPart searchval = new DigibsPart();
                    for (DigibsPart bs6 : zPartdigibs6List) {
                        if (bs6.getMatnr().equalsIgnoreCase(tokens)) {
                            searchval = bs6;
                            isFound = true;
                            break;
                        }
                        if (!isFound && (bs6.getMatnr().toLowerCase().contains(tokens.toLowerCase()) || bs6.getMaktx().equalsIgnoreCase(tokens))) {
                            searchval = bs6;
                            isFound = true;
                        }
                    }
                    if (isFound) {
                        showDetailsDialog(null, null, searchval);
                    } else {
                        showMessagePopUp(getString(R.string.part_no_error, "BS VI Parts"));
                    }
                } else {
                    // Alternate mode has no flag of its own, so this branch runs whenever loyalty,
                    // focus group and BS VI are all off. The row whose alternate number equals the
                    // token, else the first whose alternate number contains it or whose alternate
                    // description equals it, names the standard part. Every row that shares that
                    // standard number is then listed as an alternate, the matched row included.
                    // Example: rows (S1,A1), (S1,A2), (S2,A3) and the token "a2" give Standard S1,
                    // then A1 and A2.
                    List<PartListDetail> listDetails = new ArrayList<>();
                    for (AlternatePart at : zPartalternateList) {
                        boolean isExact = at.getAltMatnr().equalsIgnoreCase(tokens);
                        // && binds tighter than ||, so an exact alternate number always takes over
                        // and stops the loop, while a partial hit counts only while nothing has
                        // been found yet.
                        if (isExact || !isFound && (at.getAltMatnr().toLowerCase().contains(tokens.toLowerCase()) || at.getAltMaktx().equalsIgnoreCase(tokens))) {
                            isFound = true;
                            // Clearing the list first keeps a single Standard row when an exact
                            // match replaces an earlier partial hit.
                            listDetails.clear();
                            listDetails.add(new PartListDetail("Standard Part", at.getStdMatnr(),
                                    at.getStdMaktx(), String.valueOf(at.getStdMrp()), at.getReasonCode()));
                            if (isExact)
                                break;
                        }
                    }
                    if (isFound) {
                        for (AlternatePart alternatePart : zPartalternateList) {
                            if (alternatePart.getStdMatnr().equalsIgnoreCase(listDetails.get(0).getPartNumber()))
                                listDetails.add(new PartListDetail("Alternate Part", alternatePart.getAltMatnr(), alternatePart.getAltMaktx(), String.valueOf(alternatePart.getAltMrp()), alternatePart.getReasonCode()));
                        }
                    }
                    // A result needs the Standard row plus at least one Alternate row; otherwise
                    // the not-found popup shows.
                    if (listDetails.size() > 1) {
                        showDetailsListDialog(listDetails);
                    } else {
                        showMessagePopUp(getString(R.string.part_no_error, "Alternate Parts"));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void setUp(View view) {

        // A picked suggestion such as "P100 : Oil Filter" is split on ":" and its first part,
        // trimmed to "P100", is searched in the current mode.
        actvPartNumber.setOnItemClickListener((parent, view1, position, id) -> {
            String[] tokens = actvPartNumber.getText().toString().split(":");
            if (tokens.length > 0) {
                String searchValue = tokens[0].trim();
                search(searchValue);
            }
        });
        // Picking a group name filters the focus-group rows to the names that contain it.
        actvFPGName.setOnItemClickListener((parent, view1, position, id) -> {
            hideKeyboard();
            String searchValue = actvFPGName.getText().toString().trim();
            searchFPGGroup(searchValue);
        });
        actvFPGName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the field restores the full focus-group list and its count. Typed
                // text alone does not filter until a suggestion is picked.
                if (s.toString().isEmpty()) {
                    enableTotalRecords(zPartfgList.size());
                    partsFocusGroupAdapter = new PartsFocusGroupAdapter(getActivity(), zPartfgList, PartsAnalysis.this);
                    rvPartFg.setHasFixedSize(false);
                    rvPartFg.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvPartFg.setAdapter(partsFocusGroupAdapter);
                }

            }
        });

    }
}
