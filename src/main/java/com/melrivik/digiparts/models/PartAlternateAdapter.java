/*
 * Shows a list of AlternatePart records in a RecyclerView, one row per record, pairing a standard
 * part number and description with the alternate's. RecyclerView calls onCreateViewHolder to
 * inflate a row, and ButterKnife binds its views there. It then calls onBindViewHolder to fill
 * that row for a position, and getItemCount sets how many positions exist. Tapping a row hands the
 * alternate part number to the PartsAnalysis given at construction.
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

import parts.AlternatePart;

import java.util.List;

public class PartAlternateAdapter extends RecyclerView.Adapter<PartAlternateAdapter.ViewHolder>{
    /**
     * This is the caller's list itself, not a copy. It must be non-null, and after changing it the
     * owner has to notify the adapter before the RecyclerView shows the new rows.
     */
    private List<AlternatePart> items;
    private LayoutInflater inflater;
    private PartsAnalysis analysis;

    public PartAlternateAdapter(Context context, List<AlternatePart> items,  PartsAnalysis analysis) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.analysis = analysis;

    }

    @Override
    public PartAlternateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.list_item_part_alternate, parent, false);

        return new PartAlternateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartAlternateAdapter.ViewHolder holder, int position) {
        // get the object by passing the right position, usually from an array list
        AlternatePart item = items.get(position);

        holder.tvStdPartNumber.setText(item.getStdMatnr());
        holder.tvStdPartDesc.setText(item.getStdMaktx());
        holder.tvAltPartNumber.setText(item.getAltMatnr());
        holder.tvAltPartDesc.setText(item.getAltMaktx());

        // The listener is replaced on every bind and captures the item rather than the position,
        // so a recycled row always searches for the record it currently shows.
        holder.itemView.setOnClickListener((view) -> onItemClick(item, view));

    }

    private void onItemClick(AlternatePart item, View view) {
        analysis.search(item.getAltMatnr());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvStdPartNumber)
        TextView tvStdPartNumber;

        @BindView(R.id.tvStdPartDesc)
        TextView tvStdPartDesc;

        @BindView(R.id.tvAltPartNumber)
        TextView tvAltPartNumber;

        @BindView(R.id.tvAltPartDesc)
        TextView tvAltPartDesc;


        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
