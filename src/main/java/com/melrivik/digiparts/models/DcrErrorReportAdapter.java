package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The DCRs kept on the device that are not synced: customer and call date, then call type, status,
 * remark and the server's message. A tap on a row asks the listener to delete it; the listener gets
 * the record's id and the customer, mobile number and transaction its QR codes were kept under.
 */
public class DcrErrorReportAdapter extends BaseAdapter {

    public interface DeleteItemListener {
        void onDeleteItem(int id, String from, String to, String module);
    }

    private final Context context;
    private final List<DcrItem> items;
    private final DeleteItemListener listener;

    public DcrErrorReportAdapter(Context context, List<DcrItem> items, DeleteItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        final DcrItem item = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getCustomerName() + "  " + item.getCallDate());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getCallType() + "  " + item.getStatus() + "  " + item.getRemark() + "  " + item.getRecord().getValue33());
        convertView.setOnClickListener(v -> {
            DcrRecord record = item.getRecord();
            listener.onDeleteItem(record.getCount(), record.getCustomerId(), record.getTransMobNum(), record.getTransactionId());
        });
        return convertView;
    }
}
