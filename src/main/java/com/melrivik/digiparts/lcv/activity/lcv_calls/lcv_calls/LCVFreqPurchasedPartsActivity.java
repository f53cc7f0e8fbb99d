/*
 * Shows frequently purchased parts, copied from PartListCache into a full list and a shown list
 * that the adapter displays. The 10, 15 and 20 buttons refill the shown list with the first N
 * parts of the full list, but only if there are at least N. Typing in a row's order field stores
 * the quantity and a selected flag on that row's part. Add to cart copies these onto the full list
 * by part number, stores the full list back in the cache, reports through the static listener and
 * finishes. Tapping a part's number or description opens a details dialog; the info and tutorial
 * icons open help.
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

public class LCVFreqPurchasedPartsActivity extends BaseActivity {

    /**
     * The names of these values are stored as view tags on the count buttons, and a button's tag
     * is how a tap tells whether that button is on.
     */
    enum ListNumSelection {
        SELECTED,
        UNSELECTED
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(com.karumi.dexter.R.id.title)
    TextView title;

    @BindView(R.id.btn_add_to_cart)
    Button btnAddToCart;

    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.tv_20)
    TextView tv20;

    @BindView(R.id.rv_Freq_purchased_parts)
    RecyclerView rvFreqPurchasedParts;

    /**
     * This is a static listener, shared by all instances and assigned outside this class. It must
     * be set before Add to cart is tapped, because that case calls it directly.
     */
    public static LCVCallManagementActivity.DataPassListener onDatatoPass;

    @BindView(R.id.iv_info)
    ImageView ivInfo;

    /**
     * Holds the dialog most recently shown by either dialog method. The close icons read it at tap
     * time.
     */
    private AlertDialog mAlert;

    private FreqPurchasedAdapter freqPurchasedAdapter;

    /**
     * Holds the full copy of the cached parts. It is never trimmed; it is the source for
     * loadListData and the list that Add to cart saves.
     */
    private final List<FrequentPart> freqPurcModelListOrigional = new ArrayList<>();
    /**
     * Holds the parts currently shown. This same list object is handed to the adapter, so it is
     * changed in place rather than replaced.
     */
    private final List<FrequentPart> freqPurcModelListDuplicate = new ArrayList<>();

    @Override
    protected void setUp() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In demo mode FLAG_SECURE blocks screenshots and hides the window content from the
        // recent-apps preview.
        if(AppUtils.isDemoMode()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_freq_purchased_parts);
        ButterKnife.bind(this);

        tv10.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv10.setTextColor(getColor(R.color.black));

        // Each count button starts with a tag because onViewInfo calls getTag().equals(...) on it.
        // Without a tag, getTag would return null and the tap would throw.
        tv10.setTag(ListNumSelection.UNSELECTED.toString());

        tv15.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv15.setTextColor(getColor(R.color.black));

        tv15.setTag(ListNumSelection.UNSELECTED.toString());

        tv20.setBackgroundResource(R.drawable.part_reom_list_num_bg_normal);
        tv20.setTextColor(getColor(R.color.black));

        tv20.setTag(ListNumSelection.UNSELECTED.toString());

        title.setText("Frequently Purchased Parts");

        // Both lists start with every cached part, so the whole list is shown until a count button
        // is tapped.
        freqPurcModelListOrigional.addAll(PartListCache.getInstance().getItems());
        freqPurcModelListDuplicate.addAll(PartListCache.getInstance().getItems());
        //initialize adapter
        freqPurchasedAdapter = new FreqPurchasedAdapter(LCVFreqPurchasedPartsActivity.this, freqPurcModelListDuplicate);

        rvFreqPurchasedParts.setHasFixedSize(true);//It is used just to improve performance on RecyclerView
        rvFreqPurchasedParts.setLayoutManager(new LinearLayoutManager(LCVFreqPurchasedPartsActivity.this));
        //it is used to attach an adapter to the RecyclerView
        rvFreqPurchasedParts.setAdapter(freqPurchasedAdapter);
    }

    /**
     * This function is used to check list data validation criteria
     *
     * @return boolean value
     */
    private boolean checkValidData(int size) {

        // Checks against the full list, not the shown one. For example, with 12 parts, 10 passes,
        // while 15 shows the message and leaves the list as it was.
        if (freqPurcModelListOrigional.size() < size) {

            showMessage("Total frequently purchased parts records have less than" + size);
            return false;
        }
        return true;
    }

    /**
     * Needs size to be at most the full list's size, which checkValidData ensures before each
     * call; otherwise get throws. The same part objects are added back, so quantities already
     * typed for them stay on them.
     */
    private void loadListData(int size) {
        freqPurcModelListDuplicate.clear();
        for (int d = 0; d < size; d++) {

            freqPurcModelListDuplicate.add(freqPurcModelListOrigional.get(d));
        }
        if (freqPurchasedAdapter != null) {
            // The adapter holds this very list, so it only needs to be told to redraw, not given a
            // new list.
            freqPurchasedAdapter.notifyDataSetChanged();
        }
    }

    private void showDetailsDialog(FrequentPart frequentPart) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertTheme);
            View dialogLayout = View.inflate(this, R.layout.parts_recom_details_dialog, null);
            // Because the dialog is not cancelable, the back key and outside taps do not close it;
            // only the close icon does.
            alertDialog.setView(dialogLayout).setCancelable(false);

            TextView tvType = dialogLayout.findViewById(R.id.tvType);
            TextView tvStock = dialogLayout.findViewById(R.id.tvStock);
            TextView tvMrp = dialogLayout.findViewById(R.id.tvMRP);
            TextView tvGst = dialogLayout.findViewById(R.id.tvGST);
            TextView tvMechanicPoints = dialogLayout.findViewById(R.id.tvMechanicPoints);
            TextView tvDostPoints = dialogLayout.findViewById(R.id.tvDostPoints);
            TextView tvLastInvoiceDate = dialogLayout.findViewById(R.id.tvLastInvoiceDate);
            TextView tvLastInvoiceQty = dialogLayout.findViewById(R.id.tvLastInvoiceQty);
            TextView tvPendingOrderQty = dialogLayout.findViewById(R.id.tvPendingOrderQty);
            TextView tvOrderDate = dialogLayout.findViewById(R.id.tvOrderDate);
            TextView dialogTitle = dialogLayout.findViewById(com.karumi.dexter.R.id.title);
            TextView dialogTitleDesc = dialogLayout.findViewById(R.id.titleDesc);
            TextView tvDisc = dialogLayout.findViewById(R.id.tvDisc);

            tvMrp.setText(frequentPart.getMrp());
            tvType.setText(frequentPart.getType());
            tvStock.setText(frequentPart.getStock());
            tvGst.setText(frequentPart.getGst());
            tvMechanicPoints.setText(frequentPart.getMechanicPoints());
            tvDostPoints.setText(frequentPart.getDostPoints());
            // A date containing "0000" is shown as blank; any other date is reformatted by
            // AppUtils.formatSlashDate.
            if(frequentPart.getLastInvoiceDate().contains("0000")){
                tvLastInvoiceDate.setText("");
            }else {
                tvLastInvoiceDate.setText(AppUtils.formatSlashDate(frequentPart.getLastInvoiceDate()));
            }
            if(frequentPart.getOrderDate().contains("0000")) {
                tvOrderDate.setText("");
            }else {
                tvOrderDate.setText(AppUtils.formatSlashDate(frequentPart.getOrderDate()));
            }
            tvLastInvoiceQty.setText(frequentPart.getLastInvoiceQty());
            // Adds the two pending quantities as doubles. For example, "2" and "3" give "5.0".
            // Text that does not parse throws, the catch below swallows it, and no dialog is
            // shown.
            tvPendingOrderQty.setText(String.valueOf(Double.parseDouble(frequentPart.getPendingOrderQtyA()) + Double.parseDouble(frequentPart.getPendingOrderQtyB())));
            dialogTitle.setText(frequentPart.getPartNo());
            dialogTitleDesc.setText(frequentPart.getPartDesc());
            tvDisc.setText(frequentPart.getDiscount());
            ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);

            dialogLayout.findViewById(R.id.iv_close).setOnClickListener(v -> mAlert.dismiss());

            // A newly created dialog is not showing, so the branch runs. mAlert ends up pointing
            // at the dialog that is shown, which is the one the close listener dismisses.
            mAlert = alertDialog.create();
            if (!mAlert.isShowing()) {
                mAlert = alertDialog.create();
                mAlert.show();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * ButterKnife routes clicks on all seven listed views here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_info, R.id.tv_10, R.id.tv_15, R.id.tv_20, R.id.btn_add_to_cart, R.id.iv_tutorial})
    public void onViewInfo(View v) {
        switch (v.getId()) {
            case R.id.iv_tutorial:
                Intent iTutorial = new Intent(LCVFreqPurchasedPartsActivity.this, FullScreenActivityDialog.class);
                iTutorial.putExtra("from", "FrequentlyPurchased");
                startActivity(iTutorial);
                break;
            case R.id.iv_info:
                showInfoDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_10:
                // The shown list is cut to 10 whether this tap turns the button on or off; only
                // its look and tag toggle. The other two buttons are always reset, so at most one
                // appears selected.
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
                }
                break;
            case R.id.btn_add_to_cart:
                // Copies the selected flag and quantity from each shown part onto every part in
                // the full list with the same part number, ignoring case. If the shown list holds
                // one part number twice, the later entry's values are the ones kept.
                for (int o = 0; o < freqPurcModelListOrigional.size(); o++) {
                    for (int d = 0; d < freqPurcModelListDuplicate.size(); d++) {
                        if (freqPurcModelListOrigional.get(o) != null) {
                            if (freqPurcModelListOrigional.get(o).getPartNo().equalsIgnoreCase(freqPurcModelListDuplicate.get(d).getPartNo())) {
                                freqPurcModelListOrigional.get(o).setSelected(freqPurcModelListDuplicate.get(d).isSelected());
                                freqPurcModelListOrigional.get(o).setOrderQty(freqPurcModelListDuplicate.get(d).getOrderQty());
                            }
                        }
                    }
                }

                // Add to cart goes ahead only if at least one part in the full list is selected,
                // including parts typed in before the list was cut shorter.
                boolean isFound = false;
                for (FrequentPart freq : freqPurcModelListOrigional) {
                    if (freq.isSelected()) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound) {
                    // The full list, not the shown one, is written back to the cache. The listener
                    // is told the source is "FrequentlyPurchased" before the screen closes.
                    PartListCache.getInstance().setItems(freqPurcModelListOrigional);
                    onDatatoPass.onResultAddOrderToCart("FrequentlyPurchased", true);
                    finish();
                } else {
                    showMessage(getString(R.string.parts_recom_validation));
                }

                break;
        }
    }

    /**
     * It is used to provide Adapter class for FreqPurchased parts
     */
    public class FreqPurchasedAdapter extends RecyclerView.Adapter<FreqPurchasedAdapter.ViewHolder> {
        /**
         * The inflater comes from the context given at construction and is reused for every row.
         */
        private LayoutInflater inflater;
        /**
         * This is the same list object as the activity's shown list, so the adapter sees changes
         * made by loadListData.
         */
        private List<FrequentPart> frequentParts;

        public FreqPurchasedAdapter(Context context, List<FrequentPart> freqPurcModellist) {
            inflater = LayoutInflater.from(context);
            this.frequentParts = freqPurcModellist;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_freq_purchased_parts, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                // Rows alternate background colours: even positions such as 0 and 2 get
                // list_alternative_two, and odd positions get list_alternative_one.
                if (position % 2 == 1) {
                    holder.listItemRowFreqPurchased.setBackgroundColor(getColor(R.color.list_alternative_one));
                } else {
                    holder.listItemRowFreqPurchased.setBackgroundColor(getColor(R.color.list_alternative_two));
                }

                FrequentPart frequentPart = frequentParts.get(position);


                holder.tvPartNo.setText(frequentPart.getPartNo());
                holder.tvPartNoQty.setText(frequentPart.getPartDesc());
                holder.tvRo.setText(frequentPart.getRo());
                holder.tvROQty.setText(frequentPart.getRoQty());
                holder.tvHCode.setText(frequentPart.getHCode());
                holder.tvHCodeQty.setText(frequentPart.getHCodeQty());
                holder.tvHub.setText(frequentPart.getHub());
                holder.tvHubqty.setText(String.valueOf(frequentPart.getHubQty()));

                // The F icon shows only when the flag equals "F", ignoring case. INVISIBLE rather
                // than GONE keeps the icon's space in the row.
                if (frequentPart.getFFlag() != null && frequentPart.getFFlag().equalsIgnoreCase("F")) {
                    holder.ivF.setVisibility(View.VISIBLE);
                } else {
                    holder.ivF.setVisibility(View.INVISIBLE);
                }

                if (frequentPart.getMFlag() != null && frequentPart.getMFlag().equalsIgnoreCase("M")) {
                    holder.ivM.setVisibility(View.VISIBLE);
                } else {
                    holder.ivM.setVisibility(View.INVISIBLE);
                }

                // setOnClickListener replaces the listener from the row's previous bind. Each tap
                // therefore opens the details of the part bound now.
                holder.tvPartNo.setOnClickListener(v -> onPartNoClicked(frequentPart, v));
                holder.tvPartNoQty.setOnClickListener(v -> onPartNoQtyClicked(frequentPart, v));
                // The previous watcher is removed before setText. Otherwise setText would fire it,
                // and it would write the field's new text back onto the part now at this row's
                // position, replacing that part's stored quantity.
                if (holder.orderWatcher != null) {
                    holder.edOrder.removeTextChangedListener(holder.orderWatcher);
                }
                // A non-empty stored quantity is shown with the add icon; otherwise the field is
                // cleared and shown with the delete icon, as the watcher does for an empty field.
                if (frequentPart.getOrderQty() != null && !frequentPart.getOrderQty().isEmpty()) {
                    holder.edOrder.setText(frequentPart.getOrderQty());
                    holder.ivStatus.setImageResource(R.drawable.ic_freq_purc_part_add);
                } else {
                    holder.edOrder.setText("");
                    holder.ivStatus.setImageResource(R.drawable.ic_freq_purc_part_delet);
                }

                // The watcher is kept on the holder so the next bind can detach it. It looks up
                // the part by getAdapterPosition when the text changes, not by the position
                // captured at bind time.
                holder.edOrder.addTextChangedListener(holder.orderWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // A positive quantity is stored and marks the part selected. Zero, a
                        // negative value or text that is not a whole number clears the quantity
                        // and deselects the part, as an empty field does.
                        // These writes go to the shown list, which Add to cart reads.
                        if (!editable.toString().isEmpty()) {
                            if (AppUtils.orderQuantity(editable) <= 0) {
                                holder.ivStatus.setImageResource(R.drawable.ic_freq_purc_part_delet);
                                frequentParts.get(holder.getAdapterPosition()).setOrderQty("");
                                frequentParts.get(holder.getAdapterPosition()).setSelected(false);
                                return;
                            }
                            holder.ivStatus.setImageResource(R.drawable.ic_freq_purc_part_add);
                            frequentParts.get(holder.getAdapterPosition()).setOrderQty(editable.toString());
                            frequentParts.get(holder.getAdapterPosition()).setSelected(true);
                        } else {
                            holder.ivStatus.setImageResource(R.drawable.ic_freq_purc_part_delet);
                            frequentParts.get(holder.getAdapterPosition()).setOrderQty("");
                            frequentParts.get(holder.getAdapterPosition()).setSelected(false);
                        }

                    }
                });

            } catch (Exception ignored) {

            }
        }

        private void onPartNoClicked(FrequentPart frequentPart, View v) {
            showDetailsDialog(frequentPart);
        }

        private void onPartNoQtyClicked(FrequentPart frequentPart, View v) {
            showDetailsDialog(frequentPart);
        }


        @Override
        public int getItemCount() {
            // Reads the shown list, so the count follows loadListData after notifyDataSetChanged.
            return frequentParts.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_item_row_freq_purchased)
            ConstraintLayout listItemRowFreqPurchased;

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

            @BindView(R.id.iv_f)
            ImageView ivF;

            @BindView(R.id.iv_m)
            ImageView ivM;

            /**
             * Holds the watcher this holder last attached to edOrder, so a rebind can detach it
             * instead of stacking a new watcher on each reuse.
             */
            TextWatcher orderWatcher;


            ViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated view fields from this row's view.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    private void showInfoDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertTheme);
        View dialogLayout = View.inflate(this, R.layout.parts_recom_info_dialog, null);
        // The info dialog is also not cancelable, so only its close icon dismisses it.
        alertDialog.setView(dialogLayout).setCancelable(false);

        TextView tvMsg = dialogLayout.findViewById(R.id.tvMsg);
        TextView dialogTitle = dialogLayout.findViewById(com.karumi.dexter.R.id.title);

        dialogTitle.setText(getString(R.string.frequently_info));
        // Renders the HTML string resource with HtmlCompat's legacy mode, so its markup shows as
        // styled text.
        tvMsg.setText(HtmlCompat.fromHtml(getString(R.string.html_freq_purchase), HtmlCompat.FROM_HTML_MODE_LEGACY));

        dialogLayout.findViewById(R.id.iv_close);
        dialogLayout.findViewById(R.id.iv_close).setOnClickListener(v -> mAlert.dismiss());

        // As in the details dialog, mAlert is left pointing at the dialog that is shown, so the
        // close icon dismisses that one.
        mAlert = alertDialog.create();
        if (!mAlert.isShowing()) {
            mAlert = alertDialog.create();
            mAlert.show();
        }
    }

}
