/*
 * Binds redemption-target rows to the platform's two-line list item. The first line is the
 * customer code and name. The second packs the target, the mechanic counts and the month and year
 * values into one text, and the adapter reads the caller's list at each bind.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CseRedemptionTarget;

import java.util.List;

/**
 * Mechanic point status rows: the customer, then its redemption target, mechanics and redeemed
 * values for the month and the year.
 */
public class MechanicPointAdapter extends RecyclerView.Adapter<MechanicPointAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held as passed, not copied; its size is the row count.
     */
    private final List<CseRedemptionTarget> items;

    public MechanicPointAdapter(Context context, List<CseRedemptionTarget> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CseRedemptionTarget item = items.get(position);
        holder.title.setText(item.getCustCode() + " - " + item.getCustName());
        // The line break inside the string puts the month and year values on their own line within
        // text2; any null getter result prints as the word null.
        holder.detail.setText("Target: " + item.getRedemTarget() + "  Mechanics: " + item.getMechanic()
                + "  Redeemed: " + item.getRedemMechanic() + "  Not redeemed: " + item.getNRedemMechanic()
                + "\nMTD value: " + item.getRedmValue() + "  YTD value: " + item.getRedmYtdValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
