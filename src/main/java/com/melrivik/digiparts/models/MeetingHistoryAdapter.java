/*
 * Binds customer meeting records to two-line rows. The first line joins the date with the CSE code
 * and name, and the second shows the purpose. The holder looks up the platform's text1 and text2
 * once, and each bind only sets their text from the record at that position.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CustomerInfo;

import java.util.List;

/**
 * The meetings held with a customer: date and who met (CSE code and name), then the purpose.
 */
public class MeetingHistoryAdapter extends RecyclerView.Adapter<MeetingHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list, read at bind and count time; it must not be null.
     */
    private final List<CustomerInfo> items;

    public MeetingHistoryAdapter(Context context, List<CustomerInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerInfo item = items.get(position);
        // Two spaces separate the date from the code; a missing field shows as null rather than an
        // empty gap.
        holder.title.setText(item.getCdate() + "  " + item.getAlcse() + " - " + item.getAlnam());
        holder.detail.setText(item.getPurpose());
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
