/*
 * Shows one of three part recommendation lists (market, seasonal or workshop), chosen by the
 * "from" intent extra, and lets the user enter order quantities before handing the choices back.
 * onCreate loads the section's records from the CatalogCache singleton into an original list and a
 * display list, and the section's adapter writes quantities and selection flags into the display
 * list's items. The 10/15/20 chips trim the display list to the first N original records through
 * loadListData, after checkValidData confirms there are enough. The add-to-cart button copies
 * selection and quantity back to the original list by part number, stores it in CatalogCache,
 * reports through the static onDatatoPass listener and finishes.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.FullScreenActivityDialog;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.models.MarketPart;
import com.melrivik.digiparts.models.CustomerProfile;
import com.melrivik.digiparts.models.ReportDetail;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;
import app.util2.CatalogCache;

public class LCVPartRecomActivity extends BaseActivity {

    /**
     * Static callback that receives the add-to-cart result. It must be assigned before the
     * add-to-cart button is pressed, because each section calls it directly before finishing.
     * Being static, it outlives this activity instance and is shared by every instance.
     */
    public static LCVCallManagementActivity.DataPassListener onDatatoPass;
    /**
     * The toString text of these values is stored as the tag of each count chip; the click handler
     * compares that tag text to decide whether a chip is currently on.
     */
    enum ListNumSelection {
        SELECTED,
        UNSELECTED
    }
    /**
     * The three count chips tv10, tv15 and tv20 act as a single-choice group: turning one on
     * resets the other two to the normal background, black text and the unselected tag.
     */
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.tv_20)
    TextView tv20;
    /**
     * Only the adapter for the current section is created in onCreate; the other two stay null,
     * which is why loadListData checks for null before notifying.
     */
    private MarketAdapter marketAdapter;
    private WorkshopAdapter workshopAdapter;
    private SeasonalAdapter seasonalAdapter;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Holds the most recently built dialog and is shared by the details and info dialogs; each
     * close icon dismisses whatever this field references at the moment it is tapped.
     */
    private AlertDialog mAlert;
    @BindView(com.karumi.dexter.R.id.title)
    TextView title;
    /**
     * Section key from the intent, compared case-insensitively against the market and seasonal
     * strings. Any other value, including this empty default, selects the workshop section
     * everywhere in the class.
     */
    private String from = "";
    @BindView(R.id.rv_Market)
    androidx.recyclerview.widget.RecyclerView rvMarket;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddToCart;
    @BindView(R.id.layout_Market)
    ConstraintLayout layoutMarket;

    @Override
    protected void setUp() {

    }

    /**
     * Single click handler for the toolbar icons, the count chips and the add-to-cart button,
     * dispatched by view id.
     */
    @OnClick({R.id.btn_add_to_cart, R.id.iv_back, R.id.iv_info, R.id.iv_tutorial, R.id.tv_10, R.id.tv_15, R.id.tv_20})
    public void onViewInfo(View view) {

        // Each chip case overwrites this before use; the other cases do not read it.
        int records = 10;
        switch (view.getId()) {
            case R.id.iv_tutorial:
                // Passes the section key on so the full-screen dialog activity receives the same
                // value.
                Intent intent = new Intent(this, FullScreenActivityDialog.class);
                intent.putExtra("from", from);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_info:
                showInfoDialog();
                break;
            // Chip flow: checkValidData runs first, so a section with too few records shows a
            // message and leaves chips and list unchanged. Otherwise this chip's state flips, the
            // other two are reset, and the list is trimmed.
            case R.id.tv_10:
                records = 10;
                if (checkValidData(records)) {
                    // getTag must be non-null here; onCreate sets all three tags to the UNSELECTED
                    // text before any click can arrive.
                    if (tv10.getTag().equals(ListNumSelection.UNSELECTED.toString())) {

                        tv10.setBackgroundResource(R.drawable.part_recom_list_num_bg_selected);
                        tv10.setTextColor(getColor(R.color.white));
                        tv10.setTag(ListNumSelection.SELECTED.toString());

                    } else {
                        tv10.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                        tv10.setTextColor(getColor(R.color.black));
                        tv10.setTag(ListNumSelection.UNSELECTED.toString());
                    }

                    tv15.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                    tv15.setTextColor(getColor(R.color.black));
                    tv15.setTag(ListNumSelection.UNSELECTED.toString());

                    tv20.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                    tv20.setTextColor(getColor(R.color.black));
                    tv20.setTag(ListNumSelection.UNSELECTED.toString());

                    // Runs whether the chip was just turned on or off, so turning a chip off still
                    // leaves the first 10 records showing.
                    loadListData(records);
                }
                break;
            case R.id.tv_15:
                // Same flow as the 10 chip, with a threshold of 15.
                records = 15;
                if (checkValidData(records)) {
                    if (tv15.getTag().equals(ListNumSelection.UNSELECTED.toString())) {

                        tv15.setBackgroundResource(R.drawable.part_recom_list_num_bg_selected);
                        tv15.setTextColor(getColor(R.color.white));
                        tv15.setTag(ListNumSelection.SELECTED.toString());

                    } else {
                        tv15.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                        tv15.setTextColor(getColor(R.color.black));
                        tv15.setTag(ListNumSelection.UNSELECTED.toString());
                    }

                    tv10.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                    tv10.setTextColor(getColor(R.color.black));
                    tv10.setTag(ListNumSelection.UNSELECTED.toString());

                    tv20.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                    tv20.setTextColor(getColor(R.color.black));
                    tv20.setTag(ListNumSelection.UNSELECTED.toString());
                    loadListData(records);
                }
                break;
            case R.id.tv_20:
                // Same flow, with a threshold of 20.
                records = 20;
                if (checkValidData(records)) {
                    if (tv20.getTag().equals(ListNumSelection.UNSELECTED.toString())) {

                        tv20.setBackgroundResource(R.drawable.part_recom_list_num_bg_selected);
                        tv20.setTextColor(getColor(R.color.white));
                        tv20.setTag(ListNumSelection.SELECTED.toString());

                    } else {
                        tv20.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                        tv20.setTextColor(getColor(R.color.black));
                        tv20.setTag(ListNumSelection.UNSELECTED.toString());
                    }

                    tv10.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                    tv10.setTextColor(getColor(R.color.black));
                    tv10.setTag(ListNumSelection.UNSELECTED.toString());

                    tv15.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
                    tv15.setTextColor(getColor(R.color.black));
                    tv15.setTag(ListNumSelection.UNSELECTED.toString());
                    loadListData(records);

                }
                break;
            // Each section follows the same three steps. It copies selection and quantity from the
            // displayed list back into the original list, checks that at least one original item
            // is selected, then either stores and reports or shows the validation message.
            case R.id.btn_add_to_cart:
                if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
                    // Every original item is compared with every displayed item, so the cost grows
                    // with the product of the two sizes. Example: original [A1, B2] and displayed
                    // [b2 selected with quantity "4"] leave A1 untouched and set B2 to selected
                    // with quantity "4", because part numbers are matched ignoring case.
                    for (int originalIndex = 0; originalIndex < marketModelListOrigional.size(); ++originalIndex) {
                        for (int duplicateIndex = 0; duplicateIndex < marketModelListDuplicate.size(); ++duplicateIndex) {

                            // Only non-null original items are matched; if two displayed items
                            // share a part number, the later one's values win.
                            if (marketModelListOrigional.get(originalIndex) != null && marketModelListOrigional.get(originalIndex).getPartNo()
                                    .equalsIgnoreCase(marketModelListDuplicate.get(duplicateIndex).getPartNo())) {

                                marketModelListOrigional.get(originalIndex).setSelected(marketModelListDuplicate.get(duplicateIndex).isSelected());
                                marketModelListOrigional.get(originalIndex).setOrderQty(marketModelListDuplicate.get(duplicateIndex).getOrderQty());

                            }
                        }
                    }
                    // Stops at the first selected item, since one is enough to accept the cart.
                    boolean isSelected = false;
                    for (MarketPart marketPart : marketModelListOrigional) {
                        if (marketPart.isSelected()) {
                            isSelected = true;
                            break;
                        }
                    }

                    if (isSelected) {

                        // The whole original list is stored, selected and unselected items alike,
                        // so CatalogCache receives every record with its flags and quantities.
                        CatalogCache.getInstance().setPartItems(marketModelListOrigional);
                        // Reports the market section key and true to the listener, then closes
                        // this screen.
                        onDatatoPass.onResultAddOrderToCart(getString(R.string.parts_reom_market), true);
                        finish();

                    } else
                        showMessage(getString(R.string.parts_recom_validation));

                } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {

                    // Same merge for seasonal records, keyed on part number ignoring case.
                    for (int originalIndex = 0; originalIndex < seasonalModelListOrigional.size(); ++originalIndex) {
                        for (int duplicateIndex = 0; duplicateIndex < seasonalModelListDuplicate.size(); ++duplicateIndex) {

                            if (seasonalModelListOrigional.get(originalIndex) != null && seasonalModelListOrigional.get(originalIndex).getPartNo()
                                    .equalsIgnoreCase(seasonalModelListDuplicate.get(duplicateIndex).getPartNo())) {

                                seasonalModelListOrigional.get(originalIndex).setSelected(seasonalModelListDuplicate.get(duplicateIndex).isSelected());
                                seasonalModelListOrigional.get(originalIndex).setOrderQty(seasonalModelListDuplicate.get(duplicateIndex).getOrderQty());

                            }
                        }
                    }
                    boolean isSelected = false;
                    for (CustomerProfile customerProfile : seasonalModelListOrigional) {
                        if (customerProfile.isSelected()) {
                            isSelected = true;
                            break;
                        }
                    }

                    if (isSelected) {

                        // Seasonal results are written with setOrderItems, matching the
                        // getOrderItems call onCreate reads from.
                        CatalogCache.getInstance().setOrderItems(seasonalModelListOrigional);
                        onDatatoPass.onResultAddOrderToCart(getString(R.string.parts_reom_seasonal), true);
                        finish();

                    } else
                        showMessage(getString(R.string.parts_recom_validation));


                } else {

                    // Any section key other than market or seasonal lands here and is treated as
                    // workshop.
                    for (int originalIndex = 0; originalIndex < workShopModelListOrigional.size(); ++originalIndex) {
                        for (int duplicateIndex = 0; duplicateIndex < workShopModelListDuplicate.size(); ++duplicateIndex) {

                            if (workShopModelListOrigional.get(originalIndex) != null && workShopModelListOrigional.get(originalIndex).getPartNo()
                                    .equalsIgnoreCase(workShopModelListDuplicate.get(duplicateIndex).getPartNo())) {

                                workShopModelListOrigional.get(originalIndex).setSelected(workShopModelListDuplicate.get(duplicateIndex).isSelected());
                                workShopModelListOrigional.get(originalIndex).setOrderQty(workShopModelListDuplicate.get(duplicateIndex).getOrderQty());

                            }
                        }
                    }
                    boolean isSelected = false;
                    for (ReportDetail reportDetail : workShopModelListOrigional) {
                        if (reportDetail.isSelected()) {
                            isSelected = true;
                            break;
                        }
                    }

                    if (isSelected) {

                        // Workshop results are written with setInvoiceItems, matching the
                        // getInvoiceItems call in onCreate.
                        CatalogCache.getInstance().setInvoiceItems(workShopModelListOrigional);
                        onDatatoPass.onResultAddOrderToCart(getString(R.string.parts_reom_workshop), true);
                        finish();

                    } else
                        showMessage(getString(R.string.parts_recom_validation));

                }
                break;
        }
    }

    /**
     * Returns false and shows a message when the current section's original list has fewer than s
     * records, so loadListData is never asked for more items than exist. Example: with 12 market
     * records and s = 15, 12 < 15, so the message names 15 and false is returned; s = 10 passes.
     */
    private boolean checkValidData(int s) {

        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
            if (marketModelListOrigional.size() < s) {
                showMessage("Total Market records have less than " + s);
                return false;
            }
        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
            if (seasonalModelListOrigional.size() < s) {
                showMessage("Total Seasonal records have less than " + s);
                return false;
            }
        } else {
            if (workShopModelListOrigional.size() < s) {
                showMessage("Total Workshop records have less than " + s);
                return false;
            }
        }

        return true;
    }

    /**
     * Section containers that enableDisableViews shows or hides together with their lists.
     */
    @BindView(R.id.layout_Seasonal)
    ConstraintLayout layoutSeasonal;
    @BindView(R.id.layout_Workshop)
    ConstraintLayout layoutWorkshop;

    /**
     * Makes exactly one section's header layout and list visible and hides the other two with
     * GONE, so they take no space. The choice follows the same three-way test on from as the rest
     * of the class.
     */
    private void enableDisableViews() {

        // add if condition for market
        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {

            layoutMarket.setVisibility(View.VISIBLE);
            rvMarket.setVisibility(View.VISIBLE);
            layoutSeasonal.setVisibility(View.GONE);
            rvSeasonal.setVisibility(View.GONE);
            layoutWorkshop.setVisibility(View.GONE);
            rvWorkshop.setVisibility(View.GONE);

            // add else condition for Seasonal and Workshop
        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {

            layoutMarket.setVisibility(View.GONE);
            rvMarket.setVisibility(View.GONE);
            layoutSeasonal.setVisibility(View.VISIBLE);
            rvSeasonal.setVisibility(View.VISIBLE);
            layoutWorkshop.setVisibility(View.GONE);
            rvWorkshop.setVisibility(View.GONE);

        } else {

            layoutMarket.setVisibility(View.GONE);
            rvMarket.setVisibility(View.GONE);
            layoutSeasonal.setVisibility(View.GONE);
            rvSeasonal.setVisibility(View.GONE);

            layoutWorkshop.setVisibility(View.VISIBLE);
            rvWorkshop.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Each section has two lists. The original list is the full record set loaded in onCreate; the
     * duplicate list is the one given to the adapter and shown. The chips rebuild the duplicate
     * from the first N originals, and the add-to-cart merge reads it back into the original.
     */
    private final List<MarketPart> marketModelListDuplicate = new ArrayList<>();
    private final List<MarketPart> marketModelListOrigional = new ArrayList<>();
    private final List<CustomerProfile> seasonalModelListDuplicate = new ArrayList<>();
    private final List<CustomerProfile> seasonalModelListOrigional = new ArrayList<>();
    private final List<ReportDetail> workShopModelListDuplicate = new ArrayList<>();
    private final List<ReportDetail> workShopModelListOrigional = new ArrayList<>();


    /**
     * Rebuilds the displayed list for the current section from the first size original records and
     * redraws it. The duplicates receive the same item objects as the originals, not copies, so
     * quantities typed afterwards change the original items directly. Example: 25 originals and
     * size 15 give items 0 to 14, shown as 15 rows.
     */
    private void loadListData(int size) {

        // All three are cleared, although only the current section's list is refilled; the other
        // two are not shown in this section.
        marketModelListDuplicate.clear();
        workShopModelListDuplicate.clear();
        seasonalModelListDuplicate.clear();
        // Requires size to be at most the original list's size. checkValidData, which precedes
        // every call here, ensures this; otherwise get(i) would throw.
        for (int i = 0; i < size; i++) {
            if (from.equalsIgnoreCase(getString(R.string.parts_reom_market)))
                marketModelListDuplicate.add(marketModelListOrigional.get(i));
            else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal)))
                seasonalModelListDuplicate.add(seasonalModelListOrigional.get(i));
            else
                workShopModelListDuplicate.add(workShopModelListOrigional.get(i));
        }

        // notifyDataSetChanged makes the adapter reread its list, which is the same duplicate list
        // object just refilled.
        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
            if (marketAdapter != null)
                marketAdapter.notifyDataSetChanged();
        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
            if (seasonalAdapter != null)
                seasonalAdapter.notifyDataSetChanged();
        } else {
            if (workshopAdapter != null)
                workshopAdapter.notifyDataSetChanged();
        }
    }

    @BindView(R.id.rv_Workshop)
    androidx.recyclerview.widget.RecyclerView rvWorkshop;
    @BindView(R.id.rv_Seasonal)
    androidx.recyclerview.widget.RecyclerView rvSeasonal;

    /**
     * Setup order matters. The layout must be set and bound before the chips are styled, and from
     * must be read before enableDisableViews and the section branch, which both depend on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In demo mode the window is marked secure, which keeps its content out of screenshots and
        // off non-secure displays.
        if (AppUtils.isDemoMode()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.fragment_parts_recom);

        // Binds the activity's @BindView fields; every view field used below is null until this
        // runs.
        ButterKnife.bind(this);

        // Without the extra, from stays empty and the workshop section is used.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        // Puts all chips in the unselected state and gives them tag text, which the click
        // handler's getTag comparison needs.
        tv10.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv10.setTextColor(getColor(R.color.black));
        tv10.setTag(ListNumSelection.UNSELECTED.toString());

        tv15.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv15.setTextColor(getColor(R.color.black));
        tv15.setTag(ListNumSelection.UNSELECTED.toString());

        tv20.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv20.setTextColor(getColor(R.color.black));
        tv20.setTag(ListNumSelection.UNSELECTED.toString());

        // Shows only the current section before its list is filled.
        enableDisableViews();

        // add if condition for market
        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {

            // Market section: both lists start with the full cached record set, and the adapter
            // shows the duplicate list.
            title.setText("Parts Sold Near Retailer");

            // Two separate addAll calls fill the original and displayed lists. Each list is its
            // own ArrayList, so trimming the displayed list never shrinks the original.
            marketModelListOrigional.addAll(CatalogCache.getInstance().getPartItems());
            marketModelListDuplicate.addAll(CatalogCache.getInstance().getPartItems());
            marketAdapter = new MarketAdapter(this, marketModelListDuplicate);
            // setHasFixedSize tells the RecyclerView that adapter content changes do not change
            // its own size, so it can skip a full relayout on updates.
            rvMarket.setHasFixedSize(true);
            rvMarket.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            rvMarket.setAdapter(marketAdapter);

            // add else condition for Seasonal and Workshop
        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
            // Seasonal section, set up the same way from getOrderItems.
            title.setText("Seasonal Purchase");

            seasonalModelListOrigional.addAll(CatalogCache.getInstance().getOrderItems());
            seasonalModelListDuplicate.addAll(CatalogCache.getInstance().getOrderItems());
            seasonalAdapter = new SeasonalAdapter(this, seasonalModelListDuplicate);
            rvSeasonal.setHasFixedSize(true);
            rvSeasonal.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            rvSeasonal.setAdapter(seasonalAdapter);

        } else {
            // Workshop section, set up the same way from getInvoiceItems.
            title.setText("Workshop Consumption");

            workShopModelListOrigional.addAll(CatalogCache.getInstance().getInvoiceItems());
            workShopModelListDuplicate.addAll(CatalogCache.getInstance().getInvoiceItems());
            workshopAdapter = new WorkshopAdapter(this, workShopModelListDuplicate);
            rvWorkshop.setHasFixedSize(true);
            rvWorkshop.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            rvWorkshop.setAdapter(workshopAdapter);

        }
    }

    /**
     * Builds and shows a non-cancelable details dialog for one part. Only the model matching the
     * current section is read; callers pass newly built empty objects for the other two. Any
     * exception while filling the views, such as a quantity string that is not an integer, is
     * caught before show runs, so no dialog appears.
     */
    private void showDetailsDialog(MarketPart marketPart, CustomerProfile customerProfile, ReportDetail reportDetail) {
        try {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.MyAlertTheme);
            View mView = android.view.View.inflate(LCVPartRecomActivity.this, R.layout.parts_recom_details_dialog, null);
            // Not cancelable, so back presses and outside taps do not close it; only the close
            // icon does.
            mBuilder.setView(mView).setCancelable(false);

            TextView tvType = mView.findViewById(R.id.tvType);
            TextView tvStock = mView.findViewById(R.id.tvStock);
            TextView tvMRP = mView.findViewById(R.id.tvMRP);
            TextView tvGST = mView.findViewById(R.id.tvGST);
            TextView tvMechanicPoints = mView.findViewById(R.id.tvMechanicPoints);
            TextView tvDostPoints = mView.findViewById(R.id.tvDostPoints);
            TextView tvLastInvoiceDate = mView.findViewById(R.id.tvLastInvoiceDate);
            TextView tvLastInvoiceQty = mView.findViewById(R.id.tvLastInvoiceQty);
            TextView tvPendingOrderQty = mView.findViewById(R.id.tvPendingOrderQty);
            TextView tvOrderDate = mView.findViewById(R.id.tvOrderDate);
            TextView title = mView.findViewById(R.id.title);
            TextView titleDesc = mView.findViewById(R.id.titleDesc);
            TextView tvDisc = mView.findViewById(R.id.tvDisc);

            if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
                tvMRP.setText(marketPart.getMrp());
                tvType.setText(marketPart.getType());
                tvStock.setText(marketPart.getStock());
                tvGST.setText(marketPart.getGst());
                tvMechanicPoints.setText(marketPart.getMechanicPoints());
                tvDostPoints.setText(marketPart.getDostPoints());
                // A date containing "0000" is shown blank; any other date is passed through
                // AppUtils.formatSlashDate.
                if(marketPart.getLastInvoiceDate().contains("0000")){
                    tvLastInvoiceDate.setText("");
                }else {
                    tvLastInvoiceDate.setText(AppUtils.formatSlashDate(marketPart.getLastInvoiceDate()));
                }
                if(marketPart.getOrderDate().contains("0000")){
                    tvOrderDate.setText("");
                }else {
                    tvOrderDate.setText(AppUtils.formatSlashDate(marketPart.getOrderDate()));
                }
                tvLastInvoiceQty.setText(marketPart.getLastInvoiceQty());
                // Shows pending plus open order quantity. Both strings are parsed and summed
                // before the empty string turns the result into text, so "2" and "3" display as 5,
                // not 23.
                tvPendingOrderQty.setText(Integer.parseInt(marketPart.getPendingOrderQty()) + Integer.parseInt(marketPart.getOpenOrderQty()) + "");
                title.setText(marketPart.getPartNo());
                titleDesc.setText(marketPart.getPartDesc());
                tvDisc.setText(marketPart.getDiscount());
                // add else condition for Seasonal and Workshop
            } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {

                // The seasonal branch reads the same fields from the CustomerProfile.
                tvMRP.setText(customerProfile.getMrp());
                tvType.setText(customerProfile.getType());
                tvStock.setText(customerProfile.getStock());
                tvGST.setText(customerProfile.getGst());
                tvMechanicPoints.setText(customerProfile.getMechanicPoints());
                tvDostPoints.setText(customerProfile.getDostPoints());
                if(customerProfile.getLastInvoiceDate().contains("0000")){
                    tvLastInvoiceDate.setText("");
                }else {
                    tvLastInvoiceDate.setText(AppUtils.formatSlashDate(customerProfile.getLastInvoiceDate()));
                }
                if(customerProfile.getOrderDate().contains("0000")){
                    tvOrderDate.setText("");
                }else {
                    tvOrderDate.setText(AppUtils.formatSlashDate(customerProfile.getOrderDate()));
                }
                tvLastInvoiceQty.setText(customerProfile.getLastInvoiceQty());
                tvPendingOrderQty.setText(Integer.parseInt(customerProfile.getPendingOrderQty()) + Integer.parseInt(customerProfile.getOpenOrderQty()) + "");
                title.setText(customerProfile.getPartNo());
                titleDesc.setText(customerProfile.getPartDesc());
                tvDisc.setText(customerProfile.getDiscount());

            } else {

                // The workshop branch, used for any other section key, reads them from the
                // ReportDetail.
                tvMRP.setText(reportDetail.getMrp());
                tvType.setText(reportDetail.getType());
                tvStock.setText(reportDetail.getStock());
                tvGST.setText(reportDetail.getGst());
                tvMechanicPoints.setText(reportDetail.getMechanicPoints());
                tvDostPoints.setText(reportDetail.getDostPoints());
                if(reportDetail.getLastInvoiceDate().contains("0000")){
                    tvLastInvoiceDate.setText("");
                }else {
                    tvLastInvoiceDate.setText(AppUtils.formatSlashDate(reportDetail.getLastInvoiceDate()));
                }
                if(reportDetail.getOrderDate().contains("0000")){
                    tvOrderDate.setText("");
                }else {
                    tvOrderDate.setText(AppUtils.formatSlashDate(reportDetail.getOrderDate()));
                }
                tvLastInvoiceQty.setText(reportDetail.getLastInvoiceQty());
                tvPendingOrderQty.setText(Integer.parseInt(reportDetail.getPendingOrderQty()) + Integer.parseInt(reportDetail.getOpenOrderQty()) + "");
                title.setText(reportDetail.getPartNo());
                titleDesc.setText(reportDetail.getPartDesc());
                tvDisc.setText(reportDetail.getDiscount());

            }

            mView.findViewById(R.id.iv_close);
            // The listener reads mAlert when tapped, and by then mAlert holds the dialog created
            // just below.
            mView.findViewById(R.id.iv_close).setOnClickListener(view -> mAlert.dismiss());

            // The created dialog is stored in mAlert before it is shown, so the close icon can
            // reach it.
            mAlert = mBuilder.create();
            if (!mAlert.isShowing()) {
                mAlert = mBuilder.create();
                mAlert.show();
            }
        } catch (Exception e) {
            // Error has occurred.
        }
    }

    /**
     * Shows a non-cancelable help dialog whose title and HTML body depend on the section; it
     * shares mAlert with the details dialog.
     */
    private void showInfoDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.MyAlertTheme);
        View mView = android.view.View.inflate(LCVPartRecomActivity.this, R.layout.parts_recom_info_dialog, null);
        mBuilder.setView(mView).setCancelable(false);

        TextView tvMsg = mView.findViewById(R.id.tvMsg);
        TextView title = mView.findViewById(R.id.title);
        // Each branch below replaces this value, and the workshop branch covers any other key.
        int htmlData = R.string.html_market;

        // add if condition for market
        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
            title.setText(getString(R.string.parts_reom_info_market));
            htmlData = R.string.html_market;

            // add else condition for Seasonal and Workshop
        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
            title.setText(getString(R.string.parts_reom_info_seasonal));
            htmlData = R.string.html_seasonal;

        } else {
            title.setText(getString(R.string.parts_reom_info_workshop));
            htmlData = R.string.html_workshop;
        }
        // HtmlCompat parses the string resource's HTML markup into styled text in legacy mode,
        // which separates block elements with blank lines.
        tvMsg.setText(HtmlCompat.fromHtml(getString(htmlData), HtmlCompat.FROM_HTML_MODE_LEGACY));

        mView.findViewById(R.id.iv_close);
        // Same close handling as the details dialog: it dismisses the dialog held in mAlert.
        mView.findViewById(R.id.iv_close).setOnClickListener(view -> mAlert.dismiss());

        mAlert = mBuilder.create();
        if (!mAlert.isShowing()) {
            mAlert = mBuilder.create();
            mAlert.show();
        }

    }

    /**
     * Market list adapter. It binds MarketPart records from the activity's displayed list and
     * writes typed order quantities and selection flags straight back into those records.
     */
    public class MarketAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<MarketAdapter.ViewHolder> {

        private LayoutInflater inflater;
        /**
         * This is the activity's marketModelListDuplicate itself, not a copy; loadListData changes
         * its contents and then notifies this adapter.
         */
        private List<MarketPart> items;

        /**
         * Row holder; ButterKnife.bind in the constructor fills the annotated fields from the row
         * view.
         */
        public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

            @BindView(R.id.tvPartNo)
            TextView tvPartNo;
            @BindView(R.id.tvPartNoQty)
            TextView tvPartNoQty;
            @BindView(R.id.tvRo)
            TextView tvRo;
            @BindView(R.id.tvROQty)
            TextView tvROQty;
            @BindView(R.id.tvHCode)
            TextView tvHCode;
            @BindView(R.id.tvHCodeQty)
            TextView tvHCodeQty;
            @BindView(R.id.tvHub)
            TextView tvHub;
            @BindView(R.id.tvHubqty)
            TextView tvHubqty;
            @BindView(R.id.edOrder)
            EditText edOrder;
            @BindView(R.id.iv_status)
            ImageView ivStatus;
            @BindView(R.id.list_item_row_market)
            ConstraintLayout listItemRowMarket;
            @BindView(R.id.iv_f)
            ImageView ivF;
            @BindView(R.id.iv_m)
            ImageView ivM;

            /**
             * The watcher currently attached to edOrder, kept so the next bind can remove it
             * before attaching a new one.
             */
            TextWatcher orderWatcher;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Keeps the given list by reference, and takes the inflater from the passed context.
         */
        public MarketAdapter(Context context, List<MarketPart> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        /**
         * Inflates with the parent so the row gets layout parameters, but with attachToRoot false,
         * since the RecyclerView attaches the row itself.
         */
        @Override
        public MarketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_market, parent, false);
            return new MarketAdapter.ViewHolder(view);
        }

        /**
         * Both the part number cell and the description cell open the details dialog for this
         * record; empty seasonal and workshop objects fill the other parameters.
         */
        private void onPartNumberClick(MarketPart marketPart, View view) {
            showDetailsDialog(marketPart, new CustomerProfile(), new ReportDetail());
        }

        private void onPartQuantityClick(MarketPart marketPart, View view) {
            showDetailsDialog(marketPart, new CustomerProfile(), new ReportDetail());
        }

        /**
         * Binds one row. Click listeners and the quantity watcher are replaced on every bind
         * because holders are reused for other positions.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            try {
                // Alternates row colours: odd positions use list_alternative_one and even ones
                // list_alternative_two, so position 3 gets the first.
                if (position % 2 == 1)
                    holder.listItemRowMarket.setBackgroundColor(getColor(R.color.list_alternative_one));
                else
                    holder.listItemRowMarket.setBackgroundColor(getColor(R.color.list_alternative_two));

                MarketPart part = items.get(position);

                holder.tvPartNo.setText(part.getPartNo());
                holder.tvPartNoQty.setText(part.getPartDesc());
                holder.tvRo.setText(part.getRo());
                holder.tvROQty.setText(part.getRoQty());
                holder.tvHCode.setText(part.getHCode());
                holder.tvHCodeQty.setText(part.getHCodeQty());
                // Concatenation with an empty string converts whatever getHub returns to text
                // before setText.
                holder.tvHub.setText(part.getHub() + "");
                holder.tvHubqty.setText(String.valueOf(part.getHubQty()));
                // The F and M icons show only for the letters F and M, ignoring case. Null or
                // anything else makes them INVISIBLE, which keeps their space in the row.
                if (part.getFlagF() != null && part.getFlagF().equalsIgnoreCase("F"))
                    holder.ivF.setVisibility(View.VISIBLE);
                else
                    holder.ivF.setVisibility(View.INVISIBLE);

                if (part.getFlagM() != null && part.getFlagM().equalsIgnoreCase("M"))
                    holder.ivM.setVisibility(View.VISIBLE);
                else
                    holder.ivM.setVisibility(View.INVISIBLE);


                // The listeners capture this position's record, so a reused holder must be given
                // new ones on each bind, as done here.
                holder.tvPartNo.setOnClickListener(view -> onPartNumberClick(part, view));
                holder.tvPartNoQty.setOnClickListener(view -> onPartQuantityClick(part, view));

                // Removing the previous watcher first keeps only one watcher from this code on the
                // field, and stops the setText below from running it.
                if (holder.orderWatcher != null) {
                    holder.edOrder.removeTextChangedListener(holder.orderWatcher);
                }
                // Restores the stored quantity and picks between two fixed status image ids: the
                // first when a quantity is stored, the second when it is null or empty.
                if (part.getOrderQty() != null && !part.getOrderQty().isEmpty()) {
                    holder.edOrder.setText(part.getOrderQty());
                    holder.ivStatus.setImageResource(2131165367);
                } else {
                    holder.edOrder.setText("");
                    holder.ivStatus.setImageResource(2131165366);
                }

                // The new watcher is attached only after the text is set, so restoring the text is
                // not treated as user input.
                holder.edOrder.addTextChangedListener(holder.orderWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A positive number stores the quantity and selects the row. Empty text,
                        // zero or less, or text that is not a whole number clears the quantity and
                        // deselects the row.
                        if (AppUtils.orderQuantity(s) > 0) {
                            holder.ivStatus.setImageResource(2131165367);
                            // Writes go to the holder's current adapter position rather than the
                            // bound position, so they follow the row if it has moved; the stored
                            // value is the raw field text.
                            items.get(holder.getAdapterPosition()).setOrderQty(s.toString());
                            items.get(holder.getAdapterPosition()).setSelected(true);

                        } else {
                            holder.ivStatus.setImageResource(2131165366);
                            items.get(holder.getAdapterPosition()).setOrderQty("");
                            items.get(holder.getAdapterPosition()).setSelected(false);
                        }
                    }
                });

            } catch (Exception e) {
            }
        }

        /**
         * Counts the displayed list, so after a chip trims it to N the list shows N rows.
         */
        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Workshop list adapter over ReportDetail records, with the same binding and quantity-capture
     * pattern as the market adapter.
     */
    public class WorkshopAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<WorkshopAdapter.ViewHolder> {

        private final LayoutInflater inflater;
        /**
         * The activity's workShopModelListDuplicate, which loadListData refills in place.
         */
        private List<ReportDetail> items;

        public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
            @BindView(R.id.tvPartNoWorkshop)
            TextView tvPartNoWorkshop;
            @BindView(R.id.tvPartNoWorkshopQty)
            TextView tvPartNoWorkshopQty;
            @BindView(R.id.tvWorkShops)
            TextView tvWorkShops;
            @BindView(R.id.tvQty)
            TextView tvQty;
            @BindView(R.id.edOrderWorkshop)
            EditText edOrderWorkshop;
            @BindView(R.id.iv_status_workshop)
            ImageView ivStatusWorkshop;
            @BindView(R.id.list_item_row_workshop)
            ConstraintLayout listItemRowWorkshop;
            @BindView(R.id.iv_f)
            ImageView ivF;
            @BindView(R.id.iv_m)
            ImageView ivM;

            TextWatcher orderWatcher;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public WorkshopAdapter(Context context, List<ReportDetail> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public WorkshopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_workshop, parent, false);
            return new WorkshopAdapter.ViewHolder(view);
        }

        /**
         * Opens the details dialog with this ReportDetail, using empty market and seasonal objects
         * for the other parameters.
         */
        private void onPartNumberClick(ReportDetail reportDetail, View view) {
            showDetailsDialog(new MarketPart(), new CustomerProfile(), reportDetail);
        }

        private void onPartQuantityClick(ReportDetail reportDetail, View view) {
            showDetailsDialog(new MarketPart(), new CustomerProfile(), reportDetail);
        }

        /**
         * The binding steps match the market adapter: row colour by parity, text, flags, click
         * listeners, then the quantity field with its watcher replaced.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                if (position % 2 == 1)
                    holder.listItemRowWorkshop.setBackgroundColor(getColor(R.color.list_alternative_one));
                else
                    holder.listItemRowWorkshop.setBackgroundColor(getColor(R.color.list_alternative_two));

                ReportDetail detail = items.get(position);
                holder.tvPartNoWorkshop.setText(detail.getPartNo());
                holder.tvPartNoWorkshopQty.setText(detail.getPartDesc());
                holder.tvWorkShops.setText(detail.getWorkshops());
                holder.tvQty.setText(detail.getQty());
                if (detail.getFlagF() != null && detail.getFlagF().equalsIgnoreCase("F"))
                    holder.ivF.setVisibility(View.VISIBLE);
                else
                    holder.ivF.setVisibility(View.INVISIBLE);


                holder.tvPartNoWorkshop.setOnClickListener(view -> onPartNumberClick(detail, view));
                holder.tvPartNoWorkshopQty.setOnClickListener(view -> onPartQuantityClick(detail, view));

                // The M icon uses the same rule as F: it is visible only for "M", ignoring case.
                if (detail.getFlagM() != null && detail.getFlagM().equalsIgnoreCase("M"))
                    holder.ivM.setVisibility(View.VISIBLE);
                else
                    holder.ivM.setVisibility(View.INVISIBLE);


                // Drops the watcher from this holder's previous bind before the text is reset.
                if (holder.orderWatcher != null) {
                    holder.edOrderWorkshop.removeTextChangedListener(holder.orderWatcher);
                }
                if (detail.getOrderQty() != null && !detail.getOrderQty().isEmpty()) {
                    holder.edOrderWorkshop.setText(detail.getOrderQty());
                    holder.ivStatusWorkshop.setImageResource(2131165367);
                } else {
                    holder.edOrderWorkshop.setText("");
                    holder.ivStatusWorkshop.setImageResource(2131165366);
                }

                // A fresh watcher for this bind, stored on the holder so it can be removed next
                // time.
                holder.edOrderWorkshop.addTextChangedListener(holder.orderWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same rules as market: positive stores and archives, anything else clears
                        // and unarchives.
                        if (AppUtils.orderQuantity(s) > 0) {
                            holder.ivStatusWorkshop.setImageResource(2131165367);
                            // Looks up the record by the holder's adapter position at the time of
                            // typing.
                            items.get(holder.getAdapterPosition()).setOrderQty(s.toString());
                            items.get(holder.getAdapterPosition()).setSelected(true);

                        } else {
                            holder.ivStatusWorkshop.setImageResource(2131165366);
                            items.get(holder.getAdapterPosition()).setOrderQty("");
                            items.get(holder.getAdapterPosition()).setSelected(false);
                        }
                    }
                });

            } catch (Exception e) {
            }
        }

        /**
         * The row count follows the displayed workshop list.
         */
        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Seasonal list adapter over CustomerProfile records. Beyond the shared pattern, it shows
     * annual, quarterly and monthly markers and quantities.
     */
    public class SeasonalAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<SeasonalAdapter.ViewHolder> {

        private LayoutInflater inflater;
        /**
         * The activity's seasonalModelListDuplicate, shared with loadListData.
         */
        private List<CustomerProfile> items;

        public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

            @BindView(R.id.tvPartNoSeasonal)
            TextView tvPartNoSeasonal;
            @BindView(R.id.tvPartNoSeasonalQty)
            TextView tvPartNoSeasonalQty;
            @BindView(R.id.iv_Annual)
            ImageView ivAnnual;
            @BindView(R.id.iv_Quarterly)
            ImageView ivQuarterly;
            @BindView(R.id.iv_Monthly)
            ImageView ivMonthly;
            @BindView(R.id.edOrder_seasonal)
            EditText edOrderSeasonal;
            @BindView(R.id.iv_status_seasonal)
            ImageView ivStatusSeasonal;
            @BindView(R.id.tvAnnualQty)
            TextView tvAnnualQty;
            /**
             * The field is tvQuarterlyQty but the layout id is tvQuaterQty; both spellings must
             * stay as they are to match the layout and the binding class.
             */
            @BindView(R.id.tvQuaterQty)
            TextView tvQuarterlyQty;
            @BindView(R.id.tvMonthlyqty)
            TextView tvMonthlyQty;
            @BindView(R.id.list_item_row)
            ConstraintLayout listItemRow;
            @BindView(R.id.iv_f)
            ImageView ivF;
            @BindView(R.id.iv_m)
            ImageView ivM;

            TextWatcher orderWatcher;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public SeasonalAdapter(Context context, List<CustomerProfile> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public SeasonalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_seasonal, parent, false);
            return new SeasonalAdapter.ViewHolder(view);
        }

        /**
         * Opens the details dialog with this CustomerProfile and empty market and workshop
         * objects.
         */
        private void onPartNumberClick(CustomerProfile customerProfile, View view) {
            showDetailsDialog(new MarketPart(), customerProfile, new ReportDetail());
        }

        private void onPartQuantityClick(CustomerProfile customerProfile, View view) {
            showDetailsDialog(new MarketPart(), customerProfile, new ReportDetail());
        }

        /**
         * Same binding order as the other adapters, with the period markers and quantities added
         * after the part text.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            try {
                if (position % 2 == 1)
                    holder.listItemRow.setBackgroundColor(getColor(R.color.list_alternative_one));
                else
                    holder.listItemRow.setBackgroundColor(getColor(R.color.list_alternative_two));

                CustomerProfile part = items.get(position);

                holder.tvPartNoSeasonal.setText(part.getPartNo());
                holder.tvPartNoSeasonalQty.setText(part.getPartDesc());
                // Each period marker picks between two fixed image ids: the first when the value
                // is "X" ignoring case, the second for null or anything else.
                if (part.getAnnual() != null && part.getAnnual().equalsIgnoreCase("X"))
                    holder.ivAnnual.setImageResource(2131165399);
                else
                    holder.ivAnnual.setImageResource(2131165400);
                if (part.getQuarterly() != null && part.getQuarterly().equalsIgnoreCase("X"))
                    holder.ivQuarterly.setImageResource(2131165399);
                else
                    holder.ivQuarterly.setImageResource(2131165400);
                if (part.getMonthly() != null && part.getMonthly().equalsIgnoreCase("X"))
                    holder.ivMonthly.setImageResource(2131165399);
                else
                    holder.ivMonthly.setImageResource(2131165400);
                // Period quantities are shown exactly as the record returns them.
                holder.tvAnnualQty.setText(part.getAnnualQty());
                holder.tvQuarterlyQty.setText(part.getQuarterlyQty());
                holder.tvMonthlyQty.setText(part.getMonthlyQty());
                holder.tvPartNoSeasonal.setOnClickListener(view -> onPartNumberClick(part, view));
                holder.tvPartNoSeasonalQty.setOnClickListener(view -> onPartQuantityClick(part, view));

                if (part.getFlagF() != null && part.getFlagF().equalsIgnoreCase("F"))
                    holder.ivF.setVisibility(View.VISIBLE);
                else
                    holder.ivF.setVisibility(View.INVISIBLE);

                if (part.getFlagM() != null && part.getFlagM().equalsIgnoreCase("M"))
                    holder.ivM.setVisibility(View.VISIBLE);
                else
                    holder.ivM.setVisibility(View.INVISIBLE);


                // Removes the watcher left by this holder's previous bind.
                if (holder.orderWatcher != null) {
                    holder.edOrderSeasonal.removeTextChangedListener(holder.orderWatcher);
                }
                if (part.getOrderQty() != null && !part.getOrderQty().isEmpty()) {
                    holder.edOrderSeasonal.setText(part.getOrderQty());
                    holder.ivStatusSeasonal.setImageResource(2131165367);
                } else {
                    holder.edOrderSeasonal.setText("");
                    holder.ivStatusSeasonal.setImageResource(2131165366);
                }

                // A new watcher, kept on the holder so the next bind can detach it.
                holder.edOrderSeasonal.addTextChangedListener(holder.orderWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same rules as market: positive stores and activates, anything else clears
                        // and deactivates.
                        if (AppUtils.orderQuantity(s) > 0) {
                            holder.ivStatusSeasonal.setImageResource(2131165367);
                            // Stores into the record at the holder's current adapter position in
                            // the displayed seasonal list.
                            items.get(holder.getAdapterPosition()).setOrderQty(s.toString());
                            items.get(holder.getAdapterPosition()).setSelected(true);

                        } else {
                            holder.ivStatusSeasonal.setImageResource(2131165366);
                            items.get(holder.getAdapterPosition()).setOrderQty("");
                            items.get(holder.getAdapterPosition()).setSelected(false);
                        }
                    }
                });

            } catch (Exception e) {
            }
        }

        /**
         * The row count follows the displayed seasonal list.
         */
        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
