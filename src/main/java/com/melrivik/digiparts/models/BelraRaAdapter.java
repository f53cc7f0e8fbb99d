/*
 * Shows beat-plan entries as cards in a RecyclerView. setBeatPlans replaces the list and
 * setLookupItems supplies customer-type descriptions, and both call notifyDataSetChanged so the
 * rows rebind. onBindViewHolder formats each entry's fields and picks a flag image from its flag
 * code. It also wires three actions: tapping the address geocodes it and opens a map, tapping the
 * phone number hands the number to the CallActionListener, and the edit button passes the entry,
 * its type description and its next-appointment date to the same listener.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;
import com.google.android.gms.maps.model.LatLng;
import com.melrivik.digiparts.fragments.calls.CallActionListener;

import app.belrara.model.BelraRaEntity;
import app.entity.Description;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists beat-plan rows. lookupMap turns a customer-type code into its description. It exists only
 * after setLookupItems has received a non-empty list; before that the type lookups give null.
 */
public class BelraRaAdapter extends RecyclerView.Adapter<BelraRaAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The adapter owns this list. setBeatPlans copies entries into it instead of keeping the
     * caller's list, so later changes to that list do not show here.
     */
    private List<BelraRaEntity> items;
    private List<Description> lookupItems;
    private Context context;
    private CallActionListener callbacks;
    private HashMap<String, String> lookupMap;


    public BelraRaAdapter(Context context, CallActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = new ArrayList<>();
        lookupItems = new ArrayList<>();
        this.callbacks = listener;
    }

    /**
     * Also returns null for a code that has no entry in the map.
     */
    private String lookupType(String cid) {
        return lookupMap == null ? null : lookupMap.get(cid);
    }

    /**
     * Expects a string of at least six characters in yyyyMMdd order and rearranges it: "yyyyMMdd"
     * becomes "dd/MM/yyyy". Everything from index 6 onward is treated as the day. A string shorter
     * than six characters throws StringIndexOutOfBoundsException.
     */
    private String formatDate(String value) {
        String cYear = value.substring(0,4);
        String cMonth = value.substring(4,6);
        String cDate = value.substring(6);
        return cDate + "/" + cMonth + "/" + cYear;
    }

    /**
     * Reads the entry at the position captured when the row was bound. The result is only right if
     * the list has not shifted since that bind.
     */
    private void editBelraRa(int position, View v) {
        callbacks.onEditBelraRa(items.get(position), lookupType(items.get(position).getCtype()), items.get(position).getNpDat());
    }

    /**
     * Removes each leading '0' in turn, so "000123" gives "123" and "000" gives an empty string.
     */
    private String stripLeadingZeros(String input) {
        String output = input;
        while(output.indexOf("0") == 0) {
            output = output.substring(1);
        }
        return output;
    }

    /**
     * A null or empty list is ignored, so the earlier map stays in place. Otherwise a fresh map is
     * built; if two descriptions share a cid, the later one wins because HashMap.put replaces the
     * value.
     */
    public void setLookupItems(List<Description> items) {
        if(items != null && items.size() > 0) {
            this.lookupItems = items;
            lookupMap = new HashMap<>();
            for(Description lookupItem : items) {
                lookupMap.put(lookupItem.getCid(), lookupItem.getDescr());
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final BelraRaAdapter.ViewHolder holder, int position) {
        if(items.size() > 0) {
            final BelraRaEntity belraRa = items.get(position);

            // getFname, getNpDat, getCustomerNo and getFlagv are compared with equals directly, so
            // these values must not be null. Only getCtype is null-checked.
            if(!belraRa.getFname().equals("")) {
                holder.tvPartsHeader.setText(belraRa.getFname());
            } else {
                holder.tvPartsHeader.setText("");
            }

            // A non-empty code is replaced by its description. That description is null when no
            // lookup list has arrived or the code is unknown, and TextView shows null as empty
            // text. A null or empty code is shown as is.
            if(belraRa.getCtype()!=null && !belraRa.getCtype().equals("")) {
                holder.tvCustomerType.setText(lookupType(belraRa.getCtype()));
            } else {
                holder.tvCustomerType.setText(belraRa.getCtype());
            }

            if(belraRa.getNpDat().equals("")) {
                holder.tvNextAppointment.setText("");
            } else {
                // A non-empty date goes through formatDate, so it must have at least six
                // characters.
                holder.tvNextAppointment.setText(formatDate(belraRa.getNpDat()));
            }

            if(!belraRa.getCustomerNo().equals("")) {
                // Leading zeros are stripped only for display. The edit callback receives the
                // entity itself, with its customer number unchanged.
                holder.customerCodeTextView.setText(stripLeadingZeros(belraRa.getCustomerNo()));
            } else {
                holder.customerCodeTextView.setText(belraRa.getCustomerNo());
            }

            holder.tvLocation.setText(belraRa.getCity1());
            holder.tvMobileNumber.setText(belraRa.getPhone());
            holder.tvAddress.setText(belraRa.getAddress());

            // Flag drawable chosen by the status code
            if(items.get(position).getFlagv().equals("R")){
                holder.flagImageView.setImageDrawable(context.getResources().getDrawable(2131165497));
            } else if(items.get(position).getFlagv().equals("Y")){
                holder.flagImageView.setImageDrawable(context.getResources().getDrawable(2131165276));
            } else if(items.get(position).getFlagv().equals("G")){
                holder.flagImageView.setImageDrawable(context.getResources().getDrawable(2131165363));
            } else if(items.get(position).getFlagv().equals("B")){
                holder.flagImageView.setImageDrawable(context.getResources().getDrawable(2131165285));
            } else {
                holder.flagImageView.setImageDrawable(null);
            }

            // Each bind sets a new listener on the view, replacing the one left by the row's
            // previous entry, so a recycled view acts on its current entry.
            holder.tvAddress.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The address is read from the view when the user
                                                        // taps it, and is geocoded synchronously inside the
                                                        // click handler.
                                                        LatLng data = AppUtils.getLatLngFromAddress(context, holder.tvAddress.getText().toString().trim());
                                                        // An address the geocoder cannot place opens no map.
                                                        if (data == null) {
                                                            return;
                                                        }
                                                        Intent intent = null;
                                                        // The first attempt targets the maps app's activity
                                                        // by class name. If startActivity throws, for
                                                        // example because no such activity exists, the catch
                                                        // sends a plain ACTION_VIEW intent for the same URI.
                                                        // If no app can handle that intent either, it shows
                                                        // a toast.
                                                        try {
                                                            String uri = "http://maps.google.com/maps?q=loc:" + data.latitude + "," + data.longitude + " (Label which you want)";
                                                            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                                                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                                            context.startActivity(intent);
                                                        } catch (Exception e) {
                                                            String uri = "http://maps.google.com/maps?q=loc:" + data.latitude + "," + data.longitude + " (Label which you want)";
                                                            Intent fallbackIntent = new Intent(android.content.Intent.ACTION_VIEW);
                                                            fallbackIntent.setData(Uri.parse(uri));
                                                            if(fallbackIntent.resolveActivity(context.getPackageManager()) != null) {
                                                                context.startActivity(fallbackIntent);
                                                            } else {
                                                                Toast.makeText(context, "No supported applications found for opening Maps", Toast.LENGTH_LONG).show();
                                                            }
                                                        }

                                                    }

                                                }

            );

            holder.tvMobileNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the entity's stored phone value, not the text shown in the view.
                    callbacks.onCallOption(belraRa.getPhone());
                }
            });

            holder.btnEdit.setOnClickListener(v -> editBelraRa(position, v));
        }
    }

    @NonNull
    @Override
    public BelraRaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout params are created for it.
        View view = inflater.inflate(R.layout.cardview_beat_plan_list, viewGroup, false);
        return new BelraRaAdapter.ViewHolder(view);
    }

    public void setBeatPlans(List<BelraRaEntity> beatPlans) {
        this.items.clear();
        this.items.addAll(beatPlans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beat_plan_list_tv_parts_header)
        TextView tvPartsHeader;
        @BindView(R.id.beat_plan_list_tv_customer_type)
        TextView tvCustomerType;
        @BindView(R.id.beat_plan_list_tv_next_appointment)
        TextView tvNextAppointment;
        @BindView(R.id.beat_plan_list_tv_location_val)
        TextView tvLocation;
        @BindView(R.id.beat_plan_list_tv_mobile_number)
        TextView tvMobileNumber;
        @BindView(R.id.beat_plan_list_tv_address)
        TextView tvAddress;
        @BindView(R.id.beat_plan_list_btn_edit)
        Button btnEdit;

        @BindView(R.id.beat_plan_list_btn_flag)
        ImageView flagImageView;

        @BindView(R.id.beat_plan_customer_code)
        TextView customerCodeTextView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
