/*
 * Lists MaterialPoints records in a RecyclerView using list_item_parts_loyalty rows. Each row
 * shows getMatnr, getMaktx, MRP and three point values. onCreateViewHolder inflates a row and
 * binds its six TextViews through ButterKnife. onBindViewHolder copies one record into them, and
 * getItemCount sets the row count. No click handling is attached, so rows are display-only.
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

import app.coupon.MaterialPoints;

import java.util.List;

public class PartsLoyaltyAdapter extends RecyclerView.Adapter<PartsLoyaltyAdapter.ViewHolder>{
    /**
     * The list is kept as passed. A null list fails in getItemCount, and later changes only appear
     * after the adapter is notified.
     */
    private List<MaterialPoints> items;
    private LayoutInflater inflater;

    public PartsLoyaltyAdapter(Context context, List<MaterialPoints> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;

    }

    @Override
    public PartsLoyaltyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.list_item_parts_loyalty, parent, false);

        return new PartsLoyaltyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartsLoyaltyAdapter.ViewHolder holder, int position) {
        // get the object by passing the right position, usually from an array list
        MaterialPoints item = items.get(position);

        holder.tvPartNumber.setText(item.getMatnr());
        holder.tvPartDesc.setText(item.getMaktx());
        // Every numeric value goes through String.valueOf so setText shows it as text. An int
        // passed directly would be looked up as a resource id.
        holder.tvReborerPoints.setText(String.valueOf(item.getReborerPoints()));
        // The view named tvRetailpoints shows getDostPoints, so keep this pairing in step when
        // editing the layout or the model.
        holder.tvRetailpoints.setText(String.valueOf(item.getDostPoints()));
        holder.tvMRP.setText(String.valueOf(item.getMrp()));
        holder.tvMechPoint.setText(String.valueOf(item.getMechanicPoints()));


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

        @BindView(R.id.tvReborerPoints)
        TextView tvReborerPoints;

        @BindView(R.id.tvRetailpoints)
        TextView tvRetailpoints;

        @BindView(R.id.tvMRP)
        TextView tvMRP;

        @BindView(R.id.tvMechPoint)
        TextView tvMechPoint;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }
}
