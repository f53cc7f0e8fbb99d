/*
 * Lists PartStock records in a RecyclerView, one cardview_parts_stock card each. The list passed
 * to the constructor is used directly, not copied, so the adapter shows whatever it holds when
 * RecyclerView asks, and the caller must notify the adapter after changing it. Each holder finds
 * its six TextViews once when it is created, and bind writes one record's values into them.
 */
package com.melrivik.digiparts.lcv.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.odata.model3.PartStock;

import com.al.digipartsprd2.R;

import java.util.List;

public class PartsStockAdapter extends RecyclerView.Adapter<PartsStockAdapter.PartsStockViewHolder> {

    private Context context;
    private List<PartStock> partsStockList;

    public PartsStockAdapter(Context context, List<PartStock> partsStockList) {
        this.context = context;
        this.partsStockList = partsStockList;
    }

    @Override
    public void onBindViewHolder(PartsStockViewHolder itemViewHolder, int i) {
        // Delegates to the holder so all field mapping lives in bind.
        itemViewHolder.bind(this.partsStockList.get(i));
    }

    @Override
    public PartsStockViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_parts_stock, viewGroup, false);
        return new PartsStockViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return partsStockList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class PartsStockViewHolder extends RecyclerView.ViewHolder {

        private TextView branchName;
        private TextView mrp;
        private TextView partDescription;
        private TextView partNo;
        private TextView totalStock;
        private TextView partsCategory;

        /**
         * findViewById runs once per holder here, so rebinding a recycled card only sets text.
         */
        PartsStockViewHolder(View view) {
            super(view);

            branchName = view.findViewById(R.id.tv_parts_branchname_text);
            mrp = view.findViewById(R.id.tv_parts_mrp_text);
            partDescription = view.findViewById(R.id.tv_parts_partdescription_text);
            partNo = view.findViewById(R.id.tv_parts_partno_text);
            totalStock = view.findViewById(R.id.tv_parts_totalstock_text);
            partsCategory = view.findViewById(R.id.tv_parts_partscategory_text);
        }

        void bind(PartStock partStock) {

            this.branchName.setText(partStock.getBranchname());
            // Rate is converted with toString and trimmed and count is trimmed, so both must be
            // non-null; the other values are set as they are.
            this.mrp.setText(partStock.getRate().toString().trim());
            this.partDescription.setText(partStock.getDescription());
            this.partNo.setText(partStock.getPart1());
            this.totalStock.setText(partStock.getCount().trim());
            this.partsCategory.setText(partStock.getMaktx());

        }
    }
}
