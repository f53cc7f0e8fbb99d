/*
 * Shows customer records as rows in a RecyclerView. setCustomers replaces the rows, clearItems
 * empties them, and setLookupItems builds a code-to-description map used for the unit column. Each
 * of these calls notifyDataSetChanged, which redraws the whole list. onBindViewHolder copies the
 * record's fields into the row, and the edit button reports the position, the record and the
 * unit's description to the CustomerDataListener.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.calls.CustomerDataListener;
import com.melrivik.digiparts.fragments.calls.CustomerRecord;

import app.entity.Description;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallSearchAdapter  extends RecyclerView.Adapter<CallSearchAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The adapter owns this list; setCustomers copies the given records into it.
     */
    private List<CustomerRecord> items;
    private Context context;
    private CustomerDataListener callbacks;
    private HashMap<String, String> lookupMap;

    public CallSearchAdapter(Context context, CustomerDataListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.callbacks = listener;
    }

    /**
     * Returns null until a non-empty lookup list has arrived, and also for any code that has no
     * entry in the map.
     */
    private String lookupValue(String search) {
        return lookupMap == null ? null : lookupMap.get(search);
    }

    /**
     * Removes each leading '0': "00450" becomes "450", and "0" becomes an empty string.
     */
    private String stripLeadingZeros(String input) {
        String output = input;
        while(output.indexOf("0") == 0) {
            output = output.substring(1);
        }
        return output;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves the existing map untouched. If two descriptions share a cid, the
     * later one replaces the earlier.
     */
    public void setLookupItems(List<Description> lookupItems) {
        if(lookupItems != null && lookupItems.size() > 0) {
            this.lookupMap = new HashMap<>();
            for(Description lookupItem : lookupItems) {
                lookupMap.put(lookupItem.getCid(), lookupItem.getDescr());
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CallSearchAdapter.ViewHolder holder, int position) {
        if(this.items.size() > 0) {
            final CustomerRecord customerRecord = items.get(position);

            holder.tvCustomerNameVal.setText(customerRecord.getDescription());
            // getPartNumber and getUnit are compared with equals directly, so neither may be null.
            if (!customerRecord.getPartNumber().equals("")) {
                holder.tvCustomerCodeVal.setText(stripLeadingZeros(customerRecord.getPartNumber()));
            } else {
                holder.tvCustomerCodeVal.setText(customerRecord.getPartNumber());
            }
            // Views and record fields are paired as follows: the city view shows the delivery
            // date, district the dealer code, state the phone, pincode the vehicle model, the two
            // mobile views the serial and invoice numbers, and hub the branch code.
            holder.tvCityVal.setText(customerRecord.getDeliveryDate());
            holder.tvDistrictVal.setText(customerRecord.getDealerCode());
            holder.tvStateVal.setText(customerRecord.getPhone());
            holder.tvPincodeVal.setText(customerRecord.getVehicleModel());
            holder.tvMobile1Val.setText(customerRecord.getSerialNumber());
            holder.tvMobile2Val.setText(customerRecord.getInvoiceNumber());
            if (!customerRecord.getUnit().equals("")) {
                // A non-empty unit is shown as its description, which appears blank when the map
                // has no entry for it.
                holder.tvCustomertypeVal.setText(lookupValue(customerRecord.getUnit()));
            } else {
                holder.tvCustomertypeVal.setText(customerRecord.getUnit());
            }

            holder.tvHubVal.setText(customerRecord.getBranchCode());

            holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, and the record is read from items again
                    // on each click, so the callback gets whatever record sits at that index when
                    // the button is tapped.
                    callbacks.onCustomerData(position, items.get(position), lookupValue(items.get(position).getUnit()));
                }
            });
        }
    }

    @NonNull
    @Override
    public CallSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.calls_search_list, viewGroup, false);

        return new CallSearchAdapter.ViewHolder(view);
    }

    public void setCustomers(List<CustomerRecord> customerRecords) {
        this.items.clear();
        this.items.addAll(customerRecords);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_name_val)
        TextView tvCustomerNameVal;
        @BindView(R.id.tv_customer_code_val)
        TextView tvCustomerCodeVal;
        @BindView(R.id.tv_city_val)
        TextView tvCityVal;
        @BindView(R.id.tv_district_val)
        TextView tvDistrictVal;
        @BindView(R.id.tv_state_val)
        TextView tvStateVal;
        @BindView(R.id.tv_pincode_val)
        TextView tvPincodeVal;
        @BindView(R.id.tv_mobile1_val)
        TextView tvMobile1Val;
        @BindView(R.id.tv_mobile2_val)
        TextView tvMobile2Val;
        @BindView(R.id.tv_customertype_val)
        TextView tvCustomertypeVal;
        @BindView(R.id.tv_hub_val)
        TextView tvHubVal;
        @BindView(R.id.btn_edit)
        Button btnEdit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
