/*
 * RecyclerView adapter that shows one stock card per PartDiscount. onCreateViewHolder inflates the
 * card, the holder finds its six text views once, and onBindViewHolder hands the item at each
 * position to bind.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.PartDiscount;

import com.al.digipartsprd2.R;

import java.util.List;

public class PartsStockAdapter extends RecyclerView.Adapter<PartsStockAdapter.PartsStockViewHolder> {
    private List<PartDiscount> parts;
    private Context context;

    /**
     * The list is kept as passed; later changes to it show up as rows are rebound.
     */
    public PartsStockAdapter(Context context, List<PartDiscount> parts) {
        this.context = context;
        this.parts = parts;
    }

    @Override
    public void onBindViewHolder(PartsStockViewHolder holder, int position) {
        holder.bind(parts.get(position));
    }

    @Override
    public PartsStockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View cell = inflater.inflate(R.layout.cardview_parts_stock, parent, false);
        return new PartsStockViewHolder(cell);
    }

    @Override
    public int getItemCount() {
        // Reads the list's current size, so the list must not be null.
        return parts.size();
    }

    class PartsStockViewHolder extends RecyclerView.ViewHolder {
        private TextView branchName;
        private TextView mrp;
        private TextView partDescription;
        private TextView partNo;
        private TextView totalStock;
        private TextView partsCategory;

        PartsStockViewHolder(View cell) {
            super(cell);
            this.branchName = cell.findViewById(R.id.tv_parts_branchname_text);
            this.mrp= cell.findViewById(R.id.tv_parts_mrp_text);
            this.partDescription= cell.findViewById(R.id.tv_parts_partdescription_text);
            this.partNo= cell.findViewById(R.id.tv_parts_partno_text);
            this.totalStock= cell.findViewById(R.id.tv_parts_totalstock_text);
            this.partsCategory= cell.findViewById(R.id.tv_parts_partscategory_text);
        }

        /**
         * getRate() is converted with toString() before trimming and getCount() is trimmed, so
         * both must be non-null; the other values are shown as returned. Each view shows the
         * getter beside it, e.g. the mrp view shows getRate, partNo shows getPart1 and
         * partsCategory shows getMaktx.
         */
        void bind(PartDiscount partdiscount) {
            this.branchName.setText(partdiscount.getBranchname());
            this.mrp.setText(partdiscount.getRate().toString().trim());
            this.partDescription.setText(partdiscount.getDescription());
            this.partNo.setText(partdiscount.getPart1());
            this.totalStock.setText(partdiscount.getCount().trim());
            this.partsCategory.setText(partdiscount.getMaktx());
        }
    }
}
