/*
 * Feeds a RecyclerView with cards for a list of BelraRaEntity records, inflating
 * cardview_beat_plan_list for each card and filling its views from the record at that position.
 * setBeatPlans replaces the list and setCustomerTypes builds a lookup from type code to
 * description; both call notifyDataSetChanged so visible cards are rebound, and a card's customer
 * type text stays null until a non-empty type list arrives. Taps on a card go back out: the edit
 * button and the phone number call the BelraRaListener given to the constructor, while the address
 * is geocoded and opened in a maps app.
 */
package com.melrivik.digiparts.lcv.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.belrara.model.BelraRaEntity;
import app.odata.entities.TypeEntity;
import app.util2.AppUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;
import com.google.android.gms.maps.model.LatLng;
import com.melrivik.digiparts.lcv.fragments.BelraRaListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LCVBelraRaAdapter extends RecyclerView.Adapter<LCVBelraRaAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Created once in the constructor and afterwards only cleared and refilled, so the adapter
     * owns its own list and later changes to a list passed to setBeatPlans do not reach it.
     */
    private List<BelraRaEntity> beatPlans;

    private BelraRaListener listener;

    /**
     * Maps a type code (getCmid) to its description (getDescr); it stays null until
     * setCustomerTypes receives a non-empty list.
     */
    private HashMap<String, String> customerTypeMap;
    private List<TypeEntity> customerTypes;

    public LCVBelraRaAdapter(Context context, BelraRaListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.beatPlans = new ArrayList<>();
        this.customerTypes = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the layout's parameters are resolved against it.
        View itemView = inflater.inflate(R.layout.cardview_beat_plan_list, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * customerTypeMap is only created by a non-empty setCustomerTypes call; before that, and for a
     * code missing from the map, this returns null.
     */
    private String getCustomerType (String cmid) {
        return customerTypeMap == null ? null : customerTypeMap.get(cmid);
    }

    // yyyyMMdd -> dd/MM/yyyy
    private String formatDate (String date) {
        // Characters 0 to 3 become the year, 4 to 5 the month and everything from index 6 on the
        // day, so yyyyMMdd comes out as dd/MM/yyyy; a string shorter than six characters makes
        // substring throw.
        String y = date.substring(0,4);
        String m = date.substring(4, 6);
        String d = date.substring(6);
        return d+"/"+m+"/"+y;
    }

    /**
     * position is the index captured when the card was bound, and the record is looked up again by
     * that index at tap time; the listener receives the record, its type description (null when no
     * map or no entry exists) and its raw yyyyMMdd date.
     */
    private void onEditClick (int position, View v) {
        this.listener.onEditBelraRa(beatPlans.get(position), getCustomerType(beatPlans.get(position).getCtype()), beatPlans.get(position).getNpDat());
    }

    /**
     * Removes one leading '0' at a time while the string still starts with '0': "00012" becomes
     * "12", "1020" is returned unchanged, and "000" becomes an empty string.
     */
    private String stripLeadingZeros (String value) {
        int pos = value.indexOf("0");
        while (pos == 0) {
            value = value.substring(1);
            pos = value.indexOf("0");
        }
        return value;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beat_plan_list_tv_parts_header) TextView tvPartsHeader;
        @BindView(R.id.beat_plan_list_tv_customer_type) TextView tvCustomerType;
        @BindView(R.id.beat_plan_list_tv_next_appointment) TextView tvNextAppointment;
        @BindView(R.id.beat_plan_list_tv_location_val) TextView tvLocation;
        @BindView(R.id.beat_plan_list_tv_mobile_number) TextView tvMobileNumber;
        @BindView(R.id.beat_plan_list_tv_address) TextView tvAddress;
        @BindView(R.id.beat_plan_list_btn_edit) Button btnEdit;
        @BindView(R.id.beat_plan_list_btn_flag) ImageView flagImageView;
        @BindView(R.id.beat_plan_customer_code) TextView customerCodeTextView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Copies the items into the adapter's own list rather than keeping the caller's reference; a
     * null argument makes addAll throw.
     */
    public void setBeatPlans (List<BelraRaEntity> beatPlans) {
        this.beatPlans.clear();
        this.beatPlans.addAll(beatPlans);
        notifyDataSetChanged();
    }

    public void setCustomerTypes (List<TypeEntity> customerTypes) {
        // A null or empty list is ignored and any earlier map is kept; otherwise a fresh map
        // replaces the old one, and a code that appears twice keeps the description of its last
        // occurrence.
        if (customerTypes != null && customerTypes.size() > 0) {
            this.customerTypes = customerTypes;
            customerTypeMap = new HashMap<>();

            // put the type in the hashmap
            for (TypeEntity e : customerTypes) {
                customerTypeMap.put(e.getCmid(), e.getDescr());
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The size check guards get(position); RecyclerView only asks for positions below
        // getItemCount, which returns this same size.
        if (beatPlans.size() > 0) {
            final BelraRaEntity belraRa = beatPlans.get(position);

            // An empty name clears the header, so a recycled card does not keep its earlier text.
            if (!belraRa.getFname().equals("")) {
                holder.tvPartsHeader.setText(belraRa.getFname());
            } else {
                holder.tvPartsHeader.setText("");
            }

            // A non-empty code is shown as its description, which is null when no map exists yet
            // or the code has no entry; a null or empty code is shown as it is.
            if (belraRa.getCtype() != null && !belraRa.getCtype().equals("")) {
                holder.tvCustomerType.setText(getCustomerType(belraRa.getCtype()));
            } else {
                holder.tvCustomerType.setText(belraRa.getCtype());
            }

            // An empty date clears the field, so a recycled card does not keep an earlier date;
            // any other value goes through formatDate.
            if (belraRa.getNpDat().equals("")) {
                holder.tvNextAppointment.setText("");
            } else {
                holder.tvNextAppointment.setText(formatDate(belraRa.getNpDat()));
            }

            // Customer numbers are shown without leading zeros, for example "0000123" as "123"; an
            // empty number is shown as the empty string.
            if (!belraRa.getCustomerNo().equals("")) {
                holder.customerCodeTextView.setText(stripLeadingZeros(belraRa.getCustomerNo()));
            } else {
                holder.customerCodeTextView.setText(belraRa.getCustomerNo());
            }

            holder.tvLocation.setText(belraRa.getCity1());
            holder.tvMobileNumber.setText(belraRa.getPhone());
            holder.tvAddress.setText(belraRa.getAddress());

            Drawable imageDrawable = null;

            // flag icon chosen by the flag letter
            if (beatPlans.get(position).getFlagv().equals("R")) {
                 imageDrawable = context.getResources().getDrawable(2131165497);
            } else if (beatPlans.get(position).getFlagv().equals("Y")) {
                 imageDrawable = context.getResources().getDrawable(2131165276);
            } else if (beatPlans.get(position).getFlagv().equals("G")) {
                 imageDrawable = context.getResources().getDrawable(2131165363);
            } else if (beatPlans.get(position).getFlagv().equals("B")) {
                 imageDrawable = context.getResources().getDrawable(2131165285);
            }

            holder.flagImageView.setImageDrawable(imageDrawable);

            // Listeners are set again on every bind so they refer to this position's record and
            // holder, replacing the ones left from whatever record the card showed before.
            holder.tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address is read back from the TextView, so the geocoder gets the text
                    // the card currently shows, trimmed of surrounding spaces.
                    LatLng ll = AppUtils.getLatLngFromAddress(context, holder.tvAddress.getText().toString().trim());
                    // An address the geocoder cannot place opens no map.
                    if (ll == null) {
                        return;
                    }
                    String strUri;
                    // First tries to open the location in the explicitly named maps activity; if
                    // starting it throws, for example because that app is not installed, the catch
                    // retries with a plain ACTION_VIEW intent that any app may handle.
                    try {
                        strUri = "http://maps.google.com/maps?q=loc:" + ll.latitude + "," + ll.longitude + " (Label which you want)";
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        context.startActivity(intent);
                    } catch(Exception e) {
                        strUri = "http://maps.google.com/maps?q=loc:" + ll.latitude + "," + ll.longitude + " (Label which you want)";
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(strUri));
                        // resolveActivity checks that some installed app can handle the intent
                        // before starting it, so the user gets a toast instead of a second
                        // exception.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "No supported applications found for opening Maps", Toast.LENGTH_LONG).show();
                        }
                    }

                }
            });

            holder.tvMobileNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // belraRa is the final local captured at bind time, so the call uses the phone
                    // number of the record this card was bound to.
                    listener.onCallOption(belraRa.getPhone());
                }
            });

            // The lambda captures the position passed to this bind; onEditClick resolves the
            // record from that index only when the button is tapped.
            holder.btnEdit.setOnClickListener(v -> onEditClick(position, v));
        }
    }

    @Override
    public int getItemCount() {
        return beatPlans.size();
    }
}
