/*
 * Shows one of three part recommendation lists (market, seasonal or workshop), chosen by the
 * "from" intent extra. The user types an order quantity for each part, and the selected parts are
 * handed back through CatalogCache. onCreate picks the mode, fills an original list and a
 * displayed duplicate list from the matching CatalogCache getter, and attaches that mode's adapter
 * to the duplicate list. Row text watchers write the quantity and the selection into the displayed
 * items. The 10, 15 and 20 buttons refill the displayed list with that many leading entries of the
 * original list. Add to cart copies the edits into the original list by part number, requires at
 * least one selected part, saves the list back to CatalogCache, notifies the static onDatatoPass
 * listener and closes the screen.
 */
package com.melrivik.digiparts.activity.calls;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.FullScreenActivityDialog;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.models.CustomerProfile;
import com.melrivik.digiparts.models.MarketPart;
import com.melrivik.digiparts.models.ReportDetail;

import app.util2.AppUtils;
import app.util2.CatalogCache;

import java.util.ArrayList;
import java.util.List;

public class PartRecomActivity extends BaseActivity {

    /**
     * Must be set before add to cart is pressed, because every add-to-cart branch calls it without
     * a null check; it receives the mode's list key and true.
     */
    public static CallManagementActivity.CallDataListener onDatatoPass;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.karumi.dexter.R.id.title)
    TextView title;
    @BindView(R.id.iv_info)
    ImageView ivInfo;

    /**
     * Only the RecyclerView of the current mode is made visible and given an adapter; the other
     * two stay hidden and empty.
     */
    @BindView(R.id.rv_Market)
    RecyclerView rvMarket;
    @BindView(R.id.rv_Seasonal)
    RecyclerView rvSeasonal;
    @BindView(R.id.rv_Workshop)
    RecyclerView rvWorkshop;

    /**
     * Size buttons that limit the displayed list to the first 10, 15 or 20 parts. Whether a button
     * is toggled on is kept in its view tag as a ListNumSelection string.
     */
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.tv_20)
    TextView tv20;

    @BindView(R.id.btn_add_to_cart)
    Button btnAddToCart;

    /**
     * Header layouts that enableDisableViews shows or hides together with the RecyclerView of the
     * same mode.
     */
    @BindView(R.id.layout_Market)
    ConstraintLayout layoutMarket;
    @BindView(R.id.layout_Seasonal)
    ConstraintLayout layoutSeasonal;
    @BindView(R.id.layout_Workshop)
    ConstraintLayout layoutWorkshop;

    /**
     * Mode key taken from the intent. Market and seasonal are matched case-insensitively against
     * string resources. Any other value, including this empty default when the extra is absent,
     * selects workshop mode.
     */
    private String from = "";
    /**
     * Only the adapter of the current mode is created in onCreate; the other two stay null, and
     * loadListData checks for that before refreshing.
     */
    private MarketAdapter marketAdapter;
    private SeasonalAdapter seasonalAdapter;
    private WorkshopAdapter workshopAdapter;
    /**
     * Holds the last dialog created by showDetailsDialog or showInfoDialog. Both close buttons
     * dismiss whatever this field holds at the moment they are clicked.
     */
    private AlertDialog mAlert;

    /**
     * Every market part as loaded in onCreate. Add to cart copies the on-screen edits into it and
     * saves it to CatalogCache.
     */
    private final List<MarketPart> marketModelListOrigional = new ArrayList<>();
    /**
     * The list the market adapter shows. The adapter keeps this same list object, so loadListData
     * refills it in place and only needs notifyDataSetChanged; the field is final so the adapter's
     * reference is never stranded.
     */
    private final List<MarketPart> marketModelListDuplicate = new ArrayList<>();

    /**
     * Same two roles as the market lists, for seasonal mode.
     */
    private final List<CustomerProfile> seasonalModelListOrigional = new ArrayList<>();
    private final List<CustomerProfile> seasonalModelListDuplicate = new ArrayList<>();

    /**
     * Same two roles as the market lists, for workshop mode.
     */
    private final List<ReportDetail> workShopModelListOrigional = new ArrayList<>();
    private final List<ReportDetail> workShopModelListDuplicate = new ArrayList<>();

    /**
     * Toggle states stored with toString as view tags on tv10, tv15 and tv20, and compared as
     * strings in the click handler.
     */
    enum ListNumSelection {
        SELECTED, UNSELECTED
    }

    /**
     * Left empty; all setup for this screen runs in onCreate.
     */
    @Override
    protected void setUp() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In demo mode, FLAG_SECURE keeps this window's content out of screenshots and off
        // non-secure displays.
        if (AppUtils.isDemoMode()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and fails if one is missing.
        setContentView(R.layout.fragment_parts_recom);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        // reset the list size selectors
        tv10.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv10.setTextColor(getColor(R.color.black));
        // Every size button gets a tag here, before any click, because the click handler calls
        // getTag().equals and would throw on a null tag.
        tv10.setTag(ListNumSelection.UNSELECTED.toString());

        tv15.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv15.setTextColor(getColor(R.color.black));
        tv15.setTag(ListNumSelection.UNSELECTED.toString());

        tv20.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv20.setTextColor(getColor(R.color.black));
        tv20.setTag(ListNumSelection.UNSELECTED.toString());

        // Shows only the views of the current mode. The branches below test from in the same
        // order, so the visible list is the one that gets an adapter.
        enableDisableViews();
        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
            title.setText("Parts Sold Near Retailer");
            // Both lists start with every market part, so all rows are shown until a size button
            // is pressed.
            marketModelListOrigional.addAll(CatalogCache.getInstance().getPartItems());
            marketModelListDuplicate.addAll(CatalogCache.getInstance().getPartItems());
            marketAdapter = new MarketAdapter(this, marketModelListDuplicate);
            rvMarket.setHasFixedSize(true);
            rvMarket.setLayoutManager(new LinearLayoutManager(this));
            rvMarket.setAdapter(marketAdapter);

        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
            title.setText("Seasonal Purchase");
            // Seasonal mode loads its parts from getOrderItems, and the same lists are later saved
            // with setOrderItems.
            seasonalModelListOrigional.addAll(CatalogCache.getInstance().getOrderItems());
            seasonalModelListDuplicate.addAll(CatalogCache.getInstance().getOrderItems());
            seasonalAdapter = new SeasonalAdapter(this, seasonalModelListDuplicate);
            rvSeasonal.setHasFixedSize(true);
            rvSeasonal.setLayoutManager(new LinearLayoutManager(this));
            rvSeasonal.setAdapter(seasonalAdapter);

        } else {
            title.setText("Workshop Consumption");
            // Fallback branch for any from value that is neither market nor seasonal. It loads
            // from getInvoiceItems, and add to cart saves with setInvoiceItems.
            workShopModelListOrigional.addAll(CatalogCache.getInstance().getInvoiceItems());
            workShopModelListDuplicate.addAll(CatalogCache.getInstance().getInvoiceItems());
            workshopAdapter = new WorkshopAdapter(this, workShopModelListDuplicate);
            rvWorkshop.setHasFixedSize(true);
            rvWorkshop.setLayoutManager(new LinearLayoutManager(this));
            rvWorkshop.setAdapter(workshopAdapter);
        }
    }

    /**
     * One click handler for add to cart, the three size buttons and the back, info and tutorial
     * icons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.btn_add_to_cart, R.id.tv_10, R.id.tv_15, R.id.tv_20, R.id.iv_back, R.id.iv_info, R.id.iv_tutorial})
    public void onViewInfo(View view) {

        switch (view.getId()) {

            case R.id.btn_add_to_cart:
                // Becomes true once any entry of the original list is selected after the
                // copy-back.
                boolean haveData = false;
                if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {

                    // copy the edited entries back into the full list
                    for (int x = 0; x < marketModelListOrigional.size(); x++) {
                        for (int y = 0; y < marketModelListDuplicate.size(); y++) {
                            // Entries are matched by part number, ignoring case, and null original
                            // entries are skipped. If the displayed list holds the same part
                            // number twice, the later entry's values win. Original entries that
                            // are not on screen keep their own values. Example: original A, B, C
                            // with only B shown and given quantity "4" changes only B.
                            if (marketModelListOrigional.get(x) != null && marketModelListOrigional.get(x).getPartNo().equalsIgnoreCase(marketModelListDuplicate.get(y).getPartNo())) {
                                marketModelListOrigional.get(x).setSelected(marketModelListDuplicate.get(y).isSelected());
                                marketModelListOrigional.get(x).setOrderQty(marketModelListDuplicate.get(y).getOrderQty());
                            }
                        }
                    }

                    // At least one selected part is required. With none, a message is shown and
                    // the method returns, so nothing is saved and the screen stays open.
                    for (MarketPart marketModel : marketModelListOrigional) {
                        if (marketModel.isSelected()) {
                            haveData = true;
                            break;
                        }
                    }

                    if (!haveData) {
                        showMessage(getString(R.string.parts_recom_validation));
                        return;
                    }

                    // The cache is updated before the listener runs and before finish, so it
                    // already holds the edits when the listener is called.
                    CatalogCache.getInstance().setPartItems(marketModelListOrigional);
                    // The market key tells the listener which list changed; all three branches
                    // pass true as the second argument.
                    onDatatoPass.onResultAddOrderToCart(getString(R.string.parts_reom_market), true);
                    finish();
                } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {

                    // Same copy-back, validation and save as market mode, applied to the seasonal
                    // lists.
                    for (int x = 0; x < seasonalModelListOrigional.size(); x++) {
                        for (int y = 0; y < seasonalModelListDuplicate.size(); y++) {
                            if (seasonalModelListOrigional.get(x) != null && seasonalModelListOrigional.get(x).getPartNo().equalsIgnoreCase(seasonalModelListDuplicate.get(y).getPartNo())) {
                                seasonalModelListOrigional.get(x).setSelected(seasonalModelListDuplicate.get(y).isSelected());
                                seasonalModelListOrigional.get(x).setOrderQty(seasonalModelListDuplicate.get(y).getOrderQty());
                            }
                        }
                    }

                    for (CustomerProfile customerProfileModel : seasonalModelListOrigional) {
                        if (customerProfileModel.isSelected()) {
                            haveData = true;
                            break;
                        }
                    }

                    if (!haveData) {
                        showMessage(getString(R.string.parts_recom_validation));
                        return;
                    }

                    CatalogCache.getInstance().setOrderItems(seasonalModelListOrigional);
                    onDatatoPass.onResultAddOrderToCart(getString(R.string.parts_reom_seasonal), true);
                    finish();
                } else {

                    // Same copy-back, validation and save for the workshop lists, reported with
                    // the workshop key.
                    for (int x = 0; x < workShopModelListOrigional.size(); x++) {
                        for (int y = 0; y < workShopModelListDuplicate.size(); y++) {
                            if (workShopModelListOrigional.get(x) != null && workShopModelListOrigional.get(x).getPartNo().equalsIgnoreCase(workShopModelListDuplicate.get(y).getPartNo())) {
                                workShopModelListOrigional.get(x).setSelected(workShopModelListDuplicate.get(y).isSelected());
                                workShopModelListOrigional.get(x).setOrderQty(workShopModelListDuplicate.get(y).getOrderQty());
                            }
                        }
                    }

                    for (ReportDetail reportDetailModel : workShopModelListOrigional) {
                        if (reportDetailModel.isSelected()) {
                            haveData = true;
                            break;
                        }
                    }

                    if (!haveData) {
                        showMessage(getString(R.string.parts_recom_validation));
                        return;
                    }

                    CatalogCache.getInstance().setInvoiceItems(workShopModelListOrigional);
                    onDatatoPass.onResultAddOrderToCart(getString(R.string.parts_reom_workshop), true);
                    finish();
                }
                break;
            case R.id.tv_10:
                // Checked first, so a list with fewer than 10 entries only shows a message and
                // leaves the buttons and the displayed list unchanged.
                if (!checkValidData(10)) {
                    return;
                }

                // Flips this button and resets the other two, so at most one size button shows as
                // selected.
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

                // Reloads the first 10 entries whether this click turned the button on or off.
                // Example: tapping 10 twice shows the first 10 rows both times, and the button
                // ends up unselected.
                loadListData(10);
                break;

            case R.id.tv_15:
                // Same flow as the 10 button, with a limit of 15.
                if (!checkValidData(15)) {
                    return;
                }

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

                loadListData(15);
                break;

            case R.id.tv_20:
                // Same flow as the 10 button, with a limit of 20.
                if (!checkValidData(20)) {
                    return;
                }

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

                loadListData(20);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_info:
                showInfoDialog();
                break;

            case R.id.iv_tutorial:
                Intent i = new Intent(this, FullScreenActivityDialog.class);
                // The tutorial screen receives the same mode key as this screen.
                i.putExtra("from", from);
                startActivity(i);
                break;

        }
    }

    /**
     * Binds market parts to list_item_market rows. items is the activity's displayed market list,
     * so row edits change the same objects that add to cart later reads.
     */
    public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.ViewHolder> {
        private final LayoutInflater inflater;
        private List<MarketPart> items;


        public MarketAdapter(Context ctx, List<MarketPart> items) {
            this.inflater = LayoutInflater.from(ctx);
            this.items = items;
        }

        /**
         * Both the part number and description taps open the details dialog for this part. The new
         * seasonal and workshop objects only fill the unused parameters, because showDetailsDialog
         * reads the argument that matches from.
         */
        private void onPartQtyClick(MarketPart marketModel, View view) {
            showDetailsDialog(marketModel, new CustomerProfile(), new ReportDetail());
        }

        private void onPartNoClick(MarketPart marketModel, View view) {
            showDetailsDialog(marketModel, new CustomerProfile(), new ReportDetail());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the row gets the right layout params.
            View itemView = inflater.inflate(R.layout.list_item_market, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            try {
                // Shades rows alternately: positions 0, 2, 4 get list_alternative_two and 1, 3, 5
                // get list_alternative_one. The colour is set on every bind because holders are
                // reused at other positions.
                if (position % 2 == 1) {
                    holder.listItemRowMarket.setBackgroundColor(getColor(R.color.list_alternative_one));
                } else {
                    holder.listItemRowMarket.setBackgroundColor(getColor(R.color.list_alternative_two));
                }

                MarketPart marketModel = items.get(position);
                holder.tvPartNo.setText(marketModel.getPartNo());
                holder.tvPartNoQty.setText(marketModel.getPartDesc());
                holder.tvRo.setText(marketModel.getRo());
                holder.tvROQty.setText(marketModel.getRoQty());
                holder.tvHCode.setText(marketModel.getHCode());
                holder.tvHCodeQty.setText(marketModel.getHCodeQty());
                // Concatenating with "" turns whatever getHub returns into text.
                holder.tvHub.setText("" + marketModel.getHub());
                // Passing a String keeps setText from treating a numeric value as a resource id.
                holder.tvHubqty.setText(String.valueOf(marketModel.getHubQty()));

                // Each marker image is visible only when its flag equals the letter, ignoring
                // case. A null or different flag uses INVISIBLE, so the image still keeps its
                // space in the row.
                if (marketModel.getFlagF() != null && marketModel.getFlagF().equalsIgnoreCase("F")) {
                    holder.ivF.setVisibility(View.VISIBLE);
                } else {
                    holder.ivF.setVisibility(View.INVISIBLE);
                }

                if (marketModel.getFlagM() != null && marketModel.getFlagM().equalsIgnoreCase("M")) {
                    holder.ivM.setVisibility(View.VISIBLE);
                } else {
                    holder.ivM.setVisibility(View.INVISIBLE);
                }

                // The listeners are replaced on every bind, so a reused holder opens the part it
                // shows now.
                holder.tvPartNo.setOnClickListener(v -> onPartNoClick(marketModel, v));
                holder.tvPartNoQty.setOnClickListener(v -> onPartQtyClick(marketModel, v));

                // The old watcher must come off before setText below. Otherwise the programmatic
                // text would run it and write into the item at this holder's position.
                if (holder.orderWatcher != null) {
                    holder.edOrder.removeTextChangedListener(holder.orderWatcher);
                }
                // A stored quantity is shown with the tick image. A null or empty quantity shows
                // an empty field with the red circle.
                if (marketModel.getOrderQty() != null && !marketModel.getOrderQty().isEmpty()) {
                    holder.edOrder.setText(marketModel.getOrderQty());
                    holder.ivStatus.setImageResource(R.drawable.ic_tick);
                } else {
                    holder.edOrder.setText("");
                    holder.ivStatus.setImageResource(R.drawable.circle_red);
                }

                // Added only after the text is set, so restoring the stored quantity does not fire
                // it. The holder keeps this reference so the next bind can remove it.
                holder.edOrder.addTextChangedListener(holder.orderWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A positive value stores the quantity and selects the part. An empty
                        // field, zero or less, or text that is not a whole number clears both.
                        if (AppUtils.orderQuantity(s) > 0) {
                            holder.ivStatus.setImageResource(R.drawable.ic_tick);
                            // getAdapterPosition is read when the text changes, not at bind time,
                            // so the write goes to the item this row shows now.
                            items.get(holder.getAdapterPosition()).setOrderQty(s.toString());
                            items.get(holder.getAdapterPosition()).setSelected(true);
                        } else {
                            holder.ivStatus.setImageResource(R.drawable.circle_red);
                            // An empty string is stored rather than null; the bind step treats
                            // both the same way.
                            items.get(holder.getAdapterPosition()).setOrderQty("");
                            items.get(holder.getAdapterPosition()).setSelected(false);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            // Counts the displayed list, so after a size button it returns that button's number.
            return items.size();
        }

        /**
         * Holds the views of one market row, bound by id, plus the single watcher currently
         * attached to edOrder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Null until the first bind; after that, the watcher most recently added to edOrder.
             */
            TextWatcher orderWatcher;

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

            ViewHolder(View itemView) {
                super(itemView);

                // Fills the @BindView fields from itemView; every listed id must exist in
                // list_item_market.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Binds seasonal parts to list_item_seasonal rows. Order entry works as in MarketAdapter, and
     * each row adds check icons and quantities for annual, quarterly and monthly.
     */
    public class SeasonalAdapter extends RecyclerView.Adapter<SeasonalAdapter.ViewHolder> {
        private final LayoutInflater inflater;
        private List<CustomerProfile> items;


        public SeasonalAdapter(Context ctx, List<CustomerProfile> items) {
            this.inflater = LayoutInflater.from(ctx);
            this.items = items;
        }

        /**
         * Opens the details dialog for this part and passes new objects for the market and
         * workshop parameters, which are not read in seasonal mode.
         */
        private void onPartQtyClick(CustomerProfile customerProfileModel, View view) {
            showDetailsDialog(new MarketPart(), customerProfileModel, new ReportDetail());
        }

        private void onPartNoClick(CustomerProfile customerProfileModel, View view) {
            showDetailsDialog(new MarketPart(), customerProfileModel, new ReportDetail());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_seasonal, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            try {
                // Same alternate shading as the market rows: odd positions get
                // list_alternative_one and even positions list_alternative_two.
                if (position % 2 == 1) {
                    holder.listItemRow.setBackgroundColor(getColor(R.color.list_alternative_one));
                } else {
                    holder.listItemRow.setBackgroundColor(getColor(R.color.list_alternative_two));
                }

                CustomerProfile customerProfileModel = items.get(position);
                holder.tvPartNoSeasonal.setText(customerProfileModel.getPartNo());
                holder.tvPartNoSeasonalQty.setText(customerProfileModel.getPartDesc());

                // A period shows the check icon only when its value is "X", ignoring case. A null
                // or any other value shows the unchecked icon, which resets reused rows too.
                if (customerProfileModel.getAnnual() != null && customerProfileModel.getAnnual().equalsIgnoreCase("X")) {
                    holder.ivAnnual.setImageResource(R.drawable.ic_check);
                } else {
                    holder.ivAnnual.setImageResource(R.drawable.ic_uncheck);
                }

                if (customerProfileModel.getQuarterly() != null && customerProfileModel.getQuarterly().equalsIgnoreCase("X")) {
                    holder.ivQuarterly.setImageResource(R.drawable.ic_check);
                } else {
                    holder.ivQuarterly.setImageResource(R.drawable.ic_uncheck);
                }

                if (customerProfileModel.getMonthly() != null && customerProfileModel.getMonthly().equalsIgnoreCase("X")) {
                    holder.ivMonthly.setImageResource(R.drawable.ic_check);
                } else {
                    holder.ivMonthly.setImageResource(R.drawable.ic_uncheck);
                }

                // The three quantities are passed straight to setText and shown as stored.
                holder.tvAnnualQty.setText(customerProfileModel.getAnnualQty());
                holder.tvQuarterlyQty.setText(customerProfileModel.getQuarterlyQty());
                holder.tvMonthlyQty.setText(customerProfileModel.getMonthlyQty());

                holder.tvPartNoSeasonal.setOnClickListener(v -> onPartNoClick(customerProfileModel, v));
                holder.tvPartNoSeasonalQty.setOnClickListener(v -> onPartQtyClick(customerProfileModel, v));

                if (customerProfileModel.getFlagF() != null && customerProfileModel.getFlagF().equalsIgnoreCase("F")) {
                    holder.ivF.setVisibility(View.VISIBLE);
                } else {
                    holder.ivF.setVisibility(View.INVISIBLE);
                }

                if (customerProfileModel.getFlagM() != null && customerProfileModel.getFlagM().equalsIgnoreCase("M")) {
                    holder.ivM.setVisibility(View.VISIBLE);
                } else {
                    holder.ivM.setVisibility(View.INVISIBLE);
                }

                // Removed before setText for the same reason as in the market rows, so the
                // restored text does not write into the item.
                if (holder.orderWatcher != null) {
                    holder.edOrderSeasonal.removeTextChangedListener(holder.orderWatcher);
                }
                // A non-empty stored quantity restores the field and the tick image; otherwise the
                // field is cleared and the red circle is shown.
                if (customerProfileModel.getOrderQty() != null && !customerProfileModel.getOrderQty().isEmpty()) {
                    holder.edOrderSeasonal.setText(customerProfileModel.getOrderQty());
                    holder.ivStatusSeasonal.setImageResource(R.drawable.ic_tick);
                } else {
                    holder.edOrderSeasonal.setText("");
                    holder.ivStatusSeasonal.setImageResource(R.drawable.circle_red);
                }

                holder.edOrderSeasonal.addTextChangedListener(holder.orderWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same rule as the market rows.
                        if (AppUtils.orderQuantity(s) > 0) {
                            holder.ivStatusSeasonal.setImageResource(R.drawable.ic_tick);
                            // The position is read at change time, so the quantity and selection
                            // go to the item this recycled row now shows.
                            items.get(holder.getAdapterPosition()).setOrderQty(s.toString());
                            items.get(holder.getAdapterPosition()).setSelected(true);
                        } else {
                            holder.ivStatusSeasonal.setImageResource(R.drawable.circle_red);
                            items.get(holder.getAdapterPosition()).setOrderQty("");
                            items.get(holder.getAdapterPosition()).setSelected(false);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            // Counts the displayed seasonal list, which a size button cuts to 10, 15 or 20
            // entries.
            return items.size();
        }

        /**
         * Holds the views of one seasonal row and the single watcher currently attached to
         * edOrderSeasonal.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextWatcher orderWatcher;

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

            ViewHolder(View itemView) {
                super(itemView);

                // Every listed id must exist in list_item_seasonal, or binding fails.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Binds workshop parts to list_item_workshop rows, showing the workshops and quantity text.
     * Order entry works as in MarketAdapter.
     */
    public class WorkshopAdapter extends RecyclerView.Adapter<WorkshopAdapter.ViewHolder> {
        private final LayoutInflater inflater;
        private List<ReportDetail> items;


        public WorkshopAdapter(Context ctx, List<ReportDetail> items) {
            this.inflater = LayoutInflater.from(ctx);
            this.items = items;
        }

        /**
         * Opens the details dialog for this part and passes new objects for the market and
         * seasonal parameters, which are not read in workshop mode.
         */
        private void onPartQtyClick(ReportDetail reportDetailModel, View view) {
            showDetailsDialog(new MarketPart(), new CustomerProfile(), reportDetailModel);
        }

        private void onPartNoClick(ReportDetail reportDetailModel, View view) {
            showDetailsDialog(new MarketPart(), new CustomerProfile(), reportDetailModel);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_workshop, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            try {
                // Same alternate shading as the market rows.
                if (position % 2 == 1) {
                    holder.listItemRowWorkshop.setBackgroundColor(getColor(R.color.list_alternative_one));
                } else {
                    holder.listItemRowWorkshop.setBackgroundColor(getColor(R.color.list_alternative_two));
                }

                ReportDetail reportDetailModel = items.get(position);
                holder.tvPartNoWorkshop.setText(reportDetailModel.getPartNo());
                holder.tvPartNoWorkshopQty.setText(reportDetailModel.getPartDesc());
                // Workshops and quantity are passed straight to setText and shown as stored.
                holder.tvWorkShops.setText(reportDetailModel.getWorkshops());
                holder.tvQty.setText(reportDetailModel.getQty());

                // The marker images follow the same rule as the market rows: visible only for a
                // matching letter, otherwise INVISIBLE.
                if (reportDetailModel.getFlagF() != null && reportDetailModel.getFlagF().equalsIgnoreCase("F")) {
                    holder.ivF.setVisibility(View.VISIBLE);
                } else {
                    holder.ivF.setVisibility(View.INVISIBLE);
                }

                holder.tvPartNoWorkshop.setOnClickListener(v -> onPartNoClick(reportDetailModel, v));
                holder.tvPartNoWorkshopQty.setOnClickListener(v -> onPartQtyClick(reportDetailModel, v));

                if (reportDetailModel.getFlagM() != null && reportDetailModel.getFlagM().equalsIgnoreCase("M")) {
                    holder.ivM.setVisibility(View.VISIBLE);
                } else {
                    holder.ivM.setVisibility(View.INVISIBLE);
                }

                // Removed before setText for the same reason as in the market rows.
                if (holder.orderWatcher != null) {
                    holder.edOrderWorkshop.removeTextChangedListener(holder.orderWatcher);
                }
                // A non-empty stored quantity restores the field and the tick image; otherwise the
                // field is cleared and the red circle is shown.
                if (reportDetailModel.getOrderQty() != null && !reportDetailModel.getOrderQty().isEmpty()) {
                    holder.edOrderWorkshop.setText(reportDetailModel.getOrderQty());
                    holder.ivStatusWorkshop.setImageResource(R.drawable.ic_tick);
                } else {
                    holder.edOrderWorkshop.setText("");
                    holder.ivStatusWorkshop.setImageResource(R.drawable.circle_red);
                }

                holder.edOrderWorkshop.addTextChangedListener(holder.orderWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same rule as the market rows.
                        if (AppUtils.orderQuantity(s) > 0) {
                            holder.ivStatusWorkshop.setImageResource(R.drawable.ic_tick);
                            // The position is read at change time, so the write follows whatever
                            // item the holder shows now.
                            items.get(holder.getAdapterPosition()).setOrderQty(s.toString());
                            items.get(holder.getAdapterPosition()).setSelected(true);
                        } else {
                            holder.ivStatusWorkshop.setImageResource(R.drawable.circle_red);
                            items.get(holder.getAdapterPosition()).setOrderQty("");
                            items.get(holder.getAdapterPosition()).setSelected(false);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            // Counts the displayed workshop list.
            return items.size();
        }

        /**
         * Holds the views of one workshop row and the single watcher currently attached to
         * edOrderWorkshop.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextWatcher orderWatcher;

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

            ViewHolder(View itemView) {
                super(itemView);

                // Every listed id must exist in list_item_workshop, or binding fails.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows the header layout and RecyclerView of the current mode and hides the other two pairs
     * with GONE, so they take no space. Like onCreate, it falls back to workshop mode for any
     * other from value.
     */
    private void enableDisableViews() {
        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
            layoutMarket.setVisibility(View.VISIBLE);
            rvMarket.setVisibility(View.VISIBLE);

            layoutSeasonal.setVisibility(View.GONE);
            rvSeasonal.setVisibility(View.GONE);

            layoutWorkshop.setVisibility(View.GONE);
            rvWorkshop.setVisibility(View.GONE);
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
     * Replaces the displayed list of the current mode with the first num entries of its original
     * list, in order. Callers must pass checkValidData(num) first, because the loop reads original
     * indexes 0 to num-1 with no bounds check of its own. Example: 25 market parts and num 15 show
     * entries 0 to 14.
     */
    private void loadListData(int num) {
        // All three displayed lists are cleared whichever mode is active; only the current mode's
        // list is refilled below.
        marketModelListDuplicate.clear();
        workShopModelListDuplicate.clear();
        seasonalModelListDuplicate.clear();

        for (int i = 0; i < num; i++) {
            if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
                // The same objects are added, not copies, so later edits on screen change these
                // original entries directly.
                marketModelListDuplicate.add(marketModelListOrigional.get(i));
            } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
                seasonalModelListDuplicate.add(seasonalModelListOrigional.get(i));
            } else {
                workShopModelListDuplicate.add(workShopModelListOrigional.get(i));
            }
        }

        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
            // Returns without a refresh when the mode's adapter was never created.
            if (marketAdapter == null)
                return;
            marketAdapter.notifyDataSetChanged();
        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
            if (seasonalAdapter == null)
                return;
            seasonalAdapter.notifyDataSetChanged();
        } else {
            if (workshopAdapter == null)
                return;
            workshopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when the current mode's original list has at least val entries. Otherwise it
     * shows a message naming the mode and val and returns false. Example: 12 seasonal parts with
     * val 15 shows "Total Seasonal records have less than 15"; val 10 passes, and exactly 15 parts
     * would pass val 15.
     */
    private boolean checkValidData(int val) {
        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
            if (marketModelListOrigional.size() < val) {
                showMessage("Total Market records have less than " + val);
                return false;
            }
        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
            if (seasonalModelListOrigional.size() < val) {
                showMessage("Total Seasonal records have less than " + val);
                return false;
            }
        } else {
            if (workShopModelListOrigional.size() < val) {
                showMessage("Total Workshop records have less than " + val);
                return false;
            }
        }
        return true;
    }

    /**
     * Fills and shows a details dialog for one part, reading only the argument that matches from.
     * The whole body sits in a try, so any exception while filling the views leaves the dialog
     * unshown. One such case is a quantity below that is not a whole number.
     */
    private void showDetailsDialog(MarketPart marketPart, CustomerProfile seasonal, ReportDetail workShop) {
        try {
            AlertDialog.Builder builder = new AlertDialog
                    .Builder(this, R.style.MyAlertTheme);

            // Inflated without a parent; the builder then uses it as the dialog's content.
            View inflate = View.inflate(this, R.layout.parts_recom_details_dialog, null);
            // Because setCancelable is false, back presses and outside taps do not close the
            // dialog; only iv_close does.
            builder.setView(inflate).setCancelable(false);

            TextView tvType = inflate.findViewById(R.id.tvType);
            TextView tvStock = inflate.findViewById(R.id.tvStock);
            TextView tvMRP = inflate.findViewById(R.id.tvMRP);
            TextView tvGST = inflate.findViewById(R.id.tvGST);
            TextView tvMechanicPoints = inflate.findViewById(R.id.tvMechanicPoints);
            TextView tvDostPoints = inflate.findViewById(R.id.tvDostPoints);
            TextView tvLastInvoice = inflate.findViewById(R.id.tvLastInvoiceDate);
            TextView tvLastInvoiceQty = inflate.findViewById(R.id.tvLastInvoiceQty);
            TextView tvPendingOrderQty = inflate.findViewById(R.id.tvPendingOrderQty);
            TextView tvOrderDate = inflate.findViewById(R.id.tvOrderDate);
            // This local title hides the activity's title field inside this method, so it refers
            // to the dialog's view.
            TextView title = inflate.findViewById(R.id.title);

            TextView titleDesc = inflate.findViewById(R.id.titleDesc);
            TextView tvDisc = inflate.findViewById(R.id.tvDisc);

            if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
                tvMRP.setText(marketPart.getMrp());
                tvType.setText(marketPart.getType());
                tvStock.setText(marketPart.getStock());
                tvGST.setText(marketPart.getGst());
                tvMechanicPoints.setText(marketPart.getMechanicPoints());
                tvDostPoints.setText(marketPart.getDostPoints());
                // A date string containing "0000" is shown empty; any other date is reformatted by
                // AppUtils.formatSlashDate.
                if (marketPart.getLastInvoiceDate().contains("0000")) {
                    tvLastInvoice.setText("");
                } else {
                    tvLastInvoice.setText(AppUtils.formatSlashDate(marketPart.getLastInvoiceDate()));
                }
                if (marketPart.getOrderDate().contains("0000")) {
                    tvOrderDate.setText("");
                } else {
                    tvOrderDate.setText(AppUtils.formatSlashDate(marketPart.getOrderDate()));
                }
                tvLastInvoiceQty.setText(marketPart.getLastInvoiceQty());
                // Shows pending and open order quantities added together, so pending "3" and open
                // "2" display "5". Both values must parse as int.
                tvPendingOrderQty.setText((Integer.parseInt(marketPart.getPendingOrderQty()) + Integer.parseInt(marketPart.getOpenOrderQty())) + "");
                title.setText(marketPart.getPartNo());
                titleDesc.setText(marketPart.getPartDesc());
                tvDisc.setText(marketPart.getDiscount());
            } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
                // Same fields and rules as the market branch, read from the seasonal object.
                tvMRP.setText(seasonal.getMrp());
                tvType.setText(seasonal.getType());
                tvStock.setText(seasonal.getStock());
                tvGST.setText(seasonal.getGst());
                tvMechanicPoints.setText(seasonal.getMechanicPoints());
                tvDostPoints.setText(seasonal.getDostPoints());
                if (seasonal.getLastInvoiceDate().contains("0000")) {
                    tvLastInvoice.setText("");
                } else {
                    tvLastInvoice.setText(AppUtils.formatSlashDate(seasonal.getLastInvoiceDate()));
                }
                if (seasonal.getOrderDate().contains("0000")) {
                    tvOrderDate.setText("");
                } else {
                    tvOrderDate.setText(AppUtils.formatSlashDate(seasonal.getOrderDate()));
                }
                tvLastInvoiceQty.setText(seasonal.getLastInvoiceQty());
                tvPendingOrderQty.setText((Integer.parseInt(seasonal.getPendingOrderQty()) + Integer.parseInt(seasonal.getOpenOrderQty())) + "");
                title.setText(seasonal.getPartNo());
                titleDesc.setText(seasonal.getPartDesc());
                tvDisc.setText(seasonal.getDiscount());
            } else {
                // Same fields and rules as the market branch, read from the workshop object.
                tvMRP.setText(workShop.getMrp());
                tvType.setText(workShop.getType());
                tvStock.setText(workShop.getStock());
                tvGST.setText(workShop.getGst());
                tvMechanicPoints.setText(workShop.getMechanicPoints());
                tvDostPoints.setText(workShop.getDostPoints());
                if (workShop.getLastInvoiceDate().contains("0000")) {
                    tvLastInvoice.setText("");
                } else {
                    tvLastInvoice.setText(AppUtils.formatSlashDate(workShop.getLastInvoiceDate()));
                }
                if (workShop.getOrderDate().contains("0000")) {
                    tvOrderDate.setText("");
                } else {
                    tvOrderDate.setText(AppUtils.formatSlashDate(workShop.getOrderDate()));
                }
                tvLastInvoiceQty.setText(workShop.getLastInvoiceQty());
                tvPendingOrderQty.setText((Integer.parseInt(workShop.getPendingOrderQty()) + Integer.parseInt(workShop.getOpenOrderQty())) + "");
                title.setText(workShop.getPartNo());
                titleDesc.setText(workShop.getPartDesc());
                tvDisc.setText(workShop.getDiscount());
            }

            inflate.findViewById(R.id.iv_close);
            // The lambda reads mAlert when the close button is clicked, not now, so it dismisses
            // the dialog stored below.
            inflate.findViewById(R.id.iv_close).setOnClickListener(view -> mAlert.dismiss());

            mAlert = builder.create();
            if (!mAlert.isShowing()) {
                // mAlert ends up holding the dialog that is shown, which is the one the close
                // listener dismisses.
                mAlert = builder.create();
                mAlert.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a help dialog that only iv_close can close, with a title and message for the current
     * mode. The message is a string resource rendered as HTML in legacy mode. The dialog is stored
     * in the same mAlert field that showDetailsDialog uses.
     */
    private void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog
                .Builder(this, R.style.MyAlertTheme);

        View inflate = View.inflate(this, R.layout.parts_recom_info_dialog, null);
        builder.setView(inflate).setCancelable(false);

        TextView messege = inflate.findViewById(R.id.tvMsg);
        // This local title hides the activity's title field inside this method.
        TextView title = inflate.findViewById(R.id.title);

        if (from.equalsIgnoreCase(getString(R.string.parts_reom_market))) {
            title.setText(getString(R.string.parts_reom_info_market));
            messege.setText(HtmlCompat.fromHtml(getString(R.string.html_market), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else if (from.equalsIgnoreCase(getString(R.string.parts_reom_seasonal))) {
            title.setText(getString(R.string.parts_reom_info_seasonal));
            messege.setText(HtmlCompat.fromHtml(getString(R.string.html_seasonal), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            title.setText(getString(R.string.parts_reom_info_workshop));
            messege.setText(HtmlCompat.fromHtml(getString(R.string.html_workshop), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        inflate.findViewById(R.id.iv_close);
        // Same close handling as the details dialog: the field is read on click.
        inflate.findViewById(R.id.iv_close).setOnClickListener(view -> mAlert.dismiss());

        mAlert = builder.create();
        if (!mAlert.isShowing()) {
            // As in showDetailsDialog, mAlert ends up holding the dialog that is shown.
            mAlert = builder.create();
            mAlert.show();
        }
    }
}
