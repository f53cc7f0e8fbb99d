/*
 * Shows a list of ServiceRecord items in a RecyclerView, one calls_search_list row each, and
 * reports taps on a row's edit button to a CustomerDataListener. setCustomers and clear refill or
 * empty the adapter's own list, and setCustomerTypes builds a code-to-description map; each calls
 * notifyDataSetChanged so rows are rebound. Each row field shows one ServiceRecord value, and the
 * chassis number is the key looked up in the type map.
 */
package com.melrivik.digiparts.lcv.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.odata.entities.TypeEntity;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.lcv.fragments.CustomerDataListener;
import com.melrivik.digiparts.lcv.fragments.ServiceRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LCVCallSearchAdapter extends RecyclerView.Adapter<LCVCallSearchAdapter.ViewHolder> {

    /**
     * Created once in the constructor and never replaced, only cleared and refilled by clear and
     * setCustomers.
     */
    private List<ServiceRecord> customers;
    private LayoutInflater inflater;
    private Context context;
    private CustomerDataListener listener;
    private HashMap<String, String> customerTypeMap;

    public LCVCallSearchAdapter(Context context, CustomerDataListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.customers = new ArrayList<>();
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_customer_name_val) TextView tvCustomerNameVal;
        @BindView(R.id.tv_customer_code_val) TextView tvCustomerCodeVal;
        @BindView(R.id.tv_city_val) TextView tvCityVal;
        @BindView(R.id.tv_district_val) TextView tvDistrictVal;
        @BindView(R.id.tv_state_val) TextView tvStateVal;
        @BindView(R.id.tv_pincode_val) TextView tvPincodeVal;
        @BindView(R.id.tv_mobile1_val) TextView tvMobile1Val;
        @BindView(R.id.tv_mobile2_val) TextView tvMobile2Val;
        @BindView(R.id.tv_customertype_val) TextView tvCustomertypeVal;
        @BindView(R.id.tv_hub_val) TextView tvHubVal;
        @BindView(R.id.btn_edit) Button btnEdit;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Looks the code up in the map built by setCustomerTypes; a code with no entry gives null.
     */
    private String getCustomerType (String cmid) {
        return customerTypeMap.get(cmid);
    }

    /**
     * Drops leading '0' characters one at a time: "0045" becomes "45", "405" stays unchanged, and
     * a string of only zeros becomes empty.
     */
    private String stripLeadingZeros (String value) {
        int pos = value.indexOf("0");
        while (pos == 0) {
            value = value.substring(1);
            pos = value.indexOf("0");
        }
        return value;
    }

    /**
     * Empties the list and notifies, so the view shows no rows until setCustomers is called again.
     */
    public void clear() {
        this.customers.clear();
        notifyDataSetChanged();
    }

    @Override
    public LCVCallSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.calls_search_list, parent, false);
        return new LCVCallSearchAdapter.ViewHolder(v);
    }

    public void setCustomers(List<ServiceRecord> customers) {
        this.customers.clear();
        // Copies the caller's items, so later changes to that list do not appear until
        // setCustomers runs again.
        this.customers.addAll(customers);
        notifyDataSetChanged();
    }

    public void setCustomerTypes (List<TypeEntity> customerTypes) {
        // Null or empty input is ignored and any existing map is kept; a code listed twice keeps
        // the last description.
        if (customerTypes != null && customerTypes.size() > 0) {
            customerTypeMap = new HashMap<>();

            // put the type in the hashmap
            for (TypeEntity e : customerTypes) {
                customerTypeMap.put(e.getCmid(), e.getDescr());
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(LCVCallSearchAdapter.ViewHolder holder, final int position) {
        // Guards get(position); RecyclerView only binds positions below getItemCount, which is
        // this same list size.
        if (customers.size() > 0) {
            ServiceRecord customer1 = customers.get(position);

            holder.tvCustomerNameVal.setText(customer1.getPartName());

            // Quantity is shown in the customer code field with leading zeros removed; an empty
            // value is shown as it is.
            if (!customer1.getQuantity().equals("")) {
                holder.tvCustomerCodeVal.setText(stripLeadingZeros(customer1.getQuantity()));
            } else {
                holder.tvCustomerCodeVal.setText(customer1.getQuantity());
            }

            holder.tvCityVal.setText(customer1.getTaxCode());
            holder.tvDistrictVal.setText(customer1.getDiscount());

            holder.tvStateVal.setText(customer1.getHsnCode());
            holder.tvPincodeVal.setText(customer1.getSerialNo());
            holder.tvMobile1Val.setText(customer1.getWarranty());
            holder.tvMobile2Val.setText(customer1.getEngineNo());
            // A non-empty chassis number is replaced by its description from the type map; an
            // empty one is shown as the empty string.
            if (!customer1.getChassisNo().equals("")) {
                holder.tvCustomertypeVal.setText(getCustomerType(customer1.getChassisNo()));
            } else {
                holder.tvCustomertypeVal.setText(customer1.getChassisNo());
            }

            holder.tvHubVal.setText(customer1.getModel());

            // The listener gets the position captured at bind time, the record now at that index
            // and its type description, both looked up when the button is tapped.
            holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCustomerData(position, customers.get(position), getCustomerType(customers.get(position).getChassisNo()));
                }
            });



        }
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

}
