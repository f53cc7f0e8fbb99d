/*
 * Lists PartLoyalty records in a RecyclerView with list_item_parts_loyalty_dpe rows showing
 * getMatnr, getMaktx and MRP. onCreateViewHolder inflates a row, and ButterKnife binds its views.
 * onBindViewHolder fills one row per position and attaches a click listener. A tap forwards the
 * value shown in tvPartNumber to the PartsAnalysis supplied at construction.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.mis.PartsAnalysis;

import parts.PartLoyalty;

import java.util.List;

public class PartsLoyaltyAdapterDpe extends RecyclerView.Adapter<PartsLoyaltyAdapterDpe.ViewHolder>{
    /**
     * This is the caller's list, used directly. It must be non-null, and changes need an adapter
     * notification to appear.
     */
    private List<PartLoyalty> items;
    private LayoutInflater inflater;
    private PartsAnalysis analysis;

    public PartsLoyaltyAdapterDpe(Context context, List<PartLoyalty> items,  PartsAnalysis analysis) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.analysis = analysis;
    }

    @Override
    public PartsLoyaltyAdapterDpe.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.list_item_parts_loyalty_dpe, parent, false);

        return new PartsLoyaltyAdapterDpe.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartsLoyaltyAdapterDpe.ViewHolder holder, int position) {
        // get the object by passing the right position, usually from an array list
        PartLoyalty item = items.get(position);

        holder.tvPartNumber.setText(item.getMatnr());
        holder.tvPartDesc.setText(item.getMaktx());
        // String.valueOf keeps setText from reading an int MRP as a resource id.
        holder.tvMRP.setText(String.valueOf(item.getMrp()));

        // The listener is reset on each bind with the item captured, so after recycling a tap
        // searches for the row's current record.
        holder.itemView.setOnClickListener((view) -> onItemClick(item, view));

    }

    private void onItemClick(PartLoyalty item, View view) {
        analysis.search(item.getMatnr());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPartNumber)
        TextView tvPartNumber;

        @BindView(R.id.tvPartDesc)
        TextView tvPartDesc;

        @BindView(R.id.tvMRP)
        TextView tvMRP;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
