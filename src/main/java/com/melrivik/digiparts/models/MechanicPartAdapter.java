/*
 * Binds mechanic redemption rows to a custom layout with a name line and two counts, month to date
 * and year to date. Each bind also attaches click listeners to both counts. They call the owning
 * MechanicPartRange fragment with the row's customer code and a flag: false for the month-to-date
 * count and true for the year-to-date one. The fragment then decides what to load and show.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CseRedemption;
import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.mis.MechanicPartRange;

import java.util.List;

/**
 * Mechanic part range rows: the mechanic, then the parts redeemed month and year to date. A tap on
 * either count asks the screen for that period's parts of the mechanic.
 */
public class MechanicPartAdapter extends RecyclerView.Adapter<MechanicPartAdapter.ViewHolder> {

    private final Context context;
    private final List<CseRedemption> items;
    /**
     * The screen that receives count taps; the adapter keeps this reference for as long as it
     * lives.
     */
    private final MechanicPartRange fragment;

    public MechanicPartAdapter(Context context, List<CseRedemption> items, MechanicPartRange fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_mechanic_part, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CseRedemption item = items.get(position);
        holder.name.setText(item.getCustCode() + " - " + item.getCustName());
        holder.mtd.setText(String.valueOf(item.getMtdPartsCount()));
        holder.ytd.setText(String.valueOf(item.getYtdPartsCount()));
        // Listeners are set again on every bind, so a recycled holder calls back with the customer
        // code of the row now shown, not the row it was first bound to.
        holder.mtd.setOnClickListener(v -> fragment.getMtdYtdPartResponse(item.getCustCode(), false));
        holder.ytd.setOnClickListener(v -> fragment.getMtdYtdPartResponse(item.getCustCode(), true));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mtd;
        final TextView ytd;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvMechName);
            mtd = view.findViewById(R.id.tvMechPartsMtd);
            ytd = view.findViewById(R.id.tvMechPartsYtd);
        }
    }
}
