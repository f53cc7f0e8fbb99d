/*
 * Lists parts from PartStock objects in a RecyclerView, showing number, description, stock
 * quantity and stock value per row. The adapter keeps the caller's list by reference and one
 * LayoutInflater built from the context; onCreateViewHolder inflates a row and ButterKnife fills
 * its view fields, and onBindViewHolder copies one PartStock into those fields.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.PartStock;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;

import java.util.List;

public class PredictiveAnalyticsAdapter extends RecyclerView.Adapter<PredictiveAnalyticsAdapter.ViewHolder> {

    private List<PartStock> items;
    private Context context;
    private LayoutInflater inflater;

    public PredictiveAnalyticsAdapter(Context context, List<PartStock> suspectPart) {
        inflater = LayoutInflater.from(context);
        items = suspectPart;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PartStock suspectPart = items.get(position);
        holder.tvPartNo.setText(suspectPart.getPartNo());
        holder.tvPartDesc.setText(suspectPart.getPartDescription());
        // The quantity is shown through intValue(), so getStockQty() must not return null and only
        // the integer part appears.
        holder.tvQuantity.setText(String.valueOf(suspectPart.getStockQty().intValue()));
        holder.tvValue.setText(String.valueOf(suspectPart.getStockValue()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_predictive_analytics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPartNo)
        TextView tvPartNo;
        @BindView(R.id.tvPartDesc)
        TextView tvPartDesc;
        @BindView(R.id.tvQuantity)
        TextView tvQuantity;
        @BindView(R.id.tvValue)
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            // bind finds the matching ViewHolder_ViewBinding class and fills the @BindView fields
            // before the holder is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
