/*
 * Shows customer hubs in a RecyclerView, one row per CustomerHub with its id, name and the count
 * from getNoCount. The caller's list is kept by reference and read on each call, so changes to it
 * appear only after a notify call. onCreateViewHolder inflates a row and caches its three text
 * views; onBindViewHolder passes the hub at that position to bind.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CustomerHub;
import app.util2.AppUtils;

import com.al.digipartsprd2.R;

import java.util.List;

public class HubListAdapter extends RecyclerView.Adapter<HubListAdapter.McaHubViewHolder> {

    private Context context;
    private List<CustomerHub> hubs;

    private int selectedPosition = 0;

    public HubListAdapter(Context context, List<CustomerHub> hubs) {
        this.context = context;
        this.hubs = hubs;
    }

    @Override
    public void onBindViewHolder(McaHubViewHolder holder, int position) {
        holder.bind(hubs.get(position));
    }

    @Override
    public McaHubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_mca_hub, parent, false);
        return new McaHubViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return hubs.size();
    }

    class McaHubViewHolder extends RecyclerView.ViewHolder {

        private TextView codeText;
        private TextView nameText;
        private TextView daysText;

        McaHubViewHolder(View view) {
            super(view);
            codeText = view.findViewById(R.id.tv_mca_hub_code);
            nameText = view.findViewById(R.id.tv_mca_hub_name);
            daysText = view.findViewById(R.id.tv_mca_hub_days_since_last_visit);
        }

        /**
         * Sets all three views each time, so a recycled row keeps nothing from the hub it showed
         * before.
         */
        void bind(CustomerHub customerHub) {
            codeText.setText(customerHub.getHubId());

            // Selected so that a long name can marquee
            nameText.setSelected(true);
            nameText.setText(customerHub.getHubName());

            daysText.setText(AppUtils.removeLeadingZeros(customerHub.getNoCount()));
        }
    }
}
