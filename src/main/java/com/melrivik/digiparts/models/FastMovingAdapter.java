/*
 * Shows a list of DealerProfile rows, each filling three text views, and hands the tapped profile
 * to DailyCalls.setPartDetails. A view holder kept in each row's tag spares recycled rows from
 * repeated findViewById calls.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.calls.DailyCalls;

import java.util.ArrayList;

import app.util2.AppUtils;

public class FastMovingAdapter extends ArrayAdapter<DealerProfile> {

    Context context;
    /**
     * Replaced in the constructor by the caller's list, and getView reads rows from this field by
     * position.
     */
    ArrayList<DealerProfile> items = new ArrayList<>();

    public FastMovingAdapter(Context context, ArrayList<DealerProfile> items) {
        super(context, R.layout.list_item_fast_moving_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_fast_moving_item, parent, false);

            holder = new ItemViewHolder();
            holder.partNumberView = (TextView) convertView.findViewById(R.id.part_number);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.description);

            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // The listener is set on every bind, replacing the recycled row's previous one, so a tap
        // always uses this bind's position. The position parameter is final so that the listener
        // can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DailyCalls.setPartDetails(items.get(position));
            }
        });

        // Concatenating with an empty string turns any value into text, so a null state shows as
        // the word null.
        holder.partNumberView.setText(items.get(position).getState() + "");
        holder.priceView.setText("" + AppUtils.formatDecimalPlain(items.get(position).getName()));
        holder.descriptionView.setSelected(true);
        holder.descriptionView.setText(items.get(position).getPhone() + "");

        return convertView;
    }

    class ItemViewHolder {
        TextView partNumberView;
        TextView priceView;
        TextView descriptionView;
    }
}
