/*
 * Binds a list of coupon entities to two-line RecyclerView rows. The adapter inflates the
 * platform's simple_list_item_2 layout, and the holder finds its two text views once. Each bind
 * writes the part number and description on the first line and the coupon count on the second. The
 * list is read at bind time and counted by getItemCount, so it must not be null.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CouponEntity;

import java.util.List;

/**
 * The parts a mechanic redeemed coupons for in the chosen period (month or year to date): part
 * number and description, and the number of coupons.
 */
public class MechPartRangeChildDialogAdapter extends RecyclerView.Adapter<MechPartRangeChildDialogAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held as passed, not copied, so it must still hold every position the RecyclerView asks to
     * bind.
     */
    private final List<CouponEntity> items;

    public MechPartRangeChildDialogAdapter(Context context, List<CouponEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponEntity item = items.get(position);
        // String concatenation prints the word null for a missing part number or description
        // rather than throwing.
        holder.title.setText(item.getMatnr() + " - " + item.getMaktx());
        holder.detail.setText("Coupons: " + item.getCouponCount());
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
