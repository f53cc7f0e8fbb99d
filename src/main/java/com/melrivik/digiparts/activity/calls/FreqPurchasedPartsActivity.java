/*
 * Shows the frequently purchased parts held in PartListCache, lets the user type an order quantity
 * per row, and hands the selected parts back to the calling screen. onCreate copies the cached
 * items into two lists: freqPurcModelListOrigional keeps the full set, while
 * freqPurcModelListDuplicate is the list the adapter displays and edits. The 10/15/20 buttons
 * refill the displayed list with the first N entries of the full list. Typing in a row's order
 * field updates that row's FrequentPart through a TextWatcher. On add to cart, quantities and
 * selection flags are merged from the displayed list into the full list by part number, the full
 * list is written back to the cache, the static listener is told and the screen finishes.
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
import com.melrivik.digiparts.models.FrequentPart;

import app.util2.AppUtils;
import app.util2.PartListCache;

import java.util.ArrayList;
import java.util.List;

public class FreqPurchasedPartsActivity extends BaseActivity {

    /**
     * Stored as view tags, through toString, on tv10, tv15 and tv20 to remember which count button
     * is highlighted; the tags are compared as strings, not as enum values.
     */
    enum ListNumSelection {SELECTED, UNSELECTED}

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_info)
    ImageView ivInfo;

    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.tv_20)
    TextView tv20;
    @BindView(R.id.rv_Freq_purchased_parts)
    RecyclerView rvFreqPurchasedParts;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddToCart;
    @BindView(com.karumi.dexter.R.id.title)
    TextView title;
    private androidx.appcompat.app.AlertDialog mAlert;
    /**
     * Static callback that receives the add-to-cart result; whoever opens this screen must set it
     * before the user taps add to cart, because that branch calls it directly.
     */
    public static CallManagementActivity.CallDataListener onDatatoPass;
    /**
     * Built in onCreate over freqPurcModelListDuplicate, so it sees every in-place change made to
     * that list.
     */
    private FreqPurchasedAdapter freqPurchasedAdapter;
    /**
     * Full list of cached parts; it is never handed to the adapter, but it is the source for the
     * 10/15/20 views and the list written back to the cache on add to cart.
     */
    private final List<FrequentPart> freqPurcModelListOrigional = new ArrayList<>();
    /**
     * The list the adapter shows and edits; loadListData clears and refills it in place rather
     * than replacing it, because the adapter holds this same list object.
     */
    private final List<FrequentPart> freqPurcModelListDuplicate = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.isDemoMode()) {
            // keep the screen out of screenshots and recordings
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_freq_purchased_parts);
        ButterKnife.bind(this);

        // All three count buttons start unhighlighted and tagged UNSELECTED, which onViewInfo
        // relies on when it reads the tags.
        tv10.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv10.setTextColor(getColor(R.color.black));
        tv10.setTag(ListNumSelection.UNSELECTED.toString());

        tv15.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv15.setTextColor(getColor(R.color.black));
        tv15.setTag(ListNumSelection.UNSELECTED.toString());

        tv20.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv20.setTextColor(getColor(R.color.black));
        tv20.setTag(ListNumSelection.UNSELECTED.toString());

        title.setText("Frequently Purchased Parts");

        // Both lists start with every cached item, so the screen first shows the whole list rather
        // than 10, 15 or 20 rows.
        freqPurcModelListOrigional.addAll(PartListCache.getInstance().getItems());
        freqPurcModelListDuplicate.addAll(PartListCache.getInstance().getItems());

        freqPurchasedAdapter = new FreqPurchasedAdapter(this, freqPurcModelListDuplicate);
        rvFreqPurchasedParts.setHasFixedSize(true);
        rvFreqPurchasedParts.setLayoutManager(new LinearLayoutManager(this));
        rvFreqPurchasedParts.setAdapter(freqPurchasedAdapter);
    }

    @Override
    protected void setUp() {
    }

    /**
     * Single click handler for back, info, the three count buttons, add to cart and the tutorial
     * icon; the clicked view's id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_info, R.id.tv_10, R.id.tv_15, R.id.tv_20, R.id.btn_add_to_cart, R.id.iv_tutorial})
    public void onViewInfo(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A count button acts only if at least that many parts exist: it toggles its own
            // highlight, clears the other two, then shows the first N parts whichever way the
            // toggle went. With 12 parts, tv_10 shows parts 0 to 9, while tv_15 only shows a
            // message and changes nothing.
            case R.id.tv_10:
                if (checkValidData(10)) {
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

                    loadListData(10);
                } else {
                    return;
                }
                break;
            case R.id.tv_15:
                if (checkValidData(15)) {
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
                } else {
                    return;
                }
                break;
            case R.id.tv_20:
                if (checkValidData(20)) {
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
                } else {
                    return;
                }
                break;
            // Merge step: for each non-null item in the full list, every displayed item with the
            // same part number, ignoring case, copies its selection flag and order quantity
            // across. Items not currently displayed keep their earlier values.
            case R.id.btn_add_to_cart:
                boolean isSelected = false;
                for (int i = 0; i < freqPurcModelListOrigional.size(); i++) {
                    for (int j = 0; j < freqPurcModelListDuplicate.size(); j++) {
                        if (freqPurcModelListOrigional.get(i) != null && freqPurcModelListOrigional.get(i).getPartNo().equalsIgnoreCase(freqPurcModelListDuplicate.get(j).getPartNo())) {
                            freqPurcModelListOrigional.get(i).setSelected(freqPurcModelListDuplicate.get(j).isSelected());
                            freqPurcModelListOrigional.get(i).setOrderQty(freqPurcModelListDuplicate.get(j).getOrderQty());
                        }
                    }
                }

                // At least one selected part is required; otherwise a validation message is shown
                // and the screen stays open with nothing written to the cache.
                for (FrequentPart data : freqPurcModelListOrigional) {
                    if (data.isSelected()) {
                        isSelected = true;
                        break;
                    }
                }

                if (!isSelected) {
                    showMessage(getString(R.string.parts_recom_validation));
                    return;
                }

                // The cache receives the full list, including parts that a 10/15/20 choice had
                // hidden.
                PartListCache.getInstance().setItems(freqPurcModelListOrigional);

                onDatatoPass.onResultAddOrderToCart("FrequentlyPurchased", true);
                finish();
                break;
            case R.id.iv_tutorial:
                Intent intent = new Intent(this, FullScreenActivityDialog.class);
                intent.putExtra("from", "FrequentlyPurchased");
                startActivity(intent);
                break;
            case R.id.iv_info:
                showInfoDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the displayed rows with the first size items of the full list, sharing the same
     * FrequentPart objects, so quantities typed afterwards land in the full list's items too.
     * Requires size to be no larger than the full list, which checkValidData checks before every
     * call here; a larger size would throw IndexOutOfBoundsException.
     */
    private void loadListData(int size) {
        freqPurcModelListDuplicate.clear();
        for (int i = 0; i < size; i++) {
            freqPurcModelListDuplicate.add(freqPurcModelListOrigional.get(i));
        }
        if (freqPurchasedAdapter != null) {
            freqPurchasedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when the full list holds at least size parts; otherwise it shows a message and
     * returns false. With 8 parts and size 10, 8 < 10 gives false.
     */
    private boolean checkValidData(int size) {
        if (freqPurcModelListOrigional.size() < size) {
            showMessage("Total frequently purchased parts records have less than" + size);
            return false;
        } else {
            return true;
        }

    }


    /**
     * RecyclerView adapter over the list passed in, which is freqPurcModelListDuplicate; as an
     * inner class it uses the activity's getColor and showDetailsDialog.
     */
    public class FreqPurchasedAdapter extends RecyclerView.Adapter<FreqPurchasedAdapter.ViewHolder> {
        private List<FrequentPart> items;
        private LayoutInflater inflater;

        public FreqPurchasedAdapter(Context context, List<FrequentPart> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public FreqPurchasedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_freq_purchased_parts, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final FreqPurchasedAdapter.ViewHolder holder, int position) {
            try {
                // Rows alternate background: odd positions such as 1 and 3 get
                // list_alternative_one, even positions get list_alternative_two.
                if (position % 2 == 1) {
                    holder.listItemRowFreqPurchased.setBackgroundColor(getColor(R.color.list_alternative_one));
                } else {
                    holder.listItemRowFreqPurchased.setBackgroundColor(getColor(R.color.list_alternative_two));
                }

                // The item is looked up by the holder's current adapter position rather than the
                // position argument.
                int pos = holder.getAdapterPosition();

                final FrequentPart item = items.get(pos);

                holder.tvPartNo.setText(item.getPartNo());
                holder.tvPartNoQty.setText(item.getPartDesc());
                holder.tvRo.setText(item.getRo());
                holder.tvROQty.setText(item.getRoQty());
                holder.tvHCode.setText(item.getHCode());
                holder.tvHCodeQty.setText(item.getHCodeQty());
                holder.tvHub.setText(item.getHub());
                holder.tvHubqty.setText(String.valueOf(item.getHubQty()));
                // The F and M markers are shown only for flag values "F" and "M", ignoring case;
                // null or any other value makes them INVISIBLE, which keeps their space in the row
                // layout.
                if (item.getFFlag() != null && item.getFFlag().equalsIgnoreCase("F")) {
                    holder.ivF.setVisibility(View.VISIBLE);
                } else {
                    holder.ivF.setVisibility(View.INVISIBLE);
                }
                if (item.getMFlag() != null && item.getMFlag().equalsIgnoreCase("M")) {
                    holder.ivM.setVisibility(View.VISIBLE);
                } else {
                    holder.ivM.setVisibility(View.INVISIBLE);
                }


                // Both the part number and the description open the same details dialog for this
                // row's item.
                holder.tvPartNo.setOnClickListener(v -> onPartNoClick(item, v));
                holder.tvPartNoQty.setOnClickListener(v -> onPartNoQtyClick(item, v));

                // The holder's previous watcher is removed before setText so that filling a
                // recycled row does not run it and write text back into the list; each holder
                // keeps at most one watcher, in orderWatcher.
                if (holder.orderWatcher != null) {
                    holder.edOrder.removeTextChangedListener(holder.orderWatcher);
                }
                // A stored non-empty quantity is shown with one status icon, otherwise the field
                // is cleared and the other icon is used, matching the icons the watcher below
                // sets.
                if (item.getOrderQty() != null && !item.getOrderQty().isEmpty()) {
                    holder.edOrder.setText(item.getOrderQty());

                    holder.ivStatus.setImageResource(2131165367);
                } else {
                    holder.edOrder.setText("");
                    holder.ivStatus.setImageResource(2131165366);
                }

                // Attached only after setText, so loading the stored quantity does not fire it.
                holder.edOrder.addTextChangedListener(holder.orderWatcher = new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // A positive number is stored as typed and selects the part. Empty text,
                        // zero, a negative number or text that is not a whole number clears the
                        // quantity and deselects the part.
                        if (AppUtils.orderQuantity(s) > 0) {
                            holder.ivStatus.setImageResource(2131165367);
                            // The position is read again at each change rather than captured, so
                            // the edit goes to the item the holder shows at that moment.
                            items.get(holder.getAdapterPosition()).setOrderQty(s.toString());
                            items.get(holder.getAdapterPosition()).setSelected(true);
                        } else {
                            holder.ivStatus.setImageResource(2131165366);
                            items.get(holder.getAdapterPosition()).setOrderQty("");
                            items.get(holder.getAdapterPosition()).setSelected(false);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // Do nothing
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Do nothing
                    }
                });
            } catch (Exception ex) {
            }
        }

        private void onPartNoClick(FrequentPart item, View v) {
            showDetailsDialog(item);
        }

        private void onPartNoQtyClick(FrequentPart item, View v) {
            showDetailsDialog(item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Row view holder; ButterKnife.bind in the constructor fills the annotated fields from the
         * row layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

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
            @BindView(R.id.iv_f)
            ImageView ivF;
            @BindView(R.id.iv_m)
            ImageView ivM;
            @BindView(R.id.iv_status)
            ImageView ivStatus;
            @BindView(R.id.list_item_row_freq_purchased)
            ConstraintLayout listItemRowFreqPurchased;


            /**
             * The watcher currently attached to edOrder, kept so onBindViewHolder can detach it
             * when the holder is bound again.
             */
            TextWatcher orderWatcher;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Builds and shows a details dialog for one part, filled from the item's getters.
     * setCancelable(false) means back presses and outside taps do not close it; only the close
     * icon does.
     */
    private void showDetailsDialog(FrequentPart item) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder =
                    new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyAlertTheme);

            View view = View.inflate(this, R.layout.parts_recom_details_dialog, null);
            builder.setView(view).setCancelable(false);

            TextView tvType;
            TextView tvStock;
            TextView tvMrp;
            TextView tvGst;
            TextView tvMechanicPoints;
            TextView tvDostPoints;

            TextView tvLastInvoiceDate;
            TextView tvLastInvoiceQty;
            TextView tvPendingOrderQty;
            TextView tvOrderDate;

            TextView tvTitle;
            TextView tvTitleDesc;
            TextView tvDisc;

            tvType = view.findViewById(R.id.tvType);
            tvStock = view.findViewById(R.id.tvStock);
            tvMrp = view.findViewById(R.id.tvMRP);
            tvGst = view.findViewById(R.id.tvGST);
            tvMechanicPoints = view.findViewById(R.id.tvMechanicPoints);
            tvDostPoints = view.findViewById(R.id.tvDostPoints);
            tvLastInvoiceDate = view.findViewById(R.id.tvLastInvoiceDate);
            tvLastInvoiceQty = view.findViewById(R.id.tvLastInvoiceQty);
            tvPendingOrderQty = view.findViewById(R.id.tvPendingOrderQty);
            tvOrderDate = view.findViewById(R.id.tvOrderDate);
            tvTitle = view.findViewById(com.karumi.dexter.R.id.title);
            tvTitleDesc = view.findViewById(R.id.titleDesc);
            tvDisc = view.findViewById(R.id.tvDisc);

            tvMrp.setText(item.getMrp());
            tvType.setText(item.getType());
            tvStock.setText(item.getStock());
            tvGst.setText(item.getGst());
            tvMechanicPoints.setText(item.getMechanicPoints());
            tvDostPoints.setText(item.getDostPoints());
            // Dates containing "0000" are shown blank; other dates go through
            // AppUtils.formatSlashDate.
            if (item.getLastInvoiceDate().contains("0000")) {
                tvLastInvoiceDate.setText("");
            } else {
                tvLastInvoiceDate.setText(AppUtils.formatSlashDate(item.getLastInvoiceDate()));
            }
            if (item.getOrderDate().contains("0000")) {
                tvOrderDate.setText("");
            } else {
                tvOrderDate.setText(AppUtils.formatSlashDate(item.getOrderDate()));
            }
            tvLastInvoiceQty.setText(item.getLastInvoiceQty());
            // Pending quantity is the sum of the two pending parts parsed as doubles, so "2" and
            // "3" give 5.0, shown as "5.0". A null or non-numeric value throws here, and the catch
            // below ends the method before the dialog is shown.
            tvPendingOrderQty.setText(String.valueOf(Double.parseDouble(item.getPendingOrderQtyA()) + Double.parseDouble(item.getPendingOrderQtyB())));

            tvTitle.setText(item.getPartNo());
            tvTitleDesc.setText(item.getPartDesc());
            tvDisc.setText(item.getDiscount());


            view.findViewById(R.id.iv_close);
            // The close listener dismisses whatever dialog mAlert refers to when tapped, which is
            // the one shown just below.
            view.findViewById(R.id.iv_close).setOnClickListener(v -> mAlert.dismiss());
            mAlert = builder.create();
            if (!mAlert.isShowing()) {
                mAlert = builder.create();
                mAlert.show();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Shows an info dialog, also closable only through its icon, whose message comes from an HTML
     * string resource rendered by HtmlCompat in legacy mode; it shares mAlert with the details
     * dialog.
     */
    private void showInfoDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyAlertTheme);

        View view = View.inflate(this, R.layout.parts_recom_info_dialog, null);
        builder.setView(view).setCancelable(false);

        TextView tvMsg;
        TextView tvTitle;

        tvMsg = view.findViewById(R.id.tvMsg);
        tvTitle = view.findViewById(com.karumi.dexter.R.id.title);

        tvTitle.setText(getString(R.string.frequently_info));
        tvMsg.setText(HtmlCompat.fromHtml(getString(R.string.html_freq_purchase), HtmlCompat.FROM_HTML_MODE_LEGACY));
        view.findViewById(R.id.iv_close);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> mAlert.dismiss());
        mAlert = builder.create();
        if (!mAlert.isShowing()) {
            mAlert = builder.create();
            mAlert.show();
        }
    }

}
